package com.zalterix.app.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.adapter.CommunityDetailDiscussAdapter;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.view.FullSizeGridView;
import com.zalterix.app.view.PostText;

import java.util.List;

/**
 * One of my posts with its pictures and comments, where I can comment and answer comments.
 * Leaving returns the post id and its comment count to my post list.
 */
public class MyPostDetailActivity extends ShareResultActivity {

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
	CommunityDetailDiscussAdapter commentAdapter;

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
		setUpDetail(new ConfirmResultClickListener(this), new SharePostClickListener(this),
				new CommentFieldClickListener(this), new CommentSubmitClickListener(this));
		postType = getIntent().getStringExtra("type");
		commentAction = getIntent().getStringExtra("disscuss");

		nickNameText = (TextView) findViewById(R.id.author_name);
		memberIcon = (ImageView) findViewById(R.id.author_vip);
		avatarImage = (ImageView) findViewById(R.id.author_icon);
		dateText = (TextView) findViewById(R.id.post_date);
		titleText = (TextView) findViewById(R.id.post_title);
		contentText = (PostText) findViewById(R.id.post_content);
		noCommentView = findViewById(R.id.empty_comment);
		commentListView = findViewById(R.id.comment_list);

		commentAdapter = new CommunityDetailDiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setInputView(commentInput);
		((FullSizeGridView) commentListView).setAdapter(commentAdapter);

		runOnMainThread(new CommentHintRunnable(this));
		runOnMainThreadDelayed(new CommentFocusRunnable(this), 300);
		reloadPost();
	}

	/** Asks for the post with its comments; PostDetailCallback shows it. */
	void reloadPost() {
		requestDetail(new PostDetailCallback(this), "myPost_postDetail$value$");
	}

	/** Loads the post's pictures as squares, three to a row; a tap opens the pager. */
	void onPostLoaded() {
		addImageRows(post.imageUrls);
	}

	@Override
	View.OnClickListener imageClickListener(List urls, int position) {
		return new ImageClickListener(this, urls, position);
	}

	@Override
	SimpleImageLoadingListener imageLoadListener(ImageView imageView) {
		return new MyPostImageLoadListener(this, imageView);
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
