/*
 * Main-thread step after LossReportListLoadCallback: shows lossList in the adapter when it has
 * rows, and otherwise swaps the list view for emptyLayout.
 */
package com.zalterix.app.activity;

import android.view.View;

class LossReportListUpdater implements Runnable
{
    final LossReportListLoadCallback callback;

    LossReportListUpdater(LossReportListLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        if (callback.activity.lossList.size() > 0)
        {
            callback.activity.adapter.setShowFooter(true);
            // notifyDataSetChanged follows setData so the rows redraw from the freshly loaded
            // list.
            callback.activity.adapter.setData(callback.activity.lossList);
            callback.activity.adapter.notifyDataSetChanged();
            callback.activity.listView.setVisibility(View.VISIBLE);
            callback.activity.emptyLayout.setVisibility(View.GONE);
        }
        else
        {
            // The empty branch leaves the adapter's data as it was and only changes visibility.
            callback.activity.listView.setVisibility(View.GONE);
            callback.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
