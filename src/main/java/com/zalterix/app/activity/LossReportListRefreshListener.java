/*
 * Pairs each refresh gesture with a queued LossReportListRefreshCompleter that clears the list's
 * refresh indicator.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh on the lost-card list reloads it through requestLossList.
 */
class LossReportListRefreshListener implements PullToRefreshBase.OnRefreshListener
{
    final LossReportListActivity activity;

    LossReportListRefreshListener(LossReportListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView)
    {
        activity.requestLossList();
        // The completer is queued as soon as requestLossList returns, not from
        // LossReportListLoadCallback, so ending the indicator does not wait on that callback.
        LossReportListActivity.runOnMainThread(new LossReportListRefreshCompleter(this));
    }
}
