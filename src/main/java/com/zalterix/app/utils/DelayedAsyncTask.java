package com.zalterix.app.utils;

import android.os.AsyncTask;

/**
 * A background task that only waits a moment (used to hold a list's loading state briefly).
 */
public class DelayedAsyncTask extends AsyncTask<Void, Void, Void> {

	private static final long DELAY_MS = 1000;

	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(DELAY_MS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return null;
	}
}
