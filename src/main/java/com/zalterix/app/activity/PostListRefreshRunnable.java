/*
 * Shows the first-page post list on the main thread, or the empty layout when no posts came back.
 */
package com.zalterix.app.activity;

import android.view.View;

class PostListRefreshRunnable implements Runnable {
    final MyPostLoadCallback owner;

    public void run() {
        if (owner.activity.postList.size() > 0) {
            // The footer and the adapter are touched only when at least one post exists; with 0
            // posts only the visibility of the two views changes.
            owner.activity.adapter.setShowFooter(true);
            owner.activity.adapter.setData(owner.activity.postList);
            owner.activity.adapter.notifyDataSetChanged();

            owner.activity.listView.setVisibility(View.VISIBLE);
            owner.activity.emptyLayout.setVisibility(View.GONE);
        } else {
            owner.activity.listView.setVisibility(View.GONE);
            owner.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    PostListRefreshRunnable(final MyPostLoadCallback callback) {
        owner = callback;
    }
}
