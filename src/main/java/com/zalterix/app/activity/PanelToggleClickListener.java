package com.zalterix.app.activity;

import android.view.View;

class PanelToggleClickListener implements View.OnClickListener {
	final SchoolMapActivity activity;

	PanelToggleClickListener(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// While menuLayout5 is visible, the next state depends on isSearchVisible() first,
		// then isMenuVisible(). From GONE it opens with search shown. INVISIBLE changes nothing.
		if (activity.menuLayout5.getVisibility() == View.VISIBLE) {
			if (activity.isSearchVisible()) {
				activity.menuGrid.setVisibility(View.VISIBLE);
				activity.menuLayout5.setVisibility(View.GONE);
				activity.searchLayout.setVisibility(View.GONE);
			} else if (activity.isMenuVisible()) {
				activity.searchLayout.setVisibility(View.VISIBLE);
				activity.menuGrid.setVisibility(View.GONE);
			}
		} else if (activity.menuLayout5.getVisibility() == View.GONE) {
			activity.menuLayout5.setVisibility(View.VISIBLE);
			activity.menuGrid.setVisibility(View.GONE);
			activity.searchLayout.setVisibility(View.VISIBLE);
		}
	}
}
