/*
 * Selects the first of three status tabs: marks its view, shows only its underline, sets the
 * adapter's period to 0 and redraws.
 */
package com.zalterix.app.activity;

import android.view.View;

class StatusTabAllClickListener implements View.OnClickListener {

	final SchoolRoomStatusActivity activity;

	StatusTabAllClickListener(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allBillView.setSelected(true);
		activity.rechargeBillView.setSelected(false);
		activity.hisBillView.setSelected(false);
		activity.lineView1.setVisibility(View.VISIBLE);
		activity.lineView2.setVisibility(View.INVISIBLE);
		activity.lineView3.setVisibility(View.INVISIBLE);
		activity.adapter.setPeriod(0);
		activity.adapter.notifyDataSetChanged();
	}
}
