/*
 * Runs on the main thread after a successful cancel. It returns result code 1 with the card's list
 * position under "deletepos" and closes the detail screen.
 */
package com.zalterix.app.activity;

import android.content.Intent;

class DeletePosResultRunnable implements Runnable
{
    final CancelLossCardCallback callback;

    DeletePosResultRunnable(CancelLossCardCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent();
        intent.putExtra("deletepos", callback.clickListener.activity.currentPos);
        // setResult comes before finish so that the starting activity receives code 1 and the
        // intent.
        callback.clickListener.activity.setResult(1, intent);
        callback.clickListener.activity.finish();
    }
}
