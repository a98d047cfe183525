/*
 * Click handler for the camera option in the photo-source dialog. It closes that dialog first and
 * then has the activity open the camera.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

class CameraPickListener
	implements android.view.View.OnClickListener
{
	final PhotoPickClickListener owner;
	private final Dialog dialog;

	CameraPickListener(PhotoPickClickListener listener, Dialog dialog)
	{
		super();
		owner = listener;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
		owner. activity.openCamera();
	}
}
