/*
 * Opens a full-screen image viewer when a post image is clicked. If the clicked view's tag is a
 * non-empty string, it inflates the pager layout and binds a PhotoPagerAdaper over the given
 * images, starting at position. It then shows the pager in a black full-screen PopupWindow stored
 * on the activity, which ImagePagerTouchListener later dismisses on a tap.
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

class CommentImageClickListener implements View.OnClickListener {

    final CommunityDetailActivity activity;
    private final List images;
    private final int position;

    CommentImageClickListener(CommunityDetailActivity activity, List images, int position) {
        this.activity = activity;
        this.images = images;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a String or null; any other type fails the cast.
        String tag = (String) v.getTag();
        // imageShowing is set to true even when the tag is empty and no popup opens.
        activity.imageShowing = true;
        if (!TextUtils.isEmpty(tag)) {
            activity.pagerLayout = (ViewGroup) LayoutInflater.from(activity.context).inflate(
                    R.layout.image_view_pager_layout, null);
            // The pager and its layout are stored on the activity, so each click replaces the ones
            // from any earlier click.
            activity.imagePager = (ViewPager)activity.pagerLayout.findViewById(R.id.imageviewpager);
            // Set up the pager for images
            PhotoPagerAdaper adapter = new PhotoPagerAdaper(activity.context, images);
            activity.imagePager.setAdapter(adapter);
            activity.imagePager.setClickable(false);
            activity.imagePager.setCurrentItem(position);
            // The touch listener reads and writes the activity's touch fields and dismisses
            // imagePopup. The popup is assigned in the next steps, before it is shown and can
            // receive touches.
            activity.imagePager.setOnTouchListener(new ImagePagerTouchListener(this));
            activity.imagePopup = new PopupWindow(activity.pagerLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup fills the screen with a black background, so only the pager's own touch
            // handling can close it.
            activity.imagePopup.setOutsideTouchable(false);
            activity.imagePopup.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            activity.imagePopup.showAtLocation(activity.pagerLayout, Gravity.CENTER, 0, 0);
            activity.imagePopup.setFocusable(true);
        }
    }
}
