package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalterix.app.R;
import com.zalterix.app.activity.base.BaseActivity;
import com.zalterix.app.adapter.PostListAdapter;
import com.zalterix.app.model.PostItem;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of the logged-in user, page by page, each with edit and delete. Results of the edit
 * screen and of a post's detail are applied to the list.
 */
public class MyPostActivity extends BaseActivity {

	private static int pageSize = 10;
	private int pageNum = 1;
	List postList = new ArrayList();
	String postType = "1";
	PullToRefreshListView listView;
	View emptyLayout;
	PostListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_market_activity);
		setTitleText(getString(R.string.yxt_my_post));
		listView = (PullToRefreshListView) findViewById(R.id.lstv);
		emptyLayout = findViewById(R.id.empty_layout);
		((TextView) findViewById(R.id.empty_text)).setText(R.string.yxt_my_post_empty);
		adapter = new PostListAdapter(this, R.layout.yxt_mypost_list_item);
		adapter.setEmptyViews(emptyLayout, listView);
		listView.setAdapter(adapter);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new MyPostRefreshListener(this));
		listView.setOnItemClickListener(new MyPostItemClickListener(this));
		loadPosts(0);
	}

	/** mode 1 asks for the next page and appends it; any other mode reloads the first page. */
	void loadPosts(int mode) {
		try {
			params.put("pageSize", pageSize);
			params.put("location", "myPost_postsList$value$");
			if (mode == 1) {
				pageNum++;
				params.put("pageNum", pageNum);
			} else {
				pageNum = 1;
				params.put("pageNum", pageNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (mode == 1) {
			new MyPostMoreCallback(this).post("getMyPostsList", params);
		} else {
			new MyPostLoadCallback(this).post("getMyPostsList", params);
		}
	}

	/**
	 * Request code 0 comes back from the edit screen with the new title, text and pictures; code 1
	 * from the detail screen with the comment count.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && data != null) {
			int id = data.getIntExtra("id", 0);
			for (Object o : postList) {
				PostItem item = (PostItem) o;
				if (item.id != id) {
					continue;
				}
				if (requestCode == 0) {
					item.title = data.getStringExtra("title");
					item.content = data.getStringExtra("content");
					item.imageUrls = data.getStringArrayListExtra("imageItems");
					item.imageTag = item.imageUrls.isEmpty() ? "0" : "1";
				} else if (requestCode == 1) {
					item.commentCount = data.getIntExtra("num", 0);
				}
			}
			adapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && adapter.imagePreviewing) {
			return adapter.dismissPopupOnBack(keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}
}
