/*
 * Starts LoginActivity for a result under request code 1 from MineActivity, with the extra
 * com.zalterix:loginResendFlag set to 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class LoginStartClickListener implements View.OnClickListener {

	final MineActivity activity;

	LoginStartClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("com.zalterix:loginResendFlag", 1);
		activity.startActivityForResult(intent, 1);
	}

}
