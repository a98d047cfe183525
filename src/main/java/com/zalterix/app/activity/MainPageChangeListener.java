/*
 * Moves the tab indicator and refreshes pages when the main ViewPager's selection changes. On each
 * selection it slides slideBar from the previous tab's X to the new tab's X, records the new index
 * on MainActivity, highlights the tab, resets that page's ActivityCallback and, for page 1,
 * broadcasts an update request. It shares currentIndex with MainActivity, which must still hold
 * the previous page when onPageSelected runs.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zalterix.app.activity.base.ActivityCallback;

class MainPageChangeListener implements ViewPager.OnPageChangeListener
{
    final MainActivity activity;

    /**
     * X positions of tabs 1 to 3, one tab step apart: offset1 = slideBarOffset * 3 +
     * slideBarWidth, so slideBarOffset 20 and slideBarWidth 100 give 160, 320 and 480.
     */
    int offset1;
    int offset2;
    int offset3;

    MainPageChangeListener(MainActivity activity)
    {
        this.activity = activity;
        // Read once here, so slideBarOffset and slideBarWidth must be set on the activity before
        // this listener is built.
        offset1 = activity.slideBarOffset * 3 + activity.slideBarWidth;
        offset2 = offset1 * 2;
        offset3 = offset1 * 3;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Tab N's X is offsetN when leaving one of tabs 1 to 3, and slideBarOffset when leaving
        // tab 0; arriving at tab 0 ends at 0.
        Animation animation = null;

        // The outer switch keys the new page and the inner branches key the old page still held in
        // currentIndex; for example, going from 1 to 3 with the numbers above slides from 160 to
        // 480.
        switch (position)
        {
            case 0:
                if (activity.currentIndex == 1)
                {
                    animation = new TranslateAnimation(offset1, 0, 0, 0);
                }
                else if (activity.currentIndex == 2)
                {
                    animation = new TranslateAnimation(offset2, 0, 0, 0);
                }
                else if (activity.currentIndex == 3)
                {
                    animation = new TranslateAnimation(offset3, 0, 0, 0);
                }
                break;

            case 1:
                if (activity.currentIndex == 0)
                {
                    animation = new TranslateAnimation(activity.slideBarOffset, offset1, 0, 0);
                }
                else if (activity.currentIndex == 2)
                {
                    animation = new TranslateAnimation(offset2, offset1, 0, 0);
                }
                else if (activity.currentIndex == 3)
                {
                    animation = new TranslateAnimation(offset3, offset1, 0, 0);
                }
                break;

            case 2:
                if (activity.currentIndex == 0)
                {
                    animation = new TranslateAnimation(activity.slideBarOffset, offset2, 0, 0);
                }
                else if (activity.currentIndex == 1)
                {
                    animation = new TranslateAnimation(offset1, offset2, 0, 0);
                }
                else if (activity.currentIndex == 3)
                {
                    animation = new TranslateAnimation(offset3, offset2, 0, 0);
                }
                break;

            case 3:
                if (activity.currentIndex == 0)
                {
                    animation = new TranslateAnimation(activity.slideBarOffset, offset3, 0, 0);
                }
                else if (activity.currentIndex == 1)
                {
                    animation = new TranslateAnimation(offset1, offset3, 0, 0);
                }
                else if (activity.currentIndex == 2)
                {
                    animation = new TranslateAnimation(offset2, offset3, 0, 0);
                }
                break;
        }

        // Overwritten only after the switch has read the old value.
        activity.currentIndex = position;
        // setFillAfter keeps the bar at its end X once the 300 ms animation finishes.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.slideBar.startAnimation(animation);
        activity.selectTab(position);

        // activities is indexed by page, so its entry at currentIndex must be an ActivityCallback
        // or the cast throws.
        ActivityCallback activityCallback = (ActivityCallback) MainActivity.activities.get(activity.currentIndex);
        activityCallback.reset();

        // Only page 1 sends the "CommunityActivity_UpdateUI" broadcast, with "data" set to
        // "UpdateUI", to receivers registered for that action.
        if (activity.currentIndex == 1)
        {
            Intent intent = new Intent("CommunityActivity_UpdateUI");
            intent.putExtra("data", "UpdateUI");
            activity.sendBroadcast(intent);
        }
    }
}
