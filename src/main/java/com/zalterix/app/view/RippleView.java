package com.zalterix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.zalterix.app.AttrIds;

/**
 * A layout that draws a growing circle from the touch point when tapped. The listener is told once
 * the ripple has finished.
 */
public class RippleView extends RelativeLayout {
	private int frameRate = 10;
	private int rippleDuration = 400;
	private int rippleAlpha = 90;
	private int ripplePadding = 0;
	private boolean centered = false;
	private boolean zoom = false;
	private float zoomScale = 1.03f;
	private int zoomDuration = 200;
	private final Paint paint = new Paint();
	private final GestureDetector gestureDetector;
	private float x;
	private float y;
	private float maxRadius;
	private long startTime;
	private boolean animationRunning = false;
	private RippleListener rippleListener;

	public RippleView(Context context) {
		this(context, null);
	}

	public RippleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RippleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int color = Color.WHITE;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.rippleAttrs);
			centered = a.getBoolean(0, false);
			zoom = a.getBoolean(1, false);
			rippleDuration = a.getInteger(2, rippleDuration);
			frameRate = a.getInteger(3, frameRate);
			zoomScale = a.getFloat(4, zoomScale);
			ripplePadding = a.getDimensionPixelSize(5, 0);
			zoomDuration = a.getInteger(6, zoomDuration);
			rippleAlpha = a.getInteger(7, rippleAlpha);
			color = a.getColor(8, color);
			a.recycle();
		}
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setAlpha(rippleAlpha);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
		setWillNotDraw(false);
	}

	public void setOnRippleCompleteListener(RippleListener listener) {
		this.rippleListener = listener;
	}

	/**
	 * Starts a ripple at the event's point (or the centre). A ripple already running is not
	 * restarted.
	 */
	public void startRipple(MotionEvent event) {
		if (!isEnabled() || animationRunning) {
			return;
		}
		if (zoom) {
			ScaleAnimation scale = new ScaleAnimation(1.0f, zoomScale, 1.0f, zoomScale,
					getWidth() / 2f, getHeight() / 2f);
			scale.setDuration(zoomDuration);
			scale.setRepeatMode(ScaleAnimation.REVERSE);
			scale.setRepeatCount(1);
			startAnimation(scale);
		}
		maxRadius = Math.max(getWidth(), getHeight()) - ripplePadding * 2;
		if (centered || event == null) {
			x = getMeasuredWidth() / 2f;
			y = getMeasuredHeight() / 2f;
		} else {
			x = event.getX();
			y = event.getY();
		}
		startTime = SystemClock.uptimeMillis();
		animationRunning = true;
		invalidate();
		postDelayed(new RippleFinishTask(this), rippleDuration);
	}

	/**
	 * Ends the ripple after its duration, whether or not every frame was drawn, and tells the
	 * listener.
	 */
	void finishRipple() {
		animationRunning = false;
		invalidate();
		if (rippleListener != null) {
			rippleListener.onRippleFinished(this);
		}
	}

	/**
	 * Hands a tap on to the AdapterView holding this view, as an item click or long click. Other
	 * parents get the view's own click handling.
	 */
	void notifyClick(boolean longClick) {
		ViewParent parent = getParent();
		if (parent instanceof AdapterView) {
			AdapterView adapterView = (AdapterView) parent;
			int position = adapterView.getPositionForView(this);
			long id = adapterView.getItemIdAtPosition(position);
			if (longClick) {
				AdapterView.OnItemLongClickListener l = adapterView.getOnItemLongClickListener();
				if (l != null) {
					l.onItemLongClick(adapterView, this, position, id);
				}
			} else {
				adapterView.performItemClick(this, position, id);
			}
		} else if (longClick) {
			performLongClick();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (!animationRunning) {
			return;
		}
		float fraction = Math.min(1f, (float) (SystemClock.uptimeMillis() - startTime) / rippleDuration);
		paint.setAlpha((int) (rippleAlpha * (1f - fraction)));
		canvas.drawCircle(x, y, maxRadius * fraction, paint);
		postDelayed(new RippleInvalidateTask(this), frameRate);
	}

	/**
	 * A click that came without a touch (keys, accessibility) ripples from the centre. After a
	 * tap the ripple is already running and is not restarted.
	 */
	@Override
	public boolean performClick() {
		startRipple(null);
		return super.performClick();
	}

	/**
	 * Every touch is shown to the gesture detector first; a confirmed tap starts the ripple. The
	 * event then goes on to the children as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (isEnabled() && gestureDetector.onTouchEvent(event)) {
			startRipple(event);
			notifyClick(false);
		}
		super.dispatchTouchEvent(event);
		return true;
	}
}
