/*
 * Main-thread step that turns a post detail JSON into a PostItem, stores it on the
 * JobDetailActivity, and fills the author, badge, title, body, avatar, date, images and comment
 * list from it. It runs after JobDetailCallback. The share and result listeners later read the
 * postItem it leaves behind, so they depend on this having run first.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.ImageUtil;
import com.android.app.lib.utils.JSONObjectProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalterix.app.model.PostItem;

class JobDetailUpdater implements Runnable
{
	final JobDetailCallback callback;
	private final JSONObjectProxy json ;
	
	JobDetailUpdater(JobDetailCallback attachTo, JSONObjectProxy json)
	{
		callback = attachTo;
		this.json = json;
	}

	public void run() {
		callback.activity.postItem = new PostItem(json);
		// The id comes from the activity's postId rather than from the JSON, so the stored item
		// always carries the id the screen was opened with.
		callback.activity.postItem.id = callback.activity.postId;
		if (null != callback.activity.postItem) {
			callback.activity.authorNameView.setText(callback.activity.postItem.authorNickName);
			// A memberFlag of 1 shows the member badge. Any other value hides the badge with GONE,
			// so it takes no space in the layout.
			if (callback.activity.postItem.memberFlag == 1) {
				callback.activity.memberIcon.setVisibility(View.VISIBLE);
			} else {
				callback.activity.memberIcon.setVisibility(View.GONE);
			}
			callback.activity.titleView.setText(callback.activity.postItem.title);
			callback.activity.contentView.setDescription(callback.activity.postItem.content, TextView.BufferType.NORMAL);
			// 获取图片并显示。
			ImageLoader.getInstance().displayImage(callback.activity.postItem.authorIcon, callback.activity.avatarView, null, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					callback.activity.avatarView.setImageBitmap(ImageUtil.toRoundBitmap(loadedImage, 40, 40));
				}
			});
			callback.activity.dateView.setText(callback.activity.postItem.dateTime);
			
			
			callback.activity.loadImages();
			
			// With at least one comment, the list is shown and given the item's comments. With
			// none, the empty placeholder is shown and the adapter keeps whatever data it already
			// had.
			if (!callback.activity.postItem.comments.isEmpty()) {
				callback.activity.noCommentView.setVisibility(View.GONE);
				callback.activity.commentListView.setVisibility(View.VISIBLE);
				callback.activity.postItem.commentCount = callback.activity.postItem.commentCount;
				callback.activity.commentAdapter.setData(callback.activity.postItem.comments);
				callback.activity.commentAdapter.notifyDataSetChanged();
			} else {
				callback.activity.noCommentView.setVisibility(View.VISIBLE);
				callback.activity.commentListView.setVisibility(View.GONE);
			}

		}

	}

}
