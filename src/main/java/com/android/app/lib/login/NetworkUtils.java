package com.android.app.lib.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.HttpSetting;
import com.android.app.lib.utils.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network state and the login: login posts functionId "login" with {userName, password} (plus
 * "verification" when a captcha is answered); a code "0" answer carries "userInfo", which is kept
 * (in memory and in the "login" preference) as the signed-in user.
 */
public class NetworkUtils {

	static final String LOGIN_PREFERENCE = "login";
	private static final String DEFAULT_NICKNAME = "校园用户";

	private static JSONObject userInfo;
	private static boolean signedOut;

	public static boolean isNetworkAvailable() {
		try {
			ConnectivityManager cm = (ConnectivityManager) MLibApp.getInstance()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isAvailable() {
		return isNetworkAvailable();
	}

	public static void login(Context context, String userName, String password,
			boolean savePassword, boolean keepLogin, LoginCallback callback) {
		loginWithVerification(context, userName, password, null, savePassword, keepLogin, callback);
	}

	/**
	 * @param savePassword keep the password hash for the next automatic login
	 * @param keepLogin keep the user info in the "login" preference, so the login survives a
	 *            restart
	 */
	public static void loginWithVerification(Context context, String userName, String password,
			JSONArray verification, boolean savePassword, boolean keepLogin, LoginCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userName", userName);
			params.put("password", password);
			if (verification != null) {
				params.put("verification", verification);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		HttpSetting setting = new HttpSetting();
		setting.setFunctionId("login");
		setting.setJsonParams(params);
		setting.setOnline(isNetworkAvailable());
		setting.setListener(new LoginListener(userName, password, savePassword, keepLogin, callback));
		MLibApp.getInstance().getHttpGroupaAsynPool().add(setting);
	}

	/** Called with a code "0" login answer. */
	static synchronized void loggedIn(JSONObject info, boolean keepLogin) {
		userInfo = info;
		signedOut = false;
		UserSession.saveAccount(info.optString("pin"), info.optString("id"));
		if (keepLogin) {
			CommonUtil.getJdSharedPreferences().edit().putString(LOGIN_PREFERENCE, info.toString())
					.commit();
		}
	}

	/** The signed-in user's info from the login answer, or null when signed out. */
	public static synchronized JSONObject getUserInfo() {
		if (userInfo == null && !signedOut) {
			String saved = CommonUtil.getStringFromPreference(LOGIN_PREFERENCE, "");
			if (saved.length() > 0) {
				try {
					userInfo = new JSONObject(saved);
				} catch (JSONException e) {
					userInfo = null;
				}
			}
		}
		return userInfo;
	}

	public static boolean isLoggedIn() {
		return getUserInfo() != null;
	}

	public static boolean isLogin() {
		return isLoggedIn();
	}

	/** Signs out: forgets the user info, and its saved copy when clearSaved is set. */
	public static synchronized void resetLoginState(boolean clearSaved) {
		userInfo = null;
		signedOut = true;
		if (clearSaved) {
			CommonUtil.getJdSharedPreferences().edit().remove(LOGIN_PREFERENCE).commit();
		}
	}

	private static String info(String key) {
		JSONObject info = getUserInfo();
		return info == null ? "" : info.optString(key);
	}

	public static int getSchoolId() {
		JSONObject info = getUserInfo();
		return info == null ? 0 : info.optInt("schoolId");
	}

	public static String getNickname() {
		return info("nickname");
	}

	public static String getDefaultNickName() {
		return DEFAULT_NICKNAME;
	}

	public static String getDefaultNickname() {
		return getDefaultNickName();
	}

	public static String getAvatarUrl() {
		return info("avatar");
	}

	public static String getUserName() {
		String name = info("userName");
		return name.length() > 0 ? name : UserSession.getUserName();
	}
}
