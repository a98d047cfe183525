/*
 * Runs a name search from the map's search field, or shows a toast when checkEmpty reports the
 * field empty; a search also hides the panel and the keyboard.
 */
package com.zalterix.app.activity;

import android.view.View;

class SchoolMapSearchClickListener implements View.OnClickListener {
	final SchoolMapActivity activity;

	SchoolMapSearchClickListener(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.checkEmpty(activity.searchInput)) {
			activity.showShortToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
		} else {
			activity.showResultsByName(activity.getTextOf(activity.searchInput));
			activity.menuLayout5.setVisibility(View.GONE);
			activity.hideKeyboard(activity.searchInput);
		}
	}
}
