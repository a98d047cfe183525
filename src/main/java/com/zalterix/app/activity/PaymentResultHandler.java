/*
 * Turns payment messages into UI updates on the payment result screen. A message with what 1
 * carries a raw result string that PayResult parses, and its status code picks the toast, status
 * text and icon shown. A message with what 2 only toasts its object, and other values are ignored.
 */
package com.zalterix.app.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zalterix.app.R;
import com.zalterix.app.crypto.PayResult;
import com.zalterix.app.utils.PrefUtil;

class PaymentResultHandler extends Handler {
    final MyPursePaySuccessActivity activity;

    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                // The return value of getResult is discarded; only the status read next is used.
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.bottomLayout.setVisibility(View.GONE);
                    activity.statusView.setText("订单支付成功");
                    activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_ok);
                    activity.showToastOnUi("支付成功");
                    // Only the success branch hides the bottom layout and stores "updateuserinfo"
                    // as "2" in preferences.
                    PrefUtil.putPreference("updateuserinfo", "2");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // "8000"代表支付结果确认中
                    activity.showToastOnUi("支付结果确认中");
                    activity.statusView.setText("订单充值结果确认中");
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    activity.showToastOnUi("支付失败");
                    activity.statusView.setText("订单充值失败");
                    activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_fail);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    activity.showToastOnUi("支付取消");
                    activity.statusView.setText("用户取消支付");
                    activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_fail);
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    activity.showToastOnUi("支付失败");
                    activity.statusView.setText("网络连接错误");
                    activity.paymentOkIcon.setBackgroundResource(R.drawable.yxt_y_payment_fail);
                }
            }
            // A status that matches none of the five codes reaches here with no visible change.
            break;
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
            }
            break;
            default:
                break;
        }
    }

    PaymentResultHandler(final MyPursePaySuccessActivity activity) {
        this.activity = activity;
    }
}
