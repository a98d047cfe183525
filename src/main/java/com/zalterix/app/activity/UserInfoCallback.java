package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

/**
 * On a successful login-library call, posts UserInfoSuccessTask to refresh MineActivity on the
 * main thread; failures do nothing.
 */
class UserInfoCallback implements LoginCallback {

	final MineActivity activity;

	UserInfoCallback(MineActivity mineActivity) {
		activity = mineActivity;
	}

	@Override
	public void onSuccess(String data) {
		MineActivity.runOnMainThread(new UserInfoSuccessTask(this));
	}

	@Override
	public void onFailure(int code, String msg) {

	}
}
