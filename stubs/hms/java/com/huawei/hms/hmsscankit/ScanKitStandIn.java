// Stand-in for HUAWEI Scan Kit (not served here): the phone's camera. A phone or test holds a code
// in front of it with setCodeInFrontOfCamera; a scan started by ScanUtil.startScan, or a running
// RemoteView, then reads that code, as the real kit would read it from the camera picture.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ml.scan.HmsScan;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ScanKitStandIn {

    private static String code;
    private static WeakReference<Activity> scanCaller;
    private static int scanRequestCode;
    private static final List<RemoteView> runningViews = new ArrayList<>();

    private ScanKitStandIn() {
    }

    /**
     * Holds a code (its text) in front of the camera; null takes it away. A scan that is waiting
     * reads it at once, on the main thread.
     */
    public static void setCodeInFrontOfCamera(String text) {
        synchronized (ScanKitStandIn.class) {
            code = text;
        }
        if (text != null) {
            onMain(ScanKitStandIn::readCode);
        }
    }

    /** The code in front of the camera, or null. */
    public static synchronized String codeInFrontOfCamera() {
        return code;
    }

    /** The user leaves the scan screen that ScanUtil.startScan opened without a code. */
    public static void cancelScan() {
        onMain(() -> {
            Activity caller;
            int requestCode;
            synchronized (ScanKitStandIn.class) {
                caller = scanCaller == null ? null : scanCaller.get();
                requestCode = scanRequestCode;
                scanCaller = null;
            }
            if (caller != null) {
                deliverResult(caller, requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }

    static void startScan(Activity caller, int requestCode) {
        synchronized (ScanKitStandIn.class) {
            scanCaller = new WeakReference<>(caller);
            scanRequestCode = requestCode;
        }
        new Handler(Looper.getMainLooper()).post(ScanKitStandIn::readCode);
    }

    static void viewRunning(RemoteView view, boolean running) {
        synchronized (ScanKitStandIn.class) {
            runningViews.remove(view);
            if (running) {
                runningViews.add(view);
            }
        }
        if (running) {
            new Handler(Looper.getMainLooper()).post(ScanKitStandIn::readCode);
        }
    }

    /** Main thread: a waiting scan and every running view read the code in front of the camera. */
    private static void readCode() {
        String text;
        Activity caller;
        int requestCode;
        List<RemoteView> views;
        synchronized (ScanKitStandIn.class) {
            text = code;
            if (text == null) {
                return;
            }
            caller = scanCaller == null ? null : scanCaller.get();
            requestCode = scanRequestCode;
            scanCaller = null;
            views = new ArrayList<>(runningViews);
        }
        if (caller != null && !caller.isFinishing()) {
            Intent data = new Intent();
            data.putExtra(ScanUtil.RESULT, new HmsScan(text));
            deliverResult(caller, requestCode, Activity.RESULT_OK, data);
        }
        for (RemoteView view : views) {
            view.codeSeen(text);
        }
    }

    /** Hands a scan screen's result to the activity that started it. */
    private static void deliverResult(Activity caller, int requestCode, int resultCode, Intent data) {
        for (Class<?> type = caller.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(caller, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }
    }

    private static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }
}
