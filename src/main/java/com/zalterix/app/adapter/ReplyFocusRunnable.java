/*
 * Prepares the discussion reply box for the comment captured by the tap and records that comment
 * in the adapter's reply target fields.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zalterix.app.model.Comment;

class ReplyFocusRunnable implements Runnable {

	final ReplyClickListener owner;
	private final Comment item;

	ReplyFocusRunnable(ReplyClickListener replyClickListener, Comment comment) {
		owner = replyClickListener;
		item = comment;
	}

	@Override
	public void run() {
		// An empty nickname gives a fixed anonymous hint; the typed text is cleared so a reply
		// never starts with text left from another target.
		if (!item.authorNickname.equals("")) {
			owner.adapter.replyInput.setHint("@" + item.authorNickname);
		} else {
			owner.adapter.replyInput.setHint("@匿名");
		}
		owner.adapter.replyInput.setText("");
		owner.adapter.replyTargetId = item.commentId;
		owner.adapter.replyTargetFloor = item.userId;
		owner.adapter.replyInput.requestFocus();
		InputMethodManager imm = (InputMethodManager) owner.adapter.replyInput.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's state, so it opens when hidden but can close one
		// already showing.
		imm.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
