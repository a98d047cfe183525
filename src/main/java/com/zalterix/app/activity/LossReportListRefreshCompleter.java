/*
 * Main-thread runnable that ends the pull-to-refresh indicator on the lost-card list.
 */
package com.zalterix.app.activity;

class LossReportListRefreshCompleter implements Runnable
{
    final LossReportListRefreshListener listener;

    LossReportListRefreshCompleter(LossReportListRefreshListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.activity.listView.onRefreshComplete();
    }
}
