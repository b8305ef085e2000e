package com.ralvidor.ble.constans;

/**
 * Fields in an interface are implicitly public, static and final, and these are compile-time
 * constants, so their values are copied into every class that uses them. Changing a value means
 * recompiling those classes too, not just this file.
 */
public interface RxBusTags {
    /**
     * This is the only int here; every other constant is a String, so a boxed 99 is never equal to
     * any of them under equals.
     */
    public static final int DESCRIPTOR_WRITE_GATT_SUCCESS = 99;
    /**
     * Each string must stay unique in this interface, because two constants with the same text
     * would be equal and could not be told apart when compared by value. Declaration order carries
     * no meaning, so entries can be reordered or appended freely.
     */
    public static final String BLE_CONNECT_STATUS_CHANGE = "ble_connect_status_change";
    public static final String BLE_DISCONNECTED = "ble_disconnected";
    public static final String BLE_UPDATE_DATA = "ble_update_data";
    public static final String BLE_DATA_HEART_RATE_DATA = "ble_data_heart_rate_data";
    public static final String BLE_DATA_BLOOD_PRESSURE_DATA = "ble_data_blood_pressure_data";
    public static final String BLE_DATA_BLOOD_OXYGEN_MANUAL_DATA = "ble_data_blood_oxygen_manual_data";
    public static final String BLE_DATA_BLOOD_OXYGEN_AUTO_DATA = "ble_data_blood_oxygen_auto_data";
    public static final String BLE_DATA_USER_INFO = "ble_data_user_info";
    public static final String BLE_DATA_SEND_WALLPAPER = "ble_data_send_wallpaper";
    public static final String BLE_DATA_SET_WIFI_SUCCESS = "ble_data_set_wifi_success";
    public static final String BLE_DATA_SET_TIME = "ble_data_set_time";
    public static final String BLE_DATA_SET_TAKE_PHOTO_MODE = "ble_data_set_take_photo_mode";
    public static final String BLE_DATA_SERVICE_IP = "ble_data_service_ip";
    public static final String BLE_DATA_HEART_RATE_BLOOD_PRESSURE_STATUS = "ble_data_heart_rate_blood_pressure_status";
    public static final String BLE_DATA_SINGLE_HEART_RATE_DATA = "ble_data_single_heart_rate_data";
    public static final String BLE_DATA_SPORT_SLEEP_DATA = "ble_data_sport_sleep_data";
    public static final String BLE_DATA_SLEEP_DATA = "ble_data_sleep_data";
    /**
     * Unlike its neighbours, this value is upper case, and string comparison is case-sensitive. A
     * lowercase literal of the same words will not match it, so refer to the constant instead of
     * retyping the text.
     */
    public static final String BLE_DATA_ALL_STEP_DATA = "BLE_DATA_ALL_STEP_DATA";
    public static final String BLE_DATA_DELETE_ALL_DATA = "ble_data_delete_all_data";
    public static final String BLE_DATA_STEP_DATA = "ble_data_step_data";
    public static final String BLE_DATA_SPORT_DATA = "ble_data_sport_data";
    public static final String BLE_DATA_DISTANCE_UNIT = "ble_data_distance_unit";
    public static final String BLE_DATA_TIME_MODE = "ble_data_time_mode";
    public static final String BLE_DATA_SOFT_VERSION = "ble_data_soft_version";
    public static final String BLE_DATA_DEVICE_TYPE = "ble_data_device_type";
    public static final String BLE_DATA_POWER = "ble_data_power";
    public static final String BLE_DATA_BODY_TEMPERATURE_DATA = "ble_data_body_temperature_data";
    public static final String BLE_DATA_RAISE_HAND_STATUS = "ble_data_raise_hand_status";
    public static final String BLE_DATA_SCREEN_ORIENTATION = "ble_data_screen_orientation";
    public static final String BLE_DATA_VERIFY_PASSWORD = "ble_data_verify_password";
    public static final String BLE_DATA_REAL_TIME_HEART_RATE_BLOOD_PRESSURE_DATA = "ble_data_real_time_heart_rate_blood_pressure_data";
    public static final String BLE_DATA_RECEIVE_DEVICE_ORDER = "ble_data_receive_device_order";
    public static final String BLE_DATA_HEART_RATE_BASE_DATA = "ble_data_heart_rate_base_data";
    public static final String BLE_DATA_BLOOD_GLUCOSE_ALL_DATA = "ble_data_blood_glucose_all_data";
    public static final String BLE_DATA_BLOOD_GLUCOSE_ONE_DATA = "ble_data_blood_glucose_one_data";
    public static final String BLE_DATA_STEP_CURRENT = "ble_data_step_current";
    public static final String BLE_DATA_ECG_DATA = "ble_data_ecg_data";
    public static final String BLE_DATA_STEP_DETAIL_DATA = "ble_data_step_detail_data";
    public static final String BLE_DATA_STEP_OBJECTIVE = "ble_data_step_objective";
    public static final String BLE_DATA_HRV_DATA = "ble_data_hrv_data";
    public static final String BLE_DATA_ECG_HAND_STATUS = "ble_data_ecg_hand_status";
    public static final String BLE_DATA_ALARM = "ble_data_alarm";
    public static final String BLE_DATA_CHECK_WALLPAPER = "ble_data_check_wallpaper";
    public static final String BLE_DATA_AUTO_HEART_RATE_TIME = "ble_data_auto_heart_rate_time";
    public static final String BLE_DATA_MAC = "ble_data_mac";
    public static final String BLE_DATA_SERVICE_CONNECTED = "ble_data_service_connected";
    public static final String BLE_DATA_SET_HEART_RATE_BASE_DATA = "ble_data_set_heart_rate_base_data";
    public static final String BLE_DATA_REAL_TIME_HEART_RATE_MODE = "ble_data_real_time_heart_rate_mode";
    public static final String BLE_DATA_SET_AUTO_HEART_RATE_TIME = "ble_data_set_auto_heart_rate_time";
    public static final String BLE_DATA_GET_AUTO_MONITOR_TIME = "ble_data_get_auto_monitor_time";
    public static final String BLE_DATA_SET_GET_ECG_REMIND = "ble_data_set_get_ecg_remind";
    public static final String BLE_DATA_SET_GET_SPORT_HEART_RATE_REMIND = "ble_data_set_get_sport_heart_rate_remind";
    public static final String BLE_DATA_SET_GET_DAILY_HEART_RATE_REMIND = "ble_data_set_get_daily_heart_rate_remind";
    public static final String BLE_DATA_GET_ANCS_CID = "ble_data_get_ancs_cid";
    public static final String BLE_DATA_SET_ANCS_CID = "ble_data_set_ancs_cid";
    public static final String BLE_DATA_SET_ALARM = "ble_data_set_alarm";
    public static final String BLE_DATA_GET_ALARM_DATA = "ble_data_get_alarm_data";
    public static final String BLE_DATA_SET_SPORT_TIME = "ble_data_set_sport_time";
    public static final String BLE_DATA_GET_SPORT_TIME = "ble_data_get_sport_time";
    public static final String BLE_DATA_GET_TIME = "ble_data_get_time";
    public static final String BLE_DATA_WEATHER_SETTINGS = "ble_data_weather_settings";
    public static final String BLE_DATA_SET_BASIC_PARAMETERS = "ble_data_set_basic_parameters";
    public static final String BLE_DATA_GET_BASIC_PARAMETERS = "ble_data_get_basic_parameters";
    public static final String BLE_DATA_SET_AUTO_MONITOR_TIME = "ble_data_set_auto_monitor_time";
}
