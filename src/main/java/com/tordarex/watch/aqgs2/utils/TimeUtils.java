package com.tordarex.watch.aqgs2.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the health report screens.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** The date in the given format ("" for null). */
    public static String date2Str(Date date, String format) {
        return com.ralvidor.common.utils.TimeUtils.date2Str(date, format);
    }

    /** Parses the text with the format; null when it does not parse. */
    public static Date string2Date(String date, String format) {
        return com.ralvidor.common.utils.TimeUtils.string2Date(date, format);
    }

    /** Minutes as {hours, minutes}; {0, 0} for negative values. */
    public static int[] formatHours3(int minutes) {
        return com.ralvidor.common.utils.TimeUtils.formatHours3(minutes);
    }

    /** Now, in the given format. */
    public static String getDateStr(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * Whether the time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd") falls on today.
     */
    public static boolean isThisTime(String time) {
        if (time == null) {
            return false;
        }
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(time.trim());
                if (date == null) {
                    continue;
                }
                Calendar then = Calendar.getInstance();
                then.setTime(date);
                Calendar now = Calendar.getInstance();
                return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                        && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return false;
    }
}
