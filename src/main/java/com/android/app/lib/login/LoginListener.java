/*
 * Handles the answer to one login request on the main thread: a success stores the account and the
 * user info and then calls onSuccess; any other answer, or a failed request, calls onFailure, and
 * nothing is reported when there is no callback.
 */
package com.android.app.lib.login;

import com.android.app.lib.http.RequestError;
import com.android.app.lib.http.RequestListener;
import com.android.app.lib.http.RequestParams;
import com.android.app.lib.http.RequestResult;

import org.json.JSONObject;

/**
 * Handles the login answer: code "0" with userInfo keeps the user and saves the account;
 * otherwise the callback gets errorCode and errorMsg.
 */
class LoginListener implements RequestListener {

	private final String userName;
	private final String password;
	private final boolean savePassword;
	private final boolean keepLogin;
	private final LoginCallback callback;

	LoginListener(String userName, String password, boolean savePassword, boolean keepLogin,
			LoginCallback callback) {
		this.userName = userName;
		this.password = password;
		this.savePassword = savePassword;
		this.keepLogin = keepLogin;
		this.callback = callback;
	}

	@Override
	public void onReady(RequestParams params) {
	}

	@Override
	public void onEnd(RequestResult result) {
		JSONObject answer = result.getJsonObject();
		JSONObject info = answer.optJSONObject("userInfo");
		if ("0".equals(answer.optString("code")) && info != null) {
			// When savePassword is off, the password already saved is written back, so a password
			// remembered earlier survives this login.
			UserSession.saveUser(userName, savePassword ? password : UserSession.getPassword(), true);
			NetworkUtils.loggedIn(info, keepLogin);
			if (callback != null) {
				callback.onSuccess(answer.toString());
			}
		} else if (callback != null) {
			int code;
			try {
				// An errorCode that is missing or not an integer, for example "" or "E12", becomes
				// -1, the same code a request with no answer reports.
				code = Integer.parseInt(answer.optString("errorCode"));
			} catch (NumberFormatException e) {
				code = -1;
			}
			callback.onFailure(code, answer.optString("errorMsg"));
		}
	}

	@Override
	public void onError(RequestError error) {
		if (callback != null) {
			callback.onFailure(-1, error.getMessage());
		}
	}
}
