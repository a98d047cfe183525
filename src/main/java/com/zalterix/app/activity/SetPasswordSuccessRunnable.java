/*
 * After the password is stored, toasts success, sets passwordStatus to 1 and immediately calls
 * submitOrder on PaySuccessActivity.
 */
package com.zalterix.app.activity;

class SetPasswordSuccessRunnable implements Runnable {
    final SetPasswordCallback owner;

    SetPasswordSuccessRunnable(SetPasswordCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.showToastOnUi("支付密码设置成功");
        owner.activity.passwordStatus = 1;
        owner.activity.submitOrder();
    }
}
