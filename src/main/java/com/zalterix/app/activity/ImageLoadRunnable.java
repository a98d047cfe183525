/*
 * Places a loaded bitmap into the image grid on the UI thread and wraps the images into horizontal
 * rows. The row state (currentRow, rowWidth) lives on owner.a and is shared by every run, so
 * images are appended in the order the runnables execute.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ImageLoadRunnable implements Runnable {
    final MyPostImageLoadListener owner;
    private final ImageView imageView;
    private final Bitmap bitmap;
    private final View container;

    public void run() {
        imageView.setImageBitmap(bitmap);
        // The width comes from the container's layout params, not from the bitmap, so it is the
        // size assigned to that view.
        final int tvWidth = ((ImageView) container).getLayoutParams().width;
        owner.a.logDebug("tvWidth = " + tvWidth + "  screenWidth = " + owner.a.screenWidth);

        if (owner.a.imageContainer != null) {
            LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // start a new row when the image does not fit into the current one
            if (owner.a.currentRow == null || owner.a.rowWidth + tvWidth + 10 > owner.a.screenWidth) {
                owner.a.rowWidth = 0;
                owner.a.currentRow = new LinearLayout(owner.a);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                owner.a.currentRow.setOrientation(LinearLayout.HORIZONTAL);
                owner.a.imageContainer.addView(owner.a.currentRow, rowParams);
            }

            imgParams.setMargins(0, 0, 10, 10);
            owner.a.currentRow.addView(imageView, imgParams);

            owner.a.rowWidth += tvWidth + 10;
        }
    }

    ImageLoadRunnable(final MyPostImageLoadListener owner, final ImageView imageView, final Bitmap bitmap, final View container) {
        this.owner = owner;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.container = container;
    }
}
