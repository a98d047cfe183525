/*
 * Refreshes MineActivity's user info, then stores an empty updateuserinfo preference, as
 * UserInfoRefreshTask does.
 */
package com.zalterix.app.activity;

import com.zalterix.app.utils.PrefUtil;

class MineRefreshTask implements Runnable {
	final MineActivity activity;

	MineRefreshTask(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshUserInfo();
		PrefUtil.putPreference("updateuserinfo", "");
	}
}
