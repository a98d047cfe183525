/*
 * Replaces termOptions with one SchoolTerm per element of classScheduleItems. Unlike the other
 * list callbacks, it queues no UI task.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.SchoolTerm;

import org.json.JSONArray;

// 获取学期列表回调函数
class CourseTermListResponse extends JsonRequest {

    final CourseListActivity activity;

    CourseTermListResponse( CourseListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        activity.logDebug( "getClassSchoolTerm json = " + json );
        activity.logDebug( "getClassSchoolTerm json = " + json );
        // Cleared before the null check, so a reply without the array leaves no term options.
        activity.termOptions.clear();
        JSONArray array = json.optJSONArray( "classScheduleItems" );
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                SchoolTerm term = new SchoolTerm( array.optJSONObject( i ) );
                activity.termOptions.add( term );
            }
        }
    }
}
