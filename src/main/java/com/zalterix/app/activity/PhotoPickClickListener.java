/*
 * Click handler for adding a photo. It refuses once three images are stored. Otherwise it shows a
 * dialog whose camera and local-photo buttons dismiss it and open the matching source.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zalterix.app.R;

class PhotoPickClickListener
	implements android.view.View.OnClickListener
{
	final ReportQuestionActivity activity;

	PhotoPickClickListener(ReportQuestionActivity reportquestionactivity)
	{
		super();
		activity = reportquestionactivity;
	}

	public void onClick(View view)
	{
		// The limit is checked on each click: with three or more images a toast shows and no
		// dialog opens, while two images still allow one more.
		if(activity.imageStore.getImages().size() >= 3)
		{
			activity.showToastOnUi("最多只能上传3张图片");
		} else
		{
			Dialog dialog = new Dialog(activity, R.style.fill_order_dialog);
			View dialogView = LayoutInflater.from(activity).inflate(R.layout.yxt_update_pic_dialog, null);
			// Each option listener receives the dialog so it can dismiss it before opening its
			// source.
			dialogView.findViewById(R.id.dialog_personal_photo_upload_camera_photo).setOnClickListener(new com.zalterix.app.activity.CameraPickListener(this, dialog));
			dialogView.findViewById(R.id.dialog_personal_photo_upload_local_photo).setOnClickListener(new com.zalterix.app.activity.LocalPhotoPickListener(this, dialog));
			dialog.setContentView(dialogView);
			dialog.show();
		}
	}
}
