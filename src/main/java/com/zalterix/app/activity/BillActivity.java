/*
 * Lists the user's bath-card recharge records page by page in a pull-to-refresh list. initList
 * sets the adapter, enables pulling from both ends and posts the first getRechargeList request.
 * requestRechargePage then either fetches the next page or clears the adapter and fetches page one
 * again. Both requests use pageSize 10 and the inherited params object.
 */
package com.zalterix.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BillActivity extends BaseActivity implements OnClickListener {

	private static int PAGE_SIZE = 10;
	PullToRefreshListView listView;
	OrderAdapter adapter;
	LinearLayout emptyLayout;
	private TextView emptyText;
	private TextView emptyButton;
	private int pageNum = 1;
	List items = new ArrayList();
	int initialPage = 1;

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.bill_list);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyButton = (TextView) findViewById(R.id.empty_btn);
		emptyText.setText("你还没有充值过哦~");
	}

	private void requestRechargeList(int type) {
		try {
			params.put("type", type);
			params.put("pageSize", PAGE_SIZE);
			// Page 1 is sent as a literal and pageNum is left untouched, so after this first load
			// the next-page request sends 2.
			params.put("pageNum", 1);
			params.put("location", "bath_rechargeList" + "$value$");
		} catch (Exception e) {
			e.printStackTrace();
		}
		BillLoadCallback callback = new BillLoadCallback(this);
		callback.post("getRechargeList", params);
	}

	private void initList() {
		adapter = new OrderAdapter(this, R.layout.yxt_bill_list_item);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new BillRefreshListener(this));
		// initialPage (1) is passed as the type value, not as a page number.
		requestRechargeList(initialPage);
	}

	public void requestRechargePage(int type, int mode) {
		try {
			params.put("type", type);
			params.put("pageSize", PAGE_SIZE);
			params.put("location", "bath_rechargeList$value$");
			// mode 1: load the next page, otherwise reload from the first page
			if (mode == 1) {
				// Incremented before the request; for example, pageNum 3 sends pageNum 4.
				pageNum++;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				// Adapter rows are cleared before the request goes out, so the reply fills an
				// empty list.
				adapter.clearData();
				params.put("pageNum", pageNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Replies go to BillAppendCallback, while the first load uses BillLoadCallback.
		BillAppendCallback callback = new BillAppendCallback(this);
		callback.post("getRechargeList", params);
	}

	/*
	 * ui初始化
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_bill_activity);
		setTitleText("洗浴卡充值记录");
		initViews();
		initList();
	}

	@Override
	public void onClick(View v) {

	}

}
