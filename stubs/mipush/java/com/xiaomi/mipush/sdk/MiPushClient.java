// Stand-in for the Xiaomi MiPush SDK (not served here): registration with the push service. The
// first registration makes a random registration id for this install (kept in SharedPreferences);
// every registration reports its result to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    /** Registration failed: the app id or key is missing. */
    public static final long ERROR_INVALID_PAYLOAD = 70000002L;

    public static void registerPush(Context context, String appId, String appKey) {
        Context app = context.getApplicationContext();
        MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage(COMMAND_REGISTER, null, ERROR_INVALID_PAYLOAD, "app id or app key missing");
        } else {
            String regId = MiPushStandIn.register(app);
            result = new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0L, null);
        }
        Logger.log("register: " + result);
        MiPushStandIn.sendLater(app, PushMessageReceiver.KIND_REGISTER, result);
        MiPushStandIn.sendLater(app, PushMessageReceiver.KIND_COMMAND, result);
    }

    /** This install's registration id, or null before a successful registerPush. */
    public static String getRegId(Context context) {
        return MiPushStandIn.regId(context.getApplicationContext());
    }
}
