/*
 * Draws a fixed placeholder: the whole canvas grey, with the given text centred in dark grey.
 * Alpha and colour filter change only the text paint.
 */
package com.android.app.lib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Placeholder for an image that failed to load: a light grey box with a text in its middle.
 */
public class ExceptionDrawable extends Drawable {

	private final String text;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ExceptionDrawable(Context context, String text) {
		this.text = text;
		paint.setTextAlign(Paint.Align.CENTER);
		// Uses 12 scaled pixels, so the text follows the user's font size setting.
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		canvas.drawColor(Color.LTGRAY);
		paint.setColor(Color.DKGRAY);
		// Subtracting half of ascent plus descent centres the glyphs vertically. A null text draws
		// nothing visible.
		canvas.drawText(text == null ? "" : text, b.exactCenterX(),
				b.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.OPAQUE;
	}
}
