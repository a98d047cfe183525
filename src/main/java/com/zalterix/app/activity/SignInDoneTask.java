package com.zalterix.app.activity;

/**
 * Shows the sign-in as done, on the main thread.
 */
class SignInDoneTask implements Runnable {
	final SignActivity activity;

	SignInDoneTask(SignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.signInFlag = "1";
		activity.signButtonBg.setSelected(true);
		activity.signButton.setClickable(false);
		activity.showShortToast("签到成功");
	}
}
