/*
 * Dialog-button listener that finishes MyPursePaySuccessActivity; it reads neither the dialog nor
 * which, so any button wired to it closes the page.
 */
package com.zalterix.app.activity;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final MyPursePaySuccessActivity activity;

    FinishActivityListener(MyPursePaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
