/*
 * Static device helpers. canHuaWeiPush reads system properties through reflection and decides from
 * the EMUI version whether the device can use HMS push. getCustomerDeviceId picks a device
 * identifier, falling back from the Android ID to the build serial and then to a UUID derived from
 * build fields. Every helper except getUUID catches its own exceptions and returns false or an
 * empty string on failure instead of throwing.
 */
package com.tordarex.watch.aqgs2.push.huawei;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralvidor.common.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.UUID;

public class Utils {
    public static Boolean canHuaWeiPush(){
        Boolean canPush = false;
        String emui = "";
        int hw_emui_api_level = 0;
        try {
            // android.os.SystemProperties is a hidden platform class, so it is reached by
            // reflection; invoke is given the class object as receiver, which a static method
            // ignores.
            Class myCls = Class.forName("android.os.SystemProperties");
            Method get = myCls.getDeclaredMethod("get", String.class);
            // A missing or non-numeric API-level property makes parseInt throw, and the method
            // returns false before the version string is looked at.
            hw_emui_api_level = Integer.parseInt((String) get.invoke(myCls, "ro.build.hw_emui_api_level"));
            emui = (String) get.invoke(myCls, "ro.build.version.emui");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // When the version string is absent or lacks "EmotionUI", only the numeric API level
        // decides: a level of 21 returns true, while 20 falls through to return false.
        if (TextUtils.isEmpty(emui) || !emui.contains("EmotionUI")){
            if (hw_emui_api_level > 20){
                return true;
            }
        }else {
            try {
                // A value such as "EmotionUI_10.0.0" yields "10.0.0" and then the parts 10, 0 and
                // 0, so the first part returns true. Without an underscore the index throws, the
                // empty catch swallows it and false is returned.
                emui = emui.split("\\_")[1];
                String [] emuis = emui.split("\\.");
                for (int i = 0; i < emuis.length; i++) {
                    if (i == 0){
                        // The first part that passes returns true at once. A major version below
                        // 10 returns false, whatever the minor parts are.
                        if ( StringUtils.string2Int(emuis[0]) >= 10){
                            canPush = true;
                        }else {
                            return false;
                        }
                    }
                    if (i == 1){
                        if (StringUtils.string2Int(emuis[1]) >= 0){
                            canPush = true;
                        }else {
                            canPush = false;
                        }
                    }
                    if (i == 2){
                        if (StringUtils.string2Int(emuis[2]) >= 0){
                            canPush = true;
                        }else {
                            canPush = false;
                        }
                    }
                    if (canPush){
                        return true;
                    }
                }
            }catch (Exception e){

            }
        }
        return canPush;
    }

    /**
     * Sources are tried in order, moving on only when the previous one gave null or an empty
     * string. An exception ends the chain and returns whatever was found so far.
     */
    public static String getCustomerDeviceId(Context context) {
        String deviceId = "";
        try{
            deviceId = getAndroidId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getSERIAL();
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceUUID();
            }
        }catch (Exception e){

        }
        return deviceId;
    }


    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    private static String getSERIAL() {
        try {
            return android.os.Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Unlike getDeviceUUID, this returns a new random value on each call and ignores the context.
     */
    public static String getUUID(Context context) {
        return UUID.randomUUID().toString();
    }

    public static String getDeviceUUID(){
        String  UUIDString = "";
        try {
            // Appends to a fixed prefix the last decimal digit of each of eight Build field
            // lengths; for example, a BOARD of length 12 contributes "2".
            String m_szDevIDShort = "3883756" +
                    (Build.BOARD.length() % 10)+ (Build.BRAND.length() % 10) +
                    (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) +
                    (Build.ID.length() % 10) + (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10) + (Build.SERIAL.length() % 10) ;
            // The prefix string's hashCode fills the high 64 bits and the serial's hashCode the
            // low bits, so the same build values give the same UUID on every call. A null field
            // throws, and the catch returns an empty string.
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode());
            UUIDString = deviceUuid.toString();
        }catch (Exception e){
            return "";
        }
        return UUIDString;

    }
}
