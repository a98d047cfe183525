/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and passes none on.
 */
package com.zalterix.app.activity;

import android.view.MotionEvent;
import android.view.View;

class RepairDetailTouchBlocker implements android.view.View.OnTouchListener
{
	final RepairDetailActivity activity;

	RepairDetailTouchBlocker(RepairDetailActivity repairdetailactivity)
	{
		super();
		activity = repairdetailactivity;
	}

	public boolean onTouch(View view, MotionEvent motionevent)
	{
		return true;
	}
}
