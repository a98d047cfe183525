/*
 * Handler driving CycleViewPager's auto-scroll loop: messageScroll advances one page and re-posts
 * autoScrollTask after autoScrollInterval, while messageScrollStep only re-posts it. With no pages
 * both messages are ignored and the task is not re-posted, so the loop stops.
 */
package com.zalterix.app.view;

import android.os.Handler;
import android.os.Message;

class CycleHandler extends Handler {
    final CycleViewPager pager;

    CycleHandler(CycleViewPager c) {
        pager = c;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == pager.messageScroll && pager.pageViews.size() != 0) {
            // While the user drags, the page is left alone but lastScrollTime and the timer still
            // restart.
            if (!pager.isDragging) {
                int firstItem = pager.pageViews.size() + 1;
                // Wraps around: with 5 pages and currentPosition 4, nextItem is 0.
                int nextItem = (pager.currentPosition + 1) % pager.pageViews.size();
                pager.viewPager.setCurrentItem(nextItem, true);
                if (nextItem == firstItem) {
                    pager.viewPager.setCurrentItem(1, false);
                }
            }
            pager.lastScrollTime = System.currentTimeMillis();
            pager.autoScrollHandler.removeCallbacks(pager.autoScrollTask);//避免多个操作同时执行
            pager.autoScrollHandler.postDelayed(pager.autoScrollTask, pager.autoScrollInterval);
        } else if (msg.what == pager.messageScrollStep && pager.pageViews.size() != 0) {
            pager.autoScrollHandler.removeCallbacks(pager.autoScrollTask);
            pager.autoScrollHandler.postDelayed(pager.autoScrollTask, pager.autoScrollInterval);
        }
    }

}
