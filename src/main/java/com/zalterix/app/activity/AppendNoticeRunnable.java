package com.zalterix.app.activity;

class AppendNoticeRunnable
implements Runnable {
    final NoticeAppendCallback activity;

    AppendNoticeRunnable(NoticeAppendCallback callback) {
        this.activity = callback;
    }

    @Override
    public void run() {
        // Rebinds the whole grown list and stops the pull-up indicator.
        this.activity.activity.adapter.setData(this.activity.activity.notices);
        this.activity.activity.adapter.notifyDataSetChanged();
        this.activity.activity.listView.onRefreshComplete();
    }
}
