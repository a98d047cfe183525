/*
 * Drives the pull-to-refresh gestures of the notice list. When the user is logged in, pull-down
 * reloads page 0 and pull-up requests page 1. When the user is logged out, the adapter is emptied,
 * the list is redrawn and the login page opens. Each branch passes a Runnable to runOnMainThread
 * that ends the refresh state.
 */
package com.zalterix.app.activity;

import com.android.app.lib.login.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zalterix.app.utils.DelayedAsyncTask;

class NoticeRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final NotificationActivity activity;
 
    NoticeRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (!NetworkUtils.isLoggedIn()) {
            // Clearing comes before the redraw and the jump to login, so a logged-out user sees no
            // old notices behind the login page.
            NoticeRefreshListener.this.activity.adapter.clearData();
            NotificationActivity.runOnMainThread(new RefreshNoticeAdapterRunnable(this));
            NoticeRefreshListener.this.activity.goToLogin();
        } else {
            NoticeRefreshListener.this.activity.loadNoticePage(0);
            NotificationActivity.runOnMainThread(new CompleteRefreshRunnable(this));
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!NetworkUtils.isLoggedIn()) {
            NoticeRefreshListener.this.activity.adapter.clearData();
            NotificationActivity.runOnMainThread(new NotifyNoticeChangedRunnable(this));
            NoticeRefreshListener.this.activity.goToLogin();
        } else {
            NoticeRefreshListener.this.activity.loadNoticePage(1);
            new DelayedAsyncTask().execute(new Void[0]);
            NotificationActivity.runOnMainThread(new CompleteNoticeRefreshRunnable(this));
        }
    }
}
