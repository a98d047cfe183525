package com.android.app.lib.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Texts for input errors: dark text, readable on the light error popup.
 */
public class JDStringUtils {

	public static Spanned getErrorSpanned(Context context, int resId) {
		String text = context.getString(resId);
		SpannableString spanned = new SpannableString(text);
		spanned.setSpan(new ForegroundColorSpan(Color.BLACK), 0, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanned;
	}
}
