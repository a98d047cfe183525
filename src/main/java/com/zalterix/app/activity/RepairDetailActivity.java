/*
 * Shows one repair order that arrives in the intent as "item": address, content, phone, a progress
 * timeline, up to three photos and a star rating. initViews must run before initData because
 * initData writes into the bound views. An unrated order can be rated and submitted as
 * "repairStarSubmit", and the cancel icon opens a confirm dialog whose buttons are handled by
 * separate listeners. On back, the order id and star are returned with RESULT_OK so the caller's
 * list can update the rating.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.MApp;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.ServiceOrder;
import com.zalterix.app.model.StatusRecord;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;
import com.zalterix.app.view.NormalDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RepairDetailActivity extends BaseActivity implements View.OnClickListener {
	ServiceOrder repairOrder;
	RatingBar starBar;
	TextView submitBtn;
	private TextView stuNameView;
	private TextView phoneView;
	private TextView addressView;
	private TextView contentView;
	// 取消报修图标
	private TextView cancelIcon;
	private LinearLayout processLayout;// 用于添加进度项
	private LinearLayout picContent;// 用于控制照片显示
	private View starLayout;// 用于控制星级评价的显示

	private LinearLayout menuBtnLayout;
	private LinearLayout menuLayoutBar;
	// 图片控件
	private List imageViews = new ArrayList();

	Context context;
	ViewGroup container;
	ViewPager viewPager;
	float downX;
	float downY;

	private String imgTagPrefix = "<img \"width=\"100%\"  src=\"";
	private String imgTagSuffix = "\">";
	boolean canGoBack = false;

	// 弹窗控制变量
	boolean popupShowing = false;
	PopupWindow popupWindow = null;

	int currentPos = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_repair_detail_activity);
		context = this;
		initViews();
		initData();
	}

	private void initData() {

		if (getIntent() != null) {
			String name = "";
			String phone = "";
			Serializable item = getIntent().getExtras().getSerializable("item");
			// getInt returns 0 when the extra is absent.
			currentPos = getIntent().getExtras().getInt("currentpos");
			if (item == null) {
				logDebug("initData obj is null,return");
				return;
			}
			repairOrder = (ServiceOrder) item;
			name = repairOrder.name;
			phone = repairOrder.phone;

			addressView.setText(getString(R.string.yxt_stu_addr, repairOrder.address));

			contentView.setText(getString(R.string.yxt_reqair_info, repairOrder.content));

			// This line shows the cached school name, not the order's name value.
			stuNameView.setText(getString(R.string.yxt_stu_name, UserProfile.getSchoolName()));
			phoneView.setText(getString(R.string.yxt_stu_phone, phone));
			// Once an order has more than one status record, the cancel icon is hidden.
			if (repairOrder.statusItems.size() > 1) {
				cancelIcon.setVisibility(View.GONE);
			}
			if (repairOrder != null) {
				showRepair(repairOrder);
			}
			showPhotos();
		}
	}

	/**
	 * 初始化控件，并隐藏收集全部图片控件
	 */
	private void initViews() {
		// 显示服务单的进展图
		processLayout = (LinearLayout) findViewById(R.id.layout_process);
		stuNameView = (TextView) findViewById(R.id.school);
		phoneView = (TextView) findViewById(R.id.phone);
		contentView = (TextView) findViewById(R.id.content);
		// 内容可以滚动
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		addressView = (TextView) findViewById(R.id.address);

		submitBtn = (TextView) findViewById(R.id.submit_btn);
		starBar = (RatingBar) findViewById(R.id.yxt_grade_star);
		// 先隐藏全部图片控件
		for (int i = 1; i <= 9; ++i) {
			// Resolves ids by name, from "image1" to "image9".
			ImageView imageView = (ImageView) this.findViewById(getIdByName("image" + i));
			imageView.setVisibility(View.GONE);
			imageViews.add(imageView);
		}
		// 图片容器
		picContent = (LinearLayout) findViewById(R.id.repair_pic_content);
		starBar.setOnRatingBarChangeListener(new RepairRatingListener(this));
		starLayout = findViewById(R.id.star_layout);

		submitBtn.setOnClickListener(this);
		cancelIcon = (TextView) findViewById(R.id.repair_cancle_icon);
		cancelIcon.setOnClickListener(this);
		menuLayoutBar = (LinearLayout) findViewById(R.id.left_btn_layout);
		menuLayoutBar.setOnClickListener(new RepairDetailCloseListener(this));
		menuBtnLayout = (LinearLayout) findViewById(R.id.menuLayout);
		menuBtnLayout.setOnClickListener(new RepairDetailCallListener(this));
	}

	/**
	 * 根据资源名获取控件id
	 */
	public static int getIdByName(String name) {
		// getIdentifier returns 0 when no id resource has that name.
		return MApp.getAppContext().getResources().getIdentifier(name, "id", MApp.getAppContext().getPackageName());
	}

	/**
	 * 显示报修进度和评价状态
	 * 
	 * @param order
	 */
	private void showRepair(ServiceOrder order) {

		if (order.statusItems != null) {
			// The rating area appears only when the order has at least three status records.
			if (order.statusItems.size() >= 3) {
				starLayout.setVisibility(View.VISIBLE);
			} else {
				starLayout.setVisibility(View.GONE);
			}
			showProcess(order.statusItems);
		}
		// An empty star or "0" means the order is not yet rated, so the submit button is shown;
		// any other value is parsed as a float and shown, with RepairDetailTouchBlocker receiving
		// the bar's touches.
		if (TextUtils.isEmpty(order.star) || "0".equals(order.star)) {
			submitBtn.setVisibility(View.VISIBLE);
			starBar.setEnabled(true);
		} else {
			submitBtn.setVisibility(View.GONE);
			float score = Float.parseFloat(order.star);
			starBar.setRating(score);// 显示已有评价
			starBar.setEnabled(true);
			starBar.setOnTouchListener(new RepairDetailTouchBlocker(this));
		}
	}

	/**
	 * 显示维修工单进度
	 * 
	 * @param itemList
	 */
	private void showProcess(List itemList) {
		// Only the first record is passed status true and only the last is passed last true; a
		// single record gets both. For three records the flags are (true,false), (false,false),
		// (false,true).
		for (int i = 0; i < itemList.size(); i++) {
			StatusRecord record = (StatusRecord) itemList.get(i);
			if (i == 0) {
				if (itemList.size() == 1) {
					addProcessItem(true, record.time, record.message, true);
				} else {
					addProcessItem(true, record.time, record.message, false);
				}
			} else if (i == itemList.size() - 1) {
				addProcessItem(false, record.time, record.message, true);
			} else {
				addProcessItem(false, record.time, record.message, false);
			}
		}
	}

	public void showPhotos() {
		if (repairOrder.imageUrls.size() == 0) {
			return;
		}
		picContent.setVisibility(View.VISIBLE);
		// At most three photos are shown; with five URLs only the first three appear.
		int imgSize = repairOrder.imageUrls.size() > 3 ? 3 : repairOrder.imageUrls.size();
		// The same list instance is passed to every photo listener along with that photo's index.
		ArrayList strList = new ArrayList();
		for (int i = 0; i < imgSize; i++) {
			String url = (String) repairOrder.imageUrls.get(i);
			strList.add(url);
			((ImageView) imageViews.get(i)).setVisibility(View.VISIBLE);
			((ImageView) imageViews.get(i)).setTag(url);
			((ImageView) imageViews.get(i)).setOnClickListener(new RepairPhotoClickListener(this, strList, i));
			ImageLoader.getInstance().displayImage(url, (ImageView) imageViews.get(i));
		}
	}

	/**
	 * 显示状态进度
	 * 
	 * @param status
	 * @param time
	 * @param content
	 * @param last
	 */
	public void addProcessItem(boolean status, String time, String content, boolean last) {
		// For the first record (status true), the icon depends on the total record count: three
		// gives the finish icon, two gives a green point plus the tip and line3, and any other
		// count gives a green point. Its upper line is hidden and its text is green. Later records
		// are grey, with their upper line shown and the tip and line3 hidden. last hides the lower
		// line.
		View view = ImageUtil.inflate(R.layout.yxt_process_item, null);

		TextView txt = (TextView) view.findViewById(R.id.recode_item_message);
		ImageView img = (ImageView) view.findViewById(R.id.setpoint);
		View tip = view.findViewById(R.id.tip);
		TextView timeView = (TextView) view.findViewById(R.id.date_time);
		View line1 = view.findViewById(R.id.guiji_line1);
		View line2 = view.findViewById(R.id.guiji_line2);
		View line3 = view.findViewById(R.id.guiji_line3);
		if (status) {
			if (repairOrder.statusItems.size() == 3) {
				img.setImageResource(R.drawable.yxt_y_progress_icon_finish);
			} else if (repairOrder.statusItems.size() == 2) {
				img.setImageResource(R.drawable.yxt_y_progress_icon_point_green);
				tip.setVisibility(View.VISIBLE);
				line3.setVisibility(View.VISIBLE);
			} else {
				img.setImageResource(R.drawable.yxt_y_progress_icon_point_green);
			}
			line1.setVisibility(View.INVISIBLE);
			txt.setTextColor(Color.parseColor("#6BC277"));
			timeView.setTextColor(Color.parseColor("#6BC277"));
		} else {
			img.setImageResource(R.drawable.yxt_y_progress_icon_point);
			line1.setVisibility(View.VISIBLE);
			txt.setTextColor(Color.parseColor("#AAAAAA"));
			timeView.setTextColor(Color.parseColor("#AAAAAA"));
			tip.setVisibility(View.GONE);
			line3.setVisibility(View.GONE);
		}
		if (last) {
			line2.setVisibility(View.INVISIBLE);
		}
		timeView.setText(time);
		txt.setText(content);
		// Rows are appended in call order, so the timeline follows the order of statusItems.
		processLayout.addView(view);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (AppHelper.isClickTooFast()) {
			return;
		}
		switch (v.getId()) {
		// 提交评价
		case R.id.submit_btn:
			JSONObject params = new JSONObject();
			// The rating is truncated, so 3.5 stars is sent as 3; it is also stored on the order
			// right away, so the back key returns the new value.
			int score = (int) starBar.getRating();
			repairOrder.star = String.valueOf(score);
			try {
				params.put("id", repairOrder.orderId);
				params.put("star", String.valueOf(score));
			} catch (Exception e) {
				e.printStackTrace();
			}
			new RepairEvaluateCallback(this).post("repairStarSubmit", params);
			break;
		// 点击-取消报修图标
		case R.id.repair_cancle_icon:
			final NormalDialog confirmDialog;
			confirmDialog = new NormalDialog(this);
			confirmDialog.show();
			confirmDialog.setMessage("确认取消报修订单吗？");
			// Each dialog button gets its own listener, which receives this activity and the
			// dialog.
			confirmDialog.setLeftButton(context.getString(R.string.no), new RepairDialogDismissListener(this, confirmDialog));
			confirmDialog.setRightButton(getResources().getString(R.string.yes), new RepairCancelClickListener(this, confirmDialog));
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the first back event is acted on, not repeated events from holding the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (popupShowing) {
				popupWindow.dismiss();
				popupShowing = false;
			} else {
				Intent intent = new Intent();
				// RepairActivity.updateStar reads these id and star extras.
				intent.putExtra("id", repairOrder.orderId);
				intent.putExtra("star", repairOrder.star);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
		// Returns false in every case, so this method never reports the key as handled.
		return false;
	}
}
