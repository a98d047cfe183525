/*
 * Lists school buildings for the free-classroom lookup. onCreate sets up a pull-to-refresh list
 * and posts a getSchoolInfo request through SchoolRoomCallback. Tapping a building opens
 * SchoolRoomStatusActivity, passing the building's teacherId as the "buildingId" extra.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.SchoolRoomAdapter;
import com.zalterix.app.model.DormitoryGroup;
import com.zalterix.app.model.TeacherItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolRoomActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	
	DormitoryGroup buildings;
	
	PullToRefreshListView listView;

	SchoolRoomAdapter adapter;

	final void requestSchoolInfo() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", NetworkUtils.getSchoolId());
			json.put("location", "classroom_schoolInfo$value$");
		} catch (JSONException e) {
		}
		new SchoolRoomCallback(this).post("getSchoolInfo", json);
	}

	private void initList() {
		adapter = new SchoolRoomAdapter(this, R.layout.yxt_school_room_list_item);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new RoomRefreshListener(this));
		listView.setOnItemClickListener(this);
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_school_room_activity);
		setTitleText("空教室");
		initViews();
		initList();
		requestSchoolInfo();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the list's header row, hence the guard and the shift by one: tapping
		// position 1 reads adapter item 0. buildings must be set before any row past the header is
		// tapped, or this line throws NullPointerException.
		if(position <= 0 || buildings.teachers.isEmpty()){
			return;
		}
		TeacherItem building = (TeacherItem) adapter.getItem(position - 1);
		Intent intent = new Intent(this, SchoolRoomStatusActivity.class);
		intent.putExtra("buildingId", building.teacherId);
		startActivity(intent);
	}

}
