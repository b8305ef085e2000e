package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.ECGDataDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ECGDATA_DB".
*/
public class ECGDataDBDao extends AbstractDao<ECGDataDB, Long> {

    public static final String TABLENAME = "ECGDATA_DB";

    /**
     * Properties of entity ECGDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Size = new Property(3, int.class, "size", false, "SIZE");
        public final static Property HrvValue = new Property(4, int.class, "hrvValue", false, "HRV_VALUE");
        public final static Property HeartRateValue = new Property(5, int.class, "heartRateValue", false, "HEART_RATE_VALUE");
        public final static Property MoodValue = new Property(6, int.class, "moodValue", false, "MOOD_VALUE");
        public final static Property PulseValue = new Property(7, int.class, "pulseValue", false, "PULSE_VALUE");
    }


    public ECGDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public ECGDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECGDATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"HRV_VALUE\" INTEGER NOT NULL ," + // 4: hrvValue
                "\"HEART_RATE_VALUE\" INTEGER NOT NULL ," + // 5: heartRateValue
                "\"MOOD_VALUE\" INTEGER NOT NULL ," + // 6: moodValue
                "\"PULSE_VALUE\" INTEGER NOT NULL );"); // 7: pulseValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECGDATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ECGDataDB entity) {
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
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getHrvValue());
        stmt.bindLong(6, entity.getHeartRateValue());
        stmt.bindLong(7, entity.getMoodValue());
        stmt.bindLong(8, entity.getPulseValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ECGDataDB entity) {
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
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getHrvValue());
        stmt.bindLong(6, entity.getHeartRateValue());
        stmt.bindLong(7, entity.getMoodValue());
        stmt.bindLong(8, entity.getPulseValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ECGDataDB readEntity(Cursor cursor, int offset) {
        ECGDataDB entity = new ECGDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // size
            cursor.getInt(offset + 4), // hrvValue
            cursor.getInt(offset + 5), // heartRateValue
            cursor.getInt(offset + 6), // moodValue
            cursor.getInt(offset + 7) // pulseValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ECGDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getInt(offset + 3));
        entity.setHrvValue(cursor.getInt(offset + 4));
        entity.setHeartRateValue(cursor.getInt(offset + 5));
        entity.setMoodValue(cursor.getInt(offset + 6));
        entity.setPulseValue(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ECGDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ECGDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECGDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
