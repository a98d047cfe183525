/*
 * Opens AdvertActivity from the activity that owns the callback, passing the banner list under
 * "items".
 */
package com.zalterix.app.activity;

import android.content.Intent;

import java.io.Serializable;

class StartAdviceLaunchRunnable implements Runnable
{
    final StartAdviceCallback callback;

    StartAdviceLaunchRunnable(StartAdviceCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent();
        intent.setClass(callback.activity, AdvertActivity.class);
        // The cast requires the list's implementation to be Serializable; otherwise it throws
        // ClassCastException.
        intent.putExtra("items", (Serializable) callback.pendingTabs);
        callback.activity.startActivity(intent);
    }
}
