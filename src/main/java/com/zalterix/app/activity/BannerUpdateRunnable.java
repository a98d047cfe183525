package com.zalterix.app.activity;

/**
 * Preselects the first address in the list. A null or empty list leaves startingAddr and the label
 * unchanged.
 */
class BannerUpdateRunnable implements Runnable {
	final BicycleRentResponse owner;

	BannerUpdateRunnable(BicycleRentResponse owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.dormRooms != null
				&& owner.activity.dormRooms.size() != 0) {
			owner.activity.startingAddr = owner.activity.dormRooms.get(0).addressId;
			owner.activity.dormRoomView
					.setText(owner.activity.dormRooms.get(0).addressName);
		}
	}
}
