// Stand-in for the Honor Push SDK (not served here): the push service's side on this phone. It keeps
// one random token per install (SharedPreferences) and is the entry a phone or test calls to push a
// data message to the app's HonorMessageService subclass (found through the manifest).
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HonorPushStandIn {

    private static final String PREFS = "honor_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private HonorPushStandIn() {
    }

    /** This install's push token, made on first use and kept. */
    public static String token(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /**
     * Pushes a data message (its payload text) to the app's HonorMessageService subclasses, on the
     * main thread. Returns how many services the manifest declares for it.
     */
    public static int deliver(Context context, final String data) {
        final Context app = context.getApplicationContext();
        final List<String> names = serviceNames(app);
        onMain(() -> {
            for (String name : names) {
                HonorMessageService service = create(app, name);
                if (service != null) {
                    service.onMessageReceived(new HonorPushDataMsg(data));
                    service.onDestroy();
                }
            }
        });
        return names.size();
    }

    /** Passes a token to the app's services through onNewToken, later on the main thread. */
    static void newToken(Context context, final String token) {
        final Context app = context.getApplicationContext();
        final List<String> names = serviceNames(app);
        post(() -> {
            for (String name : names) {
                HonorMessageService service = create(app, name);
                if (service != null) {
                    service.onNewToken(token);
                    service.onDestroy();
                }
            }
        });
    }

    /** Runs work on the main thread: now when already there, else posted. */
    private static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }

    /** Runs work on the main thread later, as the push service answers a call. */
    static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** Class names of the services the manifest declares with the MESSAGING_EVENT action. */
    private static List<String> serviceNames(Context app) {
        Intent intent = new Intent(HonorMessageService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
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
    private static HonorMessageService create(Context app, String name) {
        try {
            Object service = Class.forName(name, true, app.getClassLoader()).getDeclaredConstructor().newInstance();
            if (service instanceof HonorMessageService) {
                ((HonorMessageService) service).startedBy(app);
                return (HonorMessageService) service;
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
