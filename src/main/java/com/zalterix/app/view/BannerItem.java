/*
 * Holds the ImageView that one banner page displays.
 */
package com.zalterix.app.view;

import android.widget.ImageView;

class BannerItem
{
	ImageView image;
}
