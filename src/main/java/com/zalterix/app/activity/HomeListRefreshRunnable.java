package com.zalterix.app.activity;

/**
 * Rebinds the activity's current serviceItems to the grid adapter and redraws the grid.
 */
class HomeListRefreshRunnable implements Runnable {
	final HomeActivity activity;

	HomeListRefreshRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.gridAdapter.setData(activity.serviceItems);
		activity.gridAdapter.notifyDataSetChanged();
	}
}
