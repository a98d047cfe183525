package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Yes" on OrderPayActivty's leave-unpaid question: back to the shop, the order stays unpaid.
 */
class ExitConfirmListener implements View.OnClickListener {
	final OrderPayActivty activity;

	ExitConfirmListener(OrderPayActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitConfirmDialog.dismiss();
		activity.startActivity(new Intent(activity, FruitActivity.class));
		activity.finish();
	}
}
