/*
 * Switches the map screen's bottom panel between its menu grid and search field, or closes it,
 * based on the current visibility of those three views.
 */
package com.zalterix.app.activity;

import android.view.View;

class PanelSwitchClickListener implements View.OnClickListener {
	final SchoolMapActivity activity;

	PanelSwitchClickListener(SchoolMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Checks isMenuVisible() before isSearchVisible(). Opening from GONE shows the menu
		// grid instead of search. INVISIBLE changes nothing.
		if (activity.menuLayout5.getVisibility() == View.VISIBLE) {
			// With the panel open, a visible menu closes the whole panel, a visible search swaps
			// back to the menu grid, and if neither is visible nothing changes.
			if (activity.isMenuVisible()) {
				activity.searchLayout.setVisibility(View.GONE);
				activity.menuGrid.setVisibility(View.VISIBLE);
				activity.menuLayout5.setVisibility(View.GONE);
			} else if (activity.isSearchVisible()) {
				activity.menuGrid.setVisibility(View.VISIBLE);
				activity.searchLayout.setVisibility(View.GONE);
			}
		} else if (activity.menuLayout5.getVisibility() == View.GONE) {
			activity.menuLayout5.setVisibility(View.VISIBLE);
			activity.menuGrid.setVisibility(View.VISIBLE);
			activity.searchLayout.setVisibility(View.GONE);
		}
	}
}
