/*
 * Runnable that acts only when the activity's replyTo is non-empty: it focuses the comment input
 * and toggles the soft keyboard so a reply can be typed.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

class JobCommentFocusTask implements Runnable
{
	final JobDetailActivity activity;
	JobCommentFocusTask(JobDetailActivity attachTo)
	{
		activity = attachTo;
	}

	public void run() {
		if (!TextUtils.isEmpty(activity.replyTo)) {
			activity.commentInput.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// toggleSoftInput flips the keyboard's state, so it opens the keyboard only if the
			// keyboard is hidden when this runs.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

}
