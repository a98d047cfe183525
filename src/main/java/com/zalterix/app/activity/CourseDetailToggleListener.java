/*
 * One button does both jobs: an actionType of 0 calls selectCourse, and any other value, not just
 * 1, opens the delete confirmation dialog.
 */
package com.zalterix.app.activity;

import android.view.View;

// 添加/删除时间安排
class CourseDetailToggleListener implements View.OnClickListener {

    final CourseDetailActivity activity;

    CourseDetailToggleListener( CourseDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        if (activity.actionType == 0) {// 添加
            activity.selectCourse();
        } else { // 删除
            activity.showDeleteDialog();
        }
    }
}
