package com.zalterix.app.activity;

import com.android.app.lib.login.LoginCallback;

/**
 * Both login outcomes are ignored; nothing follows either one.
 */
class NoOpCallback
	implements LoginCallback
{
	final PreSubmitCallback owner;

	NoOpCallback(PreSubmitCallback presubmitcallback)
	{
		super();
		owner = presubmitcallback;
	}

	public void onFailure(int i, String s)
	{
	}

	public void onSuccess(String s)
	{
	}
}
