package com.zalterix.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads MineActivity's user info on any broadcast it receives; the intent's action and extras
 * are not read.
 */
class RefreshBroadcastReceiver extends BroadcastReceiver {

	final MineActivity activity;

	RefreshBroadcastReceiver(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshUserInfo();
	}

}
