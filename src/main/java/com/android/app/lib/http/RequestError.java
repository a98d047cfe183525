package com.android.app.lib.http;

/**
 * Why a request failed: the HTTP status of a refused answer, 0 for an answer that is no JSON,
 * -1 when the server could not be reached.
 */
public class RequestError {

	public static final int NO_ANSWER = -1;
	public static final int BAD_BODY = 0;

	private final int code;
	private final String message;

	public RequestError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	/** The code in the form "[code]", e.g. "[0]" or "[480]". */
	public String getErrorCode() {
		return "[" + code + "]";
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "RequestError " + getErrorCode() + " " + message;
	}
}
