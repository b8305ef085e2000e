// Stand-in for the Juphoon cloud SDK (not served here): placing, answering and ending calls. The
// call states move as the real module moves them and are reported to the callback on the main
// thread; the other side of a call is played by JCCloudStandIn (a phone or test answers, hangs up
// or calls in). No media flows.
package com.juphoon.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class JCCall {

    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_OUT = 1;

    public static final int STATE_INIT = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_TALKING = 3;
    public static final int STATE_OK = 4;
    public static final int STATE_CANCEL = 5;
    public static final int STATE_CANCELED = 6;
    public static final int STATE_MISSED = 7;
    public static final int STATE_ERROR = 8;

    public static final int REASON_NONE = 0;
    public static final int REASON_OTHER_HANG_UP = 1;

    /** Extra values sent with a call: the caller's shown name and a ticket. */
    public static class CallParam {
        public final String extraParam;
        public final String ticket;

        public CallParam(String extraParam, String ticket) {
            this.extraParam = extraParam;
            this.ticket = ticket;
        }
    }

    private final JCClient client;
    final JCMediaDevice mediaDevice;
    private final JCCallCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<JCCallItem> items = new ArrayList<>();
    private int maxCallNum = 1;
    private MediaConfig mediaConfig;

    private JCCall(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        this.client = client;
        this.mediaDevice = mediaDevice;
        this.callback = callback;
    }

    public static JCCall create(JCClient client, JCMediaDevice mediaDevice, JCCallCallback callback) {
        JCCall call = new JCCall(client, mediaDevice, callback);
        JCCloudStandIn.call = call;
        return call;
    }

    public static void destroy() {
        JCCloudStandIn.call = null;
    }

    public int getMaxCallNum() {
        return maxCallNum;
    }

    public void setMaxCallNum(int maxCallNum) {
        this.maxCallNum = maxCallNum;
    }

    public boolean updateMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
        return true;
    }

    /** The call in progress (the latest one not ended), or null. */
    public JCCallItem getActiveCallItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * Calls a user. Returns false when signed out, the user is empty or the call limit is reached;
     * otherwise the new call is reported to onCallItemAdd and then rings (STATE_PENDING) until the
     * other side answers, declines or this side ends it.
     */
    public boolean call(String userId, boolean video, CallParam callParam) {
        if (client.getState() != JCClient.STATE_LOGINED || TextUtils.isEmpty(userId) || items.size() >= maxCallNum) {
            return false;
        }
        final JCCallItem item = new JCCallItem(this, userId, userId, DIRECTION_OUT, video);
        items.add(item);
        main.post(() -> {
            callback.onCallItemAdd(item);
            if (items.contains(item) && item.state == STATE_INIT) {
                setState(item, STATE_PENDING);
            }
        });
        return true;
    }

    /** Answers a ringing incoming call. */
    public boolean answer(JCCallItem item, boolean video) {
        if (item == null || !items.contains(item) || item.getDirection() != DIRECTION_IN || item.state != STATE_PENDING) {
            return false;
        }
        main.post(() -> connect(item));
        return true;
    }

    /** Ends a call from this side. */
    public boolean term(JCCallItem item, int reason, String description) {
        if (item == null || !items.contains(item)) {
            return false;
        }
        int endState;
        if (item.state == STATE_TALKING || item.state == STATE_CONNECTING) {
            endState = STATE_OK;
        } else if (item.getDirection() == DIRECTION_OUT) {
            endState = STATE_CANCEL;
        } else {
            endState = STATE_CANCELED;
        }
        end(item, endState, reason, description);
        return true;
    }

    /** Turns this side's microphone off or back on. */
    public boolean mute(JCCallItem item) {
        if (item == null || !items.contains(item)) {
            return false;
        }
        item.mute = !item.mute;
        main.post(() -> callback.onCallItemUpdate(item, new JCCallItem.ChangeParam(false, true)));
        return true;
    }

    // ----- the other side's doings, driven by JCCloudStandIn (main thread) -----

    void otherAnswers() {
        JCCallItem item = getActiveCallItem();
        if (item != null && item.getDirection() == DIRECTION_OUT && item.state == STATE_PENDING) {
            connect(item);
        }
    }

    void otherHangsUp() {
        JCCallItem item = getActiveCallItem();
        if (item == null) {
            return;
        }
        if (item.state == STATE_TALKING || item.state == STATE_CONNECTING) {
            end(item, STATE_OK, REASON_OTHER_HANG_UP, "");
        } else if (item.getDirection() == DIRECTION_OUT) {
            end(item, STATE_CANCELED, REASON_OTHER_HANG_UP, "");
        } else {
            // an incoming call withdrawn before it was answered
            end(item, STATE_MISSED, REASON_OTHER_HANG_UP, "");
            main.post(() -> callback.onMissedCallItem(item));
        }
    }

    boolean otherCalls(String userId, boolean video) {
        if (client.getState() != JCClient.STATE_LOGINED || items.size() >= maxCallNum) {
            return false;
        }
        JCCallItem item = new JCCallItem(this, userId, userId, DIRECTION_IN, video);
        item.state = STATE_PENDING;
        items.add(item);
        main.post(() -> callback.onCallItemAdd(item));
        return true;
    }

    private void connect(JCCallItem item) {
        setState(item, STATE_CONNECTING);
        item.talkingBeginTime = System.currentTimeMillis() / 1000;
        setState(item, STATE_TALKING);
    }

    private void setState(JCCallItem item, int state) {
        item.state = state;
        callback.onCallItemUpdate(item, new JCCallItem.ChangeParam(true, false));
    }

    private void end(JCCallItem item, int endState, int reason, String description) {
        item.state = endState;
        items.remove(item);
        item.stopSelfVideo();
        item.stopOtherVideo();
        main.post(() -> callback.onCallItemRemove(item, reason, description));
    }
}
