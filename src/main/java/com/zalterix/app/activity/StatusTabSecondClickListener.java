/*
 * Selects the second of three status tabs: marks its view, shows only its underline and sets the
 * adapter's period to 1.
 */
package com.zalterix.app.activity;

import android.view.View;

class StatusTabSecondClickListener implements View.OnClickListener {

	final SchoolRoomStatusActivity activity;

	StatusTabSecondClickListener(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allBillView.setSelected(false);
		activity.rechargeBillView.setSelected(true);
		activity.hisBillView.setSelected(false);
		activity.lineView1.setVisibility(View.INVISIBLE);
		activity.lineView2.setVisibility(View.VISIBLE);
		activity.lineView3.setVisibility(View.INVISIBLE);
		activity.adapter.setPeriod(1);
		// Unlike the other two tabs, this one redraws only when the adapter has rows.
		if (activity.adapter.getCount() > 0) {
			activity.adapter.notifyDataSetChanged();
		}
	}
}
