/*
 * Runnable that PraiseAnimRunnable posts with a delay after an unlike. It sends message 1, the
 * same message ShowAnimTask sends after a like, and on it PraiseHandler starts the dismiss
 * animation.
 */
package com.zalterix.app.adapter;

import android.os.Handler;

import java.util.TimerTask;

class HideAnimTask extends TimerTask {
	final PraiseAnimRunnable runnable;
	private final Handler handler;

	HideAnimTask(PraiseAnimRunnable runnable, Handler handler) {
		super();
		this.runnable = runnable;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(1);
	}
}
