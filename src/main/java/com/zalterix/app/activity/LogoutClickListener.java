/*
 * Builds and shows the logout prompt once the settings row's ripple finishes, and wires its two
 * buttons to listeners that reach back through this object.
 */
package com.zalterix.app.activity;

import com.zalterix.app.R;
import com.zalterix.app.view.NormalDialog;
import com.zalterix.app.view.RippleListener;
import com.zalterix.app.view.RippleView;

class LogoutClickListener implements RippleListener {
	final SettingActivity activity;

	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRippleFinished(RippleView rippleView) {
		// A new dialog is built on every tap and stored in dialogDismiss, which the cancel button
		// dismisses.
		activity.dialogDismiss = new NormalDialog(activity);
		// The dialog is shown before its message and buttons are set, so they are applied to a
		// dialog that is already on screen.
		activity.dialogDismiss.show();

		activity.dialogDismiss.setMessage(activity.getResources().getString(R.string.yxt_logout_info));
		activity.dialogDismiss.setLeftButton(activity.getString(R.string.no), new LogoutCancelClickListener(this));

		activity.dialogDismiss.setRightButton(activity.getString(R.string.yes), new LogoutConfirmClickListener(this));
	}
}
