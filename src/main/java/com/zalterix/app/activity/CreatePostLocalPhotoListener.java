/*
 * Gallery option of the photo-source dialog: it closes the dialog passed in at construction, then
 * calls openGallery on the activity held by the parent listener.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

class CreatePostLocalPhotoListener implements View.OnClickListener {

            final CreatePostPhotoPickListener parent;
            private final Dialog dialog;

            CreatePostLocalPhotoListener( CreatePostPhotoPickListener parent, Dialog dialog ) {
                this.parent = parent;
                this.dialog = dialog;
            }

            @Override
            public void onClick( View v ) {// 从本地相册选择
                dialog.dismiss();
                parent.activity.openGallery();
            }
        }
