package com.android.app.lib.http;

/**
 * What a request sends: its functionId, the full address and the JSON body.
 */
public class RequestParams {

	private final String functionId;
	private final String url;
	private final String body;

	public RequestParams(String functionId, String url, String body) {
		this.functionId = functionId;
		this.url = url;
		this.body = body;
	}

	public String getFunctionId() {
		return functionId;
	}

	public String getUrl() {
		return url;
	}

	public String getBody() {
		return body;
	}

	@Override
	public String toString() {
		return url + " " + body;
	}
}
