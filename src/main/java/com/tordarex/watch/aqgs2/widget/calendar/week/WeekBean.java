/*
 * Holds one day as year, month and day strings, and derives the week containing that day on
 * demand. getStrWeek and getSundayOfThisWeek join the parts and parse them as yyyyMMdd before
 * calling TimeUtils, so each part must be zero-padded to that width. isThisWeek is a view flag
 * that marks the highlighted week.
 */
package com.tordarex.watch.aqgs2.widget.calendar.week;

import com.ralvidor.common.utils.TimeUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class WeekBean implements Serializable {
    private String year;//哪一年
    private String month;//哪一月
    private String day;//哪一天
    private boolean isThisWeek;
    private String strWeek;


    public String getStrWeek() {
        // strWeek is recomputed on every call, so changing year, month or day through the setters
        // changes the result; the field only keeps the last value returned.
        Date date = TimeUtils.string2Date(year + month + day, "yyyyMMdd");
        strWeek = TimeUtils.getWeekRange(date.getTime(), "yyyyMMdd");
        return strWeek;
    }

    public String getSundayOfThisWeek() {
        Date date = TimeUtils.string2Date(year + month + day, "yyyyMMdd");
        String sundayOfThisWeek = TimeUtils.getSundayOfThisWeek(date.getTime(), "yyyyMMdd");
        return sundayOfThisWeek;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public boolean isThisWeek() {
        return isThisWeek;
    }

    public void setThisWeek(boolean thisWeek) {
        this.isThisWeek = thisWeek;
    }

    /**
     * Parameters are in the order day, month, year.
     */
    public WeekBean(String date, String month, String year) {
        this.day = date;
        this.month = month;
        this.year = year;
    }

    public WeekBean(Calendar calendar) {
        // MM and dd give two-digit parts that match the yyyyMMdd parse in the getters. If the
        // formatted text does not split into exactly three parts, year, month and day stay null.
        String yyyyMMdd = TimeUtils.date2Str(calendar.getTime(), "yyyy,MM,dd");
        String[] split = yyyyMMdd.split("\\,");
        if (split.length == 3) {
            year = split[0];
            month = split[1];
            day = split[2];
        }
    }

    public String getDay() {
        return day;
    }

    public void setDate(String day) {
        this.day = day;
    }
}
