/*
 * Rebuilds the activity's results list from classScheduleItems, with one ClassScheduleItem per
 * element, and queues CourseListReloadTask to push the list into the adapter.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.JSONObjectProxy;
import com.zalterix.app.callback.JsonRequest;
import com.zalterix.app.model.ClassScheduleItem;

import org.json.JSONArray;

    class CourseListReloadResponse extends JsonRequest {

        final CourseListActivity activity;

        CourseListReloadResponse( CourseListActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void handleResponse( JSONObjectProxy json ) {
            activity.logDebug( "json = " + json.toString() );
            JSONArray array = json.optJSONArray( "classScheduleItems" );
            // results is cleared first, so a reply with a missing or empty array leaves the list
            // empty instead of showing the old courses.
            activity.results.clear();
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    activity.results.add( new ClassScheduleItem( array.optJSONObject( i ) ) );
                }
            }
            // The task is queued even when nothing was added, so the adapter always gets the new
            // list, even if it is empty.
            CourseListActivity.runOnMainThread( new CourseListReloadTask( this ) );
        }
    }
