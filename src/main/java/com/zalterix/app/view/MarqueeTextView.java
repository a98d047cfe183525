/*
 * A TextView that always reports itself focused, so TextView's marquee scrolling, which needs
 * focus, runs without the view holding real focus.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
