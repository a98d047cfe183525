/*
 * Confirm button of the delete dialog: it calls cancelCourse on the activity, then dismisses its
 * confirmDialog.
 */
package com.zalterix.app.activity;

import android.util.Log;
import android.view.View;

// 删除时间安排弹框确定
class CourseDetailDialogListener implements View.OnClickListener {

    final CourseDetailActivity activity;

    CourseDetailDialogListener( CourseDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        Log.d( activity.tag, "====dialog=====" );
        // cancelCourse is called while the dialog is still showing.
        activity.cancelCourse();
        activity.confirmDialog.dismiss();
    }
}
