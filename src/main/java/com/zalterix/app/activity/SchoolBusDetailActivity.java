/*
 * Shows one bus announcement, received through the starting intent, as the single row of a
 * three-column list. The list sits under a header whose three labels are recolored.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.ThreeColumnAdapter;
import com.zalterix.app.model.Announcement;

import java.util.ArrayList;
import java.util.List;

/**
 * 班车明细
 */
public class SchoolBusDetailActivity extends BaseActivity {

	private List busItems = new ArrayList();

	private ThreeColumnAdapter busAdapter;
	private ListView listView;
	private View headerView;

	/**
	 * Needs listView, so it runs after bindViews. The adapter gets the one-item list straight
	 * away.
	 */
	private void setupAdapter() {

		busAdapter = new ThreeColumnAdapter(this, R.layout.yxt_bus_detail_list_item);
		listView.setAdapter(busAdapter);
		busAdapter.setData(busItems);
		busAdapter.notifyDataSetChanged();
	}

	private void bindViews() {
		listView = (ListView) findViewById(R.id.list_view);
		headerView = findViewById(R.id.item_title);
		TextView itemLeft = (TextView) headerView.findViewById(R.id.item_left);
		TextView itemMiddle = (TextView) headerView.findViewById(R.id.item_middle);
		TextView itemRight = (TextView) headerView.findViewById(R.id.item_right);

		itemLeft.setTextColor(getResources().getColor(R.color.login_name_text_color));
		itemMiddle.setTextColor(getResources().getColor(R.color.login_name_text_color));
		itemRight.setTextColor(getResources().getColor(R.color.login_name_text_color));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_school_bus_detail_activity);

		setTitleText("班车信息");
		// The activity must be started with a Serializable Announcement extra under "item". It
		// goes into busItems before any view exists, and setupAdapter then hands that list to the
		// adapter.
		Announcement item = (Announcement) getIntent().getExtras().getSerializable("item");
		busItems.add(item);
		bindViews();

		setupAdapter();
	}
}
