package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.HeartRateDataDB;
import com.tordarex.watch.aqgs2.db.entity.IntArrayConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HEART_RATE_DATA_DB".
*/
public class HeartRateDataDBDao extends AbstractDao<HeartRateDataDB, Long> {

    public static final String TABLENAME = "HEART_RATE_DATA_DB";

    /**
     * Properties of entity HeartRateDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property AverageValue = new Property(4, int.class, "averageValue", false, "AVERAGE_VALUE");
        public final static Property HeartRates = new Property(5, String.class, "heartRates", false, "HEART_RATES");
    }

    private final IntArrayConverter heartRatesConverter = new IntArrayConverter();

    public HeartRateDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public HeartRateDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEART_RATE_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"AVERAGE_VALUE\" INTEGER NOT NULL ," + // 4: averageValue
                "\"HEART_RATES\" TEXT);"); // 5: heartRates
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART_RATE_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartRateDataDB entity) {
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
        stmt.bindLong(5, entity.getAverageValue());
 
        int[] heartRates = entity.getHeartRates();
        if (heartRates != null) {
            stmt.bindString(6, heartRatesConverter.convertToDatabaseValue(heartRates));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartRateDataDB entity) {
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
        stmt.bindLong(5, entity.getAverageValue());
 
        int[] heartRates = entity.getHeartRates();
        if (heartRates != null) {
            stmt.bindString(6, heartRatesConverter.convertToDatabaseValue(heartRates));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HeartRateDataDB readEntity(Cursor cursor, int offset) {
        HeartRateDataDB entity = new HeartRateDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // averageValue
            cursor.isNull(offset + 5) ? null : heartRatesConverter.convertToEntityProperty(cursor.getString(offset + 5)) // heartRates
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HeartRateDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setAverageValue(cursor.getInt(offset + 4));
        entity.setHeartRates(cursor.isNull(offset + 5) ? null : heartRatesConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HeartRateDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HeartRateDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HeartRateDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
