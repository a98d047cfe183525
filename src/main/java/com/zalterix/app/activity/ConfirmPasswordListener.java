package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPasswordListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    ConfirmPasswordListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The password is kept on the activity because submitOrder takes no argument and runs
        // after the dialog closes.
        this.activity.payPassword = this.activity.passwordDialog.getInput();
        this.activity.passwordDialog.dismiss();
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles off the keyboard opened for the dialog before paying.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        this.activity.submitOrder();
    }
}
