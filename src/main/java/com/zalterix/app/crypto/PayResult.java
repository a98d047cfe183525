/*
 * Splits a payment result string on ';' and picks out each part by its leading key. Braces around
 * a value are stripped. Any part that is missing, and any empty input, leaves that value as "".
 */
package com.zalterix.app.crypto;

import android.text.TextUtils;

/**
 * An Alipay payment result string, "resultStatus={9000};memo={...};result={...}", split into its
 * three parts.
 */
public class PayResult {
	private String resultStatus = "";
	private String memo = "";
	private String result = "";

	public PayResult(String raw) {
		if (TextUtils.isEmpty(raw)) {
			return;
		}
		// The order of the checks matters. "resultStatus=..." also starts with "result", so it
		// must be matched before the plain result branch.
		for (String part : raw.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			}
		}
	}

	private static String valueOf(String part, String key) {
		// Drops the key and the '=' after it, then one pair of enclosing braces, so "memo={ok}"
		// gives "ok". A value without braces is kept as it is.
		String value = part.substring(key.length() + 1);
		if (value.startsWith("{") && value.endsWith("}")) {
			value = value.substring(1, value.length() - 1);
		}
		return value;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
}
