package com.zalterix.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the ad image only after its bitmap has loaded. Cancel, failure and start leave its
 * visibility unchanged.
 */
class RepairImageLoadingListener implements ImageLoadingListener {
  final RepairImageLoadTask task;

  RepairImageLoadingListener(RepairImageLoadTask paramRepairImageLoadTask)
  {
    this.task = paramRepairImageLoadTask;
  }

  public void onLoadingCancelled(String paramString, View paramView)
  {
  }

  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    this.task.holder.activity.adImg.setVisibility(View.VISIBLE);
  }

  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
  }

  public void onLoadingStarted(String paramString, View paramView)
  {
  }
}
