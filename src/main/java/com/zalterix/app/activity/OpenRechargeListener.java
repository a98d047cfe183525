/*
 * Opens MyPurseRechargeActivity from the recharge info page and finishes that page, so going back
 * from the recharge screen does not return to it.
 */
package com.zalterix.app.activity;

import android.content.Intent;
import android.view.View;

class OpenRechargeListener implements View.OnClickListener {
    final MyPurseRechargeInfoActivity activity;

    OpenRechargeListener(MyPurseRechargeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MyPurseRechargeActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
