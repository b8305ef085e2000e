package com.tordarex.watch.aqgs2.utils;

import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Facts about the phone: maker, model, Android or HarmonyOS version, language.
 */
public class DeviceHelper {

    public static final String BRAND = Build.BRAND;
    public static final String MODEL = Build.MODEL;
    public static final String SDK_RELEASE = Build.VERSION.RELEASE;

    private DeviceHelper() {
    }

    private static boolean makerIs(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Huawei or Honor phone. */
    public static boolean isHuawei() {
        return makerIs("huawei") || makerIs("honor");
    }

    /** Xiaomi (or Redmi) phone. */
    public static boolean isXiaomi() {
        return makerIs("xiaomi") || makerIs("redmi");
    }

    public static boolean isVivo() {
        return makerIs("vivo");
    }

    /** Nubia Z17 (model NX563J). */
    public static boolean isNubiaZ17() {
        return makerIs("nubia") && Build.MODEL != null && Build.MODEL.toUpperCase(Locale.ROOT).contains("NX563J");
    }

    /** Whether the phone runs HarmonyOS. */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildEx.getMethod("getOsBrand");
            Object brand = getOsBrand.invoke(null);
            return brand != null && "harmony".equalsIgnoreCase(brand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /** HarmonyOS version, "" when not HarmonyOS. */
    public static String getHarmonyVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, defaultValue);
            return value == null ? defaultValue : value.toString();
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /** The phone's language, e.g. "zh". */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The Android version, e.g. "12". */
    public static String getSystemName() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
