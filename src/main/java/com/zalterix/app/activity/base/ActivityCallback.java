/*
 * Declares three hooks that screens implement; LogoutCallback calls refreshData on one of them
 * after a logout.
 */
package com.zalterix.app.activity.base;

import android.content.Intent;

public abstract interface ActivityCallback {
	public abstract void reset();

	public abstract void handleResult(int requestCode, int resultCode, Intent data);

	public abstract void refreshData();
}
