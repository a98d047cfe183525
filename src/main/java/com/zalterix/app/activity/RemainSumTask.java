package com.zalterix.app.activity;

import android.view.View;

/**
 * Title-bar back of OrderFormPayActivity, the same as its back key: asks first while unpaid.
 */
class RemainSumTask implements View.OnClickListener {
	final OrderFormPayActivity activity;

	RemainSumTask(OrderFormPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.bottomLayout.getVisibility() == View.VISIBLE) {
			activity.showExitDialog();
		} else {
			activity.finish();
		}
	}
}
