/*
 * Builds banner views for the entries in jobList into marketList and hands both lists to the
 * banner pager. Nothing is set up when jobList is empty.
 */
package com.zalterix.app.activity;

class SchoolListUpdateRunnable implements Runnable {
	final SchoolListCallback owner;

	SchoolListUpdateRunnable(SchoolListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.jobList.size() > 0) {
			// The last and first banners are duplicated at the ends so the pager can wrap around.
			owner.activity.marketList.add(owner.activity
					.createBannerView(owner.activity.jobList.get(owner.activity.jobList
							.size() - 1).imgUrl));
			// For banners A, B and C, marketList becomes C, A, B, C, A, two longer than jobList.
			for (int i = 0; i < owner.activity.jobList.size(); i++) {
				owner.activity.marketList.add(owner.activity
						.createBannerView(owner.activity.jobList.get(i).imgUrl));
			}
			owner.activity.marketList.add(owner.activity
					.createBannerView(owner.activity.jobList.get(0).imgUrl));
			owner.activity.bannerPager.setData(owner.activity.marketList,
					owner.activity.jobList, owner.activity.rippleListener);
			// Started only after setData, so the pager already holds its views when it begins.
			owner.activity.bannerPager.start();
		}
	}
}
