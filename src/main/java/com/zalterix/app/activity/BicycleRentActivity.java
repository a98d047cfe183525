/*
 * Collects a bicycle rental request: the rider's details are prefilled from UserProfile, rent
 * locations are fetched from the server on create, and a popup list lets the rider pick one. On
 * submit the six fields are checked in a fixed order, and only if all have text are they written
 * into the inherited params object and posted as rentBicycle. The popup, its list adapter and the
 * item listener share dormRooms, startingAddr, dormRoomView and arrowIcon, which are
 * package-private so classes in this package can read and set them.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.utils.DPIUtil;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.model.AddressInfo;
import com.zalterix.app.model.UserProfile;
import com.zalterix.app.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BicycleRentActivity extends BaseActivity implements
		View.OnClickListener {

	private PopupWindow dropDownWindow = null;
	private TextView carNumberView;
	private TextView nameView;
	private TextView submitBtn;
	private TextView stuIdView;
	private TextView phoneView;
	private TextView schoolView;
	private RelativeLayout dormRoomSelect;
	ImageView arrowIcon;
	TextView dormRoomView;
	String startingAddr;
	/**
	 * Starts empty; showDropDown lists whatever it holds when the popup opens.
	 */
	List<AddressInfo> dormRooms = new ArrayList<AddressInfo>();

	private void initViews() {
		nameView = (TextView) findViewById(R.id.name_value);
		stuIdView = (TextView) findViewById(R.id.stu_id_value);
		phoneView = (TextView) findViewById(R.id.phone);
		schoolView = (TextView) findViewById(R.id.school);
		carNumberView = (TextView) findViewById(R.id.car_value);
		arrowIcon = (ImageView) findViewById(R.id.right_icon);
		submitBtn = (TextView) findViewById(R.id.submit_btn);
		submitBtn.setOnClickListener(this);
		dormRoomSelect = (RelativeLayout) findViewById(R.id.dorm_room_select);
		dormRoomSelect.setOnClickListener(this);
		nameView.setText(UserProfile.getRealname());
		stuIdView.setText(UserProfile.getStudentId());
		schoolView.setText(UserProfile.getSchoolName());
		phoneView.setText(UserProfile.getPhone());
		dormRoomView = (TextView) findViewById(R.id.dorm_room);
	}

	private void loadRentAddress() {
		JSONObject param = new JSONObject();
		// Sends an empty JSON object; handling of the reply is left to BicycleRentResponse.
		new BicycleRentResponse(this).post("getBicycleRentAddress",
				param);
	}

	private void showDropDown() {
		// An empty list is only logged; the popup still opens with no rows.
		if (dormRooms.isEmpty())
			Log.d(tag, "==========empty===========");
		arrowIcon.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.yxt_drop_up));

		View contentView = ImageUtil.inflate(R.layout.yxt_drop_layout, null,
				false);
		ListView dropListView = (ListView) contentView
				.findViewById(R.id.login_save_user_name_listview);
		BicycleRentAdapter adapter = new BicycleRentAdapter(this, this, dormRooms,
				R.layout.yxt_drop_list_item, new String[] {},
				new int[] {});
		dropListView.setAdapter(adapter);
		dropListView.setOnItemClickListener(new RentAddressItemClickListener(this));

		dropDownWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Outside touch, a non-null background and focus together let the popup close when the
		// user taps outside it or presses back.
		dropDownWindow.setOutsideTouchable(true);
		dropDownWindow.setOnDismissListener(new MainMenuDismissListener(this));
		dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
		dropDownWindow.setFocusable(true);
		// Anchors the popup under the selected room text, shifted down by 1 dp converted to
		// pixels.
		dropDownWindow.showAsDropDown(dormRoomView, 0, DPIUtil.dip2px(1.0F));
	}

	/**
	 * Clearing the field after dismissing makes a second call a no-op.
	 */
	final void dismissDropDown() {
		if (null != dropDownWindow) {
			dropDownWindow.dismiss();
			dropDownWindow = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_btn:
			// Repeated taps arriving too quickly are ignored before any validation.
			if (AppHelper.isClickTooFast())
				return;
			// The first empty field wins: it shows a message naming that field and stops; the
			// first four also move focus to the field.
			if (checkEmpty(stuIdView)) {
				showToastOnUi("学号不能为空");
				stuIdView.requestFocus();
				break;
			} else if (checkEmpty(nameView)) {
				showToastOnUi("姓名不能为空");
				nameView.requestFocus();
				break;
			} else if (checkEmpty(carNumberView)) {
				showToastOnUi("车辆编号不能为空");
				carNumberView.requestFocus();
				break;
			} else if (checkEmpty(phoneView)) {
				showToastOnUi("联系电话不能为空");
				phoneView.requestFocus();
				break;
			} else if (checkEmpty(schoolView)) {
				showToastOnUi("学校不能为空");
				break;
			} else if (checkEmpty(dormRoomView)) {
				showToastOnUi("租车地点不能为空");
				break;
			}
			
			try {
				// A put failure is only printed, and the request is still sent with whatever
				// params holds; if startingAddr is null, org.json put removes that key instead of
				// storing it.
				params.put("bicycle_num", getTextOf(carNumberView));
				params.put("starting_addr",startingAddr);
				params.put("name", getTextOf(nameView));
				params.put("phone", getTextOf(phoneView));
				params.put("student_id", getTextOf(stuIdView));
				params.put("school_id", getTextOf(schoolView));
			} catch (Exception e) {
				e.printStackTrace();
			}
			new BicycleRentCallback(this).post("rentBicycle",
					params);
			break;
		case R.id.dorm_room_select:
			showDropDown();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_bicycle_rent_layout);
		setTitleText("");
		initViews();
		loadRentAddress();
	}
	
}
