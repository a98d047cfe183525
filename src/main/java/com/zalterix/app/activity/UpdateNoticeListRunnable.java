package com.zalterix.app.activity;

class UpdateNoticeListRunnable
implements Runnable {
    final NoticeListCallback activity;

    UpdateNoticeListRunnable(NoticeListCallback callback) {
        this.activity = callback;
    }

    @Override
    public void run() {
        // Only the full reload path sets refresh to true, and the append path does not.
        this.activity.activity.adapter.setShowFooter(true);
        this.activity.activity.adapter.setData(this.activity.activity.notices);
        this.activity.activity.adapter.notifyDataSetChanged();
        this.activity.activity.listView.onRefreshComplete();
    }
}
