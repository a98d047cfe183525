/*
 * Closes the schedule adapter's dialog without acting on the course.
 */
package com.zalterix.app.adapter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ScheduleAdapter owner;

	DismissClickListener(ScheduleAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
