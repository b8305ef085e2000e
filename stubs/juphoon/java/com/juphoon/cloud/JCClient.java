// Stand-in for the Juphoon cloud SDK (not served here): the cloud client. Sign-in succeeds whenever
// the phone has a network (there is no cloud to ask); state changes and results come to the
// callback on the main thread, as the real client reports them.
package com.juphoon.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class JCClient {

    public static final int STATE_NOT_INIT = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_LOGINING = 2;
    public static final int STATE_LOGINED = 3;
    public static final int STATE_LOGOUTING = 4;

    public static final int REASON_NONE = 0;
    public static final int REASON_INVALID_PARAM = 1;
    public static final int REASON_NETWORK = 2;

    /** Extra creation options (none are used). */
    public static class CreateParam {
    }

    final Context context;
    private final JCClientCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private String userId;

    private JCClient(Context context, JCClientCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    public static JCClient create(Context context, String appKey, JCClientCallback callback, CreateParam createParam) {
        JCNet.getInstance().setContext(context);
        return new JCClient(context, callback);
    }

    public static void destroy() {
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    /** Returns false when a sign-in cannot start now; otherwise the result comes to onLogin. */
    public boolean login(String userId, String password, LoginParam loginParam) {
        if (state != STATE_IDLE) {
            return false;
        }
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            main.post(() -> callback.onLogin(false, REASON_INVALID_PARAM));
            return true;
        }
        state = STATE_LOGINING;
        main.post(() -> {
            callback.onClientStateChange(STATE_LOGINING, STATE_IDLE);
            if (state != STATE_LOGINING) {
                return;
            }
            if (JCNet.getInstance().hasNet()) {
                this.userId = userId;
                state = STATE_LOGINED;
                callback.onClientStateChange(STATE_LOGINED, STATE_LOGINING);
                callback.onLogin(true, REASON_NONE);
            } else {
                state = STATE_IDLE;
                callback.onClientStateChange(STATE_IDLE, STATE_LOGINING);
                callback.onLogin(false, REASON_NETWORK);
            }
        });
        return true;
    }

    public boolean logout() {
        if (state != STATE_LOGINED) {
            return false;
        }
        state = STATE_LOGOUTING;
        main.post(() -> {
            callback.onClientStateChange(STATE_LOGOUTING, STATE_LOGINED);
            userId = null;
            state = STATE_IDLE;
            callback.onClientStateChange(STATE_IDLE, STATE_LOGOUTING);
            callback.onLogout(REASON_NONE);
        });
        return true;
    }
}
