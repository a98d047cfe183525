package com.android.app.lib.http;

/**
 * Callbacks of one request: onReady on the pool's background thread before it is sent, then onEnd
 * with the parsed answer or onError, on the main thread.
 */
public interface RequestListener {

	void onReady(RequestParams params);

	void onEnd(RequestResult result);

	void onError(RequestError error);
}
