/*
 * Refreshes MineActivity's user info, then clears the updateuserinfo preference by storing an
 * empty string.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.PrefUtil;

class UserInfoRefreshTask implements Runnable {

	final MineActivity activity;

	UserInfoRefreshTask(MineActivity mineActivity) {
		activity = mineActivity;
	}

	@Override
	public void run() {
		activity.refreshUserInfo();
		PrefUtil.putPreference("updateuserinfo", "");
	}
}
