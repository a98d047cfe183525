package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

class LocalPhotoPickListener
	implements android.view.View.OnClickListener
{
	final PhotoPickClickListener owner;
	private final Dialog dialog;

	LocalPhotoPickListener(PhotoPickClickListener photopickclicklistener, Dialog dialog1)
	{
		super();
		owner = photopickclicklistener;
		dialog = dialog1;
	}

	public void onClick(View view)
	{
		// Closes the picker dialog first, then opens the gallery.
		dialog.dismiss();
		owner. activity.openGallery();
	}
}
