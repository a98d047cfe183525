/*
 * Prepares the shared reply box for the chosen comment: it shows the author's nickname as the
 * hint, clears any typed text, records the reply target on the adapter and brings up the keyboard.
 */
package com.zalterix.app.adapter;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.zalterix.app.model.Comment;

class ReplyHintTask implements Runnable {
    final ReplyClickListener2 owner;
    private final Comment item;

    ReplyHintTask(ReplyClickListener2 outer, Comment item) {
        owner = outer;
        this.item = item;
    }

    @Override
    public void run() {
        // authorNickname must not be null here, since equals is called on it; an empty one shows a
        // fixed anonymous hint.
        if (!item.authorNickname.equals("")) {
            owner.adapter.inputView.setHint("@" + item.authorNickname);
        } else {
            owner.adapter.inputView.setHint("@匿名");
        }
        owner.adapter.inputView.setText("");
        owner.adapter.setReplyId(item.commentId);
        owner.adapter.replyType = item.userId;
        owner.adapter.inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) owner.adapter.inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
