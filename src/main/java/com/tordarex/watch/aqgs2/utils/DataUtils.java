/*
 * Static helpers that read and write the app's greenDAO tables for paired devices, band settings
 * and health readings, each table keyed by device MAC plus a fixed-width date string. Writes
 * follow one upsert pattern: query the existing row by its key, build a fresh entity, then copy
 * the found primary key into it and update, or insert when nothing matched. Reads call detachAll
 * on the DAO before listing, so rows come from the database and not from the session's identity
 * cache. The file also maps raw band minute data into daily step and sleep totals, and turns a
 * server device-list response into device rows. It also holds small converters for weather codes,
 * sleep levels and a payment signature.
 */
package com.tordarex.watch.aqgs2.utils;

import android.text.TextUtils;

import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.ble.entity.BloodPressureData;
import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SleepData;
import com.ralvidor.ble.entity.SportData;
import com.ralvidor.ble.entity.SportSleepData;
import com.ralvidor.ble.entity.StepData;
import com.ralvidor.ble.entity.StepDetailData;
import com.ralvidor.common.utils.MD5;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.constants.Constants;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.DBManager;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.BandStepSleepDataDB;
import com.tordarex.watch.aqgs2.db.entity.BloodOxygenDataDB;
import com.tordarex.watch.aqgs2.db.entity.BloodPressureDataDB;
import com.tordarex.watch.aqgs2.db.entity.BodyTemperatureDataDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.db.entity.ECGDataDB;
import com.tordarex.watch.aqgs2.db.entity.ECGDetailDataDB;
import com.tordarex.watch.aqgs2.db.entity.HRVDataDB;
import com.tordarex.watch.aqgs2.db.entity.HeartRateDataDB;
import com.tordarex.watch.aqgs2.db.entity.SimInfoDB;
import com.tordarex.watch.aqgs2.db.entity.SleepDataDB;
import com.tordarex.watch.aqgs2.db.entity.SportDataDB;
import com.tordarex.watch.aqgs2.db.entity.StepDataDB;
import com.tordarex.watch.aqgs2.db.entity.StepDetailDataDB;
import com.tordarex.watch.aqgs2.db.entity.WifiInfoDB;
import com.tordarex.watch.aqgs2.db.greendao.BandDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BandStepSleepDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BloodOxygenDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BloodPressureDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BodyTemperatureDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.DeviceDBDao;
import com.tordarex.watch.aqgs2.db.greendao.ECGDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.ECGDetailDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.HRVDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.HeartRateDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.SimInfoDBDao;
import com.tordarex.watch.aqgs2.db.greendao.SleepDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.SportDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.StepDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.StepDetailDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.WifiInfoDBDao;
import com.tordarex.watch.aqgs2.entity.BandStepSleepData;
import com.tordarex.watch.aqgs2.entity.BandStepSleepDetail;
import com.tordarex.watch.aqgs2.entity.Device;
import com.tordarex.watch.aqgs2.entity.ECGDetailData;
import com.tordarex.watch.aqgs2.entity.Group;
import com.tordarex.watch.aqgs2.entity.WifiInfo;
import com.tordarex.watch.aqgs2.entity2.SimCardInfo;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless holder of static methods; every method reaches the database through the shared
 * DBManager.get() instance, so callers need no setup beyond that manager being ready.
 */
@Deprecated
public class DataUtils {


    /**
     * Overwrites the saved login token and current device id but leaves every database table
     * untouched, unlike deleteAllDBData below, which also wipes the device table.
     */
    public static void deleteAllPreferences() {
        Preferences.saveLoginToken("");
        Preferences.saveCurrentDeviceId("");
    }

    /**
     * 清除登录信息和设备数据库
     */
    public static void deleteAllDBData() {
        Preferences.saveLoginToken("");
        Preferences.saveCurrentDeviceId("");
        deleteAllDeviceDB();
    }

    /**
     * Removes every DeviceDB row regardless of type. handleDeviceList calls this before rebuilding
     * the table from a server response.
     */
    public static void deleteAllDeviceDB() {
        DBManager.get().getDeviceDBDao().deleteAll();
    }

    /**
     * Finds the row by device id and deletes it; an id with no match does nothing.
     */
    public static void deleteDeviceDB(String deviceId) {
        DeviceDB deviceDB = DataUtils.getDeviceDBById(deviceId);
        if (deviceDB != null) {
            DBManager.get().getDeviceDBDao().delete(deviceDB);
        }
    }

    /**
     * Upserts a device keyed by the id that getDeviceId(DeviceDB) derives, not by the entity's own
     * primary key. If no id can be derived (empty type-specific fields), nothing is written at
     * all.
     */
    public static void addDeviceDB(DeviceDB deviceDB) {
        String deviceId = DataUtils.getDeviceId(deviceDB);
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceDB deviceDB1 = getDeviceDBById(deviceId);
            if (deviceDB1 != null) {
                // Copying the existing primary key makes insertOrReplace overwrite that row
                // instead of adding a second row for the same device id.
                deviceDB.setId(deviceDB1.getId());
                DBManager.get().getDeviceDBDao().insertOrReplace(deviceDB);
            } else {
                DBManager.get().getDeviceDBDao().insert(deviceDB);
            }
        }
    }


    /**
     * Returns the row id reported by the DAO. Unlike addDeviceDB, there is no lookup by device id,
     * so a caller passing an entity without a primary key gets a new row.
     */
    public static long insertOrReplaceDeviceDB(DeviceDB deviceDB) {
        return DBManager.get().getDeviceDBDao().insertOrReplace(deviceDB);
    }

    /**
     * Plain update by primary key; the entity must already carry the id of an existing row.
     */
    public static void updateDeviceDB(DeviceDB deviceDB) {
        DBManager.get().getDeviceDBDao().update(deviceDB);
    }


    /**
     * Updates only; a device whose id has no stored row is silently ignored rather than inserted.
     * A null device or an empty derived id also returns without writing.
     */
    public static void updateDevice(Device device) {
        if (device == null) {
            return;
        }
        String deviceId = DataUtils.getDeviceId(device);
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceDB deviceDB = DataUtils.getDeviceDBById(deviceId);
            if (deviceDB != null) {
                // A new DeviceDB is built from the Device and given the stored row's id, so every
                // column is replaced by the Device's current values, not merged with the old ones.
                DeviceDB deviceDB1 = new DeviceDB(device);
                deviceDB1.setId(deviceDB.getId());
                DBManager.get().getDeviceDBDao().update(deviceDB1);
            }
        }
    }

    /**
     * Returns all device rows that have a non-null DeviceId column, in the DAO's natural order;
     * rows with a null id are skipped.
     */
    public static List<DeviceDB> getAllDevices() {
        Query query = DBManager.get().getDeviceDBDao().queryBuilder()
                .where(DeviceDBDao.Properties.DeviceId.isNotNull())
                .build();
        // Clearing the identity scope before listing forces greenDAO to build new entity objects
        // from the database rows, so edits made elsewhere to cached entities do not leak into this
        // result.
        DBManager.get().getDeviceDBDao().detachAll();
        return query.list();
    }

    /**
     * Looks up the device whose DeviceId equals the id saved in Preferences. Returns null when
     * nothing matches, and the first row when several do.
     */
    public static DeviceDB getCurrentDeviceDB() {
        String deviceId = Preferences.getCurrentDeviceId();
        Query query = DBManager.get().getDeviceDBDao().queryBuilder()
                .where(DeviceDBDao.Properties.DeviceId.eq(deviceId))
                .build();
        DBManager.get().getDeviceDBDao().detachAll();
        List<DeviceDB> deviceDBS = query.list();
        if (deviceDBS.isEmpty()) {
            return null;
        }
        return deviceDBS.get(0);
    }

    /**
     * Same lookup as getCurrentDeviceDB but for a given id; every add, update and delete helper
     * above resolves existing rows through this method.
     */
    public static DeviceDB getDeviceDBById(String deviceId) {
        Query query = DBManager.get().getDeviceDBDao().queryBuilder()
                .where(DeviceDBDao.Properties.DeviceId.eq(deviceId))
                .build();
        DBManager.get().getDeviceDBDao().detachAll();
        List<DeviceDB> deviceDBS = query.list();
        if (deviceDBS.isEmpty()) {
            return null;
        }
        return deviceDBS.get(0);
    }


    /**
     * Matches on the Mac column and returns the first hit or null. Devices identified by IMEI or
     * did may still share or lack a MAC, so this can differ from getDeviceDBById.
     */
    public static DeviceDB getDeviceDBByMac(String mac) {
        Query query = DBManager.get().getDeviceDBDao().queryBuilder()
                .where(DeviceDBDao.Properties.Mac.eq(mac))
                .build();
        DBManager.get().getDeviceDBDao().detachAll();

        List<DeviceDB> list = query.list();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }


    /**
     * Pages sport sessions for one MAC, newest date first. Null limit or offset leaves that clause
     * off, so passing both null returns every session for the MAC.
     */
    public static List<SportData> getSportDataList(String mac, Integer offset, Integer limit) {
        QueryBuilder<SportDataDB> queryBuilder = DBManager.get().getSportDataDBDao().queryBuilder();
        queryBuilder.where(SportDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(SportDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        // Detached before the query runs so the copies below are made from fresh rows.
        DBManager.get().getSportDataDBDao().detachAll();

        // Each row is copied field by field into the BLE library's SportData; the copy carries the
        // stored average, min and max heart rate that insertOrUpdateSportData computed.
        List<SportDataDB> sportDataDBList = queryBuilder.build().list();
        List<SportData> return_data = new ArrayList<>();
        SportData sportData = null;
        if (sportDataDBList != null) {
            for (SportDataDB sportDataDB : sportDataDBList) {
                sportData = new SportData();
                sportData.setType(sportDataDB.getType());
                sportData.setDate(sportDataDB.getDate());
                sportData.setSportTime(sportDataDB.getSportTime());
                sportData.setCalorie(sportDataDB.getCalorie());
                sportData.setHeartRate(sportDataDB.getHeartRate());
                sportData.setStep(sportDataDB.getStep());
                sportData.setSpeed(sportDataDB.getSpeed());
                sportData.setDistance(sportDataDB.getDistance());
                sportData.setAverageHeartRate(sportDataDB.getAverageHeartRate());
                sportData.setMinHeartRate(sportDataDB.getMinHeartRate());
                sportData.setMaxHeartRate(sportDataDB.getMaxHeartRate());
                return_data.add(sportData);
            }
        }
        return return_data;
    }

    /**
     * Stores one sport session and derives its heart-rate stats from type-2 heart-rate rows that
     * fall inside the session. The window starts at the session date and ends sportTime seconds
     * later, in yyMMddHHmmss form. For example, a session at 10:00:00 with sportTime 1800 reads
     * heart-rate rows dated up to 10:30:00 that same day.
     */
    public static void insertOrUpdateSportData(String mac, SportData sportData) {
        String date = sportData.getDate();
        Calendar calendar = Calendar.getInstance();
        // The session date is parsed with the same twelve-digit pattern the tables store, so the
        // end string produced below compares correctly with stored dates as plain strings.
        Date startDate = TimeUtils.string2Date(date, "yyMMddHHmmss");
        calendar.setTime(startDate);
        calendar.add(Calendar.SECOND, sportData.getSportTime());
        Date endDate = calendar.getTime();
        // Both window ends are inclusive (ge and le in getHeartRateDataList); no paging is
        // applied, so every matching record is read.
        List<HeartRateData> listheartRate = DataUtils.getHeartRateDataList(mac, 2, date, TimeUtils.date2Str(endDate, "yyMMddHHmmss"), null, null);
        List<Integer> listHeart = new ArrayList<>();
        if (listheartRate != null && !listheartRate.isEmpty()) {
            for (HeartRateData data : listheartRate) {
                if (data.getHeartRates() != null && data.getHeartRates().length > 0) {
                    for (int hr : data.getHeartRates()) {
                        // Zero and negative samples are dropped so empty slots in a record do not
                        // pull the min and average down.
                        if (hr > 0) {
                            listHeart.add(hr);
                        }
                    }
                }
            }
        }
        int totalRate = 0;
        int maxRate = 0;
        int minRate = 0;
        // Min and max start from the first sample so the loop's comparisons have a real value;
        // with no samples all three stats stay 0.
        if (!listHeart.isEmpty()) {
            maxRate = listHeart.get(0);
            minRate = listHeart.get(0);
            for (int hr : listHeart) {
                totalRate += hr;
                maxRate = Math.max(maxRate, hr);
                minRate = Math.min(minRate, hr);
            }
        }
        int rate = 0;
        if (!listHeart.isEmpty()) {
            // Average is rounded half up to a whole number. Example: samples 80 and 91 total 171,
            // 171 / 2 = 85.5, which rounds to 86; min is 80 and max is 91.
            BigDecimal bigDecimal = new BigDecimal(totalRate * 1.0f / listHeart.size());
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
            rate = bigDecimal.intValue();
        }
        SportDataDB sportDataDB = new SportDataDB(mac, sportData);
        sportDataDB.setAverageHeartRate(rate);
        sportDataDB.setMinHeartRate(minRate);
        sportDataDB.setMaxHeartRate(maxRate);
        // The key check comes after the stats work; an empty MAC or date leaves the database
        // unchanged.
        if (TextUtils.isEmpty(mac) || sportData == null || TextUtils.isEmpty(sportData.getDate())) {
            return;
        }
        Query query = DBManager.get().getSportDataDBDao().queryBuilder()
                .where(SportDataDBDao.Properties.Mac.eq(mac),
                        SportDataDBDao.Properties.Date.eq(sportData.getDate()))
                .build();
        DBManager.get().getSportDataDBDao().detachAll();

        // The upsert expects at most one row per MAC and date; when one exists its primary key is
        // reused so the new values replace it.
        SportDataDB sportDataDB1 = (SportDataDB) query.unique();
        if (sportDataDB1 == null) {
            DBManager.get().getSportDataDBDao().insert(sportDataDB);
        } else {
            sportDataDB.setId(sportDataDB1.getId());
            DBManager.get().getSportDataDBDao().update(sportDataDB);
        }
    }


    /**
     * Returns the band settings row for a device's MAC, creating it with defaults on first use.
     * Returns null when the device or its MAC is missing.
     */
    public static BandDB getBandDBBymDeviceDB(DeviceDB deviceDB) {
        if (deviceDB == null || TextUtils.isEmpty(deviceDB.getMac())) {
            return null;
        }
        Query query = DBManager.get().getBandDBDao().queryBuilder()
                .where(BandDBDao.Properties.Mac.eq(deviceDB.getMac()))
                .build();
        DBManager.get().getBandDBDao().detachAll();
        BandDB bandDB = (BandDB) query.unique();
        // First-time defaults: language 1, ANCS 0, first-bind and find-phone flags on, and device
        // type and password copied from the device.
        if (bandDB == null) {
            bandDB = new BandDB();
            bandDB.setMac(deviceDB.getMac());
            bandDB.setLanguage(1);
            bandDB.setANCS(0);
            bandDB.setIsFistBind(true);
            bandDB.setFindPhoneEnable(true);
            bandDB.setDeviceType(deviceDB.getType());
            bandDB.setPassword(deviceDB.getPassword());
            // Three listed band types get a daily step goal of 5000; every other type gets 10000.
            if (DeviceType.BAND_A11.getType().equals(deviceDB.getType()) ||
                    DeviceType.BAND_V.getType().equals(deviceDB.getType()) ||
                    DeviceType.BAND_VC.getType().equals(deviceDB.getType())) {
                bandDB.setObjectiveStep(5000);
            } else {
                bandDB.setObjectiveStep(10000);
            }
            DBManager.get().getBandDBDao().insert(bandDB);
        }
        // The update runs for both a just-inserted and an existing row, but a freshly created row
        // already carries the device's type, so in practice it fires only when a stored row has a
        // stale type.
        if (!TextUtils.isEmpty(deviceDB.getType()) && !deviceDB.getType().equals(bandDB.getDeviceType())) {
            //设备类型不一致时更新手环记录
            bandDB.setDeviceType(deviceDB.getType());
            insertOrUpdateBandDB(bandDB);
        }
        return bandDB;
    }


    /**
     * Upserts band settings keyed only by MAC; the passed entity takes over the existing row's id,
     * so all its fields overwrite the stored ones.
     */
    public static void insertOrUpdateBandDB(BandDB bandDB) {
        Query query = DBManager.get().getBandDBDao().queryBuilder().where(BandDBDao.Properties.Mac.eq(bandDB.getMac())).build();
        DBManager.get().getBandDBDao().detachAll();
        BandDB bandDB1 = (BandDB) query.unique();
        if (bandDB1 == null) {
            DBManager.get().getBandDBDao().insert(bandDB);
        } else {
            bandDB.setId(bandDB1.getId());
            DBManager.get().getBandDBDao().update(bandDB);
        }
    }

    /**
     * Lists temperature readings for one MAC, newest first, optionally limited to one day and
     * paged.
     */
    public static List<BodyTemperatureData> getBodyTemperatureDataList(String mac, String dayStr, Integer offset, Integer limit) {
        QueryBuilder<BodyTemperatureDataDB> queryBuilder = DBManager.get().getBodyTemperatureDataDBDao().queryBuilder();
        queryBuilder.where(BodyTemperatureDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(BodyTemperatureDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        // dayStr is a six-digit yyMMdd day; appending 000000 and 235959 gives inclusive bounds
        // that cover the whole day when compared as twelve-digit strings.
        if (dayStr != null) {
            String startStr = dayStr + "000000";
            String endStr = dayStr + "235959";
            queryBuilder.where(BodyTemperatureDataDBDao.Properties.Date.ge(startStr));
            queryBuilder.where(BodyTemperatureDataDBDao.Properties.Date.le(endStr));
        }
        // Paging is applied after the day filter in SQL terms, so offset and limit count only
        // readings within that day.
        DBManager.get().getBodyTemperatureDataDBDao().detachAll();

        List<BodyTemperatureDataDB> bodyTemperatureDataDBList = queryBuilder.build().list();
        List<BodyTemperatureData> return_data = new ArrayList<>();
        BodyTemperatureData bodyTemperatureData = null;
        if (bodyTemperatureDataDBList != null) {
            for (BodyTemperatureDataDB bodyTemperatureDataDB : bodyTemperatureDataDBList) {
                bodyTemperatureData = new BodyTemperatureData();
                bodyTemperatureData.setDate(bodyTemperatureDataDB.getDate());
                bodyTemperatureData.setTemperature(bodyTemperatureDataDB.getTemperature());
                return_data.add(bodyTemperatureData);
            }
        }
        return return_data;
    }

    /**
     * Upserts one temperature reading keyed by MAC and exact date string; an empty MAC, null
     * reading or empty date writes nothing.
     */
    public static void insertOrUpdateBodyTemperatureData(String mac, BodyTemperatureData bodyTemperatureData) {
        if (TextUtils.isEmpty(mac) || bodyTemperatureData == null || TextUtils.isEmpty(bodyTemperatureData.getDate())) {
            return;
        }
        Query query = DBManager.get().getBodyTemperatureDataDBDao().queryBuilder()
                .where(BodyTemperatureDataDBDao.Properties.Mac.eq(mac),
                        BodyTemperatureDataDBDao.Properties.Date.eq(bodyTemperatureData.getDate()))
                .build();
        DBManager.get().getBodyTemperatureDataDBDao().detachAll();
        // The new entity is built before the lookup result is known, and either inserted as is or
        // given the old row's id for an update.
        BodyTemperatureDataDB addData = new BodyTemperatureDataDB(mac, bodyTemperatureData);
        BodyTemperatureDataDB bodyTemperatureDataDB = (BodyTemperatureDataDB) query.unique();
        if (bodyTemperatureDataDB == null) {
            DBManager.get().getBodyTemperatureDataDBDao().insert(addData);
        } else {
            addData.setId(bodyTemperatureDataDB.getId());
            DBManager.get().getBodyTemperatureDataDBDao().update(addData);
        }
    }


    /**
     * Lists heart-rate records of one type for a MAC, newest first. The date range is applied only
     * when both ends are given; if either is null the whole history for that type is eligible.
     */
    public static List<HeartRateData> getHeartRateDataList(String mac, int type, String dateStart, String dateEnd, Integer offset, Integer limit) {
        QueryBuilder<HeartRateDataDB> queryBuilder = DBManager.get().getHeartRateDataDBDao().queryBuilder();
        queryBuilder.where(HeartRateDataDBDao.Properties.Mac.eq(mac),
                HeartRateDataDBDao.Properties.Type.eq(type))
                .orderDesc(HeartRateDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        // Dates are compared as strings, which orders correctly only because both bounds and
        // stored values use the same fixed twelve-digit layout.
        if (dateStart != null && dateEnd != null) {
            queryBuilder.where(HeartRateDataDBDao.Properties.Date.ge(dateStart));
            queryBuilder.where(HeartRateDataDBDao.Properties.Date.le(dateEnd));
        }
        DBManager.get().getHeartRateDataDBDao().detachAll();
        List<HeartRateDataDB> heartRateDataDBList = queryBuilder.build().list();
        List<HeartRateData> return_data = new ArrayList<>();
        HeartRateData heartRateData = null;
        if (heartRateDataDBList != null) {
            for (HeartRateDataDB heartRateDataDB : heartRateDataDBList) {
                heartRateData = new HeartRateData();
                heartRateData.setDate(heartRateDataDB.getDate());
                heartRateData.setAverageValue(heartRateDataDB.getAverageValue());
                heartRateData.setType(heartRateDataDB.getType());
                heartRateData.setHeartRates(heartRateDataDB.getHeartRates());
                return_data.add(heartRateData);
            }
        }
        return return_data;
    }

    /**
     * Same upsert as the other readings, but any exception from the query or write is caught and
     * printed, so a failure here never reaches the caller.
     */
    public static void insertOrUpdateHeartRateData(String mac, HeartRateData heartRateData) {
        try {
            if (TextUtils.isEmpty(mac) || heartRateData == null || TextUtils.isEmpty(heartRateData.getDate())) {
                return;
            }
            Query query = DBManager.get().getHeartRateDataDBDao().queryBuilder()
                    .where(HeartRateDataDBDao.Properties.Mac.eq(mac),
                            HeartRateDataDBDao.Properties.Date.eq(heartRateData.getDate()))
                    .build();
            DBManager.get().getHeartRateDataDBDao().detachAll();
            HeartRateDataDB addData = new HeartRateDataDB(mac, heartRateData);
            HeartRateDataDB heartRateDataDB = (HeartRateDataDB) query.unique();
            if (heartRateDataDB == null) {
                DBManager.get().getHeartRateDataDBDao().insert(addData);
            } else {
                addData.setId(heartRateDataDB.getId());
                DBManager.get().getHeartRateDataDBDao().update(addData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports whether a heart-rate row exists for exactly this MAC and date string, of any type;
     * an empty MAC or date gives false without querying.
     */
    public static boolean hasHeartRateData(String mac, String date) {
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(date)) {
            return false;
        }

        Query query = DBManager.get().getHeartRateDataDBDao().queryBuilder()
                .where(HeartRateDataDBDao.Properties.Mac.eq(mac),
                        HeartRateDataDBDao.Properties.Date.eq(date))
                .build();
        DBManager.get().getHeartRateDataDBDao().detachAll();
        HeartRateDataDB heartRateDataDB = (HeartRateDataDB) query.unique();
        return heartRateDataDB != null;
    }


    /**
     * Lists blood pressure readings for one MAC, newest first, with optional paging and no date
     * filter.
     */
    public static List<BloodPressureData> getBloodPressureDataList(String mac, Integer offset, Integer limit) {
        QueryBuilder<BloodPressureDataDB> queryBuilder = DBManager.get().getBloodPressureDataDBDao().queryBuilder();
        queryBuilder.where(BloodPressureDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(BloodPressureDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        DBManager.get().getBloodPressureDataDBDao().detachAll();
        List<BloodPressureDataDB> bloodPressureDataDBList = queryBuilder.build().list();
        List<BloodPressureData> return_data = new ArrayList<>();
        BloodPressureData bloodPressureData = null;
        if (bloodPressureDataDBList != null) {
            for (BloodPressureDataDB hrvDataDB : bloodPressureDataDBList) {
                bloodPressureData = new BloodPressureData();
                bloodPressureData.setDate(hrvDataDB.getDate());
                bloodPressureData.setDiasValue(hrvDataDB.getDiasValue());
                bloodPressureData.setSysValue(hrvDataDB.getSysValue());
                return_data.add(bloodPressureData);
            }
        }
        return return_data;
    }

    /**
     * Upserts one blood pressure reading keyed by MAC and date; invalid keys return without
     * writing.
     */
    public static void insertOrUpdateBloodPressureData(String mac, BloodPressureData bloodPressureData) {
        if (TextUtils.isEmpty(mac) || bloodPressureData == null || TextUtils.isEmpty(bloodPressureData.getDate())) {
            return;
        }
        Query query = DBManager.get().getBloodPressureDataDBDao().queryBuilder()
                .where(BloodPressureDataDBDao.Properties.Mac.eq(mac),
                        BloodPressureDataDBDao.Properties.Date.eq(bloodPressureData.getDate()))
                .build();
        DBManager.get().getBloodPressureDataDBDao().detachAll();
        BloodPressureDataDB addData = new BloodPressureDataDB(mac, bloodPressureData);
        BloodPressureDataDB bloodPressureDataDB1 = (BloodPressureDataDB) query.unique();
        if (bloodPressureDataDB1 == null) {
            DBManager.get().getBloodPressureDataDBDao().insert(addData);
        } else {
            addData.setId(bloodPressureDataDB1.getId());
            DBManager.get().getBloodPressureDataDBDao().update(addData);
        }
    }

    /**
     * Lists blood oxygen readings for a MAC, newest first; a non-null dayStr restricts results to
     * that day from 000000 to 235959 inclusive.
     */
    public static List<BloodOxygenData> getBloodOxygenDataList(String mac, String dayStr, Integer offset, Integer limit) {
        QueryBuilder<BloodOxygenDataDB> queryBuilder = DBManager.get().getBloodOxygenDataDBDao().queryBuilder();
        queryBuilder.where(BloodOxygenDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(BloodOxygenDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        // Only null skips the day filter here; an empty string would still be turned into bounds.
        if (dayStr != null) {
            String startStr = dayStr + "000000";
            String endStr = dayStr + "235959";
            queryBuilder.where(BloodOxygenDataDBDao.Properties.Date.ge(startStr));
            queryBuilder.where(BloodOxygenDataDBDao.Properties.Date.le(endStr));
        }
        DBManager.get().getBloodOxygenDataDBDao().detachAll();
        List<BloodOxygenDataDB> bloodOxygenDataDBList = queryBuilder.build().list();
        List<BloodOxygenData> return_data = new ArrayList<>();
        BloodOxygenData bloodOxygenData = null;
        if (bloodOxygenDataDBList != null) {
            for (BloodOxygenDataDB bloodOxygenDataDB : bloodOxygenDataDBList) {
                bloodOxygenData = new BloodOxygenData();
                bloodOxygenData.setDate(bloodOxygenDataDB.getDate());
                bloodOxygenData.setType(bloodOxygenDataDB.getType());
                bloodOxygenData.setValue(bloodOxygenDataDB.getValue());

                return_data.add(bloodOxygenData);
            }
        }
        return return_data;
    }

    /**
     * Upserts one blood oxygen reading; like the heart-rate upsert, exceptions are caught and
     * printed instead of thrown.
     */
    public static void insertOrUpdateBloodOxygenData(String mac, BloodOxygenData bloodOxygenData) {
        try {
            if (TextUtils.isEmpty(mac) || bloodOxygenData == null || TextUtils.isEmpty(bloodOxygenData.getDate())) {
                return;
            }
            Query query = DBManager.get().getBloodOxygenDataDBDao().queryBuilder()
                    .where(BloodOxygenDataDBDao.Properties.Mac.eq(mac),
                            BloodOxygenDataDBDao.Properties.Date.eq(bloodOxygenData.getDate()))
                    .build();
            DBManager.get().getBloodOxygenDataDBDao().detachAll();
            BloodOxygenDataDB addData = new BloodOxygenDataDB(mac, bloodOxygenData);
            BloodOxygenDataDB bloodOxygenDataDB1 = (BloodOxygenDataDB) query.unique();
            if (bloodOxygenDataDB1 == null) {
                DBManager.get().getBloodOxygenDataDBDao().insert(addData);
            } else {
                addData.setId(bloodOxygenDataDB1.getId());
                DBManager.get().getBloodOxygenDataDBDao().update(addData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists HRV readings for a MAC, newest first, with the same optional single-day filter and
     * paging as the temperature list.
     */
    public static List<HRVData> getHrvDataList(String mac, String dayStr, Integer offset, Integer limit) {
        QueryBuilder<HRVDataDB> queryBuilder = DBManager.get().getHrvDataDBDao().queryBuilder();
        queryBuilder.where(HRVDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(HRVDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        if (dayStr != null) {
            String startStr = dayStr + "000000";
            String endStr = dayStr + "235959";
            queryBuilder.where(HRVDataDBDao.Properties.Date.ge(startStr));
            queryBuilder.where(HRVDataDBDao.Properties.Date.le(endStr));
        }
        DBManager.get().getHrvDataDBDao().detachAll();
        List<HRVDataDB> hrvDataDBList = queryBuilder.build().list();
        List<HRVData> return_data = new ArrayList<>();
        HRVData hrvData = null;
        if (hrvDataDBList != null) {
            for (HRVDataDB hrvDataDB : hrvDataDBList) {
                hrvData = new HRVData();
                hrvData.setDate(hrvDataDB.getDate());
                hrvData.setHrvValue(hrvDataDB.getHrvValue());
                hrvData.setVascularAgingValue(hrvDataDB.getVascularAgingValue());
                hrvData.setHearRateValue(hrvDataDB.getHearRateValue());
                hrvData.setFatigueValue(hrvDataDB.getFatigueValue());
                hrvData.setDiasValue(hrvDataDB.getDiasValue());
                hrvData.setSysValue(hrvDataDB.getSysValue());
                return_data.add(hrvData);
            }
        }
        return return_data;
    }

    /**
     * Upserts one HRV reading keyed by MAC and date; empty MAC, null data or empty date writes
     * nothing.
     */
    public static void insertOrUpdateHrvData(String mac, HRVData hrvData) {
        if (TextUtils.isEmpty(mac) || hrvData == null || TextUtils.isEmpty(hrvData.getDate())) {
            return;
        }
        Query query = DBManager.get().getHrvDataDBDao().queryBuilder()
                .where(HRVDataDBDao.Properties.Mac.eq(mac),
                        HRVDataDBDao.Properties.Date.eq(hrvData.getDate()))
                .build();
        DBManager.get().getHrvDataDBDao().detachAll();
        HRVDataDB hrvDataDB = new HRVDataDB(mac, hrvData);
        HRVDataDB hrvDataDB1 = (HRVDataDB) query.unique();
        if (hrvDataDB1 == null) {
            DBManager.get().getHrvDataDBDao().insert(hrvDataDB);
        } else {
            hrvDataDB.setId(hrvDataDB1.getId());
            DBManager.get().getHrvDataDBDao().update(hrvDataDB);
        }
    }


    /**
     * Lists daily step totals for a MAC, newest first. Each bound is applied on its own, so a null
     * start or end leaves that side open.
     */
    public static List<StepData> getStepDataList(String mac, String dateStart, String dateEnd) {
        QueryBuilder<StepDataDB> queryBuilder = DBManager.get().getStepDataDBDao().queryBuilder();
        queryBuilder
                .where(StepDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(StepDataDBDao.Properties.Date);
        if (dateStart != null) {
            queryBuilder.where(StepDataDBDao.Properties.Date.ge(dateStart));
        }
        if (dateEnd != null) {
            queryBuilder.where(StepDataDBDao.Properties.Date.le(dateEnd));
        }
        DBManager.get().getStepDataDBDao().detachAll();

        List<StepDataDB> stepDataDBList = queryBuilder.build().list();
        List<StepData> return_data = new ArrayList<>();
        StepData stepData = null;
        if (stepDataDBList != null) {
            for (StepDataDB stepDataDB : stepDataDBList) {
                stepData = new StepData();
                stepData.setDate(stepDataDB.getDate());
                stepData.setCalorie(stepDataDB.getCalorie());
                stepData.setStep(stepDataDB.getStep());
                stepData.setDistance(stepDataDB.getDistance());
                stepData.setUvTime(stepDataDB.getUvTime());
                stepData.setSportTime(stepDataDB.getSportTime());
                stepData.setPercent(stepDataDB.getPercent());
                return_data.add(stepData);
            }
        }
        return return_data;
    }


    /**
     * Returns the step total stored under exactly this MAC and date string, or null when there is
     * none.
     */
    public static StepData getStepData(String mac, String date) {
        StepData stepData = null;

        QueryBuilder<StepDataDB> queryBuilder = DBManager.get().getStepDataDBDao().queryBuilder();
        queryBuilder.where(StepDataDBDao.Properties.Mac.eq(mac), StepDataDBDao.Properties.Date.eq(date));

        DBManager.get().getStepDataDBDao().detachAll();

        // unique() is used because the upsert keeps at most one step row per MAC and date.
        Object stepDataDBOb = queryBuilder.build().unique();

        if (stepDataDBOb != null) {
            StepDataDB stepDataDB = (StepDataDB) stepDataDBOb;
            stepData = new StepData();
            stepData.setDate(stepDataDB.getDate());
            stepData.setCalorie(stepDataDB.getCalorie());
            stepData.setStep(stepDataDB.getStep());
            stepData.setDistance(stepDataDB.getDistance());
            stepData.setUvTime(stepDataDB.getUvTime());
            stepData.setSportTime(stepDataDB.getSportTime());
            stepData.setPercent(stepDataDB.getPercent());
        }

        return stepData;
    }


    /**
     * Returns the newest step row for a MAC: ordered by date descending and limited to one row.
     */
    public static StepData getStepDataRecent(String mac) {
        QueryBuilder<StepDataDB> queryBuilder = DBManager.get().getStepDataDBDao().queryBuilder();
        queryBuilder
                .where(StepDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(StepDataDBDao.Properties.Date).limit(1).offset(0);
        DBManager.get().getStepDataDBDao().detachAll();

        // The built query runs once for the emptiness check and again for the row itself, so the
        // row is read from the database twice.
        if (queryBuilder.build().list().isEmpty()) {
            return null;
        }

        Object stepDataDBOb = queryBuilder.build().list().get(0);

        StepData stepData = null;
        if (stepDataDBOb != null) {
            StepDataDB stepDataDB = (StepDataDB) stepDataDBOb;
            stepData = new StepData();
            stepData.setDate(stepDataDB.getDate());
            stepData.setCalorie(stepDataDB.getCalorie());
            stepData.setStep(stepDataDB.getStep());
            stepData.setDistance(stepDataDB.getDistance());
            stepData.setUvTime(stepDataDB.getUvTime());
            stepData.setSportTime(stepDataDB.getSportTime());
            stepData.setPercent(stepDataDB.getPercent());
        }

        return stepData;
    }

    /**
     * Upserts a daily step total keyed by MAC and date; the stored row is fully replaced by the
     * new values.
     */
    public static void insertOrUpdateStepData(String mac, StepData stepData) {
        if (TextUtils.isEmpty(mac) || stepData == null || TextUtils.isEmpty(stepData.getDate())) {
            return;
        }
        Query query = DBManager.get().getStepDataDBDao().queryBuilder()
                .where(StepDataDBDao.Properties.Mac.eq(mac),
                        StepDataDBDao.Properties.Date.eq(stepData.getDate()))
                .build();
        DBManager.get().getStepDataDBDao().detachAll();
        StepDataDB addData = new StepDataDB(mac, stepData);
        StepDataDB stepData1 = (StepDataDB) query.unique();
        if (stepData1 == null) {
            DBManager.get().getStepDataDBDao().insert(addData);
        } else {
            addData.setId(stepData1.getId());
            DBManager.get().getStepDataDBDao().update(addData);
        }
    }


    /**
     * Lists per-day step detail rows for a MAC in ascending time order. The range runs from dayStr
     * at 000000 up to, but not including, 000000 on the following calendar day.
     */
    public static List<StepDetailData> getStepDetailDataList(String mac, String dayStr) {
        QueryBuilder<StepDetailDataDB> queryBuilder = DBManager.get().getStepDetailDataDBDao().queryBuilder();
        queryBuilder
                .where(StepDetailDataDBDao.Properties.Mac.eq(mac))
                .orderAsc(StepDetailDataDBDao.Properties.Date);
        // dayStr must be a yyMMdd day; the start string is parsed and moved forward one calendar
        // day with Calendar, so month and year ends roll over correctly.
        String startStr = dayStr + "000000";
        Calendar calendar = Calendar.getInstance();
        Date startDate = TimeUtils.string2Date(startStr, "yyMMddHHmmss");
        calendar.setTime(startDate);
        calendar.add(Calendar.DATE, 1);
        Date endDate = calendar.getTime();
        String endStr = TimeUtils.date2Str(endDate, "yyMMddHHmmss");
        queryBuilder.where(StepDetailDataDBDao.Properties.Date.ge(startStr));
        // lt rather than le makes the next day's midnight row belong to the next day, not this
        // one.
        queryBuilder.where(StepDetailDataDBDao.Properties.Date.lt(endStr));
        DBManager.get().getStepDetailDataDBDao().detachAll();
        List<StepDetailDataDB> stepDetailDataDBList = queryBuilder.build().list();
        List<StepDetailData> return_data = new ArrayList<>();
        StepDetailData stepDetailData = null;
        if (stepDetailDataDBList != null) {
            for (StepDetailDataDB stepDetailDataDB : stepDetailDataDBList) {
                stepDetailData = new StepDetailData();
                stepDetailData.setDate(stepDetailDataDB.getDate());
                stepDetailData.setStep(stepDetailDataDB.getStep());
                stepDetailData.setCalorie(stepDetailDataDB.getCalorie());
                stepDetailData.setDistance(stepDetailDataDB.getDistance());
                stepDetailData.setDetails(stepDetailDataDB.getDetails());
                return_data.add(stepDetailData);
            }
        }
        return return_data;
    }

    /**
     * Upserts a step detail row keyed by MAC and date string.
     */
    public static void insertOrUpdateStepDetailData(String mac, StepDetailData stepDetailData) {
        if (TextUtils.isEmpty(mac) || stepDetailData == null || TextUtils.isEmpty(stepDetailData.getDate())) {
            return;
        }

        Query query = DBManager.get().getStepDetailDataDBDao().queryBuilder()
                .where(StepDetailDataDBDao.Properties.Mac.eq(mac),
                        StepDetailDataDBDao.Properties.Date.eq(stepDetailData.getDate()))
                .build();
        DBManager.get().getStepDetailDataDBDao().detachAll();
        StepDetailDataDB addData = new StepDetailDataDB(mac, stepDetailData);
        StepDetailDataDB stepDetailDataDB1 = (StepDetailDataDB) query.unique();
        if (stepDetailDataDB1 == null) {
            DBManager.get().getStepDetailDataDBDao().insert(addData);
        } else {
            addData.setId(stepDetailDataDB1.getId());
            DBManager.get().getStepDetailDataDBDao().update(addData);
        }
    }

    /**
     * Returns sleep rows for the night ending on dayStr: from 120000 on the previous day through
     * 120000 on dayStr, both ends inclusive, newest first.
     */
    public static List<SleepData> getSleepDataList(String mac, String dayStr) {
        QueryBuilder<SleepDataDB> queryBuilder = DBManager.get().getSleepDataDBDao().queryBuilder();
        queryBuilder
                .where(SleepDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(SleepDataDBDao.Properties.Date);
        // Noon is used as the cut so a night that starts one evening and ends the next morning
        // falls into a single day's window.
        String endStr = dayStr + "120000";

        Calendar calendar = Calendar.getInstance();
        Date endDate = TimeUtils.string2Date(endStr, "yyMMddHHmmss");
        calendar.setTime(endDate);
        calendar.add(Calendar.DATE, -1);
        Date startDate = calendar.getTime();
        String startStr = TimeUtils.date2Str(startDate, "yyMMddHHmmss");

        // The start is computed by parsing the end and stepping one calendar day back, so the
        // previous day is correct across month and year boundaries.
        queryBuilder.where(SleepDataDBDao.Properties.Date.ge(startStr));
        queryBuilder.where(SleepDataDBDao.Properties.Date.le(endStr));

        DBManager.get().getSleepDataDBDao().detachAll();


        List<SleepDataDB> sleepDataDBList = queryBuilder.build().list();
        List<SleepData> return_data = new ArrayList<>();
        SleepData sleepData = null;
        if (sleepDataDBList != null) {
            for (SleepDataDB sleepDataDB : sleepDataDBList) {
                sleepData = new SleepData();
                sleepData.setDate(sleepDataDB.getDate());
                sleepData.setSleepQuality(sleepDataDB.getSleepQuality());
                return_data.add(sleepData);
            }
        }

        return return_data;
    }

    /**
     * Returns the newest stored sleep entity itself, not a converted SleepData, or null when the
     * MAC has no sleep rows.
     */
    public static SleepDataDB getSleepDataRecent(String mac) {
        QueryBuilder<SleepDataDB> queryBuilder = DBManager.get().getSleepDataDBDao().queryBuilder();
        queryBuilder
                .where(SleepDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(SleepDataDBDao.Properties.Date).limit(1).offset(0);

        DBManager.get().getSleepDataDBDao().detachAll();

        if (queryBuilder.build().list().isEmpty()) {
            return null;
        }

        Object sleepDataDBOb = queryBuilder.build().list().get(0);
        if (sleepDataDBOb != null) {
            return (SleepDataDB) sleepDataDBOb;
        } else {
            return null;
        }
    }


    /**
     * Upserts one sleep row keyed by MAC and date string.
     */
    public static void insertOrUpdateSleepData(String mac, SleepData sleepData) {
        if (TextUtils.isEmpty(mac) || sleepData == null || TextUtils.isEmpty(sleepData.getDate())) {
            return;
        }
        Query query = DBManager.get().getSleepDataDBDao().queryBuilder()
                .where(SleepDataDBDao.Properties.Mac.eq(mac),
                        SleepDataDBDao.Properties.Date.eq(sleepData.getDate()))
                .build();
        DBManager.get().getSleepDataDBDao().detachAll();
        SleepDataDB addData = new SleepDataDB(mac, sleepData);
        SleepDataDB sleepData1 = (SleepDataDB) query.unique();
        if (sleepData1 == null) {
            DBManager.get().getSleepDataDBDao().insert(addData);
        } else {
            addData.setId(sleepData1.getId());
            DBManager.get().getSleepDataDBDao().update(addData);
        }
    }


    /**
     * Lists ECG summaries for a MAC, newest first. A non-empty dayStr limits them to that day,
     * using the same next-midnight exclusive end as the step detail list.
     */
    public static List<ECGData> getEcgDataList(String mac, String dayStr, Integer offset, Integer limit) {
        QueryBuilder<ECGDataDB> queryBuilder = DBManager.get().getEcgDataDBDao().queryBuilder();
        queryBuilder.where(ECGDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(ECGDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        // TextUtils.isEmpty treats both null and an empty string as no filter, unlike the
        // null-only check in the blood oxygen list.
        if (!TextUtils.isEmpty(dayStr)) {
            String startStr = dayStr + "000000";
            Calendar calendar = Calendar.getInstance();
            Date startDate = TimeUtils.string2Date(startStr, "yyMMddHHmmss");
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, 1);
            Date endDate = calendar.getTime();
            String endStr = TimeUtils.date2Str(endDate, "yyMMddHHmmss");
            queryBuilder.where(ECGDataDBDao.Properties.Date.ge(startStr));
            queryBuilder.where(ECGDataDBDao.Properties.Date.lt(endStr));
        }
        DBManager.get().getEcgDataDBDao().detachAll();
        List<ECGDataDB> ecgDataDBList = queryBuilder.build().list();
        List<ECGData> return_data = new ArrayList<>();
        ECGData ecgData = null;
        if (ecgDataDBList != null) {
            for (ECGDataDB ecgDataDB : ecgDataDBList) {
                ecgData = new ECGData();
                ecgData.setDate(ecgDataDB.getDate());
                ecgData.setSize(ecgDataDB.getSize());
                ecgData.setHrvValue(ecgDataDB.getHrvValue());
                ecgData.setHeartRateValue(ecgDataDB.getHeartRateValue());
                ecgData.setMoodValue(ecgDataDB.getMoodValue());
                ecgData.setPulseValue(ecgDataDB.getPulseValue());
                return_data.add(ecgData);
            }
        }
        return return_data;
    }

    /**
     * Lists ECG summaries for a whole month, newest first, with optional paging.
     */
    public static List<ECGData> getEcgDataMonthList(String mac, String monthStr, Integer offset, Integer limit) {
        QueryBuilder<ECGDataDB> queryBuilder = DBManager.get().getEcgDataDBDao().queryBuilder();
        queryBuilder.where(ECGDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(ECGDataDBDao.Properties.Date);
        if (limit != null) {
            queryBuilder.limit(limit);
        }
        if (offset != null) {
            queryBuilder.offset(offset);
        }
        if (!TextUtils.isEmpty(monthStr)) {
            // monthStr plus 01000000 gives midnight on the first of the month; adding one calendar
            // month gives the exclusive end, so months of any length are covered exactly.
            String startStr = monthStr + "01000000";
            Calendar calendar = Calendar.getInstance();
            Date startDate = TimeUtils.string2Date(startStr, "yyMMddHHmmss");
            calendar.setTime(startDate);
            calendar.add(Calendar.MONTH, 1);
            Date endDate = calendar.getTime();
            String endStr = TimeUtils.date2Str(endDate, "yyMMddHHmmss");
            queryBuilder.where(ECGDataDBDao.Properties.Date.ge(startStr));
            queryBuilder.where(ECGDataDBDao.Properties.Date.lt(endStr));
        }
        DBManager.get().getEcgDataDBDao().detachAll();
        List<ECGDataDB> ecgDataDBList = queryBuilder.build().list();
        List<ECGData> return_data = new ArrayList<>();
        ECGData ecgData = null;
        if (ecgDataDBList != null) {
            for (ECGDataDB ecgDataDB : ecgDataDBList) {
                ecgData = new ECGData();
                ecgData.setDate(ecgDataDB.getDate());
                ecgData.setSize(ecgDataDB.getSize());
                ecgData.setHrvValue(ecgDataDB.getHrvValue());
                ecgData.setHeartRateValue(ecgDataDB.getHeartRateValue());
                ecgData.setMoodValue(ecgDataDB.getMoodValue());
                ecgData.setPulseValue(ecgDataDB.getPulseValue());
                return_data.add(ecgData);
            }
        }
        return return_data;
    }


    /**
     * Upserts an ECG summary row keyed by MAC and date; detail waveforms go to a separate table
     * through insertOrUpdateEcgDetailData.
     */
    public static void insertOrUpdateEcgData(String mac, ECGData ecgData) {
        if (TextUtils.isEmpty(mac) || ecgData == null || TextUtils.isEmpty(ecgData.getDate())) {
            return;
        }


        Query query = DBManager.get().getEcgDataDBDao().queryBuilder()
                .where(ECGDataDBDao.Properties.Mac.eq(mac),
                        ECGDataDBDao.Properties.Date.eq(ecgData.getDate()))
                .build();
        DBManager.get().getEcgDataDBDao().detachAll();
        ECGDataDB addData = new ECGDataDB(mac, ecgData);
        ECGDataDB ecgDataDB = (ECGDataDB) query.unique();
        if (ecgDataDB == null) {
            DBManager.get().getEcgDataDBDao().insert(addData);
        } else {
            addData.setId(ecgDataDB.getId());
            DBManager.get().getEcgDataDBDao().update(addData);
        }
    }


    /**
     * Upserts the ECG detail row built from an ECGData and a MAC, keyed by MAC and date.
     */
    public static void insertOrUpdateEcgDetailData(String mac, ECGData ecgData) {
        if (TextUtils.isEmpty(mac) || ecgData == null || TextUtils.isEmpty(ecgData.getDate())) {
            return;
        }


        Query query = DBManager.get().getEcgDetailDataDBDao().queryBuilder()
                .where(ECGDetailDataDBDao.Properties.Mac.eq(mac),
                        ECGDetailDataDBDao.Properties.Date.eq(ecgData.getDate()))
                .build();
        DBManager.get().getEcgDetailDataDBDao().detachAll();
        ECGDetailDataDB addData = new ECGDetailDataDB(mac, ecgData);
        ECGDetailDataDB detailDataDB = (ECGDetailDataDB) query.unique();
        if (detailDataDB == null) {
            DBManager.get().getEcgDetailDataDBDao().insert(addData);
        } else {
            addData.setId(detailDataDB.getId());
            DBManager.get().getEcgDetailDataDBDao().update(addData);
        }
    }


    /**
     * Same upsert as the overload above, but the MAC comes from the ECGDetailData itself, so a
     * detail without a MAC is rejected.
     */
    public static void insertOrUpdateEcgDetailData(ECGDetailData ecgDetailData) {
        if (ecgDetailData == null || TextUtils.isEmpty(ecgDetailData.getMac()) || TextUtils.isEmpty(ecgDetailData.getDate())) {
            return;
        }
        Query query = DBManager.get().getEcgDetailDataDBDao().queryBuilder()
                .where(ECGDetailDataDBDao.Properties.Mac.eq(ecgDetailData.getMac()),
                        ECGDetailDataDBDao.Properties.Date.eq(ecgDetailData.getDate()))
                .build();
        DBManager.get().getEcgDetailDataDBDao().detachAll();
        ECGDetailDataDB addData = new ECGDetailDataDB(ecgDetailData);
        ECGDetailDataDB detailDataDB = (ECGDetailDataDB) query.unique();
        if (detailDataDB == null) {
            DBManager.get().getEcgDetailDataDBDao().insert(addData);
        } else {
            addData.setId(detailDataDB.getId());
            DBManager.get().getEcgDetailDataDBDao().update(addData);
        }
    }

    /**
     * Returns the stored ECG waveform values and filtered values for one MAC and date, or null
     * when no detail row exists.
     */
    public static ECGDetailData getEcgDetailData(String mac, String date) {
        ECGDetailData ecgDetailData = null;
        QueryBuilder<ECGDetailDataDB> queryBuilder = DBManager.get().getEcgDetailDataDBDao().queryBuilder();
        queryBuilder.where(ECGDetailDataDBDao.Properties.Mac.eq(mac), ECGDetailDataDBDao.Properties.Date.eq(date));
        DBManager.get().getEcgDetailDataDBDao().detachAll();
        Object ecgDetailDataDBOb = queryBuilder.build().unique();
        if (ecgDetailDataDBOb != null) {
            ECGDetailDataDB ecgDetailDataDB = (ECGDetailDataDB) ecgDetailDataDBOb;
            ecgDetailData = new ECGDetailData();
            ecgDetailData.setMac(ecgDetailDataDB.getMac());
            ecgDetailData.setDate(ecgDetailDataDB.getDate());
            ecgDetailData.setEcgValues(ecgDetailDataDB.getEcgValues());
            ecgDetailData.setEcgFilterValues(ecgDetailDataDB.getEcgFilterValues());
        }
        return ecgDetailData;
    }

    /**
     * Builds one day's band summary from the band's per-segment minute data and the day's step
     * total, then upserts it. A null sportSleepDataList is not checked and would throw at isEmpty.
     */
    public static void insertBandSportSleepStepData(String mac, List<SportSleepData> sportSleepDataList, StepData stepData, String date) {
        // Any missing input skips the write entirely, including an empty segment list.
        if (TextUtils.isEmpty(mac) || sportSleepDataList.isEmpty() || stepData == null || TextUtils.isEmpty(date)) {
            return;
        }

        //非今天的数据 表示数据应该是完整的，isFinish为true
        boolean isFinish = !TimeUtils.getTodayStr("yyMMdd").equals(date);

        // A single segment whose index is -1 triggers an immediate all-zero record for the day
        // with the finish flag; the loop below still runs afterwards and upserts again under the
        // same key.
        if (sportSleepDataList.size() == 1 && sportSleepDataList.get(0).getIndex() == -1) {
            //没有分钟数据
            insertOrUpdateBandStepSleepData(new BandStepSleepData(mac, date, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, isFinish, null, null));
        }

        List<BandStepSleepDetail> sleepDataList = new ArrayList<>();
        List<BandStepSleepDetail> sportDataList = new ArrayList<>();

        int bandCalorie = 0;
        int bandStep = 0;
        int bandDistance = 0;
        int bandUvTime = 0;
        int sleepEarlyLight = 0;
        int sleepEarlyMid = 0;
        int sleepEarlyDeep = 0;
        int sleepLateLight = 0;
        int sleepLateMid = 0;
        int sleepLateDeep = 0;

        // Each segment is either sleep (type 0xFF) or sport (type 0); segments of any other type
        // are ignored.
        for (int i = 0; i < sportSleepDataList.size(); i++) {
            SportSleepData sportSleepData = sportSleepDataList.get(i);
            int index = sportSleepData.getIndex();
            int type = sportSleepData.getType();
            // Segment indexes split the day into early sleep (below 48), a skipped middle band (48
            // to 83) and late sleep (above 83).
            if (type == 0xFF) {
                //睡眠数据
                if (index >= 48 && index <= 83) {
                    //非正常睡眠数据
                    continue;
                }
                // The int quality values are boxed into an Integer array because
                // BandStepSleepDetail stores Integer arrays.
                int len = sportSleepData.getSleepQuality().length;
                Integer[] sleepQualityArray = new Integer[len];
                for (int k = 0; k < sportSleepData.getSleepQuality().length; k++) {
                    sleepQualityArray[k] = sportSleepData.getSleepQuality()[k];
                }
                sleepDataList.add(new BandStepSleepDetail(index, sleepQualityArray));
                // Every kept sleep segment is already in sleepDataList; the next branches only
                // decide which of the early or late totals it adds to.
                if (index < 48) {
                    int value = 0;
                    for (int k = 0; k < len; ++k) {
                        value += sleepQualityArray[k];
                    }
                    // The segment's quality values are summed and bucketed: up to 60 counts as
                    // light, 61 to 120 as mid, above 120 as deep. Example: values 20, 30 and 40
                    // sum to 90, so the segment adds to the mid total.
                    if (value <= 60) {
                        //每段按15分钟计
                        sleepEarlyLight += 15;
                    } else if (value <= 120) {
                        sleepEarlyMid += 15;
                    } else {
                        sleepEarlyDeep += 15;
                    }
                } else if (index > 83) {
                    // Same bucketing as the early branch, applied to late segments.
                    int value = 0;
                    for (int k = 0; k < len; ++k) {
                        value += sleepQualityArray[k];
                    }
                    if (value <= 60) {
                        //每段按15分钟计
                        sleepLateLight += 15;
                    } else if (value <= 120) {
                        sleepLateMid += 15;
                    } else {
                        sleepLateDeep += 15;
                    }
                }
            } else if (type == 0) {
                //运动数据
                Integer[] sportDataArray = new Integer[4];
                // The array order is fixed as calorie, step, distance, UV time, and each value is
                // also added to the day's band totals.
                sportDataArray[0] = sportSleepData.getCalorie();
                sportDataArray[1] = sportSleepData.getStep();
                sportDataArray[2] = sportSleepData.getDistance();
                sportDataArray[3] = sportSleepData.getUvTime();
                sportDataList.add(new BandStepSleepDetail(index, sportDataArray));
                bandCalorie += sportDataArray[0];
                bandStep += sportDataArray[1];
                bandDistance += sportDataArray[2];
                bandUvTime += sportDataArray[3];
            }
        }

        // Band-summed totals and sleep minutes come first, then the step record's own calorie,
        // step, UV time, distance, sport time and percent, then the finish flag and both segment
        // lists.
        BandStepSleepData bandStepSleepData = new BandStepSleepData(mac, date, bandCalorie, bandStep, bandDistance, bandUvTime,
                sleepEarlyLight, sleepEarlyMid, sleepEarlyDeep, sleepLateLight, sleepLateMid, sleepLateDeep,
                stepData.getCalorie(), stepData.getStep(), stepData.getUvTime(), stepData.getDistance(), stepData.getSportTime(), stepData.getPercent(),
                isFinish, sleepDataList, sportDataList);
        insertOrUpdateBandStepSleepData(bandStepSleepData);
    }


    /**
     * Upserts one band summary keyed by MAC and yyMMdd date; a later call for the same day
     * replaces all stored totals and segment lists.
     */
    public static void insertOrUpdateBandStepSleepData(BandStepSleepData bandStepSleepData) {
        if (bandStepSleepData == null || TextUtils.isEmpty(bandStepSleepData.getMac()) || TextUtils.isEmpty(bandStepSleepData.getDate())) {
            return;
        }

        Query query = DBManager.get().getBandStepSleepDataDBDao().queryBuilder()
                .where(BandStepSleepDataDBDao.Properties.Mac.eq(bandStepSleepData.getMac()),
                        BandStepSleepDataDBDao.Properties.Date.eq(bandStepSleepData.getDate()))
                .build();
        DBManager.get().getBandStepSleepDataDBDao().detachAll();

        BandStepSleepDataDB addData = new BandStepSleepDataDB(bandStepSleepData);

        BandStepSleepDataDB bandStepSleepDataDB = (BandStepSleepDataDB) query.unique();

        if (bandStepSleepDataDB == null) {
            DBManager.get().getBandStepSleepDataDBDao().insert(addData);
        } else {
            addData.setId(bandStepSleepDataDB.getId());
            DBManager.get().getBandStepSleepDataDBDao().update(addData);
        }
    }


    /**
     * Returns the band summary for one MAC and day, or null when none is stored.
     */
    public static BandStepSleepData getBandStepSleepData(String mac, String date) {
        BandStepSleepData bandStepSleepData = null;
        QueryBuilder<BandStepSleepDataDB> queryBuilder = DBManager.get().getBandStepSleepDataDBDao().queryBuilder();
        queryBuilder.where(BandStepSleepDataDBDao.Properties.Mac.eq(mac))
                .where(BandStepSleepDataDBDao.Properties.Date.eq(date));
        DBManager.get().getBandStepSleepDataDBDao().detachAll();
        Object bandStepSleepDataDBOb = queryBuilder.build().unique();
        if (bandStepSleepDataDBOb != null) {
            BandStepSleepDataDB bandStepSleepDataDB = (BandStepSleepDataDB) bandStepSleepDataDBOb;
            bandStepSleepData = new BandStepSleepData(bandStepSleepDataDB);
        }
        return bandStepSleepData;
    }


    /**
     * Returns band summaries for dayStr and the following calendar day: the start bound is dayStr
     * and the end bound, inclusive, is the next day's yyMMdd string.
     */
    public static List<BandStepSleepData> getBandSleepDataList(String mac, String dayStr) {
        QueryBuilder<BandStepSleepDataDB> queryBuilder = DBManager.get().getBandStepSleepDataDBDao().queryBuilder();
        queryBuilder
                .where(BandStepSleepDataDBDao.Properties.Mac.eq(mac))
                .orderDesc(BandStepSleepDataDBDao.Properties.Date);
        Calendar calendar = Calendar.getInstance();
        // dayStr is parsed as yyMMdd and moved one calendar day forward, so the upper bound is
        // correct across month ends.
        Date day = TimeUtils.string2Date(dayStr, "yyMMdd");
        calendar.setTime(day);
        calendar.add(Calendar.DATE, 1);
        Date nextDay = calendar.getTime();
        String endDate = TimeUtils.date2Str(nextDay, "yyMMdd");
        queryBuilder.where(BandStepSleepDataDBDao.Properties.Date.ge(dayStr));
        queryBuilder.where(BandStepSleepDataDBDao.Properties.Date.le(endDate));
        DBManager.get().getBandStepSleepDataDBDao().detachAll();
        List<BandStepSleepDataDB> bandStepSleepDataDBList = queryBuilder.build().list();
        List<BandStepSleepData> return_data = new ArrayList<>();
        if (bandStepSleepDataDBList != null) {
            for (BandStepSleepDataDB bandStepSleepDataDB : bandStepSleepDataDBList) {
                return_data.add(new BandStepSleepData(bandStepSleepDataDB));
            }
        }
        return return_data;
    }


    /**
     * Returns the stored finish flag for a MAC and day; a missing row or empty input returns
     * false, so callers treat it as still to be fetched.
     */
    public static boolean isFinishBandStepSleepData(String mac, String date) {
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(date)) {
            return false;
        }
        Query query = DBManager.get().getBandStepSleepDataDBDao().queryBuilder()
                .where(BandStepSleepDataDBDao.Properties.Mac.eq(mac),
                        BandStepSleepDataDBDao.Properties.Date.eq(date))
                .build();

        DBManager.get().getBandStepSleepDataDBDao().detachAll();

        BandStepSleepDataDB bandStepSleepDataDB = (BandStepSleepDataDB) query.unique();

        if (bandStepSleepDataDB == null) {
            return false;
        } else {
            return bandStepSleepDataDB.getIsFinish();
        }
    }

    /**
     * Upserts a SIM entry keyed by its ICCID, which is stored in the Sim column.
     */
    public static void insertOrUpdateSimInfo(SimCardInfo simInfo) {
        if (simInfo == null || TextUtils.isEmpty(simInfo.getIccid())) {
            return;
        }
        Query query = DBManager.get().getSimInfoDBDao().queryBuilder()
                .where(SimInfoDBDao.Properties.Sim.eq(simInfo.getIccid()))
                .build();
        DBManager.get().getSimInfoDBDao().detachAll();
        SimInfoDB addData = new SimInfoDB(simInfo);
        SimInfoDB simGetObjectDB = (SimInfoDB) query.unique();
        if (simGetObjectDB == null) {
            DBManager.get().getSimInfoDBDao().insert(addData);
        } else {
            addData.setId(simGetObjectDB.getId());
            DBManager.get().getSimInfoDBDao().update(addData);
        }
    }


    /**
     * Lists every stored SIM entry, copying only the ICCID back into each SimCardInfo.
     */
    public static List<SimCardInfo> getSimInfoList() {
        QueryBuilder<SimInfoDB> queryBuilder = DBManager.get().getSimInfoDBDao().queryBuilder();
        DBManager.get().getSimInfoDBDao().detachAll();
        List<SimInfoDB> simInfoDBList = queryBuilder.build().list();
        List<SimCardInfo> savedSimInfoList = new ArrayList<>();
        SimCardInfo simCardInfo = null;
        if (simInfoDBList != null) {
            for (SimInfoDB simInfoDB : simInfoDBList) {
                simCardInfo = new SimCardInfo();
                simCardInfo.setIccid(simInfoDB.getSim());
                savedSimInfoList.add(simCardInfo);
            }
        }
        return savedSimInfoList;
    }

    /**
     * Upserts Wi-Fi info keyed by SSID alone; a second network with the same SSID replaces the
     * first.
     */
    public static void insertOrUpdateWifiInfo(WifiInfo wifiInfo) {
        if (wifiInfo == null || TextUtils.isEmpty(wifiInfo.getSsid())) {
            return;
        }
        Query query = DBManager.get().getWifiInfoDBDao().queryBuilder()
                .where(WifiInfoDBDao.Properties.Ssid.eq(wifiInfo.getSsid()))
                .build();
        DBManager.get().getWifiInfoDBDao().detachAll();
        WifiInfoDB addData = new WifiInfoDB(wifiInfo);
        WifiInfoDB simGetObjectDB = (WifiInfoDB) query.unique();
        if (simGetObjectDB == null) {
            DBManager.get().getWifiInfoDBDao().insert(addData);
        } else {
            addData.setId(simGetObjectDB.getId());
            DBManager.get().getWifiInfoDBDao().update(addData);
        }
    }


    /**
     * Lists every stored Wi-Fi entry, converting each row through the WifiInfo constructor.
     */
    public static List<WifiInfo> getWifiInfoList() {
        QueryBuilder<WifiInfoDB> queryBuilder = DBManager.get().getWifiInfoDBDao().queryBuilder();
        DBManager.get().getWifiInfoDBDao().detachAll();
        List<WifiInfoDB> infoDBList = queryBuilder.build().list();
        List<WifiInfo> wifiInfoList = new ArrayList<>();
        if (infoDBList != null) {
            for (WifiInfoDB infoDB : infoDBList) {
                wifiInfoList.add(new WifiInfo(infoDB));
            }
        }
        return wifiInfoList;
    }


    /**
     * Deletes every health row for a MAC from eleven tables on a new background thread and returns
     * at once, so the rows may still exist right after the call. Band summaries and band settings
     * are not touched.
     */
    public static void deleteAllBtData(final String mac) {
        // Each query is bound to the worker thread with forCurrentThread, since greenDAO queries
        // are tied to the thread that uses them.
        new Thread() {
            @Override
            public void run() {
                QueryBuilder<SportDataDB> sportDataDBQueryBuilder = DBManager.get().getSportDataDBDao().queryBuilder();
                sportDataDBQueryBuilder.where(SportDataDBDao.Properties.Mac.eq(mac));
                // Rows are deleted in SQL without removing matching entities from the identity
                // cache; the read helpers above call detachAll before listing, which keeps them
                // from returning these stale objects.
                sportDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();


                QueryBuilder<BodyTemperatureDataDB> bodyTemperatureDataDBQueryBuilder = DBManager.get().getBodyTemperatureDataDBDao().queryBuilder();
                bodyTemperatureDataDBQueryBuilder.where(BodyTemperatureDataDBDao.Properties.Mac.eq(mac));
                bodyTemperatureDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                QueryBuilder<HeartRateDataDB> heartRateDataDBQueryBuilder = DBManager.get().getHeartRateDataDBDao().queryBuilder();
                heartRateDataDBQueryBuilder.where(HeartRateDataDBDao.Properties.Mac.eq(mac));
                heartRateDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                QueryBuilder<BloodPressureDataDB> bloodPressureDataDBQueryBuilder = DBManager.get().getBloodPressureDataDBDao().queryBuilder();
                bloodPressureDataDBQueryBuilder.where(BloodPressureDataDBDao.Properties.Mac.eq(mac));
                bloodPressureDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                QueryBuilder<BloodOxygenDataDB> bloodOxygenDataDBQueryBuilder = DBManager.get().getBloodOxygenDataDBDao().queryBuilder();
                bloodOxygenDataDBQueryBuilder.where(BloodOxygenDataDBDao.Properties.Mac.eq(mac));
                bloodOxygenDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                QueryBuilder<HRVDataDB> hrvDataDBQueryBuilder = DBManager.get().getHrvDataDBDao().queryBuilder();
                hrvDataDBQueryBuilder.where(HRVDataDBDao.Properties.Mac.eq(mac));
                hrvDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();


                QueryBuilder<StepDataDB> stepDataDBQueryBuilder = DBManager.get().getStepDataDBDao().queryBuilder();
                stepDataDBQueryBuilder.where(StepDataDBDao.Properties.Mac.eq(mac));
                stepDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();


                QueryBuilder<StepDetailDataDB> stepDetailDataDBQueryBuilder = DBManager.get().getStepDetailDataDBDao().queryBuilder();
                stepDetailDataDBQueryBuilder.where(StepDetailDataDBDao.Properties.Mac.eq(mac));
                stepDetailDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();


                QueryBuilder<SleepDataDB> sleepDataDBQueryBuilder = DBManager.get().getSleepDataDBDao().queryBuilder();
                sleepDataDBQueryBuilder.where(SleepDataDBDao.Properties.Mac.eq(mac));
                sleepDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                QueryBuilder<ECGDataDB> ecgDataDBQueryBuilder = DBManager.get().getEcgDataDBDao().queryBuilder();
                ecgDataDBQueryBuilder.where(ECGDataDBDao.Properties.Mac.eq(mac));
                ecgDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();

                QueryBuilder<ECGDetailDataDB> ecgDetailDataDBQueryBuilder = DBManager.get().getEcgDetailDataDBDao().queryBuilder();
                ecgDetailDataDBQueryBuilder.where(ECGDetailDataDBDao.Properties.Mac.eq(mac));
                ecgDetailDataDBQueryBuilder.buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
            }
        }.start();
    }

    /**
     * V8 手环天气码转换
     */
    public static int transferV8Weather(int weather) {
        // Maps an incoming weather code to the V8 band's code by lookup; unknown codes fall to the
        // default of 0.
        switch (weather) {
            case 1:
                //6点到18点之间为白天
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Code 1 depends on the local hour: 6 through 17 gives 0, any other hour gives 1.
                // Example: at hour 18 the result is 1.
                if (hour < 18 && hour >= 6) {
                    return 0;
                } else {
                    return 1;
                }
            case 2:
                return 4;
            case 3:
                return 9;
            case 4:
                return 10;
            case 5:
                return 11;
            case 6:
                return 12;
            case 7:
                return 20;
            case 8:
                return 13;
            case 9:
                return 14;
            case 10:
                return 15;
            case 11:
                return 16;
            case 12:
                return 17;
            case 13:
                return 18;
            case 14:
                return 21;
            case 15:
                return 22;
            case 16:
                return 23;
            case 17:
                return 24;
            case 18:
                return 25;
            case 19:
                return 30;
            case 20:
                return 19;
            case 21:
                return 28;
            case 22:
                return 14;
            case 23:
                return 15;
            case 24:
                return 16;
            case 25:
                return 17;
            case 26:
                return 18;
            case 27:
                return 23;
            case 28:
                return 24;
            case 29:
                return 25;
            case 30:
                return 26;
            case 31:
                return 27;
            case 32:
                return 29;
            case 33:
                return 31;
            default:
                // The default returns the same value as the daytime branch of code 1.
                return 0;
        }
    }


    /**
     * Flattens a server device-list result into Device objects and rebuilds the local device table
     * from them. Synchronized so two responses cannot interleave their delete-and-insert passes.
     */
    public synchronized static List<Device> handleDeviceList(ResultMessage resultMessage) {
        List<Device> deviceList = new ArrayList<>();
        try {
            // The result object is serialised with Gson and reparsed as a JSONObject so each array
            // can be pulled out by key.
            String json = new Gson().toJson(resultMessage.getObj());
            JSONObject jsonObj = new JSONObject(json);
            // Each of the three arrays is parsed inside its own try, so a bad or missing section
            // still lets the others through; a section that fails part way keeps the devices it
            // added before the failure.
            try {
                //GPRS设备组
                if (jsonObj.has("gprs_devicelist")) {
                    JSONArray jsonArray = jsonObj.getJSONArray("gprs_devicelist");
                    Type type = new TypeToken<List<Group>>() {
                    }.getType();
                    List<Group> groups = new Gson().fromJson(jsonArray.toString(), type);
                    if (groups != null) {
                        for (Group group : groups) {
                            if (group.getDevices() != null && !group.getDevices().isEmpty()) {
                                for (Device device : group.getDevices()) {
                                    device.setGroupName(group.getName());
                                    // Each grouped device gets the group's name, id and owner id
                                    // via get$oid; a group with a null id or owner makes this
                                    // throw and ends this section.
                                    device.setGroupId(group.getId().get$oid());
                                    device.setGroupOwnerId(group.getOwnerid().get$oid());
                                    deviceList.add(device);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            // Devices in this array are flagged as both Bluetooth devices and the user's own
            // Bluetooth devices.
            try {
                //自己ble设备
                if (jsonObj.has("my_bt_devices")) {
                    JSONArray jsonArray = jsonObj.getJSONArray("my_bt_devices");
                    Type type = new TypeToken<List<Device>>() {
                    }.getType();
                    List<Device> devices = new Gson().fromJson(jsonArray.toString(), type);
                    // There is no null check on the parsed list here; a null result throws and is
                    // caught, adding nothing from this section.
                    for (Device device : devices) {
                        device.setBlueToothDevice(true);
                        device.setMyBlueToothDevice(true);
                        deviceList.add(device);
                    }

                }
            } catch (Exception e) {

            }


            try {
                //组ble设备
                if (jsonObj.has("bt_devicelist")) {
                    JSONArray btJsonArray = jsonObj.getJSONArray("bt_devicelist");
                    Type type = new TypeToken<List<Group>>() {
                    }.getType();
                    List<Group> groups = new Gson().fromJson(btJsonArray.toString(), type);
                    if (groups != null) {
                        for (Group group : groups) {
                            if (group.getBt_devices() != null && !group.getBt_devices().isEmpty()) {
                                for (Device device : group.getBt_devices()) {
                                    // Devices in group Bluetooth lists take the group's nickname
                                    // as their own name and are flagged Bluetooth, but not as the
                                    // user's own.
                                    device.setName(group.getNickname());
                                    device.setBlueToothDevice(true);
                                    deviceList.add(device);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            //更新设备数据库
            DataUtils.deleteAllDeviceDB();
            // The table was emptied just before this loop, so it ends up holding exactly this
            // response's devices; devices whose derived id is empty are not stored. If the outer
            // parse fails first, the table is left as it was and an empty list is returned.
            for (Device device : deviceList) {
                DataUtils.addDeviceDB(new DeviceDB(device));
            }
        } catch (Exception e) {

        }

        // The list is returned even when the database rebuild threw, and may be partial.
        return deviceList;
    }

    /**
     * Device 的 deviceId
     */
    public static String getDeviceId(Device device) {
        // A null device yields an empty id, which addDeviceDB and updateDevice treat as nothing to
        // write.
        String deviceId = "";
        if (device == null) {
            return "";
        }

        // The four listed type checks pick devices that are identified by did first and IMEI as
        // fallback.
        if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(device.getType()) ||
                DeviceType.HPS_1.getType().equals(device.getType()) ||
                ShowUtils.isGprsDevice(device.getType()) ||
                ShowUtils.is4gDevice(device.getType())) {
            deviceId = TextUtils.isEmpty(device.getDid()) ? device.getImei() : device.getDid();
        } else {
            // All other devices use IMEI first and fall back to MAC, so a Bluetooth band without
            // an IMEI is keyed by its MAC.
            deviceId = TextUtils.isEmpty(device.getImei()) ? device.getMac() : device.getImei();
        }

        return deviceId;

    }


    /**
     * DeviceDB 的 deviceId
     */
    public static String getDeviceId(DeviceDB deviceDB) {
        // Mirrors getDeviceId(Device) for stored rows, reading the DeviceId column where the
        // Device version reads did, so both overloads give the same id for the same device.
        String deviceId = "";
        if (deviceDB == null) {
            return "";
        }

        // Same type rule as the Device overload; the two must stay in step or lookups by id will
        // miss rows written from the other type.
        if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(deviceDB.getType()) ||
                DeviceType.HPS_1.getType().equals(deviceDB.getType()) ||
                ShowUtils.isGprsDevice(deviceDB.getType()) ||
                ShowUtils.is4gDevice(deviceDB.getType())) {
            deviceId = TextUtils.isEmpty(deviceDB.getDeviceId()) ? deviceDB.getImei() : deviceDB.getDeviceId();
        } else {
            deviceId = TextUtils.isEmpty(deviceDB.getImei()) ? deviceDB.getMac() : deviceDB.getImei();
        }

        return deviceId;
    }


    //生成微信支付签名
    public static String getWechatPaySign(int orderType, PayReq req) {
        // Parameters are appended as key=value pairs joined by ampersands in the fixed order
        // appid, noncestr, package, partnerid, prepayid, timestamp; reordering them changes the
        // digest.
        StringBuffer sb = new StringBuffer();
        sb.append("appid=").append(req.appId);
        sb.append("&noncestr=").append(req.nonceStr);
        sb.append("&package=").append(req.packageValue);
        sb.append("&partnerid=").append(req.partnerId);
        sb.append("&prepayid=").append(req.prepayId);
        sb.append("&timestamp=").append(req.timeStamp);

        // The key pair chosen by order type is appended last, after every parameter.
        StringBuffer key = new StringBuffer();
        key.append("key=");
        if (orderType == Constants.ORDER_TYPE_LIANG_XUN) {
            key.append("YOUR_WECHAT_PAY_KEY_A");
        } else {
            key.append("YOUR_WECHAT_PAY_KEY_B");
        }

        sb.append("&" + key.toString());
        // The signature is the MD5 of the whole string, converted to upper case.
        String sign = MD5.genStr(sb.toString()).toUpperCase();
        return sign;
    }


    /**
     * 获取格式化后的睡眠时间-开始时间结束时间
     */
    public static String[] formatSleepTime(List<String> showData) {
        // Takes the start time from the part before the dash in the first entry and the end time
        // from the part after the dash in the last entry. Example: entries 22:00-22:15 and
        // 06:45-07:00 give 22:00 and 07:00. Null or empty input gives two empty strings.
        String startTime = "";
        String endTime = "";
        if (showData == null || showData.isEmpty()) {
            return new String[]{startTime, endTime};
        }
        try {
            // A parse failure leaves whatever was set before it; a last entry without a dash keeps
            // the start time but leaves the end time empty.
            String firstStr = showData.get(0);
            String[] firstStrTimeArray = firstStr.split("-");
            startTime = firstStrTimeArray[0];

            String lastStr = showData.get(showData.size() - 1);
            String[] lastStrTimeArray = lastStr.split("-");
            // With a single entry, both times come from that same entry.
            endTime = lastStrTimeArray[1];
        } catch (Exception e) {

        }
        return new String[]{startTime, endTime};
    }


    /**
     * Buckets a five-minute sleep level: 0 to 2 gives 0, 3 to 8 gives 1, 9 to 20 gives 3, and
     * anything else, including negatives and values above 20, gives 2. Example: level 5 gives 1.
     */
    public static int getSleepLevelerFiveMinute(int level) {
        int leveler = 2;
        if (level <= 2 && level >= 0) {
            leveler = 0;
        } else if (level > 2 && level <= 8) {
            leveler = 1;
        } else if (level > 8 && level <= 20) {
            leveler = 3;
        }

        return leveler;
    }

    /**
     * Maps a one-minute sleep level by exact float match: 1.0 gives 0, 2.0 gives 1, 3.0 gives 3,
     * and every other value, such as 1.5, gives 2.
     */
    public static int getSleepLevelerOneMinute(float level) {
        int leveler = 2;
        if (level == 1.0f) {
            leveler = 0;
        } else if (level == 2.0f) {
            leveler = 1;
        } else if (level == 3.0f) {
            leveler = 3;
        }

        return leveler;
    }
}
