package com.android.app.lib.http;

import com.android.app.lib.utils.JSONObjectProxy;

/**
 * An answer of the server: its raw bytes and, for a JSON answer, the parsed object.
 */
public class RequestResult {

	private final byte[] bytes;
	private final JSONObjectProxy json;

	public RequestResult(byte[] bytes, JSONObjectProxy json) {
		this.bytes = bytes;
		this.json = json;
	}

	public JSONObjectProxy getJsonObject() {
		return json;
	}

	public JSONObjectProxy getJSONObject() {
		return json;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
