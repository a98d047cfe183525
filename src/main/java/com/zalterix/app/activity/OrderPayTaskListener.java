package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * Title-bar back of CanteenOrderPayActivity, the same as its back key: asks first while unpaid.
 */
class OrderPayTaskListener implements View.OnClickListener {
	final CanteenOrderPayActivity activity;

	OrderPayTaskListener(CanteenOrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.bottomLayout.getVisibility() == View.VISIBLE) {
			activity.showExitDialog();
		} else {
			activity.startActivity(new Intent(activity, CanteenActivity.class));
			activity.finish();
		}
	}
}
