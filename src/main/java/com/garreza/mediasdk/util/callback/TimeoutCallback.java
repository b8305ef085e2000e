package com.garreza.mediasdk.util.callback;

/**
 * The TimeoutCallback class
 */
public interface TimeoutCallback {
    /**
     * Called once on the handler's thread after the DelayedCallback delay has elapsed.
     */
    void onTimeout();
}
