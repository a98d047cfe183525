/*
 * Focuses the comment box on MarketDetailActivity and toggles the soft keyboard, but only when
 * focusText is set.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

class MarketDetailFocusRunnable implements Runnable
{
    final MarketDetailActivity activity;

    MarketDetailFocusRunnable(MarketDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // A null or empty focusText leaves focus and keyboard untouched.
        if (!TextUtils.isEmpty(activity.focusText))
        {
            activity.commentInput.requestFocus();

            InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard: it shows it if hidden and hides it if already
            // shown, so the result depends on the current state.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
