/*
 * Handles a pick from the weeks popup. It shifts the calendar by whole weeks to reach the chosen
 * week, saves that week as a preference, and requests its schedule.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.utils.DateUtil;
import com.zalterix.app.utils.PrefUtil;

import java.util.Calendar;

class CourseWeekSelectListener implements AdapterView.OnItemClickListener {
    
    final CourseActivity activity;

    CourseWeekSelectListener(CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.weeksPopup.dismiss();
        activity.weeksText.setText((CharSequence) activity.weekLabels.get(position));
        // List positions are zero-based and weeks are one-based. Picking position 4 (week 5) while
        // on week 2 moves (5 - 2) * 7 = 21 days; picking an earlier week gives a negative shift.
        int moveDays = (position + 1 - activity.currentWeek) * 7;
        DateUtil.addDays(activity.calendar, moveDays);
        activity.loadCurrentTerm();
        activity.monthText.setText((activity.calendar.get(Calendar.MONTH) + 1) + "月");
        // currentWeek is updated only after the shift is computed, because the shift depends on
        // the old week.
        activity.currentWeek = position + 1;
        PrefUtil.putPreference("current_week", String.valueOf(activity.currentWeek));
        activity.requestWeekSchedule();
    }
}
