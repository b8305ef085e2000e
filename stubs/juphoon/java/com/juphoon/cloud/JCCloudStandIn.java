// Stand-in for the Juphoon cloud SDK (not served here): the other side of a call (the watch), for a
// phone or test to play. Each entry acts on the app's call module on the main thread.
package com.juphoon.cloud;

import android.os.Handler;
import android.os.Looper;

public final class JCCloudStandIn {

    /** The app's call module (the last one created). */
    static volatile JCCall call;

    private JCCloudStandIn() {
    }

    /** The called side picks up a ringing outgoing call: it connects and talking starts. */
    public static void otherAnswers() {
        onMain(() -> {
            if (call != null) {
                call.otherAnswers();
            }
        });
    }

    /** The other side hangs up (or declines a ringing call, or withdraws its own call). */
    public static void otherHangsUp() {
        onMain(() -> {
            if (call != null) {
                call.otherHangsUp();
            }
        });
    }

    /** A user calls this phone; it rings until answered or withdrawn. */
    public static void otherCalls(String userId, boolean video) {
        onMain(() -> {
            if (call != null) {
                call.otherCalls(userId, video);
            }
        });
    }

    private static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }
}
