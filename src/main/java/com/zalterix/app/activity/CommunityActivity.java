/*
 * Campus community post list with pull-to-refresh, two tabs and an offline view. onCreate binds
 * the views and builds the adapter. When the network is available it posts getPostsList for page
 * one of the current postType; otherwise it hides the main layout and shows the login-empty
 * layout. loadPosts fetches either the next page or a fresh page one. A broadcast with action
 * CommunityActivity_UpdateUI carries a post id and comment count that applyUpdate writes into
 * posts. Back, unless an image preview is open, sends the user to the home screen instead of
 * closing the page.
 */
package com.zalterix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.ActivityCallback;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.CommunityAdapter;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.RippleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/*
 * 校园社区入口页面
 */
public class CommunityActivity extends BaseActivity implements OnClickListener, ActivityCallback {

	private static int PAGE_SIZE = 10;
	public RelativeLayout mainLayout;
	PullToRefreshListView postList;
	CommunityAdapter adapter;
	LinearLayout emptyLayout;
	private TextView emptyText;
	private TextView emptyButton;
	ImageView marketTitle;
	ImageView jobTitle;
	View marketTable;
	View jobTable;
	ImageView createPost;
	private RippleView createPostLayout;
	private LinearLayout emptyLoginLayout;
	private TextView emptyLoginButton;

	/**
	 * Page last requested; reset to 1 by reloadPosts and by loadPosts in reload mode.
	 */
	private int pageNum = 1;
	List posts = new ArrayList();
	/**
	 * Sent as type in every list request; starts at "1".
	 */
	String postType = "1";

	public void reloadIfOnline() {
		// Both layouts must already be bound, so this runs after initViews.
		if (NetworkUtils.isNetworkAvailable()) {
			reloadPosts();
			emptyLoginLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLoginLayout.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
		}
	}

	private void initList() {
		adapter = new CommunityAdapter(this, R.layout.yxt_market_list_item);

		postList.setAdapter(adapter);
		postList.setMode(Mode.BOTH);
		postList.setOnRefreshListener(new CommunityRefreshListener(this));
	}

	// 更新指定帖子的评论数
	void applyUpdate(Intent intent) {
		// Missing extras default to 0, so a broadcast without an id matches only a post whose id
		// is 0.
		int postId = intent.getIntExtra("id", 0);
		int num = intent.getIntExtra("num", 0);
		Iterator iterator = this.posts.iterator();
		while (true) {
			boolean hasNext = iterator.hasNext();
			if (hasNext) {
				PostItem post = (PostItem) iterator.next();
				// Every post with a matching id is updated, not just the first, and the list is
				// redrawn once after the loop ends.
				if (post.id == postId)
					post.commentCount = num;
			} else {
				this.adapter.notifyDataSetChanged();
				return;
			}
		}
	}

	/**
	 * Registered in onCreate for the CommunityActivity_UpdateUI action.
	 */
	BroadcastReceiver updateReceiver = new CommunityUpdateReceiver(this);

	private void initViews() {
		this.postList = ((PullToRefreshListView) findViewById(R.id.lstv));
		this.postList.setOnItemClickListener(new CommunityItemClickListener(
				this));
		this.marketTable = findViewById(R.id.market_table);
		this.jobTable = findViewById(R.id.job_table);
		CommunityMarketTabListener marketTabListener = new CommunityMarketTabListener(
				this);
		this.marketTable.setOnClickListener(marketTabListener);
		CommunityJobTabListener jobTabListener = new CommunityJobTabListener(
				this);
		this.jobTable.setOnClickListener(jobTabListener);
		this.marketTitle = ((ImageView) findViewById(R.id.market_title));
		this.marketTitle.setSelected(true);
		this.jobTitle = ((ImageView) findViewById(R.id.job_title));
		this.emptyLayout = ((LinearLayout) findViewById(R.id.empty_layout));
		this.emptyText = ((TextView) findViewById(R.id.empty_text));
		this.emptyButton = ((TextView) findViewById(R.id.empty_btn));
		this.emptyButton.setText("马上发帖");
		this.emptyButton.setVisibility(View.VISIBLE);
		emptyButton.setOnClickListener(this);
		this.emptyText.setText("暂时还没有帖子哦~");
		this.createPost = ((ImageView) findViewById(R.id.create_post));
		this.createPostLayout = ((RippleView) findViewById(R.id.create_post_layout));
		this.createPostLayout
				.setOnRippleCompleteListener(new CommunityCreatePostListener(this));
		// performClick runs the market tab listener immediately, before emptyLoginLayout,
		// mainLayout and the adapter exist, so that listener cannot rely on them.
		this.marketTable.performClick();

		emptyLoginLayout = (LinearLayout) findViewById(R.id.empty_onlogin_layout);
		emptyLoginButton = (TextView) findViewById(R.id.empty_onlogin_btn);
		emptyLoginButton.setOnClickListener(new CommunityLoginListener(this));
		mainLayout = (RelativeLayout) findViewById(R.id.main_activity);

	}

	public void loadPosts(int mode) {
		try {
			params.put("type", postType);
			params.put("location", "talk_postsList" + "$value$");
			params.put("pageSize", PAGE_SIZE);
			// mode 1: load the next page, otherwise reload from the first page
			if (mode == 1) {
				// Incremented before the request, for example from 2 to 3, and the new value is
				// sent as pageNum.
				pageNum++;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				// Reload mode empties and redraws the adapter before the request, unlike
				// reloadPosts, which leaves the rows in place.
				adapter.clearData();
				adapter.notifyDataSetChanged();
				params.put("pageNum", pageNum);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Replies go to CommunityMoreCallback; reloadPosts uses CommunityListCallback.
		CommunityMoreCallback callback = new CommunityMoreCallback(this);
		callback.post("getPostsList", params);
	}

	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {

	}

	public void reloadPosts() {
		pageNum = 1;
		try {
			params.put("type", postType);
			params.put("pageSize", PAGE_SIZE);
			params.put("pageNum", pageNum);
			params.put("location", "talk_postsList" + "$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CommunityListCallback callback = new CommunityListCallback(this);
		callback.post("getPostsList", params);
	}

	@Override
	public void reset() {
	}

	@Override
	public void refreshData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.empty_btn:
			Intent i = new Intent(this, CreatePostActivity.class);
			i.putExtra("mType", postType);
			// The new-post screen gets the current postType as mType and is started with request
			// code 0.
			startActivityForResult(i, 0);
			break;

		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_community_activity);
		// Adds this page to MainActivity's shared activities list.
		MainActivity.activities.add(this);
		initViews();
		initList();
		reloadIfOnline();

		IntentFilter filter = new IntentFilter("CommunityActivity_UpdateUI");
		this.registerReceiver(updateReceiver, filter);
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (adapter.imagePreviewing) {
				adapter.onBackKey(keyCode, event);
			} else {
				// Instead of finishing, back opens the home screen as a new task and leaves this
				// page in place behind it.
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addCategory(Intent.CATEGORY_HOME);
				startActivity(i);
			}
		} else {
			// Other keys are reported as not handled; the back key always returns true.
			return false;
		}
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		logDebug("onStart");
	}

	@Override
	protected void onPause() {
		super.onPause();
		logDebug("onPause");
	}
}
