/*
 * Persists one settings-and-readings record per band (smartwatch) in the SQLite table BAND_DB,
 * with every BandDB field in its own column, for greenDAO's AbstractDao. The Properties ordinals,
 * the column order in createTable, the parameter indexes in the two bindValues overloads and the
 * cursor offsets in the two readEntity methods all follow one order. A field with ordinal n is
 * bound at parameter n + 1 and read at cursor column offset + n. Inserts bind the entity and then
 * let updateKeyAfterInsert copy the new row id back onto the entity. Reads rebuild or refresh a
 * BandDB from the cursor in the same column order.
 */
package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.BandDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAND_DB".
*/
public class BandDBDao extends AbstractDao<BandDB, Long> {

    /**
     * Table name shared with the SQL in createTable and dropTable; these strings repeat it
     * literally, so a rename has to change all three places together.
     */
    public static final String TABLENAME = "BAND_DB";

    /**
     * Properties of entity BandDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only property flagged as primary key and maps to "_id". Its boxed Long type
         * lets null mean the row has not been inserted yet, which bindValues and hasKey rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * MAC is declared UNIQUE in createTable, so two rows with the same non-null MAC cannot
         * coexist. SQLite still allows several rows whose MAC is NULL, because NULLs never compare
         * equal under a UNIQUE constraint.
         */
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        /**
         * Stored as ordinary TEXT like the other String fields; null is kept as SQL NULL and read
         * back as null.
         */
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property DeviceType = new Property(3, String.class, "deviceType", false, "DEVICE_TYPE");
        /**
         * int properties map to INTEGER NOT NULL columns, so they have no null state. A Java
         * default of 0 is written as 0, not NULL.
         */
        public final static Property ObjectiveStep = new Property(4, int.class, "objectiveStep", false, "OBJECTIVE_STEP");
        public final static Property ObjectiveTime = new Property(5, int.class, "objectiveTime", false, "OBJECTIVE_TIME");
        public final static Property ObjectiveDistance = new Property(6, int.class, "objectiveDistance", false, "OBJECTIVE_DISTANCE");
        public final static Property DistanceUnit = new Property(7, int.class, "distanceUnit", false, "DISTANCE_UNIT");
        public final static Property TimeMode = new Property(8, int.class, "timeMode", false, "TIME_MODE");
        /**
         * boolean properties are stored as INTEGER NOT NULL holding 1 or 0: bindValues writes 1L
         * for true and 0L for false, and readEntity treats any non-zero value as true.
         */
        public final static Property RaiseHandEnable = new Property(9, boolean.class, "raiseHandEnable", false, "RAISE_HAND_ENABLE");
        public final static Property RaiseHand = new Property(10, int.class, "raiseHand", false, "RAISE_HAND");
        public final static Property ScreensOrientation = new Property(11, int.class, "screensOrientation", false, "SCREENS_ORIENTATION");
        public final static Property DisconnectVibrateEnable = new Property(12, boolean.class, "disconnectVibrateEnable", false, "DISCONNECT_VIBRATE_ENABLE");
        public final static Property HeartRateBaseValue = new Property(13, int.class, "heartRateBaseValue", false, "HEART_RATE_BASE_VALUE");
        public final static Property VersionName = new Property(14, String.class, "versionName", false, "VERSION_NAME");
        public final static Property VersionTime = new Property(15, String.class, "versionTime", false, "VERSION_TIME");
        public final static Property TemperatureUnit = new Property(16, int.class, "temperatureUnit", false, "TEMPERATURE_UNIT");
        public final static Property NightMode = new Property(17, int.class, "nightMode", false, "NIGHT_MODE");
        public final static Property ANCS = new Property(18, int.class, "ANCS", false, "ANCS");
        public final static Property Brightness = new Property(19, int.class, "brightness", false, "BRIGHTNESS");
        public final static Property Wallpaper = new Property(20, int.class, "wallpaper", false, "WALLPAPER");
        public final static Property Language = new Property(21, int.class, "language", false, "LANGUAGE");
        public final static Property AutoMonitorHeartRateEnable = new Property(22, boolean.class, "autoMonitorHeartRateEnable", false, "AUTO_MONITOR_HEART_RATE_ENABLE");
        public final static Property AutoMonitorHeartRateInterval = new Property(23, int.class, "autoMonitorHeartRateInterval", false, "AUTO_MONITOR_HEART_RATE_INTERVAL");
        public final static Property AutoMonitorBloodOxygenEnable = new Property(24, boolean.class, "autoMonitorBloodOxygenEnable", false, "AUTO_MONITOR_BLOOD_OXYGEN_ENABLE");
        public final static Property AutoMonitorBloodOxygenInterval = new Property(25, int.class, "autoMonitorBloodOxygenInterval", false, "AUTO_MONITOR_BLOOD_OXYGEN_INTERVAL");
        public final static Property AutoMonitorHrvEnable = new Property(26, boolean.class, "autoMonitorHrvEnable", false, "AUTO_MONITOR_HRV_ENABLE");
        public final static Property AutoMonitorHrvInterval = new Property(27, int.class, "autoMonitorHrvInterval", false, "AUTO_MONITOR_HRV_INTERVAL");
        public final static Property AutoMonitorBodyTemperatureEnable = new Property(28, boolean.class, "autoMonitorBodyTemperatureEnable", false, "AUTO_MONITOR_BODY_TEMPERATURE_ENABLE");
        public final static Property AutoMonitorBodyTemperatureInterval = new Property(29, int.class, "autoMonitorBodyTemperatureInterval", false, "AUTO_MONITOR_BODY_TEMPERATURE_INTERVAL");
        public final static Property DailyHeartRateRemindEnable = new Property(30, boolean.class, "dailyHeartRateRemindEnable", false, "DAILY_HEART_RATE_REMIND_ENABLE");
        public final static Property DailyHeartRateRemindBeginTime = new Property(31, String.class, "dailyHeartRateRemindBeginTime", false, "DAILY_HEART_RATE_REMIND_BEGIN_TIME");
        public final static Property DailyHeartRateRemindEndTime = new Property(32, String.class, "dailyHeartRateRemindEndTime", false, "DAILY_HEART_RATE_REMIND_END_TIME");
        public final static Property DailyHeartRateRemindHigh = new Property(33, int.class, "dailyHeartRateRemindHigh", false, "DAILY_HEART_RATE_REMIND_HIGH");
        public final static Property DailyHeartRateRemindLow = new Property(34, int.class, "dailyHeartRateRemindLow", false, "DAILY_HEART_RATE_REMIND_LOW");
        public final static Property SportHeartRateRemindEnable = new Property(35, boolean.class, "sportHeartRateRemindEnable", false, "SPORT_HEART_RATE_REMIND_ENABLE");
        public final static Property SportHeartRateRemindHigh = new Property(36, int.class, "sportHeartRateRemindHigh", false, "SPORT_HEART_RATE_REMIND_HIGH");
        public final static Property SportHeartRateRemindLow = new Property(37, int.class, "sportHeartRateRemindLow", false, "SPORT_HEART_RATE_REMIND_LOW");
        public final static Property EcgRemindEnable = new Property(38, boolean.class, "ecgRemindEnable", false, "ECG_REMIND_ENABLE");
        public final static Property SedentaryInterval = new Property(39, int.class, "sedentaryInterval", false, "SEDENTARY_INTERVAL");
        public final static Property SedentarySteps = new Property(40, int.class, "sedentarySteps", false, "SEDENTARY_STEPS");
        public final static Property SedentaryBeginTime = new Property(41, String.class, "sedentaryBeginTime", false, "SEDENTARY_BEGIN_TIME");
        public final static Property SedentaryEndTime = new Property(42, String.class, "sedentaryEndTime", false, "SEDENTARY_END_TIME");
        public final static Property SedentaryWeekRepeat = new Property(43, String.class, "sedentaryWeekRepeat", false, "SEDENTARY_WEEK_REPEAT");
        public final static Property LocationInterval = new Property(44, int.class, "locationInterval", false, "LOCATION_INTERVAL");
        public final static Property ShareLocationEnable = new Property(45, boolean.class, "shareLocationEnable", false, "SHARE_LOCATION_ENABLE");
        public final static Property ShareDataEnable = new Property(46, boolean.class, "shareDataEnable", false, "SHARE_DATA_ENABLE");
        public final static Property SportDate = new Property(47, String.class, "sportDate", false, "SPORT_DATE");
        public final static Property SportStep = new Property(48, int.class, "sportStep", false, "SPORT_STEP");
        public final static Property SportCalorie = new Property(49, int.class, "sportCalorie", false, "SPORT_CALORIE");
        public final static Property SportDistance = new Property(50, int.class, "sportDistance", false, "SPORT_DISTANCE");
        public final static Property SportTime = new Property(51, int.class, "sportTime", false, "SPORT_TIME");
        public final static Property SportSleepDate = new Property(52, String.class, "sportSleepDate", false, "SPORT_SLEEP_DATE");
        public final static Property Calorie = new Property(53, int.class, "calorie", false, "CALORIE");
        public final static Property Step = new Property(54, int.class, "step", false, "STEP");
        public final static Property Distance = new Property(55, int.class, "distance", false, "DISTANCE");
        public final static Property UvTime = new Property(56, int.class, "uvTime", false, "UV_TIME");
        public final static Property SleepDeep = new Property(57, int.class, "sleepDeep", false, "SLEEP_DEEP");
        public final static Property SleepMedium = new Property(58, int.class, "sleepMedium", false, "SLEEP_MEDIUM");
        public final static Property SleepLight = new Property(59, int.class, "sleepLight", false, "SLEEP_LIGHT");
        public final static Property HeartRateDate = new Property(60, String.class, "heartRateDate", false, "HEART_RATE_DATE");
        public final static Property HeartRate = new Property(61, int.class, "heartRate", false, "HEART_RATE");
        public final static Property BloodPressureDate = new Property(62, String.class, "bloodPressureDate", false, "BLOOD_PRESSURE_DATE");
        public final static Property BpSys = new Property(63, int.class, "bpSys", false, "BP_SYS");
        public final static Property BpDias = new Property(64, int.class, "bpDias", false, "BP_DIAS");
        public final static Property NotifyEnableQQ = new Property(65, boolean.class, "notifyEnableQQ", false, "NOTIFY_ENABLE_QQ");
        public final static Property NotifyEnableWeixin = new Property(66, boolean.class, "notifyEnableWeixin", false, "NOTIFY_ENABLE_WEIXIN");
        public final static Property NotifyEnableSMS = new Property(67, boolean.class, "notifyEnableSMS", false, "NOTIFY_ENABLE_SMS");
        public final static Property NotifyEnableCall = new Property(68, boolean.class, "notifyEnableCall", false, "NOTIFY_ENABLE_CALL");
        /**
         * The only primitive long property; it is bound with the full long value and read back
         * with getLong. Reading it with getInt would cut off values above the int range.
         */
        public final static Property LastSyncTime = new Property(69, long.class, "lastSyncTime", false, "LAST_SYNC_TIME");
        public final static Property FindPhoneEnable = new Property(70, boolean.class, "findPhoneEnable", false, "FIND_PHONE_ENABLE");
        public final static Property IsFistBind = new Property(71, boolean.class, "isFistBind", false, "IS_FIST_BIND");
        public final static Property PeriodToggle = new Property(72, boolean.class, "periodToggle", false, "PERIOD_TOGGLE");
        public final static Property PeriodBeginTime = new Property(73, String.class, "periodBeginTime", false, "PERIOD_BEGIN_TIME");
        public final static Property PeriodDuration = new Property(74, int.class, "periodDuration", false, "PERIOD_DURATION");
        public final static Property PeriodCycle = new Property(75, int.class, "periodCycle", false, "PERIOD_CYCLE");
        public final static Property Gender = new Property(76, int.class, "gender", false, "GENDER");
        public final static Property Birthday = new Property(77, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(78, int.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(79, int.class, "weight", false, "WEIGHT");
        public final static Property FamilyDiabetes = new Property(80, boolean.class, "familyDiabetes", false, "FAMILY_DIABETES");
        /**
         * Highest ordinal is 81, so the table has 82 columns and bindValues uses parameter indexes
         * 1 through 82. A new property must take the next ordinal and be added at the matching
         * position in createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property AfterDinnerState = new Property(81, int.class, "afterDinnerState", false, "AFTER_DINNER_STATE");
    }


    /**
     * The DaoConfig passed in carries the table metadata that AbstractDao uses to build its
     * statements. This overload has no session attached.
     */
    public BandDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also ties this DAO to the DaoSession that created it,
     * so the base class can reach the session.
     */
    public BandDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so calling it
        // on a database that already has BAND_DB does nothing. With false, SQLite raises an error
        // if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because the readers access columns
        // by position. AUTOINCREMENT on "_id" makes SQLite hand out row ids larger than any used
        // before, so ids of deleted rows are not reused. Primitive fields get NOT NULL, while the
        // TEXT columns and "_id" accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BAND_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT UNIQUE ," + // 1: mac
                "\"PASSWORD\" TEXT," + // 2: password
                "\"DEVICE_TYPE\" TEXT," + // 3: deviceType
                "\"OBJECTIVE_STEP\" INTEGER NOT NULL ," + // 4: objectiveStep
                "\"OBJECTIVE_TIME\" INTEGER NOT NULL ," + // 5: objectiveTime
                "\"OBJECTIVE_DISTANCE\" INTEGER NOT NULL ," + // 6: objectiveDistance
                "\"DISTANCE_UNIT\" INTEGER NOT NULL ," + // 7: distanceUnit
                "\"TIME_MODE\" INTEGER NOT NULL ," + // 8: timeMode
                "\"RAISE_HAND_ENABLE\" INTEGER NOT NULL ," + // 9: raiseHandEnable
                "\"RAISE_HAND\" INTEGER NOT NULL ," + // 10: raiseHand
                "\"SCREENS_ORIENTATION\" INTEGER NOT NULL ," + // 11: screensOrientation
                "\"DISCONNECT_VIBRATE_ENABLE\" INTEGER NOT NULL ," + // 12: disconnectVibrateEnable
                "\"HEART_RATE_BASE_VALUE\" INTEGER NOT NULL ," + // 13: heartRateBaseValue
                "\"VERSION_NAME\" TEXT," + // 14: versionName
                "\"VERSION_TIME\" TEXT," + // 15: versionTime
                "\"TEMPERATURE_UNIT\" INTEGER NOT NULL ," + // 16: temperatureUnit
                "\"NIGHT_MODE\" INTEGER NOT NULL ," + // 17: nightMode
                "\"ANCS\" INTEGER NOT NULL ," + // 18: ANCS
                "\"BRIGHTNESS\" INTEGER NOT NULL ," + // 19: brightness
                "\"WALLPAPER\" INTEGER NOT NULL ," + // 20: wallpaper
                "\"LANGUAGE\" INTEGER NOT NULL ," + // 21: language
                "\"AUTO_MONITOR_HEART_RATE_ENABLE\" INTEGER NOT NULL ," + // 22: autoMonitorHeartRateEnable
                "\"AUTO_MONITOR_HEART_RATE_INTERVAL\" INTEGER NOT NULL ," + // 23: autoMonitorHeartRateInterval
                "\"AUTO_MONITOR_BLOOD_OXYGEN_ENABLE\" INTEGER NOT NULL ," + // 24: autoMonitorBloodOxygenEnable
                "\"AUTO_MONITOR_BLOOD_OXYGEN_INTERVAL\" INTEGER NOT NULL ," + // 25: autoMonitorBloodOxygenInterval
                "\"AUTO_MONITOR_HRV_ENABLE\" INTEGER NOT NULL ," + // 26: autoMonitorHrvEnable
                "\"AUTO_MONITOR_HRV_INTERVAL\" INTEGER NOT NULL ," + // 27: autoMonitorHrvInterval
                "\"AUTO_MONITOR_BODY_TEMPERATURE_ENABLE\" INTEGER NOT NULL ," + // 28: autoMonitorBodyTemperatureEnable
                "\"AUTO_MONITOR_BODY_TEMPERATURE_INTERVAL\" INTEGER NOT NULL ," + // 29: autoMonitorBodyTemperatureInterval
                "\"DAILY_HEART_RATE_REMIND_ENABLE\" INTEGER NOT NULL ," + // 30: dailyHeartRateRemindEnable
                "\"DAILY_HEART_RATE_REMIND_BEGIN_TIME\" TEXT," + // 31: dailyHeartRateRemindBeginTime
                "\"DAILY_HEART_RATE_REMIND_END_TIME\" TEXT," + // 32: dailyHeartRateRemindEndTime
                "\"DAILY_HEART_RATE_REMIND_HIGH\" INTEGER NOT NULL ," + // 33: dailyHeartRateRemindHigh
                "\"DAILY_HEART_RATE_REMIND_LOW\" INTEGER NOT NULL ," + // 34: dailyHeartRateRemindLow
                "\"SPORT_HEART_RATE_REMIND_ENABLE\" INTEGER NOT NULL ," + // 35: sportHeartRateRemindEnable
                "\"SPORT_HEART_RATE_REMIND_HIGH\" INTEGER NOT NULL ," + // 36: sportHeartRateRemindHigh
                "\"SPORT_HEART_RATE_REMIND_LOW\" INTEGER NOT NULL ," + // 37: sportHeartRateRemindLow
                "\"ECG_REMIND_ENABLE\" INTEGER NOT NULL ," + // 38: ecgRemindEnable
                "\"SEDENTARY_INTERVAL\" INTEGER NOT NULL ," + // 39: sedentaryInterval
                "\"SEDENTARY_STEPS\" INTEGER NOT NULL ," + // 40: sedentarySteps
                "\"SEDENTARY_BEGIN_TIME\" TEXT," + // 41: sedentaryBeginTime
                "\"SEDENTARY_END_TIME\" TEXT," + // 42: sedentaryEndTime
                "\"SEDENTARY_WEEK_REPEAT\" TEXT," + // 43: sedentaryWeekRepeat
                "\"LOCATION_INTERVAL\" INTEGER NOT NULL ," + // 44: locationInterval
                "\"SHARE_LOCATION_ENABLE\" INTEGER NOT NULL ," + // 45: shareLocationEnable
                "\"SHARE_DATA_ENABLE\" INTEGER NOT NULL ," + // 46: shareDataEnable
                "\"SPORT_DATE\" TEXT," + // 47: sportDate
                "\"SPORT_STEP\" INTEGER NOT NULL ," + // 48: sportStep
                "\"SPORT_CALORIE\" INTEGER NOT NULL ," + // 49: sportCalorie
                "\"SPORT_DISTANCE\" INTEGER NOT NULL ," + // 50: sportDistance
                "\"SPORT_TIME\" INTEGER NOT NULL ," + // 51: sportTime
                "\"SPORT_SLEEP_DATE\" TEXT," + // 52: sportSleepDate
                "\"CALORIE\" INTEGER NOT NULL ," + // 53: calorie
                "\"STEP\" INTEGER NOT NULL ," + // 54: step
                "\"DISTANCE\" INTEGER NOT NULL ," + // 55: distance
                "\"UV_TIME\" INTEGER NOT NULL ," + // 56: uvTime
                "\"SLEEP_DEEP\" INTEGER NOT NULL ," + // 57: sleepDeep
                "\"SLEEP_MEDIUM\" INTEGER NOT NULL ," + // 58: sleepMedium
                "\"SLEEP_LIGHT\" INTEGER NOT NULL ," + // 59: sleepLight
                "\"HEART_RATE_DATE\" TEXT," + // 60: heartRateDate
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 61: heartRate
                "\"BLOOD_PRESSURE_DATE\" TEXT," + // 62: bloodPressureDate
                "\"BP_SYS\" INTEGER NOT NULL ," + // 63: bpSys
                "\"BP_DIAS\" INTEGER NOT NULL ," + // 64: bpDias
                "\"NOTIFY_ENABLE_QQ\" INTEGER NOT NULL ," + // 65: notifyEnableQQ
                "\"NOTIFY_ENABLE_WEIXIN\" INTEGER NOT NULL ," + // 66: notifyEnableWeixin
                "\"NOTIFY_ENABLE_SMS\" INTEGER NOT NULL ," + // 67: notifyEnableSMS
                "\"NOTIFY_ENABLE_CALL\" INTEGER NOT NULL ," + // 68: notifyEnableCall
                "\"LAST_SYNC_TIME\" INTEGER NOT NULL ," + // 69: lastSyncTime
                "\"FIND_PHONE_ENABLE\" INTEGER NOT NULL ," + // 70: findPhoneEnable
                "\"IS_FIST_BIND\" INTEGER NOT NULL ," + // 71: isFistBind
                "\"PERIOD_TOGGLE\" INTEGER NOT NULL ," + // 72: periodToggle
                "\"PERIOD_BEGIN_TIME\" TEXT," + // 73: periodBeginTime
                "\"PERIOD_DURATION\" INTEGER NOT NULL ," + // 74: periodDuration
                "\"PERIOD_CYCLE\" INTEGER NOT NULL ," + // 75: periodCycle
                "\"GENDER\" INTEGER NOT NULL ," + // 76: gender
                "\"BIRTHDAY\" TEXT," + // 77: birthday
                "\"HEIGHT\" INTEGER NOT NULL ," + // 78: height
                "\"WEIGHT\" INTEGER NOT NULL ," + // 79: weight
                "\"FAMILY_DIABETES\" INTEGER NOT NULL ," + // 80: familyDiabetes
                "\"AFTER_DINNER_STATE\" INTEGER NOT NULL );"); // 81: afterDinnerState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds "IF EXISTS", so dropping a missing table is a no-op instead of an
        // error. Dropping deletes every stored band row together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAND_DB\"";
        // Runs as a single statement; the code here opens no transaction, so any caller that needs
        // the drop grouped with other steps must supply its own.
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction. The
     * SQLiteStatement overload below binds exactly the same values at the same indexes, so a
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BandDB entity) {
        // Statements are reused between entities, and null String fields are skipped rather than
        // bound. Without clearing first, a null field would silently inherit the previous entity's
        // value. After clearing, any parameter left unbound is NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, one above the property ordinal: Id has ordinal 0 and is
        // bound at index 1.
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL. On insert SQLite then picks a new row id for the
        // INTEGER PRIMARY KEY column, and updateKeyAfterInsert later stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Mac has ordinal 1 and goes to index 2. If it is null the MAC column becomes NULL, which
        // the UNIQUE constraint allows for more than one row.
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        // Same pattern as mac: only a non-null value is bound, and the cleared parameter otherwise
        // stays NULL.
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(4, deviceType);
        }
        // Primitive ints are widened to long for bindLong; no null check is needed because an int
        // cannot be null. objectiveStep has ordinal 4 and goes to index 5.
        stmt.bindLong(5, entity.getObjectiveStep());
        stmt.bindLong(6, entity.getObjectiveTime());
        stmt.bindLong(7, entity.getObjectiveDistance());
        stmt.bindLong(8, entity.getDistanceUnit());
        stmt.bindLong(9, entity.getTimeMode());
        // A boolean is converted to 1L or 0L because SQLite has no boolean type. For example,
        // raiseHandEnable true is stored as 1 in RAISE_HAND_ENABLE at index 10.
        stmt.bindLong(10, entity.getRaiseHandEnable() ? 1L: 0L);
        stmt.bindLong(11, entity.getRaiseHand());
        stmt.bindLong(12, entity.getScreensOrientation());
        stmt.bindLong(13, entity.getDisconnectVibrateEnable() ? 1L: 0L);
        stmt.bindLong(14, entity.getHeartRateBaseValue());
 
        // Ordinal 14 at index 15; the index pattern continues after the block of primitives, so
        // inserting a field before this point shifts every later index.
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(15, versionName);
        }
 
        String versionTime = entity.getVersionTime();
        if (versionTime != null) {
            stmt.bindString(16, versionTime);
        }
        // temperatureUnit has ordinal 16 and index 17; the value is written as given, with no
        // range check or unit conversion.
        stmt.bindLong(17, entity.getTemperatureUnit());
        stmt.bindLong(18, entity.getNightMode());
        stmt.bindLong(19, entity.getANCS());
        stmt.bindLong(20, entity.getBrightness());
        stmt.bindLong(21, entity.getWallpaper());
        stmt.bindLong(22, entity.getLanguage());
        stmt.bindLong(23, entity.getAutoMonitorHeartRateEnable() ? 1L: 0L);
        stmt.bindLong(24, entity.getAutoMonitorHeartRateInterval());
        stmt.bindLong(25, entity.getAutoMonitorBloodOxygenEnable() ? 1L: 0L);
        stmt.bindLong(26, entity.getAutoMonitorBloodOxygenInterval());
        stmt.bindLong(27, entity.getAutoMonitorHrvEnable() ? 1L: 0L);
        stmt.bindLong(28, entity.getAutoMonitorHrvInterval());
        stmt.bindLong(29, entity.getAutoMonitorBodyTemperatureEnable() ? 1L: 0L);
        stmt.bindLong(30, entity.getAutoMonitorBodyTemperatureInterval());
        stmt.bindLong(31, entity.getDailyHeartRateRemindEnable() ? 1L: 0L);
 
        // Begin and end times are free-form TEXT here. Nothing in this DAO checks their format or
        // that the begin time precedes the end time.
        String dailyHeartRateRemindBeginTime = entity.getDailyHeartRateRemindBeginTime();
        if (dailyHeartRateRemindBeginTime != null) {
            stmt.bindString(32, dailyHeartRateRemindBeginTime);
        }
 
        String dailyHeartRateRemindEndTime = entity.getDailyHeartRateRemindEndTime();
        if (dailyHeartRateRemindEndTime != null) {
            stmt.bindString(33, dailyHeartRateRemindEndTime);
        }
        stmt.bindLong(34, entity.getDailyHeartRateRemindHigh());
        stmt.bindLong(35, entity.getDailyHeartRateRemindLow());
        stmt.bindLong(36, entity.getSportHeartRateRemindEnable() ? 1L: 0L);
        stmt.bindLong(37, entity.getSportHeartRateRemindHigh());
        stmt.bindLong(38, entity.getSportHeartRateRemindLow());
        stmt.bindLong(39, entity.getEcgRemindEnable() ? 1L: 0L);
        stmt.bindLong(40, entity.getSedentaryInterval());
        stmt.bindLong(41, entity.getSedentarySteps());
 
        // Ordinal 41 maps to index 42; this field and the next two are nullable TEXT and are bound
        // only when non-null.
        String sedentaryBeginTime = entity.getSedentaryBeginTime();
        if (sedentaryBeginTime != null) {
            stmt.bindString(42, sedentaryBeginTime);
        }
 
        String sedentaryEndTime = entity.getSedentaryEndTime();
        if (sedentaryEndTime != null) {
            stmt.bindString(43, sedentaryEndTime);
        }
 
        // Bound as a plain string at index 44; any encoding of the weekdays inside it is up to the
        // code that sets the field.
        String sedentaryWeekRepeat = entity.getSedentaryWeekRepeat();
        if (sedentaryWeekRepeat != null) {
            stmt.bindString(44, sedentaryWeekRepeat);
        }
        // locationInterval is stored as given; a zero or negative interval is written unchanged.
        stmt.bindLong(45, entity.getLocationInterval());
        stmt.bindLong(46, entity.getShareLocationEnable() ? 1L: 0L);
        stmt.bindLong(47, entity.getShareDataEnable() ? 1L: 0L);
 
        // Worked index check: sportDate has ordinal 47 and is bound at 48, while sportStep
        // (ordinal 48) follows at 49.
        String sportDate = entity.getSportDate();
        if (sportDate != null) {
            stmt.bindString(48, sportDate);
        }
        stmt.bindLong(49, entity.getSportStep());
        stmt.bindLong(50, entity.getSportCalorie());
        stmt.bindLong(51, entity.getSportDistance());
        stmt.bindLong(52, entity.getSportTime());
 
        String sportSleepDate = entity.getSportSleepDate();
        if (sportSleepDate != null) {
            stmt.bindString(53, sportSleepDate);
        }
        stmt.bindLong(54, entity.getCalorie());
        stmt.bindLong(55, entity.getStep());
        stmt.bindLong(56, entity.getDistance());
        stmt.bindLong(57, entity.getUvTime());
        stmt.bindLong(58, entity.getSleepDeep());
        stmt.bindLong(59, entity.getSleepMedium());
        stmt.bindLong(60, entity.getSleepLight());
 
        String heartRateDate = entity.getHeartRateDate();
        if (heartRateDate != null) {
            stmt.bindString(61, heartRateDate);
        }
        stmt.bindLong(62, entity.getHeartRate());
 
        String bloodPressureDate = entity.getBloodPressureDate();
        if (bloodPressureDate != null) {
            stmt.bindString(63, bloodPressureDate);
        }
        stmt.bindLong(64, entity.getBpSys());
        stmt.bindLong(65, entity.getBpDias());
        stmt.bindLong(66, entity.getNotifyEnableQQ() ? 1L: 0L);
        stmt.bindLong(67, entity.getNotifyEnableWeixin() ? 1L: 0L);
        stmt.bindLong(68, entity.getNotifyEnableSMS() ? 1L: 0L);
        stmt.bindLong(69, entity.getNotifyEnableCall() ? 1L: 0L);
        // lastSyncTime is bound as a full long at index 70 (ordinal 69), so values beyond the int
        // range are kept.
        stmt.bindLong(70, entity.getLastSyncTime());
        stmt.bindLong(71, entity.getFindPhoneEnable() ? 1L: 0L);
        stmt.bindLong(72, entity.getIsFistBind() ? 1L: 0L);
        stmt.bindLong(73, entity.getPeriodToggle() ? 1L: 0L);
 
        // Ordinal 73 maps to index 74; a null begin time stays NULL, which readEntity turns back
        // into null.
        String periodBeginTime = entity.getPeriodBeginTime();
        if (periodBeginTime != null) {
            stmt.bindString(74, periodBeginTime);
        }
        stmt.bindLong(75, entity.getPeriodDuration());
        stmt.bindLong(76, entity.getPeriodCycle());
        stmt.bindLong(77, entity.getGender());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(78, birthday);
        }
        stmt.bindLong(79, entity.getHeight());
        stmt.bindLong(80, entity.getWeight());
        stmt.bindLong(81, entity.getFamilyDiabetes() ? 1L: 0L);
        // The last parameter, 82, matches the 82 columns of the table; an index above the
        // statement's parameter count would make SQLite reject the bind.
        stmt.bindLong(82, entity.getAfterDinnerState());
    }

    /**
     * Android SQLiteStatement overload with the same index mapping as the DatabaseStatement
     * version above. Both clear bindings first for the same reason: null strings are skipped
     * rather than bound.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BandDB entity) {
        // Prevents values from an earlier entity leaking into fields that are null on this one.
        stmt.clearBindings();
 
        // Null id leaves index 1 as NULL so SQLite assigns the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Mac at index 2; a null value stays NULL under the UNIQUE column.
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(4, deviceType);
        }
        // Primitives need no null handling and are widened to long for binding.
        stmt.bindLong(5, entity.getObjectiveStep());
        stmt.bindLong(6, entity.getObjectiveTime());
        stmt.bindLong(7, entity.getObjectiveDistance());
        stmt.bindLong(8, entity.getDistanceUnit());
        stmt.bindLong(9, entity.getTimeMode());
        // true becomes 1L and false 0L, matching the getShort(...) != 0 decoding in readEntity.
        stmt.bindLong(10, entity.getRaiseHandEnable() ? 1L: 0L);
        stmt.bindLong(11, entity.getRaiseHand());
        stmt.bindLong(12, entity.getScreensOrientation());
        stmt.bindLong(13, entity.getDisconnectVibrateEnable() ? 1L: 0L);
        stmt.bindLong(14, entity.getHeartRateBaseValue());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(15, versionName);
        }
 
        String versionTime = entity.getVersionTime();
        if (versionTime != null) {
            stmt.bindString(16, versionTime);
        }
        stmt.bindLong(17, entity.getTemperatureUnit());
        stmt.bindLong(18, entity.getNightMode());
        stmt.bindLong(19, entity.getANCS());
        stmt.bindLong(20, entity.getBrightness());
        stmt.bindLong(21, entity.getWallpaper());
        stmt.bindLong(22, entity.getLanguage());
        stmt.bindLong(23, entity.getAutoMonitorHeartRateEnable() ? 1L: 0L);
        stmt.bindLong(24, entity.getAutoMonitorHeartRateInterval());
        stmt.bindLong(25, entity.getAutoMonitorBloodOxygenEnable() ? 1L: 0L);
        stmt.bindLong(26, entity.getAutoMonitorBloodOxygenInterval());
        stmt.bindLong(27, entity.getAutoMonitorHrvEnable() ? 1L: 0L);
        stmt.bindLong(28, entity.getAutoMonitorHrvInterval());
        stmt.bindLong(29, entity.getAutoMonitorBodyTemperatureEnable() ? 1L: 0L);
        stmt.bindLong(30, entity.getAutoMonitorBodyTemperatureInterval());
        stmt.bindLong(31, entity.getDailyHeartRateRemindEnable() ? 1L: 0L);
 
        String dailyHeartRateRemindBeginTime = entity.getDailyHeartRateRemindBeginTime();
        if (dailyHeartRateRemindBeginTime != null) {
            stmt.bindString(32, dailyHeartRateRemindBeginTime);
        }
 
        String dailyHeartRateRemindEndTime = entity.getDailyHeartRateRemindEndTime();
        if (dailyHeartRateRemindEndTime != null) {
            stmt.bindString(33, dailyHeartRateRemindEndTime);
        }
        stmt.bindLong(34, entity.getDailyHeartRateRemindHigh());
        stmt.bindLong(35, entity.getDailyHeartRateRemindLow());
        stmt.bindLong(36, entity.getSportHeartRateRemindEnable() ? 1L: 0L);
        stmt.bindLong(37, entity.getSportHeartRateRemindHigh());
        stmt.bindLong(38, entity.getSportHeartRateRemindLow());
        stmt.bindLong(39, entity.getEcgRemindEnable() ? 1L: 0L);
        stmt.bindLong(40, entity.getSedentaryInterval());
        stmt.bindLong(41, entity.getSedentarySteps());
 
        String sedentaryBeginTime = entity.getSedentaryBeginTime();
        if (sedentaryBeginTime != null) {
            stmt.bindString(42, sedentaryBeginTime);
        }
 
        String sedentaryEndTime = entity.getSedentaryEndTime();
        if (sedentaryEndTime != null) {
            stmt.bindString(43, sedentaryEndTime);
        }
 
        String sedentaryWeekRepeat = entity.getSedentaryWeekRepeat();
        if (sedentaryWeekRepeat != null) {
            stmt.bindString(44, sedentaryWeekRepeat);
        }
        stmt.bindLong(45, entity.getLocationInterval());
        stmt.bindLong(46, entity.getShareLocationEnable() ? 1L: 0L);
        stmt.bindLong(47, entity.getShareDataEnable() ? 1L: 0L);
 
        String sportDate = entity.getSportDate();
        if (sportDate != null) {
            stmt.bindString(48, sportDate);
        }
        stmt.bindLong(49, entity.getSportStep());
        stmt.bindLong(50, entity.getSportCalorie());
        stmt.bindLong(51, entity.getSportDistance());
        stmt.bindLong(52, entity.getSportTime());
 
        String sportSleepDate = entity.getSportSleepDate();
        if (sportSleepDate != null) {
            stmt.bindString(53, sportSleepDate);
        }
        stmt.bindLong(54, entity.getCalorie());
        stmt.bindLong(55, entity.getStep());
        stmt.bindLong(56, entity.getDistance());
        stmt.bindLong(57, entity.getUvTime());
        stmt.bindLong(58, entity.getSleepDeep());
        stmt.bindLong(59, entity.getSleepMedium());
        stmt.bindLong(60, entity.getSleepLight());
 
        String heartRateDate = entity.getHeartRateDate();
        if (heartRateDate != null) {
            stmt.bindString(61, heartRateDate);
        }
        stmt.bindLong(62, entity.getHeartRate());
 
        String bloodPressureDate = entity.getBloodPressureDate();
        if (bloodPressureDate != null) {
            stmt.bindString(63, bloodPressureDate);
        }
        stmt.bindLong(64, entity.getBpSys());
        stmt.bindLong(65, entity.getBpDias());
        stmt.bindLong(66, entity.getNotifyEnableQQ() ? 1L: 0L);
        stmt.bindLong(67, entity.getNotifyEnableWeixin() ? 1L: 0L);
        stmt.bindLong(68, entity.getNotifyEnableSMS() ? 1L: 0L);
        stmt.bindLong(69, entity.getNotifyEnableCall() ? 1L: 0L);
        // Long value written without narrowing, mirroring the getLong read at offset + 69.
        stmt.bindLong(70, entity.getLastSyncTime());
        stmt.bindLong(71, entity.getFindPhoneEnable() ? 1L: 0L);
        stmt.bindLong(72, entity.getIsFistBind() ? 1L: 0L);
        stmt.bindLong(73, entity.getPeriodToggle() ? 1L: 0L);
 
        String periodBeginTime = entity.getPeriodBeginTime();
        if (periodBeginTime != null) {
            stmt.bindString(74, periodBeginTime);
        }
        stmt.bindLong(75, entity.getPeriodDuration());
        stmt.bindLong(76, entity.getPeriodCycle());
        stmt.bindLong(77, entity.getGender());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(78, birthday);
        }
        stmt.bindLong(79, entity.getHeight());
        stmt.bindLong(80, entity.getWeight());
        stmt.bindLong(81, entity.getFamilyDiabetes() ? 1L: 0L);
        // Index 82 for afterDinnerState completes the mapping; this overload must stay identical
        // to the DatabaseStatement version.
        stmt.bindLong(82, entity.getAfterDinnerState());
    }

    /**
     * Reads only the primary key at the given offset without building an entity. It lets the base
     * class look up or cache rows by id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // "_id" is the first column of the entity's block, so it sits at offset + 0. A NULL there
        // gives null rather than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new BandDB from the 82 consecutive cursor columns starting at offset. The offset
     * lets the same code read the entity from a row whose columns start later, for example after
     * other columns in a wider query.
     */
    @Override
    public BandDB readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order has to match the BandDB constructor's parameter
        // order exactly. Nullable TEXT columns are checked with isNull so NULL becomes null.
        // Booleans are decoded as getShort(...) != 0, so a stored 1 reads as true and 0 as false.
        BandDB entity = new BandDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceType
            cursor.getInt(offset + 4), // objectiveStep
            cursor.getInt(offset + 5), // objectiveTime
            cursor.getInt(offset + 6), // objectiveDistance
            cursor.getInt(offset + 7), // distanceUnit
            cursor.getInt(offset + 8), // timeMode
            cursor.getShort(offset + 9) != 0, // raiseHandEnable
            cursor.getInt(offset + 10), // raiseHand
            cursor.getInt(offset + 11), // screensOrientation
            cursor.getShort(offset + 12) != 0, // disconnectVibrateEnable
            cursor.getInt(offset + 13), // heartRateBaseValue
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // versionName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // versionTime
            cursor.getInt(offset + 16), // temperatureUnit
            cursor.getInt(offset + 17), // nightMode
            cursor.getInt(offset + 18), // ANCS
            cursor.getInt(offset + 19), // brightness
            cursor.getInt(offset + 20), // wallpaper
            cursor.getInt(offset + 21), // language
            cursor.getShort(offset + 22) != 0, // autoMonitorHeartRateEnable
            cursor.getInt(offset + 23), // autoMonitorHeartRateInterval
            cursor.getShort(offset + 24) != 0, // autoMonitorBloodOxygenEnable
            cursor.getInt(offset + 25), // autoMonitorBloodOxygenInterval
            cursor.getShort(offset + 26) != 0, // autoMonitorHrvEnable
            cursor.getInt(offset + 27), // autoMonitorHrvInterval
            cursor.getShort(offset + 28) != 0, // autoMonitorBodyTemperatureEnable
            cursor.getInt(offset + 29), // autoMonitorBodyTemperatureInterval
            cursor.getShort(offset + 30) != 0, // dailyHeartRateRemindEnable
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // dailyHeartRateRemindBeginTime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // dailyHeartRateRemindEndTime
            cursor.getInt(offset + 33), // dailyHeartRateRemindHigh
            cursor.getInt(offset + 34), // dailyHeartRateRemindLow
            cursor.getShort(offset + 35) != 0, // sportHeartRateRemindEnable
            cursor.getInt(offset + 36), // sportHeartRateRemindHigh
            cursor.getInt(offset + 37), // sportHeartRateRemindLow
            cursor.getShort(offset + 38) != 0, // ecgRemindEnable
            cursor.getInt(offset + 39), // sedentaryInterval
            cursor.getInt(offset + 40), // sedentarySteps
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // sedentaryBeginTime
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // sedentaryEndTime
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // sedentaryWeekRepeat
            cursor.getInt(offset + 44), // locationInterval
            cursor.getShort(offset + 45) != 0, // shareLocationEnable
            cursor.getShort(offset + 46) != 0, // shareDataEnable
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // sportDate
            cursor.getInt(offset + 48), // sportStep
            cursor.getInt(offset + 49), // sportCalorie
            cursor.getInt(offset + 50), // sportDistance
            cursor.getInt(offset + 51), // sportTime
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // sportSleepDate
            cursor.getInt(offset + 53), // calorie
            cursor.getInt(offset + 54), // step
            cursor.getInt(offset + 55), // distance
            cursor.getInt(offset + 56), // uvTime
            cursor.getInt(offset + 57), // sleepDeep
            cursor.getInt(offset + 58), // sleepMedium
            cursor.getInt(offset + 59), // sleepLight
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // heartRateDate
            cursor.getInt(offset + 61), // heartRate
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // bloodPressureDate
            cursor.getInt(offset + 63), // bpSys
            cursor.getInt(offset + 64), // bpDias
            cursor.getShort(offset + 65) != 0, // notifyEnableQQ
            cursor.getShort(offset + 66) != 0, // notifyEnableWeixin
            cursor.getShort(offset + 67) != 0, // notifyEnableSMS
            cursor.getShort(offset + 68) != 0, // notifyEnableCall
            cursor.getLong(offset + 69), // lastSyncTime
            cursor.getShort(offset + 70) != 0, // findPhoneEnable
            cursor.getShort(offset + 71) != 0, // isFistBind
            cursor.getShort(offset + 72) != 0, // periodToggle
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // periodBeginTime
            cursor.getInt(offset + 74), // periodDuration
            cursor.getInt(offset + 75), // periodCycle
            cursor.getInt(offset + 76), // gender
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // birthday
            cursor.getInt(offset + 78), // height
            cursor.getInt(offset + 79), // weight
            cursor.getShort(offset + 80) != 0, // familyDiabetes
            cursor.getInt(offset + 81) // afterDinnerState
        );
        // The entity carries the row id read from column offset + 0, so a later update targets the
        // same row.
        return entity;
    }
     
    /**
     * Refreshes an existing BandDB in place instead of creating a new one, overwriting every field
     * from the cursor with the same offsets as the constructor-based reader.
     */
    @Override
    public void readEntity(Cursor cursor, BandDB entity, int offset) {
        // A NULL "_id" sets the id back to null, which would make hasKey report false afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Null-checked like the other TEXT columns, so a NULL MAC clears any previous value on the
        // entity.
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // INTEGER NOT NULL columns are read directly with getInt, with no null check.
        entity.setObjectiveStep(cursor.getInt(offset + 4));
        entity.setObjectiveTime(cursor.getInt(offset + 5));
        entity.setObjectiveDistance(cursor.getInt(offset + 6));
        entity.setDistanceUnit(cursor.getInt(offset + 7));
        entity.setTimeMode(cursor.getInt(offset + 8));
        // Boolean rebuilt from the stored 1/0; for example, a stored 0 clears the flag even if the
        // entity previously had it set.
        entity.setRaiseHandEnable(cursor.getShort(offset + 9) != 0);
        entity.setRaiseHand(cursor.getInt(offset + 10));
        entity.setScreensOrientation(cursor.getInt(offset + 11));
        entity.setDisconnectVibrateEnable(cursor.getShort(offset + 12) != 0);
        entity.setHeartRateBaseValue(cursor.getInt(offset + 13));
        entity.setVersionName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVersionTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTemperatureUnit(cursor.getInt(offset + 16));
        entity.setNightMode(cursor.getInt(offset + 17));
        entity.setANCS(cursor.getInt(offset + 18));
        entity.setBrightness(cursor.getInt(offset + 19));
        entity.setWallpaper(cursor.getInt(offset + 20));
        entity.setLanguage(cursor.getInt(offset + 21));
        entity.setAutoMonitorHeartRateEnable(cursor.getShort(offset + 22) != 0);
        entity.setAutoMonitorHeartRateInterval(cursor.getInt(offset + 23));
        entity.setAutoMonitorBloodOxygenEnable(cursor.getShort(offset + 24) != 0);
        entity.setAutoMonitorBloodOxygenInterval(cursor.getInt(offset + 25));
        entity.setAutoMonitorHrvEnable(cursor.getShort(offset + 26) != 0);
        entity.setAutoMonitorHrvInterval(cursor.getInt(offset + 27));
        entity.setAutoMonitorBodyTemperatureEnable(cursor.getShort(offset + 28) != 0);
        entity.setAutoMonitorBodyTemperatureInterval(cursor.getInt(offset + 29));
        entity.setDailyHeartRateRemindEnable(cursor.getShort(offset + 30) != 0);
        entity.setDailyHeartRateRemindBeginTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDailyHeartRateRemindEndTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDailyHeartRateRemindHigh(cursor.getInt(offset + 33));
        entity.setDailyHeartRateRemindLow(cursor.getInt(offset + 34));
        entity.setSportHeartRateRemindEnable(cursor.getShort(offset + 35) != 0);
        entity.setSportHeartRateRemindHigh(cursor.getInt(offset + 36));
        entity.setSportHeartRateRemindLow(cursor.getInt(offset + 37));
        entity.setEcgRemindEnable(cursor.getShort(offset + 38) != 0);
        entity.setSedentaryInterval(cursor.getInt(offset + 39));
        entity.setSedentarySteps(cursor.getInt(offset + 40));
        entity.setSedentaryBeginTime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSedentaryEndTime(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSedentaryWeekRepeat(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setLocationInterval(cursor.getInt(offset + 44));
        entity.setShareLocationEnable(cursor.getShort(offset + 45) != 0);
        entity.setShareDataEnable(cursor.getShort(offset + 46) != 0);
        entity.setSportDate(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setSportStep(cursor.getInt(offset + 48));
        entity.setSportCalorie(cursor.getInt(offset + 49));
        entity.setSportDistance(cursor.getInt(offset + 50));
        entity.setSportTime(cursor.getInt(offset + 51));
        entity.setSportSleepDate(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setCalorie(cursor.getInt(offset + 53));
        entity.setStep(cursor.getInt(offset + 54));
        entity.setDistance(cursor.getInt(offset + 55));
        entity.setUvTime(cursor.getInt(offset + 56));
        entity.setSleepDeep(cursor.getInt(offset + 57));
        entity.setSleepMedium(cursor.getInt(offset + 58));
        entity.setSleepLight(cursor.getInt(offset + 59));
        entity.setHeartRateDate(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setHeartRate(cursor.getInt(offset + 61));
        entity.setBloodPressureDate(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setBpSys(cursor.getInt(offset + 63));
        entity.setBpDias(cursor.getInt(offset + 64));
        entity.setNotifyEnableQQ(cursor.getShort(offset + 65) != 0);
        entity.setNotifyEnableWeixin(cursor.getShort(offset + 66) != 0);
        entity.setNotifyEnableSMS(cursor.getShort(offset + 67) != 0);
        entity.setNotifyEnableCall(cursor.getShort(offset + 68) != 0);
        // Read with getLong, the only primitive field that is not an int or boolean, so the stored
        // long comes back unchanged.
        entity.setLastSyncTime(cursor.getLong(offset + 69));
        entity.setFindPhoneEnable(cursor.getShort(offset + 70) != 0);
        entity.setIsFistBind(cursor.getShort(offset + 71) != 0);
        entity.setPeriodToggle(cursor.getShort(offset + 72) != 0);
        entity.setPeriodBeginTime(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setPeriodDuration(cursor.getInt(offset + 74));
        entity.setPeriodCycle(cursor.getInt(offset + 75));
        entity.setGender(cursor.getInt(offset + 76));
        entity.setBirthday(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setHeight(cursor.getInt(offset + 78));
        entity.setWeight(cursor.getInt(offset + 79));
        entity.setFamilyDiabetes(cursor.getShort(offset + 80) != 0);
        // Last column, offset + 81; this must stay the final step so the reader's column count
        // matches the table's 82 columns.
        entity.setAfterDinnerState(cursor.getInt(offset + 81));
     }
    
    /**
     * Called after a successful insert with the row id SQLite assigned. For example, the first
     * insert into an empty BAND_DB typically returns 1, which becomes the entity's id.
     */
    @Override
    protected final Long updateKeyAfterInsert(BandDB entity, long rowId) {
        // Writing the id back makes later updates and deletes through this entity target the
        // inserted row.
        entity.setId(rowId);
        // Returns the same value boxed as Long, which the base class uses as the key for the new
        // row.
        return rowId;
    }
    
    /**
     * Returns null for a null entity and otherwise the entity's id, which is itself null before
     * the first insert.
     */
    @Override
    public Long getKey(BandDB entity) {
        // Guards only the entity reference; a non-null entity with a null id still yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a row id. Unlike getKey it does not accept a null
     * entity, so callers must pass a non-null BandDB.
     */
    @Override    
    public boolean hasKey(BandDB entity) {
        // null means not yet inserted, matching the way bindValues leaves index 1 NULL so SQLite
        // assigns the id.
        return entity.getId() != null;
    }

    /**
     * Returning true allows update operations on BandDB through this DAO, in addition to inserts
     * and deletes.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant answer; nothing in this class makes updateability depend on the entity or the
        // table state.
        return true;
    }
    
}
