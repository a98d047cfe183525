/*
 * Finishes the add-course flow once posted: refreshes the schedule adapter, shows a toast with the
 * chosen course's name and closes the hosting activity.
 */
package com.zalterix.app.adapter;

import android.app.Activity;

import com.android.app.lib.utils.ToastUtils;

class AddCourseDoneTask implements Runnable {
    final AddCourseCallback callback;

    AddCourseDoneTask(AddCourseCallback addCourseCallback) {
        callback = addCourseCallback;
    }

    @Override
    public void run() {
        callback.adapter.notifyDataSetChanged();
        // Relies on adapter.course, which CourseSelectListener sets, being non-null; context2 must
        // be an Activity or the cast throws.
        ToastUtils.shortToast((new StringBuilder("已添加课程:")).append(callback.adapter.course.name).toString());
        ((Activity) callback.adapter.context2).finish();
    }
}
