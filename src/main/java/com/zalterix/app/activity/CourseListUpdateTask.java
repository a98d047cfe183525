/*
 * Loads the CourseListResponse's results into the activity's courseAdapter with the footer turned
 * on, then notifies the adapter so the list redraws.
 */
package com.zalterix.app.activity;

    class CourseListUpdateTask implements Runnable {

        final CourseListResponse response;

        CourseListUpdateTask( CourseListResponse response ) {
            this.response = response;
        }

        @Override
        public void run() {
            response.activity.courseAdapter.setShowFooter( true );
            response.activity.courseAdapter.setData( response.activity.results );
            response.activity.courseAdapter.notifyDataSetChanged();
        }
    }
