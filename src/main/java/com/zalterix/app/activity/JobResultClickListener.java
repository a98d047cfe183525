/*
 * Finishes JobDetailActivity with RESULT_OK, returning the post id as "id" and its comment count
 * as "num" for the starting activity. postItem must already be set, or this click throws.
 */
package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class JobResultClickListener implements View.OnClickListener
{
	final JobDetailActivity activity;
	JobResultClickListener(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("id", activity.postItem.id);
		intent.putExtra("num", activity.postItem.commentCount);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();

	}

}
