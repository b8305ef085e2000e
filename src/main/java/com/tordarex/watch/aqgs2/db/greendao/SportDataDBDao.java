package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.SportDataDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SPORT_DATA_DB".
*/
public class SportDataDBDao extends AbstractDao<SportDataDB, Long> {

    public static final String TABLENAME = "SPORT_DATA_DB";

    /**
     * Properties of entity SportDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property HeartRate = new Property(4, int.class, "heartRate", false, "HEART_RATE");
        public final static Property SportTime = new Property(5, int.class, "sportTime", false, "SPORT_TIME");
        public final static Property Step = new Property(6, int.class, "step", false, "STEP");
        public final static Property Calorie = new Property(7, float.class, "calorie", false, "CALORIE");
        public final static Property Distance = new Property(8, float.class, "distance", false, "DISTANCE");
        public final static Property Speed = new Property(9, float.class, "speed", false, "SPEED");
        public final static Property AverageHeartRate = new Property(10, int.class, "averageHeartRate", false, "AVERAGE_HEART_RATE");
        public final static Property MinHeartRate = new Property(11, int.class, "minHeartRate", false, "MIN_HEART_RATE");
        public final static Property MaxHeartRate = new Property(12, int.class, "maxHeartRate", false, "MAX_HEART_RATE");
    }


    public SportDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public SportDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 4: heartRate
                "\"SPORT_TIME\" INTEGER NOT NULL ," + // 5: sportTime
                "\"STEP\" INTEGER NOT NULL ," + // 6: step
                "\"CALORIE\" REAL NOT NULL ," + // 7: calorie
                "\"DISTANCE\" REAL NOT NULL ," + // 8: distance
                "\"SPEED\" REAL NOT NULL ," + // 9: speed
                "\"AVERAGE_HEART_RATE\" INTEGER NOT NULL ," + // 10: averageHeartRate
                "\"MIN_HEART_RATE\" INTEGER NOT NULL ," + // 11: minHeartRate
                "\"MAX_HEART_RATE\" INTEGER NOT NULL );"); // 12: maxHeartRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDataDB entity) {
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
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getHeartRate());
        stmt.bindLong(6, entity.getSportTime());
        stmt.bindLong(7, entity.getStep());
        stmt.bindDouble(8, entity.getCalorie());
        stmt.bindDouble(9, entity.getDistance());
        stmt.bindDouble(10, entity.getSpeed());
        stmt.bindLong(11, entity.getAverageHeartRate());
        stmt.bindLong(12, entity.getMinHeartRate());
        stmt.bindLong(13, entity.getMaxHeartRate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDataDB entity) {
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
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getHeartRate());
        stmt.bindLong(6, entity.getSportTime());
        stmt.bindLong(7, entity.getStep());
        stmt.bindDouble(8, entity.getCalorie());
        stmt.bindDouble(9, entity.getDistance());
        stmt.bindDouble(10, entity.getSpeed());
        stmt.bindLong(11, entity.getAverageHeartRate());
        stmt.bindLong(12, entity.getMinHeartRate());
        stmt.bindLong(13, entity.getMaxHeartRate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportDataDB readEntity(Cursor cursor, int offset) {
        SportDataDB entity = new SportDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // heartRate
            cursor.getInt(offset + 5), // sportTime
            cursor.getInt(offset + 6), // step
            cursor.getFloat(offset + 7), // calorie
            cursor.getFloat(offset + 8), // distance
            cursor.getFloat(offset + 9), // speed
            cursor.getInt(offset + 10), // averageHeartRate
            cursor.getInt(offset + 11), // minHeartRate
            cursor.getInt(offset + 12) // maxHeartRate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setHeartRate(cursor.getInt(offset + 4));
        entity.setSportTime(cursor.getInt(offset + 5));
        entity.setStep(cursor.getInt(offset + 6));
        entity.setCalorie(cursor.getFloat(offset + 7));
        entity.setDistance(cursor.getFloat(offset + 8));
        entity.setSpeed(cursor.getFloat(offset + 9));
        entity.setAverageHeartRate(cursor.getInt(offset + 10));
        entity.setMinHeartRate(cursor.getInt(offset + 11));
        entity.setMaxHeartRate(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
