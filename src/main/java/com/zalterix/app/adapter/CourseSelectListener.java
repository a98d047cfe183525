/*
 * Reacts to taps on schedule cells whose tag holds a ClassScheduleItem, and allows one course at a
 * time through the adapter's shared course field, which AddCourseDoneTask later reads.
 */
package com.zalterix.app.adapter;

import android.view.View;

import com.android.app.lib.utils.ToastUtils;
import com.zalterix.app.model.ClassScheduleItem;

class CourseSelectListener implements View.OnClickListener {
    final ScheduleAdapter adapter;

    CourseSelectListener(ScheduleAdapter scheduleAdapter) {
        adapter = scheduleAdapter;
    }

    @Override
    public void onClick(View v) {
        // A selected cell counts as already added: its item replaces the current course and the
        // delete dialog opens.
        if (v.isSelected()) {
            adapter.course = (ClassScheduleItem) v.getTag();
            adapter.showDeleteDialog();
        } else {
            // An unselected cell is only added when no course is pending; otherwise the toast
            // names the pending course and nothing changes.
            if (adapter.course != null) {
                ToastUtils.shortToast("当前已添加了课程:" + adapter.course.name);
            } else {
                adapter.course = (ClassScheduleItem) v.getTag();
                adapter.selectCourse(adapter.course);
            }
        }
    }
}
