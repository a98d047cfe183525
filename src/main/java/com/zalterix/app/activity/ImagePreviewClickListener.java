/*
 * On a thumbnail click, opens a full-screen black popup holding a ViewPager over the given image
 * list, starting at the tapped index. The popup, its root view and the pager are stored on
 * LossReportDetailActivity so that ImagePagerTouchListener2 can dismiss the popup on a tap.
 */
package com.zalterix.app.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.zalterix.app.R;
import com.zalterix.app.adapter.PhotoPagerAdaper;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener
{
    /**
     * The image list and start index are fixed per thumbnail when the listener is created.
     */
    private final ArrayList images;
    private final int position;

    final LossReportDetailActivity activity;

    ImagePreviewClickListener(LossReportDetailActivity activity, ArrayList images, int position)
    {
        this.activity = activity;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        String tag = (String) v.getTag();

        // Set on every click, before the tag is checked; ImagePagerTouchListener2 clears it when
        // it dismisses the popup.
        activity.popupShowing = true;

        // A null or empty tag opens nothing.
        if (!TextUtils.isEmpty(tag))
        {
            activity.rootView = (ViewGroup) LayoutInflater.from(activity.context).inflate(R.layout.image_view_pager_layout, null);
            activity.picPager = (ViewPager) activity.rootView.findViewById(R.id.imageviewpager);

            PhotoPagerAdaper photoAdapter = new PhotoPagerAdaper(activity.context, images);
            // Sized to fill the parent on both axes, with an opaque black background behind the
            // images.
            activity.popupWindow = new PopupWindow(activity.rootView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            activity.popupWindow.setOutsideTouchable(false);
            activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0xFF000000));
            activity.popupWindow.showAtLocation(activity.rootView, Gravity.CENTER, 0, 0);
            activity.popupWindow.setFocusable(true);
            activity.picPager.setAdapter(photoAdapter);
            activity.picPager.setClickable(false);
            // Called after setAdapter, because the pager has no pages to move to before it has an
            // adapter.
            activity.picPager.setCurrentItem(position);
            // Tells taps from swipes so that a tap closes the popup while swipes page through the
            // images.
            activity.picPager.setOnTouchListener(new ImagePagerTouchListener2(this));
        }
    }
}
