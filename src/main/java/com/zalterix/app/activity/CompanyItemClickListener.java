/*
 * Takes the tapped row's IdNameItem from companyNames, stores its itemId as the integer companyId,
 * shows its name in deliverNameView and closes the drop-down.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.IdNameItem;

/**
 * Picking a company in DeliveryActivity's drop-down.
 */
class CompanyItemClickListener implements AdapterView.OnItemClickListener {
	final DeliveryActivity activity;

	CompanyItemClickListener(DeliveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IdNameItem company = (IdNameItem) activity.companyNames.get(position);
		// parseInt throws on an itemId that is not a decimal integer.
		activity.companyId = Integer.parseInt(company.itemId);
		activity.deliverNameView.setText(company.itemName);
		// Clears any error mark the field is showing.
		activity.deliverNameView.setError(null);
		activity.dismissCompanyPopup();
	}
}
