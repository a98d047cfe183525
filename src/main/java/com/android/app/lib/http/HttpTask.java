package com.android.app.lib.http;

/**
 * One request run on a pool thread; hands the answer or the error to the setting's listener.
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
			HttpGroupaAsynPool.log(setting.getFunctionId() + " " + e.error);
			if (listener != null) {
				listener.onError(e.error);
			}
			return;
		}
		if (listener != null) {
			listener.onEnd(result);
		}
	}
}
