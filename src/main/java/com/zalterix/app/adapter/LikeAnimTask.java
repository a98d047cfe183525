package com.zalterix.app.adapter;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Runs on the main thread and only posts message 1 to the handler.
 */
class LikeAnimTask extends TimerTask {
    final PraiseUpdateTask owner;
    private final Handler handler;

    LikeAnimTask(PraiseUpdateTask outer, Handler handler) {
        owner = outer;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(1);
    }
}
