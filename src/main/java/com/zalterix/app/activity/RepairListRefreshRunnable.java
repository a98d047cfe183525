package com.zalterix.app.activity;

import android.view.View;

class RepairListRefreshRunnable implements Runnable {
    final RepairListCallback parent;

    RepairListRefreshRunnable(RepairListCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        if (parent.activity.repairList.size() > 0) {
            // Lets the list's empty row show its text, as the other list reloads do, before the
            // items are swapped in.
            parent.activity.adapter.setShowFooter(true);
            parent.activity.adapter.setData(parent.activity.repairList);
            parent.activity.adapter.notifyDataSetChanged();
            parent.activity.listView.setVisibility(View.VISIBLE);
            parent.activity.emptyLayout.setVisibility(View.GONE);
            return;
        }
        // An empty list hides the list view and shows emptyLayout instead.
        parent.activity.listView.setVisibility(View.GONE);
        parent.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
