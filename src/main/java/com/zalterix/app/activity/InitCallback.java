package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * Title-bar back of OrderPayActivty, the same as its back key: asks first while unpaid.
 */
class InitCallback implements View.OnClickListener {
	final OrderPayActivty activity;

	InitCallback(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.bottomLayout.getVisibility() == View.VISIBLE) {
			activity.showExitConfirmDialog();
		} else {
			activity.startActivity(new Intent(activity, FruitActivity.class));
			activity.finish();
		}
	}
}
