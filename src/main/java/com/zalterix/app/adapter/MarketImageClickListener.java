/*
 * Opens a full-screen black popup holding a ViewPager over a row's thumbnail URLs when a thumbnail
 * is tapped, starting at the tapped one. The pager, its container and the popup are stored on the
 * MarketAdapter. MarketImageTouchListener closes the popup on a tap and dismissPopupOnBack closes
 * it on the back key.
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

class MarketImageClickListener implements View.OnClickListener {
    private final int position;
    final MarketAdapter owner;
    private final List imageUrls;

    MarketImageClickListener(MarketAdapter marketAdapter, List imageUrls, int position) {
        owner = marketAdapter;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The URL is the thumbnail tag set in getMarketView; with an empty tag nothing opens, but
        // imageViewing is still set.
        String url = (String) view.getTag();
        owner.imageViewing = true;
        if (!TextUtils.isEmpty(url)) {
            owner.pagerContainer = (ViewGroup) LayoutInflater.from(owner.context).inflate(R.layout.image_view_pager_layout, null);
            owner.pager = (ViewPager) owner.pagerContainer.findViewById(R.id.imageviewpager);
            PhotoPagerAdaper photoPagerAdaper = new PhotoPagerAdaper(owner.context, imageUrls);
            owner.pager.setAdapter(photoPagerAdaper);
            owner.pager.setClickable(false);
            // position indexes imageUrls, the list shared by all thumbnails of the row, so the
            // pager shows the tapped image first.
            owner.pager.setCurrentItem(position);
            owner.pager.setOnTouchListener(new MarketImageTouchListener(this));
            owner.popup = new PopupWindow(owner.pagerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            owner.popup.setOutsideTouchable(false);
            owner.popup.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            owner.popup.showAtLocation(owner.pagerContainer, Gravity.CENTER, 0, 0);
            owner.popup.setFocusable(true);
        }
    }
}
