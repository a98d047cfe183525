package com.android.app.lib.user;

import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.login.UserSession;

/**
 * The signed-in user as orders see it.
 */
public class LoginUser {

	public static boolean isLogin() {
		return NetworkUtils.isLoggedIn();
	}

	/** The user's id, 0 when signed out. */
	public static long getId() {
		try {
			return Long.parseLong(UserSession.getUserId());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
