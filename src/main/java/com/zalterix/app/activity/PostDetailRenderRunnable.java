/*
 * Renders a post detail response on the main thread. The JSON is parsed into a PostItem stored as
 * the activity's current post, which later click listeners read for sharing, commenting and the
 * result intent. The author, title, body, date and avatar views are filled from it, onPostLoaded
 * is called, and either the comment list or its empty view is shown.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.lib.utils.JSONObjectProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalterix.app.model.PostItem;
import com.zalterix.app.utils.AppHelper;

class PostDetailRenderRunnable implements Runnable {
    final PostDetailCallback owner;
    private final JSONObjectProxy proxy;

    public void run() {
        owner.activity.post = new PostItem(proxy);
        // The id comes from the activity's postId rather than from the response, so the post
        // carries that id whatever the response holds.
        owner.activity.post.id = owner.activity.postId;
        if (owner.activity.post != null) {
            owner.activity.nickNameText.setText(owner.activity.post.authorNickName);
            // memberFlag 1 shows the member icon.
            if (owner.activity.post.memberFlag == 1) {
                owner.activity.memberIcon.setVisibility(View.VISIBLE);
            } else {
                owner.activity.memberIcon.setVisibility(View.GONE);
            }
            owner.activity.titleText.setText(owner.activity.post.title);
            owner.activity.contentText.setDescription(owner.activity.post.content, TextView.BufferType.NORMAL);
            // The avatar loads asynchronously. On completion its bitmap is replaced by a
            // rounded-corner copy with radius 50, and the other callbacks do nothing.
            ImageLoader.getInstance().displayImage(owner.activity.post.authorIcon, owner.activity.avatarImage, null, new ImageLoadingListener() {

                public void onLoadingCancelled(String imageUri, View view) {
                }

                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    ((ImageView) view).setImageBitmap(AppHelper.getRoundedCornerBitmap(loadedImage, 50.0F));
                }

                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                public void onLoadingStarted(String imageUri, View view) {
                }
            });
            owner.activity.dateText.setText(owner.activity.post.dateTime);
            owner.activity.onPostLoaded();
            // An empty comments list hides the list view and shows the no-comment view; otherwise
            // the adapter is rebound to the post's comments.
            if (!owner.activity.post.comments.isEmpty()) {
                owner.activity.noCommentView.setVisibility(View.GONE);
                owner.activity.commentListView.setVisibility(View.VISIBLE);
                owner.activity.post.commentCount = owner.activity.post.commentCount;
                owner.activity.commentAdapter.setData(owner.activity.post.comments);
                owner.activity.commentAdapter.notifyDataSetChanged();
            } else {
                owner.activity.noCommentView.setVisibility(View.VISIBLE);
                owner.activity.commentListView.setVisibility(View.GONE);
            }
        }
    }

    PostDetailRenderRunnable(final PostDetailCallback callback, final JSONObjectProxy json) {
        owner = callback;
        proxy = json;
    }
}
