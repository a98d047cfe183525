/*
 * Moves focus to the comment input and toggles the soft keyboard, but only when the activity's
 * commentAction is non-empty.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

class CommentFocusRunnable implements Runnable {
    final MyPostDetailActivity activity;

    public void run() {
        if (!TextUtils.isEmpty(activity.commentAction)) {
            activity.commentInput.requestFocus();
            final InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's current state rather than forcing it open.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    CommentFocusRunnable(final MyPostDetailActivity activity) {
        this.activity = activity;
    }
}
