/*
 * Applies a dish-type choice. It reads the IdNameItem at the clicked position, stores its id as
 * goodsType, shows its name, leaves search mode, closes the popup, resets paging and reloads the
 * dishes.
 */
package com.zalterix.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalterix.app.model.IdNameItem;

/**
 * Picking a dish type in CanteenActivity's drop-down lists that type's dishes.
 */
class TypeItemClickListener implements AdapterView.OnItemClickListener {
	final CanteenActivity activity;

	TypeItemClickListener(CanteenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		IdNameItem type = (IdNameItem) activity.typeNames.get(position);
		// itemId must be a decimal integer string, or parseInt throws NumberFormatException.
		activity.goodsType = Integer.parseInt(type.itemId);
		activity.typeText.setText(type.itemName);
		activity.searchActive = false;
		activity.popupWindow.dismiss();
		CanteenActivity.resetPageNum(activity);
		activity.reloadDishes();
	}
}
