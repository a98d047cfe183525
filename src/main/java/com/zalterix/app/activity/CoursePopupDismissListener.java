/*
 * Whenever the term popup closes, by any route, this resets the title icon's background to the
 * yxt_course_down_icon drawable.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

    // 关闭学期小弹框
class CoursePopupDismissListener implements PopupWindow.OnDismissListener {

        final CourseListActivity activity;

        CoursePopupDismissListener( CourseListActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void onDismiss() {
            activity.titleIcon.setBackgroundDrawable( activity.getResources().getDrawable( R.drawable.yxt_course_down_icon ) );
        }
    }
