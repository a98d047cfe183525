/*
 * Handles cancel in the new-password dialog opened by ShowPasswordDialogListener. It closes that
 * dialog and toggles away the soft keyboard that was opened for it. It then shows a toast saying
 * the pay password could not be set.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CancelPasswordListener implements View.OnClickListener {
    final ShowPasswordDialogListener parent;

    CancelPasswordListener(ShowPasswordDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        CancelPasswordListener.this.parent.activity.passwordDialog.dismiss();
        InputMethodManager imm = (InputMethodManager) CancelPasswordListener.this.parent.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        CancelPasswordListener.this.parent.activity.showToastOnUi("支付密码设置失败");
    }
}
