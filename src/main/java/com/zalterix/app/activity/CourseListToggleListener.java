/*
 * Click handler that only asks the CourseListActivity to show its order-type popup; the clicked
 * view is not used.
 */
package com.zalterix.app.activity;

import android.view.View;

// 弹出课程状态小菜单
class CourseListToggleListener implements View.OnClickListener {

    final CourseListActivity activity;

    CourseListToggleListener( CourseListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.showOrderTypePopup();
    }
}
