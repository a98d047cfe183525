package com.zalterix.app.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count shown over a corner of a target view. The first show() puts the target and the
 * badge into one frame, in the target's place.
 */
public class CartBadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 0;
	public static final int POSITION_TOP_RIGHT = 1;
	public static final int POSITION_BOTTOM_LEFT = 2;
	public static final int POSITION_BOTTOM_RIGHT = 3;
	public static final int POSITION_CENTER = 4;

	private final View target;
	private int badgePosition = POSITION_TOP_RIGHT;

	public CartBadgeView(Context context, View target) {
		super(context);
		this.target = target;
		setVisibility(View.GONE);
	}

	public void setBadgePosition(int position) {
		this.badgePosition = position;
		if (getParent() != null) {
			setLayoutParams(badgeParams());
		}
	}

	public void show() {
		if (getParent() == null) {
			attachToTarget();
		}
		setVisibility(View.VISIBLE);
	}

	private FrameLayout.LayoutParams badgeParams() {
		int gravity;
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			gravity = Gravity.CENTER;
			break;
		default:
			gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
	}

	/**
	 * The frame takes the target's layout params and index, so the target's parent lays it out as
	 * it did the target.
	 */
	private void attachToTarget() {
		ViewGroup parent = (ViewGroup) target.getParent();
		FrameLayout frame = new FrameLayout(getContext());
		if (parent != null) {
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams params = target.getLayoutParams();
			parent.removeView(target);
			parent.addView(frame, index, params);
		}
		frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		frame.addView(this, badgeParams());
	}
}
