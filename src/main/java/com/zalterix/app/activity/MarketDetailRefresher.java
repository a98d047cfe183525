/*
 * Fills MarketDetailActivity's post views from a detail response on the main thread. It builds a
 * PostItem, replaces its id with the activity's postId, then sets author name, member badge,
 * title, content, avatar and date, shows the post images, and switches between the comment list
 * and the empty-comment text.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.JSONObjectProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.model.PostItem;

class MarketDetailRefresher implements Runnable {

	private final JSONObjectProxy proxy;
	final MarketDetailCallback activity;

	MarketDetailRefresher(MarketDetailCallback activity, JSONObjectProxy proxy) {
		this.activity = activity;
		this.proxy = proxy;
	}

	@Override
	public void run() {
		activity.activity.post = new PostItem(proxy);
		// The id comes from postId, not the response, so later comment submissions and the result
		// sent by ReturnResultListener use the id the page was opened with.
		activity.activity.post.id = activity.activity.postId;
		if (activity.activity.post != null) {
			activity.activity.authorNameText.setText(activity.activity.post.authorNickName);
			// memberFlag 1 shows the member badge; any other value hides it with GONE so it takes
			// no space.
			if (1 == activity.activity.post.memberFlag) {
				activity.activity.memberIcon.setVisibility(View.VISIBLE);
			} else {
				activity.activity.memberIcon.setVisibility(View.GONE);
			}
			activity.activity.titleText.setText(activity.activity.post.title);
			activity.activity.contentText.setDescription(activity.activity.post.content, TextView.BufferType.NORMAL);
			// If the avatar URL fails to load, the listener puts the default face drawable in its
			// place.
			ImageLoader.getInstance().displayImage(activity.activity.post.authorIcon, activity.activity.authorIconView,
					null, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							super.onLoadingFailed(imageUri, view, failReason);
							activity.activity.authorIconView.setImageResource(R.drawable.set_icon_peopleface_wh);
						}

					});
			activity.activity.dateText.setText(activity.activity.post.dateTime);
			activity.activity.showPostImages();
			if (!activity.activity.post.comments.isEmpty()) {
				// 当评论不为空隐藏 显示评论列表隐藏文字
				activity.activity.emptyCommentText.setVisibility(View.GONE);
				activity.activity.commentList.setVisibility(View.VISIBLE);
				activity.activity.post.commentCount = activity.activity.post.commentCount;
				// The adapter gets the parsed comments and is told to redraw; the empty branch
				// leaves the adapter's old data untouched but hidden.
				activity.activity.commentAdapter.setData(activity.activity.post.comments);
				activity.activity.commentAdapter.notifyDataSetChanged();
			} else {
				// 当评论为空显示显示文字隐藏评论列表
				activity.activity.emptyCommentText.setVisibility(View.VISIBLE);
				activity.activity.commentList.setVisibility(View.GONE);
			}
		}
	}

}
