/*
 * Login callback that PreSubmitCallback hands to autoLogin. Its success and failure methods both
 * do nothing, so the login outcome is ignored.
 */
package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

class NoOpCallback
	implements LoginCallback
{
	final PreSubmitCallback owner;

	NoOpCallback(PreSubmitCallback owner)
	{
		super();
		this.owner = owner;
	}

	public void onFailure(int code, String message)
	{
	}

	public void onSuccess(String result)
	{
	}
}
