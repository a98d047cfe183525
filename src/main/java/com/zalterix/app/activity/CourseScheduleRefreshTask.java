/*
 * Redraws customView from the activity's courseItems after the response has filled them; the body
 * is the same as the empty-case task.
 */
package com.zalterix.app.activity;

// 获取课程成功 更新widget任务
class CourseScheduleRefreshTask implements Runnable {

    final CourseScheduleResponse response;

    CourseScheduleRefreshTask( CourseScheduleResponse response ) {
        this.response = response;
    }

    @Override
    public void run() {
        response.activity.customView.renderItems( response.activity.courseItems );
    }
}
