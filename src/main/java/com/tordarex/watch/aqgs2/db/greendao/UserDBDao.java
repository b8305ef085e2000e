package com.tordarex.watch.aqgs2.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordarex.watch.aqgs2.db.entity.UserDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_DB".
*/
public class UserDBDao extends AbstractDao<UserDB, Long> {

    public static final String TABLENAME = "USER_DB";

    /**
     * Properties of entity UserDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avatar_url = new Property(5, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Gender = new Property(6, String.class, "gender", false, "GENDER");
        public final static Property Age = new Property(7, Integer.class, "age", false, "AGE");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Height = new Property(9, Integer.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(10, Integer.class, "weight", false, "WEIGHT");
        public final static Property Step = new Property(11, Integer.class, "step", false, "STEP");
        public final static Property Case_history = new Property(12, String.class, "case_history", false, "CASE_HISTORY");
        public final static Property Family_history_glu = new Property(13, Integer.class, "family_history_glu", false, "FAMILY_HISTORY_GLU");
        public final static Property Auth_type = new Property(14, String.class, "auth_type", false, "AUTH_TYPE");
        public final static Property Auth_uid = new Property(15, String.class, "auth_uid", false, "AUTH_UID");
        public final static Property Is_group_owner = new Property(16, Boolean.class, "is_group_owner", false, "IS_GROUP_OWNER");
        public final static Property Location_enable = new Property(17, Boolean.class, "location_enable", false, "LOCATION_ENABLE");
        public final static Property Sos_name = new Property(18, String.class, "sos_name", false, "SOS_NAME");
        public final static Property Sos_number = new Property(19, String.class, "sos_number", false, "SOS_NUMBER");
        public final static Property Sos_number_enable = new Property(20, Boolean.class, "sos_number_enable", false, "SOS_NUMBER_ENABLE");
        public final static Property Video_id = new Property(21, String.class, "video_id", false, "VIDEO_ID");
        public final static Property Group_id = new Property(22, String.class, "group_id", false, "GROUP_ID");
        public final static Property User_type = new Property(23, Integer.class, "user_type", false, "USER_TYPE");
    }


    public UserDBDao(DaoConfig config) {
        super(config);
    }
    
    public UserDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"USERNAME\" TEXT," + // 2: username
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATAR_URL\" TEXT," + // 5: avatar_url
                "\"GENDER\" TEXT," + // 6: gender
                "\"AGE\" INTEGER," + // 7: age
                "\"BIRTHDAY\" TEXT," + // 8: birthday
                "\"HEIGHT\" INTEGER," + // 9: height
                "\"WEIGHT\" INTEGER," + // 10: weight
                "\"STEP\" INTEGER," + // 11: step
                "\"CASE_HISTORY\" TEXT," + // 12: case_history
                "\"FAMILY_HISTORY_GLU\" INTEGER," + // 13: family_history_glu
                "\"AUTH_TYPE\" TEXT," + // 14: auth_type
                "\"AUTH_UID\" TEXT," + // 15: auth_uid
                "\"IS_GROUP_OWNER\" INTEGER," + // 16: is_group_owner
                "\"LOCATION_ENABLE\" INTEGER," + // 17: location_enable
                "\"SOS_NAME\" TEXT," + // 18: sos_name
                "\"SOS_NUMBER\" TEXT," + // 19: sos_number
                "\"SOS_NUMBER_ENABLE\" INTEGER," + // 20: sos_number_enable
                "\"VIDEO_ID\" TEXT," + // 21: video_id
                "\"GROUP_ID\" TEXT," + // 22: group_id
                "\"USER_TYPE\" INTEGER);"); // 23: user_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(6, avatar_url);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(8, age);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(10, height);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(11, weight);
        }
 
        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(12, step);
        }
 
        String case_history = entity.getCase_history();
        if (case_history != null) {
            stmt.bindString(13, case_history);
        }
 
        Integer family_history_glu = entity.getFamily_history_glu();
        if (family_history_glu != null) {
            stmt.bindLong(14, family_history_glu);
        }
 
        String auth_type = entity.getAuth_type();
        if (auth_type != null) {
            stmt.bindString(15, auth_type);
        }
 
        String auth_uid = entity.getAuth_uid();
        if (auth_uid != null) {
            stmt.bindString(16, auth_uid);
        }
 
        Boolean is_group_owner = entity.getIs_group_owner();
        if (is_group_owner != null) {
            stmt.bindLong(17, is_group_owner ? 1L: 0L);
        }
 
        Boolean location_enable = entity.getLocation_enable();
        if (location_enable != null) {
            stmt.bindLong(18, location_enable ? 1L: 0L);
        }
 
        String sos_name = entity.getSos_name();
        if (sos_name != null) {
            stmt.bindString(19, sos_name);
        }
 
        String sos_number = entity.getSos_number();
        if (sos_number != null) {
            stmt.bindString(20, sos_number);
        }
 
        Boolean sos_number_enable = entity.getSos_number_enable();
        if (sos_number_enable != null) {
            stmt.bindLong(21, sos_number_enable ? 1L: 0L);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(22, video_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(23, group_id);
        }
 
        Integer user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindLong(24, user_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(6, avatar_url);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(7, gender);
        }
 
        Integer age = entity.getAge();
        if (age != null) {
            stmt.bindLong(8, age);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(10, height);
        }
 
        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(11, weight);
        }
 
        Integer step = entity.getStep();
        if (step != null) {
            stmt.bindLong(12, step);
        }
 
        String case_history = entity.getCase_history();
        if (case_history != null) {
            stmt.bindString(13, case_history);
        }
 
        Integer family_history_glu = entity.getFamily_history_glu();
        if (family_history_glu != null) {
            stmt.bindLong(14, family_history_glu);
        }
 
        String auth_type = entity.getAuth_type();
        if (auth_type != null) {
            stmt.bindString(15, auth_type);
        }
 
        String auth_uid = entity.getAuth_uid();
        if (auth_uid != null) {
            stmt.bindString(16, auth_uid);
        }
 
        Boolean is_group_owner = entity.getIs_group_owner();
        if (is_group_owner != null) {
            stmt.bindLong(17, is_group_owner ? 1L: 0L);
        }
 
        Boolean location_enable = entity.getLocation_enable();
        if (location_enable != null) {
            stmt.bindLong(18, location_enable ? 1L: 0L);
        }
 
        String sos_name = entity.getSos_name();
        if (sos_name != null) {
            stmt.bindString(19, sos_name);
        }
 
        String sos_number = entity.getSos_number();
        if (sos_number != null) {
            stmt.bindString(20, sos_number);
        }
 
        Boolean sos_number_enable = entity.getSos_number_enable();
        if (sos_number_enable != null) {
            stmt.bindLong(21, sos_number_enable ? 1L: 0L);
        }
 
        String video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindString(22, video_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(23, group_id);
        }
 
        Integer user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindLong(24, user_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserDB readEntity(Cursor cursor, int offset) {
        UserDB entity = new UserDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gender
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // age
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birthday
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // height
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // weight
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // step
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // case_history
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // family_history_glu
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // auth_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // auth_uid
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // is_group_owner
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // location_enable
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sos_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sos_number
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // sos_number_enable
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // video_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // group_id
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23) // user_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAge(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setBirthday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWeight(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStep(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCase_history(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFamily_history_glu(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setAuth_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAuth_uid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_group_owner(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setLocation_enable(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setSos_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSos_number(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSos_number_enable(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setVideo_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGroup_id(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUser_type(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDB entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
