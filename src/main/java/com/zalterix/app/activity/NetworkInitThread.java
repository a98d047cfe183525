/*
 * Thread that runs GlobalInitialization.initNetwork under a fixed name; it must be started with
 * start() to run off the calling thread.
 */
package com.zalterix.app.activity;

import com.android.app.lib.utils.GlobalInitialization;

class NetworkInitThread extends Thread
{
    final MainActivity activity;

    NetworkInitThread(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The fixed name lets this thread be told apart in thread lists and logs.
        setName("MainFrameActivity_initNetwork");
        GlobalInitialization.initNetwork();
    }
}
