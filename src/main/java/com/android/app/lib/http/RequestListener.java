package com.android.app.lib.http;

/**
 * Callbacks of one request, all called on the pool's background thread: onReady before it is
 * sent, then onEnd with the parsed answer or onError.
 */
public interface RequestListener {

	void onReady(RequestParams params);

	void onEnd(RequestResult result);

	void onError(RequestError error);
}
