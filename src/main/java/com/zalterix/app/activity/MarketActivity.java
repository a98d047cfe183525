/*
 * Shows a paged list of type "1" posts in a pull-to-refresh list with an empty-state prompt.
 * loadFirstPage asks for page 1 through MarketListLoadCallback. loadPostsPage either moves to the
 * next page or resets to page 1 and clears the adapter, then posts through
 * MarketListAppendCallback. Every request reuses the inherited params object and overwrites its
 * keys. Request code 0 (creating a post) reloads from page 1, and request code 1 updates one
 * item's comment count in items.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.MarketAdapter;
import com.zalterix.app.model.PostItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class MarketActivity extends BaseActivity implements View.OnClickListener {

	PullToRefreshListView listView;
	MarketAdapter adapter;
	/**
	 * Number of posts requested per page, sent as pageSize.
	 */
	private static int pageSize = 10;
	/**
	 * Page number of the last pull-up request, counted from 1.
	 */
	private int pageNum = 1;
	/**
	 * Posts that updateItemNum scans for a matching id.
	 */
	List items = new ArrayList();
	private TextView emptyText;
	/**
	 * Post category sent as the type parameter and passed to CreatePostActivity as the mType
	 * extra.
	 */
	String type = "1";
	private TextView emptyButton;
	LinearLayout emptyLayout;

	/** update comment number */
	private void updateItemNum(int resultCode, Intent intent) {
		// itemId stays -1 unless the result is RESULT_OK. For example, RESULT_OK with id 42 and
		// num 5 sets commentCount to 5 on the post whose id is 42.
		int itemId = -1;
		if (resultCode == RESULT_OK) {
			itemId = intent.getIntExtra("id", 0);
		}
		// num is read whatever the result code, so intent must not be null here.
		int num = intent.getIntExtra("num", 0);
		Iterator it = items.iterator();
		while (it.hasNext()) {
			PostItem item = ((PostItem) it.next());
			if (item.id == itemId)
				item.commentCount = num;
		}
		adapter.notifyDataSetChanged();
	}

	private void initList() {
		// The first-page request is posted before the adapter is created and attached below.
		loadFirstPage();

		adapter = new MarketAdapter(MarketActivity.this,
				R.layout.yxt_market_list_item);
		listView.setAdapter(adapter);

		// Allows pulling from both the top and the bottom; both gestures reach
		// MarketRefreshListener.
		listView.setMode(Mode.BOTH);

		listView.setOnRefreshListener(new MarketRefreshListener(this));

	}

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		listView.setOnItemClickListener(new MarketItemClickListener(this));
		setTitleText("侃吧");
		setMenuVisible(true);
		setMenuText("发帖");
		TextView menuButton = (TextView) findViewById(R.id.menu_btn);
		menuButton.setSingleLine(true);

		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyButton = (TextView) findViewById(R.id.empty_btn);

		emptyButton.setText("马上发帖");
		emptyButton.setVisibility(View.VISIBLE);
		emptyButton.setOnClickListener(this);

		emptyText.setText("暂时还没有帖子哦~");
	}

	public void loadFirstPage() {
		try {
			// Always asks for page 1 but leaves the pageNum field unchanged.
			params.put("type", type);
			params.put("pageSize", pageSize);
			params.put("pageNum", 1);
			params.put("location", "talk_postsList$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MarketListLoadCallback callback = new MarketListLoadCallback(this);
		callback.post("getPostsList", params);
	}

	/**
	 * pullUp == 1 advances pageNum, and any other value resets it. For example, from pageNum 1 a
	 * pull-up sends page 2, while a pull-down sends page 1 after emptying the adapter.
	 */
	public void loadPostsPage(int pullUp) {

		try {
			params.put("type", type);
			params.put("location", "talk_postsList$value$");
			params.put("pageSize", pageSize);
			if (pullUp == 1) {
				pageNum++;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				// The list is emptied before the request, so it stays blank until the reply
				// arrives.
				adapter.clearData();
				adapter.notifyDataSetChanged();
				params.put("pageNum", pageNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		MarketListAppendCallback cb = new MarketListAppendCallback(this);
		cb.post("getPostsList", params);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request 0 comes back from CreatePostActivity. Whatever the result code, the list is
		// shown again and reloaded from page 1.
		case 0:
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			loadPostsPage(0);
			break;
		case 1:
			updateItemNum(resultCode, data);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.empty_btn:
			Intent intent = new Intent(this, CreatePostActivity.class);
			intent.putExtra("mType", type);
			// Request code 0 makes onActivityResult reload the list when the user returns.
			startActivityForResult(intent, 0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_market_activity);
		initViews();
		initList();
		setMenuClickListener(new MarketCreatePostClickListener(this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// While the adapter shows an image popup, the back key closes that popup; otherwise it
		// finishes the screen. false is returned in both cases.
		if ((adapter.imageViewing) & (keyCode == KeyEvent.KEYCODE_BACK)) {
			adapter.dismissPopupOnBack(keyCode, event);
		} else if ((adapter.imageViewing == false)
				& (keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		logDebug("onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		logDebug("onResume");

		// Redraws the list on each resume; the adapter is created in onCreate through initList.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onStart() {
		super.onStart();
		logDebug("onStart");
	}
}
