/*
 * Sets a loaded bitmap on an image view and appends that view to the activity's image container in
 * a simple wrapping layout. Each row is a horizontal LinearLayout. The activity's currentRow and
 * rowWidth carry the open row and its used width from one call to the next, so images must be
 * added one after another on the main thread. When the next image would overflow screenWidth, a
 * new row starts.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class CommentImageAddTask implements Runnable {
    
    final CommunityImageLoadListener owner;
    
    private final ImageView imageView;
    
    private final Bitmap bitmap;
    
    private final View view;

    CommentImageAddTask(CommunityImageLoadListener owner, ImageView imageView, Bitmap bitmap, View view) {
        this.owner = owner;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
        // The width comes from the source view's layout params, and that view must be an
        // ImageView. A WRAP_CONTENT or MATCH_PARENT value is a negative constant and counts as a
        // negative width here.
        int tvWidth = ((ImageView) view).getLayoutParams().width;
        owner.activity.logDebug("tvWidth = " + tvWidth + "  screenWidth = " + owner.activity.screenWidth);

        // Without a container the bitmap is still set, but the view is never placed.
        if (owner.activity.imageContainer != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example: screenWidth 720, rowWidth 600, tvWidth 150. Then 600 + 150 + 10 = 760,
            // which exceeds 720, so a fresh row is created and rowWidth resets to 0. After the
            // add, rowWidth is 160.
            if (owner.activity.currentRow == null || (owner.activity.rowWidth + tvWidth + 10 > owner.activity.screenWidth)) {
                owner.activity.rowWidth = 0;
                owner.activity.currentRow = new LinearLayout(owner.activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                owner.activity.currentRow.setOrientation(LinearLayout.HORIZONTAL);
                owner.activity.imageContainer.addView(owner.activity.currentRow, params);
            }
            // The 10-pixel right margin matches the 10 added to rowWidth for every image.
            layoutParams.setMargins(0, 0, 10, 10);
            owner.activity.currentRow.addView(imageView, layoutParams);
            owner.activity.rowWidth += tvWidth + 10;
        }
    }
}
