/*
 * Restores QuickRegisterActivity's rightIcon to the yxt_drop_icon drawable whenever the popup
 * window it is attached to is dismissed, however the dismissal happens.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

class DropdownDismissListener implements PopupWindow.OnDismissListener {
    final QuickRegisterActivity activity;

    DropdownDismissListener(QuickRegisterActivity registerActivity) {
        activity = registerActivity;
    }

    @Override
    public void onDismiss() {
        activity.rightIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
    }
}
