/*
 * When the input still shows the plain comment hint, a click sets the adapter's reply target to 0,
 * so the next submit goes out as a new comment.
 */
package com.zalterix.app.activity;

import android.view.View;

class JobReplyClickListener implements View.OnClickListener
{
	final JobDetailActivity activity;
	JobReplyClickListener(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}

	@Override
	public void onClick(View v) {
		if (activity.commentInput.getHint().equals("请输入评论内容")) {
			activity.commentAdapter.setReplyTargetId(0);
		}

	}

}
