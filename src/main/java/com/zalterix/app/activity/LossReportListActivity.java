/*
 * Lists the user's card-loss reports. onCreate binds the views, then setupList requests the list
 * and attaches a RepairAdapter with pull-down refresh. The empty layout's button and the menu view
 * lead to a new report. onActivityResult reloads the list or drops an entry when a child activity
 * reports back.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.RepairAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LossReportListActivity extends BaseActivity {

	PullToRefreshListView listView;
	RepairAdapter adapter;
	private LinearLayout leftBtnLayout;
	private LinearLayout menuLayout;
	LinearLayout emptyLayout;
	private TextView emptyBtn;
	private TextView emptyText;
	List lossList = new ArrayList();
	
	/**
	 * The list request is sent first; the adapter and refresh listener are attached afterwards.
	 */
	private void setupList() {
		requestLossList();

		adapter = new RepairAdapter(this, R.layout.yxt_loss_list_item);
		listView.setAdapter(adapter);
		listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		listView.setOnRefreshListener(new LossReportListRefreshListener(this));
	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		listView.setOnItemClickListener(new LossReportListItemClickListener(this));

		leftBtnLayout = (LinearLayout) findViewById(R.id.left_btn_layout);
		leftBtnLayout.setOnClickListener(new LossReportListBackListener(this));
		
		menuLayout = (LinearLayout)findViewById(R.id.menuLayout);
		menuLayout.setOnClickListener(new LossReportListAddClickListener(this));

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyBtn = (TextView) findViewById(R.id.empty_btn);
		emptyBtn.setVisibility(View.VISIBLE);
		emptyBtn.setText("马上挂失");
		emptyBtn.setOnClickListener(new LossReportListCreateClickListener(this));
		
		emptyText.setText("你还没有挂失过哦~");

	}

	public void requestLossList() {
		// Reuses the inherited params object; the location key is overwritten on each call, so
		// every refresh sends the same body.
		try {
			params.put("location", "bath_cardLossList$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final LossReportListLoadCallback callback = new LossReportListLoadCallback(
				this);
		callback.post("getCardLossList", params);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
		case 0: {

			// 1 and 2 are app-set result codes, not Activity.RESULT_OK (-1). For request 0, code 1
			// shows the list again and reloads it.
			if (resultCode == 1) {
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				requestLossList();
			}
		}
			break;
		case 1: {
			if (resultCode == 1) {
				// A missing "deletepos" extra gives -1 and removes nothing. Example: with one
				// entry and deletepos 0, the size drops to 0 and the empty layout replaces the
				// list.
				final int delPos = data.getIntExtra("deletepos", -1);
				if (delPos >= 0) {
					lossList.remove(delPos);
					adapter.notifyDataSetChanged();
					if (lossList.size() == 0) {
						// /显示空布局
						emptyLayout.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
				}
			} else if (resultCode == 2) {
				// Result code 2 refetches the whole list instead of editing it locally.
				requestLossList();
			}
			break;
		}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_loss_layout);
		initViews();
		setupList();

	}
}
