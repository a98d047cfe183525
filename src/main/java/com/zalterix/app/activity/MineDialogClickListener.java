package com.zalterix.app.activity;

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
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 1);
		} else if (which == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.avatarHelper.getCameraFile()));
			activity.startActivityForResult(intent, 2);
		}
	}
}
