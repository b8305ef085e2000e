package com.garreza.mediasdk.util;

import com.garreza.mediasdk.VComMediaProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The JniLogUtil class
 */

public final class JniLogUtil {

    /**
     * Fallback tag used by logInfo, logWarning and logError when the caller passes an empty tag.
     */
    private static String TAG = "VComLogUtil";

    /**
     * Holds messages logged before the proxy reports initialized. It keeps at most 500 entries,
     * and later ones are dropped until the next flush.
     */
    private static List<String> pendingLogs = new ArrayList<>();

    /**
     * The log service
     *
     * @param logInfo logInfo
     */
    public static void log(String logInfo) {
        if (VComMediaProxy.getInstance().initialized) {
            // Flush the logs buffered while the proxy was not ready yet
            if (pendingLogs != null) {
                // Buffered entries go out first and in arrival order, so the backlog always comes
                // before the current message.
                for (String str : pendingLogs) {
                    VComMediaProxy.getInstance().sendMessage(1002, str);
                }
                pendingLogs.clear();
            }
            VComMediaProxy.getInstance().sendMessage(1002, logInfo);
        } else {
            // The proxy is not ready yet, buffer up to 500 logs in memory
            if (pendingLogs != null && pendingLogs.size() < 500) {
                pendingLogs.add(logInfo);
            }
        }
    }

    /**
     * The log Info
     *
     * @param tag        TAG
     * @param cmdMessage cmdMessage
     */
    public static void logInfo(String tag, String cmdMessage) {
        // tag must not be null. An empty tag falls back to TAG, e.g. ("", "x") logs "JNI[I]
        // VComLogUtil: x".
        String logTag = "JNI[I] " + (tag.isEmpty() ? TAG : tag);
        log(logTag + ": " + cmdMessage);
    }

    /**
     * The log Warning
     *
     * @param tag        TAG
     * @param cmdMessage cmdMessage
     */
    public static void logWarning(String tag, String cmdMessage) {
        String logTag = "JNI[W] " + (tag.isEmpty() ? TAG : tag);
        log(logTag + ": " + cmdMessage);
    }

    /**
     * The log Error
     *
     * @param tag        TAG
     * @param cmdMessage cmdMessage
     */
    public static void logError(String tag, String cmdMessage) {
        String logTag = "JNI[E] " + (tag.isEmpty() ? TAG : tag);
        log(logTag + ": " + cmdMessage);
    }
}
