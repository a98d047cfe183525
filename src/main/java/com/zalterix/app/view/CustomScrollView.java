/*
 * A ScrollView that stops intercepting a gesture once its summed horizontal movement exceeds its
 * summed vertical movement, so child views keep horizontal drags. Scroll changes are forwarded to
 * scrollListener when one is set.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
	private ScrollViewListener scrollListener;
	private float lastX;
	private float lastY;
	private float totalDx, totalDy;

	
	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			totalDx = 0;
			totalDy = 0;
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:			
			
			final float x = event.getX();
			final float y = event.getY();
			float dx = x - lastX;
			float dy = y - lastY;
			// Absolute distances are summed from ACTION_DOWN, so direction is judged over the
			// whole gesture; for example, moves of (5, 2) and (-4, 3) total 9 against 5, and the
			// parent does not intercept.
			totalDx += Math.abs(dx);
			totalDy += Math.abs(dy);
			lastX = x;
			lastY = y;
			// 横向移动多于纵向时不拦截，交给子view处理
			if (totalDx > totalDy)
				return false;
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

}
