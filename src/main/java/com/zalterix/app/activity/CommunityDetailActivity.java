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
 * A post of the community tab: author, date, title, text, pictures and comments, with the comment
 * box that also answers a comment. Back broadcasts the post's comment count to the tab.
 */
public class CommunityDetailActivity extends ShareResultActivity {

	String postType;
	PostItem detail;
	/** Set from the "disscuss" extra: the screen opens with the comment box focused. */
	String replyTarget;

	TextView titleText;
	ImageView vipTag;
	TextView contentView;
	PostText richText;
	ImageView avatarView;
	TextView dateText;
	View emptyCommentLayout;
	View commentLayout;
	CommunityDetailDiscussAdapter commentAdapter;

	String shareImagePath;

	ViewGroup pagerLayout;
	ViewPager imagePager;
	PopupWindow imagePopup;
	boolean imageShowing = false;
	float touchDownX;
	float touchDownY;
	boolean touching = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpDetail(new CommunityDetailBackListener(this), new CommunityShareListener(this),
				new CommentHintClickListener(this), new CommentSubmitListener(this));
		postType = getIntent().getStringExtra("type");
		replyTarget = getIntent().getStringExtra("disscuss");

		titleText = (TextView) findViewById(R.id.author_name);
		vipTag = (ImageView) findViewById(R.id.author_vip);
		avatarView = (ImageView) findViewById(R.id.author_icon);
		dateText = (TextView) findViewById(R.id.post_date);
		contentView = (TextView) findViewById(R.id.post_title);
		richText = (PostText) findViewById(R.id.post_content);
		emptyCommentLayout = findViewById(R.id.empty_comment);
		commentLayout = findViewById(R.id.comment_list);

		commentAdapter = new CommunityDetailDiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setInputView(commentInput);
		((FullSizeGridView) commentLayout).setAdapter(commentAdapter);

		runOnMainThread(new CommentHintTask(this));
		runOnMainThreadDelayed(new CommentInputFocusTask(this), 300);
		reloadDetail();
	}

	/** Asks for the post with its comments; CommunityDetailCallback shows it. */
	void reloadDetail() {
		requestDetail(new CommunityDetailCallback(this), "talk_postDetail$value$");
	}

	/** Loads the post's pictures as squares, three to a row; a tap opens the pager. */
	void addImages() {
		addImageRows(detail.imageUrls);
	}

	@Override
	View.OnClickListener imageClickListener(List urls, int position) {
		return new CommentImageClickListener(this, urls, position);
	}

	@Override
	SimpleImageLoadingListener imageLoadListener(ImageView imageView) {
		return new CommunityImageLoadListener(this, imageView);
	}

	/** Back closes an open picture pager first; otherwise it leaves as the title bar's back does. */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && imageShowing) {
			imagePopup.dismiss();
			imageShowing = false;
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && detail != null) {
			new CommunityDetailBackListener(this).onClick(null);
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
