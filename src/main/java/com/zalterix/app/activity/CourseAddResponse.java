/*
 * Handles an add-course reply by logging the body, showing a toast with the schedule's name,
 * setting the activity's changed flag and closing the activity.
 */
package com.zalterix.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.android.app.lib.utils.ToastUtils;
import com.zalterix.app.callback.JsonRequest;

// 添加时间安排成功的回调函数
class CourseAddResponse extends JsonRequest {

    final CourseDetailActivity activity;

    CourseAddResponse( CourseDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        Log.d( tag, "json = " + json.toString() );
        ToastUtils.shortToast( "已添加课程:" + activity.schedule.name );
        // The flag is set before finish(), so it already holds true when the activity closes.
        activity.changed = true;
        activity.finish();
    }
}
