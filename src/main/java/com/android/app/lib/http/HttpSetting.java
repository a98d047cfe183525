package com.android.app.lib.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request for the pool: the functionId, its JSON parameters, POST or GET, the timeout, whether
 * the device is online and the listener.
 */
public class HttpSetting {

	private String functionId;
	private JSONObject jsonParams = new JSONObject();
	private boolean post = true;
	private int method = 1;
	private int timeout = 15000;
	private boolean online = true;
	private RequestListener listener;

	public String getFunctionId() {
		return functionId;
	}

	public void setFunctionId(String functionId) {
		this.functionId = functionId;
	}

	public JSONObject getJsonParams() {
		return jsonParams;
	}

	/**
	 * Keeps the parameters as they are now: the screens reuse one object and change it for their
	 * next request while this one waits in the pool.
	 */
	public void setJsonParams(JSONObject jsonParams) {
		try {
			this.jsonParams = jsonParams == null ? null : new JSONObject(jsonParams.toString());
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** POST when set and the method is 1; GET otherwise. */
	public boolean isPost() {
		return post && method == 1;
	}

	public void setPost(boolean post) {
		this.post = post;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public RequestListener getListener() {
		return listener;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}
}
