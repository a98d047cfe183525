package com.zalterix.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Button of the low-balance tip on the order payment screens: closes the tip and, for "yes", opens
 * the wallet top-up.
 */
class RechargeTipListener implements View.OnClickListener {
	private final Activity activity;
	private final Dialog dialog;
	private final boolean openRecharge;

	RechargeTipListener(Activity activity, Dialog dialog, boolean openRecharge) {
		this.activity = activity;
		this.dialog = dialog;
		this.openRecharge = openRecharge;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (openRecharge) {
			activity.startActivity(new Intent(activity, MyPurseRechargeActivity.class));
		}
	}
}
