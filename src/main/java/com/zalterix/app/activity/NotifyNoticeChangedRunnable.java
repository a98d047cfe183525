/*
 * Redraws the notice list after a logged-out pull-up emptied its adapter, then ends the
 * pull-to-refresh state.
 */
package com.zalterix.app.activity;

class NotifyNoticeChangedRunnable implements Runnable {
    final NoticeRefreshListener parent;

    NotifyNoticeChangedRunnable(NoticeRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.adapter.notifyDataSetChanged();
        this.parent.activity.listView.onRefreshComplete();
    }
}
