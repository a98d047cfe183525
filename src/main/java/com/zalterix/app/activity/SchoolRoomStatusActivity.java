/*
 * Shows which rooms in one building are free on a chosen date. onCreate sets up the list and the
 * three tabs, with the first tab clicked at once. It then builds 29 date labels around today and
 * feeds them to the date gallery, whose listeners pick the date to query. loadIdleRooms posts
 * getIdleRoomList for the building id in the intent extras and the given date.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.ClassroomScheduleAdapter;
import com.zalterix.app.model.TimeSlot;
import com.zalterix.app.utils.DateUtil;
import com.zalterix.app.view.MyGallery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolRoomStatusActivity extends BaseActivity {

	private int buildingId = 0;

	List dateList = new ArrayList();

	TimeSlot roomStatus = null;

	List<String> dates = new ArrayList<String>();

	String date = "";

	MyGallery dateGallery;

	ImageView lineView1;
	ImageView lineView2;
	ImageView lineView3;

	View allBillView;
	View rechargeBillView;
	View hisBillView;

	PullToRefreshListView listView;

	ClassroomScheduleAdapter adapter;

	/**
	 * Starts 14 days back and steps one day 29 times, so index 14 is today, shown as "今天" in place
	 * of its date. Labels are appended and never cleared, so a second call doubles the list.
	 */
	private void initDates() {
		Calendar now = Calendar.getInstance();
		String currentDate = DateUtil.getChineseDateString(now);
		now.add(Calendar.DAY_OF_MONTH, -14);
		for (int i = 0; i < 29; i++) {
			String date = DateUtil.getChineseDateString(now);
			if (currentDate.equals(date)) {
				dates.add("今天");
			} else {
				dates.add(DateUtil.getChineseDateString(now));
			}
			now.add(Calendar.DAY_OF_MONTH, 1);
		}

	}

	/**
	 * The building id is re-read from the extras on each call; a missing key gives 0, and an
	 * intent with no extras throws NullPointerException.
	 */
	void loadIdleRooms(String date) {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		buildingId = extras.getInt("buildingId");
		JSONObject json = new JSONObject();
		try {
			json.put("schoolId", NetworkUtils.getSchoolId());
			json.put("buildingId", buildingId);
			json.put("date", date);
		} catch (JSONException e) {
		}

		new RoomStatusCallback(this).post("getIdleRoomList", json);
	}

	/**
	 * A null or empty list returns before the adapter or any gallery listener is set. The adapter
	 * is attached through runOnMainThread, while the listeners are set directly.
	 */
	private void initDateGallery(List items, int num) {
		if (items == null || items.size() == 0) {
			return;
		}

		RoomDateAdapter adapter = new RoomDateAdapter(this, this, items,
				R.layout.yxt_shool_room_date_item, new String[] { "date_lay" },
				new int[] { R.id.date_lay }, false, items);

		runOnMainThread(new RoomAdapterSetRunnable(this, adapter));
		dateGallery.setCallbackDuringFling(false);
		dateGallery.setOnItemClickListener(new RoomItemClickListener(this));
		dateGallery
				.setOnItemSelectedListener(new RoomDateSelectedListener(this));
	}

	private void initList() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		adapter = new ClassroomScheduleAdapter(this,
				R.layout.yxt_school_room_status_list_item);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RoomStatusRefreshListener(this));
	}

	private void initViews() {

		dateGallery = (MyGallery) findViewById(R.id.date_gallery);
		lineView1 = (ImageView) findViewById(R.id.line1);
		lineView2 = (ImageView) findViewById(R.id.line2);
		lineView3 = (ImageView) findViewById(R.id.line3);

		allBillView = findViewById(R.id.all_bill);
		rechargeBillView = findViewById(R.id.recharge_bill);
		hisBillView = findViewById(R.id.his_bill);

		allBillView.setOnClickListener(new StatusTabAllClickListener(this));
		rechargeBillView
				.setOnClickListener(new StatusTabSecondClickListener(this));
		hisBillView.setOnClickListener(new StatusTabThirdClickListener(this));

		// Fires the first tab's listener at startup as if it had been tapped.
		allBillView.performClick();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initList runs before initViews, so the list and adapter exist when initViews fires the
		// first tab's click.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_school_room_status_activity);
		setTitleText("空教室查询");
		initList();
		initViews();
		initDates();
		initDateGallery(dates, 10);
	}

}
