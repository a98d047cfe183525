package com.zalterix.app.activity;

import android.content.Context;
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
import com.zalterix.app.adapter.CommunityDetailDiscussAdapter;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.FullSizeGridView;
import com.zalterix.app.view.PostText;
import com.zalterix.app.view.SharePopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One of my posts with its pictures and comments, where I can comment and answer comments.
 * Leaving returns the post id and its comment count to my post list.
 */
public class MyPostDetailActivity extends ShareResultActivity {

	Context context;
	int postId;
	String postType;
	PostItem post;
	/** Set from the "disscuss" extra: the screen opens with the comment box focused. */
	String commentAction;

	TextView nickNameText;
	ImageView memberIcon;
	TextView titleText;
	PostText contentText;
	ImageView avatarImage;
	TextView dateText;
	View noCommentView;
	View commentListView;
	EditText commentInput;
	CommunityDetailDiscussAdapter commentAdapter;

	/** Pictures are laid out in rows of the container, each row as wide as screenWidth. */
	LinearLayout imageContainer;
	LinearLayout currentRow;
	int rowWidth;
	int screenWidth;

	SharePopupWindow sharePopup;
	String screenshotPath;

	ViewGroup pagerLayout;
	ViewPager imagePager;
	PopupWindow imagePopup;
	boolean imagePreviewShowing = false;
	float touchDownX;
	float touchDownY;
	boolean isClick = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yxt_post_detail_activity);
		context = this;
		postId = getIntent().getIntExtra("id", 0);
		postType = getIntent().getStringExtra("type");
		commentAction = getIntent().getStringExtra("disscuss");
		setTitleText(getString(R.string.yxt_post_detail));
		setBackClickListener(new ConfirmResultClickListener(this));
		setMenuVisible(true);
		setMenuText(getString(R.string.yxt_post_share));
		setMenuClickListener(new SharePostClickListener(this));

		nickNameText = (TextView) findViewById(R.id.author_name);
		memberIcon = (ImageView) findViewById(R.id.author_vip);
		avatarImage = (ImageView) findViewById(R.id.author_icon);
		dateText = (TextView) findViewById(R.id.post_date);
		titleText = (TextView) findViewById(R.id.post_title);
		contentText = (PostText) findViewById(R.id.post_content);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		screenWidth = getResources().getDisplayMetrics().widthPixels - imageContainer.getPaddingLeft()
				- imageContainer.getPaddingRight();
		noCommentView = findViewById(R.id.empty_comment);
		commentListView = findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setOnClickListener(new CommentFieldClickListener(this));
		findViewById(R.id.comment_submit).setOnClickListener(new CommentSubmitClickListener(this));

		commentAdapter = new CommunityDetailDiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setInputView(commentInput);
		((FullSizeGridView) commentListView).setAdapter(commentAdapter);

		runOnMainThread(new CommentHintRunnable(this));
		runOnMainThreadDelayed(new CommentFocusRunnable(this), 300);
		reloadPost();
	}

	/** Asks for the post with its comments; PostDetailCallback shows it. */
	void reloadPost() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", postId);
			json.put("location", "myPost_postDetail$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new PostDetailCallback(this).post3("getPostDetail", json);
	}

	/** Loads the post's pictures as squares, three to a row; a tap opens the pager. */
	void onPostLoaded() {
		imageContainer.removeAllViews();
		currentRow = null;
		rowWidth = 0;
		int size = screenWidth / 3 - 10;
		for (int i = 0; i < post.imageUrls.size(); i++) {
			String url = (String) post.imageUrls.get(i);
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			imageView.setTag(url);
			imageView.setOnClickListener(new ImageClickListener(this, post.imageUrls, i));
			ImageLoader.getInstance().loadImage(url, new MyPostImageLoadListener(this, imageView));
		}
	}

	/** Back closes an open picture pager first; otherwise it returns the result as the title bar's back does. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && imagePreviewShowing) {
			imagePopup.dismiss();
			imagePreviewShowing = false;
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && post != null) {
			new ConfirmResultClickListener(this).onClick(null);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
