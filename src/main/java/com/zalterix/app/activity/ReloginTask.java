/*
 * Posted by ModifyPhoneCallback after a successful number change; runs activity.logout on the main
 * thread.
 */
package com.zalterix.app.activity;

class ReloginTask implements Runnable {

	final ModifyPhoneCallback parent;

	ReloginTask(ModifyPhoneCallback callback) {
		parent = callback;
	}

	@Override
	public void run() {
		// 直接退出登录
		parent.activity.logout();
	}
}
