/*
 * A GridView with a transparent selector that measures its height against a very large AT_MOST
 * limit, so it takes the height of all its rows instead of a scrolling window. The width spec is
 * passed through unchanged.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 全尺寸的gridView
 * 
 */
public class FullSizeGridView extends GridView {
	public FullSizeGridView(Context context) {
		super(context);
		setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));// 屏蔽长按变色
	}

	public FullSizeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	public FullSizeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The value fits in the size bits of a MeasureSpec, leaving the mode bits free.
		int safeMeasureSpec = 0x1FFFFFFF;
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				safeMeasureSpec,
				View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}



}
