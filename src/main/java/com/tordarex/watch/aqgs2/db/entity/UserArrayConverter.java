package com.tordarex.watch.aqgs2.db.entity;

import android.text.TextUtils;

import com.tordarex.watch.aqgs2.entity2.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the member list of a group as one JSON text column. Null, empty or unparseable text reads
 * back as null, not as an empty list.
 */
public class UserArrayConverter implements PropertyConverter<List<User>, String> {

    @Override
    public List<User> convertToEntityProperty(String databaseValue) {
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                Type objectType = new TypeToken<List<User>>() {
                }.getType();
                return new Gson().fromJson(databaseValue, objectType);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(List<User> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
