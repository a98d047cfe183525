/*
 * Runnable that tells the JobActivity's pull-to-refresh list that the pull-down refresh has
 * finished.
 */
package com.zalterix.app.activity;

class JobPullDownCompleteTask implements Runnable
{
	final JobRefreshListener listener;
	JobPullDownCompleteTask(JobRefreshListener attachTo)
	{
		listener = attachTo;
	}

	public void run() {
		listener.activity.listView.onRefreshComplete();

	}

}
