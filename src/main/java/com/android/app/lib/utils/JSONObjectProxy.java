/*
 * A plain JSONObject subclass; the string constructor throws JSONException on malformed text.
 */
package com.android.app.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer: a JSONObject.
 */
public class JSONObjectProxy extends JSONObject {

	public JSONObjectProxy() {
		super();
	}

	public JSONObjectProxy(String json) throws JSONException {
		super(json);
	}
}
