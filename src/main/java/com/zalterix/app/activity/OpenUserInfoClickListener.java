/*
 * Handles a click in RechargeActivity's confirmDialog by opening UserBaseInfoActivity and then
 * dismissing the dialog; the recharge activity itself is not finished.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class OpenUserInfoClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    OpenUserInfoClickListener(RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, UserBaseInfoActivity.class);
        this.activity.startActivity(intent);
        this.activity.confirmDialog.dismiss();
    }

}
