/*
 * Tapping the company name field opens DeliveryActivity's company drop-down through
 * showCompanyPopup; no state is held here.
 */
package com.zalterix.app.activity;

import android.view.View;

/**
 * Opens DeliveryActivity's company drop-down.
 */
class CompanyNameClickListener implements View.OnClickListener {
	final DeliveryActivity activity;

	CompanyNameClickListener(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCompanyPopup();
	}
}
