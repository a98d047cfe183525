/*
 * Click handler that opens the activity's week selection menu through showWeeksMenu.
 */
package com.zalterix.app.activity;

import android.view.View;

class CourseClickListener implements View.OnClickListener {

    final CourseActivity activity;

    CourseClickListener(CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showWeeksMenu();
    }
}
