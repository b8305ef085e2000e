package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.StepDataDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STEP_DATA_DB".
*/
public class StepDataDBDao extends AbstractDao<StepDataDB, Long> {

    public static final String TABLENAME = "STEP_DATA_DB";

    /**
     * Properties of entity StepDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Step = new Property(3, int.class, "step", false, "STEP");
        public final static Property UvTime = new Property(4, int.class, "uvTime", false, "UV_TIME");
        public final static Property Calorie = new Property(5, int.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(6, int.class, "distance", false, "DISTANCE");
        public final static Property SportTime = new Property(7, int.class, "sportTime", false, "SPORT_TIME");
        public final static Property Percent = new Property(8, int.class, "percent", false, "PERCENT");
    }


    public StepDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public StepDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STEP_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"STEP\" INTEGER NOT NULL ," + // 3: step
                "\"UV_TIME\" INTEGER NOT NULL ," + // 4: uvTime
                "\"CALORIE\" INTEGER NOT NULL ," + // 5: calorie
                "\"DISTANCE\" INTEGER NOT NULL ," + // 6: distance
                "\"SPORT_TIME\" INTEGER NOT NULL ," + // 7: sportTime
                "\"PERCENT\" INTEGER NOT NULL );"); // 8: percent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StepDataDB entity) {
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
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getUvTime());
        stmt.bindLong(6, entity.getCalorie());
        stmt.bindLong(7, entity.getDistance());
        stmt.bindLong(8, entity.getSportTime());
        stmt.bindLong(9, entity.getPercent());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StepDataDB entity) {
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
        stmt.bindLong(4, entity.getStep());
        stmt.bindLong(5, entity.getUvTime());
        stmt.bindLong(6, entity.getCalorie());
        stmt.bindLong(7, entity.getDistance());
        stmt.bindLong(8, entity.getSportTime());
        stmt.bindLong(9, entity.getPercent());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StepDataDB readEntity(Cursor cursor, int offset) {
        StepDataDB entity = new StepDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // step
            cursor.getInt(offset + 4), // uvTime
            cursor.getInt(offset + 5), // calorie
            cursor.getInt(offset + 6), // distance
            cursor.getInt(offset + 7), // sportTime
            cursor.getInt(offset + 8) // percent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StepDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStep(cursor.getInt(offset + 3));
        entity.setUvTime(cursor.getInt(offset + 4));
        entity.setCalorie(cursor.getInt(offset + 5));
        entity.setDistance(cursor.getInt(offset + 6));
        entity.setSportTime(cursor.getInt(offset + 7));
        entity.setPercent(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StepDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StepDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StepDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
