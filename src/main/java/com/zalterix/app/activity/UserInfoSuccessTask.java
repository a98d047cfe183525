/*
 * Runs on the main thread after UserInfoCallback succeeds: reloads MineActivity's user info, then
 * stores an empty updateuserinfo preference.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.PrefUtil;

class UserInfoSuccessTask implements Runnable {

	final UserInfoCallback parent;

	UserInfoSuccessTask(UserInfoCallback callback) {
		parent = callback;
	}

	@Override
	public void run() {
		parent.activity.refreshUserInfo();
		PrefUtil.putPreference("updateuserinfo", "");

	}

}
