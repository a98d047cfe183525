/*
 * Caches one row's image view; unlike the other holders, it keeps no adapter reference.
 */
package com.zalterix.app.adapter;

import android.widget.ImageView;

class ImageViewHolder {
	ImageView icon;
}
