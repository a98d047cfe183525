/*
 * Runs on the main thread after a load-more response, rebinding the adapter to the grown post list
 * and redrawing it.
 */
package com.zalterix.app.activity;

class PostAdapterRefreshRunnable implements Runnable {
    final MyPostMoreCallback owner;

    public void run() {
        owner.activity.adapter.setData(owner.activity.postList);
        owner.activity.adapter.notifyDataSetChanged();
    }

    PostAdapterRefreshRunnable(final MyPostMoreCallback callback) {
        owner = callback;
    }
}
