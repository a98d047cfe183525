/*
 * On a tap, asks GlobalInitialization to check for an app update, passing the application instance
 * instead of the activity; the tapped view is ignored.
 */
package com.zalterix.app.activity;

import android.view.View;

import com.android.app.lib.utils.GlobalInitialization;
import com.zalterix.MApp;

class CheckVersionClickListener implements View.OnClickListener {

	final MoreActivity activity;

	CheckVersionClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}

	@Override
	public void onClick(View view) {
		GlobalInitialization.checkVersion(MApp.getInstance());
	}

}
