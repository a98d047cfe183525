/*
 * Hides the filter layout, then calls loadSchedules with 1, the current term and false.
 */
package com.zalterix.app.activity;

import android.view.View;

// 关闭搜索栏
class CourseSearchCloseListener implements View.OnClickListener {

    final CourseListActivity activity;

    CourseSearchCloseListener( CourseListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v ) {
        activity.filterLayout.setVisibility( View.GONE );
        activity.loadSchedules( 1, activity.term, false );
    }
}
