/*
 * Runs on the main thread after HomeFlagCallback has copied fresh server counters onto
 * HomeActivity, and decides which home grid items get a new-message mark. Each of the five
 * counters is handled the same way. If its preference is empty, the current value is stored there.
 * Otherwise the counter is compared with the matching unread field, and the matching loaded flag
 * and clickHandled are raised. If any flag was raised in this pass, the matching service items are
 * marked and the grid adapter redraws.
 */
package com.zalterix.app.activity;

import com.zalterix.app.model.HomeItem;
import com.zalterix.app.utils.PrefUtil;

class FlagCheckRunnable implements Runnable {
	final HomeFlagCallback owner;

	FlagCheckRunnable(HomeFlagCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// An empty preference means this counter was never stored, so the current value becomes
		// the baseline and no mark is raised on this run.
		if (!PrefUtil.getPreference("marketFlag").equals("")) {
			// A mark needs the server counter to exceed the unread field: marketFlag 5 against
			// marketUnread 3 raises it, 3 against 3 does not.
			if (owner.activity.marketFlag > owner.activity.marketUnread) {
				// Once a loaded flag is up it stays up here, so a later pass does not raise
				// clickHandled again for the same counter.
				if (!owner.activity.marketLoaded) {
					owner.activity.marketLoaded = true;
					owner.activity.clickHandled = true;
				}
			}
		} else {
			PrefUtil.putPreference("marketFlag",
					String.valueOf(owner.activity.marketFlag));
		}

		if (!PrefUtil.getPreference("jobFlag").equals("")) {
			if (owner.activity.jobFlag > owner.activity.jobUnread) {
				if (!owner.activity.jobLoaded) {
					owner.activity.jobLoaded = true;
					owner.activity.clickHandled = true;
				}
			}
		} else {
			PrefUtil.putPreference("jobFlag",
					String.valueOf(owner.activity.jobFlag));
		}

		if (!PrefUtil.getPreference("noticeFlag").equals("")) {
			if (owner.activity.noticeFlag > owner.activity.noticeUnread) {
				if (!owner.activity.noticeLoaded) {
					owner.activity.noticeLoaded = true;
					owner.activity.clickHandled = true;
				}
			}
		} else {
			PrefUtil.putPreference("noticeFlag",
					String.valueOf(owner.activity.noticeFlag));
		}

		if (!PrefUtil.getPreference("eshenghuoFlag").equals("")) {
			if (owner.activity.lifeFlag > owner.activity.lifeUnread) {
				if (!owner.activity.lifeLoaded) {
					owner.activity.lifeLoaded = true;
					owner.activity.clickHandled = true;
				}
			}
		} else {
			PrefUtil.putPreference("eshenghuoFlag",
					String.valueOf(owner.activity.lifeFlag));
		}

		if (!PrefUtil.getPreference("pointFlag").equals("")) {
			// Points use inequality rather than greater-than, so a lower value also raises the
			// mark.
			if (owner.activity.pointFlag != owner.activity.pointUnread) {
				if (!owner.activity.pointLoaded) {
					owner.activity.pointLoaded = true;
					owner.activity.clickHandled = true;
				}
			}
		} else {
			PrefUtil.putPreference("pointFlag",
					String.valueOf(owner.activity.pointFlag));
		}

		// HomeFlagCallback clears clickHandled just before posting this runnable, so it is true
		// only if a flag was raised in this pass.
		if (owner.activity.clickHandled) {
			for (HomeItem item : owner.activity.serviceItems) {
				if (item.title.equals("侃吧") && owner.activity.marketLoaded) {
					item.msgFlag = 1;
				} else if (item.title.equals("就业兼职") && owner.activity.jobLoaded) {
					item.msgFlag = 1;
				} else if (item.title.equals("公告") && owner.activity.noticeLoaded) {
					item.msgFlag = 1;
				} else if (item.title.equals("小生Mall") && owner.activity.lifeLoaded) {
					// This title sets reserved rather than msgFlag.
					item.reserved = 1;
				} else if (item.title.equals("积分") && owner.activity.pointLoaded) {
					item.msgFlag = 1;
				}
			}

			owner.activity.gridAdapter.notifyDataSetChanged();
		}
	}
}
