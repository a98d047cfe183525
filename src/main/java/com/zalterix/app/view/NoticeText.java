package com.zalterix.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A notice line (its text comes from the layout) that run() shows for a short while.
 */
public class NoticeText extends TextView implements Runnable {
	private static final int SHOW_MILLIS = 2000;
	private final Runnable hideTask = new NoticeHideTask(this);

	public NoticeText(Context context) {
		super(context);
	}

	public NoticeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoticeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the notice; a second call while it shows restarts its time.
	 */
	@Override
	public void run() {
		removeCallbacks(hideTask);
		setVisibility(View.VISIBLE);
		postDelayed(hideTask, SHOW_MILLIS);
	}
}
