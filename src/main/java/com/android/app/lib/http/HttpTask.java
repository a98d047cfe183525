/*
 * Runs one request from the pool on its worker thread and hands the outcome to the setting's
 * listener by posting onEnd or onError to the main looper; each task posts at most one of the two,
 * and none when there is no listener.
 */
package com.android.app.lib.http;

import android.os.Handler;
import android.os.Looper;

/**
 * One request run on a pool thread; hands the answer or the error to the setting's listener on the
 * main thread, where the handlers' lists and views live.
 */
class HttpTask implements Runnable {


	private final HttpGroupaAsynPool pool;
	private final HttpSetting setting;

	HttpTask(HttpGroupaAsynPool pool, HttpSetting setting) {
		this.pool = pool;
		this.setting = setting;
	}

	@Override
	public void run() {
		RequestListener listener = setting.getListener();
		RequestResult result;
		try {
			result = pool.execute(setting);
		} catch (RequestException e) {
			// The failure is logged even without a listener, and the return keeps onEnd from also
			// being posted.
			HttpGroupaAsynPool.log(setting.getFunctionId() + " " + e.error);
			if (listener != null) {
				// A new Handler bound to the main looper is made for each delivery, so this works
				// from whichever thread runs the task.
				new Handler(Looper.getMainLooper()).post(new ErrorDelivery(listener, e.error));
			}
			return;
		}
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new EndDelivery(listener, result));
		}
	}
}

class EndDelivery implements Runnable {
	private final RequestListener listener;
	private final RequestResult result;

	EndDelivery(RequestListener listener, RequestResult result) {
		this.listener = listener;
		this.result = result;
	}

	@Override
	public void run() {
		listener.onEnd(result);
	}
}

class ErrorDelivery implements Runnable {
	private final RequestListener listener;
	private final RequestError error;

	ErrorDelivery(RequestListener listener, RequestError error) {
		this.listener = listener;
		this.error = error;
	}

	@Override
	public void run() {
		listener.onError(error);
	}
}
