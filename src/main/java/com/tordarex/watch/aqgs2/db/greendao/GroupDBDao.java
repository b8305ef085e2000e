package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.GroupDB;
import com.tordarex.watch.aqgs2.db.entity.UserArrayConverter;
import com.tordarex.watch.aqgs2.entity2.User;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_DB".
*/
public class GroupDBDao extends AbstractDao<GroupDB, Long> {

    public static final String TABLENAME = "GROUP_DB";

    /**
     * Properties of entity GroupDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Has_home_device = new Property(3, Boolean.class, "has_home_device", false, "HAS_HOME_DEVICE");
        public final static Property Has_more_user = new Property(4, Boolean.class, "has_more_user", false, "HAS_MORE_USER");
        public final static Property Total_user = new Property(5, Integer.class, "total_user", false, "TOTAL_USER");
        public final static Property Total_house = new Property(6, Integer.class, "total_house", false, "TOTAL_HOUSE");
        public final static Property Total_home_device = new Property(7, Integer.class, "total_home_device", false, "TOTAL_HOME_DEVICE");
        public final static Property User = new Property(8, String.class, "user", false, "USER");
    }

    private final UserArrayConverter userConverter = new UserArrayConverter();

    public GroupDBDao(DaoConfig config) {
        super(config);
    }
    
    public GroupDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"NAME\" TEXT," + // 2: name
                "\"HAS_HOME_DEVICE\" INTEGER," + // 3: has_home_device
                "\"HAS_MORE_USER\" INTEGER," + // 4: has_more_user
                "\"TOTAL_USER\" INTEGER," + // 5: total_user
                "\"TOTAL_HOUSE\" INTEGER," + // 6: total_house
                "\"TOTAL_HOME_DEVICE\" INTEGER," + // 7: total_home_device
                "\"USER\" TEXT);"); // 8: user
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Boolean has_home_device = entity.getHas_home_device();
        if (has_home_device != null) {
            stmt.bindLong(4, has_home_device ? 1L: 0L);
        }
 
        Boolean has_more_user = entity.getHas_more_user();
        if (has_more_user != null) {
            stmt.bindLong(5, has_more_user ? 1L: 0L);
        }
 
        Integer total_user = entity.getTotal_user();
        if (total_user != null) {
            stmt.bindLong(6, total_user);
        }
 
        Integer total_house = entity.getTotal_house();
        if (total_house != null) {
            stmt.bindLong(7, total_house);
        }
 
        Integer total_home_device = entity.getTotal_home_device();
        if (total_home_device != null) {
            stmt.bindLong(8, total_home_device);
        }
 
        List<User> user = entity.getUser();
        if (user != null) {
            stmt.bindString(9, userConverter.convertToDatabaseValue(user));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Boolean has_home_device = entity.getHas_home_device();
        if (has_home_device != null) {
            stmt.bindLong(4, has_home_device ? 1L: 0L);
        }
 
        Boolean has_more_user = entity.getHas_more_user();
        if (has_more_user != null) {
            stmt.bindLong(5, has_more_user ? 1L: 0L);
        }
 
        Integer total_user = entity.getTotal_user();
        if (total_user != null) {
            stmt.bindLong(6, total_user);
        }
 
        Integer total_house = entity.getTotal_house();
        if (total_house != null) {
            stmt.bindLong(7, total_house);
        }
 
        Integer total_home_device = entity.getTotal_home_device();
        if (total_home_device != null) {
            stmt.bindLong(8, total_home_device);
        }
 
        List<User> user = entity.getUser();
        if (user != null) {
            stmt.bindString(9, userConverter.convertToDatabaseValue(user));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupDB readEntity(Cursor cursor, int offset) {
        GroupDB entity = new GroupDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // has_home_device
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // has_more_user
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total_user
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // total_house
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // total_home_device
            cursor.isNull(offset + 8) ? null : userConverter.convertToEntityProperty(cursor.getString(offset + 8)) // user
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHas_home_device(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setHas_more_user(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTotal_user(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotal_house(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotal_home_device(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUser(cursor.isNull(offset + 8) ? null : userConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
