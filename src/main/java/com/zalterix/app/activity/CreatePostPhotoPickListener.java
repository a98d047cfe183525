/*
 * Opens a dialog to choose camera or gallery for adding an image, unless the post already holds
 * three images. The dialog is created here and handed to both option listeners, so each can
 * dismiss it before starting its action.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.app.R;

class CreatePostPhotoPickListener implements View.OnClickListener {

        final CreatePostActivity activity;

        CreatePostPhotoPickListener( CreatePostActivity activity ) {
            this.activity = activity;
        }

        @Override
        public void onClick( View v ) {// 分享图片点击事件
            // The check caps the list: with 2 images the dialog opens, and with 3 or more a toast
            // states the limit.
            if (activity.imageList.getImages().size() >= 3) {
                activity.showToastOnUi( "最多只能上传3张图片" );
            } else {
                Dialog dialog = new Dialog( activity, R.style.fill_order_dialog );
                // The layout is inflated with a null parent and then set as the dialog's content.
                View root = LayoutInflater.from( activity ).inflate( R.layout.yxt_update_pic_dialog, null );
                // 相机
                root.findViewById( R.id.dialog_personal_photo_upload_camera_photo ).setOnClickListener( new CreatePostCameraListener( CreatePostPhotoPickListener.this, dialog ) );
                // 本地相册
                root.findViewById( R.id.dialog_personal_photo_upload_local_photo ).setOnClickListener( new CreatePostLocalPhotoListener( CreatePostPhotoPickListener.this, dialog ) );
                dialog.setContentView( root );
                dialog.show();
            }
        }
    }
