/*
 * Lists the user's bicycle rental orders in a pull-to-refresh list that loads pages of PAGE_SIZE
 * from the getBicycleRentOrder service. onCreate binds views and then calls setupList, which
 * requests the first page and attaches the adapter and refresh listener. pageNum and the inherited
 * params object carry paging state between requests. A result of 1 from a request code 0 child
 * screen reloads the first page.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.RentStateAdapter;
import com.zalterix.app.model.BikeRecord;
import com.zalterix.app.view.RippleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BicycleRentOrderActivity extends BaseActivity implements
		View.OnClickListener {

	RentStateAdapter adapter;
	PullToRefreshListView listView;
	private LinearLayout leftBtnLayout;
	private RippleView createPostLayout;
	LinearLayout emptyLayout;
	private TextView emptyText;
	private TextView emptyBtn;
	/**
	 * Sent as pageSize with every page request.
	 */
	private static int PAGE_SIZE = 10;
	private int pageNum = 1;
	List<BikeRecord> orderItems = new ArrayList<BikeRecord>();
	private List orders = new ArrayList();

	/**
	 * init listview
	 */
	private void setupList() {
		// The first request is sent before the adapter exists, which loadFirstPage allows because,
		// unlike loadPage, it never touches the adapter.
		loadFirstPage();

		adapter = new RentStateAdapter(this,
				R.layout.yxt_bicycle_rent_order_item_layout);
		listView.setAdapter(adapter);

		// BOTH enables pulling at the top and the bottom of the list, each handled by the refresh
		// listener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new BicycleRentRefreshListener(this));
	}

	private void bindViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		listView.setOnItemClickListener(new BicycleRentOrderItemClickListener(
				this));
		leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftBtnLayout.setOnClickListener(this);
		createPostLayout = (RippleView) findViewById(R.id.create_post_layout);
		createPostLayout.setOnRippleCompleteListener(new RentInPreClickListener(this));

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyBtn = (TextView) findViewById(R.id.empty_btn);

		emptyBtn.setVisibility(View.GONE);
		emptyBtn.setOnClickListener(this);

		emptyText.setText("你还没有租车记录哦~");
	}

	public void loadFirstPage() {
		try {
			params.put("pageSize", PAGE_SIZE);
			// Resets paging without clearing the adapter, and replies go to
			// BicycleRentOrderCallback rather than the handler loadPage uses.
			pageNum = 1;
			params.put("pageNum", pageNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new BicycleRentOrderCallback(this).post("getBicycleRentOrder",
				params);
	}

	// mode 1 loads the next page, anything else reloads from the first page
	public void loadPage(int mode) {
		try {
			params.put("pageSize", PAGE_SIZE);
			// For example, after page 1, mode 1 sends pageNum 2 with pageSize 10; any other mode
			// clears the adapter and sends pageNum 1 again.
			if (mode == 1) {
				pageNum++;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				adapter.clearData();
				params.put("pageNum", pageNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new BicycleOrderCallback(this).post("getBicycleRentOrder",
				params);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// Other request codes or results fall through to the superclass without reloading.
			if (resultCode == 1) 
				loadFirstPage();
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn_layout:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_bicycle_rent_order_layout);
		bindViews();
		setupList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
