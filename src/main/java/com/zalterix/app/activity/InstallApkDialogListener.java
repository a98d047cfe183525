/*
 * Dialog button listener that finishes the InstallApkActivity on any button click; the which
 * argument is ignored.
 */
package com.zalterix.app.activity;

import android.content.DialogInterface;

class InstallApkDialogListener implements DialogInterface.OnClickListener
{
	final InstallApkActivity activity;
	InstallApkDialogListener(InstallApkActivity attachTo)
	{
		activity = attachTo;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();

	}

}
