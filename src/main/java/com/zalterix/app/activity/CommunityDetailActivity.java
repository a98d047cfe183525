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
 * A post of the community tab: author, date, title, text, pictures and comments, with the comment
 * box that also answers a comment. Back broadcasts the post's comment count to the tab.
 */
public class CommunityDetailActivity extends ShareResultActivity {

	Context context;
	int postId;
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
	EditText commentInput;
	CommunityDetailDiscussAdapter commentAdapter;

	/** Pictures are laid out in rows of the container, each row as wide as screenWidth. */
	LinearLayout imageContainer;
	LinearLayout currentRow;
	int rowWidth;
	int screenWidth;

	SharePopupWindow sharePopup;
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
		setContentView(R.layout.yxt_post_detail_activity);
		context = this;
		postId = getIntent().getIntExtra("id", 0);
		postType = getIntent().getStringExtra("type");
		replyTarget = getIntent().getStringExtra("disscuss");
		setTitleText(getString(R.string.yxt_post_detail));
		setBackClickListener(new CommunityDetailBackListener(this));
		setMenuVisible(true);
		setMenuText(getString(R.string.yxt_post_share));
		setMenuClickListener(new CommunityShareListener(this));

		titleText = (TextView) findViewById(R.id.author_name);
		vipTag = (ImageView) findViewById(R.id.author_vip);
		avatarView = (ImageView) findViewById(R.id.author_icon);
		dateText = (TextView) findViewById(R.id.post_date);
		contentView = (TextView) findViewById(R.id.post_title);
		richText = (PostText) findViewById(R.id.post_content);
		imageContainer = (LinearLayout) findViewById(R.id.image_container);
		screenWidth = getResources().getDisplayMetrics().widthPixels - imageContainer.getPaddingLeft()
				- imageContainer.getPaddingRight();
		emptyCommentLayout = findViewById(R.id.empty_comment);
		commentLayout = findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		commentInput.setOnClickListener(new CommentHintClickListener(this));
		findViewById(R.id.comment_submit).setOnClickListener(new CommentSubmitListener(this));

		commentAdapter = new CommunityDetailDiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setInputView(commentInput);
		((FullSizeGridView) commentLayout).setAdapter(commentAdapter);

		runOnMainThread(new CommentHintTask(this));
		runOnMainThreadDelayed(new CommentInputFocusTask(this), 300);
		reloadDetail();
	}

	/** Asks for the post with its comments; CommunityDetailCallback shows it. */
	void reloadDetail() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", postId);
			json.put("location", "talk_postDetail$value$");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new CommunityDetailCallback(this).post3("getPostDetail", json);
	}

	/** Loads the post's pictures as squares, three to a row; a tap opens the pager. */
	void addImages() {
		imageContainer.removeAllViews();
		currentRow = null;
		rowWidth = 0;
		int size = screenWidth / 3 - 10;
		for (int i = 0; i < detail.imageUrls.size(); i++) {
			String url = (String) detail.imageUrls.get(i);
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			imageView.setTag(url);
			imageView.setOnClickListener(new CommentImageClickListener(this, detail.imageUrls, i));
			ImageLoader.getInstance().loadImage(url, new CommunityImageLoadListener(this, imageView));
		}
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
