/*
 * Selects the third of three status tabs: marks its view, shows only its underline, sets the
 * adapter's period to 2 and always redraws.
 */
package com.zalterix.app.activity;

import android.view.View;

class StatusTabThirdClickListener implements View.OnClickListener {

	final SchoolRoomStatusActivity activity;

	StatusTabThirdClickListener(SchoolRoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.allBillView.setSelected(false);
		activity.rechargeBillView.setSelected(false);
		activity.hisBillView.setSelected(true);
		activity.lineView1.setVisibility(View.INVISIBLE);
		activity.lineView2.setVisibility(View.INVISIBLE);
		activity.lineView3.setVisibility(View.VISIBLE);
		activity.adapter.setPeriod(2);
		activity.adapter.notifyDataSetChanged();
	}
}
