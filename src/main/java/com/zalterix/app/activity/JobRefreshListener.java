/*
 * Maps both pull gestures on the job list to loadPostPage: pulling down passes 0 and pulling up
 * passes 1.
 */
package com.zalterix.app.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class JobRefreshListener implements PullToRefreshBase.OnRefreshListener2
{
	final JobActivity activity;
	JobRefreshListener(JobActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadPostPage(0);
		// The completion task is queued right after the load is started, not when its response
		// arrives.
		JobActivity.runOnMainThread(new JobPullDownCompleteTask(this));

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadPostPage(1);
		JobActivity.runOnMainThread(new JobPullUpCompleteTask(this));

	}

}
