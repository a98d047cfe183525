/*
 * Looks up parcel tracking. onCreate requests the list of courier companies, and tapping the
 * company field drops a popup list built from companyNames. Submit checks both fields before
 * posting companyId and the entered number to getExpressInfo. addProcessItem appends one timeline
 * row per call to contentLayout, styled by whether the entry is old and whether it is last.
 * companyId, companyNames, popupWindow and the views are package-visible, and each task and
 * listener here is built with this activity.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 查询快递信息
 ******************************************
 */
public class DeliveryActivity extends BaseActivity implements View.OnClickListener{
	TextView deliverNameView;//快递名称
	ImageView arrowIcon;
	private TextView serialNumView;//快递单号
	private Button submitButton;
	/**
	 * Sent as-is with the query; it stays 0 until something assigns a company.
	 */
	int companyId;
	List companyNames = new ArrayList();
	LinearLayout contentLayout;
	/**
	 * Null whenever no company popup is open.
	 */
	PopupWindow popupWindow = null;
	List expressList = new ArrayList();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.yxt_delivery_activity);
		setTitleText("快递");
		
		deliverNameView = (TextView) findViewById(R.id.deliver_name);
		serialNumView = (TextView) findViewById(R.id.serial_num);
		contentLayout = (LinearLayout) findViewById(R.id.de_content);
		arrowIcon = (ImageView) findViewById(R.id.right_icon);
		deliverNameView.setOnClickListener(new CompanyNameClickListener(this));
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		
		//获取所有快递公司
		ExpressCompanyTask task = new ExpressCompanyTask(this);
		task.post("getExpressName", null, true, false);
	}

	// 快递公司下拉列表
	void showCompanyPopup() {
		// Before the company list has loaded, tapping the field does nothing.
		if (companyNames.isEmpty()) {
			return;
		}
		// The arrow flips to the up icon while the list is open.
		arrowIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.yxt_drop_up));
		View popupView = ImageUtil.inflate(R.layout.login_save_user_names, null, false);
		ListView listView = (ListView) popupView.findViewById(R.id.login_save_user_name_listview);
		listView.setAdapter(new CompanyListAdapter(this, this, companyNames, new String[0], new int[0]));
		listView.setOnItemClickListener(new CompanyItemClickListener(this));
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside touch and focus lets a tap outside or the
		// back key close the popup.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new CompanyPopupDismissListener(this));
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		// Drops below the company field with a 1 dp gap.
		popupWindow.showAsDropDown(deliverNameView, 0, DPIUtil.dip2px(1.0F));
	}

	void dismissCompanyPopup() {
		// Does nothing when no popup is open; clearing the field lets the next show start fresh.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public final void addProcessItem(boolean isOld, JSONObject data, boolean isLast) {
		View itemView = ImageUtil.inflate(R.layout.yxt_process_item, null);
		TextView messageView = (TextView) itemView.findViewById(R.id.recode_item_message);//进度条详情
		TextView timeView = (TextView) itemView.findViewById(R.id.date_time);//创建时间
		ImageView pointView = (ImageView) itemView.findViewById(R.id.setpoint);//圆点
		View line1 = itemView.findViewById(R.id.guiji_line1);
		View line2 = itemView.findViewById(R.id.guiji_line2);
		
		// isOld picks the _new icon and colour and hides the upper line; otherwise the row gets
		// the other icon and colour with the upper line shown.
		if (isOld) {
			pointView.setImageResource(R.drawable.repair_process_icon_new);
			messageView.setTextColor(getResources().getColor(R.color.yxt_gray_new_deli_tv_color));
			timeView.setTextColor(getResources().getColor(R.color.yxt_gray_new_deli_tv_color));
			line1.setVisibility(View.GONE);
		} else {
			pointView.setImageResource(R.drawable.repair_process_icon);
			messageView.setTextColor(getResources().getColor(R.color.yxt_gray_old_deli_tv_color));
			timeView.setTextColor(getResources().getColor(R.color.yxt_gray_old_deli_tv_color));
			line1.setVisibility(View.VISIBLE);
		}
		
		// The last row hides both lines whatever isOld chose, so isOld false with isLast true
		// leaves no line at all.
		if (isLast) {
			line2.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
		}
		
		// optString yields an empty string for a missing key, so an incomplete record still adds a
		// row.
		messageView.setText(data.optString("message"));
		timeView.setText(data.optString("dateTime"));
		// Rows stack in call order.
		contentLayout.addView(itemView);
	}
	
	@Override
	public void onClick(View v) {
		boolean canRequest = true;

		// The company is checked first, so when both fields are empty only the company field shows
		// the error.
		if (checkEmptyWithError(deliverNameView, null)) {
			canRequest = false;
			deliverNameView.setError("不能为空");
		} else if (checkEmptyWithError(serialNumView, null)) {
			canRequest = false;
			serialNumView.setError("不能为空");
		}
		
		if (!canRequest) {
			return;
		}
		hideKeyboard(serialNumView);
		JSONObject params = new JSONObject();
		try {
			params.put("companyId", companyId);
			params.put("serialNum", getTextOf(serialNumView));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ExpressInfoTask task = new ExpressInfoTask(this);
		task.post("getExpressInfo", params);
	}

}
