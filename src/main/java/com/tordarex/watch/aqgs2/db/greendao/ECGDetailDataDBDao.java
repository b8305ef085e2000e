package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.ECGDetailDataDB;
import com.tordarex.watch.aqgs2.db.entity.IntArrayConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ECGDETAIL_DATA_DB".
*/
public class ECGDetailDataDBDao extends AbstractDao<ECGDetailDataDB, Long> {

    public static final String TABLENAME = "ECGDETAIL_DATA_DB";

    /**
     * Properties of entity ECGDetailDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property EcgValues = new Property(3, String.class, "ecgValues", false, "ECG_VALUES");
        public final static Property EcgFilterValues = new Property(4, String.class, "ecgFilterValues", false, "ECG_FILTER_VALUES");
    }

    private final IntArrayConverter ecgValuesConverter = new IntArrayConverter();
    private final IntArrayConverter ecgFilterValuesConverter = new IntArrayConverter();

    public ECGDetailDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public ECGDetailDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ECGDETAIL_DATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"ECG_VALUES\" TEXT," + // 3: ecgValues
                "\"ECG_FILTER_VALUES\" TEXT);"); // 4: ecgFilterValues
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECGDETAIL_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ECGDetailDataDB entity) {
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
 
        int[] ecgValues = entity.getEcgValues();
        if (ecgValues != null) {
            stmt.bindString(4, ecgValuesConverter.convertToDatabaseValue(ecgValues));
        }
 
        int[] ecgFilterValues = entity.getEcgFilterValues();
        if (ecgFilterValues != null) {
            stmt.bindString(5, ecgFilterValuesConverter.convertToDatabaseValue(ecgFilterValues));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ECGDetailDataDB entity) {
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
 
        int[] ecgValues = entity.getEcgValues();
        if (ecgValues != null) {
            stmt.bindString(4, ecgValuesConverter.convertToDatabaseValue(ecgValues));
        }
 
        int[] ecgFilterValues = entity.getEcgFilterValues();
        if (ecgFilterValues != null) {
            stmt.bindString(5, ecgFilterValuesConverter.convertToDatabaseValue(ecgFilterValues));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ECGDetailDataDB readEntity(Cursor cursor, int offset) {
        ECGDetailDataDB entity = new ECGDetailDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : ecgValuesConverter.convertToEntityProperty(cursor.getString(offset + 3)), // ecgValues
            cursor.isNull(offset + 4) ? null : ecgFilterValuesConverter.convertToEntityProperty(cursor.getString(offset + 4)) // ecgFilterValues
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ECGDetailDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEcgValues(cursor.isNull(offset + 3) ? null : ecgValuesConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setEcgFilterValues(cursor.isNull(offset + 4) ? null : ecgFilterValuesConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ECGDetailDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ECGDetailDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECGDetailDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
