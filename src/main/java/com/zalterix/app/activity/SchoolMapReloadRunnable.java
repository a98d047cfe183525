/*
 * Opens the school dialog on the main thread once a response has listed more than one school.
 */
package com.zalterix.app.activity;

class SchoolMapReloadRunnable implements Runnable {
	final SchoolInfoCallback callback;

	SchoolMapReloadRunnable(SchoolInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.showSchoolDialog();
	}
}
