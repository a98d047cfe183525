package com.zalterix.app.utils;

import android.content.Context;

import com.android.app.lib.configuration.Configuration;

import java.net.URLEncoder;

/**
 * Loads the login captcha image. The server keeps the image it asked for as the served file
 * "verifycode_<bsId>.png"; the login name, type, token and id go along as query parameters.
 */
public final class VerifyCodeHelper {

	private VerifyCodeHelper() {
	}

	/** Downloads the image on a background thread and hands it (or the error) to the callback. */
	public static void requestVerifyCode(Context context, String loginParam, String verifyType,
			String verifyToken, String bsId, Integer verifyId, ResultCallback callback) {
		String url;
		try {
			url = "http://" + Configuration.getProperty("server.host", "127.0.0.1") + ":"
					+ Configuration.getProperty("server.port", "80") + "/files/verifycode_"
					+ URLEncoder.encode(String.valueOf(bsId), "UTF-8") + ".png?loginName="
					+ URLEncoder.encode(String.valueOf(loginParam), "UTF-8") + "&type="
					+ URLEncoder.encode(String.valueOf(verifyType), "UTF-8") + "&token="
					+ URLEncoder.encode(String.valueOf(verifyToken), "UTF-8") + "&id=" + verifyId;
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		new Thread(new VerifyCodeDownload(url, callback), "verify-code").start();
	}
}
