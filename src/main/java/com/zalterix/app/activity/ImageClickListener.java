/*
 * Opens a full-screen image preview when a thumbnail is tapped. The tapped view's tag must hold a
 * non-empty URL string. A ViewPager over the photo list is then inflated, set to the tapped index
 * and shown in a popup. PhotoPagerTouchListener closes that popup, using the touch fields and
 * popup reference stored on the activity.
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

class ImageClickListener implements View.OnClickListener {
    final MyPostDetailActivity activity;
    /**
     * Photo list handed to the pager adapter, as passed in.
     */
    private final List photos;
    /**
     * Index of the tapped photo within photos, used as the pager's starting page.
     */
    private final int position;

    public void onClick(final View view) {
        final String url = (String) view.getTag();
        activity.imagePreviewShowing = true;
        if (!TextUtils.isEmpty(url)) {
            activity.pagerLayout = ((ViewGroup) LayoutInflater.from(activity.context).inflate(R.layout.image_view_pager_layout, null));
            activity.imagePager = ((ViewPager) activity.pagerLayout.findViewById(R.id.imageviewpager));
            final PhotoPagerAdaper adapter = new PhotoPagerAdaper(activity.context, photos);
            activity.imagePager.setAdapter(adapter);
            activity.imagePager.setClickable(false);
            // Opens on the tapped photo, not the first one.
            activity.imagePager.setCurrentItem(position);
            activity.imagePager.setOnTouchListener(new PhotoPagerTouchListener(this));
            // The popup fills the screen and does not close on outside touches; closing is left to
            // the pager's touch listener.
            activity.imagePopup = new PopupWindow(activity.pagerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            activity.imagePopup.setOutsideTouchable(false);
            // An opaque black backdrop behind the images.
            final ColorDrawable colorDraw = new ColorDrawable(Color.BLACK);
            activity.imagePopup.setBackgroundDrawable(colorDraw);
            activity.imagePopup.showAtLocation(activity.pagerLayout, Gravity.CENTER, 0, 0);
            activity.imagePopup.setFocusable(true);
        }
    }

    ImageClickListener(final MyPostDetailActivity activity, final List photos, final int position) {
        this.activity = activity;
        this.photos = photos;
        this.position = position;
    }
}
