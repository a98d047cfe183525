package com.android.app.lib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.lib.MLibApp;
import com.android.app.lib.http.RequestResult;

/**
 * Layout inflation and bitmap helpers.
 */
public class ImageUtil {

	/**
	 * Where a bitmap is decoded from: the bytes of a server answer.
	 */
	public static class InputWay {

		final byte[] bytes;

		private InputWay(byte[] bytes) {
			this.bytes = bytes;
		}

		public static InputWay createInputWay(RequestResult result) {
			return new InputWay(result == null ? null : result.getBytes());
		}
	}

	public static View inflate(int layoutId, ViewGroup root) {
		return LayoutInflater.from(MLibApp.getInstance()).inflate(layoutId, root);
	}

	public static View inflate(int layoutId, ViewGroup root, boolean attachToRoot) {
		return LayoutInflater.from(MLibApp.getInstance()).inflate(layoutId, root, attachToRoot);
	}

	/**
	 * Decodes the bitmap, sampled down so that it is not much bigger than width x height (0: no
	 * limit). Null when there is nothing to decode.
	 */
	public static Bitmap createBitmap(InputWay way, int width, int height) {
		if (way == null || way.bytes == null || way.bytes.length == 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(way.bytes, 0, way.bytes.length, options);
			int sample = 1;
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
		}
		return BitmapFactory.decodeByteArray(way.bytes, 0, way.bytes.length, options);
	}

	/** The bitmap scaled to width x height and cut to the circle (ellipse) inside it. */
	public static Bitmap toRoundBitmap(Bitmap bitmap, int width, int height) {
		if (bitmap == null) {
			return null;
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawOval(new android.graphics.RectF(0, 0, width, height), paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
				new Rect(0, 0, width, height), paint);
		return output;
	}
}
