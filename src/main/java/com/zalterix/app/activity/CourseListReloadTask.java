/*
 * Gives the adapter the response's results list, turns on its footer and asks for a redraw;
 * setData comes before notifyDataSetChanged so the redraw sees the new list.
 */
package com.zalterix.app.activity;

// 刷新课程列表
    class CourseListReloadTask implements Runnable {

        final CourseListReloadResponse response;

        CourseListReloadTask( CourseListReloadResponse response ) {
            this.response = response;
        }

        @Override
        public void run() {
            response.activity.courseAdapter.setShowFooter( true );
            response.activity.courseAdapter.setData( response.activity.results );
            response.activity.courseAdapter.notifyDataSetChanged();
        }
    }
