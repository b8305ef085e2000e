/*
 * Holds one device's settings and state as flat mutable fields. It is filled either by copying
 * from a Device through the one-argument constructor or by passing every value to the long
 * constructor, then read or changed through plain accessors. The copying constructor turns absent
 * Boolean flags into false and an absent step objective into 0, and leaves nullable Integer, Long,
 * Double and String values as they are. The id is filled only by the long constructor or setId.
 * Each boolean flag can be read through both an is-prefixed and a get-prefixed accessor, and both
 * return the same field.
 */
package com.tordarex.watch.aqgs2.db.entity;

import com.ralvidor.common.utils.StringUtils;
import com.tordarex.watch.aqgs2.entity.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;

/**
 * Instances only store values. Every field can be changed through a setter, so all code holding
 * the same reference sees a change made by any of them.
 */
public class DeviceDB {
    /**
     * Stays null after the copying constructor and after the no-argument one. Set it with setId or
     * pass it first to the long constructor.
     */
    private Long id;
    /**
     * The copying constructor fills this from DataUtils.getDeviceId, which receives the whole
     * Device rather than a single getter value, so its content depends on that helper.
     */
    private String deviceId;
    private String imei;
    private String mac;
    private String name;
    /**
     * Taken from the Device's owner object. It stays null when the Device has no owner, because
     * the copying constructor skips the assignment in that case.
     */
    private String ownerId;
    /**
     * Primitive booleans such as this one can never be null. The copying constructor maps a
     * missing Boolean on the Device to false, so false means either switched off or not given.
     */
    private boolean ownerLocationEnable;
    private String password;
    private String type;
    private String softwareVersion;
    private String simPhone;
    private String iccid2;
    private String avatarUrl;
    private boolean haveCommunity;
    private boolean online;
    /**
     * Primitive int. A missing step objective on the Device becomes 0, so a stored 0 cannot be
     * told apart from a goal that was never set.
     */
    private int stepObjective;
    private String videoId;

    /**
     * Wrapper types like this keep null when the source gives no value, so readers must check
     * before unboxing. For example, int p = getProfile() throws NullPointerException when profile
     * is null.
     */
    private Integer profile;
    private Integer remainingPower;
    private Integer timeSystem;
    private String address;
    private String homeAddress;
    /**
     * Integer codes such as callMode are stored exactly as given. This class attaches no meaning
     * to the numbers and applies no range check.
     */
    private Integer callMode;
    private Integer sosDialCycleTimes;
    private String lastAddress;
    private Integer frequencyLocation;
    private Integer frequencyStep;
    private Integer frequencyHeartRate;
    /**
     * High and low thresholds are stored independently and nothing here compares them. A high of
     * 60 with a low of 120 is kept as given.
     */
    private Integer thresholdHeartRateHigh;
    private Integer thresholdHeartRateLow;
    private boolean heartRateEnable;
    private boolean incomingRestriction;
    private boolean bluetoothEnable;
    /**
     * Stored as the raw strings from the source. No parsing or format check happens here, so their
     * format is whatever the Device or caller supplied.
     */
    private String sleepPeriodBegin;
    private String sleepPeriodEnd;
    private boolean fallEnable;
    private Integer fallModel;
    private boolean pedometerEnable;
    private boolean sleepEnable;
    private Integer sosDialCycleMode;
    private boolean trackEnable;
    private boolean powerDownEnable;
    private String homeWifiAddress;
    private String homeWifiSsid;
    private Integer systolicPressure;
    private Integer diastolicPressure;
    private boolean shortMessageEnable;
    /**
     * Long rather than long, so both udTime values may be null after copying; they are passed
     * through unchanged.
     */
    private Long udTimeBegin;
    private Long udTimeEnd;
    private Integer frequencySedentary;
    private Integer frequencyTemperature;
    private boolean temperatureAlarmEnable;
    /**
     * Double thresholds keep fractional values and may be null, like the Integer thresholds.
     */
    private Double thresholdTemperatureHigh;
    private Double thresholdTemperatureLow;
    private boolean locationShowEnable;
    private boolean temperatureEnable;
    private boolean wearFlagEnable;
    private Integer frequencyWearFlag;
    private String simPhoneType;
    private Integer wearFlag;
    private Integer systolicPressureHigh;
    private Integer diastolicPressureLow;
    private boolean alertReplyEnable;
    private Integer thresholdBloodOxygenHigh;
    private Integer thresholdBloodOxygenLow;
    private boolean gpsEnable;
    private String connectingWifi;
    private String connectingWifiPassword;
    private boolean wifiConnectEnable;
    private boolean bloodPressureEnable;
    private boolean bloodOxygenEnable;
    /**
     * Unlike the other numeric fields, this one is converted on the copying path: the Device's
     * network type value goes through StringUtils.string2Int and the result is stored here.
     */
    private Integer networkType;
    private boolean exeHeartAlarmEnable;
    /**
     * The high and low exercise fields differ in spelling and case, and their accessors reuse
     * those exact spellings. Callers must write getExerciseHeartRateHight and
     * getExerciseHeartrateLow as shown.
     */
    private Integer exerciseHeartRateHight;
    private Integer exerciseHeartrateLow;
    /**
     * groupName, groupId and groupOwnerId come from separate Device getters, and no consistency
     * between them is enforced here.
     */
    private String groupName;
    private String groupId;
    private String groupOwnerId;
    /**
     * These two flags are copied straight from the Device's is-accessors, without the
     * null-to-false check used for the Boolean flags above.
     */
    private boolean blueToothDevice;
    private boolean myBlueToothDevice;
    private boolean silenceAtNightEnable;
    private boolean alarmSoundEnable;
    private boolean hourlyChimeEnable;
    private String hourlyChimeBegin;
    private String hourlyChimeEnd;

    /**
     * Declared apart from the other fields and named with an underscore. The long constructor
     * takes it right after homeWifiSsid, not at the end of its list.
     */
    private String wifis_str;

    /**
     * Copies every setting from the given Device. The Device must not be null, because the first
     * getter call would throw NullPointerException. The id is not copied and stays null.
     */
    public DeviceDB(Device device) {
        this.imei = device.getImei();
        this.mac = device.getMac();
        // deviceId comes from a helper that receives the whole Device, not from one of its
        // getters.
        this.deviceId = DataUtils.getDeviceId(device);
        // This guard keeps a Device with no owner from throwing here; ownerId then stays null.
        if (device.getOwner() != null) this.ownerId = device.getOwner().get$oid();
        // Pattern used for each nullable Boolean flag: null becomes false, otherwise the wrapped
        // value is unboxed. A Device whose owner location flag is null yields ownerLocationEnable
        // false.
        this.ownerLocationEnable = device.getOwner_location_enable() == null ? false : device.getOwner_location_enable().booleanValue();
        this.password = device.getPassword();
        this.type = device.getType();
        this.name = device.getName();
        this.softwareVersion = device.getSoftware_version();
        this.simPhone = device.getSim_phone();
        this.iccid2 = device.getIccid2();
        this.avatarUrl = device.getAvatar_url();
        this.haveCommunity = device.getHave_communit() == null ? false : device.getHave_communit().booleanValue();
        this.online = device.getOnline() == null ? false : device.getOnline().booleanValue();
        // The same guard applies to the step objective: null gives 0, and a value of 8000 gives
        // 8000.
        this.stepObjective = (device.getStep_objective() == null) ? 0 : device.getStep_objective().intValue();
        this.videoId = device.getVideo_id();
        // Integer values are assigned without unboxing, so a null on the Device stays null here
        // instead of throwing.
        this.profile = device.getProfile();
        this.remainingPower = device.getRemaining_power();
        this.timeSystem = device.getTime_system();
        this.address = device.getAddress();
        this.homeAddress = device.getHome_address();
        this.callMode = device.getCallmode();
        this.sosDialCycleTimes = device.getSos_dial_cycle_times();
        this.lastAddress = device.getLast_address();
        this.frequencyLocation = device.getFrequency_location();
        this.frequencyStep = device.getFrequency_step();
        this.frequencyHeartRate = device.getFrequency_heartrate();
        // Device getters spelled theshold feed the threshold fields; the h suffix goes to High and
        // the l suffix goes to Low.
        this.thresholdHeartRateHigh = device.getTheshold_heartrate_h();
        this.thresholdHeartRateLow = device.getTheshold_heartrate_l();
        this.heartRateEnable = device.getHeartrate_enable() == null ? false : device.getHeartrate_enable().booleanValue();
        this.incomingRestriction = device.getIncoming_restriction() == null ? false : device.getIncoming_restriction().booleanValue();
        this.bluetoothEnable = device.getBluetooth_enable() == null ? false : device.getBluetooth_enable().booleanValue();
        this.sleepPeriodBegin = device.getSleep_period_begin();
        this.sleepPeriodEnd = device.getSleep_period_end();
        this.fallEnable = device.getFall_enable() == null ? false : device.getFall_enable().booleanValue();
        this.fallModel = device.getFall_model();
        this.pedometerEnable = device.getPedometer_enable() == null ? false : device.getPedometer_enable().booleanValue();
        this.sleepEnable = device.getSleep_enable() == null ? false : device.getSleep_enable().booleanValue();
        this.sosDialCycleMode = device.getSos_dial_cycle_mode();
        this.trackEnable = device.getTrack_enable() == null ? false : device.getTrack_enable().booleanValue();
        this.powerDownEnable = device.getPower_down_enable() == null ? false : device.getPower_down_enable().booleanValue();
        this.homeWifiAddress = device.getHome_wifi_addr();
        this.homeWifiSsid = device.getHome_wifi_ssid();
        this.systolicPressure = device.getSystolic_pressure();
        this.diastolicPressure = device.getDiastolic_pressure();
        this.shortMessageEnable = device.getShort_message_enable() == null ? false : device.getShort_message_enable().booleanValue();
        // The udtime begin and end values are copied as Long references, and no order between them
        // is checked.
        this.udTimeBegin = device.getUdtime_begin();
        this.udTimeEnd = device.getUdtime_end();
        this.frequencySedentary = device.getFrequency_sedentary();
        this.frequencyTemperature = device.getFrequency_temperature();
        this.temperatureAlarmEnable = device.getTemperature_alarm_enable() == null ? false : device.getTemperature_alarm_enable().booleanValue();
        this.thresholdTemperatureHigh = device.getTheshold_temperature_h();
        this.thresholdTemperatureLow = device.getTheshold_temperature_l();
        this.locationShowEnable = device.getLocation_show_enable() == null ? false : device.getLocation_show_enable().booleanValue();
        this.temperatureEnable = device.getTemperature_enable() == null ? false : device.getTemperature_enable().booleanValue();
        this.wearFlagEnable = device.getWear_flag_enable() == null ? false : device.getWear_flag_enable().booleanValue();
        this.frequencyWearFlag = device.getFrequency_wear_flag();
        this.simPhoneType = device.getSim_phone_type();
        this.wearFlag = device.getWear_flag();
        this.systolicPressureHigh = device.getSystolic_pressure_h();
        this.diastolicPressureLow = device.getDiastolic_pressure_l();
        this.alertReplyEnable = device.getAlertreply_enable() == null ? false : device.getAlertreply_enable().booleanValue();
        this.thresholdBloodOxygenHigh = device.getTheshold_bloodoxygen_h();
        this.thresholdBloodOxygenLow = device.getTheshold_bloodoxygen_l();
        this.gpsEnable = device.getGps_enable() == null ? false : device.getGps_enable().booleanValue();
        this.connectingWifi = device.getConnecting_wifi();
        this.connectingWifiPassword = device.getConnecting_wifi_pwd();
        this.wifiConnectEnable = device.getWifi_connect_enable() == null ? false : device.getWifi_connect_enable().booleanValue();
        this.bloodPressureEnable = device.getBloodpressure_enable() == null ? false : device.getBloodpressure_enable().booleanValue();
        this.bloodOxygenEnable = device.getBloodoxygen_enable() == null ? false : device.getBloodoxygen_enable().booleanValue();
        // networkType is the one field computed rather than copied. Whatever
        // StringUtils.string2Int returns for the Device's value, including for a missing or
        // non-numeric input, is stored unchanged.
        this.networkType = StringUtils.string2Int(device.getNetwork_type());
        this.exeHeartAlarmEnable = device.getExe_heart_alarm_enable() == null ? false : device.getExe_heart_alarm_enable().booleanValue();
        this.exerciseHeartRateHight = device.getExercise_heartrate_h();
        this.exerciseHeartrateLow = device.getExercise_heartrate_l();
        this.groupName = device.getGroupName();
        this.groupId = device.getGroupId();
        this.groupOwnerId = device.getGroupOwnerId();
        // From here the Device exposes these flags through is-accessors, and they are assigned
        // directly with no null guard.
        this.blueToothDevice = device.isBlueToothDevice();
        this.myBlueToothDevice = device.isMyBlueToothDevice();
        this.silenceAtNightEnable = device.isSilence_at_night_enable();
        this.alarmSoundEnable = device.isAlarm_sound_enable();
        this.hourlyChimeEnable = device.isHourly_chime_enable();
        this.hourlyChimeBegin = device.getHourly_chime_begin();
        this.hourlyChimeEnd = device.getHourly_chime_end();
        // wifis_str is copied last here, whereas the long constructor receives it between
        // homeWifiSsid and systolicPressure.
        this.wifis_str = device.getWifis_str();
    }

    /**
     * Sets every field, id included, from positional arguments with no defaults or checks, so
     * nulls in wrapper parameters stay null. The order follows the field declarations except that
     * wifis_str sits after homeWifiSsid. Adjacent String parameters can be swapped without a
     * compile error, so callers must match this order exactly.
     */
    public DeviceDB(Long id, String deviceId, String imei, String mac, String name, String ownerId, boolean ownerLocationEnable, String password, String type, String softwareVersion, String simPhone, String iccid2, String avatarUrl, boolean haveCommunity, boolean online, int stepObjective, String videoId, Integer profile, Integer remainingPower, Integer timeSystem, String address, String homeAddress, Integer callMode, Integer sosDialCycleTimes, String lastAddress, Integer frequencyLocation, Integer frequencyStep, Integer frequencyHeartRate, Integer thresholdHeartRateHigh, Integer thresholdHeartRateLow, boolean heartRateEnable, boolean incomingRestriction, boolean bluetoothEnable, String sleepPeriodBegin, String sleepPeriodEnd, boolean fallEnable, Integer fallModel, boolean pedometerEnable, boolean sleepEnable, Integer sosDialCycleMode, boolean trackEnable, boolean powerDownEnable, String homeWifiAddress, String homeWifiSsid, String wifis_str, Integer systolicPressure, Integer diastolicPressure, boolean shortMessageEnable, Long udTimeBegin, Long udTimeEnd, Integer frequencySedentary, Integer frequencyTemperature, boolean temperatureAlarmEnable, Double thresholdTemperatureHigh, Double thresholdTemperatureLow, boolean locationShowEnable, boolean temperatureEnable, boolean wearFlagEnable, Integer frequencyWearFlag, String simPhoneType, Integer wearFlag, Integer systolicPressureHigh, Integer diastolicPressureLow, boolean alertReplyEnable, Integer thresholdBloodOxygenHigh, Integer thresholdBloodOxygenLow, boolean gpsEnable, String connectingWifi, String connectingWifiPassword, boolean wifiConnectEnable, boolean bloodPressureEnable, boolean bloodOxygenEnable, Integer networkType, boolean exeHeartAlarmEnable, Integer exerciseHeartRateHight, Integer exerciseHeartrateLow, String groupName, String groupId, String groupOwnerId, boolean blueToothDevice, boolean myBlueToothDevice, boolean silenceAtNightEnable, boolean alarmSoundEnable, boolean hourlyChimeEnable, String hourlyChimeBegin, String hourlyChimeEnd) {
        // Unlike the copying constructor, this one stores id, so an object built here keeps the id
        // it was given.
        this.id = id;
        this.deviceId = deviceId;
        this.imei = imei;
        this.mac = mac;
        this.name = name;
        this.ownerId = ownerId;
        this.ownerLocationEnable = ownerLocationEnable;
        this.password = password;
        this.type = type;
        this.softwareVersion = softwareVersion;
        this.simPhone = simPhone;
        this.iccid2 = iccid2;
        this.avatarUrl = avatarUrl;
        this.haveCommunity = haveCommunity;
        this.online = online;
        // stepObjective arrives as a primitive int, so no null can reach it on this path.
        this.stepObjective = stepObjective;
        this.videoId = videoId;
        this.profile = profile;
        this.remainingPower = remainingPower;
        this.timeSystem = timeSystem;
        this.address = address;
        this.homeAddress = homeAddress;
        this.callMode = callMode;
        this.sosDialCycleTimes = sosDialCycleTimes;
        this.lastAddress = lastAddress;
        this.frequencyLocation = frequencyLocation;
        this.frequencyStep = frequencyStep;
        this.frequencyHeartRate = frequencyHeartRate;
        this.thresholdHeartRateHigh = thresholdHeartRateHigh;
        this.thresholdHeartRateLow = thresholdHeartRateLow;
        this.heartRateEnable = heartRateEnable;
        this.incomingRestriction = incomingRestriction;
        this.bluetoothEnable = bluetoothEnable;
        this.sleepPeriodBegin = sleepPeriodBegin;
        this.sleepPeriodEnd = sleepPeriodEnd;
        this.fallEnable = fallEnable;
        this.fallModel = fallModel;
        this.pedometerEnable = pedometerEnable;
        this.sleepEnable = sleepEnable;
        this.sosDialCycleMode = sosDialCycleMode;
        this.trackEnable = trackEnable;
        this.powerDownEnable = powerDownEnable;
        this.homeWifiAddress = homeWifiAddress;
        this.homeWifiSsid = homeWifiSsid;
        // Assigned in parameter order, which puts wifis_str here rather than at the end.
        this.wifis_str = wifis_str;
        this.systolicPressure = systolicPressure;
        this.diastolicPressure = diastolicPressure;
        this.shortMessageEnable = shortMessageEnable;
        this.udTimeBegin = udTimeBegin;
        this.udTimeEnd = udTimeEnd;
        this.frequencySedentary = frequencySedentary;
        this.frequencyTemperature = frequencyTemperature;
        this.temperatureAlarmEnable = temperatureAlarmEnable;
        this.thresholdTemperatureHigh = thresholdTemperatureHigh;
        this.thresholdTemperatureLow = thresholdTemperatureLow;
        this.locationShowEnable = locationShowEnable;
        this.temperatureEnable = temperatureEnable;
        this.wearFlagEnable = wearFlagEnable;
        this.frequencyWearFlag = frequencyWearFlag;
        this.simPhoneType = simPhoneType;
        this.wearFlag = wearFlag;
        this.systolicPressureHigh = systolicPressureHigh;
        this.diastolicPressureLow = diastolicPressureLow;
        this.alertReplyEnable = alertReplyEnable;
        this.thresholdBloodOxygenHigh = thresholdBloodOxygenHigh;
        this.thresholdBloodOxygenLow = thresholdBloodOxygenLow;
        this.gpsEnable = gpsEnable;
        this.connectingWifi = connectingWifi;
        this.connectingWifiPassword = connectingWifiPassword;
        this.wifiConnectEnable = wifiConnectEnable;
        this.bloodPressureEnable = bloodPressureEnable;
        this.bloodOxygenEnable = bloodOxygenEnable;
        // networkType is taken as an Integer directly. No string conversion happens on this path,
        // unlike in the copying constructor.
        this.networkType = networkType;
        this.exeHeartAlarmEnable = exeHeartAlarmEnable;
        this.exerciseHeartRateHight = exerciseHeartRateHight;
        this.exerciseHeartrateLow = exerciseHeartrateLow;
        this.groupName = groupName;
        this.groupId = groupId;
        this.groupOwnerId = groupOwnerId;
        this.blueToothDevice = blueToothDevice;
        this.myBlueToothDevice = myBlueToothDevice;
        this.silenceAtNightEnable = silenceAtNightEnable;
        this.alarmSoundEnable = alarmSoundEnable;
        this.hourlyChimeEnable = hourlyChimeEnable;
        this.hourlyChimeBegin = hourlyChimeBegin;
        this.hourlyChimeEnd = hourlyChimeEnd;
    }

    /**
     * Leaves every reference field null, every boolean false and stepObjective 0. Callers fill the
     * values through the setters.
     */
    public DeviceDB() {
    }

    /**
     * Returns null for objects made by the copying or no-argument constructor until setId is
     * called.
     */
    public Long getId() {
        return id;
    }

    /**
     * After construction, this is the only way to give an object copied from a Device an id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Overwrites the value from DataUtils.getDeviceId. Setting imei or mac later leaves deviceId
     * as it was.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null when the source Device had no owner.
     */
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Reads the same field as getOwnerLocationEnable below, so both reflect
     * setOwnerLocationEnable.
     */
    public boolean isOwnerLocationEnable() {
        return ownerLocationEnable;
    }

    public void setOwnerLocationEnable(boolean ownerLocationEnable) {
        this.ownerLocationEnable = ownerLocationEnable;
    }

    /**
     * Returns the string as stored, unchanged from the Device or the constructor argument.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getSimPhone() {
        return simPhone;
    }

    public void setSimPhone(String simPhone) {
        this.simPhone = simPhone;
    }

    public String getIccid2() {
        return iccid2;
    }

    public void setIccid2(String iccid2) {
        this.iccid2 = iccid2;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isHaveCommunity() {
        return haveCommunity;
    }

    public void setHaveCommunity(boolean haveCommunity) {
        this.haveCommunity = haveCommunity;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Never null: returns 0 when the source Device had no step objective.
     */
    public int getStepObjective() {
        return stepObjective;
    }

    /**
     * Accepts any int, including negative values; no bound is applied.
     */
    public void setStepObjective(int stepObjective) {
        this.stepObjective = stepObjective;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Can be null, and unboxing the result into an int then throws NullPointerException.
     */
    public Integer getProfile() {
        return profile;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }

    public Integer getRemainingPower() {
        return remainingPower;
    }

    public void setRemainingPower(Integer remainingPower) {
        this.remainingPower = remainingPower;
    }

    public Integer getTimeSystem() {
        return timeSystem;
    }

    public void setTimeSystem(Integer timeSystem) {
        this.timeSystem = timeSystem;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public Integer getCallMode() {
        return callMode;
    }

    public void setCallMode(Integer callMode) {
        this.callMode = callMode;
    }

    public Integer getSosDialCycleTimes() {
        return sosDialCycleTimes;
    }

    public void setSosDialCycleTimes(Integer sosDialCycleTimes) {
        this.sosDialCycleTimes = sosDialCycleTimes;
    }

    public String getLastAddress() {
        return lastAddress;
    }

    public void setLastAddress(String lastAddress) {
        this.lastAddress = lastAddress;
    }

    public Integer getFrequencyLocation() {
        return frequencyLocation;
    }

    public void setFrequencyLocation(Integer frequencyLocation) {
        this.frequencyLocation = frequencyLocation;
    }

    public Integer getFrequencyStep() {
        return frequencyStep;
    }

    public void setFrequencyStep(Integer frequencyStep) {
        this.frequencyStep = frequencyStep;
    }

    public Integer getFrequencyHeartRate() {
        return frequencyHeartRate;
    }

    public void setFrequencyHeartRate(Integer frequencyHeartRate) {
        this.frequencyHeartRate = frequencyHeartRate;
    }

    public Integer getThresholdHeartRateHigh() {
        return thresholdHeartRateHigh;
    }

    public void setThresholdHeartRateHigh(Integer thresholdHeartRateHigh) {
        this.thresholdHeartRateHigh = thresholdHeartRateHigh;
    }

    public Integer getThresholdHeartRateLow() {
        return thresholdHeartRateLow;
    }

    public void setThresholdHeartRateLow(Integer thresholdHeartRateLow) {
        this.thresholdHeartRateLow = thresholdHeartRateLow;
    }

    public boolean isHeartRateEnable() {
        return heartRateEnable;
    }

    public void setHeartRateEnable(boolean heartRateEnable) {
        this.heartRateEnable = heartRateEnable;
    }

    public boolean isIncomingRestriction() {
        return incomingRestriction;
    }

    public void setIncomingRestriction(boolean incomingRestriction) {
        this.incomingRestriction = incomingRestriction;
    }

    public boolean isBluetoothEnable() {
        return bluetoothEnable;
    }

    public void setBluetoothEnable(boolean bluetoothEnable) {
        this.bluetoothEnable = bluetoothEnable;
    }

    public String getSleepPeriodBegin() {
        return sleepPeriodBegin;
    }

    public void setSleepPeriodBegin(String sleepPeriodBegin) {
        this.sleepPeriodBegin = sleepPeriodBegin;
    }

    public String getSleepPeriodEnd() {
        return sleepPeriodEnd;
    }

    public void setSleepPeriodEnd(String sleepPeriodEnd) {
        this.sleepPeriodEnd = sleepPeriodEnd;
    }

    public boolean isFallEnable() {
        return fallEnable;
    }

    public void setFallEnable(boolean fallEnable) {
        this.fallEnable = fallEnable;
    }

    public Integer getFallModel() {
        return fallModel;
    }

    public void setFallModel(Integer fallModel) {
        this.fallModel = fallModel;
    }

    public boolean isPedometerEnable() {
        return pedometerEnable;
    }

    public void setPedometerEnable(boolean pedometerEnable) {
        this.pedometerEnable = pedometerEnable;
    }

    public boolean isSleepEnable() {
        return sleepEnable;
    }

    public void setSleepEnable(boolean sleepEnable) {
        this.sleepEnable = sleepEnable;
    }

    public Integer getSosDialCycleMode() {
        return sosDialCycleMode;
    }

    public void setSosDialCycleMode(Integer sosDialCycleMode) {
        this.sosDialCycleMode = sosDialCycleMode;
    }

    public boolean isTrackEnable() {
        return trackEnable;
    }

    public void setTrackEnable(boolean trackEnable) {
        this.trackEnable = trackEnable;
    }

    public boolean isPowerDownEnable() {
        return powerDownEnable;
    }

    public void setPowerDownEnable(boolean powerDownEnable) {
        this.powerDownEnable = powerDownEnable;
    }

    public String getHomeWifiAddress() {
        return homeWifiAddress;
    }

    public void setHomeWifiAddress(String homeWifiAddress) {
        this.homeWifiAddress = homeWifiAddress;
    }

    public String getHomeWifiSsid() {
        return homeWifiSsid;
    }

    public void setHomeWifiSsid(String homeWifiSsid) {
        this.homeWifiSsid = homeWifiSsid;
    }

    public Integer getSystolicPressure() {
        return systolicPressure;
    }

    public void setSystolicPressure(Integer systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public Integer getDiastolicPressure() {
        return diastolicPressure;
    }

    public void setDiastolicPressure(Integer diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public boolean isShortMessageEnable() {
        return shortMessageEnable;
    }

    public void setShortMessageEnable(boolean shortMessageEnable) {
        this.shortMessageEnable = shortMessageEnable;
    }

    /**
     * Returns a Long reference or null. Compare two values with equals rather than ==, because ==
     * on Long compares references outside the small cached range.
     */
    public Long getUdTimeBegin() {
        return udTimeBegin;
    }

    public void setUdTimeBegin(Long udTimeBegin) {
        this.udTimeBegin = udTimeBegin;
    }

    public Long getUdTimeEnd() {
        return udTimeEnd;
    }

    public void setUdTimeEnd(Long udTimeEnd) {
        this.udTimeEnd = udTimeEnd;
    }

    public Integer getFrequencySedentary() {
        return frequencySedentary;
    }

    public void setFrequencySedentary(Integer frequencySedentary) {
        this.frequencySedentary = frequencySedentary;
    }

    public Integer getFrequencyTemperature() {
        return frequencyTemperature;
    }

    public void setFrequencyTemperature(Integer frequencyTemperature) {
        this.frequencyTemperature = frequencyTemperature;
    }

    public boolean isTemperatureAlarmEnable() {
        return temperatureAlarmEnable;
    }

    public void setTemperatureAlarmEnable(boolean temperatureAlarmEnable) {
        this.temperatureAlarmEnable = temperatureAlarmEnable;
    }

    /**
     * Null when no temperature threshold was given; unboxing into a double then throws
     * NullPointerException.
     */
    public Double getThresholdTemperatureHigh() {
        return thresholdTemperatureHigh;
    }

    public void setThresholdTemperatureHigh(Double thresholdTemperatureHigh) {
        this.thresholdTemperatureHigh = thresholdTemperatureHigh;
    }

    public Double getThresholdTemperatureLow() {
        return thresholdTemperatureLow;
    }

    public void setThresholdTemperatureLow(Double thresholdTemperatureLow) {
        this.thresholdTemperatureLow = thresholdTemperatureLow;
    }

    public boolean isLocationShowEnable() {
        return locationShowEnable;
    }

    public void setLocationShowEnable(boolean locationShowEnable) {
        this.locationShowEnable = locationShowEnable;
    }

    public boolean isTemperatureEnable() {
        return temperatureEnable;
    }

    public void setTemperatureEnable(boolean temperatureEnable) {
        this.temperatureEnable = temperatureEnable;
    }

    public boolean isWearFlagEnable() {
        return wearFlagEnable;
    }

    public void setWearFlagEnable(boolean wearFlagEnable) {
        this.wearFlagEnable = wearFlagEnable;
    }

    public Integer getFrequencyWearFlag() {
        return frequencyWearFlag;
    }

    public void setFrequencyWearFlag(Integer frequencyWearFlag) {
        this.frequencyWearFlag = frequencyWearFlag;
    }

    public String getSimPhoneType() {
        return simPhoneType;
    }

    public void setSimPhoneType(String simPhoneType) {
        this.simPhoneType = simPhoneType;
    }

    public Integer getWearFlag() {
        return wearFlag;
    }

    public void setWearFlag(Integer wearFlag) {
        this.wearFlag = wearFlag;
    }

    public Integer getSystolicPressureHigh() {
        return systolicPressureHigh;
    }

    public void setSystolicPressureHigh(Integer systolicPressureHigh) {
        this.systolicPressureHigh = systolicPressureHigh;
    }

    public Integer getDiastolicPressureLow() {
        return diastolicPressureLow;
    }

    public void setDiastolicPressureLow(Integer diastolicPressureLow) {
        this.diastolicPressureLow = diastolicPressureLow;
    }

    public boolean isAlertReplyEnable() {
        return alertReplyEnable;
    }

    public void setAlertReplyEnable(boolean alertReplyEnable) {
        this.alertReplyEnable = alertReplyEnable;
    }

    public Integer getThresholdBloodOxygenHigh() {
        return thresholdBloodOxygenHigh;
    }

    public void setThresholdBloodOxygenHigh(Integer thresholdBloodOxygenHigh) {
        this.thresholdBloodOxygenHigh = thresholdBloodOxygenHigh;
    }

    public Integer getThresholdBloodOxygenLow() {
        return thresholdBloodOxygenLow;
    }

    public void setThresholdBloodOxygenLow(Integer thresholdBloodOxygenLow) {
        this.thresholdBloodOxygenLow = thresholdBloodOxygenLow;
    }

    public boolean isGpsEnable() {
        return gpsEnable;
    }

    public void setGpsEnable(boolean gpsEnable) {
        this.gpsEnable = gpsEnable;
    }

    public String getConnectingWifi() {
        return connectingWifi;
    }

    public void setConnectingWifi(String connectingWifi) {
        this.connectingWifi = connectingWifi;
    }

    /**
     * Holds the value copied from the Device's connecting Wi-Fi password getter, unchanged.
     */
    public String getConnectingWifiPassword() {
        return connectingWifiPassword;
    }

    public void setConnectingWifiPassword(String connectingWifiPassword) {
        this.connectingWifiPassword = connectingWifiPassword;
    }

    public boolean isWifiConnectEnable() {
        return wifiConnectEnable;
    }

    public void setWifiConnectEnable(boolean wifiConnectEnable) {
        this.wifiConnectEnable = wifiConnectEnable;
    }

    public boolean isBloodPressureEnable() {
        return bloodPressureEnable;
    }

    public void setBloodPressureEnable(boolean bloodPressureEnable) {
        this.bloodPressureEnable = bloodPressureEnable;
    }

    public boolean isBloodOxygenEnable() {
        return bloodOxygenEnable;
    }

    public void setBloodOxygenEnable(boolean bloodOxygenEnable) {
        this.bloodOxygenEnable = bloodOxygenEnable;
    }

    /**
     * Holds the converted result from StringUtils.string2Int, or whatever the long constructor or
     * setter supplied.
     */
    public Integer getNetworkType() {
        return networkType;
    }

    public void setNetworkType(Integer networkType) {
        this.networkType = networkType;
    }

    public boolean isExeHeartAlarmEnable() {
        return exeHeartAlarmEnable;
    }

    public void setExeHeartAlarmEnable(boolean exeHeartAlarmEnable) {
        this.exeHeartAlarmEnable = exeHeartAlarmEnable;
    }

    /**
     * The Hight spelling is kept in the accessor name, so the getter and setter must be called
     * with it.
     */
    public Integer getExerciseHeartRateHight() {
        return exerciseHeartRateHight;
    }

    public void setExerciseHeartRateHight(Integer exerciseHeartRateHight) {
        this.exerciseHeartRateHight = exerciseHeartRateHight;
    }

    public Integer getExerciseHeartrateLow() {
        return exerciseHeartrateLow;
    }

    public void setExerciseHeartrateLow(Integer exerciseHeartrateLow) {
        this.exerciseHeartrateLow = exerciseHeartrateLow;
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
     * Returns the same field as getBlueToothDevice; both show the value set at construction or by
     * setBlueToothDevice.
     */
    public boolean isBlueToothDevice() {
        return blueToothDevice;
    }

    public void setBlueToothDevice(boolean blueToothDevice) {
        this.blueToothDevice = blueToothDevice;
    }

    public boolean isMyBlueToothDevice() {
        return myBlueToothDevice;
    }

    public void setMyBlueToothDevice(boolean myBlueToothDevice) {
        this.myBlueToothDevice = myBlueToothDevice;
    }

    /**
     * Get-prefixed duplicates of the is-accessors start here. Each returns the same field as its
     * is-counterpart, so both naming styles see one value and there is no separate state to keep
     * in sync.
     */
    public boolean getOwnerLocationEnable() {
        return this.ownerLocationEnable;
    }

    public boolean getHaveCommunity() {
        return this.haveCommunity;
    }

    public boolean getOnline() {
        return this.online;
    }

    public boolean getHeartRateEnable() {
        return this.heartRateEnable;
    }

    public boolean getIncomingRestriction() {
        return this.incomingRestriction;
    }

    public boolean getBluetoothEnable() {
        return this.bluetoothEnable;
    }

    public boolean getFallEnable() {
        return this.fallEnable;
    }

    public boolean getPedometerEnable() {
        return this.pedometerEnable;
    }

    public boolean getSleepEnable() {
        return this.sleepEnable;
    }

    public boolean getTrackEnable() {
        return this.trackEnable;
    }

    public boolean getPowerDownEnable() {
        return this.powerDownEnable;
    }

    public boolean getShortMessageEnable() {
        return this.shortMessageEnable;
    }

    public boolean getTemperatureAlarmEnable() {
        return this.temperatureAlarmEnable;
    }

    public boolean getLocationShowEnable() {
        return this.locationShowEnable;
    }

    public boolean getTemperatureEnable() {
        return this.temperatureEnable;
    }

    public boolean getWearFlagEnable() {
        return this.wearFlagEnable;
    }

    public boolean getAlertReplyEnable() {
        return this.alertReplyEnable;
    }

    public boolean getGpsEnable() {
        return this.gpsEnable;
    }

    public boolean getWifiConnectEnable() {
        return this.wifiConnectEnable;
    }

    public boolean getBloodPressureEnable() {
        return this.bloodPressureEnable;
    }

    public boolean getBloodOxygenEnable() {
        return this.bloodOxygenEnable;
    }

    public boolean getExeHeartAlarmEnable() {
        return this.exeHeartAlarmEnable;
    }

    public boolean getBlueToothDevice() {
        return this.blueToothDevice;
    }

    public boolean getMyBlueToothDevice() {
        return this.myBlueToothDevice;
    }

    /**
     * Set in the copying constructor from the Device's is-accessor with no null-to-false step, so
     * the value is exactly what that accessor returned.
     */
    public boolean isSilenceAtNightEnable() {
        return silenceAtNightEnable;
    }

    public void setSilenceAtNightEnable(boolean silenceAtNightEnable) {
        this.silenceAtNightEnable = silenceAtNightEnable;
    }

    public boolean isAlarmSoundEnable() {
        return alarmSoundEnable;
    }

    public void setAlarmSoundEnable(boolean alarmSoundEnable) {
        this.alarmSoundEnable = alarmSoundEnable;
    }

    public boolean isHourlyChimeEnable() {
        return hourlyChimeEnable;
    }

    public void setHourlyChimeEnable(boolean hourlyChimeEnable) {
        this.hourlyChimeEnable = hourlyChimeEnable;
    }

    /**
     * The hourly chime begin and end values are raw strings. No check ties them to each other or
     * to hourlyChimeEnable.
     */
    public String getHourlyChimeBegin() {
        return hourlyChimeBegin;
    }

    public void setHourlyChimeBegin(String hourlyChimeBegin) {
        this.hourlyChimeBegin = hourlyChimeBegin;
    }

    public String getHourlyChimeEnd() {
        return hourlyChimeEnd;
    }

    public void setHourlyChimeEnd(String hourlyChimeEnd) {
        this.hourlyChimeEnd = hourlyChimeEnd;
    }

    /**
     * Returns the same field as isSilenceAtNightEnable. The three get forms here finish the
     * pairing for flags declared after the main duplicate block.
     */
    public boolean getSilenceAtNightEnable() {
        return silenceAtNightEnable;
    }

    public boolean getAlarmSoundEnable() {
        return alarmSoundEnable;
    }

    public boolean getHourlyChimeEnable() {
        return hourlyChimeEnable;
    }

    /**
     * The accessor keeps the underscore from the field name, unlike the camel-case names
     * elsewhere.
     */
    public String getWifis_str() {
        return wifis_str;
    }

    /**
     * Replaces the stored string as a whole; nothing here splits or validates its contents.
     */
    public void setWifis_str(String wifis_str) {
        this.wifis_str = wifis_str;
    }
}
