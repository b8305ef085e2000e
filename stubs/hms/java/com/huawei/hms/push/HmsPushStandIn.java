// Stand-in for HUAWEI Push Kit (not served here): the push service's side on this phone. It keeps
// one random token per install (SharedPreferences) and is the entry a phone or test calls to push a
// data message or a new token to the app's HmsMessageService subclass (found through the manifest).
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HmsPushStandIn {

    private static final String PREFS = "hms_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private HmsPushStandIn() {
    }

    /** This install's push token, made on first use and kept. */
    public static String token(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = newTokenText();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /**
     * Pushes a data message (its payload text) to the app's HmsMessageService subclasses, on the
     * main thread. Returns how many services the manifest declares for it.
     */
    public static int deliver(Context context, final String data) {
        final Context app = context.getApplicationContext();
        final List<String> names = serviceNames(app);
        onMain(() -> {
            for (String name : names) {
                HmsMessageService service = create(app, name);
                if (service != null) {
                    service.onMessageReceived(new RemoteMessage(data));
                    service.onDestroy();
                }
            }
        });
        return names.size();
    }

    /**
     * Hands this install a fresh token, as the push service does when a token is refreshed, and
     * passes it to the app's services through onNewToken. Returns the new token.
     */
    public static String refreshToken(Context context) {
        final Context app = context.getApplicationContext();
        final String token = newTokenText();
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
        final List<String> names = serviceNames(app);
        onMain(() -> {
            for (String name : names) {
                HmsMessageService service = create(app, name);
                if (service != null) {
                    service.onNewToken(token);
                    service.onDestroy();
                }
            }
        });
        return token;
    }

    private static String newTokenText() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }

    /** Class names of the services the manifest declares with the MESSAGING_EVENT action. */
    private static List<String> serviceNames(Context app) {
        Intent intent = new Intent(HmsMessageService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
        List<String> names = new ArrayList<>();
        if (found != null) {
            for (ResolveInfo info : found) {
                names.add(info.serviceInfo.name);
            }
        }
        return names;
    }

    /** Makes one service instance the way the system does, or null when the class will not load. */
    private static HmsMessageService create(Context app, String name) {
        try {
            Object service = Class.forName(name, true, app.getClassLoader()).getDeclaredConstructor().newInstance();
            if (service instanceof HmsMessageService) {
                ((HmsMessageService) service).startedBy(app);
                return (HmsMessageService) service;
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }
}
