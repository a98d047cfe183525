package com.zalterix.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Toggles the soft keyboard on the main thread after the repeat dialog has opened.
 */
class ShowKeyboardTask2 extends TimerTask {
    final SetPasswordClickListener parent;

    ShowKeyboardTask2(SetPasswordClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void run() {
        ((InputMethodManager) parent.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
