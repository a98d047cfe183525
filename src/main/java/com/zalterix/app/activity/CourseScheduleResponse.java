/*
 * Turns a classScheduleItems reply into the schedule view. months and courseItems are cleared,
 * each item whose selectStatus is 1 is passed to addCourseSlots, and a refresh task is queued. A
 * missing or empty array clears courseItems and queues the empty task.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ClassScheduleItem;

import org.json.JSONArray;

// 获取课程信息回调函数
class CourseScheduleResponse extends JsonRequest {

    final CourseActivity activity;

    CourseScheduleResponse( CourseActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        activity.logDebug( "json = " + json.toString() );
        JSONArray array = json.optJSONArray( "classScheduleItems" );
        // months is cleared on both paths, before the array is checked.
        activity.months.clear();
        if (array != null && array.length() > 0) { // 课程表
            activity.courseItems.clear();

            for (int i = 0; i < array.length(); i++) {
                ClassScheduleItem item = new ClassScheduleItem( array.optJSONObject( i ) );
                // Items with any other selectStatus are parsed but dropped; for example, three
                // items with status 1, 0 and 1 give two addCourseSlots calls.
                if (1 == item.selectStatus) {
                    activity.addCourseSlots( item );
                }
            }
            CourseActivity.runOnMainThread( new CourseScheduleRefreshTask( this ) );
        } else {// 课程表
            activity.courseItems.clear();
            CourseActivity.runOnMainThread( new CourseScheduleEmptyTask( this ) );
        }
    }
}
