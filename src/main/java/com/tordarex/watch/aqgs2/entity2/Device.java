/*
 * Holds many values about one device in a single mutable, serializable object: identifiers and SIM
 * details, its house, room and group, settings flags, high and low thresholds, begin and end
 * times, status codes, and nested data objects and lists. A Device is built either empty, to be
 * filled through setters, or from an EquipmentDB record, whose constructor copies a fixed subset
 * of fields and leaves the rest at their defaults. Apart from the two constructors and
 * isNeedShowPeaceBellPrompt, which derives a Boolean from two fields, each method reads or writes
 * exactly one field. A few fields have two setter spellings, or both a get and an is reader.
 */
package com.tordarex.watch.aqgs2.entity2;

import com.tordarex.watch.aqgs2.db.entity.EquipmentDB;

import java.io.Serializable;
import java.util.List;

/**
 * No field is transient, so Java serialization of a Device also writes each non-null object it
 * references: the label, terminal and device lists, the owner, the two RealTimeData monitors, the
 * weather and every nested data object. Each of those must be serializable when writeObject runs,
 * or it throws NotSerializableException. Boxed fields stay null until assigned. The primitive
 * fields, myBlueToothDevice, wifi_connect_enable and the int fields from setting_height to
 * x_axis_unsigned, start at false or 0 and can never hold null.
 */
public class Device implements Serializable {

    /**
     * device_id through sim_phone are copied one to one by the EquipmentDB constructor from the
     * entity getters of the same name. After the no-arg constructor they stay null until their
     * setters run. No method checks their content, so an empty or malformed string is kept and
     * returned exactly as given.
     */
    private String device_id;
    private String device_type;
    private String software_version;
    private String imei;
    private String mac;
    private String password;
    private String name;
    private String sim_phone;
    // 是否可编辑设备
    private Boolean editable;
    // 视频监控模块ID
    private String video_id;
    // 室温
    private Float temperature;

    // 所属设备组信息
    private List<Label> label;
    // 该设备能看到的智能终端列表
    private List<Terminal> terminal;
    // houseId
    private String house_id;
    // house名字
    private String house_name;

    /**
     * room_id is copied together with house_id, house_name and room_name, but each of the four has
     * its own setter, so changing an id leaves its name as it was and nothing here keeps the pairs
     * matched.
     */
    private String room_id;
    // room名字
    private String room_name;
    // 是否有血压功能
    private Boolean bloodpressure_enable;
    // 是否有血氧功能
    private Boolean bloodoxygen_enable;
    // 是否报警中 true代表报警中
    private Boolean is_warn;
    // 信号量
    private Integer signal_value;
    // 供电方式
    private Integer power_type;
    // 迷宫状态
    private Integer maze_status;
    // 穿线状态
    private Integer circuit_status;
    // 芯片温度状态
    private Integer chip_temperature_status;
    // 人是否在区域内
    private Integer people_in_area_status;
    // 人存在状态更新时间
    private String people_in_area_updated_at;
    // 门状态
    private Integer door_status;
    // 漏水状态
    private Integer water_immersion_status;
    // 更新时间
    private String updated_at;
    /**
     * update_time and updated_at are separate fields, filled from two different entity getters,
     * getUpdated_at and getUpdate_time. Setting one leaves the other unchanged.
     */
    private String update_time;

    /**
     * cdma_id through manufacturer are copied by the EquipmentDB constructor and otherwise only
     * pass through their own accessors. sim and sim_phone are distinct fields, each with its own
     * getter and setter.
     */
    private String cdma_id;
    private String cdma_type;
    private String product_id;
    private String iccid;
    private String sim;
    private String manufacturer;
    /**
     * Primitive, so it starts false and cannot be null. Its reader follows the boolean is-naming,
     * isMyBlueToothDevice, which is also the entity method the EquipmentDB constructor takes the
     * value from.
     */
    private boolean myBlueToothDevice;
    /**
     * Holds further Device objects inside this one, and each of those can carry its own
     * deviceList. The EquipmentDB constructor never sets it. getDeviceList returns the stored list
     * itself rather than a copy, so changes made through the returned list show in this Device.
     * Java serialization keeps shared references and cycles intact within one stream.
     */
    private List<Device> deviceList;
    // 全局设置
    private Boolean silence_at_night_enable;
    /**
     * silence_at_night_enable, alarm_sound_enable and hourly_chime_enable are boxed Booleans. The
     * EquipmentDB constructor fills them from the entity's is-prefixed methods, and this class
     * exposes each through both a get and an is reader that return the same field.
     */
    private Boolean alarm_sound_enable;
    private Boolean hourly_chime_enable;
    /**
     * This begin and end pair, and every later begin and end field, are plain Strings. No method
     * parses or compares them, so any text that is set is returned unchanged, and a pair whose end
     * comes before its begin is stored as it is.
     */
    private String hourly_chime_begin;
    private String hourly_chime_end;
    private String sleep_period_begin;
    private String sleep_period_end;
    /**
     * callmode, sos_dial_cycle_times and profile hold raw Integer values. This class defines no
     * constants, ranges or defaults for them, so zero, negatives and null all pass through
     * unchanged.
     */
    private Integer callmode;
    private Integer sos_dial_cycle_times;
    private Integer profile;
    private Boolean power_down_enable;
    private Boolean short_message_enable;
    /**
     * bloodoxygen_function_enable and bloodpressure_function_enable are distinct from
     * bloodoxygen_enable and bloodpressure_enable declared earlier. The EquipmentDB constructor
     * copies all four from separate entity getters, so one pair can hold values that differ from
     * the other.
     */
    private Boolean bloodoxygen_function_enable;
    private Boolean bloodpressure_function_enable;
    private Boolean location_efficient_enable;
    private Boolean fall_enable;
    private Boolean track_enable;
    private Boolean pedometer_enable;
    private Boolean gps_enable;
    private Boolean heartrate_enable;
    private Boolean sleep_enable;
    private Integer time_system;
    private String home_address;
    /**
     * home_location is not read from the entity. The EquipmentDB constructor assigns a new
     * LocationData built with its no-arg constructor, so on such a Device getHome_location returns
     * a non-null object until setHome_location replaces it, while the no-arg Device constructor
     * leaves it null. home_address, a String, is copied on its own and is not linked to this
     * object.
     */
    private LocationData home_location;
    private String sim_phone_type;
    /**
     * frequency_location, frequency_step and frequency_heartrate, like frequency_infrared and
     * frequency_temperature further down, are stored as given. No unit conversion or lower bound
     * is applied, so zero or a negative value passes through unchanged.
     */
    private Integer frequency_location;
    private Integer frequency_step;
    private Integer step_objective;
    private Integer frequency_heartrate;
    private Integer theshold_heartrate_h;
    /**
     * Each high and low pair, such as theshold_heartrate_h with theshold_heartrate_l or
     * exercise_heartrate_h with exercise_heartrate_l, is two independent fields. This class
     * compares neither, so a low of 120 with a high of 60 is stored and returned exactly as set.
     */
    private Integer theshold_heartrate_l;
    /**
     * diastolic_pressure_l, systolic_pressure_h, diastolic_pressure and systolic_pressure are four
     * separate Integers, each copied from its own entity getter. None of them is derived from
     * another here.
     */
    private Integer diastolic_pressure_l;
    private Integer systolic_pressure_h;
    private Integer diastolic_pressure;
    private Integer systolic_pressure;
    // 亲情守护
    private Boolean location_show_enable;
    private Boolean incoming_restriction;
    // 心率检测
    private Boolean wear_flag_enable;
    // 运动心率
    private Boolean exe_heart_alarm_enable;
    private Integer exercise_heartrate_h;
    private Integer exercise_heartrate_l;
    /**
     * owner_id is copied from the entity, but the owner object below is not. The two are set
     * independently, so after the EquipmentDB constructor getOwner returns null even when owner_id
     * is filled, and setOwner does not change owner_id.
     */
    private String owner_id;
    // 机主信息
    private User owner;

    /**
     * wifis_str is a single String holding whatever the entity supplied. This class never splits
     * or parses it.
     */
    private String wifis_str;
    private Integer fall_model;
    // 精神压力
    private Boolean mental_stress_enable;
    /**
     * Primitive boolean, so it starts false and has only the isWifi_connect_enable reader.
     * connecting_wifi and connecting_wifi_pwd below are separate Strings copied from the entity,
     * and setting this flag leaves them unchanged.
     */
    private boolean wifi_connect_enable;
    private String connecting_wifi;
    private String connecting_wifi_pwd;
    /**
     * group_id and group_name are copied from the entity but written through separate setters, so
     * nothing keeps the name matched to the id. has_home_device, declared between them, is copied
     * in the same constructor.
     */
    private String group_id;
    // 是否有家庭设备
    private Boolean has_home_device;
    private String group_name;
    // 剩余电量
    private Integer remaining_power;
    /**
     * remaining_power_update_time is copied from the entity while remaining_power itself is not.
     * Right after the EquipmentDB constructor the time can therefore be filled while the power
     * value is still null.
     */
    private String remaining_power_update_time;
    // 是否在线
    private Boolean online;
    // 人体感应
    private Boolean infrared_warn_enable;
    /**
     * infrared_warn_type is a String while most other type and mode fields are Integers, so it has
     * to be compared with equals rather than ==.
     */
    private String infrared_warn_type;
    private Integer human_leave_alarm_time;
    private Integer frequency_infrared;
    private String infrared_begin;
    private String infrared_end;
    /**
     * led_light_enable and voice_level are the only fields with initializers. For new Device(),
     * getLed_light_enable() returns false and getVoice_level() returns 3 until a setter runs.
     */
    private Boolean led_light_enable=false;
    private Integer voice_level=3;
    private Boolean bluetooth_enable;
    private Integer frequency_temperature;
    /**
     * theshold_temperature_h and theshold_temperature_l are Strings, unlike the Integer heart-rate
     * and breath thresholds, so they are stored and returned as text and no numeric comparison
     * happens here.
     */
    private String theshold_temperature_h;
    private String theshold_temperature_l;
    private String udtime_begin;
    private String udtime_end;
    private String dial_background;
    /**
     * is_built_in_card is copied from the entity and is a different field from is_built_in_package
     * near the end. isNeedShowPeaceBellPrompt reads only the latter, so setting this flag does not
     * change that result.
     */
    private Boolean is_built_in_card;
    /**
     * detect_onoff and the fields down to fault_status are Integers copied one to one from the
     * entity. No method here interprets their values.
     */
    private Integer detect_onoff;
    private Integer region_type;
    private Integer radar_heart_beat;
    private Integer alarm_interval;
    private Integer alarm_frequency;
    private Integer room_height;
    private Integer radar_signals;
    private Integer device_run_time;
    private Integer fault_status;
    /**
     * sos_number and sos_name are separate Strings copied from the entity. This class does not
     * check that a name comes with a number or the reverse, and sos_status further down is a
     * separate field the constructor does not set.
     */
    private String sos_number;
    private String sos_name;
    private Integer fall_status;
    /**
     * The status update time is its own String. Setting fall_status leaves it unchanged.
     */
    private String fall_status_update_time;
    private String language_id;
    private Integer fall_alarm_type;
    private Integer alarm_type;
    /**
     * The three 433_model fields, for gas, smog and water immersion, are Integers copied from
     * matching entity getters and exposed only through their own accessors.
     */
    private Integer gas_alarm_433_model;
    private Integer smog_alarm_433_model;
    private Integer water_immersion_alarm_433_model;

    /**
     * setting_location and setting_height are copied from the entity. setting_height is a
     * primitive int, so a Device built with the no-arg constructor reports 0 until it is set.
     */
    private String setting_location;
    private int setting_height;
    /**
     * total_owner_group is not set by the EquipmentDB constructor, so on such a Device it stays
     * null until setTotal_owner_group runs.
     */
    private Integer total_owner_group;

    /**
     * stay_long, human_in_long and fall_long are primitive ints copied from the entity. Unlike
     * offbed_long, which is an Integer, they cannot hold null and read 0 when never set.
     */
    private int stay_long;
    private int human_in_long;
    private int fall_long;

    /**
     * stay_enable and human_exist_enable are boxed Booleans copied from the entity. On a Device
     * built with the no-arg constructor they stay null.
     */
    private Boolean stay_enable;
    private Boolean human_exist_enable;
    /**
     * The four axis fields are primitive ints copied as given. No conversion between the signed
     * and unsigned forms takes place here, so each pair can hold values set independently of one
     * another.
     */
    private int y_z_axis_signed;
    private int y_z_axis_unsigned;
    private int x_axis_signed;
    private int x_axis_unsigned;

    /**
     * card_package_tag and every field declared after it are left untouched by the EquipmentDB
     * constructor, so on such a Device they all keep the defaults the no-arg constructor gives,
     * null for every one of them, until their setters run.
     */
    private String card_package_tag;

    //实时监控
    private RealTimeData sleep_monitor;
    /**
     * sleep_monitor and fall_monitor share the RealTimeData type but are separate references, so
     * setting one never affects the other.
     */
    private RealTimeData fall_monitor;

    //心率设置
    private Boolean heart_check_enable;
    /**
     * heart_check_begin and heart_check_end, like the breath, offbed and sleep analysis pairs
     * below, are written by separate setters, so one end of a pair can change without the other.
     */
    private String heart_check_begin;
    private String heart_check_end;
    //呼吸设置
    private Boolean breath_check_enable;
    private String breath_check_begin;
    private String breath_check_end;
    private Integer theshold_breath_h;
    private Integer theshold_breath_l;
    //离床监测
    private Boolean offbed_check_enable;
    private String offbed_check_begin;
    private String offbed_check_end;
    private Integer offbed_long;
    /**
     * closest_distance and longest_distance are Strings. This class does no parsing, so it never
     * checks that the closest value is below the longest.
     */
    private String closest_distance;
    private String longest_distance;
    //睡眠报告
    private Boolean sleep_report_enable;
    /**
     * sleep_report_time is a single String, not a begin and end pair like the other times in this
     * group.
     */
    private String sleep_report_time;
    private String sleep_analysis_begin;
    private String sleep_analysis_end;
    // 是否有人存在
    private Integer exist_status;
    // 在床状态
    private Integer onbed_status;
    /**
     * onbed_update_time, hb_update_time and sleep_monitor_update_time each sit next to their own
     * status or rate fields. Setting a status or rate leaves its update time unchanged.
     */
    private String onbed_update_time;
    //呼吸率
    private Integer breath_rate;
    //心率
    private Integer heart_rate;
    //更新时间
    private String hb_update_time;
    //运动状态
    private Integer activity_status;
    //睡眠状态
    private Integer sleep_status;
    //睡眠状态更新时间
    private String sleep_monitor_update_time;

    //人离数据上报告警设置
    private String warning_human_out_begin;
    /**
     * warning_human_out_enable, like people_in_area_alarm_enable and the door warning enables
     * below, is an Integer rather than a Boolean. It carries a number, not true or false, and a
     * null here is distinct from zero.
     */
    private String warning_human_out_end;
    private Integer warning_human_out_threshold;
    private Integer warning_human_out_enable;
    //人在区域内告警
    private Integer people_in_area_alarm_enable;
    //指定时间区域内门未关闭告警阈值时
    private Integer warning_door_not_close_threshold;
    //指定时间区域内门未打开告警阈值时
    private Integer warning_door_not_open_threshold;
    //指定时间区域内门未打开告警使能
    private Integer warning_door_not_open_enable;
    //指定时间区域内门未关闭告警使能
    private Integer warning_door_not_close_enable;
    //指定时间区域内门打开告警使能
    private Integer warning_door_open_enable;
    /**
     * warning_door_open_begin and warning_door_open_end are the only begin and end Strings in the
     * door group. The not-open and not-close warnings have threshold and enable fields but no
     * begin and end fields of their own in this class.
     */
    private String warning_door_open_begin;
    private String warning_door_open_end;
    //SOS状态
    private Integer sos_status;
    //健康值
    private Integer report_score;
    //是否需要生成健康报告
    private Boolean need_report;
    //运动数据
    private PedometerData pedometer_data;
    /**
     * sports_data and exercise_heart_rate_data near the end share the SportsData type but are
     * separate fields with separate accessors. setSports_data writes only sports_data.
     */
    private SportsData sports_data;
    //位置数据
    private LocationData location_data;
    //睡眠数据
    private SleepData sleep_data;
    //心率数据
    private HeartReateData heart_rate_data;
    //血压
    private BloodPressureData blood_pressure_data;
    //血糖
    private BloodSugar blood_sugar_data;
    //血氧
    private BloodOxygenData blood_oxygen_data;
    //温度数据
    private TemperatureData temperature_data;
    /**
     * blood_pressure_data_a and blood_pressure_data_b are two more BloodPressureData references
     * besides blood_pressure_data. The three are independent, and none is derived from another
     * here.
     */
    private BloodPressureData blood_pressure_data_a;
    private BloodPressureData blood_pressure_data_b;
    //天气信息
    private Weather weather;

    //全局开关设置
    private Boolean pedometer_data_show_enable;
    /**
     * The show_enable flags here, and exercise_heart_rate_data_show_enable near the end, are boxed
     * Booleans that this class only stores. None of them affects another field, and a flag never
     * set stays null.
     */
    private Boolean location_data_show_enable;
    private Boolean heart_rate_data_show_enable;
    private Boolean blood_pressure_data_show_enable;
    private Boolean blood_oxygen_data_show_enable;
    private Boolean blood_sugar_data_show_enable;
    private Boolean temperature_data_show_enable;
    private Boolean sleep_data_show_enable;
    private Boolean mental_stress_data_show_enable;

    // AI算法结果
    private Boolean sedentary_enable; //久静预测
    private String sedentary_monitor_begin; //久静开始时间
    private String sedentary_monitor_end;   // 久静结束时间
    private Boolean ai_alarm_enable;     // AI报警开关
    private Boolean noticeable_device_alarm_enable; //（高风险）设备关注报警
    /**
     * noticeable_device holds an id as a String. This class does not check that it names any
     * Device, whether in deviceList or anywhere else.
     */
    private String noticeable_device;        // 被关注设备的id

    // 血压数值测量
    private String blood_pressure_values;
    /**
     * blood_pressure_values and blood_sugar_values are single Strings kept apart from the
     * structured blood_pressure_data and blood_sugar_data objects. Setting one form does not
     * update the other.
     */
    private String blood_sugar_values; //血糖测量数值
    private Boolean bloodsugar_function_enable; //血糖开关
    /**
     * bp_ca_updated_at and bs_ca_updated_at are free Strings with their own setters. They do not
     * change when the blood pressure or blood sugar values change.
     */
    private String bp_ca_updated_at;
    private String bs_ca_updated_at;
    // 人压力接口
    private MentalStressData mental_stress_data;
    //sim卡状态
    private Integer sim_phone_status;
    /**
     * Apart from their own accessors, isNeedShowPeaceBellPrompt just below is the only method that
     * reads built_in_package and is_built_in_package. Worked case: a built_in_package of -1 with a
     * null flag gives false, because only a count above zero passes.
     */
    private Integer built_in_package;
    private Boolean is_built_in_package;

    /**
     * A null is_built_in_package counts as false and a null built_in_package counts as 0, so a
     * Device with neither set returns false. The flag
     * is checked first and short-circuits. With the flag true and a null count it returns true;
     * with false and 0 it returns false; with false and 2 it returns true.
     */
    public Boolean isNeedShowPeaceBellPrompt() {
        // The EquipmentDB constructor sets neither field. On a Device built that way this call
        // returns false until the fields have been set.
        return Boolean.TRUE.equals(is_built_in_package) || (built_in_package != null && built_in_package > 0);
    }

    /**
     * exercise_heart_rate_data uses SportsData, the same type as sports_data, not HeartReateData.
     * The two SportsData fields are separate references.
     */
    private SportsData exercise_heart_rate_data;
    private Boolean exercise_heart_rate_data_show_enable;

    /**
     * Leaves every reference field null except led_light_enable, which starts false, and
     * voice_level, which starts at 3. The boolean fields start false and the int fields start at
     * 0.
     */
    public Device() {
    }

    /**
     * Copies a fixed set of fields from the entity, one getter call and one assignment each, with
     * no validation or conversion. A null entity throws NullPointerException at the first getter
     * call, before any field is set. Fields not named here, including the lists, owner, online,
     * remaining_power and everything declared from card_package_tag on, keep the defaults the
     * no-arg constructor would give them.
     */
    public Device(EquipmentDB entity) {
        device_id = entity.getDevice_id();
        device_type = entity.getDevice_type();
        software_version = entity.getSoftware_version();
        imei = entity.getImei();
        mac = entity.getMac();
        password = entity.getPassword();
        name = entity.getName();
        sim_phone = entity.getSim_phone();
        editable = entity.getEditable();
        video_id = entity.getVideo_id();
        house_id = entity.getHouse_id();
        house_name = entity.getHouse_name();
        room_id = entity.getRoom_id();
        room_name = entity.getRoom_name();
        bloodpressure_enable = entity.getBloodpressure_enable();
        bloodoxygen_enable = entity.getBloodoxygen_enable();
        is_warn = entity.getIs_warn();
        signal_value = entity.getSignal_value();
        power_type = entity.getPower_type();
        // The entity's getters end in statu, not status, for maze, circuit, chip temperature,
        // people in area, door and water immersion. Each value lands in the matching status field
        // here.
        maze_status = entity.getMaze_statu();
        circuit_status = entity.getCircuit_statu();
        chip_temperature_status = entity.getChip_temperature_statu();
        temperature = entity.getTemperature();
        people_in_area_status = entity.getPeople_in_area_statu();
        people_in_area_updated_at = entity.getPeople_in_area_updated_at();
        door_status = entity.getDoor_statu();
        water_immersion_status = entity.getWater_immersion_statu();
        updated_at = entity.getUpdated_at();
        update_time = entity.getUpdate_time();
        cdma_id = entity.getCdma_id();
        cdma_type = entity.getCdma_type();
        product_id = entity.getProduct_id();
        iccid = entity.getIccid();
        sim = entity.getSim();
        manufacturer = entity.getManufacturer();
        // The entity's is-prefixed method feeds a primitive field, so the stored value is true or
        // false, never null.
        myBlueToothDevice = entity.isMyBlueToothDevice();
        // These three boxed flags come from the entity's is-prefixed methods, while the other
        // Boolean settings below come from get-prefixed ones.
        silence_at_night_enable = entity.isSilence_at_night_enable();
        alarm_sound_enable = entity.isAlarm_sound_enable();
        hourly_chime_enable = entity.isHourly_chime_enable();
        hourly_chime_begin = entity.getHourly_chime_begin();
        hourly_chime_end = entity.getHourly_chime_end();
        sleep_period_begin = entity.getSleep_period_begin();
        sleep_period_end = entity.getSleep_period_end();
        callmode = entity.getCallmode();
        sos_dial_cycle_times = entity.getSos_dial_cycle_times();
        profile = entity.getProfile();
        power_down_enable = entity.getPower_down_enable();
        short_message_enable = entity.getShort_message_enable();
        bloodoxygen_function_enable = entity.getBloodoxygen_function_enable();
        bloodpressure_function_enable = entity.getBloodpressure_function_enable();
        location_efficient_enable = entity.getLocation_efficient_enable();
        fall_enable = entity.getFall_enable();
        track_enable = entity.getTrack_enable();
        pedometer_enable = entity.getPedometer_enable();
        gps_enable = entity.getGps_enable();
        heartrate_enable = entity.getHeartrate_enable();
        sleep_enable = entity.getSleep_enable();
        time_system = entity.getTime_system();
        home_address = entity.getHome_address();
        // Each constructor call creates its own LocationData, so two Devices built from the same
        // entity do not share a home_location object.
        home_location = new LocationData();
        sim_phone_type = entity.getSim_phone_type();
        frequency_location = entity.getFrequency_location();
        frequency_step = entity.getFrequency_step();
        step_objective = entity.getStep_objective();
        frequency_heartrate = entity.getFrequency_heartrate();
        theshold_heartrate_h = entity.getTheshold_heartrate_h();
        theshold_heartrate_l = entity.getTheshold_heartrate_l();
        diastolic_pressure_l = entity.getDiastolic_pressure_l();
        systolic_pressure_h = entity.getSystolic_pressure_h();
        diastolic_pressure = entity.getDiastolic_pressure();
        systolic_pressure = entity.getSystolic_pressure();
        location_show_enable = entity.getLocation_show_enable();
        incoming_restriction = entity.getIncoming_restriction();
        wear_flag_enable = entity.getWear_flag_enable();
        exe_heart_alarm_enable = entity.getExe_heart_alarm_enable();
        exercise_heartrate_h = entity.getExercise_heartrate_h();
        exercise_heartrate_l = entity.getExercise_heartrate_l();
        owner_id = entity.getOwner_id();
        wifis_str = entity.getWifis_str();
        fall_model = entity.getFall_model();
        mental_stress_enable = entity.getMental_stress_enable();
        wifi_connect_enable = entity.isWifi_connect_enable();
        connecting_wifi = entity.getConnecting_wifi();
        connecting_wifi_pwd = entity.getConnecting_wifi_pwd();
        group_id = entity.getGroup_id();
        has_home_device = entity.getHas_home_device();
        group_name = entity.getGroup_name();
        remaining_power_update_time = entity.getRemaining_power_update_time();
        infrared_warn_enable = entity.getInfrared_warn_enable();
        infrared_warn_type = entity.getInfrared_warn_type();
        human_leave_alarm_time = entity.getHuman_leave_alarm_time();
        frequency_infrared = entity.getFrequency_infrared();
        infrared_begin = entity.getInfrared_begin();
        infrared_end = entity.getInfrared_end();
        // Field initializers run before this body, so these two lines replace the false and 3
        // defaults with the entity's values. A Device built this way keeps those defaults only if
        // the entity itself returns them.
        led_light_enable = entity.getLed_light_enable();
        voice_level = entity.getVoice_level();
        bluetooth_enable = entity.getBluetooth_enable();
        frequency_temperature = entity.getFrequency_temperature();
        theshold_temperature_h = entity.getTheshold_temperature_h();
        theshold_temperature_l = entity.getTheshold_temperature_l();
        udtime_begin = entity.getUdtime_begin();
        udtime_end = entity.getUdtime_end();
        dial_background = entity.getDial_background();
        is_built_in_card = entity.getIs_built_in_card();
        detect_onoff = entity.getDetect_onoff();
        region_type = entity.getRegion_type();
        radar_heart_beat = entity.getRadar_heart_beat();
        alarm_interval = entity.getAlarm_interval();
        alarm_frequency = entity.getAlarm_frequency();
        room_height = entity.getRoom_height();
        radar_signals = entity.getRadar_signals();
        device_run_time = entity.getDevice_run_time();
        fault_status = entity.getFault_status();
        sos_number = entity.getSos_number();
        sos_name = entity.getSos_name();
        fall_status = entity.getFall_status();
        fall_status_update_time = entity.getFall_status_update_time();
        language_id = entity.getLanguage_id();
        fall_alarm_type = entity.getFall_alarm_type();
        alarm_type = entity.getAlarm_type();
        gas_alarm_433_model = entity.getGas_alarm_433_model();
        smog_alarm_433_model = entity.getSmog_alarm_433_model();
        water_immersion_alarm_433_model = entity.getWater_immersion_alarm_433_model();
        setting_location = entity.getSetting_location();
        // The values assigned from here to the end of the constructor go into primitive int fields
        // and are stored unchanged, with no range or sign check.
        setting_height = entity.getSetting_height();
        stay_long = entity.getStay_long();
        human_in_long = entity.getHuman_in_long();
        fall_long = entity.getFall_long();
        stay_enable = entity.getStay_enable();
        human_exist_enable = entity.getHuman_exist_enable();
        y_z_axis_signed = entity.getY_z_axis_signed();
        y_z_axis_unsigned = entity.getY_z_axis_unsigned();
        x_axis_signed = entity.getX_axis_signed();
        x_axis_unsigned = entity.getX_axis_unsigned();
    }

    /**
     * Returns the stored RealTimeData reference itself, not a copy, so changes made through it
     * show in this Device. The list and nested data getters below work the same way.
     */
    public RealTimeData getSleep_monitor() {
        return sleep_monitor;
    }

    public void setSleep_monitor(RealTimeData sleep_monitor) {
        this.sleep_monitor = sleep_monitor;
    }

    public Boolean getHeart_check_enable() {
        return heart_check_enable;
    }

    public void setHeart_check_enable(Boolean heart_check_enable) {
        this.heart_check_enable = heart_check_enable;
    }

    public String getHeart_check_begin() {
        return heart_check_begin;
    }

    public void setHeart_check_begin(String heart_check_begin) {
        this.heart_check_begin = heart_check_begin;
    }

    public String getHeart_check_end() {
        return heart_check_end;
    }

    public void setHeart_check_end(String heart_check_end) {
        this.heart_check_end = heart_check_end;
    }

    public Boolean getBreath_check_enable() {
        return breath_check_enable;
    }

    public void setBreath_check_enable(Boolean breath_check_enable) {
        this.breath_check_enable = breath_check_enable;
    }

    public String getBreath_check_begin() {
        return breath_check_begin;
    }

    public void setBreath_check_begin(String breath_check_begin) {
        this.breath_check_begin = breath_check_begin;
    }

    public String getBreath_check_end() {
        return breath_check_end;
    }

    public void setBreath_check_end(String breath_check_end) {
        this.breath_check_end = breath_check_end;
    }

    public Integer getTheshold_breath_h() {
        return theshold_breath_h;
    }

    public void setTheshold_breath_h(Integer theshold_breath_h) {
        this.theshold_breath_h = theshold_breath_h;
    }

    public Integer getTheshold_breath_l() {
        return theshold_breath_l;
    }

    public void setTheshold_breath_l(Integer theshold_breath_l) {
        this.theshold_breath_l = theshold_breath_l;
    }

    public Boolean getOffbed_check_enable() {
        return offbed_check_enable;
    }

    public void setOffbed_check_enable(Boolean offbed_check_enable) {
        this.offbed_check_enable = offbed_check_enable;
    }

    public String getOffbed_check_begin() {
        return offbed_check_begin;
    }

    public void setOffbed_check_begin(String offbed_check_begin) {
        this.offbed_check_begin = offbed_check_begin;
    }

    public String getOffbed_check_end() {
        return offbed_check_end;
    }

    public void setOffbed_check_end(String offbed_check_end) {
        this.offbed_check_end = offbed_check_end;
    }

    public Integer getOffbed_long() {
        return offbed_long;
    }

    public void setOffbed_long(Integer offbed_long) {
        this.offbed_long = offbed_long;
    }

    public String getClosest_distance() {
        return closest_distance;
    }

    public void setClosest_distance(String closest_distance) {
        this.closest_distance = closest_distance;
    }

    public String getLongest_distance() {
        return longest_distance;
    }

    public void setLongest_distance(String longest_distance) {
        this.longest_distance = longest_distance;
    }

    public Boolean getSleep_report_enable() {
        return sleep_report_enable;
    }

    public void setSleep_report_enable(Boolean sleep_report_enable) {
        this.sleep_report_enable = sleep_report_enable;
    }

    public String getSleep_report_time() {
        return sleep_report_time;
    }

    public void setSleep_report_time(String sleep_report_time) {
        this.sleep_report_time = sleep_report_time;
    }

    public String getSleep_analysis_begin() {
        return sleep_analysis_begin;
    }

    public void setSleep_analysis_begin(String sleep_analysis_begin) {
        this.sleep_analysis_begin = sleep_analysis_begin;
    }

    public String getSleep_analysis_end() {
        return sleep_analysis_end;
    }

    public void setSleep_analysis_end(String sleep_analysis_end) {
        this.sleep_analysis_end = sleep_analysis_end;
    }

    public Integer getExist_status() {
        return exist_status;
    }

    public void setExist_status(Integer exist_status) {
        this.exist_status = exist_status;
    }

    public Integer getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(Integer activity_status) {
        this.activity_status = activity_status;
    }

    public Integer getSleep_status() {
        return sleep_status;
    }

    public void setSleep_status(Integer sleep_status) {
        this.sleep_status = sleep_status;
    }

    public String getSleep_monitor_update_time() {
        return sleep_monitor_update_time;
    }

    public void setSleep_monitor_update_time(String sleep_monitor_update_time) {
        this.sleep_monitor_update_time = sleep_monitor_update_time;
    }

    public String getWarning_human_out_begin() {
        return warning_human_out_begin;
    }

    public void setWarning_human_out_begin(String warning_human_out_begin) {
        this.warning_human_out_begin = warning_human_out_begin;
    }

    public String getWarning_human_out_end() {
        return warning_human_out_end;
    }

    public void setWarning_human_out_end(String warning_human_out_end) {
        this.warning_human_out_end = warning_human_out_end;
    }

    public Integer getWarning_human_out_threshold() {
        return warning_human_out_threshold;
    }

    public void setWarning_human_out_threshold(Integer warning_human_out_threshold) {
        this.warning_human_out_threshold = warning_human_out_threshold;
    }

    public Integer getWarning_human_out_enable() {
        return warning_human_out_enable;
    }

    public void setWarning_human_out_enable(Integer warning_human_out_enable) {
        this.warning_human_out_enable = warning_human_out_enable;
    }

    public Integer getPeople_in_area_alarm_enable() {
        return people_in_area_alarm_enable;
    }

    public void setPeople_in_area_alarm_enable(Integer people_in_area_alarm_enable) {
        this.people_in_area_alarm_enable = people_in_area_alarm_enable;
    }

    public Integer getWarning_door_not_close_threshold() {
        return warning_door_not_close_threshold;
    }

    public void setWarning_door_not_close_threshold(Integer warning_door_not_close_threshold) {
        this.warning_door_not_close_threshold = warning_door_not_close_threshold;
    }

    public Integer getWarning_door_not_open_threshold() {
        return warning_door_not_open_threshold;
    }

    public void setWarning_door_not_open_threshold(Integer warning_door_not_open_threshold) {
        this.warning_door_not_open_threshold = warning_door_not_open_threshold;
    }

    public Integer getWarning_door_not_open_enable() {
        return warning_door_not_open_enable;
    }

    public void setWarning_door_not_open_enable(Integer warning_door_not_open_enable) {
        this.warning_door_not_open_enable = warning_door_not_open_enable;
    }

    public Integer getWarning_door_not_close_enable() {
        return warning_door_not_close_enable;
    }

    public void setWarning_door_not_close_enable(Integer warning_door_not_close_enable) {
        this.warning_door_not_close_enable = warning_door_not_close_enable;
    }

    public Integer getWarning_door_open_enable() {
        return warning_door_open_enable;
    }

    public void setWarning_door_open_enable(Integer warning_door_open_enable) {
        this.warning_door_open_enable = warning_door_open_enable;
    }

    public String getWarning_door_open_begin() {
        return warning_door_open_begin;
    }

    public void setWarning_door_open_begin(String warning_door_open_begin) {
        this.warning_door_open_begin = warning_door_open_begin;
    }

    public String getWarning_door_open_end() {
        return warning_door_open_end;
    }

    public void setWarning_door_open_end(String warning_door_open_end) {
        this.warning_door_open_end = warning_door_open_end;
    }

    /**
     * getSilence_at_night_enable, getAlarm_sound_enable and getHourly_chime_enable return the same
     * fields as isSilence_at_night_enable, isAlarm_sound_enable and isHourly_chime_enable further
     * down. Standard JavaBeans introspection takes only the get form as the reader of a boxed
     * Boolean property, since it accepts the is prefix only for primitive boolean.
     */
    public Boolean getSilence_at_night_enable() {
        return silence_at_night_enable;
    }

    public Boolean getAlarm_sound_enable() {
        return alarm_sound_enable;
    }

    public Boolean getHourly_chime_enable() {
        return hourly_chime_enable;
    }

    public Integer getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(Integer alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getCard_package_tag() {
        return card_package_tag;
    }

    public void setCard_package_tag(String card_package_tag) {
        this.card_package_tag = card_package_tag;
    }

    public Integer getTotal_owner_group() {
        return total_owner_group;
    }

    public void setTotal_owner_group(Integer total_owner_group) {
        this.total_owner_group = total_owner_group;
    }

    public Boolean getPedometer_data_show_enable() {
        return pedometer_data_show_enable;
    }

    public void setPedometer_data_show_enable(Boolean pedometer_data_show_enable) {
        this.pedometer_data_show_enable = pedometer_data_show_enable;
    }

    public Boolean getLocation_data_show_enable() {
        return location_data_show_enable;
    }

    public void setLocation_data_show_enable(Boolean location_data_show_enable) {
        this.location_data_show_enable = location_data_show_enable;
    }

    public Boolean getHeart_rate_data_show_enable() {
        return heart_rate_data_show_enable;
    }

    public void setHeart_rate_data_show_enable(Boolean heart_rate_data_show_enable) {
        this.heart_rate_data_show_enable = heart_rate_data_show_enable;
    }

    public Boolean getBlood_pressure_data_show_enable() {
        return blood_pressure_data_show_enable;
    }

    public void setBlood_pressure_data_show_enable(Boolean blood_pressure_data_show_enable) {
        this.blood_pressure_data_show_enable = blood_pressure_data_show_enable;
    }

    public Boolean getBlood_oxygen_data_show_enable() {
        return blood_oxygen_data_show_enable;
    }

    public void setBlood_oxygen_data_show_enable(Boolean blood_oxygen_data_show_enable) {
        this.blood_oxygen_data_show_enable = blood_oxygen_data_show_enable;
    }

    public Boolean getBlood_sugar_data_show_enable() {
        return blood_sugar_data_show_enable;
    }

    public void setBlood_sugar_data_show_enable(Boolean blood_sugar_data_show_enable) {
        this.blood_sugar_data_show_enable = blood_sugar_data_show_enable;
    }

    public Boolean getTemperature_data_show_enable() {
        return temperature_data_show_enable;
    }

    public void setTemperature_data_show_enable(Boolean temperature_data_show_enable) {
        this.temperature_data_show_enable = temperature_data_show_enable;
    }

    public Boolean getMental_stress_data_show_enable() {
        return mental_stress_data_show_enable;
    }

    public void setMental_stress_data_show_enable(Boolean mental_stress_data_show_enable) {
        this.mental_stress_data_show_enable = mental_stress_data_show_enable;
    }

    public Boolean getBloodpressure_enable() {
        return bloodpressure_enable;
    }

    public void setBloodpressure_enable(Boolean bloodpressure_enable) {
        this.bloodpressure_enable = bloodpressure_enable;
    }

    public Boolean getBloodoxygen_enable() {
        return bloodoxygen_enable;
    }

    public void setBloodoxygen_enable(Boolean bloodoxygen_enable) {
        this.bloodoxygen_enable = bloodoxygen_enable;
    }

    public String getBp_ca_updated_at() {
        return bp_ca_updated_at;
    }

    public void setBp_ca_updated_at(String bp_ca_updated_at) {
        this.bp_ca_updated_at = bp_ca_updated_at;
    }

    public String getBs_ca_updated_at() {
        return bs_ca_updated_at;
    }

    public void setBs_ca_updated_at(String bs_ca_updated_at) {
        this.bs_ca_updated_at = bs_ca_updated_at;
    }

    public Boolean getSedentary_enable() {
        return sedentary_enable;
    }

    public void setSedentary_enable(Boolean sedentary_enable) {
        this.sedentary_enable = sedentary_enable;
    }

    public String getSedentary_monitor_begin() {
        return sedentary_monitor_begin;
    }

    public void setSedentary_monitor_begin(String sedentary_monitor_begin) {
        this.sedentary_monitor_begin = sedentary_monitor_begin;
    }

    public String getSedentary_monitor_end() {
        return sedentary_monitor_end;
    }

    public void setSedentary_monitor_end(String sedentary_monitor_end) {
        this.sedentary_monitor_end = sedentary_monitor_end;
    }

    public Boolean getAi_alarm_enable() {
        return ai_alarm_enable;
    }

    public void setAi_alarm_enable(Boolean ai_alarm_enable) {
        this.ai_alarm_enable = ai_alarm_enable;
    }

    public Boolean getNoticeable_device_alarm_enable() {
        return noticeable_device_alarm_enable;
    }

    public void setNoticeable_device_alarm_enable(Boolean noticeable_device_alarm_enable) {
        this.noticeable_device_alarm_enable = noticeable_device_alarm_enable;
    }

    public String getNoticeable_device() {
        return noticeable_device;
    }

    public void setNoticeable_device(String noticeable_device) {
        this.noticeable_device = noticeable_device;
    }

    public String getBlood_pressure_values() {
        return blood_pressure_values;
    }

    public void setBlood_pressure_values(String blood_pressure_values) {
        this.blood_pressure_values = blood_pressure_values;
    }

    public String getBlood_sugar_values() {
        return blood_sugar_values;
    }

    public void setBlood_sugar_values(String blood_sugar_values) {
        this.blood_sugar_values = blood_sugar_values;
    }

    public Boolean getBloodsugar_function_enable() {
        return bloodsugar_function_enable;
    }

    public void setBloodsugar_function_enable(Boolean bloodsugar_function_enable) {
        this.bloodsugar_function_enable = bloodsugar_function_enable;
    }

    public Integer getSim_phone_status() {
        return sim_phone_status;
    }

    public void setSim_phone_status(Integer sim_phone_status) {
        this.sim_phone_status = sim_phone_status;
    }

    public Integer getGas_alarm_433_model() {
        return gas_alarm_433_model;
    }

    public void setGas_alarm_433_model(Integer gas_alarm_433_model) {
        this.gas_alarm_433_model = gas_alarm_433_model;
    }

    public Integer getSmog_alarm_433_model() {
        return smog_alarm_433_model;
    }

    public void setSmog_alarm_433_model(Integer smog_alarm_433_model) {
        this.smog_alarm_433_model = smog_alarm_433_model;
    }

    public Integer getWater_immersion_alarm_433_model() {
        return water_immersion_alarm_433_model;
    }

    public void setWater_immersion_alarm_433_model(Integer water_immersion_alarm_433_model) {
        this.water_immersion_alarm_433_model = water_immersion_alarm_433_model;
    }

    public Integer getFall_alarm_type() {
        return fall_alarm_type;
    }

    public void setFall_alarm_type(Integer fall_alarm_type) {
        this.fall_alarm_type = fall_alarm_type;
    }

    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public Integer getFall_status() {
        return fall_status;
    }

    public void setFall_status(Integer fall_status) {
        this.fall_status = fall_status;
    }

    public String getFall_status_update_time() {
        return fall_status_update_time;
    }

    public void setFall_status_update_time(String fall_status_update_time) {
        this.fall_status_update_time = fall_status_update_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getSoftware_version() {
        return software_version;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSim_phone() {
        return sim_phone;
    }

    public void setSim_phone(String sim_phone) {
        this.sim_phone = sim_phone;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    /**
     * After new Device(entity), this returns null while getRemaining_power_update_time returns the
     * entity's value. The field holds a value only once setRemaining_power has run.
     */
    public Integer getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(Integer remaining_power) {
        this.remaining_power = remaining_power;
    }

    public String getRemaining_power_update_time() {
        return remaining_power_update_time;
    }

    public void setRemaining_power_update_time(String remaining_power_update_time) {
        this.remaining_power_update_time = remaining_power_update_time;
    }

    /**
     * Returns the boxed value, so a Device whose online state was never set gives null. Unboxing
     * that directly in a condition throws NullPointerException.
     */
    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public Integer getOnbed_status() {
        return onbed_status;
    }

    public void setOnbed_status(Integer onbed_status) {
        this.onbed_status = onbed_status;
    }

    public String getOnbed_update_time() {
        return onbed_update_time;
    }

    public void setOnbed_update_time(String onbed_update_time) {
        this.onbed_update_time = onbed_update_time;
    }

    public Integer getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(Integer heart_rate) {
        this.heart_rate = heart_rate;
    }

    public Integer getBreath_rate() {
        return breath_rate;
    }

    public void setBreath_rate(Integer breath_rate) {
        this.breath_rate = breath_rate;
    }

    public String getHb_update_time() {
        return hb_update_time;
    }

    public void setHb_update_time(String hb_update_time) {
        this.hb_update_time = hb_update_time;
    }

    /**
     * sos_status is never copied from the entity, so it reads null until setSos_status runs, and
     * it is independent of sos_number and sos_name.
     */
    public Integer getSos_status() {
        return sos_status;
    }

    public void setSos_status(Integer sos_status) {
        this.sos_status = sos_status;
    }

    public Integer getReport_score() {
        return report_score;
    }

    public void setReport_score(Integer report_score) {
        this.report_score = report_score;
    }

    /**
     * No constructor sets need_report, so this returns null until setNeed_report runs.
     */
    public Boolean getNeed_report() {
        return need_report;
    }

    public void setNeed_report(Boolean need_report) {
        this.need_report = need_report;
    }

    public PedometerData getPedometer_data() {
        return pedometer_data;
    }

    public void setPedometer_data(PedometerData pedometer_data) {
        this.pedometer_data = pedometer_data;
    }

    public LocationData getLocation_data() {
        return location_data;
    }

    public void setLocation_data(LocationData location_data) {
        this.location_data = location_data;
    }

    public SleepData getSleep_data() {
        return sleep_data;
    }

    public void setSleep_data(SleepData sleep_data) {
        this.sleep_data = sleep_data;
    }

    public HeartReateData getHeart_rate_data() {
        return heart_rate_data;
    }

    public void setHeart_rate_data(HeartReateData heart_rate_data) {
        this.heart_rate_data = heart_rate_data;
    }

    public BloodPressureData getBlood_pressure_data() {
        return blood_pressure_data;
    }

    public void setBlood_pressure_data(BloodPressureData blood_pressure_data) {
        this.blood_pressure_data = blood_pressure_data;
    }

    public BloodSugar getBlood_sugar_data() {
        return blood_sugar_data;
    }

    public void setBlood_sugar_data(BloodSugar blood_sugar_data) {
        this.blood_sugar_data = blood_sugar_data;
    }

    public BloodOxygenData getBlood_oxygen_data() {
        return blood_oxygen_data;
    }

    public void setBlood_oxygen_data(BloodOxygenData blood_oxygen_data) {
        this.blood_oxygen_data = blood_oxygen_data;
    }

    public TemperatureData getTemperature_data() {
        return temperature_data;
    }

    public void setTemperature_data(TemperatureData temperature_data) {
        this.temperature_data = temperature_data;
    }

    public BloodPressureData getBlood_pressure_data_a() {
        return blood_pressure_data_a;
    }

    public void setBlood_pressure_data_a(BloodPressureData blood_pressure_data_a) {
        this.blood_pressure_data_a = blood_pressure_data_a;
    }

    public BloodPressureData getBlood_pressure_data_b() {
        return blood_pressure_data_b;
    }

    public void setBlood_pressure_data_b(BloodPressureData blood_pressure_data_b) {
        this.blood_pressure_data_b = blood_pressure_data_b;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    /**
     * Returns the stored list itself. The EquipmentDB constructor never sets it, so on such a
     * Device this returns null, not an empty list.
     */
    public List<Label> getLabel() {
        return label;
    }

    public void setLabel(List<Label> label) {
        this.label = label;
    }

    /**
     * Returns the stored terminal list by reference. As with the label list, it is null until
     * setTerminal runs.
     */
    public List<Terminal> getTerminal() {
        return terminal;
    }

    public void setTerminal(List<Terminal> terminal) {
        this.terminal = terminal;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public Boolean getIs_warn() {
        return is_warn;
    }

    public void setIs_warn(Boolean is_warn) {
        this.is_warn = is_warn;
    }

    public Integer getSignal_value() {
        return signal_value;
    }

    public void setSignal_value(Integer signal_value) {
        this.signal_value = signal_value;
    }

    public Integer getPower_type() {
        return power_type;
    }

    public void setPower_type(Integer power_type) {
        this.power_type = power_type;
    }

    /**
     * The only reader of maze_status. Two setters write it: setMaze_statu just below and
     * setMaze_status further down.
     */
    public Integer getMaze_status() {
        return maze_status;
    }

    /**
     * Writes the same field as setMaze_status. Under JavaBeans naming this spelling describes a
     * separate write-only property, so tools that pair readers with writers by name match
     * getMaze_status with setMaze_status instead.
     */
    public void setMaze_statu(Integer maze_status) {
        this.maze_status = maze_status;
    }

    public Integer getCircuit_status() {
        return circuit_status;
    }

    /**
     * Writes circuit_status, the same field setCircuit_status writes. The later of the two calls
     * wins.
     */
    public void setCircuit_statu(Integer circuit_status) {
        this.circuit_status = circuit_status;
    }

    public Integer getChip_temperature_status() {
        return chip_temperature_status;
    }

    public void setChip_temperature_status(Integer chip_temperature_status) {
        this.chip_temperature_status = chip_temperature_status;
    }

    /**
     * Returns the boxed Float copied from the entity. Comparing two such values with == compares
     * references, so equals or floatValue is needed.
     */
    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Integer getPeople_in_area_status() {
        return people_in_area_status;
    }

    /**
     * Same field as setPeople_in_area_status further down. Either spelling overwrites
     * people_in_area_status, and getPeople_in_area_status reads it.
     */
    public void setPeople_in_area_statu(Integer people_in_area_status) {
        this.people_in_area_status = people_in_area_status;
    }

    public String getPeople_in_area_updated_at() {
        return people_in_area_updated_at;
    }

    public void setPeople_in_area_updated_at(String people_in_area_updated_at) {
        this.people_in_area_updated_at = people_in_area_updated_at;
    }

    public Integer getDoor_status() {
        return door_status;
    }

    public void setDoor_status(Integer door_status) {
        this.door_status = door_status;
    }

    public Integer getWater_immersion_status() {
        return water_immersion_status;
    }

    public void setWater_immersion_status(Integer water_immersion_status) {
        this.water_immersion_status = water_immersion_status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCdma_id() {
        return cdma_id;
    }

    public void setCdma_id(String cdma_id) {
        this.cdma_id = cdma_id;
    }

    public String getCdma_type() {
        return cdma_type;
    }

    public void setCdma_type(String cdma_type) {
        this.cdma_type = cdma_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public boolean isMyBlueToothDevice() {
        return myBlueToothDevice;
    }

    public void setMyBlueToothDevice(boolean myBlueToothDevice) {
        this.myBlueToothDevice = myBlueToothDevice;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    /**
     * Same effect as setMaze_statu: either call overwrites maze_status, and the later call wins.
     */
    public void setMaze_status(Integer maze_status) {
        this.maze_status = maze_status;
    }

    public void setCircuit_status(Integer circuit_status) {
        this.circuit_status = circuit_status;
    }

    public void setPeople_in_area_status(Integer people_in_area_status) {
        this.people_in_area_status = people_in_area_status;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * Returns the same field as getSilence_at_night_enable. Because the field is a boxed Boolean,
     * a null result unboxed in a condition throws NullPointerException.
     */
    public Boolean isSilence_at_night_enable() {
        return silence_at_night_enable;
    }

    public void setSilence_at_night_enable(Boolean silence_at_night_enable) {
        this.silence_at_night_enable = silence_at_night_enable;
    }

    public Boolean isAlarm_sound_enable() {
        return alarm_sound_enable;
    }

    public void setAlarm_sound_enable(Boolean alarm_sound_enable) {
        this.alarm_sound_enable = alarm_sound_enable;
    }

    public Boolean isHourly_chime_enable() {
        return hourly_chime_enable;
    }

    public void setHourly_chime_enable(Boolean hourly_chime_enable) {
        this.hourly_chime_enable = hourly_chime_enable;
    }

    public String getHourly_chime_begin() {
        return hourly_chime_begin;
    }

    public void setHourly_chime_begin(String hourly_chime_begin) {
        this.hourly_chime_begin = hourly_chime_begin;
    }

    public String getHourly_chime_end() {
        return hourly_chime_end;
    }

    public void setHourly_chime_end(String hourly_chime_end) {
        this.hourly_chime_end = hourly_chime_end;
    }

    public String getSleep_period_begin() {
        return sleep_period_begin;
    }

    public void setSleep_period_begin(String sleep_period_begin) {
        this.sleep_period_begin = sleep_period_begin;
    }

    public String getSleep_period_end() {
        return sleep_period_end;
    }

    public void setSleep_period_end(String sleep_period_end) {
        this.sleep_period_end = sleep_period_end;
    }

    public Integer getCallmode() {
        return callmode;
    }

    public void setCallmode(Integer callmode) {
        this.callmode = callmode;
    }

    public Integer getSos_dial_cycle_times() {
        return sos_dial_cycle_times;
    }

    public void setSos_dial_cycle_times(Integer sos_dial_cycle_times) {
        this.sos_dial_cycle_times = sos_dial_cycle_times;
    }

    public Integer getProfile() {
        return profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }

    public Boolean getPower_down_enable() {
        return power_down_enable;
    }

    public void setPower_down_enable(Boolean power_down_enable) {
        this.power_down_enable = power_down_enable;
    }

    public Boolean getShort_message_enable() {
        return short_message_enable;
    }

    public void setShort_message_enable(Boolean short_message_enable) {
        this.short_message_enable = short_message_enable;
    }

    public Boolean getBloodpressure_function_enable() {
        return bloodpressure_function_enable;
    }

    public void setBloodpressure_function_enable(Boolean bloodpressure_function_enable) {
        this.bloodpressure_function_enable = bloodpressure_function_enable;
    }

    public Boolean getBloodoxygen_function_enable() {
        return bloodoxygen_function_enable;
    }

    public void setBloodoxygen_function_enable(Boolean bloodoxygen_function_enable) {
        this.bloodoxygen_function_enable = bloodoxygen_function_enable;
    }

    public Boolean getLocation_efficient_enable() {
        return location_efficient_enable;
    }

    public void setLocation_efficient_enable(Boolean location_efficient_enable) {
        this.location_efficient_enable = location_efficient_enable;
    }

    public Boolean getFall_enable() {
        return fall_enable;
    }

    public void setFall_enable(Boolean fall_enable) {
        this.fall_enable = fall_enable;
    }

    public Boolean getTrack_enable() {
        return track_enable;
    }

    public void setTrack_enable(Boolean track_enable) {
        this.track_enable = track_enable;
    }

    public Boolean getPedometer_enable() {
        return pedometer_enable;
    }

    public void setPedometer_enable(Boolean pedometer_enable) {
        this.pedometer_enable = pedometer_enable;
    }

    public Boolean getGps_enable() {
        return gps_enable;
    }

    public void setGps_enable(Boolean gps_enable) {
        this.gps_enable = gps_enable;
    }

    public Boolean getHeartrate_enable() {
        return heartrate_enable;
    }

    public void setHeartrate_enable(Boolean heartrate_enable) {
        this.heartrate_enable = heartrate_enable;
    }

    public Boolean getSleep_enable() {
        return sleep_enable;
    }

    public void setSleep_enable(Boolean sleep_enable) {
        this.sleep_enable = sleep_enable;
    }

    public Integer getTime_system() {
        return time_system;
    }

    public void setTime_system(Integer time_system) {
        this.time_system = time_system;
    }

    public String getHome_address() {
        return home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public LocationData getHome_location() {
        return home_location;
    }

    public void setHome_location(LocationData home_location) {
        this.home_location = home_location;
    }

    public String getSim_phone_type() {
        return sim_phone_type;
    }

    public void setSim_phone_type(String sim_phone_type) {
        this.sim_phone_type = sim_phone_type;
    }

    public Integer getFrequency_location() {
        return frequency_location;
    }

    public void setFrequency_location(Integer frequency_location) {
        this.frequency_location = frequency_location;
    }

    public Integer getFrequency_step() {
        return frequency_step;
    }

    public void setFrequency_step(Integer frequency_step) {
        this.frequency_step = frequency_step;
    }

    public Integer getStep_objective() {
        return step_objective;
    }

    public void setStep_objective(Integer step_objective) {
        this.step_objective = step_objective;
    }

    public Integer getFrequency_heartrate() {
        return frequency_heartrate;
    }

    public void setFrequency_heartrate(Integer frequency_heartrate) {
        this.frequency_heartrate = frequency_heartrate;
    }

    public Integer getTheshold_heartrate_h() {
        return theshold_heartrate_h;
    }

    public void setTheshold_heartrate_h(Integer theshold_heartrate_h) {
        this.theshold_heartrate_h = theshold_heartrate_h;
    }

    public Integer getTheshold_heartrate_l() {
        return theshold_heartrate_l;
    }

    public void setTheshold_heartrate_l(Integer theshold_heartrate_l) {
        this.theshold_heartrate_l = theshold_heartrate_l;
    }

    public Integer getDiastolic_pressure_l() {
        return diastolic_pressure_l;
    }

    public void setDiastolic_pressure_l(Integer diastolic_pressure_l) {
        this.diastolic_pressure_l = diastolic_pressure_l;
    }

    public Integer getSystolic_pressure_h() {
        return systolic_pressure_h;
    }

    public void setSystolic_pressure_h(Integer systolic_pressure_h) {
        this.systolic_pressure_h = systolic_pressure_h;
    }

    public Integer getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(Integer diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public Integer getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(Integer systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public Boolean getLocation_show_enable() {
        return location_show_enable;
    }

    public void setLocation_show_enable(Boolean location_show_enable) {
        this.location_show_enable = location_show_enable;
    }

    public Boolean getIncoming_restriction() {
        return incoming_restriction;
    }

    public void setIncoming_restriction(Boolean incoming_restriction) {
        this.incoming_restriction = incoming_restriction;
    }

    public Boolean getWear_flag_enable() {
        return wear_flag_enable;
    }

    public void setWear_flag_enable(Boolean wear_flag_enable) {
        this.wear_flag_enable = wear_flag_enable;
    }

    public Boolean getExe_heart_alarm_enable() {
        return exe_heart_alarm_enable;
    }

    public void setExe_heart_alarm_enable(Boolean exe_heart_alarm_enable) {
        this.exe_heart_alarm_enable = exe_heart_alarm_enable;
    }

    public Integer getExercise_heartrate_l() {
        return exercise_heartrate_l;
    }

    public void setExercise_heartrate_l(Integer exercise_heartrate_l) {
        this.exercise_heartrate_l = exercise_heartrate_l;
    }

    public Integer getExercise_heartrate_h() {
        return exercise_heartrate_h;
    }

    public void setExercise_heartrate_h(Integer exercise_heartrate_h) {
        this.exercise_heartrate_h = exercise_heartrate_h;
    }

    public String getWifis_str() {
        return wifis_str;
    }

    public void setWifis_str(String wifis_str) {
        this.wifis_str = wifis_str;
    }

    public Integer getFall_model() {
        return fall_model;
    }

    public void setFall_model(Integer fall_model) {
        this.fall_model = fall_model;
    }

    public Boolean getMental_stress_enable() {
        return mental_stress_enable;
    }

    public void setMental_stress_enable(Boolean mental_stress_enable) {
        this.mental_stress_enable = mental_stress_enable;
    }

    public MentalStressData getMental_stress_data() {
        return mental_stress_data;
    }

    public void setMental_stress_data(MentalStressData mental_stress_data) {
        this.mental_stress_data = mental_stress_data;
    }

    public SportsData getSports_data() {
        return sports_data;
    }

    /**
     * The parameter is named data rather than after the field, but the method writes sports_data
     * only.
     */
    public void setSports_data(SportsData data) {
        this.sports_data = data;
    }

    public boolean isWifi_connect_enable() {
        return wifi_connect_enable;
    }

    public void setWifi_connect_enable(boolean wifi_connect_enable) {
        this.wifi_connect_enable = wifi_connect_enable;
    }

    public String getConnecting_wifi() {
        return connecting_wifi;
    }

    public void setConnecting_wifi(String connecting_wifi) {
        this.connecting_wifi = connecting_wifi;
    }

    public String getConnecting_wifi_pwd() {
        return connecting_wifi_pwd;
    }

    public void setConnecting_wifi_pwd(String connecting_wifi_pwd) {
        this.connecting_wifi_pwd = connecting_wifi_pwd;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public Boolean getInfrared_warn_enable() {
        return infrared_warn_enable;
    }

    public void setInfrared_warn_enable(Boolean infrared_warn_enable) {
        this.infrared_warn_enable = infrared_warn_enable;
    }

    public String getInfrared_warn_type() {
        return infrared_warn_type;
    }

    public void setInfrared_warn_type(String infrared_warn_type) {
        this.infrared_warn_type = infrared_warn_type;
    }

    public Integer getHuman_leave_alarm_time() {
        return human_leave_alarm_time;
    }

    public void setHuman_leave_alarm_time(Integer human_leave_alarm_time) {
        this.human_leave_alarm_time = human_leave_alarm_time;
    }

    public Integer getFrequency_infrared() {
        return frequency_infrared;
    }

    public void setFrequency_infrared(Integer frequency_infrared) {
        this.frequency_infrared = frequency_infrared;
    }

    public String getInfrared_begin() {
        return infrared_begin;
    }

    public void setInfrared_begin(String infrared_begin) {
        this.infrared_begin = infrared_begin;
    }

    public String getInfrared_end() {
        return infrared_end;
    }

    public void setInfrared_end(String infrared_end) {
        this.infrared_end = infrared_end;
    }

    public Boolean getLed_light_enable() {
        return led_light_enable;
    }

    public void setLed_light_enable(Boolean led_light_enable) {
        this.led_light_enable = led_light_enable;
    }

    public Integer getVoice_level() {
        return voice_level;
    }

    public void setVoice_level(Integer voice_level) {
        this.voice_level = voice_level;
    }

    public Boolean getBluetooth_enable() {
        return bluetooth_enable;
    }

    public void setBluetooth_enable(Boolean bluetooth_enable) {
        this.bluetooth_enable = bluetooth_enable;
    }

    public Integer getFrequency_temperature() {
        return frequency_temperature;
    }

    public void setFrequency_temperature(Integer frequency_temperature) {
        this.frequency_temperature = frequency_temperature;
    }

    /**
     * Returns the text exactly as stored. Turning it into a number, and handling a null or
     * non-numeric value, is left to the caller.
     */
    public String getTheshold_temperature_h() {
        return theshold_temperature_h;
    }

    public void setTheshold_temperature_h(String theshold_temperature_h) {
        this.theshold_temperature_h = theshold_temperature_h;
    }

    public String getTheshold_temperature_l() {
        return theshold_temperature_l;
    }

    public void setTheshold_temperature_l(String theshold_temperature_l) {
        this.theshold_temperature_l = theshold_temperature_l;
    }

    public Boolean getHas_home_device() {
        return has_home_device;
    }

    public void setHas_home_device(Boolean has_home_device) {
        this.has_home_device = has_home_device;
    }

    public String getUdtime_begin() {
        return udtime_begin;
    }

    public void setUdtime_begin(String udtime_begin) {
        this.udtime_begin = udtime_begin;
    }

    public String getUdtime_end() {
        return udtime_end;
    }

    public void setUdtime_end(String udtime_end) {
        this.udtime_end = udtime_end;
    }

    public String getDial_background() {
        return dial_background;
    }

    public void setDial_background(String dial_background) {
        this.dial_background = dial_background;
    }

    /**
     * Reads is_built_in_card, not is_built_in_package, so its value has no effect on
     * isNeedShowPeaceBellPrompt.
     */
    public Boolean getIs_built_in_card() {
        return is_built_in_card;
    }

    public void setIs_built_in_card(Boolean is_built_in_card) {
        this.is_built_in_card = is_built_in_card;
    }

    public Integer getDetect_onoff() {
        return detect_onoff;
    }

    public void setDetect_onoff(Integer detect_onoff) {
        this.detect_onoff = detect_onoff;
    }

    public Integer getRegion_type() {
        return region_type;
    }

    public void setRegion_type(Integer region_type) {
        this.region_type = region_type;
    }

    public Integer getRadar_heart_beat() {
        return radar_heart_beat;
    }

    public void setRadar_heart_beat(Integer radar_heart_beat) {
        this.radar_heart_beat = radar_heart_beat;
    }

    public Integer getAlarm_interval() {
        return alarm_interval;
    }

    public void setAlarm_interval(Integer alarm_interval) {
        this.alarm_interval = alarm_interval;
    }

    public Integer getAlarm_frequency() {
        return alarm_frequency;
    }

    public void setAlarm_frequency(Integer alarm_frequency) {
        this.alarm_frequency = alarm_frequency;
    }

    public Integer getRoom_height() {
        return room_height;
    }

    public void setRoom_height(Integer room_height) {
        this.room_height = room_height;
    }

    public Integer getRadar_signals() {
        return radar_signals;
    }

    public void setRadar_signals(Integer radar_signals) {
        this.radar_signals = radar_signals;
    }

    public Integer getDevice_run_time() {
        return device_run_time;
    }

    public void setDevice_run_time(Integer device_run_time) {
        this.device_run_time = device_run_time;
    }

    public Integer getFault_status() {
        return fault_status;
    }

    public void setFault_status(Integer fault_status) {
        this.fault_status = fault_status;
    }

    public String getSos_number() {
        return sos_number;
    }

    public void setSos_number(String sos_number) {
        this.sos_number = sos_number;
    }

    public String getSos_name() {
        return sos_name;
    }

    public void setSos_name(String sos_name) {
        this.sos_name = sos_name;
    }

    public Boolean getSleep_data_show_enable() {
        return sleep_data_show_enable;
    }

    public void setSleep_data_show_enable(Boolean sleep_data_show_enable) {
        this.sleep_data_show_enable = sleep_data_show_enable;
    }

    public RealTimeData getFall_monitor() {
        return fall_monitor;
    }

    public void setFall_monitor(RealTimeData fall_monitor) {
        this.fall_monitor = fall_monitor;
    }

    public int getFall_long() {
        return fall_long;
    }

    public void setFall_long(int fall_long) {
        this.fall_long = fall_long;
    }

    public Boolean getStay_enable() {
        return stay_enable;
    }

    public void setStay_enable(Boolean stay_enable) {
        this.stay_enable = stay_enable;
    }

    public int getStay_long() {
        return stay_long;
    }

    public void setStay_long(int stay_long) {
        this.stay_long = stay_long;
    }

    public Boolean getHuman_exist_enable() {
        return human_exist_enable;
    }

    public void setHuman_exist_enable(Boolean human_exist_enable) {
        this.human_exist_enable = human_exist_enable;
    }

    public int getHuman_in_long() {
        return human_in_long;
    }

    public void setHuman_in_long(int human_in_long) {
        this.human_in_long = human_in_long;
    }

    public int getX_axis_signed() {
        return x_axis_signed;
    }

    public void setX_axis_signed(int x_axis_signed) {
        this.x_axis_signed = x_axis_signed;
    }

    public int getX_axis_unsigned() {
        return x_axis_unsigned;
    }

    public void setX_axis_unsigned(int x_axis_unsigned) {
        this.x_axis_unsigned = x_axis_unsigned;
    }

    public int getY_z_axis_signed() {
        return y_z_axis_signed;
    }

    public void setY_z_axis_signed(int y_z_axis_signed) {
        this.y_z_axis_signed = y_z_axis_signed;
    }

    public int getY_z_axis_unsigned() {
        return y_z_axis_unsigned;
    }

    public void setY_z_axis_unsigned(int y_z_axis_unsigned) {
        this.y_z_axis_unsigned = y_z_axis_unsigned;
    }

    public int getSetting_height() {
        return setting_height;
    }

    public void setSetting_height(int setting_height) {
        this.setting_height = setting_height;
    }

    public String getSetting_location() {
        return setting_location;
    }

    public void setSetting_location(String setting_location) {
        this.setting_location = setting_location;
    }

    /**
     * Returns the raw Boolean, which may be null. isNeedShowPeaceBellPrompt reads this same
     * field.
     */
    public Boolean getIs_built_in_package() {
        return is_built_in_package;
    }

    public void setIs_built_in_package(Boolean is_built_in_package) {
        this.is_built_in_package = is_built_in_package;
    }

    /**
     * Returns the raw Integer, which may be null. isNeedShowPeaceBellPrompt reads it whenever
     * is_built_in_package is not true.
     */
    public Integer getBuilt_in_package() {
        return built_in_package;
    }

    public void setBuilt_in_package(Integer built_in_package) {
        this.built_in_package = built_in_package;
    }

    public Boolean getExercise_heart_rate_data_show_enable() {
        return exercise_heart_rate_data_show_enable;
    }

    public void setExercise_heart_rate_data_show_enable(Boolean exercise_heart_rate_data_show_enable) {
        this.exercise_heart_rate_data_show_enable = exercise_heart_rate_data_show_enable;
    }

    /**
     * Returns the SportsData set through setExercise_heart_rate_data, independent of
     * getSports_data. No constructor sets it, so it stays null until that setter runs.
     */
    public SportsData getExercise_heart_rate_data() {
        return exercise_heart_rate_data;
    }

    public void setExercise_heart_rate_data(SportsData exercise_heart_rate_data) {
        this.exercise_heart_rate_data = exercise_heart_rate_data;
    }
}
