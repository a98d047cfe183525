/*
 * Closes the share popup, whose dismiss override also restores full window opacity.
 */
package com.zalterix.app.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    CancelClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
