package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.BandStepSleepDataDB;
import com.tordarex.watch.aqgs2.db.entity.BandStepSleepDetailArrayConverter;
import com.tordarex.watch.aqgs2.entity.BandStepSleepDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BAND_STEP_SLEEP_DATA_DB".
*/
public class BandStepSleepDataDBDao extends AbstractDao<BandStepSleepDataDB, Long> {

    public static final String TABLENAME = "BAND_STEP_SLEEP_DATA_DB";

    /**
     * Properties of entity BandStepSleepDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property SportCalorie = new Property(3, int.class, "sportCalorie", false, "SPORT_CALORIE");
        public final static Property SportStep = new Property(4, int.class, "sportStep", false, "SPORT_STEP");
        public final static Property SportDistance = new Property(5, int.class, "sportDistance", false, "SPORT_DISTANCE");
        public final static Property SportUvTime = new Property(6, int.class, "sportUvTime", false, "SPORT_UV_TIME");
        public final static Property SleepDeep1 = new Property(7, int.class, "sleepDeep1", false, "SLEEP_DEEP1");
        public final static Property SleepMedium1 = new Property(8, int.class, "sleepMedium1", false, "SLEEP_MEDIUM1");
        public final static Property SleepLight1 = new Property(9, int.class, "sleepLight1", false, "SLEEP_LIGHT1");
        public final static Property SleepDeep2 = new Property(10, int.class, "sleepDeep2", false, "SLEEP_DEEP2");
        public final static Property SleepMedium2 = new Property(11, int.class, "sleepMedium2", false, "SLEEP_MEDIUM2");
        public final static Property SleepLight2 = new Property(12, int.class, "sleepLight2", false, "SLEEP_LIGHT2");
        public final static Property StepCalorie = new Property(13, int.class, "stepCalorie", false, "STEP_CALORIE");
        public final static Property StepStep = new Property(14, int.class, "stepStep", false, "STEP_STEP");
        public final static Property StepUvTime = new Property(15, int.class, "stepUvTime", false, "STEP_UV_TIME");
        public final static Property StepDistance = new Property(16, int.class, "stepDistance", false, "STEP_DISTANCE");
        public final static Property StepSportTime = new Property(17, int.class, "stepSportTime", false, "STEP_SPORT_TIME");
        public final static Property StepPercent = new Property(18, int.class, "stepPercent", false, "STEP_PERCENT");
        public final static Property IsFinish = new Property(19, boolean.class, "isFinish", false, "IS_FINISH");
        public final static Property SleepDatas = new Property(20, String.class, "sleepDatas", false, "SLEEP_DATAS");
        public final static Property StepDatas = new Property(21, String.class, "stepDatas", false, "STEP_DATAS");
    }

    private final BandStepSleepDetailArrayConverter sleepDatasConverter = new BandStepSleepDetailArrayConverter();
    private final BandStepSleepDetailArrayConverter stepDatasConverter = new BandStepSleepDetailArrayConverter();

    public BandStepSleepDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public BandStepSleepDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BAND_STEP_SLEEP_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"SPORT_CALORIE\" INTEGER NOT NULL ," + // 3: sportCalorie
                "\"SPORT_STEP\" INTEGER NOT NULL ," + // 4: sportStep
                "\"SPORT_DISTANCE\" INTEGER NOT NULL ," + // 5: sportDistance
                "\"SPORT_UV_TIME\" INTEGER NOT NULL ," + // 6: sportUvTime
                "\"SLEEP_DEEP1\" INTEGER NOT NULL ," + // 7: sleepDeep1
                "\"SLEEP_MEDIUM1\" INTEGER NOT NULL ," + // 8: sleepMedium1
                "\"SLEEP_LIGHT1\" INTEGER NOT NULL ," + // 9: sleepLight1
                "\"SLEEP_DEEP2\" INTEGER NOT NULL ," + // 10: sleepDeep2
                "\"SLEEP_MEDIUM2\" INTEGER NOT NULL ," + // 11: sleepMedium2
                "\"SLEEP_LIGHT2\" INTEGER NOT NULL ," + // 12: sleepLight2
                "\"STEP_CALORIE\" INTEGER NOT NULL ," + // 13: stepCalorie
                "\"STEP_STEP\" INTEGER NOT NULL ," + // 14: stepStep
                "\"STEP_UV_TIME\" INTEGER NOT NULL ," + // 15: stepUvTime
                "\"STEP_DISTANCE\" INTEGER NOT NULL ," + // 16: stepDistance
                "\"STEP_SPORT_TIME\" INTEGER NOT NULL ," + // 17: stepSportTime
                "\"STEP_PERCENT\" INTEGER NOT NULL ," + // 18: stepPercent
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 19: isFinish
                "\"SLEEP_DATAS\" TEXT," + // 20: sleepDatas
                "\"STEP_DATAS\" TEXT);"); // 21: stepDatas
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BAND_STEP_SLEEP_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BandStepSleepDataDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getSportCalorie());
        stmt.bindLong(5, entity.getSportStep());
        stmt.bindLong(6, entity.getSportDistance());
        stmt.bindLong(7, entity.getSportUvTime());
        stmt.bindLong(8, entity.getSleepDeep1());
        stmt.bindLong(9, entity.getSleepMedium1());
        stmt.bindLong(10, entity.getSleepLight1());
        stmt.bindLong(11, entity.getSleepDeep2());
        stmt.bindLong(12, entity.getSleepMedium2());
        stmt.bindLong(13, entity.getSleepLight2());
        stmt.bindLong(14, entity.getStepCalorie());
        stmt.bindLong(15, entity.getStepStep());
        stmt.bindLong(16, entity.getStepUvTime());
        stmt.bindLong(17, entity.getStepDistance());
        stmt.bindLong(18, entity.getStepSportTime());
        stmt.bindLong(19, entity.getStepPercent());
        stmt.bindLong(20, entity.getIsFinish() ? 1L: 0L);
 
        List<BandStepSleepDetail> sleepDatas = entity.getSleepDatas();
        if (sleepDatas != null) {
            stmt.bindString(21, sleepDatasConverter.convertToDatabaseValue(sleepDatas));
        }
 
        List<BandStepSleepDetail> stepDatas = entity.getStepDatas();
        if (stepDatas != null) {
            stmt.bindString(22, stepDatasConverter.convertToDatabaseValue(stepDatas));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BandStepSleepDataDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getSportCalorie());
        stmt.bindLong(5, entity.getSportStep());
        stmt.bindLong(6, entity.getSportDistance());
        stmt.bindLong(7, entity.getSportUvTime());
        stmt.bindLong(8, entity.getSleepDeep1());
        stmt.bindLong(9, entity.getSleepMedium1());
        stmt.bindLong(10, entity.getSleepLight1());
        stmt.bindLong(11, entity.getSleepDeep2());
        stmt.bindLong(12, entity.getSleepMedium2());
        stmt.bindLong(13, entity.getSleepLight2());
        stmt.bindLong(14, entity.getStepCalorie());
        stmt.bindLong(15, entity.getStepStep());
        stmt.bindLong(16, entity.getStepUvTime());
        stmt.bindLong(17, entity.getStepDistance());
        stmt.bindLong(18, entity.getStepSportTime());
        stmt.bindLong(19, entity.getStepPercent());
        stmt.bindLong(20, entity.getIsFinish() ? 1L: 0L);
 
        List<BandStepSleepDetail> sleepDatas = entity.getSleepDatas();
        if (sleepDatas != null) {
            stmt.bindString(21, sleepDatasConverter.convertToDatabaseValue(sleepDatas));
        }
 
        List<BandStepSleepDetail> stepDatas = entity.getStepDatas();
        if (stepDatas != null) {
            stmt.bindString(22, stepDatasConverter.convertToDatabaseValue(stepDatas));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BandStepSleepDataDB readEntity(Cursor cursor, int offset) {
        BandStepSleepDataDB entity = new BandStepSleepDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // sportCalorie
            cursor.getInt(offset + 4), // sportStep
            cursor.getInt(offset + 5), // sportDistance
            cursor.getInt(offset + 6), // sportUvTime
            cursor.getInt(offset + 7), // sleepDeep1
            cursor.getInt(offset + 8), // sleepMedium1
            cursor.getInt(offset + 9), // sleepLight1
            cursor.getInt(offset + 10), // sleepDeep2
            cursor.getInt(offset + 11), // sleepMedium2
            cursor.getInt(offset + 12), // sleepLight2
            cursor.getInt(offset + 13), // stepCalorie
            cursor.getInt(offset + 14), // stepStep
            cursor.getInt(offset + 15), // stepUvTime
            cursor.getInt(offset + 16), // stepDistance
            cursor.getInt(offset + 17), // stepSportTime
            cursor.getInt(offset + 18), // stepPercent
            cursor.getShort(offset + 19) != 0, // isFinish
            cursor.isNull(offset + 20) ? null : sleepDatasConverter.convertToEntityProperty(cursor.getString(offset + 20)), // sleepDatas
            cursor.isNull(offset + 21) ? null : stepDatasConverter.convertToEntityProperty(cursor.getString(offset + 21)) // stepDatas
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BandStepSleepDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSportCalorie(cursor.getInt(offset + 3));
        entity.setSportStep(cursor.getInt(offset + 4));
        entity.setSportDistance(cursor.getInt(offset + 5));
        entity.setSportUvTime(cursor.getInt(offset + 6));
        entity.setSleepDeep1(cursor.getInt(offset + 7));
        entity.setSleepMedium1(cursor.getInt(offset + 8));
        entity.setSleepLight1(cursor.getInt(offset + 9));
        entity.setSleepDeep2(cursor.getInt(offset + 10));
        entity.setSleepMedium2(cursor.getInt(offset + 11));
        entity.setSleepLight2(cursor.getInt(offset + 12));
        entity.setStepCalorie(cursor.getInt(offset + 13));
        entity.setStepStep(cursor.getInt(offset + 14));
        entity.setStepUvTime(cursor.getInt(offset + 15));
        entity.setStepDistance(cursor.getInt(offset + 16));
        entity.setStepSportTime(cursor.getInt(offset + 17));
        entity.setStepPercent(cursor.getInt(offset + 18));
        entity.setIsFinish(cursor.getShort(offset + 19) != 0);
        entity.setSleepDatas(cursor.isNull(offset + 20) ? null : sleepDatasConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        entity.setStepDatas(cursor.isNull(offset + 21) ? null : stepDatasConverter.convertToEntityProperty(cursor.getString(offset + 21)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BandStepSleepDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BandStepSleepDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BandStepSleepDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
