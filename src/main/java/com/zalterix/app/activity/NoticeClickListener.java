package com.zalterix.app.activity;

import android.view.View;

/**
 * A tap on FruitActivity's notice popup closes it.
 */
class NoticeClickListener implements View.OnClickListener {
	final FruitActivity activity;

	NoticeClickListener(FruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.noticePopup.dismiss();
	}
}
