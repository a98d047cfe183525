/*
 * Keeps horizontal swipes inside this pager when it sits in a scrolling parent. On every
 * ACTION_MOVE it asks parentGroup not to intercept touches, and on ACTION_UP or ACTION_CANCEL it
 * lets the parent intercept again. The same check runs in dispatchTouchEvent, in the
 * OnTouchListener it registers on itself, and in onTouchEvent, so the request is repeated along
 * the whole delivery path. parentGroup is set only by the three-argument constructor; with the
 * other constructors all three handlers just pass events on.
 */
package com.zalterix.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class BannerViewPager extends ViewPager implements View.OnTouchListener {
	/**
	 * Lets the first onAttachedToWindow reach ViewPager; later attachments skip the superclass
	 * handling.
	 */
	private boolean attachPending = true;
	private ViewGroup parentGroup;

	public BannerViewPager(Context context) {
		super(context);
		this.setOnTouchListener(this);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnTouchListener(this);
	}

	public BannerViewPager(Context context, ViewGroup parentLayout) {
		super(context);
		this.parentGroup = parentLayout;
		this.setOnTouchListener(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (parentGroup == null)
				break;

			Log.d("BannerViewPager", "move-====");
			parentGroup.requestDisallowInterceptTouchEvent(true);

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (parentGroup == null)
				break;
			parentGroup.requestDisallowInterceptTouchEvent(false);

			break;

		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		if (attachPending)
			super.onAttachedToWindow();

		attachPending = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (parentGroup == null)
				break;

			Log.d("BannerViewPager", "move-====");
			parentGroup.requestDisallowInterceptTouchEvent(true);

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (parentGroup == null)
				break;
			parentGroup.requestDisallowInterceptTouchEvent(false);

			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed, so it still goes on to onTouchEvent.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (parentGroup == null)
				break;

			Log.d("BannerViewPager", "move-====");
			parentGroup.requestDisallowInterceptTouchEvent(true);

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (parentGroup == null)
				break;
			parentGroup.requestDisallowInterceptTouchEvent(false);

			break;

		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

}
