/*
 * Maps pull-down to loadPosts(0) and pull-up to loadPosts(1) on the post list.
 */
package com.zalterix.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyPostRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MyPostActivity activity;

    MyPostRefreshListener(final MyPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {

        activity.loadPosts(0);
        // The refresh-complete call is posted as soon as loadPosts returns, not from the response
        // callback, so it does not wait for the response handler.
        MyPostActivity.runOnMainThread(new PullDownCompleteRunnable(this));
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {

        activity.loadPosts(1);
        MyPostActivity.runOnMainThread(new PullUpCompleteRunnable(this));
    }
}
