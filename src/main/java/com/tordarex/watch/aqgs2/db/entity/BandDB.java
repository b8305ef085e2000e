/*
 * Holds one record of device identity, device settings, the latest activity, sleep and health
 * readings, notification switches and user profile values as plain mutable fields. Values enter
 * either through the all-arguments constructor, which copies every argument into the field of the
 * same name, or through the no-argument constructor followed by individual setters. Each getter
 * returns its field unchanged and each setter overwrites it. No validation, conversion, range
 * check or cross-field consistency check happens anywhere. There are no static fields, so nothing
 * is shared between instances.
 */
package com.tordarex.watch.aqgs2.db.entity;

/**
 * No equals, hashCode or toString is declared, so two instances with identical field values
 * compare unequal under equals and print as the default object string. There is no
 * synchronization, so if one thread updates an instance through setters, this class gives no
 * guarantee that another thread reading it sees the new values.
 */
public class BandDB {
    /**
     * Boxed Long rather than long, so it can be null. The no-argument constructor leaves it null,
     * and getId returns null until setId or the full constructor supplies a value.
     */
    private Long id;
    /**
     * Stored exactly as given, with no format or case normalization. Two strings that differ only
     * in letter case or separators are kept as different values.
     */
    private String mac;
    /**
     * Kept as the plain string passed in and returned unchanged by getPassword; the class does
     * nothing else with it.
     */
    private String password;

    /**
     * Free-form string; the class does not restrict it to any set of values.
     */
    private String deviceType;

    /**
     * The three objective values are independent ints. No relation is enforced between them or to
     * the matching sport and daily totals further down, and a zero or negative goal is stored as
     * given.
     */
    private int objectiveStep;
    private int objectiveTime;
    private int objectiveDistance;
    /**
     * Stored as an int code. The class defines no constants for its meaning, so only the code that
     * reads it interprets it.
     */
    private int distanceUnit;
    private int timeMode;
    /**
     * The enable flag and the raiseHand value are separate fields. Turning the flag off through
     * setRaiseHandEnable leaves raiseHand unchanged, so a later re-enable sees the previous value.
     */
    private boolean raiseHandEnable;
    private int raiseHand;
    private int screensOrientation;
    private boolean disconnectVibrateEnable;
    private int heartRateBaseValue;

    /**
     * Both version values are strings kept verbatim, so callers must do any ordering or comparison
     * between versions.
     */
    private String versionName;
    private String versionTime;

    private int temperatureUnit;
    private int nightMode;
    /**
     * The field name is uppercase, and the accessors are named getANCS and setANCS to match it.
     */
    private int ANCS;
    private int brightness;
    private int wallpaper;
    private int language;
    /**
     * Each automatic-monitor switch is paired with its own interval. Disabling a switch does not
     * clear its interval, and an interval of zero or a negative number is stored as given.
     */
    private boolean autoMonitorHeartRateEnable;
    private int autoMonitorHeartRateInterval;
    private boolean autoMonitorBloodOxygenEnable;
    private int autoMonitorBloodOxygenInterval;
    private boolean autoMonitorHrvEnable;
    private int autoMonitorHrvInterval;
    private boolean autoMonitorBodyTemperatureEnable;
    private int autoMonitorBodyTemperatureInterval;
    /**
     * The daily reminder window is held as two strings with no parsing. The high and low
     * thresholds are ints with no check that low is below high; for example, high 60 with low 100
     * is kept as is.
     */
    private boolean dailyHeartRateRemindEnable;
    private String dailyHeartRateRemindBeginTime;
    private String dailyHeartRateRemindEndTime;
    private int dailyHeartRateRemindHigh;
    private int dailyHeartRateRemindLow;
    /**
     * Same shape as the daily reminder thresholds but without a time window, and equally
     * unchecked.
     */
    private boolean sportHeartRateRemindEnable;
    private int sportHeartRateRemindHigh;
    private int sportHeartRateRemindLow;
    private boolean ecgRemindEnable;

    /**
     * The sedentary interval and step count are ints. The window and week repeat are strings
     * stored verbatim, so their format is set by whoever writes them.
     */
    private int sedentaryInterval;
    private int sedentarySteps;
    private String sedentaryBeginTime;
    private String sedentaryEndTime;
    private String sedentaryWeekRepeat;

    /**
     * locationInterval is independent of shareLocationEnable; setting the flag false leaves the
     * interval value in place.
     */
    private int locationInterval;
    private boolean shareLocationEnable;
    private boolean shareDataEnable;

    /**
     * sportDate labels the four sport totals that follow. Updating one total through its setter
     * changes neither the date nor the other totals, so callers must keep them consistent.
     */
    private String sportDate;
    private int sportStep;
    private int sportCalorie;
    private int sportDistance;
    private int sportTime;

    /**
     * sportSleepDate labels the daily totals and the three sleep stage values below; the class
     * does not sum or compare the stages.
     */
    private String sportSleepDate;
    private int calorie;
    private int step;
    private int distance;
    private int uvTime;
    private int sleepDeep;
    private int sleepMedium;
    private int sleepLight;

    /**
     * Each single reading is paired with a date string, and the two are set separately. A new
     * value can therefore sit next to an old date unless callers update both.
     */
    private String heartRateDate;
    private int heartRate;

    /**
     * bpSys and bpDias are independent ints with no ordering check, and both share
     * bloodPressureDate.
     */
    private String bloodPressureDate;
    private int bpSys;
    private int bpDias;

    /**
     * Four independent notification switches, each false after the no-argument constructor.
     */
    private boolean notifyEnableQQ;
    private boolean notifyEnableWeixin;
    private boolean notifyEnableSMS;
    private boolean notifyEnableCall;

    /**
     * The only primitive long field, so it can hold values beyond the int range. It starts at 0
     * after the no-argument constructor.
     */
    private long lastSyncTime;
    private boolean findPhoneEnable;

    /**
     * Accessed through getIsFistBind and setIsFistBind; false after the no-argument constructor.
     */
    private boolean isFistBind;

    /**
     * periodToggle gates nothing in this class. periodBeginTime, periodDuration and periodCycle
     * keep their values whatever the toggle is.
     */
    private boolean periodToggle;
    private String periodBeginTime;
    private int periodDuration;
    private int periodCycle;
    /**
     * gender is an int code with no constants defined here, birthday is a verbatim string, and
     * height and weight are ints with no unit conversion.
     */
    private int gender;
    private String birthday;
    private int height;
    private int weight;
    /**
     * familyDiabetes and the afterDinnerState int code are stored independently of the other
     * profile fields and of each other.
     */
    private boolean familyDiabetes;
    private int afterDinnerState;

    /**
     * Copies each argument into the field of the same name, in declaration order, and does nothing
     * else. Many neighbouring parameters share the type int, boolean or String, so passing two of
     * them in swapped order still compiles. For example, swapping dailyHeartRateRemindHigh and
     * dailyHeartRateRemindLow stores the high value in the low field with no error. Adding a field
     * means adding a parameter here and updating every call site of this constructor.
     */
    public BandDB(Long id, String mac, String password, String deviceType, int objectiveStep, int objectiveTime, int objectiveDistance, int distanceUnit, int timeMode, boolean raiseHandEnable, int raiseHand, int screensOrientation, boolean disconnectVibrateEnable, int heartRateBaseValue, String versionName, String versionTime, int temperatureUnit, int nightMode, int ANCS, int brightness, int wallpaper, int language, boolean autoMonitorHeartRateEnable, int autoMonitorHeartRateInterval, boolean autoMonitorBloodOxygenEnable, int autoMonitorBloodOxygenInterval, boolean autoMonitorHrvEnable, int autoMonitorHrvInterval, boolean autoMonitorBodyTemperatureEnable, int autoMonitorBodyTemperatureInterval, boolean dailyHeartRateRemindEnable, String dailyHeartRateRemindBeginTime, String dailyHeartRateRemindEndTime, int dailyHeartRateRemindHigh, int dailyHeartRateRemindLow, boolean sportHeartRateRemindEnable, int sportHeartRateRemindHigh, int sportHeartRateRemindLow, boolean ecgRemindEnable, int sedentaryInterval, int sedentarySteps, String sedentaryBeginTime, String sedentaryEndTime, String sedentaryWeekRepeat, int locationInterval, boolean shareLocationEnable, boolean shareDataEnable, String sportDate, int sportStep, int sportCalorie, int sportDistance, int sportTime, String sportSleepDate, int calorie, int step, int distance, int uvTime, int sleepDeep, int sleepMedium, int sleepLight, String heartRateDate, int heartRate, String bloodPressureDate, int bpSys, int bpDias, boolean notifyEnableQQ, boolean notifyEnableWeixin, boolean notifyEnableSMS, boolean notifyEnableCall, long lastSyncTime, boolean findPhoneEnable, boolean isFistBind, boolean periodToggle, String periodBeginTime, int periodDuration, int periodCycle, int gender, String birthday, int height, int weight, boolean familyDiabetes, int afterDinnerState) {
        this.id = id;
        this.mac = mac;
        this.password = password;
        this.deviceType = deviceType;
        this.objectiveStep = objectiveStep;
        this.objectiveTime = objectiveTime;
        this.objectiveDistance = objectiveDistance;
        this.distanceUnit = distanceUnit;
        this.timeMode = timeMode;
        this.raiseHandEnable = raiseHandEnable;
        this.raiseHand = raiseHand;
        this.screensOrientation = screensOrientation;
        this.disconnectVibrateEnable = disconnectVibrateEnable;
        this.heartRateBaseValue = heartRateBaseValue;
        this.versionName = versionName;
        this.versionTime = versionTime;
        this.temperatureUnit = temperatureUnit;
        this.nightMode = nightMode;
        this.ANCS = ANCS;
        this.brightness = brightness;
        this.wallpaper = wallpaper;
        this.language = language;
        this.autoMonitorHeartRateEnable = autoMonitorHeartRateEnable;
        this.autoMonitorHeartRateInterval = autoMonitorHeartRateInterval;
        this.autoMonitorBloodOxygenEnable = autoMonitorBloodOxygenEnable;
        this.autoMonitorBloodOxygenInterval = autoMonitorBloodOxygenInterval;
        this.autoMonitorHrvEnable = autoMonitorHrvEnable;
        this.autoMonitorHrvInterval = autoMonitorHrvInterval;
        this.autoMonitorBodyTemperatureEnable = autoMonitorBodyTemperatureEnable;
        this.autoMonitorBodyTemperatureInterval = autoMonitorBodyTemperatureInterval;
        this.dailyHeartRateRemindEnable = dailyHeartRateRemindEnable;
        this.dailyHeartRateRemindBeginTime = dailyHeartRateRemindBeginTime;
        this.dailyHeartRateRemindEndTime = dailyHeartRateRemindEndTime;
        this.dailyHeartRateRemindHigh = dailyHeartRateRemindHigh;
        this.dailyHeartRateRemindLow = dailyHeartRateRemindLow;
        this.sportHeartRateRemindEnable = sportHeartRateRemindEnable;
        this.sportHeartRateRemindHigh = sportHeartRateRemindHigh;
        this.sportHeartRateRemindLow = sportHeartRateRemindLow;
        this.ecgRemindEnable = ecgRemindEnable;
        this.sedentaryInterval = sedentaryInterval;
        this.sedentarySteps = sedentarySteps;
        this.sedentaryBeginTime = sedentaryBeginTime;
        this.sedentaryEndTime = sedentaryEndTime;
        this.sedentaryWeekRepeat = sedentaryWeekRepeat;
        this.locationInterval = locationInterval;
        this.shareLocationEnable = shareLocationEnable;
        this.shareDataEnable = shareDataEnable;
        this.sportDate = sportDate;
        this.sportStep = sportStep;
        this.sportCalorie = sportCalorie;
        this.sportDistance = sportDistance;
        this.sportTime = sportTime;
        this.sportSleepDate = sportSleepDate;
        this.calorie = calorie;
        this.step = step;
        this.distance = distance;
        this.uvTime = uvTime;
        this.sleepDeep = sleepDeep;
        this.sleepMedium = sleepMedium;
        this.sleepLight = sleepLight;
        this.heartRateDate = heartRateDate;
        this.heartRate = heartRate;
        this.bloodPressureDate = bloodPressureDate;
        this.bpSys = bpSys;
        this.bpDias = bpDias;
        this.notifyEnableQQ = notifyEnableQQ;
        this.notifyEnableWeixin = notifyEnableWeixin;
        this.notifyEnableSMS = notifyEnableSMS;
        this.notifyEnableCall = notifyEnableCall;
        this.lastSyncTime = lastSyncTime;
        this.findPhoneEnable = findPhoneEnable;
        this.isFistBind = isFistBind;
        this.periodToggle = periodToggle;
        this.periodBeginTime = periodBeginTime;
        this.periodDuration = periodDuration;
        this.periodCycle = periodCycle;
        this.gender = gender;
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
        this.familyDiabetes = familyDiabetes;
        this.afterDinnerState = afterDinnerState;
    }

    /**
     * Leaves every field at its Java default: id and every String field null, every int 0,
     * lastSyncTime 0 and every boolean false. Callers must call setters before reading a value
     * they expect to be non-default; for example, getObjectiveStep returns 0 on a new instance.
     */
    public BandDB() {
    }

    /**
     * Returns null on an instance whose id was never assigned. Unboxing that result into a long
     * without a null check throws NullPointerException.
     */
    public Long getId() {
        return this.id;
    }

    /**
     * Accepts null, which returns the record to the unassigned state seen after the no-argument
     * constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns null when neither the full constructor nor setMac has supplied a value.
     */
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

    /**
     * Returns null until the full constructor or setDeviceType assigns a value.
     */
    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getObjectiveStep() {
        return objectiveStep;
    }

    public void setObjectiveStep(int objectiveStep) {
        this.objectiveStep = objectiveStep;
    }

    public int getObjectiveTime() {
        return objectiveTime;
    }

    public void setObjectiveTime(int objectiveTime) {
        this.objectiveTime = objectiveTime;
    }

    public int getObjectiveDistance() {
        return objectiveDistance;
    }

    public void setObjectiveDistance(int objectiveDistance) {
        this.objectiveDistance = objectiveDistance;
    }

    public int getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(int distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    /**
     * Boolean fields use get-prefixed getters throughout, such as this one, rather than
     * is-prefixed ones. Any code that looks accessors up by name must use these get names.
     */
    public boolean getRaiseHandEnable() {
        return raiseHandEnable;
    }

    public void setRaiseHandEnable(boolean raiseHandEnable) {
        this.raiseHandEnable = raiseHandEnable;
    }

    public int getRaiseHand() {
        return raiseHand;
    }

    public void setRaiseHand(int raiseHand) {
        this.raiseHand = raiseHand;
    }

    public int getScreensOrientation() {
        return screensOrientation;
    }

    public void setScreensOrientation(int screensOrientation) {
        this.screensOrientation = screensOrientation;
    }

    public boolean getDisconnectVibrateEnable() {
        return disconnectVibrateEnable;
    }

    public void setDisconnectVibrateEnable(boolean disconnectVibrateEnable) {
        this.disconnectVibrateEnable = disconnectVibrateEnable;
    }

    public int getHeartRateBaseValue() {
        return heartRateBaseValue;
    }

    public void setHeartRateBaseValue(int heartRateBaseValue) {
        this.heartRateBaseValue = heartRateBaseValue;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionTime() {
        return versionTime;
    }

    public void setVersionTime(String versionTime) {
        this.versionTime = versionTime;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getNightMode() {
        return nightMode;
    }

    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    /**
     * Reads the uppercase-named field directly, with no conversion of the stored code.
     */
    public int getANCS() {
        return ANCS;
    }

    public void setANCS(int ANCS) {
        this.ANCS = ANCS;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(int wallpaper) {
        this.wallpaper = wallpaper;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    /**
     * Returns the flag only. getAutoMonitorHeartRateInterval returns its stored interval whatever
     * this flag is.
     */
    public boolean getAutoMonitorHeartRateEnable() {
        return autoMonitorHeartRateEnable;
    }

    public void setAutoMonitorHeartRateEnable(boolean autoMonitorHeartRateEnable) {
        this.autoMonitorHeartRateEnable = autoMonitorHeartRateEnable;
    }

    public int getAutoMonitorHeartRateInterval() {
        return autoMonitorHeartRateInterval;
    }

    public void setAutoMonitorHeartRateInterval(int autoMonitorHeartRateInterval) {
        this.autoMonitorHeartRateInterval = autoMonitorHeartRateInterval;
    }

    public boolean getAutoMonitorBloodOxygenEnable() {
        return autoMonitorBloodOxygenEnable;
    }

    public void setAutoMonitorBloodOxygenEnable(boolean autoMonitorBloodOxygenEnable) {
        this.autoMonitorBloodOxygenEnable = autoMonitorBloodOxygenEnable;
    }

    public int getAutoMonitorBloodOxygenInterval() {
        return autoMonitorBloodOxygenInterval;
    }

    public void setAutoMonitorBloodOxygenInterval(int autoMonitorBloodOxygenInterval) {
        this.autoMonitorBloodOxygenInterval = autoMonitorBloodOxygenInterval;
    }

    public boolean getAutoMonitorHrvEnable() {
        return autoMonitorHrvEnable;
    }

    /**
     * The parameter name differs from the field, but the value is stored into
     * autoMonitorHrvEnable, which is what getAutoMonitorHrvEnable returns.
     */
    public void setAutoMonitorHrvEnable(boolean autoMonitorHivEnable) {
        this.autoMonitorHrvEnable = autoMonitorHivEnable;
    }

    public int getAutoMonitorHrvInterval() {
        return autoMonitorHrvInterval;
    }

    /**
     * Likewise stores into autoMonitorHrvInterval despite the parameter name, so
     * getAutoMonitorHrvInterval returns this value.
     */
    public void setAutoMonitorHrvInterval(int autoMonitorHivInterval) {
        this.autoMonitorHrvInterval = autoMonitorHivInterval;
    }

    public boolean getAutoMonitorBodyTemperatureEnable() {
        return autoMonitorBodyTemperatureEnable;
    }

    public void setAutoMonitorBodyTemperatureEnable(boolean autoMonitorBodyTemperatureEnable) {
        this.autoMonitorBodyTemperatureEnable = autoMonitorBodyTemperatureEnable;
    }

    public int getAutoMonitorBodyTemperatureInterval() {
        return autoMonitorBodyTemperatureInterval;
    }

    public void setAutoMonitorBodyTemperatureInterval(int autoMonitorBodyTemperatureInterval) {
        this.autoMonitorBodyTemperatureInterval = autoMonitorBodyTemperatureInterval;
    }

    public boolean getDailyHeartRateRemindEnable() {
        return dailyHeartRateRemindEnable;
    }

    public void setDailyHeartRateRemindEnable(boolean dailyHeartRateRemindEnable) {
        this.dailyHeartRateRemindEnable = dailyHeartRateRemindEnable;
    }

    /**
     * Returns the begin time string exactly as stored; no parsing or time-zone handling happens
     * here.
     */
    public String getDailyHeartRateRemindBeginTime() {
        return dailyHeartRateRemindBeginTime;
    }

    public void setDailyHeartRateRemindBeginTime(String dailyHeartRateRemindBeginTime) {
        this.dailyHeartRateRemindBeginTime = dailyHeartRateRemindBeginTime;
    }

    public String getDailyHeartRateRemindEndTime() {
        return dailyHeartRateRemindEndTime;
    }

    public void setDailyHeartRateRemindEndTime(String dailyHeartRateRemindEndTime) {
        this.dailyHeartRateRemindEndTime = dailyHeartRateRemindEndTime;
    }

    public int getDailyHeartRateRemindHigh() {
        return dailyHeartRateRemindHigh;
    }

    /**
     * No comparison with dailyHeartRateRemindLow is made, so a high value below the low one is
     * accepted.
     */
    public void setDailyHeartRateRemindHigh(int dailyHeartRateRemindHigh) {
        this.dailyHeartRateRemindHigh = dailyHeartRateRemindHigh;
    }

    public int getDailyHeartRateRemindLow() {
        return dailyHeartRateRemindLow;
    }

    public void setDailyHeartRateRemindLow(int dailyHeartRateRemindLow) {
        this.dailyHeartRateRemindLow = dailyHeartRateRemindLow;
    }

    public boolean getSportHeartRateRemindEnable() {
        return sportHeartRateRemindEnable;
    }

    public void setSportHeartRateRemindEnable(boolean sportHeartRateRemindEnable) {
        this.sportHeartRateRemindEnable = sportHeartRateRemindEnable;
    }

    public int getSportHeartRateRemindHigh() {
        return sportHeartRateRemindHigh;
    }

    /**
     * No comparison with sportHeartRateRemindLow is made, so setting a high below the current low
     * is accepted.
     */
    public void setSportHeartRateRemindHigh(int sportHeartRateRemindHigh) {
        this.sportHeartRateRemindHigh = sportHeartRateRemindHigh;
    }

    public int getSportHeartRateRemindLow() {
        return sportHeartRateRemindLow;
    }

    public void setSportHeartRateRemindLow(int sportHeartRateRemindLow) {
        this.sportHeartRateRemindLow = sportHeartRateRemindLow;
    }

    public boolean getEcgRemindEnable() {
        return ecgRemindEnable;
    }

    public void setEcgRemindEnable(boolean ecgRemindEnable) {
        this.ecgRemindEnable = ecgRemindEnable;
    }

    public int getSedentaryInterval() {
        return sedentaryInterval;
    }

    public void setSedentaryInterval(int sedentaryInterval) {
        this.sedentaryInterval = sedentaryInterval;
    }

    public int getSedentarySteps() {
        return sedentarySteps;
    }

    public void setSedentarySteps(int sedentarySteps) {
        this.sedentarySteps = sedentarySteps;
    }

    public String getSedentaryBeginTime() {
        return sedentaryBeginTime;
    }

    public void setSedentaryBeginTime(String sedentaryBeginTime) {
        this.sedentaryBeginTime = sedentaryBeginTime;
    }

    public String getSedentaryEndTime() {
        return sedentaryEndTime;
    }

    public void setSedentaryEndTime(String sedentaryEndTime) {
        this.sedentaryEndTime = sedentaryEndTime;
    }

    public String getSedentaryWeekRepeat() {
        return sedentaryWeekRepeat;
    }

    /**
     * Stored verbatim; the class does not check that the string describes days of a week.
     */
    public void setSedentaryWeekRepeat(String sedentaryWeekRepeat) {
        this.sedentaryWeekRepeat = sedentaryWeekRepeat;
    }

    public int getLocationInterval() {
        return locationInterval;
    }

    public void setLocationInterval(int locationInterval) {
        this.locationInterval = locationInterval;
    }

    public boolean getShareLocationEnable() {
        return shareLocationEnable;
    }

    public void setShareLocationEnable(boolean shareLocationEnable) {
        this.shareLocationEnable = shareLocationEnable;
    }

    public boolean getShareDataEnable() {
        return shareDataEnable;
    }

    public void setShareDataEnable(boolean shareDataEnable) {
        this.shareDataEnable = shareDataEnable;
    }

    /**
     * Returned independently of the four sport totals; reading a total alone does not show which
     * date it belongs to.
     */
    public String getSportDate() {
        return sportDate;
    }

    public void setSportDate(String sportDate) {
        this.sportDate = sportDate;
    }

    public int getSportStep() {
        return sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }

    public int getSportCalorie() {
        return sportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public int getSportDistance() {
        return sportDistance;
    }

    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public String getSportSleepDate() {
        return sportSleepDate;
    }

    public void setSportSleepDate(String sportSleepDate) {
        this.sportSleepDate = sportSleepDate;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getUvTime() {
        return uvTime;
    }

    public void setUvTime(int uvTime) {
        this.uvTime = uvTime;
    }

    /**
     * The three sleep stage getters return independent values, and the class computes no total
     * from them.
     */
    public int getSleepDeep() {
        return sleepDeep;
    }

    public void setSleepDeep(int sleepDeep) {
        this.sleepDeep = sleepDeep;
    }

    public int getSleepMedium() {
        return sleepMedium;
    }

    public void setSleepMedium(int sleepMedium) {
        this.sleepMedium = sleepMedium;
    }

    public int getSleepLight() {
        return sleepLight;
    }

    public void setSleepLight(int sleepLight) {
        this.sleepLight = sleepLight;
    }

    public String getHeartRateDate() {
        return heartRateDate;
    }

    public void setHeartRateDate(String heartRateDate) {
        this.heartRateDate = heartRateDate;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Returned independently of bpSys and bpDias; setting either reading leaves this date
     * unchanged.
     */
    public String getBloodPressureDate() {
        return bloodPressureDate;
    }

    public void setBloodPressureDate(String bloodPressureDate) {
        this.bloodPressureDate = bloodPressureDate;
    }

    public int getBpSys() {
        return bpSys;
    }

    /**
     * No check against bpDias, so a systolic value lower than the diastolic one is accepted.
     */
    public void setBpSys(int bpSys) {
        this.bpSys = bpSys;
    }

    public int getBpDias() {
        return bpDias;
    }

    public void setBpDias(int bpDias) {
        this.bpDias = bpDias;
    }

    public boolean getNotifyEnableQQ() {
        return notifyEnableQQ;
    }

    public void setNotifyEnableQQ(boolean notifyEnableQQ) {
        this.notifyEnableQQ = notifyEnableQQ;
    }

    public boolean getNotifyEnableWeixin() {
        return notifyEnableWeixin;
    }

    public void setNotifyEnableWeixin(boolean notifyEnableWeixin) {
        this.notifyEnableWeixin = notifyEnableWeixin;
    }

    public boolean getNotifyEnableSMS() {
        return notifyEnableSMS;
    }

    public void setNotifyEnableSMS(boolean notifyEnableSMS) {
        this.notifyEnableSMS = notifyEnableSMS;
    }

    public boolean getNotifyEnableCall() {
        return notifyEnableCall;
    }

    public void setNotifyEnableCall(boolean notifyEnableCall) {
        this.notifyEnableCall = notifyEnableCall;
    }

    /**
     * Returns 0 on a new instance built with the no-argument constructor, until setLastSyncTime or
     * the full constructor assigns a value.
     */
    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public boolean getFindPhoneEnable() {
        return findPhoneEnable;
    }

    public void setFindPhoneEnable(boolean findPhoneEnable) {
        this.findPhoneEnable = findPhoneEnable;
    }

    /**
     * Returns false unless the full constructor or setIsFistBind has set the field to true.
     */
    public boolean getIsFistBind() {
        return this.isFistBind;
    }

    public void setIsFistBind(boolean isFistBind) {
        this.isFistBind = isFistBind;
    }

    public boolean getPeriodToggle() {
        return this.periodToggle;
    }

    /**
     * Changing the toggle leaves the period begin time, duration and cycle untouched.
     */
    public void setPeriodToggle(boolean periodToggle) {
        this.periodToggle = periodToggle;
    }

    public String getPeriodBeginTime() {
        return this.periodBeginTime;
    }

    public void setPeriodBeginTime(String periodBeginTime) {
        this.periodBeginTime = periodBeginTime;
    }

    public int getPeriodDuration() {
        return this.periodDuration;
    }

    /**
     * Accepts zero or negative values as given; no relation to periodCycle is checked.
     */
    public void setPeriodDuration(int periodDuration) {
        this.periodDuration = periodDuration;
    }

    public int getPeriodCycle() {
        return this.periodCycle;
    }

    public void setPeriodCycle(int periodCycle) {
        this.periodCycle = periodCycle;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Stored verbatim with no date parsing, so an ill-formed string is accepted.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Stored as an int, so fractional values cannot be represented; callers must round or scale
     * before calling.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean getFamilyDiabetes() {
        return familyDiabetes;
    }

    public void setFamilyDiabetes(boolean familyDiabetes) {
        this.familyDiabetes = familyDiabetes;
    }

    public int getAfterDinnerState() {
        return afterDinnerState;
    }

    /**
     * Like every setter here, it overwrites its own field and has no effect on any other field.
     */
    public void setAfterDinnerState(int afterDinnerState) {
        this.afterDinnerState = afterDinnerState;
    }
}
