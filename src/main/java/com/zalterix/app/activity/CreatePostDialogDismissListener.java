/*
 * Dialog button handler that only dismisses the dialog; it uses neither the button that was
 * pressed nor the stored activity.
 */
package com.zalterix.app.activity;

import android.content.DialogInterface;

    class CreatePostDialogDismissListener implements DialogInterface.OnClickListener {

        final CreatePostActivity activity;

        CreatePostDialogDismissListener( CreatePostActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void onClick( DialogInterface dialog, int which ) {
            dialog.dismiss();
        }
    }
