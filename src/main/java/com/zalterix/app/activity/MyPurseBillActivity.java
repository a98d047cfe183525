/*
 * Shows the wallet's bill history as a paged pull-to-refresh list under two tabs. onCreate wires
 * both tabs and the list's refresh listener to this activity, then calls loadBills for page 1 of
 * the recharge type. loadBills owns pageNum and billList, which the adapter was handed, and posts
 * a getWalletHis request with a PurseBillCallback.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.BillListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Wallet bill: a recharge tab (type 2) and a consume tab (type 3), each a paged list of
 * getWalletHis entries.
 */
public class MyPurseBillActivity extends BaseActivity {
	private static final int PAGE_SIZE = 10;
	/**
	 * Type sent to getWalletHis; it starts at 2 to match the recharge tab that onCreate marks
	 * selected.
	 */
	int billType = 2;
	/**
	 * One-based page number: loadBills raises it for a load-more and resets it to 1 for anything
	 * else.
	 */
	private int pageNum = 1;
	List billList = new ArrayList();
	BillListAdapter adapter;
	PullToRefreshListView listView;
	TextView rechargeTab, consumeTab;
	View rechargeLine, consumeLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_mypurse_bill_activity);
		setTitleText("钱包账单");
		rechargeTab = (TextView) findViewById(R.id.bill_in_tab);
		rechargeTab.setSelected(true);
		rechargeTab.setOnClickListener(new PurseBillInTabClickListener(this));
		consumeTab = (TextView) findViewById(R.id.bill_out_tab);
		consumeTab.setOnClickListener(new PurseBillOutTabClickListener(this));
		rechargeLine = findViewById(R.id.bill_in_line);
		consumeLine = findViewById(R.id.bill_out_line);
		listView = (PullToRefreshListView) findViewById(R.id.bill_list);
		adapter = new BillListAdapter(this, R.layout.yxt_mypurse_bill_item);
		adapter.setData(billList);
		listView.setAdapter(adapter);
		// BOTH enables pull-down and pull-up at once; PurseBillRefreshListener receives both
		// gestures.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new PurseBillRefreshListener(this));
		// Mode 0 takes the reload branch, so the first request asks for page 1 with 10 rows of
		// type 2.
		loadBills(billType, 0);
	}

	/** mode 1 loads the next page; any other mode reloads from page 1. */
	void loadBills(int type, int mode) {
		if (mode == 1) {
			// Example: after the first load pageNum is 1, so a load-more asks for page 2.
			pageNum++;
		} else {
			pageNum = 1;
			// Clearing and notifying before the request makes the old rows disappear at once, so a
			// new tab's page never mixes with the previous type's entries.
			billList.clear();
			adapter.notifyDataSetChanged();
		}
		JSONObject json = new JSONObject();
		try {
			json.put("type", type);
			json.put("pageSize", PAGE_SIZE);
			json.put("pageNum", pageNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new PurseBillCallback(this).post("getWalletHis", json);
	}
}
