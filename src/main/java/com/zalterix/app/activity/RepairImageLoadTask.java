/*
 * Runnable that loads the first entry of the activity's adList into adImg with Universal Image
 * Loader. It uses that item's text as the image URL and RepairImageLoadingListener as the loading
 * listener.
 */
package com.zalterix.app.activity;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalterix.app.model.ActionItem;

class RepairImageLoadTask implements Runnable
{
	final RepairImageHolder holder;

	RepairImageLoadTask(RepairImageHolder adRequest)
	{
		super();
		holder = adRequest;
	}

	public void run()
	{
		ImageLoader imageloader = ImageLoader.getInstance();
		// adList must hold at least one item, or get(0) throws.
		String imageUrl = ((ActionItem)holder.activity.adList.get(0)).text;
		ImageView imageview = holder.activity.adImg;
		imageloader.displayImage(imageUrl, imageview, null, new RepairImageLoadingListener(this));
	}
}
