package com.android.app.lib.login;

import android.content.SharedPreferences;

import com.android.app.lib.utils.CommonUtil;

/**
 * The signed-in account as kept in the shared preferences: user name, password hash, pin, user id,
 * push alias and the session cookie the server set.
 */
public class UserSession {

	private static final String USER_NAME = "session_user_name";
	private static final String PASSWORD = "session_password";
	private static final String PIN = "session_pin";
	private static final String USER_ID = "session_user_id";
	private static final String ALIAS = "session_alias";
	private static final String COOKIES = "session_cookies";

	private static SharedPreferences prefs() {
		return CommonUtil.getJdSharedPreferences();
	}

	private static String get(String key) {
		return prefs().getString(key, "");
	}

	private static void remove(String... keys) {
		SharedPreferences.Editor editor = prefs().edit();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.commit();
	}

	/** Saves the user name, and the password when remember is set (else clears it). */
	public static void saveUser(String userName, String password, boolean remember) {
		prefs().edit().putString(USER_NAME, userName)
				.putString(PASSWORD, remember ? password : "").commit();
	}

	/** Saves the account identity from the login answer's user info. */
	static void saveAccount(String pin, String userId) {
		prefs().edit().putString(PIN, pin).putString(USER_ID, userId).putString(ALIAS, pin)
				.commit();
	}

	public static String getUserName() {
		return get(USER_NAME);
	}

	public static String getPassword() {
		return get(PASSWORD);
	}

	public static void setPassword(String password) {
		prefs().edit().putString(PASSWORD, password).commit();
	}

	public static String getPin() {
		return get(PIN);
	}

	public static String getUserId() {
		return get(USER_ID);
	}

	/** The push alias of the account (its pin). */
	public static String getAlias() {
		return get(ALIAS);
	}

	public static String getCookies() {
		return get(COOKIES);
	}

	public static void setCookies(String cookies) {
		prefs().edit().putString(COOKIES, cookies).commit();
	}

	/** Forgets the account identity: pin, user id and alias. */
	public static void clearSession() {
		remove(PIN, USER_ID, ALIAS);
	}

	public static void clearUserName() {
		remove(USER_NAME);
	}

	public static void clearPassword() {
		remove(PASSWORD);
	}

	public static void clearCookies() {
		remove(COOKIES);
	}

	/** Forgets the account identity and the session cookie; keeps name and password. */
	public static void clearCache() {
		clearSession();
		clearCookies();
	}

	/** Forgets everything. */
	public static void clear() {
		clearCache();
		remove(USER_NAME, PASSWORD);
	}
}
