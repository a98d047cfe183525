/*
 * Shows a rented bicycle's order details and submits its return. onCreate binds the views, reads
 * the order id from the launching intent and posts rentBicycleOrder with it, then posts
 * getBicycleRentAddress for the return locations. Tapping the location row opens a popup list
 * built from dropItems. Tapping submit checks that the check code and the location text are
 * filled, then posts returnBicycle with the order id, the code and endingAddress. Order fields
 * reach the screen through showBicycleInfo, which reads bicycleInfo.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.BikeBooking;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BicycleRevertActivity extends BaseActivity implements
		OnClickListener {

	private TextView carNameView;// 车辆编号
	private TextView rentAddressView;// 借车地址
	private TextView rentTimeView;// 借车时间
	private TextView nameView;// 姓名
	private TextView stuIdView;// 学号
	private TextView phoneView;// 联系电话
	private TextView schoolView;// 学校
	private TextView submitButton;
	private RelativeLayout dormRoomSelectLayout;
	ImageView rightIcon;
	TextView dormRoomView;

	/**
	 * Read from the "id" extra and sent as rent_order_id by both the order-detail request and the
	 * return request.
	 */
	private String orderId;
	private EditText checkCodeInput;

	BikeBooking bicycleInfo;
	/**
	 * Sent as ending_addr on submit; it stays null until something assigns it, since no method in
	 * this class does.
	 */
	String endingAddress;// 还车地点

	private void requestRevertAddresses() {
		// 获取还车地点
		JSONObject jsonObj = new JSONObject();
		// A fresh empty JSONObject is posted instead of params, so no order keys travel with this
		// request.
		RentAddressRequest callback = new RentAddressRequest(this);
		callback.post("getBicycleRentAddress", jsonObj);
	}

	private void readOrderId() {
		if (getIntent() != null) {
			// Assumes the intent carries extras; the detail request goes out at once, so orderId
			// is set before any submit tap can use it.
			orderId = getIntent().getExtras().getString("id");
			submitRentOrder();
		}

	}

	private void submitRentOrder() {
		try {
			// rent_order_id is written into the inherited params object, the same object onClick
			// later adds its return keys to.
			params.put("rent_order_id", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BicycleRevertInfoCallback callback = new BicycleRevertInfoCallback(this);
		callback.post("rentBicycleOrder", params);
	}

	// 显示订单数据
	final void showBicycleInfo() {
		// Needs bicycleInfo non-null and initViews already run, or these calls throw
		// NullPointerException; the school line shows schoolId as given.
		carNameView.setText("车辆编号：  " + bicycleInfo.bicycleNum);
		nameView.setText("姓名：  " + bicycleInfo.name);
		stuIdView.setText("学号：  " + bicycleInfo.studentId);
		phoneView.setText("联系电话：  " + bicycleInfo.phone);
		schoolView.setText("学校：  " + bicycleInfo.schoolId);
		rentAddressView.setText(bicycleInfo.startingAddr);
		rentTimeView.setText(bicycleInfo.startingTime);
	}

	/*
	 * 界面初始化
	 */
	private void initViews() {
		carNameView = (TextView) findViewById(R.id.car_name);
		rentAddressView = (TextView) findViewById(R.id.rent_address);
		rentTimeView = (TextView) findViewById(R.id.rent_time);
		nameView = (TextView) findViewById(R.id.name);
		stuIdView = (TextView) findViewById(R.id.stuId);
		phoneView = (TextView) findViewById(R.id.phone);
		schoolView = (TextView) findViewById(R.id.school);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		dormRoomSelectLayout = (RelativeLayout) findViewById(R.id.dorm_room_select);
		dormRoomSelectLayout.setOnClickListener(this);
		rightIcon = (ImageView) findViewById(R.id.right_icon);
		dormRoomView = (TextView) findViewById(R.id.dorm_room);
		checkCodeInput = (EditText) findViewById(R.id.check);
	}

	/*
	 * 下拉选择还车地点
	 */
	private PopupWindow dropPopup = null;
	List dropItems = new ArrayList();

	/**
	 * Builds a new popup from dropItems on every open. Each item is an AddressInfo: its name is
	 * displayed and its id is later sent as ending_addr. An empty list is only logged, and the
	 * popup still opens.
	 */
	private void showDropDown() {
		if (dropItems.isEmpty()) {
			Log.d("BicycleRevertActivity", "==========empty===========");
		}
		rightIcon.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.yxt_drop_up));
		View dropLayout = ImageUtil.inflate(
				R.layout.yxt_drop_layout, null, false);
		ListView dropListView = (ListView) dropLayout
				.findViewById(R.id.login_save_user_name_listview);
		final BicycleRevertAdapter adapter = new BicycleRevertAdapter(this,
				this, dropItems, R.layout.yxt_drop_list_item, new String[] {},
				new int[] {});
		dropListView.setAdapter(adapter);
		dropListView.setOnItemClickListener(new BicycleRevertItemClickListener(this));
		// A new PopupWindow replaces dropPopup on each open; the old reference is overwritten
		// without a dismiss call.
		dropPopup = new PopupWindow(dropLayout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		dropPopup.setOutsideTouchable(true);
		dropPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				Log.d("BicycleRevertActivity", "=======dissmiss=======");
				rightIcon.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.yxt_drop_down));
			}
		});
		// A non-null background is what lets outside touches and the back key close the popup on
		// older platform versions; with setFocusable it also takes key focus.
		dropPopup.setBackgroundDrawable(new BitmapDrawable());
		dropPopup.setFocusable(true);
		// Anchored under dormRoomView and offset one dp downward.
		dropPopup.showAsDropDown(dormRoomView, 0,
				DPIUtil.dip2px(1.0f));
	}

	final void dismissDropDown() {
		// The null check plus reset makes repeat calls harmless and lets showDropDown start fresh.
		if (dropPopup != null) {
			dropPopup.dismiss();
			dropPopup = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			// Submission runs only when AppHelper.isClickTooFast() returns false; a rejected tap
			// does nothing and shows no toast.
			if (!AppHelper.isClickTooFast()) {
				if (checkEmpty(checkCodeInput)) {
					showToastOnUi("校验码不能为空");
					return;
				}
				// The check is on the shown location text, not on endingAddress itself.
				if (checkEmpty(dormRoomView)) {
					showToastOnUi("还车地点不能为空");
					return;
				}
				try {
					params.put("rent_order_id", orderId);
					params.put("verification_code",
							getTextOf(checkCodeInput));
					// endingAddress is sent as it stands; with org.json a null value removes the
					// key rather than sending it.
					params.put("ending_addr", endingAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}
				BicycleRevertCallback callback = new BicycleRevertCallback(this);
				callback.post("returnBicycle", params);
			}
			break;
		case R.id.dorm_room_select:
			showDropDown();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_bicycle_revert_layout);
		setTitleText("还车");
		// Views are bound before readOrderId posts its request, so the order data has views to
		// fill when it comes back.
		initViews();
		readOrderId();
		requestRevertAddresses();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
