/*
 * Opens a full-screen image preview from a thumbnail click. A ViewPager over the whole image list
 * is shown in a black, match-parent PopupWindow, starting at this thumbnail's position.
 * PhotoPreviewTouchListener closes the window on a tap. Both classes share the activity's
 * isPreviewShowing, isTap and touch-down fields, and the previewWindow this click stores there.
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

import java.util.List;

class PhotoPreviewClickListener implements View.OnClickListener
{
	final JobDetailActivity activity;
	private final List images;
	private final int position;
	PhotoPreviewClickListener(JobDetailActivity attachTo, List imageList, int position)
	{
		this.activity = attachTo;
		images = imageList;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must be a String url. isPreviewShowing is set even when the url
		// is empty and no window opens.
		String imgUrl = (String) v.getTag();
		activity.isPreviewShowing = true;
		if (!TextUtils.isEmpty(imgUrl)) {
			LayoutInflater inflater = LayoutInflater.from(activity.context);
			// Each click inflates a new layout and creates a new pager and window, replacing the
			// activity's previous references.
			activity.previewLayout = (ViewGroup) inflater.inflate(R.layout.image_view_pager_layout, null);
			activity.previewPager = (ViewPager) activity.previewLayout.findViewById(R.id.imageviewpager);
			PhotoPagerAdaper adaper = new PhotoPagerAdaper(activity.context, images);
			activity.previewPager.setAdapter(adaper);
			activity.previewPager.setClickable(false);
			activity.previewPager.setCurrentItem(position);// 定位到默认位置
			activity.previewPager.setOnTouchListener(new PhotoPreviewTouchListener(this));// 进行触控事件的处理
			activity.previewWindow = new PopupWindow(activity.previewLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			activity.previewWindow.setOutsideTouchable(false);
			activity.previewWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			// The popup is anchored to its own inflated layout rather than to a view already on
			// screen, and it is made focusable only after it is shown.
			activity.previewWindow.showAtLocation(activity.previewLayout, Gravity.CENTER, 0, 0);
			activity.previewWindow.setFocusable(true);
		}
	}

}
