/*
 * Replaces the set-password prompt with a PayPasswordDialog that asks for a new pay password. The
 * dialog is stored in passwordDialog so that CancelPasswordListener and SetPasswordClickListener,
 * which receive this listener, can reach it. The window is also asked to keep the soft input
 * visible.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.view.WindowManager;

import com.zalterix.app.view.PayPasswordDialog;

class ShowPasswordDialogListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    ShowPasswordDialogListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // setPasswordDialog is dismissed first so only the new dialog stays on screen.
        ShowPasswordDialogListener.this.activity.setPasswordDialog.dismiss();
        ShowPasswordDialogListener.this.activity.passwordDialog = new PayPasswordDialog(ShowPasswordDialogListener.this.activity);
        ShowPasswordDialogListener.this.activity.passwordDialog.show();
        // The keyboard is toggled 200 ms later on the main thread, after the new dialog has been
        // shown.
        PaySuccessActivity.runOnMainThreadDelayed(new ShowPasswordKeyboardTask(this), 200);
        ShowPasswordDialogListener.this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ShowPasswordDialogListener.this.activity.passwordDialog.setDialogTitle("请输入新支付密码");
        ShowPasswordDialogListener.this.activity.passwordDialog.setLeftButton("取消", new CancelPasswordListener(this));
        ShowPasswordDialogListener.this.activity.passwordDialog.setRightButton("确定", new SetPasswordClickListener(this));
    }
}
