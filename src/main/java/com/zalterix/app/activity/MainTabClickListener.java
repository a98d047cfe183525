/*
 * Tab header listener that switches the main pager to its fixed index; ViewPager then calls
 * MainPageChangeListener.onPageSelected if the page actually changes.
 */
package com.zalterix.app.activity;

import android.view.View;

class MainTabClickListener implements View.OnClickListener
{
    final MainActivity activity;

    private int index;

    public MainTabClickListener(MainActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        activity.viewPager.setCurrentItem(index);
    }
}
