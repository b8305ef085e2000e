/*
 * Converts between strings and Date values using a pattern, building a new SimpleDateFormat on
 * each call and returning a fallback value on failure.
 */
package com.ralvidor.ble.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static Date string2Date(String dataStr, String format) {
        try {
            SimpleDateFormat simpleDateFromat = new SimpleDateFormat(format);
            return simpleDateFromat.parse(dataStr);
        } catch (Exception e) {
            return null;
        }
    }

    public static String date2Str(Date time, String format) {
        try {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(format);
            return mSimpleDateFormat.format(time.getTime());
        } catch (Exception e) {
            return "";
        }
    }

}
