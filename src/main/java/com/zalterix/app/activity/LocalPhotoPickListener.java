/*
 * Click handler for the local-photo option in the photo-source dialog. It dismisses that dialog
 * first and then asks the activity to open the gallery.
 */
package com.zalterix.app.activity;

import android.app.Dialog;
import android.view.View;

class LocalPhotoPickListener
	implements android.view.View.OnClickListener
{
	final PhotoPickClickListener owner;
	private final Dialog dialog;

	LocalPhotoPickListener(PhotoPickClickListener owner, Dialog dialog)
	{
		super();
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
		owner. activity.openGallery();
	}
}
