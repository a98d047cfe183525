package com.zalterix.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The avatar dialog: item 0 picks a picture from the gallery (request 1), item 1 takes a photo
 * into AvatarHelper's camera file (request 2); onActivityResult crops either (request 3).
 */
class MineDialogClickListener implements DialogInterface.OnClickListener {
	final MineActivity activity;

	MineDialogClickListener(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// started by the tab host: its onActivityResult hands the result to this tab (handleResult)
		Activity host = activity.getParent() != null ? activity.getParent() : activity;
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			host.startActivityForResult(intent, 1);
		} else if (which == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.avatarHelper.getCameraFile()));
			host.startActivityForResult(intent, 2);
		}
	}
}
