package com.android.app.lib.http;

/**
 * Carries a RequestError out of the pool's request code.
 */
public class RequestException extends Exception {

	final RequestError error;

	public RequestException(RequestError error) {
		super(error.toString());
		this.error = error;
	}

	public RequestError getError() {
		return error;
	}
}
