package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.EquipmentDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EQUIPMENT_DB".
*/
public class EquipmentDBDao extends AbstractDao<EquipmentDB, Long> {

    public static final String TABLENAME = "EQUIPMENT_DB";

    /**
     * Properties of entity EquipmentDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Device_id = new Property(1, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Device_type = new Property(2, String.class, "device_type", false, "DEVICE_TYPE");
        public final static Property Software_version = new Property(3, String.class, "software_version", false, "SOFTWARE_VERSION");
        public final static Property Imei = new Property(4, String.class, "imei", false, "IMEI");
        public final static Property Mac = new Property(5, String.class, "mac", false, "MAC");
        public final static Property Password = new Property(6, String.class, "password", false, "PASSWORD");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Sim_phone = new Property(8, String.class, "sim_phone", false, "SIM_PHONE");
        public final static Property Editable = new Property(9, Boolean.class, "editable", false, "EDITABLE");
        public final static Property Video_id = new Property(10, String.class, "video_id", false, "VIDEO_ID");
        public final static Property House_id = new Property(11, String.class, "house_id", false, "HOUSE_ID");
        public final static Property House_name = new Property(12, String.class, "house_name", false, "HOUSE_NAME");
        public final static Property Room_id = new Property(13, String.class, "room_id", false, "ROOM_ID");
        public final static Property Room_name = new Property(14, String.class, "room_name", false, "ROOM_NAME");
        public final static Property Bloodpressure_enable = new Property(15, Boolean.class, "bloodpressure_enable", false, "BLOODPRESSURE_ENABLE");
        public final static Property Bloodoxygen_enable = new Property(16, Boolean.class, "bloodoxygen_enable", false, "BLOODOXYGEN_ENABLE");
        public final static Property Is_warn = new Property(17, Boolean.class, "is_warn", false, "IS_WARN");
        public final static Property Signal_value = new Property(18, Integer.class, "signal_value", false, "SIGNAL_VALUE");
        public final static Property Power_type = new Property(19, Integer.class, "power_type", false, "POWER_TYPE");
        public final static Property Maze_statu = new Property(20, Integer.class, "maze_statu", false, "MAZE_STATU");
        public final static Property Circuit_statu = new Property(21, Integer.class, "circuit_statu", false, "CIRCUIT_STATU");
        public final static Property Chip_temperature_statu = new Property(22, Integer.class, "chip_temperature_statu", false, "CHIP_TEMPERATURE_STATU");
        public final static Property Temperature = new Property(23, Float.class, "temperature", false, "TEMPERATURE");
        public final static Property People_in_area_statu = new Property(24, Integer.class, "people_in_area_statu", false, "PEOPLE_IN_AREA_STATU");
        public final static Property People_in_area_updated_at = new Property(25, String.class, "people_in_area_updated_at", false, "PEOPLE_IN_AREA_UPDATED_AT");
        public final static Property Door_statu = new Property(26, Integer.class, "door_statu", false, "DOOR_STATU");
        public final static Property Water_immersion_statu = new Property(27, Integer.class, "water_immersion_statu", false, "WATER_IMMERSION_STATU");
        public final static Property Updated_at = new Property(28, String.class, "updated_at", false, "UPDATED_AT");
        public final static Property Update_time = new Property(29, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Cdma_id = new Property(30, String.class, "cdma_id", false, "CDMA_ID");
        public final static Property Cdma_type = new Property(31, String.class, "cdma_type", false, "CDMA_TYPE");
        public final static Property Product_id = new Property(32, String.class, "product_id", false, "PRODUCT_ID");
        public final static Property Iccid = new Property(33, String.class, "iccid", false, "ICCID");
        public final static Property Sim = new Property(34, String.class, "sim", false, "SIM");
        public final static Property Manufacturer = new Property(35, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property MyBlueToothDevice = new Property(36, boolean.class, "myBlueToothDevice", false, "MY_BLUE_TOOTH_DEVICE");
        public final static Property Silence_at_night_enable = new Property(37, Boolean.class, "silence_at_night_enable", false, "SILENCE_AT_NIGHT_ENABLE");
        public final static Property Alarm_sound_enable = new Property(38, Boolean.class, "alarm_sound_enable", false, "ALARM_SOUND_ENABLE");
        public final static Property Hourly_chime_enable = new Property(39, Boolean.class, "hourly_chime_enable", false, "HOURLY_CHIME_ENABLE");
        public final static Property Hourly_chime_begin = new Property(40, String.class, "hourly_chime_begin", false, "HOURLY_CHIME_BEGIN");
        public final static Property Hourly_chime_end = new Property(41, String.class, "hourly_chime_end", false, "HOURLY_CHIME_END");
        public final static Property Sleep_period_begin = new Property(42, String.class, "sleep_period_begin", false, "SLEEP_PERIOD_BEGIN");
        public final static Property Sleep_period_end = new Property(43, String.class, "sleep_period_end", false, "SLEEP_PERIOD_END");
        public final static Property Callmode = new Property(44, Integer.class, "callmode", false, "CALLMODE");
        public final static Property Sos_dial_cycle_times = new Property(45, Integer.class, "sos_dial_cycle_times", false, "SOS_DIAL_CYCLE_TIMES");
        public final static Property Profile = new Property(46, Integer.class, "profile", false, "PROFILE");
        public final static Property Power_down_enable = new Property(47, Boolean.class, "power_down_enable", false, "POWER_DOWN_ENABLE");
        public final static Property Short_message_enable = new Property(48, Boolean.class, "short_message_enable", false, "SHORT_MESSAGE_ENABLE");
        public final static Property Bloodoxygen_function_enable = new Property(49, Boolean.class, "bloodoxygen_function_enable", false, "BLOODOXYGEN_FUNCTION_ENABLE");
        public final static Property Bloodpressure_function_enable = new Property(50, Boolean.class, "bloodpressure_function_enable", false, "BLOODPRESSURE_FUNCTION_ENABLE");
        public final static Property Location_efficient_enable = new Property(51, Boolean.class, "location_efficient_enable", false, "LOCATION_EFFICIENT_ENABLE");
        public final static Property Fall_enable = new Property(52, Boolean.class, "fall_enable", false, "FALL_ENABLE");
        public final static Property Track_enable = new Property(53, Boolean.class, "track_enable", false, "TRACK_ENABLE");
        public final static Property Pedometer_enable = new Property(54, Boolean.class, "pedometer_enable", false, "PEDOMETER_ENABLE");
        public final static Property Gps_enable = new Property(55, Boolean.class, "gps_enable", false, "GPS_ENABLE");
        public final static Property Heartrate_enable = new Property(56, Boolean.class, "heartrate_enable", false, "HEARTRATE_ENABLE");
        public final static Property Sleep_enable = new Property(57, Boolean.class, "sleep_enable", false, "SLEEP_ENABLE");
        public final static Property Time_system = new Property(58, Integer.class, "time_system", false, "TIME_SYSTEM");
        public final static Property Home_address = new Property(59, String.class, "home_address", false, "HOME_ADDRESS");
        public final static Property Sim_phone_type = new Property(60, String.class, "sim_phone_type", false, "SIM_PHONE_TYPE");
        public final static Property Frequency_location = new Property(61, Integer.class, "frequency_location", false, "FREQUENCY_LOCATION");
        public final static Property Frequency_step = new Property(62, Integer.class, "frequency_step", false, "FREQUENCY_STEP");
        public final static Property Step_objective = new Property(63, Integer.class, "step_objective", false, "STEP_OBJECTIVE");
        public final static Property Frequency_heartrate = new Property(64, Integer.class, "frequency_heartrate", false, "FREQUENCY_HEARTRATE");
        public final static Property Theshold_heartrate_h = new Property(65, Integer.class, "theshold_heartrate_h", false, "THESHOLD_HEARTRATE_H");
        public final static Property Theshold_heartrate_l = new Property(66, Integer.class, "theshold_heartrate_l", false, "THESHOLD_HEARTRATE_L");
        public final static Property Diastolic_pressure_l = new Property(67, Integer.class, "diastolic_pressure_l", false, "DIASTOLIC_PRESSURE_L");
        public final static Property Systolic_pressure_h = new Property(68, Integer.class, "systolic_pressure_h", false, "SYSTOLIC_PRESSURE_H");
        public final static Property Diastolic_pressure = new Property(69, Integer.class, "diastolic_pressure", false, "DIASTOLIC_PRESSURE");
        public final static Property Systolic_pressure = new Property(70, Integer.class, "systolic_pressure", false, "SYSTOLIC_PRESSURE");
        public final static Property Location_show_enable = new Property(71, Boolean.class, "location_show_enable", false, "LOCATION_SHOW_ENABLE");
        public final static Property Incoming_restriction = new Property(72, Boolean.class, "incoming_restriction", false, "INCOMING_RESTRICTION");
        public final static Property Wear_flag_enable = new Property(73, Boolean.class, "wear_flag_enable", false, "WEAR_FLAG_ENABLE");
        public final static Property Exe_heart_alarm_enable = new Property(74, Boolean.class, "exe_heart_alarm_enable", false, "EXE_HEART_ALARM_ENABLE");
        public final static Property Exercise_heartrate_h = new Property(75, Integer.class, "exercise_heartrate_h", false, "EXERCISE_HEARTRATE_H");
        public final static Property Exercise_heartrate_l = new Property(76, Integer.class, "exercise_heartrate_l", false, "EXERCISE_HEARTRATE_L");
        public final static Property Owner_id = new Property(77, String.class, "owner_id", false, "OWNER_ID");
        public final static Property Wifis_str = new Property(78, String.class, "wifis_str", false, "WIFIS_STR");
        public final static Property Fall_model = new Property(79, Integer.class, "fall_model", false, "FALL_MODEL");
        public final static Property Mental_stress_enable = new Property(80, Boolean.class, "mental_stress_enable", false, "MENTAL_STRESS_ENABLE");
        public final static Property Wifi_connect_enable = new Property(81, boolean.class, "wifi_connect_enable", false, "WIFI_CONNECT_ENABLE");
        public final static Property Connecting_wifi = new Property(82, String.class, "connecting_wifi", false, "CONNECTING_WIFI");
        public final static Property Connecting_wifi_pwd = new Property(83, String.class, "connecting_wifi_pwd", false, "CONNECTING_WIFI_PWD");
        public final static Property Group_id = new Property(84, String.class, "group_id", false, "GROUP_ID");
        public final static Property Has_home_device = new Property(85, Boolean.class, "has_home_device", false, "HAS_HOME_DEVICE");
        public final static Property Group_name = new Property(86, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Remaining_power_update_time = new Property(87, String.class, "remaining_power_update_time", false, "REMAINING_POWER_UPDATE_TIME");
        public final static Property Infrared_warn_enable = new Property(88, Boolean.class, "infrared_warn_enable", false, "INFRARED_WARN_ENABLE");
        public final static Property Infrared_warn_type = new Property(89, String.class, "infrared_warn_type", false, "INFRARED_WARN_TYPE");
        public final static Property Human_leave_alarm_time = new Property(90, Integer.class, "human_leave_alarm_time", false, "HUMAN_LEAVE_ALARM_TIME");
        public final static Property Frequency_infrared = new Property(91, Integer.class, "frequency_infrared", false, "FREQUENCY_INFRARED");
        public final static Property Infrared_begin = new Property(92, String.class, "infrared_begin", false, "INFRARED_BEGIN");
        public final static Property Infrared_end = new Property(93, String.class, "infrared_end", false, "INFRARED_END");
        public final static Property Led_light_enable = new Property(94, Boolean.class, "led_light_enable", false, "LED_LIGHT_ENABLE");
        public final static Property Voice_level = new Property(95, Integer.class, "voice_level", false, "VOICE_LEVEL");
        public final static Property Bluetooth_enable = new Property(96, Boolean.class, "bluetooth_enable", false, "BLUETOOTH_ENABLE");
        public final static Property Frequency_temperature = new Property(97, Integer.class, "frequency_temperature", false, "FREQUENCY_TEMPERATURE");
        public final static Property Theshold_temperature_h = new Property(98, String.class, "theshold_temperature_h", false, "THESHOLD_TEMPERATURE_H");
        public final static Property Theshold_temperature_l = new Property(99, String.class, "theshold_temperature_l", false, "THESHOLD_TEMPERATURE_L");
        public final static Property Udtime_begin = new Property(100, String.class, "udtime_begin", false, "UDTIME_BEGIN");
        public final static Property Udtime_end = new Property(101, String.class, "udtime_end", false, "UDTIME_END");
        public final static Property Dial_background = new Property(102, String.class, "dial_background", false, "DIAL_BACKGROUND");
        public final static Property Is_built_in_card = new Property(103, Boolean.class, "is_built_in_card", false, "IS_BUILT_IN_CARD");
        public final static Property Detect_onoff = new Property(104, Integer.class, "detect_onoff", false, "DETECT_ONOFF");
        public final static Property Region_type = new Property(105, Integer.class, "region_type", false, "REGION_TYPE");
        public final static Property Radar_heart_beat = new Property(106, Integer.class, "radar_heart_beat", false, "RADAR_HEART_BEAT");
        public final static Property Alarm_interval = new Property(107, Integer.class, "alarm_interval", false, "ALARM_INTERVAL");
        public final static Property Alarm_frequency = new Property(108, Integer.class, "alarm_frequency", false, "ALARM_FREQUENCY");
        public final static Property Room_height = new Property(109, Integer.class, "room_height", false, "ROOM_HEIGHT");
        public final static Property Radar_signals = new Property(110, Integer.class, "radar_signals", false, "RADAR_SIGNALS");
        public final static Property Device_run_time = new Property(111, Integer.class, "device_run_time", false, "DEVICE_RUN_TIME");
        public final static Property Fault_status = new Property(112, Integer.class, "fault_status", false, "FAULT_STATUS");
        public final static Property Sos_number = new Property(113, String.class, "sos_number", false, "SOS_NUMBER");
        public final static Property Sos_name = new Property(114, String.class, "sos_name", false, "SOS_NAME");
        public final static Property Fall_status = new Property(115, Integer.class, "fall_status", false, "FALL_STATUS");
        public final static Property Fall_status_update_time = new Property(116, String.class, "fall_status_update_time", false, "FALL_STATUS_UPDATE_TIME");
        public final static Property Language_id = new Property(117, String.class, "language_id", false, "LANGUAGE_ID");
        public final static Property Fall_alarm_type = new Property(118, Integer.class, "fall_alarm_type", false, "FALL_ALARM_TYPE");
        public final static Property Alarm_type = new Property(119, Integer.class, "alarm_type", false, "ALARM_TYPE");
        public final static Property Gas_alarm_433_model = new Property(120, Integer.class, "gas_alarm_433_model", false, "GAS_ALARM_433_MODEL");
        public final static Property Smog_alarm_433_model = new Property(121, Integer.class, "smog_alarm_433_model", false, "SMOG_ALARM_433_MODEL");
        public final static Property Water_immersion_alarm_433_model = new Property(122, Integer.class, "water_immersion_alarm_433_model", false, "WATER_IMMERSION_ALARM_433_MODEL");
        public final static Property Setting_location = new Property(123, String.class, "setting_location", false, "SETTING_LOCATION");
        public final static Property Setting_height = new Property(124, int.class, "setting_height", false, "SETTING_HEIGHT");
        public final static Property Stay_long = new Property(125, int.class, "stay_long", false, "STAY_LONG");
        public final static Property Human_in_long = new Property(126, int.class, "human_in_long", false, "HUMAN_IN_LONG");
        public final static Property Fall_long = new Property(127, int.class, "fall_long", false, "FALL_LONG");
        public final static Property Stay_enable = new Property(128, Boolean.class, "stay_enable", false, "STAY_ENABLE");
        public final static Property Human_exist_enable = new Property(129, Boolean.class, "human_exist_enable", false, "HUMAN_EXIST_ENABLE");
        public final static Property Y_z_axis_signed = new Property(130, int.class, "y_z_axis_signed", false, "Y_Z_AXIS_SIGNED");
        public final static Property Y_z_axis_unsigned = new Property(131, int.class, "y_z_axis_unsigned", false, "Y_Z_AXIS_UNSIGNED");
        public final static Property X_axis_signed = new Property(132, int.class, "x_axis_signed", false, "X_AXIS_SIGNED");
        public final static Property X_axis_unsigned = new Property(133, int.class, "x_axis_unsigned", false, "X_AXIS_UNSIGNED");
    }


    public EquipmentDBDao(DaoConfig config) {
        super(config);
    }
    
    public EquipmentDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: device_id
                "\"DEVICE_TYPE\" TEXT," + // 2: device_type
                "\"SOFTWARE_VERSION\" TEXT," + // 3: software_version
                "\"IMEI\" TEXT," + // 4: imei
                "\"MAC\" TEXT," + // 5: mac
                "\"PASSWORD\" TEXT," + // 6: password
                "\"NAME\" TEXT," + // 7: name
                "\"SIM_PHONE\" TEXT," + // 8: sim_phone
                "\"EDITABLE\" INTEGER," + // 9: editable
                "\"VIDEO_ID\" TEXT," + // 10: video_id
                "\"HOUSE_ID\" TEXT," + // 11: house_id
                "\"HOUSE_NAME\" TEXT," + // 12: house_name
                "\"ROOM_ID\" TEXT," + // 13: room_id
                "\"ROOM_NAME\" TEXT," + // 14: room_name
                "\"BLOODPRESSURE_ENABLE\" INTEGER," + // 15: bloodpressure_enable
                "\"BLOODOXYGEN_ENABLE\" INTEGER," + // 16: bloodoxygen_enable
                "\"IS_WARN\" INTEGER," + // 17: is_warn
                "\"SIGNAL_VALUE\" INTEGER," + // 18: signal_value
                "\"POWER_TYPE\" INTEGER," + // 19: power_type
                "\"MAZE_STATU\" INTEGER," + // 20: maze_statu
                "\"CIRCUIT_STATU\" INTEGER," + // 21: circuit_statu
                "\"CHIP_TEMPERATURE_STATU\" INTEGER," + // 22: chip_temperature_statu
                "\"TEMPERATURE\" REAL," + // 23: temperature
                "\"PEOPLE_IN_AREA_STATU\" INTEGER," + // 24: people_in_area_statu
                "\"PEOPLE_IN_AREA_UPDATED_AT\" TEXT," + // 25: people_in_area_updated_at
                "\"DOOR_STATU\" INTEGER," + // 26: door_statu
                "\"WATER_IMMERSION_STATU\" INTEGER," + // 27: water_immersion_statu
                "\"UPDATED_AT\" TEXT," + // 28: updated_at
                "\"UPDATE_TIME\" TEXT," + // 29: update_time
                "\"CDMA_ID\" TEXT," + // 30: cdma_id
                "\"CDMA_TYPE\" TEXT," + // 31: cdma_type
                "\"PRODUCT_ID\" TEXT," + // 32: product_id
                "\"ICCID\" TEXT," + // 33: iccid
                "\"SIM\" TEXT," + // 34: sim
                "\"MANUFACTURER\" TEXT," + // 35: manufacturer
                "\"MY_BLUE_TOOTH_DEVICE\" INTEGER NOT NULL ," + // 36: myBlueToothDevice
                "\"SILENCE_AT_NIGHT_ENABLE\" INTEGER," + // 37: silence_at_night_enable
                "\"ALARM_SOUND_ENABLE\" INTEGER," + // 38: alarm_sound_enable
                "\"HOURLY_CHIME_ENABLE\" INTEGER," + // 39: hourly_chime_enable
                "\"HOURLY_CHIME_BEGIN\" TEXT," + // 40: hourly_chime_begin
                "\"HOURLY_CHIME_END\" TEXT," + // 41: hourly_chime_end
                "\"SLEEP_PERIOD_BEGIN\" TEXT," + // 42: sleep_period_begin
                "\"SLEEP_PERIOD_END\" TEXT," + // 43: sleep_period_end
                "\"CALLMODE\" INTEGER," + // 44: callmode
                "\"SOS_DIAL_CYCLE_TIMES\" INTEGER," + // 45: sos_dial_cycle_times
                "\"PROFILE\" INTEGER," + // 46: profile
                "\"POWER_DOWN_ENABLE\" INTEGER," + // 47: power_down_enable
                "\"SHORT_MESSAGE_ENABLE\" INTEGER," + // 48: short_message_enable
                "\"BLOODOXYGEN_FUNCTION_ENABLE\" INTEGER," + // 49: bloodoxygen_function_enable
                "\"BLOODPRESSURE_FUNCTION_ENABLE\" INTEGER," + // 50: bloodpressure_function_enable
                "\"LOCATION_EFFICIENT_ENABLE\" INTEGER," + // 51: location_efficient_enable
                "\"FALL_ENABLE\" INTEGER," + // 52: fall_enable
                "\"TRACK_ENABLE\" INTEGER," + // 53: track_enable
                "\"PEDOMETER_ENABLE\" INTEGER," + // 54: pedometer_enable
                "\"GPS_ENABLE\" INTEGER," + // 55: gps_enable
                "\"HEARTRATE_ENABLE\" INTEGER," + // 56: heartrate_enable
                "\"SLEEP_ENABLE\" INTEGER," + // 57: sleep_enable
                "\"TIME_SYSTEM\" INTEGER," + // 58: time_system
                "\"HOME_ADDRESS\" TEXT," + // 59: home_address
                "\"SIM_PHONE_TYPE\" TEXT," + // 60: sim_phone_type
                "\"FREQUENCY_LOCATION\" INTEGER," + // 61: frequency_location
                "\"FREQUENCY_STEP\" INTEGER," + // 62: frequency_step
                "\"STEP_OBJECTIVE\" INTEGER," + // 63: step_objective
                "\"FREQUENCY_HEARTRATE\" INTEGER," + // 64: frequency_heartrate
                "\"THESHOLD_HEARTRATE_H\" INTEGER," + // 65: theshold_heartrate_h
                "\"THESHOLD_HEARTRATE_L\" INTEGER," + // 66: theshold_heartrate_l
                "\"DIASTOLIC_PRESSURE_L\" INTEGER," + // 67: diastolic_pressure_l
                "\"SYSTOLIC_PRESSURE_H\" INTEGER," + // 68: systolic_pressure_h
                "\"DIASTOLIC_PRESSURE\" INTEGER," + // 69: diastolic_pressure
                "\"SYSTOLIC_PRESSURE\" INTEGER," + // 70: systolic_pressure
                "\"LOCATION_SHOW_ENABLE\" INTEGER," + // 71: location_show_enable
                "\"INCOMING_RESTRICTION\" INTEGER," + // 72: incoming_restriction
                "\"WEAR_FLAG_ENABLE\" INTEGER," + // 73: wear_flag_enable
                "\"EXE_HEART_ALARM_ENABLE\" INTEGER," + // 74: exe_heart_alarm_enable
                "\"EXERCISE_HEARTRATE_H\" INTEGER," + // 75: exercise_heartrate_h
                "\"EXERCISE_HEARTRATE_L\" INTEGER," + // 76: exercise_heartrate_l
                "\"OWNER_ID\" TEXT," + // 77: owner_id
                "\"WIFIS_STR\" TEXT," + // 78: wifis_str
                "\"FALL_MODEL\" INTEGER," + // 79: fall_model
                "\"MENTAL_STRESS_ENABLE\" INTEGER," + // 80: mental_stress_enable
                "\"WIFI_CONNECT_ENABLE\" INTEGER NOT NULL ," + // 81: wifi_connect_enable
                "\"CONNECTING_WIFI\" TEXT," + // 82: connecting_wifi
                "\"CONNECTING_WIFI_PWD\" TEXT," + // 83: connecting_wifi_pwd
                "\"GROUP_ID\" TEXT," + // 84: group_id
                "\"HAS_HOME_DEVICE\" INTEGER," + // 85: has_home_device
                "\"GROUP_NAME\" TEXT," + // 86: group_name
                "\"REMAINING_POWER_UPDATE_TIME\" TEXT," + // 87: remaining_power_update_time
                "\"INFRARED_WARN_ENABLE\" INTEGER," + // 88: infrared_warn_enable
                "\"INFRARED_WARN_TYPE\" TEXT," + // 89: infrared_warn_type
                "\"HUMAN_LEAVE_ALARM_TIME\" INTEGER," + // 90: human_leave_alarm_time
                "\"FREQUENCY_INFRARED\" INTEGER," + // 91: frequency_infrared
                "\"INFRARED_BEGIN\" TEXT," + // 92: infrared_begin
                "\"INFRARED_END\" TEXT," + // 93: infrared_end
                "\"LED_LIGHT_ENABLE\" INTEGER," + // 94: led_light_enable
                "\"VOICE_LEVEL\" INTEGER," + // 95: voice_level
                "\"BLUETOOTH_ENABLE\" INTEGER," + // 96: bluetooth_enable
                "\"FREQUENCY_TEMPERATURE\" INTEGER," + // 97: frequency_temperature
                "\"THESHOLD_TEMPERATURE_H\" TEXT," + // 98: theshold_temperature_h
                "\"THESHOLD_TEMPERATURE_L\" TEXT," + // 99: theshold_temperature_l
                "\"UDTIME_BEGIN\" TEXT," + // 100: udtime_begin
                "\"UDTIME_END\" TEXT," + // 101: udtime_end
                "\"DIAL_BACKGROUND\" TEXT," + // 102: dial_background
                "\"IS_BUILT_IN_CARD\" INTEGER," + // 103: is_built_in_card
                "\"DETECT_ONOFF\" INTEGER," + // 104: detect_onoff
                "\"REGION_TYPE\" INTEGER," + // 105: region_type
                "\"RADAR_HEART_BEAT\" INTEGER," + // 106: radar_heart_beat
                "\"ALARM_INTERVAL\" INTEGER," + // 107: alarm_interval
                "\"ALARM_FREQUENCY\" INTEGER," + // 108: alarm_frequency
                "\"ROOM_HEIGHT\" INTEGER," + // 109: room_height
                "\"RADAR_SIGNALS\" INTEGER," + // 110: radar_signals
                "\"DEVICE_RUN_TIME\" INTEGER," + // 111: device_run_time
                "\"FAULT_STATUS\" INTEGER," + // 112: fault_status
                "\"SOS_NUMBER\" TEXT," + // 113: sos_number
                "\"SOS_NAME\" TEXT," + // 114: sos_name
                "\"FALL_STATUS\" INTEGER," + // 115: fall_status
                "\"FALL_STATUS_UPDATE_TIME\" TEXT," + // 116: fall_status_update_time
                "\"LANGUAGE_ID\" TEXT," + // 117: language_id
                "\"FALL_ALARM_TYPE\" INTEGER," + // 118: fall_alarm_type
                "\"ALARM_TYPE\" INTEGER," + // 119: alarm_type
                "\"GAS_ALARM_433_MODEL\" INTEGER," + // 120: gas_alarm_433_model
                "\"SMOG_ALARM_433_MODEL\" INTEGER," + // 121: smog_alarm_433_model
                "\"WATER_IMMERSION_ALARM_433_MODEL\" INTEGER," + // 122: water_immersion_alarm_433_model
                "\"SETTING_LOCATION\" TEXT," + // 123: setting_location
                "\"SETTING_HEIGHT\" INTEGER NOT NULL ," + // 124: setting_height
                "\"STAY_LONG\" INTEGER NOT NULL ," + // 125: stay_long
                "\"HUMAN_IN_LONG\" INTEGER NOT NULL ," + // 126: human_in_long
                "\"FALL_LONG\" INTEGER NOT NULL ," + // 127: fall_long
                "\"STAY_ENABLE\" INTEGER," + // 128: stay_enable
                "\"HUMAN_EXIST_ENABLE\" INTEGER," + // 129: human_exist_enable
                "\"Y_Z_AXIS_SIGNED\" INTEGER NOT NULL ," + // 130: y_z_axis_signed
                "\"Y_Z_AXIS_UNSIGNED\" INTEGER NOT NULL ," + // 131: y_z_axis_unsigned
                "\"X_AXIS_SIGNED\" INTEGER NOT NULL ," + // 132: x_axis_signed
                "\"X_AXIS_UNSIGNED\" INTEGER NOT NULL );"); // 133: x_axis_unsigned
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(2, device_id);
        }
 
        String device_type = entity.getDevice_type();
        if (device_type != null) {
            stmt.bindString(3, device_type);
        }
 
        String software_version = entity.getSoftware_version();
        if (software_version != null) {
            stmt.bindString(4, software_version);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(7, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String sim_phone = entity.getSim_phone();
        if (sim_phone != null) {
            stmt.bindString(9, sim_phone);
        }
 
        Boolean editable = entity.getEditable();
        if (editable != null) {
            stmt.bindLong(10, editable ? 1L: 0L);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(11, video_id);
        }
 
        String house_id = entity.getHouse_id();
        if (house_id != null) {
            stmt.bindString(12, house_id);
        }
 
        String house_name = entity.getHouse_name();
        if (house_name != null) {
            stmt.bindString(13, house_name);
        }
 
        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(14, room_id);
        }
 
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(15, room_name);
        }
 
        Boolean bloodpressure_enable = entity.getBloodpressure_enable();
        if (bloodpressure_enable != null) {
            stmt.bindLong(16, bloodpressure_enable ? 1L: 0L);
        }
 
        Boolean bloodoxygen_enable = entity.getBloodoxygen_enable();
        if (bloodoxygen_enable != null) {
            stmt.bindLong(17, bloodoxygen_enable ? 1L: 0L);
        }
 
        Boolean is_warn = entity.getIs_warn();
        if (is_warn != null) {
            stmt.bindLong(18, is_warn ? 1L: 0L);
        }
 
        Integer signal_value = entity.getSignal_value();
        if (signal_value != null) {
            stmt.bindLong(19, signal_value);
        }
 
        Integer power_type = entity.getPower_type();
        if (power_type != null) {
            stmt.bindLong(20, power_type);
        }
 
        Integer maze_statu = entity.getMaze_statu();
        if (maze_statu != null) {
            stmt.bindLong(21, maze_statu);
        }
 
        Integer circuit_statu = entity.getCircuit_statu();
        if (circuit_statu != null) {
            stmt.bindLong(22, circuit_statu);
        }
 
        Integer chip_temperature_statu = entity.getChip_temperature_statu();
        if (chip_temperature_statu != null) {
            stmt.bindLong(23, chip_temperature_statu);
        }
 
        Float temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindDouble(24, temperature);
        }
 
        Integer people_in_area_statu = entity.getPeople_in_area_statu();
        if (people_in_area_statu != null) {
            stmt.bindLong(25, people_in_area_statu);
        }
 
        String people_in_area_updated_at = entity.getPeople_in_area_updated_at();
        if (people_in_area_updated_at != null) {
            stmt.bindString(26, people_in_area_updated_at);
        }
 
        Integer door_statu = entity.getDoor_statu();
        if (door_statu != null) {
            stmt.bindLong(27, door_statu);
        }
 
        Integer water_immersion_statu = entity.getWater_immersion_statu();
        if (water_immersion_statu != null) {
            stmt.bindLong(28, water_immersion_statu);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(29, updated_at);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(30, update_time);
        }
 
        String cdma_id = entity.getCdma_id();
        if (cdma_id != null) {
            stmt.bindString(31, cdma_id);
        }
 
        String cdma_type = entity.getCdma_type();
        if (cdma_type != null) {
            stmt.bindString(32, cdma_type);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(33, product_id);
        }
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(34, iccid);
        }
 
        String sim = entity.getSim();
        if (sim != null) {
            stmt.bindString(35, sim);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(36, manufacturer);
        }
        stmt.bindLong(37, entity.isMyBlueToothDevice() ? 1L: 0L);
 
        Boolean silence_at_night_enable = entity.isSilence_at_night_enable();
        if (silence_at_night_enable != null) {
            stmt.bindLong(38, silence_at_night_enable ? 1L: 0L);
        }
 
        Boolean alarm_sound_enable = entity.isAlarm_sound_enable();
        if (alarm_sound_enable != null) {
            stmt.bindLong(39, alarm_sound_enable ? 1L: 0L);
        }
 
        Boolean hourly_chime_enable = entity.isHourly_chime_enable();
        if (hourly_chime_enable != null) {
            stmt.bindLong(40, hourly_chime_enable ? 1L: 0L);
        }
 
        String hourly_chime_begin = entity.getHourly_chime_begin();
        if (hourly_chime_begin != null) {
            stmt.bindString(41, hourly_chime_begin);
        }
 
        String hourly_chime_end = entity.getHourly_chime_end();
        if (hourly_chime_end != null) {
            stmt.bindString(42, hourly_chime_end);
        }
 
        String sleep_period_begin = entity.getSleep_period_begin();
        if (sleep_period_begin != null) {
            stmt.bindString(43, sleep_period_begin);
        }
 
        String sleep_period_end = entity.getSleep_period_end();
        if (sleep_period_end != null) {
            stmt.bindString(44, sleep_period_end);
        }
 
        Integer callmode = entity.getCallmode();
        if (callmode != null) {
            stmt.bindLong(45, callmode);
        }
 
        Integer sos_dial_cycle_times = entity.getSos_dial_cycle_times();
        if (sos_dial_cycle_times != null) {
            stmt.bindLong(46, sos_dial_cycle_times);
        }
 
        Integer profile = entity.getProfile();
        if (profile != null) {
            stmt.bindLong(47, profile);
        }
 
        Boolean power_down_enable = entity.getPower_down_enable();
        if (power_down_enable != null) {
            stmt.bindLong(48, power_down_enable ? 1L: 0L);
        }
 
        Boolean short_message_enable = entity.getShort_message_enable();
        if (short_message_enable != null) {
            stmt.bindLong(49, short_message_enable ? 1L: 0L);
        }
 
        Boolean bloodoxygen_function_enable = entity.getBloodoxygen_function_enable();
        if (bloodoxygen_function_enable != null) {
            stmt.bindLong(50, bloodoxygen_function_enable ? 1L: 0L);
        }
 
        Boolean bloodpressure_function_enable = entity.getBloodpressure_function_enable();
        if (bloodpressure_function_enable != null) {
            stmt.bindLong(51, bloodpressure_function_enable ? 1L: 0L);
        }
 
        Boolean location_efficient_enable = entity.getLocation_efficient_enable();
        if (location_efficient_enable != null) {
            stmt.bindLong(52, location_efficient_enable ? 1L: 0L);
        }
 
        Boolean fall_enable = entity.getFall_enable();
        if (fall_enable != null) {
            stmt.bindLong(53, fall_enable ? 1L: 0L);
        }
 
        Boolean track_enable = entity.getTrack_enable();
        if (track_enable != null) {
            stmt.bindLong(54, track_enable ? 1L: 0L);
        }
 
        Boolean pedometer_enable = entity.getPedometer_enable();
        if (pedometer_enable != null) {
            stmt.bindLong(55, pedometer_enable ? 1L: 0L);
        }
 
        Boolean gps_enable = entity.getGps_enable();
        if (gps_enable != null) {
            stmt.bindLong(56, gps_enable ? 1L: 0L);
        }
 
        Boolean heartrate_enable = entity.getHeartrate_enable();
        if (heartrate_enable != null) {
            stmt.bindLong(57, heartrate_enable ? 1L: 0L);
        }
 
        Boolean sleep_enable = entity.getSleep_enable();
        if (sleep_enable != null) {
            stmt.bindLong(58, sleep_enable ? 1L: 0L);
        }
 
        Integer time_system = entity.getTime_system();
        if (time_system != null) {
            stmt.bindLong(59, time_system);
        }
 
        String home_address = entity.getHome_address();
        if (home_address != null) {
            stmt.bindString(60, home_address);
        }
 
        String sim_phone_type = entity.getSim_phone_type();
        if (sim_phone_type != null) {
            stmt.bindString(61, sim_phone_type);
        }
 
        Integer frequency_location = entity.getFrequency_location();
        if (frequency_location != null) {
            stmt.bindLong(62, frequency_location);
        }
 
        Integer frequency_step = entity.getFrequency_step();
        if (frequency_step != null) {
            stmt.bindLong(63, frequency_step);
        }
 
        Integer step_objective = entity.getStep_objective();
        if (step_objective != null) {
            stmt.bindLong(64, step_objective);
        }
 
        Integer frequency_heartrate = entity.getFrequency_heartrate();
        if (frequency_heartrate != null) {
            stmt.bindLong(65, frequency_heartrate);
        }
 
        Integer theshold_heartrate_h = entity.getTheshold_heartrate_h();
        if (theshold_heartrate_h != null) {
            stmt.bindLong(66, theshold_heartrate_h);
        }
 
        Integer theshold_heartrate_l = entity.getTheshold_heartrate_l();
        if (theshold_heartrate_l != null) {
            stmt.bindLong(67, theshold_heartrate_l);
        }
 
        Integer diastolic_pressure_l = entity.getDiastolic_pressure_l();
        if (diastolic_pressure_l != null) {
            stmt.bindLong(68, diastolic_pressure_l);
        }
 
        Integer systolic_pressure_h = entity.getSystolic_pressure_h();
        if (systolic_pressure_h != null) {
            stmt.bindLong(69, systolic_pressure_h);
        }
 
        Integer diastolic_pressure = entity.getDiastolic_pressure();
        if (diastolic_pressure != null) {
            stmt.bindLong(70, diastolic_pressure);
        }
 
        Integer systolic_pressure = entity.getSystolic_pressure();
        if (systolic_pressure != null) {
            stmt.bindLong(71, systolic_pressure);
        }
 
        Boolean location_show_enable = entity.getLocation_show_enable();
        if (location_show_enable != null) {
            stmt.bindLong(72, location_show_enable ? 1L: 0L);
        }
 
        Boolean incoming_restriction = entity.getIncoming_restriction();
        if (incoming_restriction != null) {
            stmt.bindLong(73, incoming_restriction ? 1L: 0L);
        }
 
        Boolean wear_flag_enable = entity.getWear_flag_enable();
        if (wear_flag_enable != null) {
            stmt.bindLong(74, wear_flag_enable ? 1L: 0L);
        }
 
        Boolean exe_heart_alarm_enable = entity.getExe_heart_alarm_enable();
        if (exe_heart_alarm_enable != null) {
            stmt.bindLong(75, exe_heart_alarm_enable ? 1L: 0L);
        }
 
        Integer exercise_heartrate_h = entity.getExercise_heartrate_h();
        if (exercise_heartrate_h != null) {
            stmt.bindLong(76, exercise_heartrate_h);
        }
 
        Integer exercise_heartrate_l = entity.getExercise_heartrate_l();
        if (exercise_heartrate_l != null) {
            stmt.bindLong(77, exercise_heartrate_l);
        }
 
        String owner_id = entity.getOwner_id();
        if (owner_id != null) {
            stmt.bindString(78, owner_id);
        }
 
        String wifis_str = entity.getWifis_str();
        if (wifis_str != null) {
            stmt.bindString(79, wifis_str);
        }
 
        Integer fall_model = entity.getFall_model();
        if (fall_model != null) {
            stmt.bindLong(80, fall_model);
        }
 
        Boolean mental_stress_enable = entity.getMental_stress_enable();
        if (mental_stress_enable != null) {
            stmt.bindLong(81, mental_stress_enable ? 1L: 0L);
        }
        stmt.bindLong(82, entity.isWifi_connect_enable() ? 1L: 0L);
 
        String connecting_wifi = entity.getConnecting_wifi();
        if (connecting_wifi != null) {
            stmt.bindString(83, connecting_wifi);
        }
 
        String connecting_wifi_pwd = entity.getConnecting_wifi_pwd();
        if (connecting_wifi_pwd != null) {
            stmt.bindString(84, connecting_wifi_pwd);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(85, group_id);
        }
 
        Boolean has_home_device = entity.getHas_home_device();
        if (has_home_device != null) {
            stmt.bindLong(86, has_home_device ? 1L: 0L);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(87, group_name);
        }
 
        String remaining_power_update_time = entity.getRemaining_power_update_time();
        if (remaining_power_update_time != null) {
            stmt.bindString(88, remaining_power_update_time);
        }
 
        Boolean infrared_warn_enable = entity.getInfrared_warn_enable();
        if (infrared_warn_enable != null) {
            stmt.bindLong(89, infrared_warn_enable ? 1L: 0L);
        }
 
        String infrared_warn_type = entity.getInfrared_warn_type();
        if (infrared_warn_type != null) {
            stmt.bindString(90, infrared_warn_type);
        }
 
        Integer human_leave_alarm_time = entity.getHuman_leave_alarm_time();
        if (human_leave_alarm_time != null) {
            stmt.bindLong(91, human_leave_alarm_time);
        }
 
        Integer frequency_infrared = entity.getFrequency_infrared();
        if (frequency_infrared != null) {
            stmt.bindLong(92, frequency_infrared);
        }
 
        String infrared_begin = entity.getInfrared_begin();
        if (infrared_begin != null) {
            stmt.bindString(93, infrared_begin);
        }
 
        String infrared_end = entity.getInfrared_end();
        if (infrared_end != null) {
            stmt.bindString(94, infrared_end);
        }
 
        Boolean led_light_enable = entity.getLed_light_enable();
        if (led_light_enable != null) {
            stmt.bindLong(95, led_light_enable ? 1L: 0L);
        }
 
        Integer voice_level = entity.getVoice_level();
        if (voice_level != null) {
            stmt.bindLong(96, voice_level);
        }
 
        Boolean bluetooth_enable = entity.getBluetooth_enable();
        if (bluetooth_enable != null) {
            stmt.bindLong(97, bluetooth_enable ? 1L: 0L);
        }
 
        Integer frequency_temperature = entity.getFrequency_temperature();
        if (frequency_temperature != null) {
            stmt.bindLong(98, frequency_temperature);
        }
 
        String theshold_temperature_h = entity.getTheshold_temperature_h();
        if (theshold_temperature_h != null) {
            stmt.bindString(99, theshold_temperature_h);
        }
 
        String theshold_temperature_l = entity.getTheshold_temperature_l();
        if (theshold_temperature_l != null) {
            stmt.bindString(100, theshold_temperature_l);
        }
 
        String udtime_begin = entity.getUdtime_begin();
        if (udtime_begin != null) {
            stmt.bindString(101, udtime_begin);
        }
 
        String udtime_end = entity.getUdtime_end();
        if (udtime_end != null) {
            stmt.bindString(102, udtime_end);
        }
 
        String dial_background = entity.getDial_background();
        if (dial_background != null) {
            stmt.bindString(103, dial_background);
        }
 
        Boolean is_built_in_card = entity.getIs_built_in_card();
        if (is_built_in_card != null) {
            stmt.bindLong(104, is_built_in_card ? 1L: 0L);
        }
 
        Integer detect_onoff = entity.getDetect_onoff();
        if (detect_onoff != null) {
            stmt.bindLong(105, detect_onoff);
        }
 
        Integer region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindLong(106, region_type);
        }
 
        Integer radar_heart_beat = entity.getRadar_heart_beat();
        if (radar_heart_beat != null) {
            stmt.bindLong(107, radar_heart_beat);
        }
 
        Integer alarm_interval = entity.getAlarm_interval();
        if (alarm_interval != null) {
            stmt.bindLong(108, alarm_interval);
        }
 
        Integer alarm_frequency = entity.getAlarm_frequency();
        if (alarm_frequency != null) {
            stmt.bindLong(109, alarm_frequency);
        }
 
        Integer room_height = entity.getRoom_height();
        if (room_height != null) {
            stmt.bindLong(110, room_height);
        }
 
        Integer radar_signals = entity.getRadar_signals();
        if (radar_signals != null) {
            stmt.bindLong(111, radar_signals);
        }
 
        Integer device_run_time = entity.getDevice_run_time();
        if (device_run_time != null) {
            stmt.bindLong(112, device_run_time);
        }
 
        Integer fault_status = entity.getFault_status();
        if (fault_status != null) {
            stmt.bindLong(113, fault_status);
        }
 
        String sos_number = entity.getSos_number();
        if (sos_number != null) {
            stmt.bindString(114, sos_number);
        }
 
        String sos_name = entity.getSos_name();
        if (sos_name != null) {
            stmt.bindString(115, sos_name);
        }
 
        Integer fall_status = entity.getFall_status();
        if (fall_status != null) {
            stmt.bindLong(116, fall_status);
        }
 
        String fall_status_update_time = entity.getFall_status_update_time();
        if (fall_status_update_time != null) {
            stmt.bindString(117, fall_status_update_time);
        }
 
        String language_id = entity.getLanguage_id();
        if (language_id != null) {
            stmt.bindString(118, language_id);
        }
 
        Integer fall_alarm_type = entity.getFall_alarm_type();
        if (fall_alarm_type != null) {
            stmt.bindLong(119, fall_alarm_type);
        }
 
        Integer alarm_type = entity.getAlarm_type();
        if (alarm_type != null) {
            stmt.bindLong(120, alarm_type);
        }
 
        Integer gas_alarm_433_model = entity.getGas_alarm_433_model();
        if (gas_alarm_433_model != null) {
            stmt.bindLong(121, gas_alarm_433_model);
        }
 
        Integer smog_alarm_433_model = entity.getSmog_alarm_433_model();
        if (smog_alarm_433_model != null) {
            stmt.bindLong(122, smog_alarm_433_model);
        }
 
        Integer water_immersion_alarm_433_model = entity.getWater_immersion_alarm_433_model();
        if (water_immersion_alarm_433_model != null) {
            stmt.bindLong(123, water_immersion_alarm_433_model);
        }
 
        String setting_location = entity.getSetting_location();
        if (setting_location != null) {
            stmt.bindString(124, setting_location);
        }
        stmt.bindLong(125, entity.getSetting_height());
        stmt.bindLong(126, entity.getStay_long());
        stmt.bindLong(127, entity.getHuman_in_long());
        stmt.bindLong(128, entity.getFall_long());
 
        Boolean stay_enable = entity.getStay_enable();
        if (stay_enable != null) {
            stmt.bindLong(129, stay_enable ? 1L: 0L);
        }
 
        Boolean human_exist_enable = entity.getHuman_exist_enable();
        if (human_exist_enable != null) {
            stmt.bindLong(130, human_exist_enable ? 1L: 0L);
        }
        stmt.bindLong(131, entity.getY_z_axis_signed());
        stmt.bindLong(132, entity.getY_z_axis_unsigned());
        stmt.bindLong(133, entity.getX_axis_signed());
        stmt.bindLong(134, entity.getX_axis_unsigned());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(2, device_id);
        }
 
        String device_type = entity.getDevice_type();
        if (device_type != null) {
            stmt.bindString(3, device_type);
        }
 
        String software_version = entity.getSoftware_version();
        if (software_version != null) {
            stmt.bindString(4, software_version);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(5, imei);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(6, mac);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(7, password);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        String sim_phone = entity.getSim_phone();
        if (sim_phone != null) {
            stmt.bindString(9, sim_phone);
        }
 
        Boolean editable = entity.getEditable();
        if (editable != null) {
            stmt.bindLong(10, editable ? 1L: 0L);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(11, video_id);
        }
 
        String house_id = entity.getHouse_id();
        if (house_id != null) {
            stmt.bindString(12, house_id);
        }
 
        String house_name = entity.getHouse_name();
        if (house_name != null) {
            stmt.bindString(13, house_name);
        }
 
        String room_id = entity.getRoom_id();
        if (room_id != null) {
            stmt.bindString(14, room_id);
        }
 
        String room_name = entity.getRoom_name();
        if (room_name != null) {
            stmt.bindString(15, room_name);
        }
 
        Boolean bloodpressure_enable = entity.getBloodpressure_enable();
        if (bloodpressure_enable != null) {
            stmt.bindLong(16, bloodpressure_enable ? 1L: 0L);
        }
 
        Boolean bloodoxygen_enable = entity.getBloodoxygen_enable();
        if (bloodoxygen_enable != null) {
            stmt.bindLong(17, bloodoxygen_enable ? 1L: 0L);
        }
 
        Boolean is_warn = entity.getIs_warn();
        if (is_warn != null) {
            stmt.bindLong(18, is_warn ? 1L: 0L);
        }
 
        Integer signal_value = entity.getSignal_value();
        if (signal_value != null) {
            stmt.bindLong(19, signal_value);
        }
 
        Integer power_type = entity.getPower_type();
        if (power_type != null) {
            stmt.bindLong(20, power_type);
        }
 
        Integer maze_statu = entity.getMaze_statu();
        if (maze_statu != null) {
            stmt.bindLong(21, maze_statu);
        }
 
        Integer circuit_statu = entity.getCircuit_statu();
        if (circuit_statu != null) {
            stmt.bindLong(22, circuit_statu);
        }
 
        Integer chip_temperature_statu = entity.getChip_temperature_statu();
        if (chip_temperature_statu != null) {
            stmt.bindLong(23, chip_temperature_statu);
        }
 
        Float temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindDouble(24, temperature);
        }
 
        Integer people_in_area_statu = entity.getPeople_in_area_statu();
        if (people_in_area_statu != null) {
            stmt.bindLong(25, people_in_area_statu);
        }
 
        String people_in_area_updated_at = entity.getPeople_in_area_updated_at();
        if (people_in_area_updated_at != null) {
            stmt.bindString(26, people_in_area_updated_at);
        }
 
        Integer door_statu = entity.getDoor_statu();
        if (door_statu != null) {
            stmt.bindLong(27, door_statu);
        }
 
        Integer water_immersion_statu = entity.getWater_immersion_statu();
        if (water_immersion_statu != null) {
            stmt.bindLong(28, water_immersion_statu);
        }
 
        String updated_at = entity.getUpdated_at();
        if (updated_at != null) {
            stmt.bindString(29, updated_at);
        }
 
        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(30, update_time);
        }
 
        String cdma_id = entity.getCdma_id();
        if (cdma_id != null) {
            stmt.bindString(31, cdma_id);
        }
 
        String cdma_type = entity.getCdma_type();
        if (cdma_type != null) {
            stmt.bindString(32, cdma_type);
        }
 
        String product_id = entity.getProduct_id();
        if (product_id != null) {
            stmt.bindString(33, product_id);
        }
 
        String iccid = entity.getIccid();
        if (iccid != null) {
            stmt.bindString(34, iccid);
        }
 
        String sim = entity.getSim();
        if (sim != null) {
            stmt.bindString(35, sim);
        }
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(36, manufacturer);
        }
        stmt.bindLong(37, entity.isMyBlueToothDevice() ? 1L: 0L);
 
        Boolean silence_at_night_enable = entity.isSilence_at_night_enable();
        if (silence_at_night_enable != null) {
            stmt.bindLong(38, silence_at_night_enable ? 1L: 0L);
        }
 
        Boolean alarm_sound_enable = entity.isAlarm_sound_enable();
        if (alarm_sound_enable != null) {
            stmt.bindLong(39, alarm_sound_enable ? 1L: 0L);
        }
 
        Boolean hourly_chime_enable = entity.isHourly_chime_enable();
        if (hourly_chime_enable != null) {
            stmt.bindLong(40, hourly_chime_enable ? 1L: 0L);
        }
 
        String hourly_chime_begin = entity.getHourly_chime_begin();
        if (hourly_chime_begin != null) {
            stmt.bindString(41, hourly_chime_begin);
        }
 
        String hourly_chime_end = entity.getHourly_chime_end();
        if (hourly_chime_end != null) {
            stmt.bindString(42, hourly_chime_end);
        }
 
        String sleep_period_begin = entity.getSleep_period_begin();
        if (sleep_period_begin != null) {
            stmt.bindString(43, sleep_period_begin);
        }
 
        String sleep_period_end = entity.getSleep_period_end();
        if (sleep_period_end != null) {
            stmt.bindString(44, sleep_period_end);
        }
 
        Integer callmode = entity.getCallmode();
        if (callmode != null) {
            stmt.bindLong(45, callmode);
        }
 
        Integer sos_dial_cycle_times = entity.getSos_dial_cycle_times();
        if (sos_dial_cycle_times != null) {
            stmt.bindLong(46, sos_dial_cycle_times);
        }
 
        Integer profile = entity.getProfile();
        if (profile != null) {
            stmt.bindLong(47, profile);
        }
 
        Boolean power_down_enable = entity.getPower_down_enable();
        if (power_down_enable != null) {
            stmt.bindLong(48, power_down_enable ? 1L: 0L);
        }
 
        Boolean short_message_enable = entity.getShort_message_enable();
        if (short_message_enable != null) {
            stmt.bindLong(49, short_message_enable ? 1L: 0L);
        }
 
        Boolean bloodoxygen_function_enable = entity.getBloodoxygen_function_enable();
        if (bloodoxygen_function_enable != null) {
            stmt.bindLong(50, bloodoxygen_function_enable ? 1L: 0L);
        }
 
        Boolean bloodpressure_function_enable = entity.getBloodpressure_function_enable();
        if (bloodpressure_function_enable != null) {
            stmt.bindLong(51, bloodpressure_function_enable ? 1L: 0L);
        }
 
        Boolean location_efficient_enable = entity.getLocation_efficient_enable();
        if (location_efficient_enable != null) {
            stmt.bindLong(52, location_efficient_enable ? 1L: 0L);
        }
 
        Boolean fall_enable = entity.getFall_enable();
        if (fall_enable != null) {
            stmt.bindLong(53, fall_enable ? 1L: 0L);
        }
 
        Boolean track_enable = entity.getTrack_enable();
        if (track_enable != null) {
            stmt.bindLong(54, track_enable ? 1L: 0L);
        }
 
        Boolean pedometer_enable = entity.getPedometer_enable();
        if (pedometer_enable != null) {
            stmt.bindLong(55, pedometer_enable ? 1L: 0L);
        }
 
        Boolean gps_enable = entity.getGps_enable();
        if (gps_enable != null) {
            stmt.bindLong(56, gps_enable ? 1L: 0L);
        }
 
        Boolean heartrate_enable = entity.getHeartrate_enable();
        if (heartrate_enable != null) {
            stmt.bindLong(57, heartrate_enable ? 1L: 0L);
        }
 
        Boolean sleep_enable = entity.getSleep_enable();
        if (sleep_enable != null) {
            stmt.bindLong(58, sleep_enable ? 1L: 0L);
        }
 
        Integer time_system = entity.getTime_system();
        if (time_system != null) {
            stmt.bindLong(59, time_system);
        }
 
        String home_address = entity.getHome_address();
        if (home_address != null) {
            stmt.bindString(60, home_address);
        }
 
        String sim_phone_type = entity.getSim_phone_type();
        if (sim_phone_type != null) {
            stmt.bindString(61, sim_phone_type);
        }
 
        Integer frequency_location = entity.getFrequency_location();
        if (frequency_location != null) {
            stmt.bindLong(62, frequency_location);
        }
 
        Integer frequency_step = entity.getFrequency_step();
        if (frequency_step != null) {
            stmt.bindLong(63, frequency_step);
        }
 
        Integer step_objective = entity.getStep_objective();
        if (step_objective != null) {
            stmt.bindLong(64, step_objective);
        }
 
        Integer frequency_heartrate = entity.getFrequency_heartrate();
        if (frequency_heartrate != null) {
            stmt.bindLong(65, frequency_heartrate);
        }
 
        Integer theshold_heartrate_h = entity.getTheshold_heartrate_h();
        if (theshold_heartrate_h != null) {
            stmt.bindLong(66, theshold_heartrate_h);
        }
 
        Integer theshold_heartrate_l = entity.getTheshold_heartrate_l();
        if (theshold_heartrate_l != null) {
            stmt.bindLong(67, theshold_heartrate_l);
        }
 
        Integer diastolic_pressure_l = entity.getDiastolic_pressure_l();
        if (diastolic_pressure_l != null) {
            stmt.bindLong(68, diastolic_pressure_l);
        }
 
        Integer systolic_pressure_h = entity.getSystolic_pressure_h();
        if (systolic_pressure_h != null) {
            stmt.bindLong(69, systolic_pressure_h);
        }
 
        Integer diastolic_pressure = entity.getDiastolic_pressure();
        if (diastolic_pressure != null) {
            stmt.bindLong(70, diastolic_pressure);
        }
 
        Integer systolic_pressure = entity.getSystolic_pressure();
        if (systolic_pressure != null) {
            stmt.bindLong(71, systolic_pressure);
        }
 
        Boolean location_show_enable = entity.getLocation_show_enable();
        if (location_show_enable != null) {
            stmt.bindLong(72, location_show_enable ? 1L: 0L);
        }
 
        Boolean incoming_restriction = entity.getIncoming_restriction();
        if (incoming_restriction != null) {
            stmt.bindLong(73, incoming_restriction ? 1L: 0L);
        }
 
        Boolean wear_flag_enable = entity.getWear_flag_enable();
        if (wear_flag_enable != null) {
            stmt.bindLong(74, wear_flag_enable ? 1L: 0L);
        }
 
        Boolean exe_heart_alarm_enable = entity.getExe_heart_alarm_enable();
        if (exe_heart_alarm_enable != null) {
            stmt.bindLong(75, exe_heart_alarm_enable ? 1L: 0L);
        }
 
        Integer exercise_heartrate_h = entity.getExercise_heartrate_h();
        if (exercise_heartrate_h != null) {
            stmt.bindLong(76, exercise_heartrate_h);
        }
 
        Integer exercise_heartrate_l = entity.getExercise_heartrate_l();
        if (exercise_heartrate_l != null) {
            stmt.bindLong(77, exercise_heartrate_l);
        }
 
        String owner_id = entity.getOwner_id();
        if (owner_id != null) {
            stmt.bindString(78, owner_id);
        }
 
        String wifis_str = entity.getWifis_str();
        if (wifis_str != null) {
            stmt.bindString(79, wifis_str);
        }
 
        Integer fall_model = entity.getFall_model();
        if (fall_model != null) {
            stmt.bindLong(80, fall_model);
        }
 
        Boolean mental_stress_enable = entity.getMental_stress_enable();
        if (mental_stress_enable != null) {
            stmt.bindLong(81, mental_stress_enable ? 1L: 0L);
        }
        stmt.bindLong(82, entity.isWifi_connect_enable() ? 1L: 0L);
 
        String connecting_wifi = entity.getConnecting_wifi();
        if (connecting_wifi != null) {
            stmt.bindString(83, connecting_wifi);
        }
 
        String connecting_wifi_pwd = entity.getConnecting_wifi_pwd();
        if (connecting_wifi_pwd != null) {
            stmt.bindString(84, connecting_wifi_pwd);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(85, group_id);
        }
 
        Boolean has_home_device = entity.getHas_home_device();
        if (has_home_device != null) {
            stmt.bindLong(86, has_home_device ? 1L: 0L);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(87, group_name);
        }
 
        String remaining_power_update_time = entity.getRemaining_power_update_time();
        if (remaining_power_update_time != null) {
            stmt.bindString(88, remaining_power_update_time);
        }
 
        Boolean infrared_warn_enable = entity.getInfrared_warn_enable();
        if (infrared_warn_enable != null) {
            stmt.bindLong(89, infrared_warn_enable ? 1L: 0L);
        }
 
        String infrared_warn_type = entity.getInfrared_warn_type();
        if (infrared_warn_type != null) {
            stmt.bindString(90, infrared_warn_type);
        }
 
        Integer human_leave_alarm_time = entity.getHuman_leave_alarm_time();
        if (human_leave_alarm_time != null) {
            stmt.bindLong(91, human_leave_alarm_time);
        }
 
        Integer frequency_infrared = entity.getFrequency_infrared();
        if (frequency_infrared != null) {
            stmt.bindLong(92, frequency_infrared);
        }
 
        String infrared_begin = entity.getInfrared_begin();
        if (infrared_begin != null) {
            stmt.bindString(93, infrared_begin);
        }
 
        String infrared_end = entity.getInfrared_end();
        if (infrared_end != null) {
            stmt.bindString(94, infrared_end);
        }
 
        Boolean led_light_enable = entity.getLed_light_enable();
        if (led_light_enable != null) {
            stmt.bindLong(95, led_light_enable ? 1L: 0L);
        }
 
        Integer voice_level = entity.getVoice_level();
        if (voice_level != null) {
            stmt.bindLong(96, voice_level);
        }
 
        Boolean bluetooth_enable = entity.getBluetooth_enable();
        if (bluetooth_enable != null) {
            stmt.bindLong(97, bluetooth_enable ? 1L: 0L);
        }
 
        Integer frequency_temperature = entity.getFrequency_temperature();
        if (frequency_temperature != null) {
            stmt.bindLong(98, frequency_temperature);
        }
 
        String theshold_temperature_h = entity.getTheshold_temperature_h();
        if (theshold_temperature_h != null) {
            stmt.bindString(99, theshold_temperature_h);
        }
 
        String theshold_temperature_l = entity.getTheshold_temperature_l();
        if (theshold_temperature_l != null) {
            stmt.bindString(100, theshold_temperature_l);
        }
 
        String udtime_begin = entity.getUdtime_begin();
        if (udtime_begin != null) {
            stmt.bindString(101, udtime_begin);
        }
 
        String udtime_end = entity.getUdtime_end();
        if (udtime_end != null) {
            stmt.bindString(102, udtime_end);
        }
 
        String dial_background = entity.getDial_background();
        if (dial_background != null) {
            stmt.bindString(103, dial_background);
        }
 
        Boolean is_built_in_card = entity.getIs_built_in_card();
        if (is_built_in_card != null) {
            stmt.bindLong(104, is_built_in_card ? 1L: 0L);
        }
 
        Integer detect_onoff = entity.getDetect_onoff();
        if (detect_onoff != null) {
            stmt.bindLong(105, detect_onoff);
        }
 
        Integer region_type = entity.getRegion_type();
        if (region_type != null) {
            stmt.bindLong(106, region_type);
        }
 
        Integer radar_heart_beat = entity.getRadar_heart_beat();
        if (radar_heart_beat != null) {
            stmt.bindLong(107, radar_heart_beat);
        }
 
        Integer alarm_interval = entity.getAlarm_interval();
        if (alarm_interval != null) {
            stmt.bindLong(108, alarm_interval);
        }
 
        Integer alarm_frequency = entity.getAlarm_frequency();
        if (alarm_frequency != null) {
            stmt.bindLong(109, alarm_frequency);
        }
 
        Integer room_height = entity.getRoom_height();
        if (room_height != null) {
            stmt.bindLong(110, room_height);
        }
 
        Integer radar_signals = entity.getRadar_signals();
        if (radar_signals != null) {
            stmt.bindLong(111, radar_signals);
        }
 
        Integer device_run_time = entity.getDevice_run_time();
        if (device_run_time != null) {
            stmt.bindLong(112, device_run_time);
        }
 
        Integer fault_status = entity.getFault_status();
        if (fault_status != null) {
            stmt.bindLong(113, fault_status);
        }
 
        String sos_number = entity.getSos_number();
        if (sos_number != null) {
            stmt.bindString(114, sos_number);
        }
 
        String sos_name = entity.getSos_name();
        if (sos_name != null) {
            stmt.bindString(115, sos_name);
        }
 
        Integer fall_status = entity.getFall_status();
        if (fall_status != null) {
            stmt.bindLong(116, fall_status);
        }
 
        String fall_status_update_time = entity.getFall_status_update_time();
        if (fall_status_update_time != null) {
            stmt.bindString(117, fall_status_update_time);
        }
 
        String language_id = entity.getLanguage_id();
        if (language_id != null) {
            stmt.bindString(118, language_id);
        }
 
        Integer fall_alarm_type = entity.getFall_alarm_type();
        if (fall_alarm_type != null) {
            stmt.bindLong(119, fall_alarm_type);
        }
 
        Integer alarm_type = entity.getAlarm_type();
        if (alarm_type != null) {
            stmt.bindLong(120, alarm_type);
        }
 
        Integer gas_alarm_433_model = entity.getGas_alarm_433_model();
        if (gas_alarm_433_model != null) {
            stmt.bindLong(121, gas_alarm_433_model);
        }
 
        Integer smog_alarm_433_model = entity.getSmog_alarm_433_model();
        if (smog_alarm_433_model != null) {
            stmt.bindLong(122, smog_alarm_433_model);
        }
 
        Integer water_immersion_alarm_433_model = entity.getWater_immersion_alarm_433_model();
        if (water_immersion_alarm_433_model != null) {
            stmt.bindLong(123, water_immersion_alarm_433_model);
        }
 
        String setting_location = entity.getSetting_location();
        if (setting_location != null) {
            stmt.bindString(124, setting_location);
        }
        stmt.bindLong(125, entity.getSetting_height());
        stmt.bindLong(126, entity.getStay_long());
        stmt.bindLong(127, entity.getHuman_in_long());
        stmt.bindLong(128, entity.getFall_long());
 
        Boolean stay_enable = entity.getStay_enable();
        if (stay_enable != null) {
            stmt.bindLong(129, stay_enable ? 1L: 0L);
        }
 
        Boolean human_exist_enable = entity.getHuman_exist_enable();
        if (human_exist_enable != null) {
            stmt.bindLong(130, human_exist_enable ? 1L: 0L);
        }
        stmt.bindLong(131, entity.getY_z_axis_signed());
        stmt.bindLong(132, entity.getY_z_axis_unsigned());
        stmt.bindLong(133, entity.getX_axis_signed());
        stmt.bindLong(134, entity.getX_axis_unsigned());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentDB readEntity(Cursor cursor, int offset) {
        EquipmentDB entity = new EquipmentDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // device_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // device_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // software_version
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imei
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mac
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // password
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sim_phone
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // editable
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // video_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // house_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // house_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // room_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // room_name
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // bloodpressure_enable
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // bloodoxygen_enable
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // is_warn
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // signal_value
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // power_type
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // maze_statu
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // circuit_statu
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // chip_temperature_statu
            cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23), // temperature
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // people_in_area_statu
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // people_in_area_updated_at
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // door_statu
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // water_immersion_statu
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // updated_at
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // update_time
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // cdma_id
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // cdma_type
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // product_id
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // iccid
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // sim
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // manufacturer
            cursor.getShort(offset + 36) != 0, // myBlueToothDevice
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // silence_at_night_enable
            cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0, // alarm_sound_enable
            cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0, // hourly_chime_enable
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // hourly_chime_begin
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // hourly_chime_end
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // sleep_period_begin
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // sleep_period_end
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // callmode
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // sos_dial_cycle_times
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // profile
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // power_down_enable
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // short_message_enable
            cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0, // bloodoxygen_function_enable
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // bloodpressure_function_enable
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // location_efficient_enable
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // fall_enable
            cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0, // track_enable
            cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0, // pedometer_enable
            cursor.isNull(offset + 55) ? null : cursor.getShort(offset + 55) != 0, // gps_enable
            cursor.isNull(offset + 56) ? null : cursor.getShort(offset + 56) != 0, // heartrate_enable
            cursor.isNull(offset + 57) ? null : cursor.getShort(offset + 57) != 0, // sleep_enable
            cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // time_system
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // home_address
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // sim_phone_type
            cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61), // frequency_location
            cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62), // frequency_step
            cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63), // step_objective
            cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64), // frequency_heartrate
            cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65), // theshold_heartrate_h
            cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66), // theshold_heartrate_l
            cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67), // diastolic_pressure_l
            cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68), // systolic_pressure_h
            cursor.isNull(offset + 69) ? null : cursor.getInt(offset + 69), // diastolic_pressure
            cursor.isNull(offset + 70) ? null : cursor.getInt(offset + 70), // systolic_pressure
            cursor.isNull(offset + 71) ? null : cursor.getShort(offset + 71) != 0, // location_show_enable
            cursor.isNull(offset + 72) ? null : cursor.getShort(offset + 72) != 0, // incoming_restriction
            cursor.isNull(offset + 73) ? null : cursor.getShort(offset + 73) != 0, // wear_flag_enable
            cursor.isNull(offset + 74) ? null : cursor.getShort(offset + 74) != 0, // exe_heart_alarm_enable
            cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75), // exercise_heartrate_h
            cursor.isNull(offset + 76) ? null : cursor.getInt(offset + 76), // exercise_heartrate_l
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // owner_id
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // wifis_str
            cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79), // fall_model
            cursor.isNull(offset + 80) ? null : cursor.getShort(offset + 80) != 0, // mental_stress_enable
            cursor.getShort(offset + 81) != 0, // wifi_connect_enable
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // connecting_wifi
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // connecting_wifi_pwd
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // group_id
            cursor.isNull(offset + 85) ? null : cursor.getShort(offset + 85) != 0, // has_home_device
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // group_name
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // remaining_power_update_time
            cursor.isNull(offset + 88) ? null : cursor.getShort(offset + 88) != 0, // infrared_warn_enable
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // infrared_warn_type
            cursor.isNull(offset + 90) ? null : cursor.getInt(offset + 90), // human_leave_alarm_time
            cursor.isNull(offset + 91) ? null : cursor.getInt(offset + 91), // frequency_infrared
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // infrared_begin
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // infrared_end
            cursor.isNull(offset + 94) ? null : cursor.getShort(offset + 94) != 0, // led_light_enable
            cursor.isNull(offset + 95) ? null : cursor.getInt(offset + 95), // voice_level
            cursor.isNull(offset + 96) ? null : cursor.getShort(offset + 96) != 0, // bluetooth_enable
            cursor.isNull(offset + 97) ? null : cursor.getInt(offset + 97), // frequency_temperature
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // theshold_temperature_h
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // theshold_temperature_l
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // udtime_begin
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // udtime_end
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // dial_background
            cursor.isNull(offset + 103) ? null : cursor.getShort(offset + 103) != 0, // is_built_in_card
            cursor.isNull(offset + 104) ? null : cursor.getInt(offset + 104), // detect_onoff
            cursor.isNull(offset + 105) ? null : cursor.getInt(offset + 105), // region_type
            cursor.isNull(offset + 106) ? null : cursor.getInt(offset + 106), // radar_heart_beat
            cursor.isNull(offset + 107) ? null : cursor.getInt(offset + 107), // alarm_interval
            cursor.isNull(offset + 108) ? null : cursor.getInt(offset + 108), // alarm_frequency
            cursor.isNull(offset + 109) ? null : cursor.getInt(offset + 109), // room_height
            cursor.isNull(offset + 110) ? null : cursor.getInt(offset + 110), // radar_signals
            cursor.isNull(offset + 111) ? null : cursor.getInt(offset + 111), // device_run_time
            cursor.isNull(offset + 112) ? null : cursor.getInt(offset + 112), // fault_status
            cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113), // sos_number
            cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114), // sos_name
            cursor.isNull(offset + 115) ? null : cursor.getInt(offset + 115), // fall_status
            cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116), // fall_status_update_time
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // language_id
            cursor.isNull(offset + 118) ? null : cursor.getInt(offset + 118), // fall_alarm_type
            cursor.isNull(offset + 119) ? null : cursor.getInt(offset + 119), // alarm_type
            cursor.isNull(offset + 120) ? null : cursor.getInt(offset + 120), // gas_alarm_433_model
            cursor.isNull(offset + 121) ? null : cursor.getInt(offset + 121), // smog_alarm_433_model
            cursor.isNull(offset + 122) ? null : cursor.getInt(offset + 122), // water_immersion_alarm_433_model
            cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123), // setting_location
            cursor.getInt(offset + 124), // setting_height
            cursor.getInt(offset + 125), // stay_long
            cursor.getInt(offset + 126), // human_in_long
            cursor.getInt(offset + 127), // fall_long
            cursor.isNull(offset + 128) ? null : cursor.getShort(offset + 128) != 0, // stay_enable
            cursor.isNull(offset + 129) ? null : cursor.getShort(offset + 129) != 0, // human_exist_enable
            cursor.getInt(offset + 130), // y_z_axis_signed
            cursor.getInt(offset + 131), // y_z_axis_unsigned
            cursor.getInt(offset + 132), // x_axis_signed
            cursor.getInt(offset + 133) // x_axis_unsigned
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevice_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevice_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSoftware_version(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImei(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMac(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSim_phone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEditable(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setVideo_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHouse_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHouse_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRoom_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRoom_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBloodpressure_enable(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setBloodoxygen_enable(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIs_warn(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setSignal_value(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setPower_type(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setMaze_statu(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setCircuit_statu(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setChip_temperature_statu(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setTemperature(cursor.isNull(offset + 23) ? null : cursor.getFloat(offset + 23));
        entity.setPeople_in_area_statu(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setPeople_in_area_updated_at(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDoor_statu(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setWater_immersion_statu(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setUpdated_at(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUpdate_time(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCdma_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCdma_type(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setProduct_id(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIccid(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSim(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setManufacturer(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMyBlueToothDevice(cursor.getShort(offset + 36) != 0);
        entity.setSilence_at_night_enable(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setAlarm_sound_enable(cursor.isNull(offset + 38) ? null : cursor.getShort(offset + 38) != 0);
        entity.setHourly_chime_enable(cursor.isNull(offset + 39) ? null : cursor.getShort(offset + 39) != 0);
        entity.setHourly_chime_begin(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setHourly_chime_end(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSleep_period_begin(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSleep_period_end(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCallmode(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setSos_dial_cycle_times(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setProfile(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setPower_down_enable(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setShort_message_enable(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setBloodoxygen_function_enable(cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0);
        entity.setBloodpressure_function_enable(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setLocation_efficient_enable(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setFall_enable(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        entity.setTrack_enable(cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0);
        entity.setPedometer_enable(cursor.isNull(offset + 54) ? null : cursor.getShort(offset + 54) != 0);
        entity.setGps_enable(cursor.isNull(offset + 55) ? null : cursor.getShort(offset + 55) != 0);
        entity.setHeartrate_enable(cursor.isNull(offset + 56) ? null : cursor.getShort(offset + 56) != 0);
        entity.setSleep_enable(cursor.isNull(offset + 57) ? null : cursor.getShort(offset + 57) != 0);
        entity.setTime_system(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setHome_address(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setSim_phone_type(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setFrequency_location(cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61));
        entity.setFrequency_step(cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62));
        entity.setStep_objective(cursor.isNull(offset + 63) ? null : cursor.getInt(offset + 63));
        entity.setFrequency_heartrate(cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64));
        entity.setTheshold_heartrate_h(cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65));
        entity.setTheshold_heartrate_l(cursor.isNull(offset + 66) ? null : cursor.getInt(offset + 66));
        entity.setDiastolic_pressure_l(cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67));
        entity.setSystolic_pressure_h(cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68));
        entity.setDiastolic_pressure(cursor.isNull(offset + 69) ? null : cursor.getInt(offset + 69));
        entity.setSystolic_pressure(cursor.isNull(offset + 70) ? null : cursor.getInt(offset + 70));
        entity.setLocation_show_enable(cursor.isNull(offset + 71) ? null : cursor.getShort(offset + 71) != 0);
        entity.setIncoming_restriction(cursor.isNull(offset + 72) ? null : cursor.getShort(offset + 72) != 0);
        entity.setWear_flag_enable(cursor.isNull(offset + 73) ? null : cursor.getShort(offset + 73) != 0);
        entity.setExe_heart_alarm_enable(cursor.isNull(offset + 74) ? null : cursor.getShort(offset + 74) != 0);
        entity.setExercise_heartrate_h(cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75));
        entity.setExercise_heartrate_l(cursor.isNull(offset + 76) ? null : cursor.getInt(offset + 76));
        entity.setOwner_id(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setWifis_str(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setFall_model(cursor.isNull(offset + 79) ? null : cursor.getInt(offset + 79));
        entity.setMental_stress_enable(cursor.isNull(offset + 80) ? null : cursor.getShort(offset + 80) != 0);
        entity.setWifi_connect_enable(cursor.getShort(offset + 81) != 0);
        entity.setConnecting_wifi(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setConnecting_wifi_pwd(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setGroup_id(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setHas_home_device(cursor.isNull(offset + 85) ? null : cursor.getShort(offset + 85) != 0);
        entity.setGroup_name(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setRemaining_power_update_time(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setInfrared_warn_enable(cursor.isNull(offset + 88) ? null : cursor.getShort(offset + 88) != 0);
        entity.setInfrared_warn_type(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setHuman_leave_alarm_time(cursor.isNull(offset + 90) ? null : cursor.getInt(offset + 90));
        entity.setFrequency_infrared(cursor.isNull(offset + 91) ? null : cursor.getInt(offset + 91));
        entity.setInfrared_begin(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setInfrared_end(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setLed_light_enable(cursor.isNull(offset + 94) ? null : cursor.getShort(offset + 94) != 0);
        entity.setVoice_level(cursor.isNull(offset + 95) ? null : cursor.getInt(offset + 95));
        entity.setBluetooth_enable(cursor.isNull(offset + 96) ? null : cursor.getShort(offset + 96) != 0);
        entity.setFrequency_temperature(cursor.isNull(offset + 97) ? null : cursor.getInt(offset + 97));
        entity.setTheshold_temperature_h(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setTheshold_temperature_l(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setUdtime_begin(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setUdtime_end(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setDial_background(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setIs_built_in_card(cursor.isNull(offset + 103) ? null : cursor.getShort(offset + 103) != 0);
        entity.setDetect_onoff(cursor.isNull(offset + 104) ? null : cursor.getInt(offset + 104));
        entity.setRegion_type(cursor.isNull(offset + 105) ? null : cursor.getInt(offset + 105));
        entity.setRadar_heart_beat(cursor.isNull(offset + 106) ? null : cursor.getInt(offset + 106));
        entity.setAlarm_interval(cursor.isNull(offset + 107) ? null : cursor.getInt(offset + 107));
        entity.setAlarm_frequency(cursor.isNull(offset + 108) ? null : cursor.getInt(offset + 108));
        entity.setRoom_height(cursor.isNull(offset + 109) ? null : cursor.getInt(offset + 109));
        entity.setRadar_signals(cursor.isNull(offset + 110) ? null : cursor.getInt(offset + 110));
        entity.setDevice_run_time(cursor.isNull(offset + 111) ? null : cursor.getInt(offset + 111));
        entity.setFault_status(cursor.isNull(offset + 112) ? null : cursor.getInt(offset + 112));
        entity.setSos_number(cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113));
        entity.setSos_name(cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114));
        entity.setFall_status(cursor.isNull(offset + 115) ? null : cursor.getInt(offset + 115));
        entity.setFall_status_update_time(cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116));
        entity.setLanguage_id(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setFall_alarm_type(cursor.isNull(offset + 118) ? null : cursor.getInt(offset + 118));
        entity.setAlarm_type(cursor.isNull(offset + 119) ? null : cursor.getInt(offset + 119));
        entity.setGas_alarm_433_model(cursor.isNull(offset + 120) ? null : cursor.getInt(offset + 120));
        entity.setSmog_alarm_433_model(cursor.isNull(offset + 121) ? null : cursor.getInt(offset + 121));
        entity.setWater_immersion_alarm_433_model(cursor.isNull(offset + 122) ? null : cursor.getInt(offset + 122));
        entity.setSetting_location(cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123));
        entity.setSetting_height(cursor.getInt(offset + 124));
        entity.setStay_long(cursor.getInt(offset + 125));
        entity.setHuman_in_long(cursor.getInt(offset + 126));
        entity.setFall_long(cursor.getInt(offset + 127));
        entity.setStay_enable(cursor.isNull(offset + 128) ? null : cursor.getShort(offset + 128) != 0);
        entity.setHuman_exist_enable(cursor.isNull(offset + 129) ? null : cursor.getShort(offset + 129) != 0);
        entity.setY_z_axis_signed(cursor.getInt(offset + 130));
        entity.setY_z_axis_unsigned(cursor.getInt(offset + 131));
        entity.setX_axis_signed(cursor.getInt(offset + 132));
        entity.setX_axis_unsigned(cursor.getInt(offset + 133));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EquipmentDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
