/*
 * Supplies ViewPager pages from the BannerView's items list, one BannerItem's ImageView per page.
 * Each page image is loaded asynchronously through the banner's imageLoader from the NewsItem kept
 * in the view's tag, with a default drawable as fallback. The adapter reads BannerView's
 * package-private fields directly, so the banner field, its list and its loader must be set before
 * the pager queries it. No paging state is saved or restored.
 */
package com.zalterix.app.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalterix.app.R;
import com.zalterix.app.model.NewsItem;

class BannerPagerAdapter extends PagerAdapter
{
	BannerView banner;

	@Override
	public int getCount()
	{
		return banner.items.size();
	}

	@Override
	public Object instantiateItem(View container, final int position)
	{
		// The cast is needed because items is a raw List.
		final ImageView image = ((BannerItem) banner.items.get(position)).image;

		// The tag must be a NewsItem or null, or this cast throws.
		NewsItem tag = (NewsItem) image.getTag();
		if (tag != null) {
			if (!TextUtils.isEmpty(tag.imgUrl)) {
				// On failure the default is set as the background, so a later successful bitmap
				// would draw over it.
				banner.imageLoader.displayImage(tag.imgUrl, image, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						// fall back to the default banner when the image can't be loaded
						image.setBackgroundResource(R.drawable.banner_default);
					}
				});
			} else {
				image.setBackgroundResource(R.drawable.banner_default);
			}

		} else {
			image.setBackgroundResource(R.drawable.banner_default);
		}

		((ViewPager) container).addView(((BannerItem) banner.items.get(position)).image, 0);

		return ((BannerItem) banner.items.get(position)).image;
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		// Removes the page view that instantiateItem returned, since the list may have changed
		// since the page was created.
		ViewPager pViewPager = (ViewPager) container;
		pViewPager.removeView((View) object);
	}

	@Override
	public void finishUpdate(View container)
	{
	}

	@Override
	public boolean isViewFromObject(View container, Object object)
	{
		// Identity check works because instantiateItem returns the page view itself as its key.
		return container == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	@Override
	public Parcelable saveState()
	{
		// Null means restoreState receives nothing to restore.
		return null;
	}

	@Override
	public void startUpdate(View container)
	{
	}
}
