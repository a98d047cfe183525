/*
 * Redraws the notice list after a logged-out pull-down emptied its adapter, then ends the
 * pull-to-refresh state.
 */
package com.zalterix.app.activity;

class RefreshNoticeAdapterRunnable implements Runnable {
    final NoticeRefreshListener parent;
    

    RefreshNoticeAdapterRunnable(NoticeRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.adapter.notifyDataSetChanged();
        this.parent.activity.listView.onRefreshComplete();
    }
}
