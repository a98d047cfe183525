/*
 * Handles the server reply to adding a course: it logs the raw JSON, then posts an
 * AddCourseDoneTask to the handler from MApp.getHandler() so that task does the follow-up work.
 */
package com.zalterix.app.adapter;

import android.util.Log;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.MApp;

class AddCourseCallback extends com.zalterix.app.callback.JsonRequest {
    final ScheduleAdapter adapter;

    AddCourseCallback(ScheduleAdapter scheduleAdapter) {
        adapter = scheduleAdapter;
    }

    @Override
    public void handleResponse(JSONObjectProxy json) {
        // The response body is only logged with the inherited tag; nothing in it is checked before
        // the course is treated as added.
        Log.d(tag, (new StringBuilder("json = ")).append(json.toString()).toString());
        MApp.getHandler().post(new AddCourseDoneTask(this));
    }
}
