package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity2.Device;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * A care5 device cached from the server, with the group it was listed in.
 * Holds the fields Device(EquipmentDB) reads back; nested objects are not stored.
 */
@Entity
public class EquipmentDB {

    @Id(autoincrement = true)
    private Long id;
    private String device_id;
    private String device_type;
    private String software_version;
    private String imei;
    private String mac;
    private String password;
    private String name;
    private String sim_phone;
    private Boolean editable;
    private String video_id;
    private String house_id;
    private String house_name;
    private String room_id;
    private String room_name;
    private Boolean bloodpressure_enable;
    private Boolean bloodoxygen_enable;
    private Boolean is_warn;
    private Integer signal_value;
    private Integer power_type;
    private Integer maze_statu;
    private Integer circuit_statu;
    private Integer chip_temperature_statu;
    private Float temperature;
    private Integer people_in_area_statu;
    private String people_in_area_updated_at;
    private Integer door_statu;
    private Integer water_immersion_statu;
    private String updated_at;
    private String update_time;
    private String cdma_id;
    private String cdma_type;
    private String product_id;
    private String iccid;
    private String sim;
    private String manufacturer;
    private boolean myBlueToothDevice;
    private Boolean silence_at_night_enable;
    private Boolean alarm_sound_enable;
    private Boolean hourly_chime_enable;
    private String hourly_chime_begin;
    private String hourly_chime_end;
    private String sleep_period_begin;
    private String sleep_period_end;
    private Integer callmode;
    private Integer sos_dial_cycle_times;
    private Integer profile;
    private Boolean power_down_enable;
    private Boolean short_message_enable;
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
    private String sim_phone_type;
    private Integer frequency_location;
    private Integer frequency_step;
    private Integer step_objective;
    private Integer frequency_heartrate;
    private Integer theshold_heartrate_h;
    private Integer theshold_heartrate_l;
    private Integer diastolic_pressure_l;
    private Integer systolic_pressure_h;
    private Integer diastolic_pressure;
    private Integer systolic_pressure;
    private Boolean location_show_enable;
    private Boolean incoming_restriction;
    private Boolean wear_flag_enable;
    private Boolean exe_heart_alarm_enable;
    private Integer exercise_heartrate_h;
    private Integer exercise_heartrate_l;
    private String owner_id;
    private String wifis_str;
    private Integer fall_model;
    private Boolean mental_stress_enable;
    private boolean wifi_connect_enable;
    private String connecting_wifi;
    private String connecting_wifi_pwd;
    private String group_id;
    private Boolean has_home_device;
    private String group_name;
    private String remaining_power_update_time;
    private Boolean infrared_warn_enable;
    private String infrared_warn_type;
    private Integer human_leave_alarm_time;
    private Integer frequency_infrared;
    private String infrared_begin;
    private String infrared_end;
    private Boolean led_light_enable;
    private Integer voice_level;
    private Boolean bluetooth_enable;
    private Integer frequency_temperature;
    private String theshold_temperature_h;
    private String theshold_temperature_l;
    private String udtime_begin;
    private String udtime_end;
    private String dial_background;
    private Boolean is_built_in_card;
    private Integer detect_onoff;
    private Integer region_type;
    private Integer radar_heart_beat;
    private Integer alarm_interval;
    private Integer alarm_frequency;
    private Integer room_height;
    private Integer radar_signals;
    private Integer device_run_time;
    private Integer fault_status;
    private String sos_number;
    private String sos_name;
    private Integer fall_status;
    private String fall_status_update_time;
    private String language_id;
    private Integer fall_alarm_type;
    private Integer alarm_type;
    private Integer gas_alarm_433_model;
    private Integer smog_alarm_433_model;
    private Integer water_immersion_alarm_433_model;
    private String setting_location;
    private int setting_height;
    private int stay_long;
    private int human_in_long;
    private int fall_long;
    private Boolean stay_enable;
    private Boolean human_exist_enable;
    private int y_z_axis_signed;
    private int y_z_axis_unsigned;
    private int x_axis_signed;
    private int x_axis_unsigned;

    public EquipmentDB(Device device) {
        this.device_id = device.getDevice_id();
        this.device_type = device.getDevice_type();
        this.software_version = device.getSoftware_version();
        this.imei = device.getImei();
        this.mac = device.getMac();
        this.password = device.getPassword();
        this.name = device.getName();
        this.sim_phone = device.getSim_phone();
        this.editable = device.getEditable();
        this.video_id = device.getVideo_id();
        this.house_id = device.getHouse_id();
        this.house_name = device.getHouse_name();
        this.room_id = device.getRoom_id();
        this.room_name = device.getRoom_name();
        this.bloodpressure_enable = device.getBloodpressure_enable();
        this.bloodoxygen_enable = device.getBloodoxygen_enable();
        this.is_warn = device.getIs_warn();
        this.signal_value = device.getSignal_value();
        this.power_type = device.getPower_type();
        this.maze_statu = device.getMaze_status();
        this.circuit_statu = device.getCircuit_status();
        this.chip_temperature_statu = device.getChip_temperature_status();
        this.temperature = device.getTemperature();
        this.people_in_area_statu = device.getPeople_in_area_status();
        this.people_in_area_updated_at = device.getPeople_in_area_updated_at();
        this.door_statu = device.getDoor_status();
        this.water_immersion_statu = device.getWater_immersion_status();
        this.updated_at = device.getUpdated_at();
        this.update_time = device.getUpdate_time();
        this.cdma_id = device.getCdma_id();
        this.cdma_type = device.getCdma_type();
        this.product_id = device.getProduct_id();
        this.iccid = device.getIccid();
        this.sim = device.getSim();
        this.manufacturer = device.getManufacturer();
        this.myBlueToothDevice = device.isMyBlueToothDevice();
        this.silence_at_night_enable = device.getSilence_at_night_enable();
        this.alarm_sound_enable = device.getAlarm_sound_enable();
        this.hourly_chime_enable = device.getHourly_chime_enable();
        this.hourly_chime_begin = device.getHourly_chime_begin();
        this.hourly_chime_end = device.getHourly_chime_end();
        this.sleep_period_begin = device.getSleep_period_begin();
        this.sleep_period_end = device.getSleep_period_end();
        this.callmode = device.getCallmode();
        this.sos_dial_cycle_times = device.getSos_dial_cycle_times();
        this.profile = device.getProfile();
        this.power_down_enable = device.getPower_down_enable();
        this.short_message_enable = device.getShort_message_enable();
        this.bloodoxygen_function_enable = device.getBloodoxygen_function_enable();
        this.bloodpressure_function_enable = device.getBloodpressure_function_enable();
        this.location_efficient_enable = device.getLocation_efficient_enable();
        this.fall_enable = device.getFall_enable();
        this.track_enable = device.getTrack_enable();
        this.pedometer_enable = device.getPedometer_enable();
        this.gps_enable = device.getGps_enable();
        this.heartrate_enable = device.getHeartrate_enable();
        this.sleep_enable = device.getSleep_enable();
        this.time_system = device.getTime_system();
        this.home_address = device.getHome_address();
        this.sim_phone_type = device.getSim_phone_type();
        this.frequency_location = device.getFrequency_location();
        this.frequency_step = device.getFrequency_step();
        this.step_objective = device.getStep_objective();
        this.frequency_heartrate = device.getFrequency_heartrate();
        this.theshold_heartrate_h = device.getTheshold_heartrate_h();
        this.theshold_heartrate_l = device.getTheshold_heartrate_l();
        this.diastolic_pressure_l = device.getDiastolic_pressure_l();
        this.systolic_pressure_h = device.getSystolic_pressure_h();
        this.diastolic_pressure = device.getDiastolic_pressure();
        this.systolic_pressure = device.getSystolic_pressure();
        this.location_show_enable = device.getLocation_show_enable();
        this.incoming_restriction = device.getIncoming_restriction();
        this.wear_flag_enable = device.getWear_flag_enable();
        this.exe_heart_alarm_enable = device.getExe_heart_alarm_enable();
        this.exercise_heartrate_h = device.getExercise_heartrate_h();
        this.exercise_heartrate_l = device.getExercise_heartrate_l();
        this.owner_id = device.getOwner_id();
        this.wifis_str = device.getWifis_str();
        this.fall_model = device.getFall_model();
        this.mental_stress_enable = device.getMental_stress_enable();
        this.wifi_connect_enable = device.isWifi_connect_enable();
        this.connecting_wifi = device.getConnecting_wifi();
        this.connecting_wifi_pwd = device.getConnecting_wifi_pwd();
        this.group_id = device.getGroup_id();
        this.has_home_device = device.getHas_home_device();
        this.group_name = device.getGroup_name();
        this.remaining_power_update_time = device.getRemaining_power_update_time();
        this.infrared_warn_enable = device.getInfrared_warn_enable();
        this.infrared_warn_type = device.getInfrared_warn_type();
        this.human_leave_alarm_time = device.getHuman_leave_alarm_time();
        this.frequency_infrared = device.getFrequency_infrared();
        this.infrared_begin = device.getInfrared_begin();
        this.infrared_end = device.getInfrared_end();
        this.led_light_enable = device.getLed_light_enable();
        this.voice_level = device.getVoice_level();
        this.bluetooth_enable = device.getBluetooth_enable();
        this.frequency_temperature = device.getFrequency_temperature();
        this.theshold_temperature_h = device.getTheshold_temperature_h();
        this.theshold_temperature_l = device.getTheshold_temperature_l();
        this.udtime_begin = device.getUdtime_begin();
        this.udtime_end = device.getUdtime_end();
        this.dial_background = device.getDial_background();
        this.is_built_in_card = device.getIs_built_in_card();
        this.detect_onoff = device.getDetect_onoff();
        this.region_type = device.getRegion_type();
        this.radar_heart_beat = device.getRadar_heart_beat();
        this.alarm_interval = device.getAlarm_interval();
        this.alarm_frequency = device.getAlarm_frequency();
        this.room_height = device.getRoom_height();
        this.radar_signals = device.getRadar_signals();
        this.device_run_time = device.getDevice_run_time();
        this.fault_status = device.getFault_status();
        this.sos_number = device.getSos_number();
        this.sos_name = device.getSos_name();
        this.fall_status = device.getFall_status();
        this.fall_status_update_time = device.getFall_status_update_time();
        this.language_id = device.getLanguage_id();
        this.fall_alarm_type = device.getFall_alarm_type();
        this.alarm_type = device.getAlarm_type();
        this.gas_alarm_433_model = device.getGas_alarm_433_model();
        this.smog_alarm_433_model = device.getSmog_alarm_433_model();
        this.water_immersion_alarm_433_model = device.getWater_immersion_alarm_433_model();
        this.setting_location = device.getSetting_location();
        this.setting_height = device.getSetting_height();
        this.stay_long = device.getStay_long();
        this.human_in_long = device.getHuman_in_long();
        this.fall_long = device.getFall_long();
        this.stay_enable = device.getStay_enable();
        this.human_exist_enable = device.getHuman_exist_enable();
        this.y_z_axis_signed = device.getY_z_axis_signed();
        this.y_z_axis_unsigned = device.getY_z_axis_unsigned();
        this.x_axis_signed = device.getX_axis_signed();
        this.x_axis_unsigned = device.getX_axis_unsigned();
    }

    @Keep
    public EquipmentDB(Long id, String device_id, String device_type, String software_version,
            String imei, String mac, String password, String name, String sim_phone,
            Boolean editable, String video_id, String house_id, String house_name, String room_id,
            String room_name, Boolean bloodpressure_enable, Boolean bloodoxygen_enable,
            Boolean is_warn, Integer signal_value, Integer power_type, Integer maze_statu,
            Integer circuit_statu, Integer chip_temperature_statu, Float temperature,
            Integer people_in_area_statu, String people_in_area_updated_at, Integer door_statu,
            Integer water_immersion_statu, String updated_at, String update_time, String cdma_id,
            String cdma_type, String product_id, String iccid, String sim, String manufacturer,
            boolean myBlueToothDevice, Boolean silence_at_night_enable, Boolean alarm_sound_enable,
            Boolean hourly_chime_enable, String hourly_chime_begin, String hourly_chime_end,
            String sleep_period_begin, String sleep_period_end, Integer callmode,
            Integer sos_dial_cycle_times, Integer profile, Boolean power_down_enable,
            Boolean short_message_enable, Boolean bloodoxygen_function_enable,
            Boolean bloodpressure_function_enable, Boolean location_efficient_enable,
            Boolean fall_enable, Boolean track_enable, Boolean pedometer_enable, Boolean gps_enable,
            Boolean heartrate_enable, Boolean sleep_enable, Integer time_system,
            String home_address, String sim_phone_type, Integer frequency_location,
            Integer frequency_step, Integer step_objective, Integer frequency_heartrate,
            Integer theshold_heartrate_h, Integer theshold_heartrate_l,
            Integer diastolic_pressure_l, Integer systolic_pressure_h, Integer diastolic_pressure,
            Integer systolic_pressure, Boolean location_show_enable, Boolean incoming_restriction,
            Boolean wear_flag_enable, Boolean exe_heart_alarm_enable, Integer exercise_heartrate_h,
            Integer exercise_heartrate_l, String owner_id, String wifis_str, Integer fall_model,
            Boolean mental_stress_enable, boolean wifi_connect_enable, String connecting_wifi,
            String connecting_wifi_pwd, String group_id, Boolean has_home_device, String group_name,
            String remaining_power_update_time, Boolean infrared_warn_enable,
            String infrared_warn_type, Integer human_leave_alarm_time, Integer frequency_infrared,
            String infrared_begin, String infrared_end, Boolean led_light_enable,
            Integer voice_level, Boolean bluetooth_enable, Integer frequency_temperature,
            String theshold_temperature_h, String theshold_temperature_l, String udtime_begin,
            String udtime_end, String dial_background, Boolean is_built_in_card,
            Integer detect_onoff, Integer region_type, Integer radar_heart_beat,
            Integer alarm_interval, Integer alarm_frequency, Integer room_height,
            Integer radar_signals, Integer device_run_time, Integer fault_status, String sos_number,
            String sos_name, Integer fall_status, String fall_status_update_time,
            String language_id, Integer fall_alarm_type, Integer alarm_type,
            Integer gas_alarm_433_model, Integer smog_alarm_433_model,
            Integer water_immersion_alarm_433_model, String setting_location, int setting_height,
            int stay_long, int human_in_long, int fall_long, Boolean stay_enable,
            Boolean human_exist_enable, int y_z_axis_signed, int y_z_axis_unsigned,
            int x_axis_signed, int x_axis_unsigned) {
        this.id = id;
        this.device_id = device_id;
        this.device_type = device_type;
        this.software_version = software_version;
        this.imei = imei;
        this.mac = mac;
        this.password = password;
        this.name = name;
        this.sim_phone = sim_phone;
        this.editable = editable;
        this.video_id = video_id;
        this.house_id = house_id;
        this.house_name = house_name;
        this.room_id = room_id;
        this.room_name = room_name;
        this.bloodpressure_enable = bloodpressure_enable;
        this.bloodoxygen_enable = bloodoxygen_enable;
        this.is_warn = is_warn;
        this.signal_value = signal_value;
        this.power_type = power_type;
        this.maze_statu = maze_statu;
        this.circuit_statu = circuit_statu;
        this.chip_temperature_statu = chip_temperature_statu;
        this.temperature = temperature;
        this.people_in_area_statu = people_in_area_statu;
        this.people_in_area_updated_at = people_in_area_updated_at;
        this.door_statu = door_statu;
        this.water_immersion_statu = water_immersion_statu;
        this.updated_at = updated_at;
        this.update_time = update_time;
        this.cdma_id = cdma_id;
        this.cdma_type = cdma_type;
        this.product_id = product_id;
        this.iccid = iccid;
        this.sim = sim;
        this.manufacturer = manufacturer;
        this.myBlueToothDevice = myBlueToothDevice;
        this.silence_at_night_enable = silence_at_night_enable;
        this.alarm_sound_enable = alarm_sound_enable;
        this.hourly_chime_enable = hourly_chime_enable;
        this.hourly_chime_begin = hourly_chime_begin;
        this.hourly_chime_end = hourly_chime_end;
        this.sleep_period_begin = sleep_period_begin;
        this.sleep_period_end = sleep_period_end;
        this.callmode = callmode;
        this.sos_dial_cycle_times = sos_dial_cycle_times;
        this.profile = profile;
        this.power_down_enable = power_down_enable;
        this.short_message_enable = short_message_enable;
        this.bloodoxygen_function_enable = bloodoxygen_function_enable;
        this.bloodpressure_function_enable = bloodpressure_function_enable;
        this.location_efficient_enable = location_efficient_enable;
        this.fall_enable = fall_enable;
        this.track_enable = track_enable;
        this.pedometer_enable = pedometer_enable;
        this.gps_enable = gps_enable;
        this.heartrate_enable = heartrate_enable;
        this.sleep_enable = sleep_enable;
        this.time_system = time_system;
        this.home_address = home_address;
        this.sim_phone_type = sim_phone_type;
        this.frequency_location = frequency_location;
        this.frequency_step = frequency_step;
        this.step_objective = step_objective;
        this.frequency_heartrate = frequency_heartrate;
        this.theshold_heartrate_h = theshold_heartrate_h;
        this.theshold_heartrate_l = theshold_heartrate_l;
        this.diastolic_pressure_l = diastolic_pressure_l;
        this.systolic_pressure_h = systolic_pressure_h;
        this.diastolic_pressure = diastolic_pressure;
        this.systolic_pressure = systolic_pressure;
        this.location_show_enable = location_show_enable;
        this.incoming_restriction = incoming_restriction;
        this.wear_flag_enable = wear_flag_enable;
        this.exe_heart_alarm_enable = exe_heart_alarm_enable;
        this.exercise_heartrate_h = exercise_heartrate_h;
        this.exercise_heartrate_l = exercise_heartrate_l;
        this.owner_id = owner_id;
        this.wifis_str = wifis_str;
        this.fall_model = fall_model;
        this.mental_stress_enable = mental_stress_enable;
        this.wifi_connect_enable = wifi_connect_enable;
        this.connecting_wifi = connecting_wifi;
        this.connecting_wifi_pwd = connecting_wifi_pwd;
        this.group_id = group_id;
        this.has_home_device = has_home_device;
        this.group_name = group_name;
        this.remaining_power_update_time = remaining_power_update_time;
        this.infrared_warn_enable = infrared_warn_enable;
        this.infrared_warn_type = infrared_warn_type;
        this.human_leave_alarm_time = human_leave_alarm_time;
        this.frequency_infrared = frequency_infrared;
        this.infrared_begin = infrared_begin;
        this.infrared_end = infrared_end;
        this.led_light_enable = led_light_enable;
        this.voice_level = voice_level;
        this.bluetooth_enable = bluetooth_enable;
        this.frequency_temperature = frequency_temperature;
        this.theshold_temperature_h = theshold_temperature_h;
        this.theshold_temperature_l = theshold_temperature_l;
        this.udtime_begin = udtime_begin;
        this.udtime_end = udtime_end;
        this.dial_background = dial_background;
        this.is_built_in_card = is_built_in_card;
        this.detect_onoff = detect_onoff;
        this.region_type = region_type;
        this.radar_heart_beat = radar_heart_beat;
        this.alarm_interval = alarm_interval;
        this.alarm_frequency = alarm_frequency;
        this.room_height = room_height;
        this.radar_signals = radar_signals;
        this.device_run_time = device_run_time;
        this.fault_status = fault_status;
        this.sos_number = sos_number;
        this.sos_name = sos_name;
        this.fall_status = fall_status;
        this.fall_status_update_time = fall_status_update_time;
        this.language_id = language_id;
        this.fall_alarm_type = fall_alarm_type;
        this.alarm_type = alarm_type;
        this.gas_alarm_433_model = gas_alarm_433_model;
        this.smog_alarm_433_model = smog_alarm_433_model;
        this.water_immersion_alarm_433_model = water_immersion_alarm_433_model;
        this.setting_location = setting_location;
        this.setting_height = setting_height;
        this.stay_long = stay_long;
        this.human_in_long = human_in_long;
        this.fall_long = fall_long;
        this.stay_enable = stay_enable;
        this.human_exist_enable = human_exist_enable;
        this.y_z_axis_signed = y_z_axis_signed;
        this.y_z_axis_unsigned = y_z_axis_unsigned;
        this.x_axis_signed = x_axis_signed;
        this.x_axis_unsigned = x_axis_unsigned;
    }

    @Keep
    public EquipmentDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_type() {
        return this.device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getSoftware_version() {
        return this.software_version;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

    public String getImei() {
        return this.imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSim_phone() {
        return this.sim_phone;
    }

    public void setSim_phone(String sim_phone) {
        this.sim_phone = sim_phone;
    }

    public Boolean getEditable() {
        return this.editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public String getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getHouse_id() {
        return this.house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getHouse_name() {
        return this.house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    public String getRoom_id() {
        return this.room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return this.room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public Boolean getBloodpressure_enable() {
        return this.bloodpressure_enable;
    }

    public void setBloodpressure_enable(Boolean bloodpressure_enable) {
        this.bloodpressure_enable = bloodpressure_enable;
    }

    public Boolean getBloodoxygen_enable() {
        return this.bloodoxygen_enable;
    }

    public void setBloodoxygen_enable(Boolean bloodoxygen_enable) {
        this.bloodoxygen_enable = bloodoxygen_enable;
    }

    public Boolean getIs_warn() {
        return this.is_warn;
    }

    public void setIs_warn(Boolean is_warn) {
        this.is_warn = is_warn;
    }

    public Integer getSignal_value() {
        return this.signal_value;
    }

    public void setSignal_value(Integer signal_value) {
        this.signal_value = signal_value;
    }

    public Integer getPower_type() {
        return this.power_type;
    }

    public void setPower_type(Integer power_type) {
        this.power_type = power_type;
    }

    public Integer getMaze_statu() {
        return this.maze_statu;
    }

    public void setMaze_statu(Integer maze_statu) {
        this.maze_statu = maze_statu;
    }

    public Integer getCircuit_statu() {
        return this.circuit_statu;
    }

    public void setCircuit_statu(Integer circuit_statu) {
        this.circuit_statu = circuit_statu;
    }

    public Integer getChip_temperature_statu() {
        return this.chip_temperature_statu;
    }

    public void setChip_temperature_statu(Integer chip_temperature_statu) {
        this.chip_temperature_statu = chip_temperature_statu;
    }

    public Float getTemperature() {
        return this.temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Integer getPeople_in_area_statu() {
        return this.people_in_area_statu;
    }

    public void setPeople_in_area_statu(Integer people_in_area_statu) {
        this.people_in_area_statu = people_in_area_statu;
    }

    public String getPeople_in_area_updated_at() {
        return this.people_in_area_updated_at;
    }

    public void setPeople_in_area_updated_at(String people_in_area_updated_at) {
        this.people_in_area_updated_at = people_in_area_updated_at;
    }

    public Integer getDoor_statu() {
        return this.door_statu;
    }

    public void setDoor_statu(Integer door_statu) {
        this.door_statu = door_statu;
    }

    public Integer getWater_immersion_statu() {
        return this.water_immersion_statu;
    }

    public void setWater_immersion_statu(Integer water_immersion_statu) {
        this.water_immersion_statu = water_immersion_statu;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdate_time() {
        return this.update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCdma_id() {
        return this.cdma_id;
    }

    public void setCdma_id(String cdma_id) {
        this.cdma_id = cdma_id;
    }

    public String getCdma_type() {
        return this.cdma_type;
    }

    public void setCdma_type(String cdma_type) {
        this.cdma_type = cdma_type;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getIccid() {
        return this.iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getSim() {
        return this.sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public boolean isMyBlueToothDevice() {
        return this.myBlueToothDevice;
    }

    public void setMyBlueToothDevice(boolean myBlueToothDevice) {
        this.myBlueToothDevice = myBlueToothDevice;
    }

    public Boolean isSilence_at_night_enable() {
        return this.silence_at_night_enable;
    }

    public void setSilence_at_night_enable(Boolean silence_at_night_enable) {
        this.silence_at_night_enable = silence_at_night_enable;
    }

    public Boolean isAlarm_sound_enable() {
        return this.alarm_sound_enable;
    }

    public void setAlarm_sound_enable(Boolean alarm_sound_enable) {
        this.alarm_sound_enable = alarm_sound_enable;
    }

    public Boolean isHourly_chime_enable() {
        return this.hourly_chime_enable;
    }

    public void setHourly_chime_enable(Boolean hourly_chime_enable) {
        this.hourly_chime_enable = hourly_chime_enable;
    }

    public String getHourly_chime_begin() {
        return this.hourly_chime_begin;
    }

    public void setHourly_chime_begin(String hourly_chime_begin) {
        this.hourly_chime_begin = hourly_chime_begin;
    }

    public String getHourly_chime_end() {
        return this.hourly_chime_end;
    }

    public void setHourly_chime_end(String hourly_chime_end) {
        this.hourly_chime_end = hourly_chime_end;
    }

    public String getSleep_period_begin() {
        return this.sleep_period_begin;
    }

    public void setSleep_period_begin(String sleep_period_begin) {
        this.sleep_period_begin = sleep_period_begin;
    }

    public String getSleep_period_end() {
        return this.sleep_period_end;
    }

    public void setSleep_period_end(String sleep_period_end) {
        this.sleep_period_end = sleep_period_end;
    }

    public Integer getCallmode() {
        return this.callmode;
    }

    public void setCallmode(Integer callmode) {
        this.callmode = callmode;
    }

    public Integer getSos_dial_cycle_times() {
        return this.sos_dial_cycle_times;
    }

    public void setSos_dial_cycle_times(Integer sos_dial_cycle_times) {
        this.sos_dial_cycle_times = sos_dial_cycle_times;
    }

    public Integer getProfile() {
        return this.profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }

    public Boolean getPower_down_enable() {
        return this.power_down_enable;
    }

    public void setPower_down_enable(Boolean power_down_enable) {
        this.power_down_enable = power_down_enable;
    }

    public Boolean getShort_message_enable() {
        return this.short_message_enable;
    }

    public void setShort_message_enable(Boolean short_message_enable) {
        this.short_message_enable = short_message_enable;
    }

    public Boolean getBloodoxygen_function_enable() {
        return this.bloodoxygen_function_enable;
    }

    public void setBloodoxygen_function_enable(Boolean bloodoxygen_function_enable) {
        this.bloodoxygen_function_enable = bloodoxygen_function_enable;
    }

    public Boolean getBloodpressure_function_enable() {
        return this.bloodpressure_function_enable;
    }

    public void setBloodpressure_function_enable(Boolean bloodpressure_function_enable) {
        this.bloodpressure_function_enable = bloodpressure_function_enable;
    }

    public Boolean getLocation_efficient_enable() {
        return this.location_efficient_enable;
    }

    public void setLocation_efficient_enable(Boolean location_efficient_enable) {
        this.location_efficient_enable = location_efficient_enable;
    }

    public Boolean getFall_enable() {
        return this.fall_enable;
    }

    public void setFall_enable(Boolean fall_enable) {
        this.fall_enable = fall_enable;
    }

    public Boolean getTrack_enable() {
        return this.track_enable;
    }

    public void setTrack_enable(Boolean track_enable) {
        this.track_enable = track_enable;
    }

    public Boolean getPedometer_enable() {
        return this.pedometer_enable;
    }

    public void setPedometer_enable(Boolean pedometer_enable) {
        this.pedometer_enable = pedometer_enable;
    }

    public Boolean getGps_enable() {
        return this.gps_enable;
    }

    public void setGps_enable(Boolean gps_enable) {
        this.gps_enable = gps_enable;
    }

    public Boolean getHeartrate_enable() {
        return this.heartrate_enable;
    }

    public void setHeartrate_enable(Boolean heartrate_enable) {
        this.heartrate_enable = heartrate_enable;
    }

    public Boolean getSleep_enable() {
        return this.sleep_enable;
    }

    public void setSleep_enable(Boolean sleep_enable) {
        this.sleep_enable = sleep_enable;
    }

    public Integer getTime_system() {
        return this.time_system;
    }

    public void setTime_system(Integer time_system) {
        this.time_system = time_system;
    }

    public String getHome_address() {
        return this.home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
    }

    public String getSim_phone_type() {
        return this.sim_phone_type;
    }

    public void setSim_phone_type(String sim_phone_type) {
        this.sim_phone_type = sim_phone_type;
    }

    public Integer getFrequency_location() {
        return this.frequency_location;
    }

    public void setFrequency_location(Integer frequency_location) {
        this.frequency_location = frequency_location;
    }

    public Integer getFrequency_step() {
        return this.frequency_step;
    }

    public void setFrequency_step(Integer frequency_step) {
        this.frequency_step = frequency_step;
    }

    public Integer getStep_objective() {
        return this.step_objective;
    }

    public void setStep_objective(Integer step_objective) {
        this.step_objective = step_objective;
    }

    public Integer getFrequency_heartrate() {
        return this.frequency_heartrate;
    }

    public void setFrequency_heartrate(Integer frequency_heartrate) {
        this.frequency_heartrate = frequency_heartrate;
    }

    public Integer getTheshold_heartrate_h() {
        return this.theshold_heartrate_h;
    }

    public void setTheshold_heartrate_h(Integer theshold_heartrate_h) {
        this.theshold_heartrate_h = theshold_heartrate_h;
    }

    public Integer getTheshold_heartrate_l() {
        return this.theshold_heartrate_l;
    }

    public void setTheshold_heartrate_l(Integer theshold_heartrate_l) {
        this.theshold_heartrate_l = theshold_heartrate_l;
    }

    public Integer getDiastolic_pressure_l() {
        return this.diastolic_pressure_l;
    }

    public void setDiastolic_pressure_l(Integer diastolic_pressure_l) {
        this.diastolic_pressure_l = diastolic_pressure_l;
    }

    public Integer getSystolic_pressure_h() {
        return this.systolic_pressure_h;
    }

    public void setSystolic_pressure_h(Integer systolic_pressure_h) {
        this.systolic_pressure_h = systolic_pressure_h;
    }

    public Integer getDiastolic_pressure() {
        return this.diastolic_pressure;
    }

    public void setDiastolic_pressure(Integer diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public Integer getSystolic_pressure() {
        return this.systolic_pressure;
    }

    public void setSystolic_pressure(Integer systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public Boolean getLocation_show_enable() {
        return this.location_show_enable;
    }

    public void setLocation_show_enable(Boolean location_show_enable) {
        this.location_show_enable = location_show_enable;
    }

    public Boolean getIncoming_restriction() {
        return this.incoming_restriction;
    }

    public void setIncoming_restriction(Boolean incoming_restriction) {
        this.incoming_restriction = incoming_restriction;
    }

    public Boolean getWear_flag_enable() {
        return this.wear_flag_enable;
    }

    public void setWear_flag_enable(Boolean wear_flag_enable) {
        this.wear_flag_enable = wear_flag_enable;
    }

    public Boolean getExe_heart_alarm_enable() {
        return this.exe_heart_alarm_enable;
    }

    public void setExe_heart_alarm_enable(Boolean exe_heart_alarm_enable) {
        this.exe_heart_alarm_enable = exe_heart_alarm_enable;
    }

    public Integer getExercise_heartrate_h() {
        return this.exercise_heartrate_h;
    }

    public void setExercise_heartrate_h(Integer exercise_heartrate_h) {
        this.exercise_heartrate_h = exercise_heartrate_h;
    }

    public Integer getExercise_heartrate_l() {
        return this.exercise_heartrate_l;
    }

    public void setExercise_heartrate_l(Integer exercise_heartrate_l) {
        this.exercise_heartrate_l = exercise_heartrate_l;
    }

    public String getOwner_id() {
        return this.owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getWifis_str() {
        return this.wifis_str;
    }

    public void setWifis_str(String wifis_str) {
        this.wifis_str = wifis_str;
    }

    public Integer getFall_model() {
        return this.fall_model;
    }

    public void setFall_model(Integer fall_model) {
        this.fall_model = fall_model;
    }

    public Boolean getMental_stress_enable() {
        return this.mental_stress_enable;
    }

    public void setMental_stress_enable(Boolean mental_stress_enable) {
        this.mental_stress_enable = mental_stress_enable;
    }

    public boolean isWifi_connect_enable() {
        return this.wifi_connect_enable;
    }

    public void setWifi_connect_enable(boolean wifi_connect_enable) {
        this.wifi_connect_enable = wifi_connect_enable;
    }

    public String getConnecting_wifi() {
        return this.connecting_wifi;
    }

    public void setConnecting_wifi(String connecting_wifi) {
        this.connecting_wifi = connecting_wifi;
    }

    public String getConnecting_wifi_pwd() {
        return this.connecting_wifi_pwd;
    }

    public void setConnecting_wifi_pwd(String connecting_wifi_pwd) {
        this.connecting_wifi_pwd = connecting_wifi_pwd;
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public Boolean getHas_home_device() {
        return this.has_home_device;
    }

    public void setHas_home_device(Boolean has_home_device) {
        this.has_home_device = has_home_device;
    }

    public String getGroup_name() {
        return this.group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getRemaining_power_update_time() {
        return this.remaining_power_update_time;
    }

    public void setRemaining_power_update_time(String remaining_power_update_time) {
        this.remaining_power_update_time = remaining_power_update_time;
    }

    public Boolean getInfrared_warn_enable() {
        return this.infrared_warn_enable;
    }

    public void setInfrared_warn_enable(Boolean infrared_warn_enable) {
        this.infrared_warn_enable = infrared_warn_enable;
    }

    public String getInfrared_warn_type() {
        return this.infrared_warn_type;
    }

    public void setInfrared_warn_type(String infrared_warn_type) {
        this.infrared_warn_type = infrared_warn_type;
    }

    public Integer getHuman_leave_alarm_time() {
        return this.human_leave_alarm_time;
    }

    public void setHuman_leave_alarm_time(Integer human_leave_alarm_time) {
        this.human_leave_alarm_time = human_leave_alarm_time;
    }

    public Integer getFrequency_infrared() {
        return this.frequency_infrared;
    }

    public void setFrequency_infrared(Integer frequency_infrared) {
        this.frequency_infrared = frequency_infrared;
    }

    public String getInfrared_begin() {
        return this.infrared_begin;
    }

    public void setInfrared_begin(String infrared_begin) {
        this.infrared_begin = infrared_begin;
    }

    public String getInfrared_end() {
        return this.infrared_end;
    }

    public void setInfrared_end(String infrared_end) {
        this.infrared_end = infrared_end;
    }

    public Boolean getLed_light_enable() {
        return this.led_light_enable;
    }

    public void setLed_light_enable(Boolean led_light_enable) {
        this.led_light_enable = led_light_enable;
    }

    public Integer getVoice_level() {
        return this.voice_level;
    }

    public void setVoice_level(Integer voice_level) {
        this.voice_level = voice_level;
    }

    public Boolean getBluetooth_enable() {
        return this.bluetooth_enable;
    }

    public void setBluetooth_enable(Boolean bluetooth_enable) {
        this.bluetooth_enable = bluetooth_enable;
    }

    public Integer getFrequency_temperature() {
        return this.frequency_temperature;
    }

    public void setFrequency_temperature(Integer frequency_temperature) {
        this.frequency_temperature = frequency_temperature;
    }

    public String getTheshold_temperature_h() {
        return this.theshold_temperature_h;
    }

    public void setTheshold_temperature_h(String theshold_temperature_h) {
        this.theshold_temperature_h = theshold_temperature_h;
    }

    public String getTheshold_temperature_l() {
        return this.theshold_temperature_l;
    }

    public void setTheshold_temperature_l(String theshold_temperature_l) {
        this.theshold_temperature_l = theshold_temperature_l;
    }

    public String getUdtime_begin() {
        return this.udtime_begin;
    }

    public void setUdtime_begin(String udtime_begin) {
        this.udtime_begin = udtime_begin;
    }

    public String getUdtime_end() {
        return this.udtime_end;
    }

    public void setUdtime_end(String udtime_end) {
        this.udtime_end = udtime_end;
    }

    public String getDial_background() {
        return this.dial_background;
    }

    public void setDial_background(String dial_background) {
        this.dial_background = dial_background;
    }

    public Boolean getIs_built_in_card() {
        return this.is_built_in_card;
    }

    public void setIs_built_in_card(Boolean is_built_in_card) {
        this.is_built_in_card = is_built_in_card;
    }

    public Integer getDetect_onoff() {
        return this.detect_onoff;
    }

    public void setDetect_onoff(Integer detect_onoff) {
        this.detect_onoff = detect_onoff;
    }

    public Integer getRegion_type() {
        return this.region_type;
    }

    public void setRegion_type(Integer region_type) {
        this.region_type = region_type;
    }

    public Integer getRadar_heart_beat() {
        return this.radar_heart_beat;
    }

    public void setRadar_heart_beat(Integer radar_heart_beat) {
        this.radar_heart_beat = radar_heart_beat;
    }

    public Integer getAlarm_interval() {
        return this.alarm_interval;
    }

    public void setAlarm_interval(Integer alarm_interval) {
        this.alarm_interval = alarm_interval;
    }

    public Integer getAlarm_frequency() {
        return this.alarm_frequency;
    }

    public void setAlarm_frequency(Integer alarm_frequency) {
        this.alarm_frequency = alarm_frequency;
    }

    public Integer getRoom_height() {
        return this.room_height;
    }

    public void setRoom_height(Integer room_height) {
        this.room_height = room_height;
    }

    public Integer getRadar_signals() {
        return this.radar_signals;
    }

    public void setRadar_signals(Integer radar_signals) {
        this.radar_signals = radar_signals;
    }

    public Integer getDevice_run_time() {
        return this.device_run_time;
    }

    public void setDevice_run_time(Integer device_run_time) {
        this.device_run_time = device_run_time;
    }

    public Integer getFault_status() {
        return this.fault_status;
    }

    public void setFault_status(Integer fault_status) {
        this.fault_status = fault_status;
    }

    public String getSos_number() {
        return this.sos_number;
    }

    public void setSos_number(String sos_number) {
        this.sos_number = sos_number;
    }

    public String getSos_name() {
        return this.sos_name;
    }

    public void setSos_name(String sos_name) {
        this.sos_name = sos_name;
    }

    public Integer getFall_status() {
        return this.fall_status;
    }

    public void setFall_status(Integer fall_status) {
        this.fall_status = fall_status;
    }

    public String getFall_status_update_time() {
        return this.fall_status_update_time;
    }

    public void setFall_status_update_time(String fall_status_update_time) {
        this.fall_status_update_time = fall_status_update_time;
    }

    public String getLanguage_id() {
        return this.language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public Integer getFall_alarm_type() {
        return this.fall_alarm_type;
    }

    public void setFall_alarm_type(Integer fall_alarm_type) {
        this.fall_alarm_type = fall_alarm_type;
    }

    public Integer getAlarm_type() {
        return this.alarm_type;
    }

    public void setAlarm_type(Integer alarm_type) {
        this.alarm_type = alarm_type;
    }

    public Integer getGas_alarm_433_model() {
        return this.gas_alarm_433_model;
    }

    public void setGas_alarm_433_model(Integer gas_alarm_433_model) {
        this.gas_alarm_433_model = gas_alarm_433_model;
    }

    public Integer getSmog_alarm_433_model() {
        return this.smog_alarm_433_model;
    }

    public void setSmog_alarm_433_model(Integer smog_alarm_433_model) {
        this.smog_alarm_433_model = smog_alarm_433_model;
    }

    public Integer getWater_immersion_alarm_433_model() {
        return this.water_immersion_alarm_433_model;
    }

    public void setWater_immersion_alarm_433_model(Integer water_immersion_alarm_433_model) {
        this.water_immersion_alarm_433_model = water_immersion_alarm_433_model;
    }

    public String getSetting_location() {
        return this.setting_location;
    }

    public void setSetting_location(String setting_location) {
        this.setting_location = setting_location;
    }

    public int getSetting_height() {
        return this.setting_height;
    }

    public void setSetting_height(int setting_height) {
        this.setting_height = setting_height;
    }

    public int getStay_long() {
        return this.stay_long;
    }

    public void setStay_long(int stay_long) {
        this.stay_long = stay_long;
    }

    public int getHuman_in_long() {
        return this.human_in_long;
    }

    public void setHuman_in_long(int human_in_long) {
        this.human_in_long = human_in_long;
    }

    public int getFall_long() {
        return this.fall_long;
    }

    public void setFall_long(int fall_long) {
        this.fall_long = fall_long;
    }

    public Boolean getStay_enable() {
        return this.stay_enable;
    }

    public void setStay_enable(Boolean stay_enable) {
        this.stay_enable = stay_enable;
    }

    public Boolean getHuman_exist_enable() {
        return this.human_exist_enable;
    }

    public void setHuman_exist_enable(Boolean human_exist_enable) {
        this.human_exist_enable = human_exist_enable;
    }

    public int getY_z_axis_signed() {
        return this.y_z_axis_signed;
    }

    public void setY_z_axis_signed(int y_z_axis_signed) {
        this.y_z_axis_signed = y_z_axis_signed;
    }

    public int getY_z_axis_unsigned() {
        return this.y_z_axis_unsigned;
    }

    public void setY_z_axis_unsigned(int y_z_axis_unsigned) {
        this.y_z_axis_unsigned = y_z_axis_unsigned;
    }

    public int getX_axis_signed() {
        return this.x_axis_signed;
    }

    public void setX_axis_signed(int x_axis_signed) {
        this.x_axis_signed = x_axis_signed;
    }

    public int getX_axis_unsigned() {
        return this.x_axis_unsigned;
    }

    public void setX_axis_unsigned(int x_axis_unsigned) {
        this.x_axis_unsigned = x_axis_unsigned;
    }
}
