package com.android.app.lib.login;

/**
 * Result of NetworkUtils.login, called on the main thread.
 */
public interface LoginCallback {

	/** @param result the server's answer (JSON text) */
	void onSuccess(String result);

	/** @param code the answer's errorCode, or -1 when no answer came */
	void onFailure(int code, String message);
}
