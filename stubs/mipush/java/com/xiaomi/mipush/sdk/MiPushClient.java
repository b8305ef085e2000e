// Stand-in for the Xiaomi MiPush SDK (not served here): registration with the push service. The
// first registration makes a random registration id for this install (kept in SharedPreferences);
// every registration reports its result to the app's PushMessageReceiver, and asks the app for the
// notification permission while the user has not given it.
package com.xiaomi.mipush.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
        // notifications need the user's permission from Android 13 on: once the push service has
        // set up (a moment later), the app is asked to get it
        if (Build.VERSION.SDK_INT >= 33
                && app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> MiPushStandIn.sendLater(app,
                    PushMessageReceiver.KIND_REQUIRE_PERMISSIONS, new String[]{Manifest.permission.POST_NOTIFICATIONS}), 1000);
        }
    }

    /** This install's registration id, or null before a successful registerPush. */
    public static String getRegId(Context context) {
        return MiPushStandIn.regId(context.getApplicationContext());
    }
}
