/*
 * Hands a ReplyHintTask for the tapped comment to the handler from MApp, so the reply box is set
 * up by that task rather than inside the click.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.zalterix.MApp;
import com.zalterix.app.model.Comment;

class ReplyClickListener2 implements View.OnClickListener {
    final CommunityDetailDiscussAdapter adapter;
    private final Comment item;

    ReplyClickListener2(CommunityDetailDiscussAdapter outer, Comment item) {
        adapter = outer;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        MApp.getHandler().post(new ReplyHintTask(this, item), 50);
    }
}
