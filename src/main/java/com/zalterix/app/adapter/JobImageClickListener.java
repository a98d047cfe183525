/*
 * Opens a full-screen popup with a ViewPager over a row's thumbnail URLs when a thumbnail is
 * tapped. The pager, its container and the popup are stored on the JobAdapter. There
 * JobImageTouchListener closes the popup on a tap and dismissPopupOnBack closes it on the back
 * key.
 */
package com.zalterix.app.adapter;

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

import java.util.List;

class JobImageClickListener implements View.OnClickListener {
    private final int position;
    final JobAdapter owner;
    private final List imageUrls;

    JobImageClickListener(JobAdapter jobAdapter, List imageUrls, int position) {
        owner = jobAdapter;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The URL comes from the thumbnail's tag set in getJobView; an empty tag opens nothing.
        String url = (String) view.getTag();
        owner.imageViewing = true;
        if (!TextUtils.isEmpty(url)) {
            owner.pagerContainer = (ViewGroup) LayoutInflater.from(owner.context).inflate(R.layout.image_view_pager_layout, null);
            owner.pager = (ViewPager) owner.pagerContainer.findViewById(R.id.imageviewpager);
            PhotoPagerAdaper photoPagerAdaper = new PhotoPagerAdaper(owner.context, imageUrls);
            owner.pager.setAdapter(photoPagerAdaper);
            owner.pager.setClickable(false);
            // position is the thumbnail's index in imageUrls, so the pager opens on the image that
            // was tapped.
            owner.pager.setCurrentItem(position);
            owner.pager.setOnTouchListener(new JobImageTouchListener(this));
            // Both dimensions are MATCH_PARENT so the viewer covers the screen behind it.
            owner.popup = new PopupWindow(owner.pagerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            owner.popup.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            owner.popup.setOutsideTouchable(true);
            owner.popup.showAtLocation(owner.pagerContainer, Gravity.CENTER, 0, 0);
            owner.popup.setFocusable(false);
        }
    }
}
