/*
 * Main-thread step after JobListCallback. A non-empty posts list goes to the adapter with its
 * footer turned on and the list shown; an empty list hides the list view and shows the empty
 * layout instead.
 */
package com.zalterix.app.activity;

import android.view.View;

class JobListUpdater implements Runnable
{
	final JobListCallback callback;
	JobListUpdater(JobListCallback attachTo)
	{
		callback = attachTo;
	}

	public void run() {
		if (callback.activity.posts.size() > 0) {
			callback.activity.adapter.setShowFooter(true);
			callback.activity.adapter.setData(callback.activity.posts);
			callback.activity.adapter.notifyDataSetChanged();
			callback.activity.listView.setVisibility(View.VISIBLE);
			callback.activity.emptyLayout.setVisibility(View.GONE);
		} else {
			callback.activity.listView.setVisibility(View.GONE);
			callback.activity.emptyLayout.setVisibility(View.VISIBLE);
		}

	}

}
