/*
 * First step of the two-entry payment password flow in PaySuccessActivity: it keeps the first
 * entry in tempPassword, swaps in a fresh dialog for the repeat entry, and wires
 * PasswordCancelListener and PasswordConfirmListener to it.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalterix.app.view.PayPasswordDialog;

class SetPasswordClickListener implements View.OnClickListener {
    final ShowPasswordDialogListener owner;

    SetPasswordClickListener(ShowPasswordDialogListener dialogListener) {
        owner = dialogListener;
    }

    @Override
    public void onClick(View view) {
        owner.activity.tempPassword = owner.activity.passwordDialog.getInput();
        // The old dialog is dismissed before the field is reassigned; afterwards the listeners
        // reach only the new dialog through passwordDialog.
        owner.activity.passwordDialog.dismiss();
        ((InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        owner.activity.passwordDialog = new PayPasswordDialog(owner.activity);
        owner.activity.passwordDialog.show();
        // The keyboard toggle waits 200 ms so the new dialog is showing before ShowKeyboardTask2
        // runs.
        PaySuccessActivity.runOnMainThreadDelayed(new ShowKeyboardTask2(this), 200);
        owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        owner.activity.passwordDialog.setDialogTitle("请再次输入新支付密码");
        owner.activity.passwordDialog.setLeftButton("取消", new PasswordCancelListener(this));
        owner.activity.passwordDialog.setRightButton("确定", new PasswordConfirmListener(this));
    }
}
