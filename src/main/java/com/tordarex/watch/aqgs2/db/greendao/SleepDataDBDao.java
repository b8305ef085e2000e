package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.SleepDataDB;
import com.tordarex.watch.aqgs2.db.entity.IntArrayConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SLEEP_DATA_DB".
*/
public class SleepDataDBDao extends AbstractDao<SleepDataDB, Long> {

    public static final String TABLENAME = "SLEEP_DATA_DB";

    /**
     * Properties of entity SleepDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property SleepQuality = new Property(3, String.class, "sleepQuality", false, "SLEEP_QUALITY");
    }

    private final IntArrayConverter sleepQualityConverter = new IntArrayConverter();

    public SleepDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"SLEEP_QUALITY\" TEXT);"); // 3: sleepQuality
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepDataDB entity) {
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
 
        int[] sleepQuality = entity.getSleepQuality();
        if (sleepQuality != null) {
            stmt.bindString(4, sleepQualityConverter.convertToDatabaseValue(sleepQuality));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepDataDB entity) {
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
 
        int[] sleepQuality = entity.getSleepQuality();
        if (sleepQuality != null) {
            stmt.bindString(4, sleepQualityConverter.convertToDatabaseValue(sleepQuality));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepDataDB readEntity(Cursor cursor, int offset) {
        SleepDataDB entity = new SleepDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : sleepQualityConverter.convertToEntityProperty(cursor.getString(offset + 3)) // sleepQuality
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSleepQuality(cursor.isNull(offset + 3) ? null : sleepQualityConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
