/*
 * Chooses how PaySuccessActivity carries out a payment. Purse payments are settled inside the app
 * through dialogs whose listeners hold this runnable to reach the activity. Every other method
 * starts the UnionPay plug-in with tradeNo, or shows a data-error toast when tradeNo is null or
 * empty.
 */
package com.zalterix.app.activity;

import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalterix.app.R;
import com.zalterix.app.view.NormalDialog;

class PayDispatchRunnable implements Runnable {
    final PaySuccessActivity activity;

    PayDispatchRunnable(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For a purse payment, a low balance offers a recharge, passwordStatus 1 asks for the
        // password, and otherwise setting a password is offered first.
        if (this.activity.payMethod == "pay_by_purse") {
            // Example: remainMoney 500 with amount 800 opens the recharge dialog, while 800 with
            // 800 goes on to the password checks, because only a strictly smaller balance counts
            // as short.
            if (this.activity.remainMoney < this.activity.amount) {
                // The dialog is kept on the activity so that DismissRechargeDialogListener and
                // OpenRechargeFromDialogListener can dismiss it.
                this.activity.confirmDialog = new NormalDialog(this.activity);
                this.activity.confirmDialog.show();
                this.activity.confirmDialog.setMessage("钱包余额不足，是否进行充值");
                this.activity.confirmDialog.setLeftButton(this.activity.getString(R.string.no), new DismissRechargeDialogListener(this));
                this.activity.confirmDialog.setRightButton(this.activity.getString(R.string.yes), new OpenRechargeFromDialogListener(this));
            } else if (this.activity.passwordStatus == 1) {
                this.activity.showPasswordDialog();
            } else {
                this.activity.showSetPasswordDialog();
            }
        } else if (!TextUtils.isEmpty(this.activity.tradeNo)) {
            this.activity.showToastOnUi("准备跳转支付页面");
            UPPayAssistEx.startPayByJAR(this.activity, PayActivity.class, null, null, this.activity.tradeNo, "00");
        } else {
            this.activity.showToastOnUi("数据异常,请稍后重试");
        }
    }
}
