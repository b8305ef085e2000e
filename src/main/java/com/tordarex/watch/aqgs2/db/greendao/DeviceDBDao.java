/*
 * Maps DeviceDB objects to and from rows of one 86-column SQLite table through greenDAO's
 * AbstractDao base class. createTable and dropTable manage the schema. The two bindValues
 * overloads copy an entity's fields into a prepared statement's 1-based parameters. readKey and
 * the two readEntity methods copy a cursor row back, using 0-based column positions shifted by an
 * offset. Column order is the contract that ties all of this together: position n in the CREATE
 * TABLE statement, parameter n+1 in bindValues, cursor column offset+n and ordinal n in Properties
 * all name the same field, and updateKeyAfterInsert, getKey and hasKey let the base class manage
 * the Long key held in the entity's id.
 */
package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.DeviceDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The type parameters bind this DAO to DeviceDB entities keyed by a nullable Long id. The base
 * class calls the overridden hooks below for its insert, update, load and refresh work. Those
 * hooks number columns independently of one another, so a change to one of them must be repeated
 * in every other.
 */
public class DeviceDBDao extends AbstractDao<DeviceDB, Long> {

    /**
     * Holds the same table name that createTable and dropTable spell out literally. The SQL
     * strings do not read this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "DEVICE_DB";

    /**
     * Creates a DAO without a session. The DaoConfig passed to the base class carries the database
     * and the table metadata it builds its statements from.
     */
    public DeviceDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the config, unchanged.
     */
    public DeviceDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Chooses the optional clause. For example, true produces CREATE TABLE IF NOT EXISTS
        // "DEVICE_DB" (...). With true and a table that already exists, SQLite leaves it
        // untouched, so any column added to this statement later does not appear in an older
        // database file. Adding a column therefore needs a separate ALTER TABLE or a
        // drop-and-create step.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted. Primitive-typed fields (all booleans and
        // stepObjective) get NOT NULL, because bindValues always binds them. Object-typed fields
        // stay nullable. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL
        // id gets a new rowid that SQLite never reuses from deleted rows. DEVICE_ID is UNIQUE: a
        // second row with the same non-null deviceId fails with a constraint error, although
        // SQLite allows many rows with NULL there. The trailing numbered notes give each column's
        // 0-based position.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT UNIQUE ," + // 1: deviceId
                "\"IMEI\" TEXT," + // 2: imei
                "\"MAC\" TEXT," + // 3: mac
                "\"NAME\" TEXT," + // 4: name
                "\"OWNER_ID\" TEXT," + // 5: ownerId
                "\"OWNER_LOCATION_ENABLE\" INTEGER NOT NULL ," + // 6: ownerLocationEnable
                "\"PASSWORD\" TEXT," + // 7: password
                "\"TYPE\" TEXT," + // 8: type
                "\"SOFTWARE_VERSION\" TEXT," + // 9: softwareVersion
                "\"SIM_PHONE\" TEXT," + // 10: simPhone
                "\"ICCID2\" TEXT," + // 11: iccid2
                "\"AVATAR_URL\" TEXT," + // 12: avatarUrl
                "\"HAVE_COMMUNITY\" INTEGER NOT NULL ," + // 13: haveCommunity
                "\"ONLINE\" INTEGER NOT NULL ," + // 14: online
                "\"STEP_OBJECTIVE\" INTEGER NOT NULL ," + // 15: stepObjective
                "\"VIDEO_ID\" TEXT," + // 16: videoId
                "\"PROFILE\" INTEGER," + // 17: profile
                "\"REMAINING_POWER\" INTEGER," + // 18: remainingPower
                "\"TIME_SYSTEM\" INTEGER," + // 19: timeSystem
                "\"ADDRESS\" TEXT," + // 20: address
                "\"HOME_ADDRESS\" TEXT," + // 21: homeAddress
                "\"CALL_MODE\" INTEGER," + // 22: callMode
                "\"SOS_DIAL_CYCLE_TIMES\" INTEGER," + // 23: sosDialCycleTimes
                "\"LAST_ADDRESS\" TEXT," + // 24: lastAddress
                "\"FREQUENCY_LOCATION\" INTEGER," + // 25: frequencyLocation
                "\"FREQUENCY_STEP\" INTEGER," + // 26: frequencyStep
                "\"FREQUENCY_HEART_RATE\" INTEGER," + // 27: frequencyHeartRate
                "\"THRESHOLD_HEART_RATE_HIGH\" INTEGER," + // 28: thresholdHeartRateHigh
                "\"THRESHOLD_HEART_RATE_LOW\" INTEGER," + // 29: thresholdHeartRateLow
                "\"HEART_RATE_ENABLE\" INTEGER NOT NULL ," + // 30: heartRateEnable
                "\"INCOMING_RESTRICTION\" INTEGER NOT NULL ," + // 31: incomingRestriction
                "\"BLUETOOTH_ENABLE\" INTEGER NOT NULL ," + // 32: bluetoothEnable
                "\"SLEEP_PERIOD_BEGIN\" TEXT," + // 33: sleepPeriodBegin
                "\"SLEEP_PERIOD_END\" TEXT," + // 34: sleepPeriodEnd
                "\"FALL_ENABLE\" INTEGER NOT NULL ," + // 35: fallEnable
                "\"FALL_MODEL\" INTEGER," + // 36: fallModel
                "\"PEDOMETER_ENABLE\" INTEGER NOT NULL ," + // 37: pedometerEnable
                "\"SLEEP_ENABLE\" INTEGER NOT NULL ," + // 38: sleepEnable
                "\"SOS_DIAL_CYCLE_MODE\" INTEGER," + // 39: sosDialCycleMode
                "\"TRACK_ENABLE\" INTEGER NOT NULL ," + // 40: trackEnable
                "\"POWER_DOWN_ENABLE\" INTEGER NOT NULL ," + // 41: powerDownEnable
                "\"HOME_WIFI_ADDRESS\" TEXT," + // 42: homeWifiAddress
                "\"HOME_WIFI_SSID\" TEXT," + // 43: homeWifiSsid
                "\"WIFIS_STR\" TEXT," + // 44: wifis_str
                "\"SYSTOLIC_PRESSURE\" INTEGER," + // 45: systolicPressure
                "\"DIASTOLIC_PRESSURE\" INTEGER," + // 46: diastolicPressure
                "\"SHORT_MESSAGE_ENABLE\" INTEGER NOT NULL ," + // 47: shortMessageEnable
                "\"UD_TIME_BEGIN\" INTEGER," + // 48: udTimeBegin
                "\"UD_TIME_END\" INTEGER," + // 49: udTimeEnd
                "\"FREQUENCY_SEDENTARY\" INTEGER," + // 50: frequencySedentary
                "\"FREQUENCY_TEMPERATURE\" INTEGER," + // 51: frequencyTemperature
                "\"TEMPERATURE_ALARM_ENABLE\" INTEGER NOT NULL ," + // 52: temperatureAlarmEnable
                "\"THRESHOLD_TEMPERATURE_HIGH\" REAL," + // 53: thresholdTemperatureHigh
                "\"THRESHOLD_TEMPERATURE_LOW\" REAL," + // 54: thresholdTemperatureLow
                "\"LOCATION_SHOW_ENABLE\" INTEGER NOT NULL ," + // 55: locationShowEnable
                "\"TEMPERATURE_ENABLE\" INTEGER NOT NULL ," + // 56: temperatureEnable
                "\"WEAR_FLAG_ENABLE\" INTEGER NOT NULL ," + // 57: wearFlagEnable
                "\"FREQUENCY_WEAR_FLAG\" INTEGER," + // 58: frequencyWearFlag
                "\"SIM_PHONE_TYPE\" TEXT," + // 59: simPhoneType
                "\"WEAR_FLAG\" INTEGER," + // 60: wearFlag
                "\"SYSTOLIC_PRESSURE_HIGH\" INTEGER," + // 61: systolicPressureHigh
                "\"DIASTOLIC_PRESSURE_LOW\" INTEGER," + // 62: diastolicPressureLow
                "\"ALERT_REPLY_ENABLE\" INTEGER NOT NULL ," + // 63: alertReplyEnable
                "\"THRESHOLD_BLOOD_OXYGEN_HIGH\" INTEGER," + // 64: thresholdBloodOxygenHigh
                "\"THRESHOLD_BLOOD_OXYGEN_LOW\" INTEGER," + // 65: thresholdBloodOxygenLow
                "\"GPS_ENABLE\" INTEGER NOT NULL ," + // 66: gpsEnable
                "\"CONNECTING_WIFI\" TEXT," + // 67: connectingWifi
                "\"CONNECTING_WIFI_PASSWORD\" TEXT," + // 68: connectingWifiPassword
                "\"WIFI_CONNECT_ENABLE\" INTEGER NOT NULL ," + // 69: wifiConnectEnable
                "\"BLOOD_PRESSURE_ENABLE\" INTEGER NOT NULL ," + // 70: bloodPressureEnable
                "\"BLOOD_OXYGEN_ENABLE\" INTEGER NOT NULL ," + // 71: bloodOxygenEnable
                "\"NETWORK_TYPE\" INTEGER," + // 72: networkType
                "\"EXE_HEART_ALARM_ENABLE\" INTEGER NOT NULL ," + // 73: exeHeartAlarmEnable
                "\"EXERCISE_HEART_RATE_HIGHT\" INTEGER," + // 74: exerciseHeartRateHight
                "\"EXERCISE_HEARTRATE_LOW\" INTEGER," + // 75: exerciseHeartrateLow
                "\"GROUP_NAME\" TEXT," + // 76: groupName
                "\"GROUP_ID\" TEXT," + // 77: groupId
                "\"GROUP_OWNER_ID\" TEXT," + // 78: groupOwnerId
                "\"BLUE_TOOTH_DEVICE\" INTEGER NOT NULL ," + // 79: blueToothDevice
                "\"MY_BLUE_TOOTH_DEVICE\" INTEGER NOT NULL ," + // 80: myBlueToothDevice
                "\"SILENCE_AT_NIGHT_ENABLE\" INTEGER NOT NULL ," + // 81: silenceAtNightEnable
                "\"ALARM_SOUND_ENABLE\" INTEGER NOT NULL ," + // 82: alarmSoundEnable
                "\"HOURLY_CHIME_ENABLE\" INTEGER NOT NULL ," + // 83: hourlyChimeEnable
                "\"HOURLY_CHIME_BEGIN\" TEXT," + // 84: hourlyChimeBegin
                "\"HOURLY_CHIME_END\" TEXT);"); // 85: hourlyChimeEnd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, true yields DROP TABLE IF EXISTS "DEVICE_DB", which does nothing when the
        // table is absent. With false, a missing table makes execSQL throw an SQL exception. When
        // the table exists, every stored device row is removed with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's DatabaseStatement wrapper. The statement's placeholders follow
     * createTable's column order, so parameter k receives the column at position k-1. The body
     * must stay field-for-field identical to the SQLiteStatement overload further down, or rows
     * would differ depending on which statement type wrote them.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceDB entity) {
        // Resets every parameter to NULL first, because a compiled statement can be reused for
        // many entities. Without this reset, a field that is null on this entity would not be
        // bound, and the previous entity's value would be written in its place.
        stmt.clearBindings();
 
        // The id goes to parameter 1. When id is null the parameter stays NULL, so an insert lets
        // AUTOINCREMENT choose the key, which updateKeyAfterInsert then stores back. When id is
        // set, the row is written under that exact key, and a plain insert with an id already
        // present violates the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // deviceId feeds the UNIQUE column. A null value is written as NULL and never collides
        // with other rows that also hold NULL.
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(3, imei);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(6, ownerId);
        }
        // Booleans are stored as integers: true binds 1L and false binds 0L. For example,
        // ownerLocationEnable=true stores 1 in OWNER_LOCATION_ENABLE. These getters return
        // primitives, so the values are bound without a null check, which keeps the NOT NULL
        // column satisfied.
        stmt.bindLong(7, entity.getOwnerLocationEnable() ? 1L: 0L);
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(10, softwareVersion);
        }
 
        String simPhone = entity.getSimPhone();
        if (simPhone != null) {
            stmt.bindString(11, simPhone);
        }
 
        String iccid2 = entity.getIccid2();
        if (iccid2 != null) {
            stmt.bindString(12, iccid2);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(13, avatarUrl);
        }
        stmt.bindLong(14, entity.getHaveCommunity() ? 1L: 0L);
        stmt.bindLong(15, entity.getOnline() ? 1L: 0L);
        // stepObjective is a primitive int widened to long and always bound. An unset value
        // therefore reaches the row as 0, never as NULL.
        stmt.bindLong(16, entity.getStepObjective());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(17, videoId);
        }
 
        // Boxed Integer fields are unboxed only after the null check. Null stays NULL in the row,
        // and a value such as 5 is bound as 5L. Moving the unboxing before the check would throw a
        // NullPointerException for an absent value.
        Integer profile = entity.getProfile();
        if (profile != null) {
            stmt.bindLong(18, profile);
        }
 
        Integer remainingPower = entity.getRemainingPower();
        if (remainingPower != null) {
            stmt.bindLong(19, remainingPower);
        }
 
        Integer timeSystem = entity.getTimeSystem();
        if (timeSystem != null) {
            stmt.bindLong(20, timeSystem);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(21, address);
        }
 
        String homeAddress = entity.getHomeAddress();
        if (homeAddress != null) {
            stmt.bindString(22, homeAddress);
        }
 
        Integer callMode = entity.getCallMode();
        if (callMode != null) {
            stmt.bindLong(23, callMode);
        }
 
        Integer sosDialCycleTimes = entity.getSosDialCycleTimes();
        if (sosDialCycleTimes != null) {
            stmt.bindLong(24, sosDialCycleTimes);
        }
 
        String lastAddress = entity.getLastAddress();
        if (lastAddress != null) {
            stmt.bindString(25, lastAddress);
        }
 
        Integer frequencyLocation = entity.getFrequencyLocation();
        if (frequencyLocation != null) {
            stmt.bindLong(26, frequencyLocation);
        }
 
        Integer frequencyStep = entity.getFrequencyStep();
        if (frequencyStep != null) {
            stmt.bindLong(27, frequencyStep);
        }
 
        Integer frequencyHeartRate = entity.getFrequencyHeartRate();
        if (frequencyHeartRate != null) {
            stmt.bindLong(28, frequencyHeartRate);
        }
 
        Integer thresholdHeartRateHigh = entity.getThresholdHeartRateHigh();
        if (thresholdHeartRateHigh != null) {
            stmt.bindLong(29, thresholdHeartRateHigh);
        }
 
        Integer thresholdHeartRateLow = entity.getThresholdHeartRateLow();
        if (thresholdHeartRateLow != null) {
            stmt.bindLong(30, thresholdHeartRateLow);
        }
        // Parameters 31 to 33 are three booleans placed between nullable columns. Inserting a
        // column anywhere in the middle shifts every later parameter number here and in the other
        // overload, and every later cursor index in both readEntity methods.
        stmt.bindLong(31, entity.getHeartRateEnable() ? 1L: 0L);
        stmt.bindLong(32, entity.getIncomingRestriction() ? 1L: 0L);
        stmt.bindLong(33, entity.getBluetoothEnable() ? 1L: 0L);
 
        String sleepPeriodBegin = entity.getSleepPeriodBegin();
        if (sleepPeriodBegin != null) {
            stmt.bindString(34, sleepPeriodBegin);
        }
 
        String sleepPeriodEnd = entity.getSleepPeriodEnd();
        if (sleepPeriodEnd != null) {
            stmt.bindString(35, sleepPeriodEnd);
        }
        stmt.bindLong(36, entity.getFallEnable() ? 1L: 0L);
 
        // fallModel is a nullable Integer placed among NOT NULL booleans. Its nullability comes
        // from its boxed type, not from its neighbours.
        Integer fallModel = entity.getFallModel();
        if (fallModel != null) {
            stmt.bindLong(37, fallModel);
        }
        stmt.bindLong(38, entity.getPedometerEnable() ? 1L: 0L);
        stmt.bindLong(39, entity.getSleepEnable() ? 1L: 0L);
 
        Integer sosDialCycleMode = entity.getSosDialCycleMode();
        if (sosDialCycleMode != null) {
            stmt.bindLong(40, sosDialCycleMode);
        }
        stmt.bindLong(41, entity.getTrackEnable() ? 1L: 0L);
        stmt.bindLong(42, entity.getPowerDownEnable() ? 1L: 0L);
 
        String homeWifiAddress = entity.getHomeWifiAddress();
        if (homeWifiAddress != null) {
            stmt.bindString(43, homeWifiAddress);
        }
 
        String homeWifiSsid = entity.getHomeWifiSsid();
        if (homeWifiSsid != null) {
            stmt.bindString(44, homeWifiSsid);
        }
 
        // Traces one field end to end: wifis_str is bound to parameter 45, lands in WIFIS_STR at
        // 0-based position 44, and is read back from cursor column offset+44 (column 44 when
        // offset is 0).
        String wifis_str = entity.getWifis_str();
        if (wifis_str != null) {
            stmt.bindString(45, wifis_str);
        }
 
        Integer systolicPressure = entity.getSystolicPressure();
        if (systolicPressure != null) {
            stmt.bindLong(46, systolicPressure);
        }
 
        Integer diastolicPressure = entity.getDiastolicPressure();
        if (diastolicPressure != null) {
            stmt.bindLong(47, diastolicPressure);
        }
        stmt.bindLong(48, entity.getShortMessageEnable() ? 1L: 0L);
 
        // udTimeBegin and udTimeEnd are Long, so bindLong keeps the full 64-bit value with no
        // narrowing. The readEntity methods restore it with getLong.
        Long udTimeBegin = entity.getUdTimeBegin();
        if (udTimeBegin != null) {
            stmt.bindLong(49, udTimeBegin);
        }
 
        Long udTimeEnd = entity.getUdTimeEnd();
        if (udTimeEnd != null) {
            stmt.bindLong(50, udTimeEnd);
        }
 
        Integer frequencySedentary = entity.getFrequencySedentary();
        if (frequencySedentary != null) {
            stmt.bindLong(51, frequencySedentary);
        }
 
        Integer frequencyTemperature = entity.getFrequencyTemperature();
        if (frequencyTemperature != null) {
            stmt.bindLong(52, frequencyTemperature);
        }
        stmt.bindLong(53, entity.getTemperatureAlarmEnable() ? 1L: 0L);
 
        // Double thresholds go to REAL columns through bindDouble. For example, 37.5 is stored as
        // the REAL 37.5 and read back with getDouble, while null is stored as NULL.
        Double thresholdTemperatureHigh = entity.getThresholdTemperatureHigh();
        if (thresholdTemperatureHigh != null) {
            stmt.bindDouble(54, thresholdTemperatureHigh);
        }
 
        Double thresholdTemperatureLow = entity.getThresholdTemperatureLow();
        if (thresholdTemperatureLow != null) {
            stmt.bindDouble(55, thresholdTemperatureLow);
        }
        stmt.bindLong(56, entity.getLocationShowEnable() ? 1L: 0L);
        stmt.bindLong(57, entity.getTemperatureEnable() ? 1L: 0L);
        stmt.bindLong(58, entity.getWearFlagEnable() ? 1L: 0L);
 
        Integer frequencyWearFlag = entity.getFrequencyWearFlag();
        if (frequencyWearFlag != null) {
            stmt.bindLong(59, frequencyWearFlag);
        }
 
        String simPhoneType = entity.getSimPhoneType();
        if (simPhoneType != null) {
            stmt.bindString(60, simPhoneType);
        }
 
        Integer wearFlag = entity.getWearFlag();
        if (wearFlag != null) {
            stmt.bindLong(61, wearFlag);
        }
 
        Integer systolicPressureHigh = entity.getSystolicPressureHigh();
        if (systolicPressureHigh != null) {
            stmt.bindLong(62, systolicPressureHigh);
        }
 
        Integer diastolicPressureLow = entity.getDiastolicPressureLow();
        if (diastolicPressureLow != null) {
            stmt.bindLong(63, diastolicPressureLow);
        }
        stmt.bindLong(64, entity.getAlertReplyEnable() ? 1L: 0L);
 
        Integer thresholdBloodOxygenHigh = entity.getThresholdBloodOxygenHigh();
        if (thresholdBloodOxygenHigh != null) {
            stmt.bindLong(65, thresholdBloodOxygenHigh);
        }
 
        Integer thresholdBloodOxygenLow = entity.getThresholdBloodOxygenLow();
        if (thresholdBloodOxygenLow != null) {
            stmt.bindLong(66, thresholdBloodOxygenLow);
        }
        stmt.bindLong(67, entity.getGpsEnable() ? 1L: 0L);
 
        String connectingWifi = entity.getConnectingWifi();
        if (connectingWifi != null) {
            stmt.bindString(68, connectingWifi);
        }
 
        String connectingWifiPassword = entity.getConnectingWifiPassword();
        if (connectingWifiPassword != null) {
            stmt.bindString(69, connectingWifiPassword);
        }
        stmt.bindLong(70, entity.getWifiConnectEnable() ? 1L: 0L);
        stmt.bindLong(71, entity.getBloodPressureEnable() ? 1L: 0L);
        stmt.bindLong(72, entity.getBloodOxygenEnable() ? 1L: 0L);
 
        Integer networkType = entity.getNetworkType();
        if (networkType != null) {
            stmt.bindLong(73, networkType);
        }
        stmt.bindLong(74, entity.getExeHeartAlarmEnable() ? 1L: 0L);
 
        Integer exerciseHeartRateHight = entity.getExerciseHeartRateHight();
        if (exerciseHeartRateHight != null) {
            stmt.bindLong(75, exerciseHeartRateHight);
        }
 
        Integer exerciseHeartrateLow = entity.getExerciseHeartrateLow();
        if (exerciseHeartrateLow != null) {
            stmt.bindLong(76, exerciseHeartrateLow);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(77, groupName);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(78, groupId);
        }
 
        String groupOwnerId = entity.getGroupOwnerId();
        if (groupOwnerId != null) {
            stmt.bindString(79, groupOwnerId);
        }
        // Parameters 80 to 84 are five booleans in a row, each written as 1L or 0L.
        stmt.bindLong(80, entity.getBlueToothDevice() ? 1L: 0L);
        stmt.bindLong(81, entity.getMyBlueToothDevice() ? 1L: 0L);
        stmt.bindLong(82, entity.getSilenceAtNightEnable() ? 1L: 0L);
        stmt.bindLong(83, entity.getAlarmSoundEnable() ? 1L: 0L);
        stmt.bindLong(84, entity.getHourlyChimeEnable() ? 1L: 0L);
 
        String hourlyChimeBegin = entity.getHourlyChimeBegin();
        if (hourlyChimeBegin != null) {
            stmt.bindString(85, hourlyChimeBegin);
        }
 
        // Parameter 86 is the last one and corresponds to position 85, the final column of the
        // table. A column appended after HOURLY_CHIME_END would take parameter 87 and cursor index
        // offset+86.
        String hourlyChimeEnd = entity.getHourlyChimeEnd();
        if (hourlyChimeEnd != null) {
            stmt.bindString(86, hourlyChimeEnd);
        }
    }

    /**
     * Performs the same binding on Android's own SQLiteStatement. Keep its parameter numbers, null
     * checks and boolean encoding identical to the DatabaseStatement overload above, so a row
     * comes out the same whichever statement type wrote it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceDB entity) {
        // Clears leftover bindings for the same reason as the other overload: null fields below
        // are skipped, and they must reach the row as NULL rather than as an earlier entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL so SQLite assigns the key on insert. A set id
        // writes the row under that value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(3, imei);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(6, ownerId);
        }
        stmt.bindLong(7, entity.getOwnerLocationEnable() ? 1L: 0L);
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(8, password);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String softwareVersion = entity.getSoftwareVersion();
        if (softwareVersion != null) {
            stmt.bindString(10, softwareVersion);
        }
 
        String simPhone = entity.getSimPhone();
        if (simPhone != null) {
            stmt.bindString(11, simPhone);
        }
 
        String iccid2 = entity.getIccid2();
        if (iccid2 != null) {
            stmt.bindString(12, iccid2);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(13, avatarUrl);
        }
        stmt.bindLong(14, entity.getHaveCommunity() ? 1L: 0L);
        stmt.bindLong(15, entity.getOnline() ? 1L: 0L);
        // Bound without a null check because the getter returns an int. This matches the NOT NULL
        // STEP_OBJECTIVE column.
        stmt.bindLong(16, entity.getStepObjective());
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(17, videoId);
        }
 
        Integer profile = entity.getProfile();
        if (profile != null) {
            stmt.bindLong(18, profile);
        }
 
        Integer remainingPower = entity.getRemainingPower();
        if (remainingPower != null) {
            stmt.bindLong(19, remainingPower);
        }
 
        Integer timeSystem = entity.getTimeSystem();
        if (timeSystem != null) {
            stmt.bindLong(20, timeSystem);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(21, address);
        }
 
        String homeAddress = entity.getHomeAddress();
        if (homeAddress != null) {
            stmt.bindString(22, homeAddress);
        }
 
        Integer callMode = entity.getCallMode();
        if (callMode != null) {
            stmt.bindLong(23, callMode);
        }
 
        Integer sosDialCycleTimes = entity.getSosDialCycleTimes();
        if (sosDialCycleTimes != null) {
            stmt.bindLong(24, sosDialCycleTimes);
        }
 
        String lastAddress = entity.getLastAddress();
        if (lastAddress != null) {
            stmt.bindString(25, lastAddress);
        }
 
        Integer frequencyLocation = entity.getFrequencyLocation();
        if (frequencyLocation != null) {
            stmt.bindLong(26, frequencyLocation);
        }
 
        Integer frequencyStep = entity.getFrequencyStep();
        if (frequencyStep != null) {
            stmt.bindLong(27, frequencyStep);
        }
 
        Integer frequencyHeartRate = entity.getFrequencyHeartRate();
        if (frequencyHeartRate != null) {
            stmt.bindLong(28, frequencyHeartRate);
        }
 
        Integer thresholdHeartRateHigh = entity.getThresholdHeartRateHigh();
        if (thresholdHeartRateHigh != null) {
            stmt.bindLong(29, thresholdHeartRateHigh);
        }
 
        Integer thresholdHeartRateLow = entity.getThresholdHeartRateLow();
        if (thresholdHeartRateLow != null) {
            stmt.bindLong(30, thresholdHeartRateLow);
        }
        stmt.bindLong(31, entity.getHeartRateEnable() ? 1L: 0L);
        stmt.bindLong(32, entity.getIncomingRestriction() ? 1L: 0L);
        stmt.bindLong(33, entity.getBluetoothEnable() ? 1L: 0L);
 
        String sleepPeriodBegin = entity.getSleepPeriodBegin();
        if (sleepPeriodBegin != null) {
            stmt.bindString(34, sleepPeriodBegin);
        }
 
        String sleepPeriodEnd = entity.getSleepPeriodEnd();
        if (sleepPeriodEnd != null) {
            stmt.bindString(35, sleepPeriodEnd);
        }
        stmt.bindLong(36, entity.getFallEnable() ? 1L: 0L);
 
        Integer fallModel = entity.getFallModel();
        if (fallModel != null) {
            stmt.bindLong(37, fallModel);
        }
        stmt.bindLong(38, entity.getPedometerEnable() ? 1L: 0L);
        stmt.bindLong(39, entity.getSleepEnable() ? 1L: 0L);
 
        Integer sosDialCycleMode = entity.getSosDialCycleMode();
        if (sosDialCycleMode != null) {
            stmt.bindLong(40, sosDialCycleMode);
        }
        stmt.bindLong(41, entity.getTrackEnable() ? 1L: 0L);
        stmt.bindLong(42, entity.getPowerDownEnable() ? 1L: 0L);
 
        String homeWifiAddress = entity.getHomeWifiAddress();
        if (homeWifiAddress != null) {
            stmt.bindString(43, homeWifiAddress);
        }
 
        String homeWifiSsid = entity.getHomeWifiSsid();
        if (homeWifiSsid != null) {
            stmt.bindString(44, homeWifiSsid);
        }
 
        String wifis_str = entity.getWifis_str();
        if (wifis_str != null) {
            stmt.bindString(45, wifis_str);
        }
 
        Integer systolicPressure = entity.getSystolicPressure();
        if (systolicPressure != null) {
            stmt.bindLong(46, systolicPressure);
        }
 
        Integer diastolicPressure = entity.getDiastolicPressure();
        if (diastolicPressure != null) {
            stmt.bindLong(47, diastolicPressure);
        }
        stmt.bindLong(48, entity.getShortMessageEnable() ? 1L: 0L);
 
        // Long values are bound unchanged. A timestamp-sized number above the int range is stored
        // intact in UD_TIME_BEGIN.
        Long udTimeBegin = entity.getUdTimeBegin();
        if (udTimeBegin != null) {
            stmt.bindLong(49, udTimeBegin);
        }
 
        Long udTimeEnd = entity.getUdTimeEnd();
        if (udTimeEnd != null) {
            stmt.bindLong(50, udTimeEnd);
        }
 
        Integer frequencySedentary = entity.getFrequencySedentary();
        if (frequencySedentary != null) {
            stmt.bindLong(51, frequencySedentary);
        }
 
        Integer frequencyTemperature = entity.getFrequencyTemperature();
        if (frequencyTemperature != null) {
            stmt.bindLong(52, frequencyTemperature);
        }
        stmt.bindLong(53, entity.getTemperatureAlarmEnable() ? 1L: 0L);
 
        // REAL thresholds are bound with bindDouble here as well. An absent value stays NULL
        // instead of becoming 0.0.
        Double thresholdTemperatureHigh = entity.getThresholdTemperatureHigh();
        if (thresholdTemperatureHigh != null) {
            stmt.bindDouble(54, thresholdTemperatureHigh);
        }
 
        Double thresholdTemperatureLow = entity.getThresholdTemperatureLow();
        if (thresholdTemperatureLow != null) {
            stmt.bindDouble(55, thresholdTemperatureLow);
        }
        stmt.bindLong(56, entity.getLocationShowEnable() ? 1L: 0L);
        stmt.bindLong(57, entity.getTemperatureEnable() ? 1L: 0L);
        stmt.bindLong(58, entity.getWearFlagEnable() ? 1L: 0L);
 
        Integer frequencyWearFlag = entity.getFrequencyWearFlag();
        if (frequencyWearFlag != null) {
            stmt.bindLong(59, frequencyWearFlag);
        }
 
        String simPhoneType = entity.getSimPhoneType();
        if (simPhoneType != null) {
            stmt.bindString(60, simPhoneType);
        }
 
        Integer wearFlag = entity.getWearFlag();
        if (wearFlag != null) {
            stmt.bindLong(61, wearFlag);
        }
 
        Integer systolicPressureHigh = entity.getSystolicPressureHigh();
        if (systolicPressureHigh != null) {
            stmt.bindLong(62, systolicPressureHigh);
        }
 
        Integer diastolicPressureLow = entity.getDiastolicPressureLow();
        if (diastolicPressureLow != null) {
            stmt.bindLong(63, diastolicPressureLow);
        }
        stmt.bindLong(64, entity.getAlertReplyEnable() ? 1L: 0L);
 
        Integer thresholdBloodOxygenHigh = entity.getThresholdBloodOxygenHigh();
        if (thresholdBloodOxygenHigh != null) {
            stmt.bindLong(65, thresholdBloodOxygenHigh);
        }
 
        Integer thresholdBloodOxygenLow = entity.getThresholdBloodOxygenLow();
        if (thresholdBloodOxygenLow != null) {
            stmt.bindLong(66, thresholdBloodOxygenLow);
        }
        stmt.bindLong(67, entity.getGpsEnable() ? 1L: 0L);
 
        String connectingWifi = entity.getConnectingWifi();
        if (connectingWifi != null) {
            stmt.bindString(68, connectingWifi);
        }
 
        String connectingWifiPassword = entity.getConnectingWifiPassword();
        if (connectingWifiPassword != null) {
            stmt.bindString(69, connectingWifiPassword);
        }
        stmt.bindLong(70, entity.getWifiConnectEnable() ? 1L: 0L);
        stmt.bindLong(71, entity.getBloodPressureEnable() ? 1L: 0L);
        stmt.bindLong(72, entity.getBloodOxygenEnable() ? 1L: 0L);
 
        Integer networkType = entity.getNetworkType();
        if (networkType != null) {
            stmt.bindLong(73, networkType);
        }
        stmt.bindLong(74, entity.getExeHeartAlarmEnable() ? 1L: 0L);
 
        Integer exerciseHeartRateHight = entity.getExerciseHeartRateHight();
        if (exerciseHeartRateHight != null) {
            stmt.bindLong(75, exerciseHeartRateHight);
        }
 
        Integer exerciseHeartrateLow = entity.getExerciseHeartrateLow();
        if (exerciseHeartrateLow != null) {
            stmt.bindLong(76, exerciseHeartrateLow);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(77, groupName);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(78, groupId);
        }
 
        String groupOwnerId = entity.getGroupOwnerId();
        if (groupOwnerId != null) {
            stmt.bindString(79, groupOwnerId);
        }
        // These five boolean parameters mirror 80 to 84 of the DatabaseStatement overload, each as
        // 1L or 0L.
        stmt.bindLong(80, entity.getBlueToothDevice() ? 1L: 0L);
        stmt.bindLong(81, entity.getMyBlueToothDevice() ? 1L: 0L);
        stmt.bindLong(82, entity.getSilenceAtNightEnable() ? 1L: 0L);
        stmt.bindLong(83, entity.getAlarmSoundEnable() ? 1L: 0L);
        stmt.bindLong(84, entity.getHourlyChimeEnable() ? 1L: 0L);
 
        String hourlyChimeBegin = entity.getHourlyChimeBegin();
        if (hourlyChimeBegin != null) {
            stmt.bindString(85, hourlyChimeBegin);
        }
 
        String hourlyChimeEnd = entity.getHourlyChimeEnd();
        if (hourlyChimeEnd != null) {
            // The last binding is parameter 86, the same count as the other overload and as the 86
            // columns in createTable.
            stmt.bindString(86, hourlyChimeEnd);
        }
    }

    /**
     * Reads only the primary key from cursor column offset+0, without building an entity, so a key
     * can be obtained from a row cheaply. For example, with offset 0 and _id 42 it returns 42L. A
     * NULL column returns null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new DeviceDB by passing all 86 column values to its constructor. offset is where
     * this table's columns begin in the cursor: 0 for a plain query on DEVICE_DB, or larger when
     * they follow other columns in a joined row. For example, with offset 3, _id is read from
     * cursor column 3 and hourlyChimeEnd from column 88.
     */
    @Override
    public DeviceDB readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so a missing value becomes Java null
        // rather than 0 or an empty string. Boolean columns are read as getShort(...) != 0, so any
        // nonzero stored value becomes true. The arguments are positional: their order must match
        // the DeviceDB constructor's parameter list as well as the column order.
        DeviceDB entity = new DeviceDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imei
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mac
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ownerId
            cursor.getShort(offset + 6) != 0, // ownerLocationEnable
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // password
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // softwareVersion
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // simPhone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // iccid2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // avatarUrl
            cursor.getShort(offset + 13) != 0, // haveCommunity
            cursor.getShort(offset + 14) != 0, // online
            cursor.getInt(offset + 15), // stepObjective
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videoId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // profile
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // remainingPower
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // timeSystem
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // address
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // homeAddress
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // callMode
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // sosDialCycleTimes
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lastAddress
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // frequencyLocation
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // frequencyStep
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // frequencyHeartRate
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // thresholdHeartRateHigh
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // thresholdHeartRateLow
            cursor.getShort(offset + 30) != 0, // heartRateEnable
            cursor.getShort(offset + 31) != 0, // incomingRestriction
            cursor.getShort(offset + 32) != 0, // bluetoothEnable
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // sleepPeriodBegin
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // sleepPeriodEnd
            cursor.getShort(offset + 35) != 0, // fallEnable
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36), // fallModel
            cursor.getShort(offset + 37) != 0, // pedometerEnable
            cursor.getShort(offset + 38) != 0, // sleepEnable
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // sosDialCycleMode
            cursor.getShort(offset + 40) != 0, // trackEnable
            cursor.getShort(offset + 41) != 0, // powerDownEnable
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // homeWifiAddress
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // homeWifiSsid
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // wifis_str
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // systolicPressure
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // diastolicPressure
            cursor.getShort(offset + 47) != 0, // shortMessageEnable
            cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48), // udTimeBegin
            cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49), // udTimeEnd
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // frequencySedentary
            cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51), // frequencyTemperature
            cursor.getShort(offset + 52) != 0, // temperatureAlarmEnable
            cursor.isNull(offset + 53) ? null : cursor.getDouble(offset + 53), // thresholdTemperatureHigh
            cursor.isNull(offset + 54) ? null : cursor.getDouble(offset + 54), // thresholdTemperatureLow
            cursor.getShort(offset + 55) != 0, // locationShowEnable
            cursor.getShort(offset + 56) != 0, // temperatureEnable
            cursor.getShort(offset + 57) != 0, // wearFlagEnable
            cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // frequencyWearFlag
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // simPhoneType
            cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60), // wearFlag
            cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61), // systolicPressureHigh
            cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62), // diastolicPressureLow
            cursor.getShort(offset + 63) != 0, // alertReplyEnable
            cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64), // thresholdBloodOxygenHigh
            cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65), // thresholdBloodOxygenLow
            cursor.getShort(offset + 66) != 0, // gpsEnable
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // connectingWifi
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // connectingWifiPassword
            cursor.getShort(offset + 69) != 0, // wifiConnectEnable
            cursor.getShort(offset + 70) != 0, // bloodPressureEnable
            cursor.getShort(offset + 71) != 0, // bloodOxygenEnable
            cursor.isNull(offset + 72) ? null : cursor.getInt(offset + 72), // networkType
            cursor.getShort(offset + 73) != 0, // exeHeartAlarmEnable
            cursor.isNull(offset + 74) ? null : cursor.getInt(offset + 74), // exerciseHeartRateHight
            cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75), // exerciseHeartrateLow
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // groupName
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // groupId
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // groupOwnerId
            cursor.getShort(offset + 79) != 0, // blueToothDevice
            cursor.getShort(offset + 80) != 0, // myBlueToothDevice
            cursor.getShort(offset + 81) != 0, // silenceAtNightEnable
            cursor.getShort(offset + 82) != 0, // alarmSoundEnable
            cursor.getShort(offset + 83) != 0, // hourlyChimeEnable
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // hourlyChimeBegin
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85) // hourlyChimeEnd
        );
        // The entity is returned detached from any session state. Any caching or identity tracking
        // is left to the base class.
        return entity;
    }
     
    /**
     * Overwrites the fields of an existing DeviceDB from the cursor instead of allocating a new
     * one, using exactly the column mapping of the constructor path. All 86 fields are set, so
     * values held only in memory on this instance are replaced by the row's contents.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceDB entity, int offset) {
        // The id is overwritten too. If the cursor row has a different _id, this instance now
        // stands for that row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImei(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwnerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A stored 0 sets false and a stored 1 sets true. The column is NOT NULL, so no isNull
        // test is made.
        entity.setOwnerLocationEnable(cursor.getShort(offset + 6) != 0);
        entity.setPassword(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSoftwareVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSimPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIccid2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAvatarUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHaveCommunity(cursor.getShort(offset + 13) != 0);
        entity.setOnline(cursor.getShort(offset + 14) != 0);
        // Read with getInt and no null test, relying on the NOT NULL constraint on STEP_OBJECTIVE,
        // because the setter takes a primitive int.
        entity.setStepObjective(cursor.getInt(offset + 15));
        entity.setVideoId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Nullable Integer columns keep the isNull guard, so an absent profile stays null on the
        // entity instead of turning into 0.
        entity.setProfile(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setRemainingPower(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setTimeSystem(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAddress(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHomeAddress(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCallMode(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setSosDialCycleTimes(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setLastAddress(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFrequencyLocation(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setFrequencyStep(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setFrequencyHeartRate(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setThresholdHeartRateHigh(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setThresholdHeartRateLow(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setHeartRateEnable(cursor.getShort(offset + 30) != 0);
        entity.setIncomingRestriction(cursor.getShort(offset + 31) != 0);
        entity.setBluetoothEnable(cursor.getShort(offset + 32) != 0);
        entity.setSleepPeriodBegin(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSleepPeriodEnd(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setFallEnable(cursor.getShort(offset + 35) != 0);
        entity.setFallModel(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
        entity.setPedometerEnable(cursor.getShort(offset + 37) != 0);
        entity.setSleepEnable(cursor.getShort(offset + 38) != 0);
        entity.setSosDialCycleMode(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setTrackEnable(cursor.getShort(offset + 40) != 0);
        entity.setPowerDownEnable(cursor.getShort(offset + 41) != 0);
        entity.setHomeWifiAddress(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setHomeWifiSsid(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // wifis_str is read from position 44, the counterpart of bind parameter 45.
        entity.setWifis_str(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSystolicPressure(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setDiastolicPressure(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setShortMessageEnable(cursor.getShort(offset + 47) != 0);
        // getLong keeps the 64-bit value. getInt would truncate anything outside the int range.
        entity.setUdTimeBegin(cursor.isNull(offset + 48) ? null : cursor.getLong(offset + 48));
        entity.setUdTimeEnd(cursor.isNull(offset + 49) ? null : cursor.getLong(offset + 49));
        entity.setFrequencySedentary(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setFrequencyTemperature(cursor.isNull(offset + 51) ? null : cursor.getInt(offset + 51));
        entity.setTemperatureAlarmEnable(cursor.getShort(offset + 52) != 0);
        // REAL thresholds come back through getDouble behind an isNull guard, so a threshold that
        // was never set remains null.
        entity.setThresholdTemperatureHigh(cursor.isNull(offset + 53) ? null : cursor.getDouble(offset + 53));
        entity.setThresholdTemperatureLow(cursor.isNull(offset + 54) ? null : cursor.getDouble(offset + 54));
        entity.setLocationShowEnable(cursor.getShort(offset + 55) != 0);
        entity.setTemperatureEnable(cursor.getShort(offset + 56) != 0);
        entity.setWearFlagEnable(cursor.getShort(offset + 57) != 0);
        entity.setFrequencyWearFlag(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setSimPhoneType(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setWearFlag(cursor.isNull(offset + 60) ? null : cursor.getInt(offset + 60));
        entity.setSystolicPressureHigh(cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61));
        entity.setDiastolicPressureLow(cursor.isNull(offset + 62) ? null : cursor.getInt(offset + 62));
        entity.setAlertReplyEnable(cursor.getShort(offset + 63) != 0);
        entity.setThresholdBloodOxygenHigh(cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64));
        entity.setThresholdBloodOxygenLow(cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65));
        entity.setGpsEnable(cursor.getShort(offset + 66) != 0);
        entity.setConnectingWifi(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setConnectingWifiPassword(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setWifiConnectEnable(cursor.getShort(offset + 69) != 0);
        entity.setBloodPressureEnable(cursor.getShort(offset + 70) != 0);
        entity.setBloodOxygenEnable(cursor.getShort(offset + 71) != 0);
        entity.setNetworkType(cursor.isNull(offset + 72) ? null : cursor.getInt(offset + 72));
        entity.setExeHeartAlarmEnable(cursor.getShort(offset + 73) != 0);
        entity.setExerciseHeartRateHight(cursor.isNull(offset + 74) ? null : cursor.getInt(offset + 74));
        entity.setExerciseHeartrateLow(cursor.isNull(offset + 75) ? null : cursor.getInt(offset + 75));
        entity.setGroupName(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setGroupId(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setGroupOwnerId(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        // Positions 79 to 83 are read as booleans, matching bind parameters 80 to 84.
        entity.setBlueToothDevice(cursor.getShort(offset + 79) != 0);
        entity.setMyBlueToothDevice(cursor.getShort(offset + 80) != 0);
        entity.setSilenceAtNightEnable(cursor.getShort(offset + 81) != 0);
        entity.setAlarmSoundEnable(cursor.getShort(offset + 82) != 0);
        entity.setHourlyChimeEnable(cursor.getShort(offset + 83) != 0);
        entity.setHourlyChimeBegin(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        // Position 85 is the final column. The cursor must supply at least offset+86 columns for
        // this row.
        entity.setHourlyChimeEnd(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
     }
    
    /**
     * After an insert, stores the rowid SQLite returned into the entity's id and hands it back as
     * the key. For example, an entity inserted with a null id into a table whose highest _id ever
     * used is 7 gets id 8 under AUTOINCREMENT. An entity inserted with a preset id gets that same
     * value back.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceDB entity, long rowId) {
        // Setting the id here lets later update or delete calls on the same object address its
        // row. Without it, hasKey would keep returning false for a freshly inserted entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's primary key. A null entity yields null instead of throwing, and so does
     * an entity that has not been inserted and still has a null id.
     */
    @Override
    public Long getKey(DeviceDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceDB entity) {
        // Reports whether the id is set. Unlike getKey, it dereferences the entity, so callers
        // must pass a non-null DeviceDB.
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that DeviceDB instances may be modified in place. That
     * allows update and in-place refresh through the readEntity overload that takes an existing
     * entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity DeviceDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property records the ordinal, Java type, field name, primary-key flag and column
         * name. Only Id passes true, marking _id as the key column. Each ordinal equals the cursor
         * position and is one less than the bind parameter number.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Imei = new Property(2, String.class, "imei", false, "IMEI");
        public final static Property Mac = new Property(3, String.class, "mac", false, "MAC");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property OwnerId = new Property(5, String.class, "ownerId", false, "OWNER_ID");
        /**
         * boolean.class marks a primitive field, which pairs with a NOT NULL column holding 1 or
         * 0.
         */
        public final static Property OwnerLocationEnable = new Property(6, boolean.class, "ownerLocationEnable", false, "OWNER_LOCATION_ENABLE");
        public final static Property Password = new Property(7, String.class, "password", false, "PASSWORD");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property SoftwareVersion = new Property(9, String.class, "softwareVersion", false, "SOFTWARE_VERSION");
        public final static Property SimPhone = new Property(10, String.class, "simPhone", false, "SIM_PHONE");
        public final static Property Iccid2 = new Property(11, String.class, "iccid2", false, "ICCID2");
        public final static Property AvatarUrl = new Property(12, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property HaveCommunity = new Property(13, boolean.class, "haveCommunity", false, "HAVE_COMMUNITY");
        public final static Property Online = new Property(14, boolean.class, "online", false, "ONLINE");
        /**
         * int.class matches the primitive stepObjective field and its NOT NULL column.
         */
        public final static Property StepObjective = new Property(15, int.class, "stepObjective", false, "STEP_OBJECTIVE");
        public final static Property VideoId = new Property(16, String.class, "videoId", false, "VIDEO_ID");
        /**
         * Integer.class marks a boxed, nullable field whose column may hold NULL.
         */
        public final static Property Profile = new Property(17, Integer.class, "profile", false, "PROFILE");
        public final static Property RemainingPower = new Property(18, Integer.class, "remainingPower", false, "REMAINING_POWER");
        public final static Property TimeSystem = new Property(19, Integer.class, "timeSystem", false, "TIME_SYSTEM");
        public final static Property Address = new Property(20, String.class, "address", false, "ADDRESS");
        public final static Property HomeAddress = new Property(21, String.class, "homeAddress", false, "HOME_ADDRESS");
        public final static Property CallMode = new Property(22, Integer.class, "callMode", false, "CALL_MODE");
        public final static Property SosDialCycleTimes = new Property(23, Integer.class, "sosDialCycleTimes", false, "SOS_DIAL_CYCLE_TIMES");
        public final static Property LastAddress = new Property(24, String.class, "lastAddress", false, "LAST_ADDRESS");
        public final static Property FrequencyLocation = new Property(25, Integer.class, "frequencyLocation", false, "FREQUENCY_LOCATION");
        public final static Property FrequencyStep = new Property(26, Integer.class, "frequencyStep", false, "FREQUENCY_STEP");
        public final static Property FrequencyHeartRate = new Property(27, Integer.class, "frequencyHeartRate", false, "FREQUENCY_HEART_RATE");
        public final static Property ThresholdHeartRateHigh = new Property(28, Integer.class, "thresholdHeartRateHigh", false, "THRESHOLD_HEART_RATE_HIGH");
        public final static Property ThresholdHeartRateLow = new Property(29, Integer.class, "thresholdHeartRateLow", false, "THRESHOLD_HEART_RATE_LOW");
        public final static Property HeartRateEnable = new Property(30, boolean.class, "heartRateEnable", false, "HEART_RATE_ENABLE");
        public final static Property IncomingRestriction = new Property(31, boolean.class, "incomingRestriction", false, "INCOMING_RESTRICTION");
        public final static Property BluetoothEnable = new Property(32, boolean.class, "bluetoothEnable", false, "BLUETOOTH_ENABLE");
        public final static Property SleepPeriodBegin = new Property(33, String.class, "sleepPeriodBegin", false, "SLEEP_PERIOD_BEGIN");
        public final static Property SleepPeriodEnd = new Property(34, String.class, "sleepPeriodEnd", false, "SLEEP_PERIOD_END");
        public final static Property FallEnable = new Property(35, boolean.class, "fallEnable", false, "FALL_ENABLE");
        public final static Property FallModel = new Property(36, Integer.class, "fallModel", false, "FALL_MODEL");
        public final static Property PedometerEnable = new Property(37, boolean.class, "pedometerEnable", false, "PEDOMETER_ENABLE");
        public final static Property SleepEnable = new Property(38, boolean.class, "sleepEnable", false, "SLEEP_ENABLE");
        public final static Property SosDialCycleMode = new Property(39, Integer.class, "sosDialCycleMode", false, "SOS_DIAL_CYCLE_MODE");
        public final static Property TrackEnable = new Property(40, boolean.class, "trackEnable", false, "TRACK_ENABLE");
        public final static Property PowerDownEnable = new Property(41, boolean.class, "powerDownEnable", false, "POWER_DOWN_ENABLE");
        public final static Property HomeWifiAddress = new Property(42, String.class, "homeWifiAddress", false, "HOME_WIFI_ADDRESS");
        public final static Property HomeWifiSsid = new Property(43, String.class, "homeWifiSsid", false, "HOME_WIFI_SSID");
        /**
         * The field name keeps its underscore as written, and the column name is its upper-case
         * form, WIFIS_STR.
         */
        public final static Property Wifis_str = new Property(44, String.class, "wifis_str", false, "WIFIS_STR");
        public final static Property SystolicPressure = new Property(45, Integer.class, "systolicPressure", false, "SYSTOLIC_PRESSURE");
        public final static Property DiastolicPressure = new Property(46, Integer.class, "diastolicPressure", false, "DIASTOLIC_PRESSURE");
        public final static Property ShortMessageEnable = new Property(47, boolean.class, "shortMessageEnable", false, "SHORT_MESSAGE_ENABLE");
        /**
         * Long.class matches the 64-bit values bound with bindLong and read with getLong.
         */
        public final static Property UdTimeBegin = new Property(48, Long.class, "udTimeBegin", false, "UD_TIME_BEGIN");
        public final static Property UdTimeEnd = new Property(49, Long.class, "udTimeEnd", false, "UD_TIME_END");
        public final static Property FrequencySedentary = new Property(50, Integer.class, "frequencySedentary", false, "FREQUENCY_SEDENTARY");
        public final static Property FrequencyTemperature = new Property(51, Integer.class, "frequencyTemperature", false, "FREQUENCY_TEMPERATURE");
        public final static Property TemperatureAlarmEnable = new Property(52, boolean.class, "temperatureAlarmEnable", false, "TEMPERATURE_ALARM_ENABLE");
        /**
         * Double.class corresponds to the REAL column type used in createTable.
         */
        public final static Property ThresholdTemperatureHigh = new Property(53, Double.class, "thresholdTemperatureHigh", false, "THRESHOLD_TEMPERATURE_HIGH");
        public final static Property ThresholdTemperatureLow = new Property(54, Double.class, "thresholdTemperatureLow", false, "THRESHOLD_TEMPERATURE_LOW");
        public final static Property LocationShowEnable = new Property(55, boolean.class, "locationShowEnable", false, "LOCATION_SHOW_ENABLE");
        public final static Property TemperatureEnable = new Property(56, boolean.class, "temperatureEnable", false, "TEMPERATURE_ENABLE");
        public final static Property WearFlagEnable = new Property(57, boolean.class, "wearFlagEnable", false, "WEAR_FLAG_ENABLE");
        public final static Property FrequencyWearFlag = new Property(58, Integer.class, "frequencyWearFlag", false, "FREQUENCY_WEAR_FLAG");
        public final static Property SimPhoneType = new Property(59, String.class, "simPhoneType", false, "SIM_PHONE_TYPE");
        public final static Property WearFlag = new Property(60, Integer.class, "wearFlag", false, "WEAR_FLAG");
        public final static Property SystolicPressureHigh = new Property(61, Integer.class, "systolicPressureHigh", false, "SYSTOLIC_PRESSURE_HIGH");
        public final static Property DiastolicPressureLow = new Property(62, Integer.class, "diastolicPressureLow", false, "DIASTOLIC_PRESSURE_LOW");
        public final static Property AlertReplyEnable = new Property(63, boolean.class, "alertReplyEnable", false, "ALERT_REPLY_ENABLE");
        public final static Property ThresholdBloodOxygenHigh = new Property(64, Integer.class, "thresholdBloodOxygenHigh", false, "THRESHOLD_BLOOD_OXYGEN_HIGH");
        public final static Property ThresholdBloodOxygenLow = new Property(65, Integer.class, "thresholdBloodOxygenLow", false, "THRESHOLD_BLOOD_OXYGEN_LOW");
        public final static Property GpsEnable = new Property(66, boolean.class, "gpsEnable", false, "GPS_ENABLE");
        public final static Property ConnectingWifi = new Property(67, String.class, "connectingWifi", false, "CONNECTING_WIFI");
        public final static Property ConnectingWifiPassword = new Property(68, String.class, "connectingWifiPassword", false, "CONNECTING_WIFI_PASSWORD");
        public final static Property WifiConnectEnable = new Property(69, boolean.class, "wifiConnectEnable", false, "WIFI_CONNECT_ENABLE");
        public final static Property BloodPressureEnable = new Property(70, boolean.class, "bloodPressureEnable", false, "BLOOD_PRESSURE_ENABLE");
        public final static Property BloodOxygenEnable = new Property(71, boolean.class, "bloodOxygenEnable", false, "BLOOD_OXYGEN_ENABLE");
        public final static Property NetworkType = new Property(72, Integer.class, "networkType", false, "NETWORK_TYPE");
        public final static Property ExeHeartAlarmEnable = new Property(73, boolean.class, "exeHeartAlarmEnable", false, "EXE_HEART_ALARM_ENABLE");
        /**
         * Column names here must be spelled exactly as in createTable, as in
         * EXERCISE_HEART_RATE_HIGHT and EXERCISE_HEARTRATE_LOW. Conditions built from these
         * properties use this string verbatim, and a mismatch would fail at query time.
         */
        public final static Property ExerciseHeartRateHight = new Property(74, Integer.class, "exerciseHeartRateHight", false, "EXERCISE_HEART_RATE_HIGHT");
        public final static Property ExerciseHeartrateLow = new Property(75, Integer.class, "exerciseHeartrateLow", false, "EXERCISE_HEARTRATE_LOW");
        public final static Property GroupName = new Property(76, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupId = new Property(77, String.class, "groupId", false, "GROUP_ID");
        public final static Property GroupOwnerId = new Property(78, String.class, "groupOwnerId", false, "GROUP_OWNER_ID");
        public final static Property BlueToothDevice = new Property(79, boolean.class, "blueToothDevice", false, "BLUE_TOOTH_DEVICE");
        public final static Property MyBlueToothDevice = new Property(80, boolean.class, "myBlueToothDevice", false, "MY_BLUE_TOOTH_DEVICE");
        public final static Property SilenceAtNightEnable = new Property(81, boolean.class, "silenceAtNightEnable", false, "SILENCE_AT_NIGHT_ENABLE");
        public final static Property AlarmSoundEnable = new Property(82, boolean.class, "alarmSoundEnable", false, "ALARM_SOUND_ENABLE");
        public final static Property HourlyChimeEnable = new Property(83, boolean.class, "hourlyChimeEnable", false, "HOURLY_CHIME_ENABLE");
        public final static Property HourlyChimeBegin = new Property(84, String.class, "hourlyChimeBegin", false, "HOURLY_CHIME_BEGIN");
        /**
         * Ordinal 85 is the last one, giving 86 properties to match the table's 86 columns and the
         * bindings up to parameter 86.
         */
        public final static Property HourlyChimeEnd = new Property(85, String.class, "hourlyChimeEnd", false, "HOURLY_CHIME_END");
    }

}
