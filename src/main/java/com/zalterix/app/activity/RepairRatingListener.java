/*
 * Rating listener that keeps the star bar at one or more. Any change that leaves its progress
 * below 1, such as a swipe to 0, is pushed back to 1.
 */
package com.zalterix.app.activity;

import android.widget.RatingBar;

class RepairRatingListener
	implements android.widget.RatingBar.OnRatingBarChangeListener
{
	final RepairDetailActivity activity;

	RepairRatingListener(RepairDetailActivity repairdetailactivity)
	{
		super();
		activity = repairdetailactivity;
	}

	public void onRatingChanged(RatingBar ratingbar, float f, boolean flag)
	{
		if(activity.starBar.getProgress() < 1)
			activity.starBar.setProgress(1);

	}
}
