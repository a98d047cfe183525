/*
 * Opens CreatePostActivity with the current post type under mType. It uses request code 0, which
 * JobActivity can tell apart from the detail screen's code 1.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class JobPostClickListener implements View.OnClickListener
{
	final JobActivity activity;
	JobPostClickListener(JobActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, CreatePostActivity.class);
		intent.putExtra("mType", activity.postType);
		activity.startActivityForResult(intent, 0);

	}

}
