/*
 * Camera option of the photo-source dialog: it dismisses the dialog it was built with, then calls
 * openCamera on the activity reached through the parent listener.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

class CreatePostCameraListener implements View.OnClickListener {

            final CreatePostPhotoPickListener parent;
            private final Dialog dialog;

            CreatePostCameraListener( CreatePostPhotoPickListener parent, Dialog dialog ) {
                this.parent = parent;
                this.dialog = dialog;
            }

            @Override
            public void onClick( View v ) {// 拍照
                dialog.dismiss();
                parent.activity.openCamera();
            }
        }
