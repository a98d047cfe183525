package com.zalterix.app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalterix.app.R;

import java.util.List;

/**
 * Opens a full-screen ViewPager popup over the row's image URLs, starting at the tapped thumbnail.
 */
class JobImageClickListener implements View.OnClickListener {
    private final int position;
    final JobAdapter owner;
    private final List imageUrls;

    JobImageClickListener(JobAdapter jobAdapter, List list, int i) {
        owner = jobAdapter;
        imageUrls = list;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The URL comes from the tag set during binding. An empty tag still sets imageViewing but
        // opens nothing.
        String url = (String) view.getTag();
        owner.imageViewing = true;
        if (!TextUtils.isEmpty(url)) {
            owner.pagerContainer = (ViewGroup) LayoutInflater.from(owner.context).inflate(R.layout.image_view_pager_layout, null);
            owner.pager = (ViewPager) owner.pagerContainer.findViewById(R.id.imageviewpager);
            PhotoPagerAdaper photoPagerAdaper = new PhotoPagerAdaper(owner.context, imageUrls);
            owner.pager.setAdapter(photoPagerAdaper);
            owner.pager.setClickable(false);
            owner.pager.setCurrentItem(position);
            owner.pager.setOnTouchListener(new JobImageTouchListener(this));
            // -1 for width and height is MATCH_PARENT, so the popup fills the window.
            owner.popup = new PopupWindow(owner.pagerContainer, -1, -1);
            owner.popup.setBackgroundDrawable(new ColorDrawable(-16777216));
            owner.popup.setOutsideTouchable(true);
            // Gravity 17 is CENTER.
            owner.popup.showAtLocation(owner.pagerContainer, 17, 0, 0);
            // Changed after showAtLocation, so the popup already on screen keeps its previous
            // focus setting until update() or the next show.
            owner.popup.setFocusable(false);
        }
    }
}
