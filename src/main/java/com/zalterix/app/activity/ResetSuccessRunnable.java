/*
 * Shows a submit-success toast on the activity reached through owner.listener2 and then finishes
 * that activity.
 */
package com.zalterix.app.activity;

class ResetSuccessRunnable implements Runnable {
	final FeedbackSubmitResponse owner;

	ResetSuccessRunnable(FeedbackSubmitResponse owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.listener2.activity.showToastOnUi("提交成功");
		owner.listener2.activity.finish();
	}
}
