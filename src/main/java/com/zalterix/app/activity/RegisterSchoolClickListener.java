/*
 * Opens the school dropdown on QuickRegisterActivity, first refreshing activity.schools from
 * purseApi when it reports having schools; otherwise the previously held list is used.
 */
package com.zalterix.app.activity;

import android.view.View;

class RegisterSchoolClickListener implements View.OnClickListener {
    final QuickRegisterActivity activity;

    RegisterSchoolClickListener(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.purseApi.hasSchools())
            activity.schools = activity.purseApi.getSchools();
        activity.showSchoolDropdown();
    }
}
