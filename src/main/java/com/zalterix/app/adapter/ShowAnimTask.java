package com.zalterix.app.adapter;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Sends message 1 on the main thread, which makes the handler start the dismiss animation.
 */
class ShowAnimTask extends TimerTask {
	final PraiseAnimRunnable runnable;
	private final Handler handler;

	ShowAnimTask(PraiseAnimRunnable runnable, Handler handler) {
		super();
		this.runnable = runnable;
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(1);
	}
}
