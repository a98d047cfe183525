/*
 * Opens a full-screen popup with a ViewPager of one post's pictures, starting at the tapped one.
 * The popup window, its container and the pager are stored on the adapter so that onBackKey and
 * ImageTouchListener can close it later. Nothing opens when the tapped view has no URL tag.
 */
package com.zalterix.app.adapter;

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

class ImageClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;
    /**
     * URLs of all pictures shown in the row, shared among that row's listeners.
     */
    private final List images;
    /**
     * Index of the tapped picture within images; the pager opens on it.
     */
    private final int position;

    ImageClickListener(CommunityAdapter communityAdapter, List images, int position) {
        adapter = communityAdapter;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String imageUrl = (String) view.getTag();
        adapter.imagePreviewing = true;
        if (!TextUtils.isEmpty(imageUrl)) {
            adapter.popupContainer = (ViewGroup) LayoutInflater.from(adapter.context).inflate(R.layout.image_view_pager_layout, null);
            adapter.viewPager = (ViewPager) adapter.popupContainer.findViewById(R.id.imageviewpager);
            PhotoPagerAdaper pagerAdapter = new PhotoPagerAdaper(adapter.context, images);
            adapter.viewPager.setAdapter(pagerAdapter);
            adapter.viewPager.setClickable(false);
            adapter.viewPager.setCurrentItem(position);
            // Touches go to ImageTouchListener first, which closes the popup after a tap that did
            // not move.
            adapter.viewPager.setOnTouchListener(new ImageTouchListener(this));
            // The popup fills the screen with an opaque black background.
            adapter.popupWindow = new PopupWindow(adapter.popupContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adapter.popupWindow.setOutsideTouchable(false);
            ColorDrawable color = new ColorDrawable(0xff000000);
            adapter.popupWindow.setBackgroundDrawable(color);
            adapter.popupWindow.showAtLocation(adapter.popupContainer, Gravity.CENTER, 0, 0);
            adapter.popupWindow.setFocusable(true);
        }
    }

}
