/*
 * On behalf of NoticeListCallback, rebinds the freshly reloaded notices to the adapter with its
 * footer shown, redraws the list and ends the pull-to-refresh state.
 */
package com.zalterix.app.activity;

class UpdateNoticeListRunnable
implements Runnable {
    final NoticeListCallback callback;

    UpdateNoticeListRunnable(NoticeListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.adapter.setShowFooter(true);
        this.callback.activity.adapter.setData(this.callback.activity.notices);
        this.callback.activity.adapter.notifyDataSetChanged();
        this.callback.activity.listView.onRefreshComplete();
    }
}
