/*
 * When the main menu popup on BicycleRentActivity is dismissed, this resets arrowIcon's background
 * to the yxt_drop_icon drawable.
 */
package com.zalterix.app.activity;

import android.widget.PopupWindow;

import com.zalterix.app.R;

class MainMenuDismissListener implements PopupWindow.OnDismissListener
{
    final BicycleRentActivity activity;

    MainMenuDismissListener(BicycleRentActivity activity)
    {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDismiss()
    {
        // Uses the deprecated getDrawable and setBackgroundDrawable calls, which is why the
        // warning is suppressed.
        activity.arrowIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.yxt_drop_icon));
    }
}
