/*
 * Fills the post detail screen from a detail response on the main thread. It replaces the
 * activity's detail with a PostItem parsed from the JSON and forces its id to the activity's
 * postId. It then sets the author name, member badge, title, rich body, avatar and date, adds the
 * post images, and shows either the comment list or the empty-comment layout.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.TextView;

import com.android.app.lib.utils.JSONObjectProxy;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.adapter.DiscussImageLoadingListener;
import com.zalterix.app.model.PostItem;

class CommunityDetailUpdateTask implements Runnable {
    
    final CommunityDetailCallback owner;

    private final JSONObjectProxy proxy;
    
    CommunityDetailUpdateTask(CommunityDetailCallback owner, JSONObjectProxy proxy) {
        this.owner = owner;
        this.proxy = proxy;
    }

    @Override
    public void run() {
        owner.activity.detail = new PostItem(proxy);
        // The screen's own postId overrides whatever id the response carried. Later comment
        // submits and the back broadcast therefore use the id the screen was opened with.
        owner.activity.detail.id = owner.activity.postId;

        if (owner.activity.detail != null) {
            // titleText shows the author's nickname, while contentView gets the post title.
            owner.activity.titleText.setText(owner.activity.detail.authorNickName);
            // Only memberFlag 1 shows the VIP tag; any other value hides it.
            if (owner.activity.detail.memberFlag == 1) {
                owner.activity.vipTag.setVisibility(View.VISIBLE);
            } else {
                owner.activity.vipTag.setVisibility(View.GONE);
            }
            owner.activity.contentView.setText(owner.activity.detail.title);
            owner.activity.richText.setDescription(owner.activity.detail.content, TextView.BufferType.NORMAL);
            // The avatar loads asynchronously, and the loading listener is handed this task.
            ImageLoader.getInstance().displayImage(owner.activity.detail.authorIcon, owner.activity.avatarView,
                    (DisplayImageOptions)null, new DiscussImageLoadingListener(this));
            owner.activity.dateText.setText(owner.activity.detail.dateTime);
            owner.activity.addImages();

            // comments must be non-null. An empty list switches to the empty-comment layout
            // instead of binding the adapter.
            if (!owner.activity.detail.comments.isEmpty()) {
                owner.activity.emptyCommentLayout.setVisibility(View.GONE);
                owner.activity.commentLayout.setVisibility(View.VISIBLE);
                owner.activity.detail.commentCount = owner.activity.detail.commentCount;
                // The adapter gets the new comment list and is told to redraw. With no comments it
                // keeps its old data, which is simply hidden.
                owner.activity.commentAdapter.setData(owner.activity.detail.comments);
                owner.activity.commentAdapter.notifyDataSetChanged();
            } else {
                owner.activity.emptyCommentLayout.setVisibility(View.VISIBLE);
                owner.activity.commentLayout.setVisibility(View.GONE);
            }
        }
    }
}
