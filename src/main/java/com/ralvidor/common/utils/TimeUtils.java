/*
 * Date and time helpers built on Calendar and SimpleDateFormat, covering pattern-based formatting
 * and parsing, week boundaries, day and hour differences, and minute-to-hours display. Many
 * methods catch exceptions and fall back to an empty string, null, zero or the current time, and
 * the fallback differs per method. The ralvidor and JSON helpers build a Date from epoch
 * milliseconds and pass it through changeTimeZone from Asia/Shanghai to GMT raw offsets. Week
 * helpers use the device's default zone and keep the input's time of day.
 */
package com.ralvidor.common.utils;

import com.ralvidor.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class TimeUtils {
    /**
     * Fixed-length millisecond spans; a day is always 24 hours here, so daylight-saving changes
     * are not reflected.
     */
    public static final long ONE_MINUTE_TIME = 60 * 1000L;
    public static final long ONE_HOUR_TIME = ONE_MINUTE_TIME * 60;
    public static final long ONE_DAY_TIME = ONE_HOUR_TIME * 24;
    public static final long ONE_WEEK_TIME = ONE_DAY_TIME * 7;
    
    
    /**
     * 时间是否大于两天
     */
    public static boolean over48hours(String date) {
        // Subtracts two calendar days from now and returns true only when the parsed time is
        // earlier than that. Month and day may have one or two digits, the time is in 24-hour
        // form, and a parse failure returns false.
        try {
            Calendar dateCal = Calendar.getInstance();
            dateCal.setTime( new Date() );
            dateCal.add( Calendar.DATE, -2 );
            Date twoDaysAgo = dateCal.getTime();

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
            Date measureDate = sdf.parse(date);
            return twoDaysAgo.after(measureDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 时区转换
     * @param sourceTime
     * @param sourceTimeZone
     * @param destinationTimeZone
     * @return
     */
    public static Date changeTimeZone(Date sourceTime, TimeZone sourceTimeZone, TimeZone destinationTimeZone) {
        // Uses raw offsets only, so daylight saving is ignored. From Asia/Shanghai to GMT, the
        // source offset is +8h and the destination 0, so diff is 8h and the result is eight hours
        // earlier; a null time returns null.
        if(sourceTime != null){
            int sourceOffset = sourceTimeZone.getRawOffset();
            int destOffset = destinationTimeZone.getRawOffset();
            int diff = sourceOffset - destOffset;
            return new Date(sourceTime.getTime() - diff);
        } else {
            return null;
        }
    }
    
    public static String getTodayStr() {
        try {
            Calendar calendar = Calendar.getInstance();
            // The month is unpadded and the day is padded to two digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
            return sdf.format(calendar.getTime());
        } catch (Exception ignore) {
        }
        
        return "";
    }
    
    public static String getTodayStr(String szFmt) {
        try {
            Calendar calendar = Calendar.getInstance();
            // An invalid pattern throws inside the try, which yields an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(szFmt);
            return sdf.format(calendar.getTime());
        } catch (Exception ignore) {
        }

        return "";
    }
    
    // 时间格式由szFmt定义 例如 HH:mm 小时:分钟
    public static String date2Str(Date date, String szFmt) {
        try {
            // A null date or a bad pattern is caught and gives an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat(szFmt);
            return sdf.format(date.getTime());
        } catch (Exception ignore) { }
        return "";
    }

    public static String dateStr2DateStr(String dateStr, String srcFmt, String desFmt) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(srcFmt);
            Date date = sdf.parse(dateStr);
            return new SimpleDateFormat(desFmt).format(date);
        } catch (Exception e) {}
        return "";
    }

    public static Date dateStr2Date(String date, String szFmt) {
        try {
            // Returns the current time on failure rather than null; string2Date below returns null
            // instead.
            SimpleDateFormat sdf = new SimpleDateFormat(szFmt);
            return sdf.parse(date);
        } catch (Exception e) {
        }

        return new Date();
    }
    
    public static Date jsonStr2StrDate(String jsonStr) {
        try {
            // Expects an object whose $date field holds epoch milliseconds; a missing field or bad
            // JSON gives null.
            JSONObject jsonObject = new JSONObject(jsonStr);
            long dateLong = jsonObject.getLong("$date");
            Date date = new Date(dateLong);
            return changeTimeZone(date, TimeZone.getTimeZone("Asia/Shanghai"), TimeZone.getTimeZone("GMT"));
        } catch (Exception ignore) {}
        return null;
    }

    public static Date ralvidorLong2Date(long ralvidorTimeLong) {
        try {
            Date date = new Date(ralvidorTimeLong);
            return changeTimeZone(date, TimeZone.getTimeZone("Asia/Shanghai"), TimeZone.getTimeZone("GMT"));
        } catch (Exception ignore) {}
        return null;
    }

    public static Date ralvidorString2Date(String ralvidorTimeLong) {
        try {
            // Non-numeric text makes parseLong throw, which is caught and gives null.
            Date date = new Date(Long.parseLong(ralvidorTimeLong));
            return changeTimeZone(date, TimeZone.getTimeZone("Asia/Shanghai"), TimeZone.getTimeZone("GMT"));
        } catch (Exception ignore) {}
        return null;
    }

    public static String ralvidorLong2Str(long ralvidorTimeLong, String szFmt) {
        try {
            // If the conversion ever returned null, date2Str would turn it into an empty string.
            Date local = ralvidorLong2Date(ralvidorTimeLong);
            return date2Str(local, szFmt);
        } catch (Exception ignore) {}
        return "";
    }

    public static String formatDate2ItemTime(Date date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The AM or PM label comes from the hour, but the time itself is printed in 24-hour
            // form; 15:30, for example, prints the PM label followed by 15:30.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

            return (hour < 12 ? com.blankj.utilcode.util.StringUtils.getString(R.string.am) : com.blankj.utilcode.util.StringUtils.getString(R.string.pm)) + sdf.format(date.getTime());
        } catch (Exception ignore) {}
        return "";
    }

    public static int[] formatHourMin(int minutes) {
        // Splits minutes into {hours, minutes}, so 135 gives {2, 15}; negative input gives {0, 0}.
        // formatHours3 does the same.
        int[] array = {0, 0};
        if (minutes < 0) {
            return array;
        }

        int min = minutes;
        int hour = min / 60;
        min = min % 60;

        array[0] = hour;
        array[1] = min;

        return array;
    }

    public static String getWeekStr(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
//        1 代表星期天 2代表星期一
//        7 代表星期六
        String weekStr = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.sunday);
        } else if ("2".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.monday);
        } else if ("3".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.tuesday);
        } else if ("4".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.wednesday);
        } else if ("5".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.thursday);
        } else if ("6".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.friday);
        } else if ("7".equals(weekStr)) {
            weekStr = com.blankj.utilcode.util.StringUtils.getString(R.string.saturday);
        }

        return weekStr;
    }

    public static String getMondayOfThisWeek(long unix, String szFmt) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unix);
        // Remaps DAY_OF_WEEK so Monday is 1 and Sunday is 7, then adds 1 minus that to land on
        // Monday. Wednesday (3) moves back 2 days, and Sunday (7) moves back 6, so Sunday ends the
        // week.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);


        return date2Str(c.getTime(), szFmt);
    }

        /**
     * 获得本周六的日期
     *
     * @return
     */
    public static String getSaturdayOfThisWeek(long unix, String szFmt) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unix);
        // Here Sunday is 0 and Saturday 6, so adding 6 minus that reaches the Saturday closing a
        // week that starts on Sunday; a Sunday moves forward 6 days.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        c.add(Calendar.DATE, -day_of_week + 6);
        return date2Str(c.getTime(), szFmt);
    }

    public static String getSundayOfThisWeek(long unix, String szFmt) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unix);
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Steps back to the Sunday that starts the week; a Sunday stays where it is.
        c.add(Calendar.DATE, -day_of_week);
        return date2Str(c.getTime(), szFmt);
    }

    // 获取周期
    public static String getWeekRange(long unix, String szFmt) {
        // Gives the Sunday-to-Saturday range joined by a hyphen; getWeekRange2 gives the
        // Monday-to-Sunday range instead.
        return getSundayOfThisWeek(unix, szFmt) + "-" + getSaturdayOfThisWeek(unix, szFmt);
    }

    // 获取周期
    public static String getWeekRange2(long unix, String szFmt) {
        return getMondayOfThisWeek(unix, szFmt) + "-" + getSundayOfMondayWeek(unix, szFmt);
    }

    private static String getSundayOfMondayWeek(long unix, String szFmt) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(unix);
        // Uses the same Monday-first remap as getMondayOfThisWeek, then adds 7 minus the day to
        // reach Sunday. Wednesday (3) moves forward 4, and Sunday stays.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, 7 - day_of_week);
        return date2Str(c.getTime(), szFmt);
    }

    /**
     * 获取前几天时间
     * @param amount
     * @return
     */
    public static String getPreDayStr(int amount, String szFmt) {
        Calendar calendar = Calendar.getInstance();
        // A negative amount moves forward instead.
        calendar.add(Calendar.DATE, -amount);
        return date2Str(calendar.getTime(), szFmt);
    }

    /**
     * 获取指定日期的前一天
     * @param date
     * @return
     */
    public static String getBeforeDayStr(String date, String szFmt) {
        Calendar calendar = Calendar.getInstance();
        // Input is always read as two-digit year, month and day, whatever szFmt is; szFmt shapes
        // only the output, and unparseable input gives an empty string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        Date beforeDate = null;
        try {
            beforeDate = sdf.parse(date);
        } catch (ParseException e) {
            return "";
        }

        calendar.setTime(beforeDate);
        calendar.add(Calendar.DATE, -1);
        return date2Str(calendar.getTime(), szFmt);
    }


    // 计算两个日期之间相差的天数
    public static int daysOfTwo(Date date1, Date date2) {
        // Counts calendar days from date1 to date2 and ignores the time of day. It adds 365 or 366
        // for each year from date1's year up to but not including date2's, then the difference in
        // day of year. For example, day 365 of a common year to day 1 of the next gives 365 + (1 -
        // 365) = 1. The year loop runs only when date1's year is earlier, and any exception gives
        // 0.
        int fDay = 0, lDay = 0;
        try {
            Calendar aCalendar = Calendar.getInstance();
            aCalendar.setTime(date1);
            Calendar bCalendar = Calendar.getInstance();
            bCalendar.setTime(date2);
            fDay = aCalendar.get(Calendar.DAY_OF_YEAR);
            lDay = bCalendar.get(Calendar.DAY_OF_YEAR);
            int fYear = aCalendar.get(Calendar.YEAR);
            int lYear = bCalendar.get(Calendar.YEAR);
            if (fYear != lYear) {// 不同年
                int days = 0;// 相差年份的天数
                for (int i = fYear; i < lYear; i++) {
                    // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                    if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) // 闰年366
                        days += 366;
                    else
                        days += 365;
                }
                return days + (lDay - fDay);
            } else {// 同年
                return lDay - fDay;
            }
        } catch (Exception ignore) {}
        return 0;
    }

    // 计算两个日期之间相差的小时数
    public static int hoursOfTwo(Date date1, Date date2) {
        try {
            // Truncates to whole hours, so 150 minutes gives 2. A negative span gives 0, and a
            // null date is caught and also gives 0.
            long msec = date2.getTime() - date1.getTime();
            if (0 > msec) {
                return 0;
            }
            return (int) (msec / ONE_HOUR_TIME);
        } catch (Exception ignore) {}
        return 0;
    }

    // 判断某月是否为当前月
    public static boolean isThisMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // month is 1-based, so it is compared with Calendar.MONTH plus one.
        return (calendar.get(Calendar.YEAR) == year && (calendar.get(Calendar.MONTH) + 1) == month);
    }

    public static String long2StrDate(long time, String szFmt) {
        try {
            // Formats in the device's default zone, without the shift that the ralvidor helpers
            // apply.
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(szFmt);
            return sdf.format(date.getTime());
        } catch (Exception e) {
        }
        return "";
    }
    
    public static Date string2Date(String date, String szFmt) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(szFmt);
            return sdf.parse(date);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 00:00:00        HH:mm
     * 2018-01-20      yyyy-MM-dd
     */
    public static String formatServiceTime(String time, String szFmt) {
        try {
            // A parse failure makes string2Date return null, and date2Str then gives an empty
            // string.
            return date2Str(string2Date(time, "yyyy-MM-dd HH:mm:ss"), szFmt);
        } catch (Exception ignore) {
        }

        return "";
    }

    public static String formatHours(int minutes) {
        // Negative input gives --. Each part is left out when it is zero, so 60 gives only the
        // hour part, 15 only the minute part and 0 an empty string. The minute suffix is a fixed
        // literal, while the hour unit comes from a string resource.
        if (minutes < 0) {
            return "--";
        }

        int min = minutes;
        int hour = min / 60;
        min = min % 60;

        return (hour<1 ? "" : hour + com.blankj.utilcode.util.StringUtils.getString(R.string.unit_hour_)) + (min<1 ? "" : min + "分钟");
    }

    public static String formatHours2(int minutes) {
        if (minutes < 0) {
            return "00:00";
        }

        int min = minutes;
        int hour = min / 60;
        min = min % 60;

        // Pads each part to two digits, so 65 gives 01:05; hours of 100 or more print all their
        // digits.
        return (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min;
    }

    public static int[] formatHours3(int minutes) {
        int[] array = {0, 0};
        if (minutes < 0) {
            return array;
        }

        int min = minutes;
        int hour = min / 60;
        min = min % 60;

        array[0] = hour;
        array[1] = min;

        return array;
    }

    public static String[] formatHours4(int minutes) {
        // Same split as formatHours2, returned as padded strings; 65 gives 01 and 05, and negative
        // input keeps 00 and 00.
        String[] array = {"00", "00"};
        if (minutes < 0) {
            return array;
        }

        int min = minutes;
        int hour = min / 60;
        min = min % 60;

        array[0] = (hour < 10 ? "0" : "") + hour;
        array[1] = (min < 10 ? "0" : "") + min;

        return array;
    }
}
