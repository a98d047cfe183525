/*
 * Reloads bills for the current billType, with page argument 0 on pull-down and 1 on pull-up. It
 * then posts the matching refresh-complete runnable without waiting for PurseBillCallback.
 */
package com.zalterix.app.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PurseBillRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyPurseBillActivity activity;

    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // billType is read at pull time, so a pull after a tab switch uses the newly selected
        // type.
        activity.loadBills(activity.billType, 0);
        MyPurseBillActivity.runOnMainThread(new PurseBillPullDownRunnable(this));
    }

    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        activity.loadBills(activity.billType, 1);
        MyPurseBillActivity.runOnMainThread(new PurseBillPullUpRunnable(this));
    }

    PurseBillRefreshListener(final MyPurseBillActivity activity) {
        this.activity = activity;
    }
}
