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
 * A post of the job board with its pictures and comments. Leaving returns the post id and its
 * comment count to the board.
 */
public class JobDetailActivity extends ShareResultActivity {

	Context context;
	int postId;
	String postType;
	PostItem postItem;
	/** Set from the "disscuss" extra: the screen opens with the comment box focused. */
	String replyTo;

	TextView authorNameView;
	ImageView memberIcon;
	TextView titleView;
	PostText contentView;
	ImageView avatarView;
	TextView dateView;
	LinearLayout imageContainer;
	View noCommentView;
	View commentListView;
	EditText commentInput;
	DiscussAdapter commentAdapter;

	SharePopupWindow sharePopup;
	String screenshot;

	ViewGroup previewLayout;
	ViewPager previewPager;
	PopupWindow previewWindow;
	boolean isPreviewShowing = false;
	float touchDownX;
	float touchDownY;
	boolean isTap = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_post_detail_activity);
		context = this;
		postId = getIntent().getIntExtra("id", 0);
		postType = getIntent().getStringExtra("type");
		replyTo = getIntent().getStringExtra("disscuss");
		setTitleText(getString(R.string.yxt_post_detail));
		setBackClickListener(new JobResultClickListener(this));
		setMenuVisible(true);
		setMenuText(getString(R.string.yxt_post_share));
		setMenuClickListener(new JobSharePopupListener(this));

		authorNameView = (TextView) findViewById(R.id.author_name);
		memberIcon = (ImageView) findViewById(R.id.author_vip);
		avatarView = (ImageView) findViewById(R.id.author_icon);
		dateView = (TextView) findViewById(R.id.post_date);
		titleView = (TextView) findViewById(R.id.post_title);
		contentView = (PostText) findViewById(R.id.post_content);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		noCommentView = findViewById(R.id.empty_comment);
		commentListView = findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setOnClickListener(new JobReplyClickListener(this));
		findViewById(R.id.comment_submit).setOnClickListener(new JobCommentSubmitListener(this));

		commentAdapter = new DiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setReplyInput(commentInput);
		((FullSizeGridView) commentListView).setAdapter(commentAdapter);

		runOnMainThread(new JobCommentHintTask(this));
		runOnMainThreadDelayed(new JobCommentFocusTask(this), 300);
		refreshComments();
	}

	/** Asks for the post with its comments; JobDetailCallback shows it. */
	void refreshComments() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", postId);
			json.put("location", "job_postDetail$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new JobDetailCallback(this).post3("getPostDetail", json);
	}

	/** Shows the post's pictures one under another; a tap opens the pager at that picture. */
	void loadImages() {
		imageContainer.removeAllViews();
		for (int i = 0; i < postItem.imageUrls.size(); i++) {
			String url = (String) postItem.imageUrls.get(i);
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setTag(url);
			imageView.setOnClickListener(new PhotoPreviewClickListener(this, postItem.imageUrls, i));
			imageContainer.addView(imageView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 2 / 3));
			ImageLoader.getInstance().displayImage(url, imageView);
		}
	}

	/** Back closes an open picture pager first; otherwise it returns the result as the title bar's back does. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && isPreviewShowing) {
			previewWindow.dismiss();
			isPreviewShowing = false;
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && postItem != null) {
			new JobResultClickListener(this).onClick(null);
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The board reads the result's extras, so a post not loaded yet answers with an empty intent.
			setResult(RESULT_CANCELED, new Intent());
		}
		return super.onKeyUp(keyCode, event);
	}
}
