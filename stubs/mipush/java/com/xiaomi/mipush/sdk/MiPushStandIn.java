// Stand-in for the Xiaomi MiPush SDK (not served here): the push service's side on this phone. It
// keeps the registration id and is the entry a phone or test calls to push a message: a
// pass-through message, a notification arriving, or the user tapping a notification. Each one is
// sent, as the push service's broadcast, to a new instance of every PushMessageReceiver the app's
// manifest declares, on the main thread.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MiPushStandIn {

    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_REG_ID = "reg_id";

    private MiPushStandIn() {
    }

    /** A pass-through message with the given extras (the app reads "data_json"). */
    public static int deliverPassThrough(Context context, String content, Map<String, String> extra) {
        return send(context, PushMessageReceiver.KIND_PASS_THROUGH, new MiPushMessage(content, extra), false);
    }

    /** A notification message reaches the phone. */
    public static int deliverNotificationArrived(Context context, String content, Map<String, String> extra) {
        return send(context, PushMessageReceiver.KIND_NOTIFICATION_ARRIVED, new MiPushMessage(content, extra), false);
    }

    /** The user taps a notification message. */
    public static int deliverNotificationClicked(Context context, String content, Map<String, String> extra) {
        return send(context, PushMessageReceiver.KIND_NOTIFICATION_CLICKED, new MiPushMessage(content, extra), false);
    }

    static String regId(Context app) {
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
    }

    /** Registers this install: its registration id, made on first registration and kept. */
    static String register(Context app) {
        String regId = regId(app);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REG_ID, regId).apply();
        }
        return regId;
    }

    /** Sends a broadcast later on the main thread, as the push service answers a command. */
    static void sendLater(Context context, String kind, Serializable message) {
        send(context, kind, message, true);
    }

    /** Returns how many receivers the manifest declares for the push service's broadcasts. */
    private static int send(Context context, String kind, Serializable message, boolean later) {
        final Context app = context.getApplicationContext();
        final List<String> names = receiverNames(app);
        final Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_KIND, kind)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        Runnable work = () -> {
            for (String name : names) {
                try {
                    Object receiver = Class.forName(name, true, app.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                    if (receiver instanceof PushMessageReceiver) {
                        Logger.log(kind + " -> " + name);
                        ((PushMessageReceiver) receiver).onReceive(app, new Intent(intent));
                    }
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        };
        if (!later && Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
        return names.size();
    }

    private static List<String> receiverNames(Context app) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        List<String> names = new ArrayList<>();
        if (found != null) {
            for (ResolveInfo info : found) {
                names.add(info.activityInfo.name);
            }
        }
        return names;
    }
}
