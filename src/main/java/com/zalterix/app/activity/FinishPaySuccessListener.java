/*
 * Click listener that finishes PaySuccessActivity at once, without the exit dialog that
 * PaySuccessBackListener may show.
 */
package com.zalterix.app.activity;

import android.view.View;

class FinishPaySuccessListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    FinishPaySuccessListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
