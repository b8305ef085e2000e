/*
 * Stores an int array as JSON text for greenDAO; for example {1,2,3} becomes "[1,2,3]" and reads
 * back as the same values.
 */
package com.tordarex.watch.aqgs2.db.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntArrayConverter implements PropertyConverter<int[], String> {

    @Override
    public int[] convertToEntityProperty(String databaseValue) {
        // Empty or null text, and text Gson fails to parse, all give null rather than an empty
        // array.
        if(!TextUtils.isEmpty(databaseValue)){
            try {
                Type objectType = new TypeToken<int[]>() {
                }.getType();
                return new Gson().fromJson(databaseValue,objectType);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }else {
            return null;
        }
    }

    @Override
    public String convertToDatabaseValue(int[] entityProperty) {
        // A null array is stored as a null column, not as the text "null".
        if(entityProperty==null){
            return null;
        }else {
            return new Gson().toJson(entityProperty);
        }
    }
}
