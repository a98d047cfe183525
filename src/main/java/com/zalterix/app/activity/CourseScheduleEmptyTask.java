/*
 * Renders the activity's courseItems into customView; it is queued after the response has cleared
 * that list, so it draws an empty schedule.
 */
package com.zalterix.app.activity;

// 获取课程为空时更新列表
class CourseScheduleEmptyTask implements Runnable {

    final CourseScheduleResponse response;

    CourseScheduleEmptyTask( CourseScheduleResponse response ) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.customView.renderItems( response.activity.courseItems );
    }
}
