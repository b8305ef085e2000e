// Stand-in for the Honor Push SDK (not served here): the push client. Push is supported on Honor
// phones only; after init the client hands out this install's token (kept by HonorPushStandIn) and
// answers on the main thread, as the real client does.
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Build;

public class HonorPushClient {

    /** The client was used before init. */
    public static final int ERROR_NOT_INITIALIZED = 8001;

    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private Context context;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /** True on an Honor phone, where the Honor push service runs. */
    public boolean checkSupportHonorPush(Context context) {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** With autoInit the token is handed to the app's HonorMessageService through onNewToken. */
    public void init(Context context, boolean autoInit) {
        this.context = context.getApplicationContext();
        if (autoInit) {
            HonorPushStandIn.newToken(this.context, HonorPushStandIn.token(this.context));
        }
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        if (context == null) {
            HonorPushStandIn.post(() -> callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialized"));
            return;
        }
        HonorPushStandIn.post(() -> callback.onSuccess(null));
    }

    public void getPushToken(HonorPushCallback<String> callback) {
        final Context app = context;
        if (app == null) {
            HonorPushStandIn.post(() -> callback.onFailure(ERROR_NOT_INITIALIZED, "push client not initialized"));
            return;
        }
        HonorPushStandIn.post(() -> callback.onSuccess(HonorPushStandIn.token(app)));
    }
}
