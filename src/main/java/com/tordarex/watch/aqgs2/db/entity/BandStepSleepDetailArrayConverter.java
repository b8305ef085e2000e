/*
 * Converts a list of BandStepSleepDetail to and from a JSON string column for greenDAO, with a new
 * Gson per call; empty, null or unparseable column text reads back as null, and a null list is
 * stored as null.
 */
package com.tordarex.watch.aqgs2.db.entity;

import android.text.TextUtils;

import com.tordarex.watch.aqgs2.entity.BandStepSleepDetail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BandStepSleepDetailArrayConverter implements PropertyConverter<List<BandStepSleepDetail>, String> {

    @Override
    public List<BandStepSleepDetail> convertToEntityProperty(String databaseValue) {
        if (!TextUtils.isEmpty(databaseValue)) {
            try {
                // The TypeToken keeps the generic element type, so Gson builds BandStepSleepDetail
                // items instead of plain maps.
                Type objectType = new TypeToken<List<BandStepSleepDetail>>() {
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
    public String convertToDatabaseValue(List<BandStepSleepDetail> entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return new Gson().toJson(entityProperty);
        }
    }
}
