/*
 * Shows a fixed two-entry menu (school bus and course table) in a list. loadMenuItems builds the
 * entries as JSON and turns each into a HomeMenuItem. It marks an item selected when the inherited
 * displayLabel contains its title, then runs DiscoveryRefreshTask on the main thread. Item clicks
 * go to DiscoveryItemClickListener.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.FlyItemAdapter;
import com.zalterix.app.model.HomeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryActivity2 extends BaseActivity {
	private ListView listView;

	FlyItemAdapter adapter;
	List<HomeMenuItem> items = new ArrayList<HomeMenuItem>();

	private void initViews() {
		listView = (ListView) findViewById(R.id.lstv);
		adapter = new FlyItemAdapter(this,R.layout.yxt_faxin_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DiscoveryItemClickListener(this));
	}

	/**
	 * Each entry stores a drawable resource id as "icon" and an activity's simple class name as
	 * "intentAction". items is cleared before refilling, so repeated calls do not duplicate
	 * entries.
	 */
	public void loadMenuItems() {

		JSONArray json = new JSONArray();
		JSONObject  busEntry = new JSONObject();
		JSONObject  courseEntry = new JSONObject();
		try {
			busEntry.put("id", 6);
			busEntry.put("content", "出行不愁 班车信息全掌控");
			busEntry.put("icon", R.drawable.yxt_item_bus);
			busEntry.put("title", "校园班车");
			busEntry.put("intentAction", "SchoolBusListActivity");
			json.put(0, busEntry);


			courseEntry.put("id", 1);
			courseEntry.put("content", "课程安排 一目了然");
			courseEntry.put("icon", R.drawable.course_icon);
			courseEntry.put("title", "课程表");
			courseEntry.put("intentAction", "CourseActivity");
			json.put(1, courseEntry);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (null != json && json.length() > 0) {
			items.clear();
			for (int i = 0; i < json.length(); i++) {

				JSONObject obj = json.optJSONObject(i);
				String title = obj.optString("title");
				HomeMenuItem item = new HomeMenuItem(obj);
				// A title found in displayLabel sets selected index 1; any other title gets 0.
				if(displayLabel.contains(title)) {
					logDebug(title + " is contains!! select it");
					item.setSelectedIndex(1);
				} else {
					item.setSelectedIndex(0);
				}
				items.add(item);
			}

			runOnMainThread(new DiscoveryRefreshTask(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_faxin_list);
		setTitleText("更多");
		initViews();

		loadMenuItems();
	}

}
