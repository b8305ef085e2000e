package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.HRVDataDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HRVDATA_DB".
*/
public class HRVDataDBDao extends AbstractDao<HRVDataDB, Long> {

    public static final String TABLENAME = "HRVDATA_DB";

    /**
     * Properties of entity HRVDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property HrvValue = new Property(3, int.class, "hrvValue", false, "HRV_VALUE");
        public final static Property VascularAgingValue = new Property(4, int.class, "vascularAgingValue", false, "VASCULAR_AGING_VALUE");
        public final static Property HearRateValue = new Property(5, int.class, "hearRateValue", false, "HEAR_RATE_VALUE");
        public final static Property FatigueValue = new Property(6, int.class, "fatigueValue", false, "FATIGUE_VALUE");
        public final static Property DiasValue = new Property(7, int.class, "diasValue", false, "DIAS_VALUE");
        public final static Property SysValue = new Property(8, int.class, "sysValue", false, "SYS_VALUE");
    }


    public HRVDataDBDao(DaoConfig config) {
        super(config);
    }
    
    public HRVDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HRVDATA_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"DATE\" TEXT," + // 2: date
                "\"HRV_VALUE\" INTEGER NOT NULL ," + // 3: hrvValue
                "\"VASCULAR_AGING_VALUE\" INTEGER NOT NULL ," + // 4: vascularAgingValue
                "\"HEAR_RATE_VALUE\" INTEGER NOT NULL ," + // 5: hearRateValue
                "\"FATIGUE_VALUE\" INTEGER NOT NULL ," + // 6: fatigueValue
                "\"DIAS_VALUE\" INTEGER NOT NULL ," + // 7: diasValue
                "\"SYS_VALUE\" INTEGER NOT NULL );"); // 8: sysValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HRVDATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HRVDataDB entity) {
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
        stmt.bindLong(4, entity.getHrvValue());
        stmt.bindLong(5, entity.getVascularAgingValue());
        stmt.bindLong(6, entity.getHearRateValue());
        stmt.bindLong(7, entity.getFatigueValue());
        stmt.bindLong(8, entity.getDiasValue());
        stmt.bindLong(9, entity.getSysValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HRVDataDB entity) {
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
        stmt.bindLong(4, entity.getHrvValue());
        stmt.bindLong(5, entity.getVascularAgingValue());
        stmt.bindLong(6, entity.getHearRateValue());
        stmt.bindLong(7, entity.getFatigueValue());
        stmt.bindLong(8, entity.getDiasValue());
        stmt.bindLong(9, entity.getSysValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HRVDataDB readEntity(Cursor cursor, int offset) {
        HRVDataDB entity = new HRVDataDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.getInt(offset + 3), // hrvValue
            cursor.getInt(offset + 4), // vascularAgingValue
            cursor.getInt(offset + 5), // hearRateValue
            cursor.getInt(offset + 6), // fatigueValue
            cursor.getInt(offset + 7), // diasValue
            cursor.getInt(offset + 8) // sysValue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HRVDataDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHrvValue(cursor.getInt(offset + 3));
        entity.setVascularAgingValue(cursor.getInt(offset + 4));
        entity.setHearRateValue(cursor.getInt(offset + 5));
        entity.setFatigueValue(cursor.getInt(offset + 6));
        entity.setDiasValue(cursor.getInt(offset + 7));
        entity.setSysValue(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HRVDataDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HRVDataDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HRVDataDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
