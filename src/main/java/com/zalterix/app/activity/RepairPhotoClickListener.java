/*
 * When a photo view with a non-empty URL tag is clicked, opens a full-screen black popup with a
 * ViewPager over the order's photo URLs, starting at this listener's index. The popup, pager and
 * container are stored on the activity. PhotoPagerTouchListener2 then closes the popup on a tap.
 */
package com.zalterix.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.app.R;
import com.zalterix.app.adapter.PhotoPagerAdaper;

import java.util.ArrayList;

class RepairPhotoClickListener
	implements android.view.View.OnClickListener
{
	final RepairDetailActivity activity;
	private final ArrayList photoUrls;
	private final int position;

	RepairPhotoClickListener(RepairDetailActivity repairdetailactivity, ArrayList urls, int index)
	{
		super();
		activity = repairdetailactivity;
		photoUrls = urls;
		position = index;
	}

	public void onClick(View view)
	{
		String imgUrl = (String)view.getTag();
		// popupShowing is set even when the tag is empty and no popup is opened.
		activity.popupShowing = true;
		if(!TextUtils.isEmpty(imgUrl))
		{
			activity.container = (ViewGroup)LayoutInflater.from(activity.context).inflate(R.layout.image_view_pager_layout, null);
			activity.viewPager = (ViewPager)activity.container.findViewById(R.id.imageviewpager);
			PhotoPagerAdaper adapter = new PhotoPagerAdaper(activity.context, photoUrls);
			// MATCH_PARENT in both directions makes the popup cover the whole window.
			activity.popupWindow = new PopupWindow(activity.container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			activity.popupWindow.setOutsideTouchable(false);
			activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			activity.popupWindow.showAtLocation(activity.container, Gravity.CENTER, 0, 0);
			activity.popupWindow.setFocusable(true);
			activity.viewPager.setAdapter(adapter);
			activity.viewPager.setClickable(false);
			// position indexes photoUrls, so index 2 opens the pager on the third photo.
			activity.viewPager.setCurrentItem(position);
			activity.viewPager.setOnTouchListener(new PhotoPagerTouchListener2(this));
		}
	}
}
