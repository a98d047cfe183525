/*
 * Ends the notice list's pull-to-refresh state; NoticeRefreshListener queues it right after
 * starting a pull-up load.
 */
package com.zalterix.app.activity;

class CompleteNoticeRefreshRunnable implements Runnable {
    final NoticeRefreshListener parent;

    CompleteNoticeRefreshRunnable(NoticeRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.listView.onRefreshComplete();
    }
}
