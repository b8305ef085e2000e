/*
 * Stores app settings and session values in one private SharedPreferences file, through typed
 * static getter and saver pairs that all go through the private
 * getBoolean/getInt/getLong/getString helpers and their save counterparts. Each public pair shares
 * a key constant, and the getter returns a fixed default when nothing has been saved.
 * getPreferences opens the file on every access from the context captured in init, so init must
 * run before any other call; until then sContext is null and every accessor throws. The location
 * upload values are kept per account by prefixing their keys with the stored login account.
 * getTime and saveTime take a key chosen by the caller.
 */
package com.ralvidor.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    /**
     * These strings are the identifiers on disk, so renaming one orphans values already saved.
     * Each key must also keep one value type, because reading it through a different typed getter
     * makes SharedPreferences throw ClassCastException.
     */
    private static final String FIRST_INSTALL               = "first_install";
    private static final String APP_STARTED                 = "app_started";
    private static final String AGREE_POLICY                = "agree_policy";
    private static final String WEB_VIEW_URL                = "web_view_url";
    private static final String BLOOD_PRESSURE_VALUE_UPDATE_TIME                = "blood_pressure_value_update_time";
    private static final String BLOOD_GLUCOSE_VALUE_UPDATE_TIME                = "blood_glucose_value_update_time";
    private static final String BLOOD_GLUCOSE_MEASURE_TIME             = "blood_glucose_measure_time";
    private static final String CURRENT_BIND_DEVICE_TYPE    = "current_bind_device_type";
    private static final String CURRENT_DEVICE_TYPE         = "current_device_type";
    private static final String CURRENT_BIND_DEVICE_ID      = "current_bind_device_id";
    private static final String CURRENT_DEVICE_ID           = "current_device_id";
    private static final String CURRENT_HOME_DEVICE_ID      = "current_home_device_id";
    private static final String CURRENT_USER_ID             = "current_user_id";
    private static final String LOGIN_USER_ID               = "login_user_id";
    private static final String CURRENT_GROUP_ID            = "current_group_id";
    private static final String CURRENT_GROUP_DEVICE_AMOUNT            = "current_group_device_amount";
    private static final String CURRENT_GROUP_AMOUNT             = "current_group_amount";
    private static final String ICCID             = "iccid";
    private static final String ORDER_TYPE             = "order_type";
    private static final String LOGIN_TOKEN             = "login_token";
    private static final String PAID_DEVICE_ID             = "paid_device_id";
    private static final String AREA_CODE                   = "area_code";
    private static final String LOGIN_PASSWORD              = "login_password";
    private static final String LOGIN_ACCOUNT               = "login_account";
    private static final String TRACK_DRAW_MARKER           = "track_draw_marker";
    private static final String TRACK_DRAW_POLYLINE         = "track_draw_polyline";
    private static final String TRACK_SHOW_INFO_WINDOW      = "track_show_info_window";
    private static final String TRACK_COUNTDOWN_INTERVAL    = "track_countdown_interval";
    private static final String CODE_CAPTURE_PLAY_BEEP      = "code_capture_play_beep";
    private static final String CODE_CAPTURE_VIBRATE        = "code_capture_vibrate";
    private static final String VIDEO_CALL_INTERVAL         = "video_call_interval";
    private static final String VIDEO_END_TIME              = "video_end_time";
    private static final String HONOR_TOKEN                 = "honor_token";
    private static final String HUAWEI_TOKEN                = "huawei_token";
    private static final String MI_TOKEN                    = "mi_token";
    private static final String PUSH_TOKEN                  = "push_token";
    private static final String NETWORK_ENVIRONMENT                 = "network_environment";
    private static final String LOCATION_UPLOAD_INTERVAL                 = "location_upload_interval"; // 定位频率文字描述
    private static final String LOCATION_UPLOAD_INTERVAL_TIME                 = "location_upload_interval_time"; //  定位间隔时间 分钟
    private static final String LOCATION_UPLOAD_TIME =            "location_upload_time";                  // 具体的定位时间

    /**
     * Holds the application context rather than the caller's context, so keeping it in a static
     * field does not hold a screen alive; only init assigns it.
     */
    private static Context sContext;

    /**
     * Must be called before any getter or saver. Calling it again replaces the stored context.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    
    /**
     * Stores a boolean flag under PAID_DEVICE_ID rather than an id; it reads false until
     * savePaidDeviceId writes true.
     */
    public static boolean getPaidDeviceId() { return getBoolean(PAID_DEVICE_ID, false); }
    public static void savePaidDeviceId(boolean paidDeviceId) { saveBoolean(PAID_DEVICE_ID, paidDeviceId); }

    /**
     * An absent key reads as 0, so this stays true until saveInstalled writes 1; any nonzero
     * stored value counts as installed.
     */
    public static boolean isFirstInstall() {
        return getInt(FIRST_INSTALL, 0) == 0;
    }

    public static void saveInstalled() {
        saveInt(FIRST_INSTALL, 1);
    }

    /**
     * Compares the running version code with the one last stored by saveAppStarted. With nothing
     * stored (0), or after a rise such as stored 5 and running 6, it returns true. It turns false
     * once saveAppStarted records the current version. If reading the version code throws, the
     * error is printed and false is returned.
     */
    public static boolean isAppStarted() {
        try {
            return SystemUtils.getVersionCode(sContext) > getInt(APP_STARTED, 0);
        } catch (Exception e) {
            e.printStackTrace();;
        }
        return false;
    }

    /**
     * Records the running version code so isAppStarted stays false until the version code rises
     * again. If reading the version code fails, the error is printed and nothing is stored.
     */
    public static void saveAppStarted() {
        try {
            saveInt(APP_STARTED, SystemUtils.getVersionCode(sContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to false, so the policy counts as not agreed until saveAgreePolicy(true) runs.
     */
    public static boolean getAgreePolicy() { return getBoolean(AGREE_POLICY, false); }
    /**
     * Reads 0 when no interval has been saved.
     */
    public static long    getVideoCallInterval()                 { return getLong(VIDEO_CALL_INTERVAL, 0);}
    public static void    saveVideoCallInterval(long interval)   { saveLong(VIDEO_CALL_INTERVAL, interval);}

    public static void saveAgreePolicy(boolean agreePolicy) {
        saveBoolean(AGREE_POLICY, agreePolicy);
    }
    
    public static String getWebViewUrl() { return getString(WEB_VIEW_URL, ""); }
    public static void saveWebViewUrl(String url) { saveString(WEB_VIEW_URL, url); }


    /**
     * Update times are stored as whatever string the caller passes; no format is checked here.
     */
    public static String getBloodPressureValueUpdateTime() { return getString(BLOOD_PRESSURE_VALUE_UPDATE_TIME, ""); }
    public static void saveBloodPressureValueUpdateTime(String time) { saveString(BLOOD_PRESSURE_VALUE_UPDATE_TIME, time); }

    public static String getBloodGlucoseValueUpdateTime() { return getString(BLOOD_GLUCOSE_VALUE_UPDATE_TIME, ""); }
    public static void saveBloodGlucoseValueUpdateTime(String time) { saveString(BLOOD_GLUCOSE_VALUE_UPDATE_TIME, time); }

    /**
     * Defaults to 3 when no measure time has been saved.
     */
    public static int getBloodglucoseMeasureTime() { return getInt(BLOOD_GLUCOSE_MEASURE_TIME, 3); }
    public static void saveBloodglucoseMeasureTime(int time) { saveInt(BLOOD_GLUCOSE_MEASURE_TIME, time); }

    public static String getCurrentIccid() { return getString(ICCID, ""); }
    public static void saveCurrentIccid(String iccid) { saveString(ICCID, iccid); }

    public static int getOrderType() { return getInt(ORDER_TYPE, 0); }
    public static void saveOrderType(int orderType) { saveInt(ORDER_TYPE, orderType); }

    /**
     * Stored and returned as given; the getter yields an empty string only when nothing, or an
     * empty token, was saved.
     */
    public static String getLoginToken() { return getString(LOGIN_TOKEN, ""); }
    public static void saveLoginToken(String loginToken) { saveString(LOGIN_TOKEN, loginToken); }

    
    /**
     * Device count of the current group, 0 until saved; it is kept apart from the group count
     * stored under CURRENT_GROUP_AMOUNT.
     */
    public static int getCurrentGroupDeviceAmount() { return getInt(CURRENT_GROUP_DEVICE_AMOUNT, 0); }
    /**
     * Writes the device count, even though the parameter is named like the group count.
     */
    public static void saveCurrentGroupDeviceAmount(int currentGroupAmount) { saveInt(CURRENT_GROUP_DEVICE_AMOUNT, currentGroupAmount); }

    
    public static int getCurrentGroupAmount() { return getInt(CURRENT_GROUP_AMOUNT, 0); }
    public static void saveCurrentGroupAmount(int currentGroupAmount) { saveInt(CURRENT_GROUP_AMOUNT, currentGroupAmount); }

    /**
     * Bound-device and current-device ids and types are four independent keys, so saving one does
     * not update the others.
     */
    public static String getCurrentBindDeviceId() { return getString(CURRENT_BIND_DEVICE_ID, ""); }
    public static void saveCurrentBindDeviceId(String deviceId) { saveString(CURRENT_BIND_DEVICE_ID, deviceId); }
    
    public static String getCurrentDeviceId() { return getString(CURRENT_DEVICE_ID, ""); }
    public static void saveCurrentDeviceId(String deviceId) { saveString(CURRENT_DEVICE_ID, deviceId); }
    
    public static String getCurrentBindDeviceType() { return getString(CURRENT_BIND_DEVICE_TYPE, ""); }
    public static void saveCurrentBindDeviceType(String deviceType) { saveString(CURRENT_BIND_DEVICE_TYPE, deviceType); }
    public static String getCurrentDeviceType() { return getString(CURRENT_DEVICE_TYPE, ""); }
    public static void saveCurrentDeviceType(String deviceType) { saveString(CURRENT_DEVICE_TYPE, deviceType); }

    public static String getCurrentHomeDeviceId() { return getString(CURRENT_HOME_DEVICE_ID, ""); }
    public static void saveCurrentHomeDeviceId(String homeDeviceId) { saveString(CURRENT_HOME_DEVICE_ID, homeDeviceId); }


    /**
     * The login user id and the current user id are separate keys, so changing the current user
     * leaves the login user id as it was.
     */
    public static String getLoginUserId() { return getString(LOGIN_USER_ID, ""); }
    public static void saveLoginUserId(String loginUserId) { saveString(LOGIN_USER_ID, loginUserId); }

    public static String getCurrentUserId() { return getString(CURRENT_USER_ID, ""); }
    public static void saveCurrentUserId(String user) { saveString(CURRENT_USER_ID, user); }

    
    public static String getCurrentGroupId() { return getString(CURRENT_GROUP_ID, ""); }
    public static void saveCurrentGroupId(String groupId) { saveString(CURRENT_GROUP_ID, groupId); }

    public static String getAreaCode () { return getString(AREA_CODE, ""); }
    public static void saveAreaCode(String areaCode) { saveString(AREA_CODE, areaCode); }

    public static String getLoginPassword () { return getString(LOGIN_PASSWORD, ""); }
    public static void saveLoginPassword(String loginPassword) { saveString(LOGIN_PASSWORD, loginPassword); }

    /**
     * The saved account is also the prefix of the per-account location keys, so changing it
     * switches which location settings are read and written.
     */
    public static String getLoginAccount () { return getString(LOGIN_ACCOUNT, ""); }
    public static void saveLoginAccount(String loginAccount) { saveString(LOGIN_ACCOUNT, loginAccount); }

    /**
     * All three track display flags default to true, so each stays on until it is explicitly saved
     * as false.
     */
    public static boolean getTrackDrawMarker() { return getBoolean(TRACK_DRAW_MARKER, true); }
    public static void saveTrackDrawMarker(boolean flag) { saveBoolean(TRACK_DRAW_MARKER, flag); }

    public static boolean getTrackDrawPolyline() { return getBoolean(TRACK_DRAW_POLYLINE, true); }
    public static void saveTrackDrawPolyline(boolean flag) { saveBoolean(TRACK_DRAW_POLYLINE, flag); }

    public static boolean getTrackShowInfoWindow() { return getBoolean(TRACK_SHOW_INFO_WINDOW, true); }
    /**
     * Saver for the flag that getTrackShowInfoWindow reads; the two share TRACK_SHOW_INFO_WINDOW.
     */
    public static void saveShowInfoWindow(boolean flag) { saveBoolean(TRACK_SHOW_INFO_WINDOW, flag); }

    /**
     * Reads 3000 when no interval has been saved.
     */
    public static long    getCountdownInterval()                 { return getLong(TRACK_COUNTDOWN_INTERVAL, 3000L); }
    public static void    saveCountdownInterval(long interval)   { saveLong(TRACK_COUNTDOWN_INTERVAL, interval); }


    /**
     * Both code capture flags default to true.
     */
    public static boolean getCodeCapturePlayBeep() { return getBoolean(CODE_CAPTURE_PLAY_BEEP, true); }
    public static void saveCodeCapturePlayBeep(boolean flag) { saveBoolean(CODE_CAPTURE_PLAY_BEEP, flag); }

    public static boolean getCodeCaptureVibrate() { return getBoolean(CODE_CAPTURE_VIBRATE, true); }
    public static void saveCodeCaptureVibrate(boolean flag) { saveBoolean(CODE_CAPTURE_VIBRATE, flag); }

    /**
     * Reads 0 when no end time has been saved.
     */
    public static long  getVideoEndTime()               { return getLong(VIDEO_END_TIME, 0L); }
    public static void  saveVideoEndTime(long endTime)  { saveLong(VIDEO_END_TIME, endTime); }

    /**
     * Each push token has its own key and an empty default; saving one leaves the others
     * unchanged.
     */
    public static String getHonorToken() { return getString(HONOR_TOKEN, ""); }
    public static void saveHonorToken(String honorToken) { saveString(HONOR_TOKEN, honorToken); }

    public static String getHuaweiToken() { return getString(HUAWEI_TOKEN, ""); }
    public static void saveHuaweiToken(String huaweiToken) { saveString(HUAWEI_TOKEN, huaweiToken); }

    public static String getPushToken() { return getString(PUSH_TOKEN, ""); }
    public static void savePushToken(String pushToken) { saveString(PUSH_TOKEN, pushToken); }

    public static String getMiToken() { return getString(MI_TOKEN, ""); }
    public static void saveMiToken(String miToken) { saveString(MI_TOKEN, miToken); }

    public static void saveNetworkEnvironment(String environment) { saveString(NETWORK_ENVIRONMENT, environment); }

    /**
     * Falls back to a fixed base address until saveNetworkEnvironment stores another value.
     */
    public static String getNetworkEnvironment() { return getString(NETWORK_ENVIRONMENT, "http://service.example/"); }


    /**
     * The key is the login account followed by the constant; for example, account abc writes
     * abclocation_upload_interval. Save and read therefore only match while the same account is
     * stored.
     */
    public static void saveLocationUploadInterval(String value) { saveString(getLoginAccount() + LOCATION_UPLOAD_INTERVAL, value); }

    /**
     * The default text describes the same 15 that getLocationUploadIntervalTime returns by
     * default, so the two defaults should change together.
     */
    public static String getLocationUploadInterval() { return getString(getLoginAccount() + LOCATION_UPLOAD_INTERVAL, "15分钟"); }

    public static void saveLocationUploadIntervalTime(int value) { saveInt(getLoginAccount() + LOCATION_UPLOAD_INTERVAL_TIME, value); }

    public static int getLocationUploadIntervalTime() { return getInt(getLoginAccount() + LOCATION_UPLOAD_INTERVAL_TIME, 15); }


    /**
     * Per-account like the interval keys; the getter reads 0 when this account has never saved a
     * time.
     */
    public static void saveLocationUploadTime(long value) { saveLong(getLoginAccount() + LOCATION_UPLOAD_TIME, value); }

    public static long getLocationUploadTime() { return getLong(getLoginAccount() + LOCATION_UPLOAD_TIME, 0); }


    /**
     * Uses the caller's key without an account prefix, so it shares key space with the constants
     * above and must not reuse one of their names with a different type.
     */
    public static void saveTime(String key, long value) { saveLong(key, value); }

    /**
     * A key that was never saved reads as the current time, so an elapsed-time check against it
     * sees about zero elapsed.
     */
    public static long getTime(String key) { return getLong(key, System.currentTimeMillis()); }



    /**
     * Each typed read helper opens the file and returns defaultValue when the key is absent.
     */
    private static boolean getBoolean(final String key, final boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * Writes use apply(), which updates the in-memory copy at once and writes to disk in the
     * background. A read that follows sees the new value, but the disk write may not have finished
     * yet.
     */
    private static void saveBoolean(final String key, final boolean value) {
        getPreferences().edit()
                .putBoolean(key, value)
                .apply();
    }

    private static int getInt(final String key, final int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    private static void saveInt(final String key, final int value) {
        getPreferences().edit()
                .putInt(key, value)
                .apply();
    }

    private static long getLong(final String key, final long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    private static void saveLong(final String key, final long value) {
        getPreferences().edit()
                .putLong(key, value)
                .apply();
    }

    private static String getString(final String key, final String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    private static void saveString(final String key, final String value) {
        getPreferences().edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Opens the file named by the package name plus _preferences, private to this app. The
     * platform caches the instance, so calling this on every access does not reread the file each
     * time.
     */
    private static SharedPreferences getPreferences() {
        return sContext.getSharedPreferences(SystemUtils.getPackageName(sContext) + "_preferences",
                Context.MODE_PRIVATE);
    }
}
