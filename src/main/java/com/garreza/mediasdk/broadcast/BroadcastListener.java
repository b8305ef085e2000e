/*
 * Receives the broadcasts and foreground/background changes that VComBroadCastHelper forwards to
 * each registered listener.
 */
package com.garreza.mediasdk.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * The BroadcastListener class
 */
public interface BroadcastListener {

    void onBroadcast(Context context, Intent intent);

    void onForegroundChanged(boolean isForeground);

}
