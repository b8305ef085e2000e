/*
 * Keeps the settings and last known status of one device as a plain serializable bean. Each field
 * has one getter and one setter that read or store the value exactly as given, with no checks,
 * conversion or side effects. Most fields use boxed types, so null marks a value that was never
 * set and stays distinct from false or zero, while the primitive boolean fields read false until
 * set. No field depends on another and no call order is required, so an instance can be filled
 * field by field and then passed whole through Java serialization.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Marked deprecated, so the compiler warns at each use of the class from code that is not itself
 * deprecated.
 */
@Deprecated
public class Device implements Serializable {
    private String name;
    private String imei;
    private String mac;
    private String password;
    /**
     * device_id and did are separate fields with their own accessors; nothing here copies one into
     * the other, so each must be set on its own.
     */
    private String device_id;
    private String did;
    /**
     * Stored by reference: getOwner returns the same object that was passed to setOwner, or null
     * if it was never set.
     */
    private Owner owner;
    /**
     * Tri-state flag, null when never set and otherwise TRUE or FALSE; unboxing it into a boolean
     * while it is null throws NullPointerException, so callers check for null first, and the same
     * holds for every Boolean field below.
     */
    private Boolean owner_location_enable;
    private String type;
    private String software_version;
    private String sim_phone;
    private String sim_phone_type;
    private String iccid2;
    private String avatar_url;
    private String address;
    private String home_address;
    private String network_type;
    /**
     * last_location and home_location are independent Point references; updating one never changes
     * the other.
     */
    private Point last_location;
    private Point home_location;
    private Boolean have_communit;
    private Boolean online;
    /**
     * Null until set; a caller that unboxes getRemaining_power() into an int must check for null
     * first or get a NullPointerException, as with every Integer field here.
     */
    private Integer remaining_power;
    private Integer time_system;
    private Boolean location_show_enable;
    private Boolean show_enable;
    private Boolean wear_flag_enable;
    private Integer wear_flag;
    private Integer frequency_wear_flag;
    private Integer callmode;
    private Integer sos_dial_cycle_times;
    private Integer sos_dial_cycle_mode;
    private String last_address;
    /**
     * groupName, groupId and groupOwnerId are plain strings, and this class keeps no link between
     * them.
     */
    private String groupName;
    private String groupId;
    private String groupOwnerId;
    /**
     * Unlike the Boolean fields above, this and the next primitive booleans cannot be null and
     * read false on a new instance until set.
     */
    private boolean silence_at_night_enable;
    /**
     * Begin and end are kept as raw strings; no parsing or ordering check happens here, so the
     * format is whatever the caller stores.
     */
    private String hourly_chime_begin;
    private String hourly_chime_end;
    private boolean hourly_chime_enable;
    private boolean alarm_sound_enable;

    /**
     * Reads a field declared further down; Java lets methods use fields declared later in the
     * class.
     */
    public boolean isBlueToothDevice() {
        return blueToothDevice;
    }

    public void setBlueToothDevice(boolean blueToothDevice) {
        this.blueToothDevice = blueToothDevice;
    }

    /**
     * blueToothDevice and myBlueToothDevice are two independent flags, both false on a new
     * instance; setting one leaves the other as it was.
     */
    private boolean blueToothDevice;
    private boolean myBlueToothDevice;


    /**
     * Each frequency value is a nullable Integer stored as given; the setters accept any value,
     * including zero or negatives, so callers must enforce any range.
     */
    private Integer frequency_location;
    private Integer frequency_step;
    private Integer frequency_heartrate;
    private Integer frequency_temperature;

    private Integer frequency_sedentary;

    /**
     * The high and low heart rate thresholds are separate fields, and nothing here keeps the low
     * value below the high one: storing h = 60 and l = 100 keeps both numbers unchanged.
     */
    private Integer theshold_heartrate_h;
    private Integer theshold_heartrate_l;
    private Boolean heartrate_enable;
    private Boolean bluetooth_enable;
    private Boolean wifi_connect_enable;
    private Boolean temperature_alarm_enable;
    /**
     * The temperature thresholds are Double rather than Integer, so fractional values survive
     * unchanged; both are null until set.
     */
    private Double theshold_temperature_h;
    private Double theshold_temperature_l;
    private Boolean incoming_restriction;
    private String sleep_period_begin;
    private String sleep_period_end;
    private Boolean power_down_enable;
    private Boolean track_enable;
    private String home_wifi_ssid;
    private String home_wifi_addr;
    private Boolean bloodpressure_enable;
    private Boolean bloodoxygen_enable;
    /**
     * The four blood pressure values are independent nullable Integers; no check ties the _l and
     * _h fields to the other two.
     */
    private Integer diastolic_pressure_l;
    private Integer diastolic_pressure;
    private Integer systolic_pressure;
    private Integer systolic_pressure_h;
    private Boolean short_message_enable;
    /**
     * udtime_begin and udtime_end are Long, so they hold 64-bit values, and they are stored as
     * given with no check that begin comes before end.
     */
    private Long udtime_begin;
    private Long udtime_end;


    private Boolean temperature_enable;

    /**
     * Distinct from wifisStr, declared below: each has its own accessor pair,
     * getWifis_str/setWifis_str for this one and getWifisStr/setWifisStr for that one, and writing
     * one never updates the other.
     */
    private String wifis_str;
    /**
     * The three lists are held by reference: a setter keeps the caller's list and the getter hands
     * back that same list, so later changes made through either side show up in this object; each
     * is null until set.
     */
    private List<SosNumber> sos_numbers;
    private List<Fence> fences;
    private List<Alert> alerts;
    private Date end_at;
    private Boolean alertreply_enable;
    private Boolean pedometer_enable;
    private Boolean sleep_enable;
    private Integer step_objective;
    private Integer profile;
    private String video_id;
    private Boolean gps_enable;
    private String connecting_wifi;
    private String connecting_wifi_pwd;
    private Boolean exe_heart_alarm_enable;
    private Integer exercise_heartrate_h;
    private Integer exercise_heartrate_l;
    private Integer fall_model;
    private Boolean fall_enable;
    /**
     * The blood oxygen thresholds follow the heart rate ones: separate nullable Integers with no
     * check that high stays above low.
     */
    private Integer theshold_bloodoxygen_h;
    private Integer theshold_bloodoxygen_l;

    /**
     * Returns wifisStr, not wifis_str, and the two values can differ.
     */
    public String getWifisStr() {
        return wifisStr;
    }

    public void setWifisStr(String wifisStr) {
        this.wifisStr = wifisStr;
    }

    /**
     * Declared after its accessors, which Java allows; null until setWifisStr is called.
     */
    private String wifisStr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    /**
     * Accessors for boxed Boolean fields use the get prefix, while the ones for primitive boolean
     * fields further down use is.
     */
    public Boolean getOwner_location_enable() {
        return owner_location_enable;
    }

    public void setOwner_location_enable(Boolean owner_location_enable) {
        this.owner_location_enable = owner_location_enable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSoftware_version() {
        return software_version;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

    public String getSim_phone() {
        return sim_phone;
    }

    public void setSim_phone(String sim_phone) {
        this.sim_phone = sim_phone;
    }

    public String getIccid2() {
        return iccid2;
    }

    public void setIccid2(String iccid2) {
        this.iccid2 = iccid2;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public Boolean getHave_communit() {
        return have_communit;
    }

    public void setHave_communit(Boolean have_communit) {
        this.have_communit = have_communit;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public Integer getStep_objective() {
        return step_objective;
    }

    public void setStep_objective(Integer step_objective) {
        this.step_objective = step_objective;
    }

    public Integer getProfile() {
        return profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }

    /**
     * Returns the boxed value as stored, so null means it was never set and 0 means it was set to
     * zero.
     */
    public Integer getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(Integer remaining_power) {
        this.remaining_power = remaining_power;
    }

    public Integer getTime_system() {
        return time_system;
    }

    public void setTime_system(Integer time_system) {
        this.time_system = time_system;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHome_address() {
        return home_address;
    }

    public void setHome_address(String home_address) {
        this.home_address = home_address;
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

    public String getLast_address() {
        return last_address;
    }

    public void setLast_address(String last_address) {
        this.last_address = last_address;
    }

    /**
     * Returns the same Point reference that setLast_location stored, not a new one.
     */
    public Point getLast_location() {
        return last_location;
    }

    public void setLast_location(Point last_location) {
        this.last_location = last_location;
    }

    public Point getHome_location() {
        return home_location;
    }

    public void setHome_location(Point home_location) {
        this.home_location = home_location;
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

    public Boolean getHeartrate_enable() {
        return heartrate_enable;
    }

    public void setHeartrate_enable(Boolean heartrate_enable) {
        this.heartrate_enable = heartrate_enable;
    }

    public Boolean getIncoming_restriction() {
        return incoming_restriction;
    }

    public void setIncoming_restriction(Boolean incoming_restriction) {
        this.incoming_restriction = incoming_restriction;
    }

    public Boolean getBluetooth_enable() {
        return bluetooth_enable;
    }

    public void setBluetooth_enable(Boolean bluetooth_enable) {
        this.bluetooth_enable = bluetooth_enable;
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

    public Boolean getFall_enable() {
        return fall_enable;
    }

    public void setFall_enable(Boolean fall_enable) {
        this.fall_enable = fall_enable;
    }

    public Integer getFall_model() {
        return fall_model;
    }

    public void setFall_model(Integer fall_model) {
        this.fall_model = fall_model;
    }

    public Boolean getPedometer_enable() {
        return pedometer_enable;
    }

    public void setPedometer_enable(Boolean pedometer_enable) {
        this.pedometer_enable = pedometer_enable;
    }

    public Boolean getSleep_enable() {
        return sleep_enable;
    }

    public void setSleep_enable(Boolean sleep_enable) {
        this.sleep_enable = sleep_enable;
    }



    public Integer getSos_dial_cycle_mode() {
        return sos_dial_cycle_mode;
    }

    public void setSos_dial_cycle_mode(Integer sos_dial_cycle_mode) {
        this.sos_dial_cycle_mode = sos_dial_cycle_mode;
    }

    public Boolean getTrack_enable() {
        return track_enable;
    }

    public void setTrack_enable(Boolean track_enable) {
        this.track_enable = track_enable;
    }

    public Boolean getPower_down_enable() {
        return power_down_enable;
    }

    public void setPower_down_enable(Boolean power_down_enable) {
        this.power_down_enable = power_down_enable;
    }

    public String getHome_wifi_addr() {
        return home_wifi_addr;
    }

    public void setHome_wifi_addr(String home_wifi_addr) {
        this.home_wifi_addr = home_wifi_addr;
    }

    public String getHome_wifi_ssid() {
        return home_wifi_ssid;
    }

    public void setHome_wifi_ssid(String home_wifi_ssid) {
        this.home_wifi_ssid = home_wifi_ssid;
    }

    /**
     * Reads wifis_str; getWifisStr reads the other, separate field.
     */
    public String getWifis_str() {
        return wifis_str;
    }

    public void setWifis_str(String wifis_str) {
        this.wifis_str = wifis_str;
    }

    public Integer getSystolic_pressure() {
        return systolic_pressure;
    }

    public void setSystolic_pressure(Integer systolic_pressure) {
        this.systolic_pressure = systolic_pressure;
    }

    public Integer getDiastolic_pressure() {
        return diastolic_pressure;
    }

    public void setDiastolic_pressure(Integer diastolic_pressure) {
        this.diastolic_pressure = diastolic_pressure;
    }

    public Boolean getShort_message_enable() {
        return short_message_enable;
    }

    public void setShort_message_enable(Boolean short_message_enable) {
        this.short_message_enable = short_message_enable;
    }

    /**
     * Returns the stored Long or null; unboxing a null into a long throws NullPointerException.
     */
    public Long getUdtime_begin() {
        return udtime_begin;
    }

    public void setUdtime_begin(Long udtime_begin) {
        this.udtime_begin = udtime_begin;
    }

    public Long getUdtime_end() {
        return udtime_end;
    }

    public void setUdtime_end(Long udtime_end) {
        this.udtime_end = udtime_end;
    }

    public Integer getFrequency_sedentary() {
        return frequency_sedentary;
    }

    public void setFrequency_sedentary(Integer frequency_sedentary) {
        this.frequency_sedentary = frequency_sedentary;
    }

    public Integer getFrequency_temperature() {
        return frequency_temperature;
    }

    public void setFrequency_temperature(Integer frequency_temperature) {
        this.frequency_temperature = frequency_temperature;
    }

    public Boolean getTemperature_alarm_enable() {
        return temperature_alarm_enable;
    }

    public void setTemperature_alarm_enable(Boolean temperature_alarm_enable) {
        this.temperature_alarm_enable = temperature_alarm_enable;
    }

    /**
     * Returns null when no upper temperature threshold was set, so callers that compare against it
     * must handle null first.
     */
    public Double getTheshold_temperature_h() {
        return theshold_temperature_h;
    }

    public void setTheshold_temperature_h(Double theshold_temperature_h) {
        this.theshold_temperature_h = theshold_temperature_h;
    }

    public Double getTheshold_temperature_l() {
        return theshold_temperature_l;
    }

    public void setTheshold_temperature_l(Double theshold_temperature_l) {
        this.theshold_temperature_l = theshold_temperature_l;
    }

    public Boolean getLocation_show_enable() {
        return location_show_enable;
    }

    public void setLocation_show_enable(Boolean location_show_enable) {
        this.location_show_enable = location_show_enable;
    }

    public Boolean getTemperature_enable() {
        return temperature_enable;
    }

    public void setTemperature_enable(Boolean temperature_enable) {
        this.temperature_enable = temperature_enable;
    }

    public Boolean getWear_flag_enable() {
        return wear_flag_enable;
    }

    public void setWear_flag_enable(Boolean wear_flag_enable) {
        this.wear_flag_enable = wear_flag_enable;
    }

    public Integer getFrequency_wear_flag() {
        return frequency_wear_flag;
    }

    public void setFrequency_wear_flag(Integer frequency_wear_flag) {
        this.frequency_wear_flag = frequency_wear_flag;
    }

    public String getSim_phone_type() {
        return sim_phone_type;
    }

    public void setSim_phone_type(String sim_phone_type) {
        this.sim_phone_type = sim_phone_type;
    }

    public Integer getWear_flag() {
        return wear_flag;
    }

    public void setWear_flag(Integer wear_flag) {
        this.wear_flag = wear_flag;
    }

    public Integer getSystolic_pressure_h() {
        return systolic_pressure_h;
    }

    public void setSystolic_pressure_h(Integer systolic_pressure_h) {
        this.systolic_pressure_h = systolic_pressure_h;
    }

    public Integer getDiastolic_pressure_l() {
        return diastolic_pressure_l;
    }

    public void setDiastolic_pressure_l(Integer diastolic_pressure_l) {
        this.diastolic_pressure_l = diastolic_pressure_l;
    }

    /**
     * Returns the stored reference itself; end_at is null until setEnd_at is called.
     */
    public Date getEnd_at() {
        return end_at;
    }

    public void setEnd_at(Date end_at) {
        this.end_at = end_at;
    }

    /**
     * Hands back the stored list itself, so adding to or clearing the result changes this device's
     * alerts; returns null if setAlerts was never called.
     */
    public List<Alert> getAlerts() {
        return alerts;
    }

    /**
     * Keeps the caller's list rather than a copy; passing null clears it.
     */
    public void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }

    public List<SosNumber> getSos_numbers() {
        return sos_numbers;
    }

    public void setSos_numbers(List<SosNumber> sos_numbers) {
        this.sos_numbers = sos_numbers;
    }

    public List<Fence> getFences() {
        return fences;
    }

    public void setFences(List<Fence> fences) {
        this.fences = fences;
    }

    public Boolean getAlertreply_enable() {
        return alertreply_enable;
    }

    public void setAlertreply_enable(Boolean alertreply_enable) {
        this.alertreply_enable = alertreply_enable;
    }

    public Integer getTheshold_bloodoxygen_h() {
        return theshold_bloodoxygen_h;
    }

    public void setTheshold_bloodoxygen_h(Integer theshold_bloodoxygen_h) {
        this.theshold_bloodoxygen_h = theshold_bloodoxygen_h;
    }

    public Integer getTheshold_bloodoxygen_l() {
        return theshold_bloodoxygen_l;
    }

    public void setTheshold_bloodoxygen_l(Integer theshold_bloodoxygen_l) {
        this.theshold_bloodoxygen_l = theshold_bloodoxygen_l;
    }

    public Boolean getGps_enable() {
        return gps_enable;
    }

    public void setGps_enable(Boolean gps_enable) {
        this.gps_enable = gps_enable;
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

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public Boolean getWifi_connect_enable() {
        return wifi_connect_enable;
    }

    public void setWifi_connect_enable(Boolean wifi_connect_enable) {
        this.wifi_connect_enable = wifi_connect_enable;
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



    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public Boolean getExe_heart_alarm_enable() {
        return exe_heart_alarm_enable;
    }

    public void setExe_heart_alarm_enable(Boolean exe_heart_alarm_enable) {
        this.exe_heart_alarm_enable = exe_heart_alarm_enable;
    }

    public Integer getExercise_heartrate_h() {
        return exercise_heartrate_h;
    }

    public void setExercise_heartrate_h(Integer exercise_heartrate_h) {
        this.exercise_heartrate_h = exercise_heartrate_h;
    }

    public Integer getExercise_heartrate_l() {
        return exercise_heartrate_l;
    }

    public void setExercise_heartrate_l(Integer exercise_heartrate_l) {
        this.exercise_heartrate_l = exercise_heartrate_l;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(String groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    /**
     * Primitive, so it reads false until set, and it does not depend on isBlueToothDevice.
     */
    public boolean isMyBlueToothDevice() {
        return myBlueToothDevice;
    }

    public void setMyBlueToothDevice(boolean myBlueToothDevice) {
        this.myBlueToothDevice = myBlueToothDevice;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; it can never return null.
     */
    public boolean isSilence_at_night_enable() {
        return silence_at_night_enable;
    }

    public void setSilence_at_night_enable(boolean silence_at_night_enable) {
        this.silence_at_night_enable = silence_at_night_enable;
    }

    public boolean isAlarm_sound_enable() {
        return alarm_sound_enable;
    }

    public void setAlarm_sound_enable(boolean alarm_sound_enable) {
        this.alarm_sound_enable = alarm_sound_enable;
    }

    public boolean isHourly_chime_enable() {
        return hourly_chime_enable;
    }

    public void setHourly_chime_enable(boolean hourly_chime_enable) {
        this.hourly_chime_enable = hourly_chime_enable;
    }

    /**
     * Returns the string exactly as setHourly_chime_begin stored it, with no format check.
     */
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

    /**
     * Returns null when show_enable was never set; location_show_enable is a separate field with
     * its own accessors.
     */
    public Boolean getShow_enable() {
        return show_enable;
    }

    public void setShow_enable(Boolean show_enable) {
        this.show_enable = show_enable;
    }
}
