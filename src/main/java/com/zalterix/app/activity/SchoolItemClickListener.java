/*
 * Applies a school chosen from QuickRegisterActivity's dropdown: it records schoolId, shows the
 * name, clears any error on the field, persists name and id as preferences and closes the
 * dropdown.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.DormitoryGroup;
import com.zalterix.app.utils.PrefUtil;

class SchoolItemClickListener implements AdapterView.OnItemClickListener {
    final QuickRegisterActivity activity;

    SchoolItemClickListener(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Unlike the repair list there is no offset here: position 0 is the first entry of
        // activity.schools.
        DormitoryGroup school = (DormitoryGroup) activity.schools.get(position);
        String schoolName = school.name;
        activity.schoolId = ((DormitoryGroup) activity.schools.get(position)).groupId;
        activity.schoolNameView.setText(schoolName);
        activity.schoolNameView.setError(null);
        PrefUtil.putPreference("current_school", schoolName);
        PrefUtil.putPreference("current_school_id", String.valueOf(school.groupId));
        activity.dismissSchoolDropdown();
    }

}
