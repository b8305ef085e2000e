/*
 * Posts a TimeoutCallback to run once, 800 ms after construction; the runnable drops its handler
 * and task references before calling back, so each instance fires at most once.
 */
package com.garreza.mediasdk.util;

import android.os.Handler;

import com.garreza.mediasdk.util.callback.TimeoutCallback;

/**
 * The DelayedCallback class
 * demo: new DelayedCallback(new TimeoutCallback() {
 *                           @Override
 *                           public void onTimeout() {
 *
 *                            }
 *                           });
 */
public final class DelayedCallback {

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so construct this only on
     * a thread that has one.
     */
    Handler handler = new Handler();
    Runnable timeoutTask = null;

    public DelayedCallback(TimeoutCallback timeoutCallback) {
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // remove runnable
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
                handler = null;
                // call callback
                if (timeoutCallback != null) {
                    timeoutCallback.onTimeout();
                }
            }
        };

        handler.postDelayed(timeoutTask, 800);
    }

}
