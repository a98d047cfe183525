package com.zalterix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Closes the detail screen with RESULT_OK. It returns the post id and comment count under
 * "id" and "num".
 */
class ConfirmResultClickListener implements View.OnClickListener {
    final MyPostDetailActivity activity;

    public void onClick(final View v) {

        final Intent intent = new Intent();
        intent.putExtra("id", activity.post.id);
        intent.putExtra("num", activity.post.commentCount);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    ConfirmResultClickListener(final MyPostDetailActivity activity) {
        this.activity = activity;
    }
}
