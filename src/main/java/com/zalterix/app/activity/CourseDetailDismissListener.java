/*
 * Cancel button of the delete dialog; it only dismisses the activity's confirmDialog and leaves
 * the schedule as it was.
 */
package com.zalterix.app.activity;

import android.view.View;

    // 删除时间安排弹框取消
class CourseDetailDismissListener implements View.OnClickListener {

        final CourseDetailActivity activity;

        CourseDetailDismissListener( CourseDetailActivity activity ) {
            this.activity = activity;
        }
        @Override
        public void onClick( View v ) {
            activity.confirmDialog.dismiss();
        }
    }
