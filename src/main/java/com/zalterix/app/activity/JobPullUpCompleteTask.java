/*
 * Runnable that tells the JobActivity's pull-to-refresh list that the pull-up refresh has
 * finished.
 */
package com.zalterix.app.activity;

class JobPullUpCompleteTask implements Runnable
{
	final JobRefreshListener listener;
	JobPullUpCompleteTask(JobRefreshListener attachTo)
	{
		listener = attachTo;
	}

	public void run() {
		listener.activity.listView.onRefreshComplete();

	}

}
