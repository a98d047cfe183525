/*
 * Confirm action of the repeat-entry payment password dialog: it takes the second entry, closes
 * the dialog and keyboard, and calls setPayPassword only when the entry matches tempPassword, the
 * first entry saved by SetPasswordClickListener.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordConfirmListener implements View.OnClickListener {
    final SetPasswordClickListener parent;

    PasswordConfirmListener(SetPasswordClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(View view) {
        parent.owner.activity.newPayPassword = parent.owner.activity.passwordDialog.getInput();
        // Both fields take the second entry before the comparison, so they hold it even when the
        // two entries differ and setting fails.
        parent.owner.activity.payPassword = parent.owner.activity.newPayPassword;
        parent.owner.activity.passwordDialog.dismiss();
        ((InputMethodManager) parent.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (parent.owner.activity.tempPassword.equals(parent.owner.activity.newPayPassword)) {
            parent.owner.activity.setPayPassword();
            return;
        }
        parent.owner.activity.showToastOnUi("两次密码输入不一致，支付密码设置失败");
    }
}
