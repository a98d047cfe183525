package com.zalterix.app.view;

import android.view.View;

class NoticeHideTask implements Runnable {
	final NoticeText view;

	NoticeHideTask(NoticeText v) {
		view = v;
	}

	@Override
	public void run() {
		view.setVisibility(View.GONE);
	}
}
