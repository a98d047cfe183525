/*
 * Touch handler on the full-screen photo pager that tells a tap from a drag. A press that does not
 * move before release dismisses the popup, while any drag keeps it open. The state lives in the
 * activity's downX, downY and canGoBack fields.
 */
package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

class PhotoPagerTouchListener2
	implements android.view.View.OnTouchListener
{
	final RepairPhotoClickListener owner;

	PhotoPagerTouchListener2(RepairPhotoClickListener repairphotoclicklistener)
	{
		super();
		owner = repairphotoclicklistener;
	}

	public boolean onTouch(View view, MotionEvent motionevent)
	{
		switch(motionevent.getAction())
		{
		default:
			break;

		case MotionEvent.ACTION_DOWN:
			// The press point is stored so that later moves can be measured against it.
			owner. activity.downX = motionevent.getX();
			owner. activity.downY = motionevent.getY();
			owner. activity.canGoBack = true;
			break;

		// Any nonzero shift from the down point clears canGoBack.
		case MotionEvent.ACTION_MOVE:
			float offsetX = motionevent.getX() - owner. activity.downX;
			float offsetY = motionevent.getY() - owner. activity.downY;
			if(offsetX == 0.0F && offsetY == 0.0F)
				owner. activity.canGoBack = true;
			else
				owner. activity.canGoBack = false;
			break;

		case MotionEvent.ACTION_UP:
			// Only a press that never moved closes the popup and clears popupShowing.
			if(owner. activity.canGoBack)
			{
				owner. activity.popupWindow.dismiss();
				owner. activity.popupShowing = false;
			}
			owner. activity.canGoBack = false;
			break;
		}
		// The return value follows canGoBack: true consumes a down event or an unmoved move, and
		// an up event always returns false.
		return owner. activity.canGoBack;
	}
}
