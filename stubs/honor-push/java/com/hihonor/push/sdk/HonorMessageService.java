// Stand-in for the Honor Push SDK (not served here): the base service an app extends to receive push
// tokens and data messages. HonorPushStandIn creates the app's subclass, as declared in its manifest
// with the MESSAGING_EVENT action, and calls it the way the push service would.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {

    /** The action the app's subclass declares in its manifest intent filter. */
    public static final String ACTION_MESSAGING_EVENT = "com.hihonor.push.action.MESSAGING_EVENT";

    /** A new push token was handed out to this install. */
    public void onNewToken(String token) {
    }

    /** A data message arrived. */
    public void onMessageReceived(HonorPushDataMsg msg) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Gives a service made by HonorPushStandIn its context and runs onCreate, as the system would. */
    void startedBy(Context context) {
        attachBaseContext(context);
        onCreate();
    }
}
