/*
 * Bound to the answer area of each discussion row; a tap hands a ReplyFocusRunnable for that row's
 * comment, with 50, to MApp's handler instead of changing the input at once.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.MApp;
import com.zalterix.app.model.Comment;

class ReplyClickListener implements View.OnClickListener {

	final DiscussAdapter adapter;
	private final Comment item;

	ReplyClickListener(DiscussAdapter discussAdapter, Comment comment) {
		adapter = discussAdapter;
		item = comment;
	}

	@Override
	public void onClick(View v) {
		MApp.getHandler().post(new ReplyFocusRunnable(this, item),
				50);
	}
}
