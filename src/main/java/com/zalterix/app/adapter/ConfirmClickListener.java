/*
 * Confirm button of the schedule adapter's dialog. It cancels the adapter's current course, then
 * closes the dialog.
 */
package com.zalterix.app.adapter;

import android.util.Log;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ScheduleAdapter owner;

	ConfirmClickListener(ScheduleAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		Log.d(owner.logTag, "====dialog=====");
		owner.cancelCourse(owner.course);
		owner.dialog.dismiss();
	}
}
