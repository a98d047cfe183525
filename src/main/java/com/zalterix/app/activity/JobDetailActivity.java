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

import java.util.List;

/**
 * A post of the job board with its pictures and comments. Leaving returns the post id and its
 * comment count to the board.
 */
public class JobDetailActivity extends ShareResultActivity {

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
	View noCommentView;
	View commentListView;
	DiscussAdapter commentAdapter;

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
		setUpDetail(new JobResultClickListener(this), new JobSharePopupListener(this),
				new JobReplyClickListener(this), new JobCommentSubmitListener(this));
		postType = getIntent().getStringExtra("type");
		replyTo = getIntent().getStringExtra("disscuss");

		authorNameView = (TextView) findViewById(R.id.author_name);
		memberIcon = (ImageView) findViewById(R.id.author_vip);
		avatarView = (ImageView) findViewById(R.id.author_icon);
		dateView = (TextView) findViewById(R.id.post_date);
		titleView = (TextView) findViewById(R.id.post_title);
		contentView = (PostText) findViewById(R.id.post_content);
		noCommentView = findViewById(R.id.empty_comment);
		commentListView = findViewById(R.id.comment_list);

		commentAdapter = new DiscussAdapter(this, R.layout.yxt_discuss_list_item);
		commentAdapter.setReplyInput(commentInput);
		((FullSizeGridView) commentListView).setAdapter(commentAdapter);

		runOnMainThread(new JobCommentHintTask(this));
		runOnMainThreadDelayed(new JobCommentFocusTask(this), 300);
		refreshComments();
	}

	/** Asks for the post with its comments; JobDetailCallback shows it. */
	void refreshComments() {
		requestDetail(new JobDetailCallback(this), "job_postDetail$value$");
	}

	/** Shows the post's pictures one under another; a tap opens the pager at that picture. */
	void loadImages() {
		addImageColumn(postItem.imageUrls);
	}

	@Override
	View.OnClickListener imageClickListener(List urls, int position) {
		return new PhotoPreviewClickListener(this, urls, position);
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
