/*
 * Callback that logs the reply body and closes the CourseDetailActivity without reading any field
 * of the reply, so it closes whatever code the reply carries.
 */
package com.zalterix.app.activity;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;

// 请求成功后关闭页面的回调函数
class CourseDetailFinishResponse extends JsonRequest {

    final CourseDetailActivity activity;

    CourseDetailFinishResponse( CourseDetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleResponse( JSONObjectProxy json ) {
        Log.d( tag, "json = " + json.toString() );
        activity.finish();
    }
}
