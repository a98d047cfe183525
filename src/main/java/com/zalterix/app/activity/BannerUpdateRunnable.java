package com.zalterix.app.activity;

/**
 * Preselects the first address in the list. A null or empty list leaves addressId and the label
 * unchanged.
 */
class BannerUpdateRunnable implements Runnable {
	final BicycleRentResponse owner;

	BannerUpdateRunnable(BicycleRentResponse owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.addressList != null
				&& owner.activity.addressList.size() != 0) {
			owner.activity.addressId = owner.activity.addressList.get(0).addressId;
			owner.activity.addressView
					.setText(owner.activity.addressList.get(0).addressName);
		}
	}
}
