/*
 * Opens the activity's school dialog when its button is tapped; a response listing several schools
 * opens the same dialog.
 */
package com.zalterix.app.activity;

import android.view.View;

class SchoolMapButtonClickListener implements View.OnClickListener {
	final SchoolMapActivity activity;

	SchoolMapButtonClickListener(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSchoolDialog();
	}
}
