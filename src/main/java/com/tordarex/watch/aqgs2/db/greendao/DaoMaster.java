package com.tordarex.watch.aqgs2.db.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BandDBDao.createTable(db, ifNotExists);
        BandStepSleepDataDBDao.createTable(db, ifNotExists);
        BloodOxygenDataDBDao.createTable(db, ifNotExists);
        BloodPressureDataDBDao.createTable(db, ifNotExists);
        BodyTemperatureDataDBDao.createTable(db, ifNotExists);
        DeviceDBDao.createTable(db, ifNotExists);
        DiseaseDBDao.createTable(db, ifNotExists);
        ECGDataDBDao.createTable(db, ifNotExists);
        ECGDetailDataDBDao.createTable(db, ifNotExists);
        EquipmentDBDao.createTable(db, ifNotExists);
        GroupDBDao.createTable(db, ifNotExists);
        HRVDataDBDao.createTable(db, ifNotExists);
        HeartRateDataDBDao.createTable(db, ifNotExists);
        SimInfoDBDao.createTable(db, ifNotExists);
        SleepDataDBDao.createTable(db, ifNotExists);
        SportDataDBDao.createTable(db, ifNotExists);
        StepDataDBDao.createTable(db, ifNotExists);
        StepDetailDataDBDao.createTable(db, ifNotExists);
        UserDBDao.createTable(db, ifNotExists);
        WifiInfoDBDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BandDBDao.dropTable(db, ifExists);
        BandStepSleepDataDBDao.dropTable(db, ifExists);
        BloodOxygenDataDBDao.dropTable(db, ifExists);
        BloodPressureDataDBDao.dropTable(db, ifExists);
        BodyTemperatureDataDBDao.dropTable(db, ifExists);
        DeviceDBDao.dropTable(db, ifExists);
        DiseaseDBDao.dropTable(db, ifExists);
        ECGDataDBDao.dropTable(db, ifExists);
        ECGDetailDataDBDao.dropTable(db, ifExists);
        EquipmentDBDao.dropTable(db, ifExists);
        GroupDBDao.dropTable(db, ifExists);
        HRVDataDBDao.dropTable(db, ifExists);
        HeartRateDataDBDao.dropTable(db, ifExists);
        SimInfoDBDao.dropTable(db, ifExists);
        SleepDataDBDao.dropTable(db, ifExists);
        SportDataDBDao.dropTable(db, ifExists);
        StepDataDBDao.dropTable(db, ifExists);
        StepDetailDataDBDao.dropTable(db, ifExists);
        UserDBDao.dropTable(db, ifExists);
        WifiInfoDBDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BandDBDao.class);
        registerDaoClass(BandStepSleepDataDBDao.class);
        registerDaoClass(BloodOxygenDataDBDao.class);
        registerDaoClass(BloodPressureDataDBDao.class);
        registerDaoClass(BodyTemperatureDataDBDao.class);
        registerDaoClass(DeviceDBDao.class);
        registerDaoClass(DiseaseDBDao.class);
        registerDaoClass(ECGDataDBDao.class);
        registerDaoClass(ECGDetailDataDBDao.class);
        registerDaoClass(EquipmentDBDao.class);
        registerDaoClass(GroupDBDao.class);
        registerDaoClass(HRVDataDBDao.class);
        registerDaoClass(HeartRateDataDBDao.class);
        registerDaoClass(SimInfoDBDao.class);
        registerDaoClass(SleepDataDBDao.class);
        registerDaoClass(SportDataDBDao.class);
        registerDaoClass(StepDataDBDao.class);
        registerDaoClass(StepDetailDataDBDao.class);
        registerDaoClass(UserDBDao.class);
        registerDaoClass(WifiInfoDBDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
