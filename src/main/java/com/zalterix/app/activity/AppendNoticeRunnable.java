/*
 * Pushes the notice list that NoticeAppendCallback has already extended into the adapter, redraws
 * the list and ends its pull-to-refresh state.
 */
package com.zalterix.app.activity;

class AppendNoticeRunnable
implements Runnable {
    final NoticeAppendCallback callback;

    AppendNoticeRunnable(NoticeAppendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.adapter.setData(this.callback.activity.notices);
        this.callback.activity.adapter.notifyDataSetChanged();
        this.callback.activity.listView.onRefreshComplete();
    }
}
