/*
 * Parses the same way as the reload callback: it clears results, fills it with a ClassScheduleItem
 * for each classScheduleItems entry, and then queues CourseListUpdateTask.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ClassScheduleItem;

import org.json.JSONArray;

// 获取课程回调函数
class CourseListResponse extends JsonRequest {

    final CourseListActivity activity;

    CourseListResponse( CourseListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        activity.logDebug( "json = " + json.toString() );
        JSONArray array = json.optJSONArray( "classScheduleItems" );
        // Clearing before the null check means that a reply without classScheduleItems leaves
        // results at size 0, and the task is still queued.
        activity.results.clear();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                activity.results.add( new ClassScheduleItem( array.optJSONObject( i ) ) );
            }
        }
        CourseListActivity.runOnMainThread( new CourseListUpdateTask( this ) );
    }
}
