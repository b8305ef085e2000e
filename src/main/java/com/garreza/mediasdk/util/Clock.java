package com.garreza.mediasdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Time, orientation and network facts for the media helpers.
 */
public final class Clock {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;

    private static Clock instance;

    public static synchronized Clock getInstance() {
        if (instance == null) {
            instance = new Clock();
        }
        return instance;
    }

    /**
     * Milliseconds since boot; only differences are meaningful.
     */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Wall-clock milliseconds.
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Whether the app's current configuration is landscape.
     */
    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Whether the display itself is turned sideways (rotation 90 or 270).
     */
    public static boolean isSystemLandscape(Context context) {
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        int rotation = wm.getDefaultDisplay().getRotation();
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE or NETWORK_OTHER for the active connection.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                return NETWORK_OTHER;
        }
    }

    /**
     * "WIFI", "MOBILE", "OTHER" or "UNKNOWN" (no connection).
     */
    public static String getNetworkType(Context context) {
        switch (getNetworkState(context)) {
            case NETWORK_WIFI:
                return "WIFI";
            case NETWORK_MOBILE:
                return "MOBILE";
            case NETWORK_OTHER:
                return "OTHER";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Generation of the mobile network: "2G", "3G", "4G", "5G" or "UNKNOWN".
     */
    public static String getNetworkClass(Context context) {
        TelephonyManager tm = telephony(context);
        if (tm == null) {
            return "UNKNOWN";
        }
        int type;
        try {
            type = tm.getDataNetworkType();
        } catch (SecurityException e) {
            return "UNKNOWN";
        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? "" : tm.getSimOperatorName();
    }

    /**
     * Country of the phone's locale, e.g. "CN".
     */
    public static String getCountryIso() {
        return Locale.getDefault().getCountry();
    }

    /**
     * MCC+MNC of the registered network, e.g. "46000".
     */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? "" : tm.getNetworkOperator();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static TelephonyManager telephony(Context context) {
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
