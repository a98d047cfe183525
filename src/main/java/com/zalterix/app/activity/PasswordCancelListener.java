/*
 * Cancel action of the repeat-entry payment password dialog built by SetPasswordClickListener: it
 * reaches PaySuccessActivity through parent.owner.activity, dismisses the dialog, toggles the soft
 * keyboard and reports that setting the password failed.
 */
package com.zalterix.app.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasswordCancelListener implements View.OnClickListener {
    final SetPasswordClickListener parent;

    PasswordCancelListener(SetPasswordClickListener clickListener) {
        parent = clickListener;
    }

    @Override
    public void onClick(View view) {
        parent.owner.activity.passwordDialog.dismiss();
        ((InputMethodManager) parent.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        parent.owner.activity.showToastOnUi("支付密码设置失败");
    }
}
