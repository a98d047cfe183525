/*
 * Runnable that focuses the comment input and toggles the soft keyboard when the activity has a
 * non-empty replyTarget, so a reply can be typed at once. With no reply target it does nothing.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

class CommentInputFocusTask implements Runnable {
        
    final CommunityDetailActivity activity;

    CommentInputFocusTask(CommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set input focused
        if (!TextUtils.isEmpty(activity.replyTarget)) {
            activity.commentInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard state, so running this while the keyboard is
            // already showing can hide it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
