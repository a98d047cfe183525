package com.zalterix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.R;
import com.zalterix.app.adapter.DiscussAdapter;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.FullSizeGridView;
import com.zalterix.app.view.PostText;
import com.zalterix.app.view.SharePopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A post of the market board with its pictures and comments. Leaving returns the post id and its
 * comment count to the board.
 */
public class MarketDetailActivity extends ShareResultActivity {

	Context context;
	int postId;
	PostItem post;
	/** Set from the "disscuss" extra: the screen opens with the comment box focused. */
	String focusText;

	TextView authorNameText;
	ImageView memberIcon;
	TextView titleText;
	PostText contentText;
	ImageView authorIconView;
	TextView dateText;
	LinearLayout imageContainer;
	TextView emptyCommentText;
	View commentList;
	EditText commentInput;
	DiscussAdapter commentAdapter;

	SharePopupWindow sharePopup;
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
		setContentView(R.layout.yxt_post_detail_activity);
		context = this;
		postId = getIntent().getIntExtra("id", 0);
		// Opened through the "getPostsList1Detail" route, the post id comes in the route's parameters.
		if (postId == 0 && getIntent().getStringExtra("click_to_param") != null) {
			try {
				postId = new JSONObject(getIntent().getStringExtra("click_to_param")).optInt("id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		focusText = getIntent().getStringExtra("disscuss");
		setTitleText(getString(R.string.yxt_post_detail));
		setBackClickListener(new ReturnResultListener(this));
		setMenuVisible(true);
		setMenuText(getString(R.string.yxt_post_share));
		setMenuClickListener(new ShareClickListener(this));

		authorNameText = (TextView) findViewById(R.id.author_name);
		memberIcon = (ImageView) findViewById(R.id.author_vip);
		authorIconView = (ImageView) findViewById(R.id.author_icon);
		dateText = (TextView) findViewById(R.id.post_date);
		titleText = (TextView) findViewById(R.id.post_title);
		contentText = (PostText) findViewById(R.id.post_content);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		emptyCommentText = (TextView) findViewById(R.id.empty_comment);
		commentList = findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setOnClickListener(new CommentHintClickListener2(this));
		findViewById(R.id.comment_submit).setOnClickListener(new CommentSubmitListener2(this));

		commentAdapter = new DiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setReplyInput(commentInput);
		((FullSizeGridView) commentList).setAdapter(commentAdapter);

		runOnMainThread(new CommentHintResetTask(this));
		runOnMainThreadDelayed(new MarketDetailFocusRunnable(this), 300);
		reloadDetail();
	}

	/** Asks for the post with its comments; MarketDetailCallback shows it. */
	void reloadDetail() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", postId);
			json.put("location", "talk_postDetail$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new MarketDetailCallback(this).post3("getPostDetail", json);
	}

	/** Shows the post's pictures one under another; a tap opens the pager at that picture. */
	public void shouldRegisterActivity() {
		imageContainer.removeAllViews();
		for (int i = 0; i < post.imageUrls.size(); i++) {
			String url = (String) post.imageUrls.get(i);
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setTag(url);
			imageView.setOnClickListener(new ImagePreviewListener(this, post.imageUrls, i));
			imageContainer.addView(imageView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 2 / 3));
			ImageLoader.getInstance().displayImage(url, imageView);
		}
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
