/*
 * Builds a picked picture's record from a uri. createDiscussImage stores the uri, asks
 * readRotation for its angle, then decodes a scaled-down preview through decode in two passes. A
 * decoding failure leaves the preview null instead of throwing, and a rotation that can't be read
 * becomes 0.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * A picture picked for a post or report: its uri, its rotation and a small preview.
 */
public class DiscussImage {

	private static final int PREVIEW_SIZE = 200;

	private Uri path;
	private int rotate;
	private BitmapDrawable picture;

	/** Reads the picture at uri: its rotation and a preview about 200 px wide. */
	public static DiscussImage createDiscussImage(Context context, Uri uri) {
		DiscussImage image = new DiscussImage();
		image.path = uri;
		image.rotate = readRotation(context, uri);
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the size into outWidth and allocates no pixels.
			options.inJustDecodeBounds = true;
			decode(context, uri, options);
			int sample = 1;
			// Doubles the sample while one more halving still stays at or above 200 px. A 1000 px
			// wide picture stops at sample 4 (250 px), since 1000/8 is 125.
			while (options.outWidth / (sample * 2) >= PREVIEW_SIZE) {
				sample *= 2;
			}
			// New options, so inJustDecodeBounds is no longer set and the second pass returns
			// pixels.
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			Bitmap bitmap = decode(context, uri, options);
			if (bitmap != null) {
				image.picture = new BitmapDrawable(context.getResources(), bitmap);
			}
		} catch (Exception e) {
			image.picture = null;
		}
		return image;
	}

	private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws Exception {
		InputStream in = context.getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			// Closing in finally releases the stream even when decoding throws.
			in.close();
		}
	}

	private static int readRotation(Context context, Uri uri) {
		try {
			// Content uris take the angle from the media store's orientation column; other uris
			// are read as files through their EXIF tag.
			if ("content".equals(uri.getScheme())) {
				Cursor c = context.getContentResolver().query(uri,
						new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);
				if (c != null) {
					try {
						if (c.moveToFirst()) {
							return c.getInt(0);
						}
					} finally {
						c.close();
					}
				}
				return 0;
			}
			int orientation = new ExifInterface(uri.getPath()).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	public Uri getPath() {
		return path;
	}

	public int getRotate() {
		return rotate;
	}

	public BitmapDrawable getPicture() {
		return picture;
	}

	public void setPicture(BitmapDrawable picture) {
		this.picture = picture;
	}
}
