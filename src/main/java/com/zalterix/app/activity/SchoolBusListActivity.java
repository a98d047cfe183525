/*
 * Lists school bus announcements page by page in a pull-to-refresh list that accepts pulls from
 * both ends. A tapped entry opens either as a web page or in the detail screen. Requests reuse the
 * params object, setting a page size of 10, a page number and a location tag.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.SchoolBusAdapter;
import com.zalterix.app.model.Announcement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SchoolBusListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	
	//列表
	SchoolBusAdapter busAdapter;
	PullToRefreshListView listView;

	List busList = new ArrayList();
	/**
	 * The page last requested. loadBusPage either advances it or resets it.
	 */
	private int pageNum = 1;// 当期页
	private static int PAGE_SIZE = 10;// 每页数据条数

	private void setupListView() {
		busAdapter = new SchoolBusAdapter(this, R.layout.yxt_schoolbus_list_item);

		listView.setAdapter(busAdapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new BusListRefreshListener(this));
		
	}

	private void bindViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Requests page 1 without touching pageNum, which already starts at 1.
	 */
	public void loadFirstPage() {

		try {
			params.put("pageSize", PAGE_SIZE);
			params.put("pageNum", 1);

			params.put("location", "bus_list" + "$" + "value"
					+ "$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new BusListCallback(this).post("getBusList", params);

	}

	/**
	 * A loadMore of 1 requests the next page, for example page 3 after page 2. Any other value
	 * resets to page 1 and clears the adapter before posting, so the refreshed list starts empty.
	 */
	public void loadBusPage(int loadMore) {
		try {
			params.put("pageSize", PAGE_SIZE);
            params.put("location", "bus_list" + "$" + "value"
					+ "$");
            if (loadMore == 1){
				pageNum = pageNum + 1;
				params.put("pageNum", pageNum);
			}else{
				pageNum = 1;
				busAdapter.clearData();
				params.put("pageNum", pageNum);
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new BusListLoadMoreCallback(this).post("getBusList", params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_school_bus_activity);
		setTitleText("校园班车");
		
		bindViews();
		setupListView();
		loadFirstPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are offset by one: position 0 is ignored, and position n maps to busList
		// entry n-1. A detail url opens in the web view. Otherwise non-empty content opens there
		// with type 1. An entry with neither goes to SchoolBusDetailActivity as a serialized
		// extra. Every case passes the title.
		if (position > 0 && !busList.isEmpty()) {
			Announcement item = (Announcement) busList.get(position - 1);
			Intent intent;
			if (!TextUtils.isEmpty(item.detailUrl)) {
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("url", item.detailUrl);
			} else if (!TextUtils.isEmpty(item.content)) {
				intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("url", item.content);
				intent.putExtra("type", 1);
			} else {
				intent = new Intent(this, SchoolBusDetailActivity.class);
				intent.putExtra("item", item);
			}
			intent.putExtra("title", item.title);
			startActivity(intent);
		}
	}
}
