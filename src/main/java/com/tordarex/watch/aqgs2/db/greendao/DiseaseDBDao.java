/*
 * Maps DiseaseDB entities to the DISEASE_DB table, which has an autoincrement _id key and two
 * nullable text columns. createTable and dropTable manage the schema, the bindValues pair writes
 * an entity's fields into a prepared statement, and readKey and the readEntity methods read them
 * back from a cursor. All of them rely on the same column order: id, disease_id, disease_name.
 */
package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.DiseaseDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISEASE_DB".
*/
public class DiseaseDBDao extends AbstractDao<DiseaseDB, Long> {

    public static final String TABLENAME = "DISEASE_DB";

    /**
     * Properties of entity DiseaseDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets used when reading and are one less than the
         * statement bind indexes. For example, Disease_name has ordinal 2, is read at offset + 2
         * and is bound at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Disease_id = new Property(1, String.class, "disease_id", false, "DISEASE_ID");
        public final static Property Disease_name = new Property(2, String.class, "disease_name", false, "DISEASE_NAME");
    }


    public DiseaseDBDao(DaoConfig config) {
        super(config);
    }
    
    public DiseaseDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "DISEASE_DB", so
        // running it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISEASE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISEASE_ID\" TEXT," + // 1: disease_id
                "\"DISEASE_NAME\" TEXT);"); // 2: disease_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISEASE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiseaseDB entity) {
        // Clearing first matters because null fields are skipped below. Without it, a value bound
        // for a previous entity would stay in that slot, while a cleared slot is written as SQL
        // NULL. A null id therefore lets the autoincrement column assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String disease_id = entity.getDisease_id();
        if (disease_id != null) {
            stmt.bindString(2, disease_id);
        }
 
        String disease_name = entity.getDisease_name();
        if (disease_name != null) {
            stmt.bindString(3, disease_name);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement; the
     * two must bind the same columns at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiseaseDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String disease_id = entity.getDisease_id();
        if (disease_id != null) {
            stmt.bindString(2, disease_id);
        }
 
        String disease_name = entity.getDisease_name();
        if (disease_name != null) {
            stmt.bindString(3, disease_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiseaseDB readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so a row that holds
        // several entities side by side can be read one entity at a time.
        DiseaseDB entity = new DiseaseDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // disease_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // disease_name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiseaseDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisease_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisease_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiseaseDB entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity, so an entity inserted with
        // a null id carries its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiseaseDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiseaseDB entity) {
        // A null id means the entity has no row key yet, for example before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
