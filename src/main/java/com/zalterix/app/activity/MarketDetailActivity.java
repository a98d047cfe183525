package com.zalterix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalterix.app.R;
import com.zalterix.app.adapter.DiscussAdapter;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.FullSizeGridView;
import com.zalterix.app.view.PostText;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A post of the market board with its pictures and comments. Leaving returns the post id and its
 * comment count to the board.
 */
public class MarketDetailActivity extends ShareResultActivity {

	PostItem post;
	/** Set from the "disscuss" extra: the screen opens with the comment box focused. */
	String focusText;

	TextView authorNameText;
	ImageView memberIcon;
	TextView titleText;
	PostText contentText;
	ImageView authorIconView;
	TextView dateText;
	TextView emptyCommentText;
	View commentList;
	DiscussAdapter commentAdapter;

	String screenshot;

	ViewGroup imagePagerLayout;
	ViewPager imagePager;
	PopupWindow imagePopup;
	boolean isPreviewShowing = false;
	float downX;
	float downY;
	boolean isTap = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpDetail(new ReturnResultListener(this), new ShareClickListener(this),
				new CommentHintClickListener2(this), new CommentSubmitListener2(this));
		// Opened through the "getPostsList1Detail" route, the post id comes in the route's parameters.
		if (postId == 0 && getIntent().getStringExtra("click_to_param") != null) {
			try {
				postId = new JSONObject(getIntent().getStringExtra("click_to_param")).optInt("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		focusText = getIntent().getStringExtra("disscuss");

		authorNameText = (TextView) findViewById(R.id.author_name);
		memberIcon = (ImageView) findViewById(R.id.author_vip);
		authorIconView = (ImageView) findViewById(R.id.author_icon);
		dateText = (TextView) findViewById(R.id.post_date);
		titleText = (TextView) findViewById(R.id.post_title);
		contentText = (PostText) findViewById(R.id.post_content);
		emptyCommentText = (TextView) findViewById(R.id.empty_comment);
		commentList = findViewById(R.id.comment_list);

		commentAdapter = new DiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setReplyInput(commentInput);
		((FullSizeGridView) commentList).setAdapter(commentAdapter);

		runOnMainThread(new CommentHintResetTask(this));
		runOnMainThreadDelayed(new MarketDetailFocusRunnable(this), 300);
		reloadDetail();
	}

	/** Asks for the post with its comments; MarketDetailCallback shows it. */
	void reloadDetail() {
		requestDetail(new MarketDetailCallback(this), "talk_postDetail$value$");
	}

	/** Shows the post's pictures one under another; a tap opens the pager at that picture. */
	public void showPostImages() {
		addImageColumn(post.imageUrls);
	}

	@Override
	View.OnClickListener imageClickListener(List urls, int position) {
		return new ImagePreviewListener(this, urls, position);
	}

	/** Back closes an open picture pager first; otherwise it returns the result as the title bar's back does. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isPreviewShowing) {
			imagePopup.dismiss();
			isPreviewShowing = false;
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && post != null) {
			new ReturnResultListener(this).onClick(null);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The board reads the result's extras, so a post not loaded yet answers with an empty intent.
			setResult(RESULT_CANCELED, new Intent());
		}
		return super.onKeyUp(keyCode, event);
	}
}
