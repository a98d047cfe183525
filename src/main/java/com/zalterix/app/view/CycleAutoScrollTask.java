/*
 * Runnable that does nothing once the pager's activity is gone or finishing, and while autoPlay is
 * on asks the handler either to scroll or to wait another round.
 */
package com.zalterix.app.view;

class CycleAutoScrollTask implements Runnable {
    final CycleViewPager pager;

    CycleAutoScrollTask(CycleViewPager c) {
        pager = c;
    }

    @Override
    public void run() {
        if (pager.getActivity() == null || pager.getActivity().isFinishing()) {
            return;
        }
        if (pager.autoPlay) {
            // Scrolls when more than autoScrollInterval minus 500 ms has passed since
            // lastScrollTime; with 4000 ms, 3600 ms elapsed scrolls, 3000 ms only re-posts the
            // task.
            if (System.currentTimeMillis() - pager.lastScrollTime > pager.autoScrollInterval - 500) {
                pager.autoScrollHandler.sendEmptyMessage(pager.messageScroll);
            } else {
                pager.autoScrollHandler.sendEmptyMessage(pager.messageScrollStep);
            }
        }
    }

}
