package com.zalterix.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Runs on the main thread. toggleSoftInput flips the keyboard, so a second call hides it again.
 */
class ShowKeyboardTask extends TimerTask {
    final PaySuccessActivity activity;

    ShowKeyboardTask(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm =
            (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.toggleSoftInput( 0, InputMethodManager.HIDE_NOT_ALWAYS );
    }
}
