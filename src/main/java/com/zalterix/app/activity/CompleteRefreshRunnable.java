/*
 * Ends the notice list's pull-to-refresh state; NoticeRefreshListener queues it right after
 * starting a pull-down reload of page 0.
 */
package com.zalterix.app.activity;

class CompleteRefreshRunnable implements Runnable {
    final NoticeRefreshListener parent;

    CompleteRefreshRunnable(NoticeRefreshListener noticeRefreshListener) {
        this.parent = noticeRefreshListener;
    }

    @Override
    public void run() {
        this.parent.activity.listView.onRefreshComplete();
    }
}
