/*
 * Caches the image, title, marker icons and ripple layout of one MenuAdapter row, so reuse skips
 * the findViewById lookups.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.app.view.RippleView;

class MenuViewHolder {
	final MenuAdapter owner;
	ImageView newIcon;
	ImageView itemImage;
	ImageView msgIcon;
	TextView itemText;
	RippleView itemImageLayout;
	
	MenuViewHolder(MenuAdapter menuAdapter) {
		owner = menuAdapter;
	}
}
