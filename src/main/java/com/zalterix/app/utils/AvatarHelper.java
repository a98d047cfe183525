package com.zalterix.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.android.app.lib.MLibApp;
import com.android.app.lib.login.NetworkUtils;
import com.android.app.lib.utils.ImageUtil;
import com.zalterix.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's avatar: the camera's photo file (the gallery and camera answer request codes 1 and
 * 2), cropping (3), one image file per user, showing it on the mine page and uploading it
 * (uploadImage, then updateUserInfo with the returned url as "avatar").
 */
public class AvatarHelper {

	public static final int REQUEST_CROP = 3;
	private static final int AVATAR_SIZE = 160;

	private static AvatarHelper instance;

	/** The activity that starts the pick/crop screens and gets their results: the tab host. */
	private Activity activity;
	private View rootView;

	private AvatarHelper() {
	}

	public static synchronized AvatarHelper getInstance(Activity activity) {
		if (instance == null) {
			instance = new AvatarHelper();
		}
		instance.activity = activity.getParent() != null ? activity.getParent() : activity;
		return instance;
	}

	/** The page whose user_img_view shows the avatar. */
	public void setRootView(View rootView) {
		this.rootView = rootView;
	}

	/** False when the server's avatar could not be loaded: the saved one is shown instead. */
	public void setAvatarLoaded(boolean loaded) {
		if (!loaded) {
			Bitmap saved = getAvatar(NetworkUtils.getUserName());
			if (saved != null) {
				showAvatar(saved);
			}
		}
	}

	/** Where the camera writes its photo. */
	public File getCameraFile() {
		File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		return new File(dir, "avatar_camera.jpg");
	}

	/** Opens the system crop screen on the image, square, answering with the bitmap. */
	public void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", AVATAR_SIZE);
		intent.putExtra("outputY", AVATAR_SIZE);
		intent.putExtra("return-data", true);
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	/** Saves, shows and uploads the cropped image. */
	public void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		Bitmap bitmap = extras == null ? null : (Bitmap) extras.getParcelable("data");
		if (bitmap == null) {
			return;
		}
		saveAvatar(bitmap);
		showAvatar(bitmap);
		upload(bitmap);
	}

	/** Keeps the bitmap as the current user's avatar file. */
	public void saveAvatar(Bitmap bitmap) {
		String userName = NetworkUtils.getUserName();
		if (userName == null || userName.length() == 0) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(avatarFile(userName));
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The saved avatar of that user, or null. */
	public static Bitmap getAvatar(String userName) {
		if (userName == null || userName.length() == 0) {
			return null;
		}
		File file = avatarFile(userName);
		return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	private static File avatarFile(String userName) {
		Context context = MLibApp.getInstance();
		return new File(context.getFilesDir(), "avatar_" + userName + ".png");
	}

	private void showAvatar(Bitmap bitmap) {
		if (rootView != null) {
			ImageView view = (ImageView) rootView.findViewById(R.id.user_img_view);
			if (view != null) {
				view.setImageBitmap(ImageUtil.toRoundBitmap(bitmap, 60, 60));
			}
		}
	}

	private void upload(Bitmap bitmap) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		byte[] data = bytes.toByteArray();
		JSONObject params = new JSONObject();
		try {
			JSONObject item = new JSONObject();
			item.put("fizeBytes", Base64.encodeToString(data, Base64.NO_WRAP));
			item.put("fileType", "png");
			item.put("fileSize", data.length);
			params.put("imgItems", new JSONArray().put(item));
		} catch (Exception e) {
			return;
		}
		new AvatarUploadRequest().post("uploadImage", params);
	}
}
