/*
 * Holds one process-wide set of greenDAO data access objects for the app's many entity tables. get
 * returns the single instance, which is built lazily through a holder class. init must then be
 * called with a Context to open or create the database, run any schema upgrade and fetch every DAO
 * from one session. Until init runs, each getter returns null, and calling init again replaces all
 * DAOs with ones from a fresh session.
 */
package com.tordarex.watch.aqgs2.db;

import android.content.Context;

import com.tordarex.watch.aqgs2.db.greendao.BandDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BandStepSleepDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BloodOxygenDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BloodPressureDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.BodyTemperatureDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.DaoMaster;
import com.tordarex.watch.aqgs2.db.greendao.DaoSession;
import com.tordarex.watch.aqgs2.db.greendao.DeviceDBDao;
import com.tordarex.watch.aqgs2.db.greendao.DiseaseDBDao;
import com.tordarex.watch.aqgs2.db.greendao.ECGDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.ECGDetailDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.EquipmentDBDao;
import com.tordarex.watch.aqgs2.db.greendao.GroupDBDao;
import com.tordarex.watch.aqgs2.db.greendao.HRVDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.HeartRateDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.SimInfoDBDao;
import com.tordarex.watch.aqgs2.db.greendao.SleepDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.SportDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.StepDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.StepDetailDataDBDao;
import com.tordarex.watch.aqgs2.db.greendao.UserDBDao;
import com.tordarex.watch.aqgs2.db.greendao.WifiInfoDBDao;

import org.greenrobot.greendao.database.Database;

/**
 * <p>数据库管理器：数据库存储监测数据
 * <p>比如：心率、血压...
 *
 */
public class DBManager {

    /**
     * 数据库名称
     */
    private static final String DB_NAME = "ralvidor_care_db";

    /**
     * 数据库操作类
     */
    private DeviceDBDao deviceDBDao;
    /**
     * Each DAO field is null until init assigns it, and every caller of get shares the same field
     * values.
     */
    private BandDBDao bandDBDao;
    private SportDataDBDao sportDataDBDao;
    private BodyTemperatureDataDBDao bodyTemperatureDataDBDao;
    private HeartRateDataDBDao heartRateDataDBDao;
    private BloodPressureDataDBDao bloodPressureDataDBDao;
    private BloodOxygenDataDBDao bloodOxygenDataDBDao;
    private HRVDataDBDao hrvDataDBDao;
    private StepDataDBDao stepDataDBDao;
    private SimInfoDBDao simInfoDBDao;
    private StepDetailDataDBDao stepDetailDataDBDao;
    private SleepDataDBDao sleepDataDBDao;
    private ECGDataDBDao ecgDataDBDao;
    private ECGDetailDataDBDao ecgDetailDataDBDao;
    private BandStepSleepDataDBDao bandStepSleepDataDBDao;
    private WifiInfoDBDao wifiInfoDBDao;
    private UserDBDao userDBDao;
    private GroupDBDao groupDBDao;
    private EquipmentDBDao equipmentDBDao;
    private DiseaseDBDao diseaseDBDao;

    /**
     * Private so that the holder's instance is the only DBManager, and all access goes through
     * get.
     */
    private DBManager() {
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // When the schema version rises, only the tables that are missing are created, so stored
        // monitoring data is kept across the upgrade.
        DaoMaster.OpenHelper openHelper = new DaoMaster.OpenHelper(context, DB_NAME) {
            // The open helper calls this when the schema version stored in the database file is
            // older than the version the DAO classes declare.
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.createAllTables(db, true);
            }
        };
        // Opening the writable database is what triggers table creation or the onUpgrade above, so
        // the schema is settled before any DAO is built. It runs on the calling thread and can
        // throw if the database file cannot be opened.
        Database db = openHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // All DAOs below come from this one session, so they share its connection and cache. A
        // second init builds a new session and leaves any DAOs handed out earlier tied to the old
        // one.
        DaoSession daoSession = daoMaster.newSession();

        // One assignment per DAO field. A new DAO type needs a field, a line here and a getter, or
        // its getter keeps returning null.
        deviceDBDao = daoSession.getDeviceDBDao();
        bandDBDao = daoSession.getBandDBDao();
        sportDataDBDao = daoSession.getSportDataDBDao();
        bodyTemperatureDataDBDao = daoSession.getBodyTemperatureDataDBDao();
        heartRateDataDBDao = daoSession.getHeartRateDataDBDao();
        bloodPressureDataDBDao = daoSession.getBloodPressureDataDBDao();
        bloodOxygenDataDBDao = daoSession.getBloodOxygenDataDBDao();
        hrvDataDBDao = daoSession.getHRVDataDBDao();
        stepDataDBDao = daoSession.getStepDataDBDao();
        simInfoDBDao = daoSession.getSimInfoDBDao();
        stepDetailDataDBDao = daoSession.getStepDetailDataDBDao();
        sleepDataDBDao = daoSession.getSleepDataDBDao();
        ecgDataDBDao = daoSession.getECGDataDBDao();
        ecgDetailDataDBDao = daoSession.getECGDetailDataDBDao();
        bandStepSleepDataDBDao = daoSession.getBandStepSleepDataDBDao();
        wifiInfoDBDao = daoSession.getWifiInfoDBDao();
        userDBDao = daoSession.getUserDBDao();
        groupDBDao = daoSession.getGroupDBDao();
        equipmentDBDao = daoSession.getEquipmentDBDao();
        diseaseDBDao = daoSession.getDiseaseDBDao();
    }

    /**
     * Returns whatever the last init stored. A caller that keeps this DAO goes on using it even
     * after a later init replaces the field.
     */
    public UserDBDao getUserDBDao() {
        return userDBDao;
    }

    public DeviceDBDao getDeviceDBDao() {
        return deviceDBDao;
    }

    public BandDBDao getBandDBDao() {
        return bandDBDao;
    }

    public SportDataDBDao getSportDataDBDao() {
        return sportDataDBDao;
    }

    public BodyTemperatureDataDBDao getBodyTemperatureDataDBDao() {
        return bodyTemperatureDataDBDao;
    }

    public HeartRateDataDBDao getHeartRateDataDBDao() {
        return heartRateDataDBDao;
    }

    public BloodPressureDataDBDao getBloodPressureDataDBDao() {
        return bloodPressureDataDBDao;
    }

    public BloodOxygenDataDBDao getBloodOxygenDataDBDao() {
        return bloodOxygenDataDBDao;
    }

    public HRVDataDBDao getHrvDataDBDao() {
        return hrvDataDBDao;
    }

    public SimInfoDBDao getSimInfoDBDao() {
        return simInfoDBDao;
    }


    public StepDataDBDao getStepDataDBDao() {
        return stepDataDBDao;
    }

    public StepDetailDataDBDao getStepDetailDataDBDao() {
        return stepDetailDataDBDao;
    }

    public SleepDataDBDao getSleepDataDBDao() {
        return sleepDataDBDao;
    }

    public ECGDataDBDao getEcgDataDBDao() {
        return ecgDataDBDao;
    }

    public ECGDetailDataDBDao getEcgDetailDataDBDao() {
        return ecgDetailDataDBDao;
    }

    public BandStepSleepDataDBDao getBandStepSleepDataDBDao() {
        return bandStepSleepDataDBDao;
    }

    public WifiInfoDBDao getWifiInfoDBDao() {
        return wifiInfoDBDao;
    }

    public GroupDBDao getGroupDBDao() {
        return groupDBDao;
    }

    public EquipmentDBDao getEquipmentDBDao() {
        return equipmentDBDao;
    }

    public DiseaseDBDao getDiseaseDBDao() {
        return diseaseDBDao;
    }

    /**
     * 懒汉管理器
     */
    public static DBManager get() {
        // The first call loads SingletonHolder, and the JVM runs class initialization only once,
        // so concurrent first callers all receive the same instance. The DBManager is created at
        // that point, not when DBManager itself loads.
        return (DBManager.SingletonHolder.instance);
    }

    /**
     * 静态内部类实例单例
     */
    private static class SingletonHolder {
        /**
         * Creating the instance opens nothing; the database is touched only in init.
         */
        private static DBManager instance = new DBManager();
    }

}
