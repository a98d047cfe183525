/*
 * Runnable that finds the day and week grids in the activity's layout, gives each its own
 * CourseGridAdapter, and binds both to the shared calendar. It then shows the calendar's month in
 * monthText.
 */
package com.zalterix.app.activity;

import com.zalterix.app.R;
import com.zalterix.app.adapter.CourseGridAdapter;
import com.zalterix.app.view.LinearLayoutForListView;

import java.util.Calendar;

// 初始化日历表格的任务
class CourseGridInitTask implements Runnable {

    final CourseActivity activity;

    CourseGridInitTask( CourseActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.gridList = ( LinearLayoutForListView ) activity.findViewById( R.id.top_day_grid );

        CourseGridAdapter dayAdapter = new CourseGridAdapter( activity );
        activity.gridList.setAdapter( dayAdapter );
        // The two grids differ only in the final flag: false here, true for weekList below.
        activity.gridList.bindCalendarItems( activity.calendar, false );

        CourseGridAdapter weekAdapter = new CourseGridAdapter( activity );
        activity.weekList = ( LinearLayoutForListView ) activity.findViewById( R.id.top_week_grid );
        activity.weekList.setAdapter( weekAdapter );
        activity.weekList.bindCalendarItems( activity.calendar, true );

        // Calendar.MONTH counts from 0, so 1 is added: January (0) shows as "1月" and December (11)
        // as "12月".
        activity.monthText.setText( ( activity.calendar.get( Calendar.MONTH ) + 1 ) + "月" );
    }
}
