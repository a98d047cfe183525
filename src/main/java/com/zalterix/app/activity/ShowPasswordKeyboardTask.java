package com.zalterix.app.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Fired 200 ms after the password dialog opens. It toggles the soft keyboard on the main
 * thread.
 */
class ShowPasswordKeyboardTask extends TimerTask {
    
    final ShowPasswordDialogListener parent;

    ShowPasswordKeyboardTask(ShowPasswordDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        InputMethodManager imm =
                (InputMethodManager) ShowPasswordKeyboardTask.this.parent.activity.getSystemService( Context.INPUT_METHOD_SERVICE );
            imm.toggleSoftInput( 0, InputMethodManager.HIDE_NOT_ALWAYS );
    }
}
