package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

/**
 * Closes the detail screen with RESULT_OK (-1). It returns the post id and comment count under
 * "id" and "num".
 */
class ConfirmResultClickListener implements View.OnClickListener {
    final MyPostDetailActivity activity;

    public void onClick(final View v) {

        final Intent intent = new Intent();
        intent.putExtra("id", activity.post.id);
        intent.putExtra("num", activity.post.commentCount);
        activity.setResult(-1, intent);
        activity.finish();
    }

    ConfirmResultClickListener(final MyPostDetailActivity param0) {
        activity = param0;
    }
}
