/*
 * Builds and holds one DAO per entity table over a single Database, giving them a shared session.
 * The constructor takes each table's DaoConfig from the map supplied by the caller and copies it.
 * It sets the copy's identity scope to the requested type and creates the DAO on that copy with
 * this session as owner. It then registers the DAO under its entity class, so the inherited
 * generic operations can find the DAO for an entity. clear() empties every table's cached identity
 * scope, and the getters hand out the twenty DAOs, which live as long as the session.
 */
package com.tordarex.watch.aqgs2.db.greendao;

import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.BandStepSleepDataDB;
import com.tordarex.watch.aqgs2.db.entity.BloodOxygenDataDB;
import com.tordarex.watch.aqgs2.db.entity.BloodPressureDataDB;
import com.tordarex.watch.aqgs2.db.entity.BodyTemperatureDataDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.db.entity.DiseaseDB;
import com.tordarex.watch.aqgs2.db.entity.ECGDataDB;
import com.tordarex.watch.aqgs2.db.entity.ECGDetailDataDB;
import com.tordarex.watch.aqgs2.db.entity.EquipmentDB;
import com.tordarex.watch.aqgs2.db.entity.GroupDB;
import com.tordarex.watch.aqgs2.db.entity.HRVDataDB;
import com.tordarex.watch.aqgs2.db.entity.HeartRateDataDB;
import com.tordarex.watch.aqgs2.db.entity.SimInfoDB;
import com.tordarex.watch.aqgs2.db.entity.SleepDataDB;
import com.tordarex.watch.aqgs2.db.entity.SportDataDB;
import com.tordarex.watch.aqgs2.db.entity.StepDataDB;
import com.tordarex.watch.aqgs2.db.entity.StepDetailDataDB;
import com.tordarex.watch.aqgs2.db.entity.UserDB;
import com.tordarex.watch.aqgs2.db.entity.WifiInfoDB;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each table's configuration, one for each of the twenty tables. Cloning
     * the template and then calling initIdentityScope gives each copy its own identity scope,
     * which the matching DAO uses to cache entities by key, so two sessions built from the same
     * map do not share cached objects.
     */
    private final DaoConfig bandDBDaoConfig;
    private final DaoConfig bandStepSleepDataDBDaoConfig;
    private final DaoConfig bloodOxygenDataDBDaoConfig;
    private final DaoConfig bloodPressureDataDBDaoConfig;
    private final DaoConfig bodyTemperatureDataDBDaoConfig;
    private final DaoConfig deviceDBDaoConfig;
    private final DaoConfig diseaseDBDaoConfig;
    private final DaoConfig eCGDataDBDaoConfig;
    private final DaoConfig eCGDetailDataDBDaoConfig;
    private final DaoConfig equipmentDBDaoConfig;
    private final DaoConfig groupDBDaoConfig;
    private final DaoConfig hRVDataDBDaoConfig;
    private final DaoConfig heartRateDataDBDaoConfig;
    private final DaoConfig simInfoDBDaoConfig;
    private final DaoConfig sleepDataDBDaoConfig;
    private final DaoConfig sportDataDBDaoConfig;
    private final DaoConfig stepDataDBDaoConfig;
    private final DaoConfig stepDetailDataDBDaoConfig;
    private final DaoConfig userDBDaoConfig;
    private final DaoConfig wifiInfoDBDaoConfig;

    /**
     * Final DAO instances, one per entity table, each bound to its config copy above and to this
     * session. They are created once in the constructor and returned unchanged by the getters.
     */
    private final BandDBDao bandDBDao;
    private final BandStepSleepDataDBDao bandStepSleepDataDBDao;
    private final BloodOxygenDataDBDao bloodOxygenDataDBDao;
    private final BloodPressureDataDBDao bloodPressureDataDBDao;
    private final BodyTemperatureDataDBDao bodyTemperatureDataDBDao;
    private final DeviceDBDao deviceDBDao;
    private final DiseaseDBDao diseaseDBDao;
    private final ECGDataDBDao eCGDataDBDao;
    private final ECGDetailDataDBDao eCGDetailDataDBDao;
    private final EquipmentDBDao equipmentDBDao;
    private final GroupDBDao groupDBDao;
    private final HRVDataDBDao hRVDataDBDao;
    private final HeartRateDataDBDao heartRateDataDBDao;
    private final SimInfoDBDao simInfoDBDao;
    private final SleepDataDBDao sleepDataDBDao;
    private final SportDataDBDao sportDataDBDao;
    private final StepDataDBDao stepDataDBDao;
    private final StepDetailDataDBDao stepDetailDataDBDao;
    private final UserDBDao userDBDao;
    private final WifiInfoDBDao wifiInfoDBDao;

    /**
     * db is the connection all DAOs share through the superclass, and type picks the identity
     * scope for every table; for example NONE keeps no cache and SESSION caches loaded entities by
     * key. daoConfigMap must hold an entry for each of the twenty DAO classes; a missing one makes
     * get return null and the clone call throw a NullPointerException, so no session is built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Clones the shared template before initializing it, so the identity scope set on the next
        // line belongs to this session and not to the map's entry, which other sessions may also
        // clone.
        bandDBDaoConfig = daoConfigMap.get(BandDBDao.class).clone();
        // The same type is applied to every table, so all DAOs in one session cache alike or not
        // at all.
        bandDBDaoConfig.initIdentityScope(type);

        bandStepSleepDataDBDaoConfig = daoConfigMap.get(BandStepSleepDataDBDao.class).clone();
        bandStepSleepDataDBDaoConfig.initIdentityScope(type);

        bloodOxygenDataDBDaoConfig = daoConfigMap.get(BloodOxygenDataDBDao.class).clone();
        bloodOxygenDataDBDaoConfig.initIdentityScope(type);

        bloodPressureDataDBDaoConfig = daoConfigMap.get(BloodPressureDataDBDao.class).clone();
        bloodPressureDataDBDaoConfig.initIdentityScope(type);

        bodyTemperatureDataDBDaoConfig = daoConfigMap.get(BodyTemperatureDataDBDao.class).clone();
        bodyTemperatureDataDBDaoConfig.initIdentityScope(type);

        deviceDBDaoConfig = daoConfigMap.get(DeviceDBDao.class).clone();
        deviceDBDaoConfig.initIdentityScope(type);

        diseaseDBDaoConfig = daoConfigMap.get(DiseaseDBDao.class).clone();
        diseaseDBDaoConfig.initIdentityScope(type);

        eCGDataDBDaoConfig = daoConfigMap.get(ECGDataDBDao.class).clone();
        eCGDataDBDaoConfig.initIdentityScope(type);

        eCGDetailDataDBDaoConfig = daoConfigMap.get(ECGDetailDataDBDao.class).clone();
        eCGDetailDataDBDaoConfig.initIdentityScope(type);

        equipmentDBDaoConfig = daoConfigMap.get(EquipmentDBDao.class).clone();
        equipmentDBDaoConfig.initIdentityScope(type);

        groupDBDaoConfig = daoConfigMap.get(GroupDBDao.class).clone();
        groupDBDaoConfig.initIdentityScope(type);

        hRVDataDBDaoConfig = daoConfigMap.get(HRVDataDBDao.class).clone();
        hRVDataDBDaoConfig.initIdentityScope(type);

        heartRateDataDBDaoConfig = daoConfigMap.get(HeartRateDataDBDao.class).clone();
        heartRateDataDBDaoConfig.initIdentityScope(type);

        simInfoDBDaoConfig = daoConfigMap.get(SimInfoDBDao.class).clone();
        simInfoDBDaoConfig.initIdentityScope(type);

        sleepDataDBDaoConfig = daoConfigMap.get(SleepDataDBDao.class).clone();
        sleepDataDBDaoConfig.initIdentityScope(type);

        sportDataDBDaoConfig = daoConfigMap.get(SportDataDBDao.class).clone();
        sportDataDBDaoConfig.initIdentityScope(type);

        stepDataDBDaoConfig = daoConfigMap.get(StepDataDBDao.class).clone();
        stepDataDBDaoConfig.initIdentityScope(type);

        stepDetailDataDBDaoConfig = daoConfigMap.get(StepDetailDataDBDao.class).clone();
        stepDetailDataDBDaoConfig.initIdentityScope(type);

        userDBDaoConfig = daoConfigMap.get(UserDBDao.class).clone();
        userDBDaoConfig.initIdentityScope(type);

        wifiInfoDBDaoConfig = daoConfigMap.get(WifiInfoDBDao.class).clone();
        wifiInfoDBDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has been cloned and given its identity scope,
        // because each DAO takes the config it is handed and works through that config's scope.
        // Passing this binds each DAO to this session.
        bandDBDao = new BandDBDao(bandDBDaoConfig, this);
        bandStepSleepDataDBDao = new BandStepSleepDataDBDao(bandStepSleepDataDBDaoConfig, this);
        bloodOxygenDataDBDao = new BloodOxygenDataDBDao(bloodOxygenDataDBDaoConfig, this);
        bloodPressureDataDBDao = new BloodPressureDataDBDao(bloodPressureDataDBDaoConfig, this);
        bodyTemperatureDataDBDao = new BodyTemperatureDataDBDao(bodyTemperatureDataDBDaoConfig, this);
        deviceDBDao = new DeviceDBDao(deviceDBDaoConfig, this);
        diseaseDBDao = new DiseaseDBDao(diseaseDBDaoConfig, this);
        eCGDataDBDao = new ECGDataDBDao(eCGDataDBDaoConfig, this);
        eCGDetailDataDBDao = new ECGDetailDataDBDao(eCGDetailDataDBDaoConfig, this);
        equipmentDBDao = new EquipmentDBDao(equipmentDBDaoConfig, this);
        groupDBDao = new GroupDBDao(groupDBDaoConfig, this);
        hRVDataDBDao = new HRVDataDBDao(hRVDataDBDaoConfig, this);
        heartRateDataDBDao = new HeartRateDataDBDao(heartRateDataDBDaoConfig, this);
        simInfoDBDao = new SimInfoDBDao(simInfoDBDaoConfig, this);
        sleepDataDBDao = new SleepDataDBDao(sleepDataDBDaoConfig, this);
        sportDataDBDao = new SportDataDBDao(sportDataDBDaoConfig, this);
        stepDataDBDao = new StepDataDBDao(stepDataDBDaoConfig, this);
        stepDetailDataDBDao = new StepDetailDataDBDao(stepDetailDataDBDaoConfig, this);
        userDBDao = new UserDBDao(userDBDaoConfig, this);
        wifiInfoDBDao = new WifiInfoDBDao(wifiInfoDBDaoConfig, this);

        // Maps each entity class to its DAO in the superclass registry. The inherited generic
        // methods such as insert or load pick the DAO by the entity's class, so an entity class
        // without a line here cannot go through them.
        registerDao(BandDB.class, bandDBDao);
        registerDao(BandStepSleepDataDB.class, bandStepSleepDataDBDao);
        registerDao(BloodOxygenDataDB.class, bloodOxygenDataDBDao);
        registerDao(BloodPressureDataDB.class, bloodPressureDataDBDao);
        registerDao(BodyTemperatureDataDB.class, bodyTemperatureDataDBDao);
        registerDao(DeviceDB.class, deviceDBDao);
        registerDao(DiseaseDB.class, diseaseDBDao);
        registerDao(ECGDataDB.class, eCGDataDBDao);
        registerDao(ECGDetailDataDB.class, eCGDetailDataDBDao);
        registerDao(EquipmentDB.class, equipmentDBDao);
        registerDao(GroupDB.class, groupDBDao);
        registerDao(HRVDataDB.class, hRVDataDBDao);
        registerDao(HeartRateDataDB.class, heartRateDataDBDao);
        registerDao(SimInfoDB.class, simInfoDBDao);
        registerDao(SleepDataDB.class, sleepDataDBDao);
        registerDao(SportDataDB.class, sportDataDBDao);
        registerDao(StepDataDB.class, stepDataDBDao);
        registerDao(StepDetailDataDB.class, stepDetailDataDBDao);
        registerDao(UserDB.class, userDBDao);
        registerDao(WifiInfoDB.class, wifiInfoDBDao);
    }
    
    /**
     * Empties every table's identity scope, so later loads read rows from the database instead of
     * returning cached objects. Rows in the database are untouched, and entity objects already
     * handed out keep their current field values.
     */
    public void clear() {
        bandDBDaoConfig.clearIdentityScope();
        bandStepSleepDataDBDaoConfig.clearIdentityScope();
        bloodOxygenDataDBDaoConfig.clearIdentityScope();
        bloodPressureDataDBDaoConfig.clearIdentityScope();
        bodyTemperatureDataDBDaoConfig.clearIdentityScope();
        deviceDBDaoConfig.clearIdentityScope();
        diseaseDBDaoConfig.clearIdentityScope();
        eCGDataDBDaoConfig.clearIdentityScope();
        eCGDetailDataDBDaoConfig.clearIdentityScope();
        equipmentDBDaoConfig.clearIdentityScope();
        groupDBDaoConfig.clearIdentityScope();
        hRVDataDBDaoConfig.clearIdentityScope();
        heartRateDataDBDaoConfig.clearIdentityScope();
        simInfoDBDaoConfig.clearIdentityScope();
        sleepDataDBDaoConfig.clearIdentityScope();
        sportDataDBDaoConfig.clearIdentityScope();
        stepDataDBDaoConfig.clearIdentityScope();
        stepDetailDataDBDaoConfig.clearIdentityScope();
        userDBDaoConfig.clearIdentityScope();
        wifiInfoDBDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call for the life of the session, so
     * callers may keep the reference.
     */
    public BandDBDao getBandDBDao() {
        return bandDBDao;
    }

    public BandStepSleepDataDBDao getBandStepSleepDataDBDao() {
        return bandStepSleepDataDBDao;
    }

    public BloodOxygenDataDBDao getBloodOxygenDataDBDao() {
        return bloodOxygenDataDBDao;
    }

    public BloodPressureDataDBDao getBloodPressureDataDBDao() {
        return bloodPressureDataDBDao;
    }

    public BodyTemperatureDataDBDao getBodyTemperatureDataDBDao() {
        return bodyTemperatureDataDBDao;
    }

    public DeviceDBDao getDeviceDBDao() {
        return deviceDBDao;
    }

    public DiseaseDBDao getDiseaseDBDao() {
        return diseaseDBDao;
    }

    public ECGDataDBDao getECGDataDBDao() {
        return eCGDataDBDao;
    }

    public ECGDetailDataDBDao getECGDetailDataDBDao() {
        return eCGDetailDataDBDao;
    }

    public EquipmentDBDao getEquipmentDBDao() {
        return equipmentDBDao;
    }

    public GroupDBDao getGroupDBDao() {
        return groupDBDao;
    }

    public HRVDataDBDao getHRVDataDBDao() {
        return hRVDataDBDao;
    }

    public HeartRateDataDBDao getHeartRateDataDBDao() {
        return heartRateDataDBDao;
    }

    public SimInfoDBDao getSimInfoDBDao() {
        return simInfoDBDao;
    }

    public SleepDataDBDao getSleepDataDBDao() {
        return sleepDataDBDao;
    }

    public SportDataDBDao getSportDataDBDao() {
        return sportDataDBDao;
    }

    public StepDataDBDao getStepDataDBDao() {
        return stepDataDBDao;
    }

    public StepDetailDataDBDao getStepDetailDataDBDao() {
        return stepDetailDataDBDao;
    }

    public UserDBDao getUserDBDao() {
        return userDBDao;
    }

    /**
     * Adding a table means repeating the same pattern: a config field, a DAO field, the
     * clone-and-init pair, construction, registration, a clear() line and a getter like this one.
     */
    public WifiInfoDBDao getWifiInfoDBDao() {
        return wifiInfoDBDao;
    }

}
