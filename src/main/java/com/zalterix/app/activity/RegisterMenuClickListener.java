package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * The title bar menu (注册) opens the register screen.
 */
class RegisterMenuClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RegisterMenuClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, QuickRegisterActivity.class));
	}
}
