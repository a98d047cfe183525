/*
 * Image-loading callback for the repair list's ad image: when loading completes it makes the
 * activity's adImg visible through task.holder.activity, so the ad only appears once an image has
 * loaded; the cancelled, failed and started events do nothing.
 */
package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class RepairImageLoadingListener implements ImageLoadingListener {
  final RepairImageLoadTask task;

  RepairImageLoadingListener(RepairImageLoadTask task)
  {
    this.task = task;
  }

  public void onLoadingCancelled(String imageUri, View view)
  {
  }

  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
  {
    this.task.holder.activity.adImg.setVisibility(View.VISIBLE);
  }

  public void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
  }

  public void onLoadingStarted(String imageUri, View view)
  {
  }
}
