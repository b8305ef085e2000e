/*
 * Static helpers that turn device, fence, sleep and user records into display text, map
 * coordinates and numeric summaries, and that sort device-type strings into families used to gate
 * features. Most formatters map a small integer code or a fixed-position string onto a string
 * resource, and return an empty string for null or unknown input. The family predicates, above all
 * is4gDevice and is2GDevice, are reused by the profile, alert-count, reply, recording and
 * sleep-minute helpers, so changing one list also changes those results. Several feature checks
 * take a version token from the software version string and compare it as text with a threshold
 * that depends on the stored network environment. No fields are kept; formatSleepData is the one
 * method that changes the objects it is given.
 */
package com.tordarex.watch.aqgs2.utils;

import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.TimeUtils;
import com.amap.api.maps.model.LatLng;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.Fence;
import com.tordarex.watch.aqgs2.entity.Locationdata;
import com.tordarex.watch.aqgs2.entity.Person;
import com.tordarex.watch.aqgs2.entity.SafeArea;
import com.tordarex.watch.aqgs2.entity.SleepDevice;
import com.tordarex.watch.aqgs2.entity.Sleepdata;
import com.tordarex.watch.aqgs2.entity.SleepdataItem;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.SleepData;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.convexhull.JarvisMarch;
import com.tordarex.watch.aqgs2.utils.convexhull.Point;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowUtils {

    /**
     * 解析时间的小时
     */
    public static int getTimeHour(String hhmm) {
        // Reads the text before the first colon as the hour, so 07:45 gives 7. Null input, a
        // non-numeric prefix or an empty string all throw inside the try and return 0, so a result
        // of 0 cannot tell midnight apart from bad input.
        int result = 0;
        try {
            result = Integer.parseInt(hhmm.split(":")[0]);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 解析闹钟
     */
    public static String formatAlertMode(String str) {
        // Alarm strings are plus-separated with the mode in the first field, so 1+07+30 gives 1.
        // Null input is caught and gives the empty string; a string with no plus comes back whole,
        // because split then returns a single element.
        String result = "";
        try {
            result = str.split("\\+")[0];
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 解析闹钟
     */
    public static String formatAlertTime(String str) {
        // Joins the second and third plus-separated fields with a colon, so 1+07+30 gives 07:30.
        // The fields are not padded, so 1+7+5 gives 7:5. Fewer than three fields, or null input,
        // throws inside the try and returns the empty string.
        String result = "";
        try {
            result = str.split("\\+")[1] + ":" + str.split("\\+")[2];
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 解析闹钟周模式字符串
     */
    public static String getWeekTips(String fWeek) {
        // Every label appended below ends with one separator character, either 、 or 至, which the
        // final substring removes.
        final StringBuffer wStr = new StringBuffer();
        // The seven characters stand for Sunday through Saturday in that order, matching the
        // switch cases below; any other length returns the empty string before any work is done.
        // Null input throws here, since nothing catches it.
        if (fWeek.length() != 7) {
            return "";
        }
        if ("1111111".equals(fWeek)) {
            return "每天";
        }
        // An all-zero mask returns null, not the empty string, so callers see two different empty
        // results.
        if ("0000000".equals(fWeek)) {
            return null;
        }
        char week[] = new char[7];
        // Any gap of one to five zeros between two set days contains one of these patterns, and
        // 1000001 is the only six-zero gap, so this branch takes every mask whose set days are not
        // one unbroken run. It lists each set day, e.g. 0101010 gives 周一、周三、周五 after the trim.
        if (fWeek.indexOf("101") != -1 || fWeek.indexOf("1001") != -1
                || fWeek.indexOf("10001") != -1
                || fWeek.indexOf("100001") != -1 || "1000001".equals(fWeek)) {
            for (int i = 0; i < fWeek.length(); i++) {
                if ((week[i] = fWeek.charAt(i)) == '1') {
                    switch (i) {
                        case 0:
                            wStr.append("周日、");
                            break;
                        case 1:
                            wStr.append("周一、");
                            break;
                        case 2:
                            wStr.append("周二、");
                            break;
                        case 3:
                            wStr.append("周三、");
                            break;
                        case 4:
                            wStr.append("周四、");
                            break;
                        case 5:
                            wStr.append("周五、");
                            break;
                        case 6:
                            wStr.append("周六、");
                            break;
                    }
                }
            }
        } else {
            // Here the set days form one unbroken run, so only its first and last day are written,
            // as a range; count is the run length, used to spot the last one.
            int count = 0;
            for (int i = 0; i < fWeek.length(); i++) {
                if (fWeek.charAt(i) == '1') {
                    count++;
                }
            }
            int temp = 0;
            for (int i = 0; i < fWeek.length(); i++) {
                if ((week[i] = fWeek.charAt(i)) == '1') {
                    temp++;
                    // With a single set day, temp is 1 and equals count on the same pass, so that
                    // day is appended once: 0001000 gives 周三. A run such as 0111110 appends 周一至
                    // and 周五至, and the trailing trim turns this into 周一至周五.
                    if (temp == 1 || temp == count) {
                        switch (i) {
                            case 0:
                                wStr.append("周日至");
                                break;
                            case 1:
                                wStr.append("周一至");
                                break;
                            case 2:
                                wStr.append("周二至");
                                break;
                            case 3:
                                wStr.append("周三至");
                                break;
                            case 4:
                                wStr.append("周四至");
                                break;
                            case 5:
                                wStr.append("周五至");
                                break;
                            case 6:
                                wStr.append("周六至");
                                break;
                        }
                    }
                }
            }
        }
        // The buffer is never empty here, because the all-zero mask has already returned and any
        // other seven-character mask sets at least one day.
        return wStr.substring(0, wStr.length() - 1);
    }

    /**
     * 格式化上次定位时间
     */
    public static String formatHomeLocationTime(Date fDate) {
        try {
            Date nowDate = new Date();
            // The elapsed time is split into whole days, hours, minutes and seconds; only days,
            // hours and minutes decide the branch below.
            long between = nowDate.getTime() - fDate.getTime();
            long days = between / (24 * 60 * 60 * 1000);
            long hours = (between % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((between % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000))
                    / (60 * 1000);
            long s = (((between % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000))
                    / 1000;
            // Less than three minutes old, with zero days and hours, shows the just-updated text;
            // anything older shows the full timestamp. A date a few minutes in the future gives
            // zero days and hours and a negative minute count, so it also shows the just-updated
            // text.
            if (days == 0 && hours == 0 && min < 3) {
                return StringUtils.getString(R.string.update_now);
            } else {
                return TimeUtils.date2Str(fDate, "yyyy/MM/dd HH:mm:ss");
            }
        } catch (Exception e) {
            // A null date throws on getTime and lands here.
            return "--:--";
        }
    }

    /**
     * 根据秒数获取时间显示
     */
    public static String getTimeStr(int fSecond) {
        try {
            // Converts seconds to hours and minutes and drops leftover seconds: 30600 gives 08:30
            // and 86340 gives 23:59. Hours are not wrapped at 24, so 86400 gives 24:00, which
            // getSleepDeviceCheckTime relies on.
            int hour = fSecond / (60 * 60);
            int min = fSecond % (60 * 60) / 60;
            return String.format("%02d:%02d", hour, min);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间
     */
    public static int[] formatHours(int fHours) {
        // Splits a minute count into hours and minutes, e.g. 135 gives {2, 15}. Negative input
        // returns {0, 0}; zero passes through the arithmetic and also gives {0, 0}.
        int[] hours = new int[]{0, 0};
        if (fHours < 0) {
            return hours;
        }
        int hour = fHours / 60;
        int min = fHours % 60;
        hours[0] = hour;
        hours[1] = min;
        return hours;
    }

    /**
     * 根据构造资料生成情景模式
     */
    public static String getDeviceProfile(DeviceDB fDevice) {
        // A null device or a null profile code gives the empty string.
        if (fDevice != null && fDevice.getProfile() != null) {
            // Types outside the 4G family only tell code 2 apart from everything else, so any
            // other code, including 1 or 4, shows as ring plus vibrate.
            if (!is4gDevice(fDevice.getType())) {
                return fDevice.getProfile() == 2 ? StringUtils.getString(R.string.ring_only) : StringUtils.getString(R.string.ring_vibrate);
            } else {
                // 4G types map codes 1 to 4 to four distinct texts; any other code falls through
                // to the empty string.
                if (fDevice.getProfile() == 1) {
                    return StringUtils.getString(R.string.dialog_profile_text_0);
                } else if (fDevice.getProfile() == 2) {
                    return StringUtils.getString(R.string.ring_only);
                } else if (fDevice.getProfile() == 3) {
                    return StringUtils.getString(R.string.ring_vibrate);
                } else if (fDevice.getProfile() == 4) {
                    return StringUtils.getString(R.string.dialog_profile_text_3);
                }
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成情景模式
     */
    public static String getDeviceProfile(Device fDevice) {
        // Same mapping as the DeviceDB overload, with the type read from getDevice_type; both
        // overloads must change together when a profile code is added.
        if (fDevice != null && fDevice.getProfile() != null) {
            if (!is4gDevice(fDevice.getDevice_type())) {
                return fDevice.getProfile() == 2 ? StringUtils.getString(R.string.ring_only) : StringUtils.getString(R.string.ring_vibrate);
            } else {
                if (fDevice.getProfile() == 1) {
                    return StringUtils.getString(R.string.dialog_profile_text_0);
                } else if (fDevice.getProfile() == 2) {
                    return StringUtils.getString(R.string.ring_only);
                } else if (fDevice.getProfile() == 3) {
                    return StringUtils.getString(R.string.ring_vibrate);
                } else if (fDevice.getProfile() == 4) {
                    return StringUtils.getString(R.string.dialog_profile_text_3);
                }
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成呼叫模式
     */
    @Deprecated
    public static String getDeviceCallMode(DeviceDB fDevice) {
        // Codes 0, 1 and 2 map to their texts. This overload has no case for code 3, which the
        // Device overload handles, so code 3 gives the empty string here but a label there.
        if (fDevice != null && fDevice.getCallMode() != null) {
            if (fDevice.getCallMode() == 0) {
                return StringUtils.getString(R.string.disable_automatic_answering);
            } else if (fDevice.getCallMode() == 1) {
                return StringUtils.getString(R.string.auto_answer);
            } else if (fDevice.getCallMode() == 2) {
                return StringUtils.getString(R.string.dialog_call_mode_text_1);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成呼叫模式
     */
    public static String getDeviceCallMode(Device fDevice) {
        // Recognises codes 0 to 3; a null code or any other value gives the empty string.
        if (fDevice != null && fDevice.getCallmode() != null) {
            if (fDevice.getCallmode() == 0) {
                return StringUtils.getString(R.string.disable_automatic_answering);
            } else if (fDevice.getCallmode() == 1) {
                return StringUtils.getString(R.string.auto_answer);
            } else if (fDevice.getCallmode() == 2) {
                return StringUtils.getString(R.string.dialog_call_mode_text_1);
            } else if (fDevice.getCallmode() == 3) {
                return StringUtils.getString(R.string.dialog_call_mode_text_0);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成跌倒模式
     */
    public static String getDeviceFallModel(Device fDevice) {
        // Fall codes 0 to 3 each pick one notification text; a null device or any other code gives
        // the empty string.
        if (fDevice != null) {
            int model = fDevice.getFall_model();
            if (model == 0) {
                return StringUtils.getString(R.string.app_push_only);
            } else if (model == 1) {
                return StringUtils.getString(R.string.app_push_message_notification);
            } else if (model == 2) {
                return StringUtils.getString(R.string.app_push_tel_notification);
            } else if (model == 3) {
                return StringUtils.getString(R.string.app_message_tel);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成SOS呼叫模式
     */
    @Deprecated
    public static String getDeviceSosDialCycleTimes(DeviceDB fDevice) {
        // This overload also needs a non-empty second ICCID before it shows anything; 1 and 9 are
        // the only cycle counts with a label.
        if (fDevice != null && fDevice.getSosDialCycleTimes() != null && !TextUtils.isEmpty(fDevice.getIccid2())) {
            if (fDevice.getSosDialCycleTimes() == 1) {
                return StringUtils.getString(R.string.sos_call_mode_1);
            } else if (fDevice.getSosDialCycleTimes() == 9) {
                return StringUtils.getString(R.string.sos_call_mode_2);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成SOS呼叫模式
     */
    public static String getDeviceSosDialCycleTimes(Device fDevice) {
        // Unlike the DeviceDB overload, no ICCID is checked; 1 and 9 remain the only labelled
        // values.
        if (fDevice != null && fDevice.getSos_dial_cycle_times() != null) {
            if (fDevice.getSos_dial_cycle_times() == 1) {
                return StringUtils.getString(R.string.sos_call_mode_1);
            } else if (fDevice.getSos_dial_cycle_times() == 9) {
                return StringUtils.getString(R.string.sos_call_mode_2);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成时制
     */
    @Deprecated
    public static String getDeviceTimeSystem(DeviceDB fDevice) {
        // 0 gives the 24-hour text and 1 the 12-hour text; any other value, or null, gives the
        // empty string.
        if (fDevice != null && fDevice.getTimeSystem() != null) {
            if (fDevice.getTimeSystem() == 0) {
                return StringUtils.getString(R.string.hour_24_system);
            } else if (fDevice.getTimeSystem() == 1) {
                return StringUtils.getString(R.string.hour_12_system);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成时制
     */
    public static String getDeviceTimeSystem(Device fDevice) {
        // Same codes as the DeviceDB overload, read from getTime_system.
        if (fDevice != null && fDevice.getTime_system() != null) {
            if (fDevice.getTime_system() == 0) {
                return StringUtils.getString(R.string.hour_24_system);
            } else if (fDevice.getTime_system() == 1) {
                return StringUtils.getString(R.string.hour_12_system);
            }
        }
        return "";
    }

    /**
     * 根据构造资料生成睡眠时段
     */
    @Deprecated
    public static String getDeviceSleepPeriod(DeviceDB fDevice) {
        // Begin and end are fixed-layout strings whose characters 8 to 11 hold hour and minute:
        // digits 2230 and 0630 at those places give 22:30-06:30.
        String result = "";
        if (fDevice != null && !TextUtils.isEmpty(fDevice.getSleepPeriodBegin()) && !TextUtils.isEmpty(fDevice.getSleepPeriodEnd())) {
            try {
                // Either string shorter than 12 characters throws StringIndexOutOfBoundsException,
                // which is caught, so the empty result is kept rather than a half-built one.
                result = fDevice.getSleepPeriodBegin().substring(8, 10) + ":" + fDevice.getSleepPeriodBegin().substring(10, 12) + "-" + fDevice.getSleepPeriodEnd().substring(8, 10) + ":" + fDevice.getSleepPeriodEnd().substring(10, 12);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 根据构造资料生成睡眠时段
     */
    public static String getDeviceSleepPeriod(Device fDevice) {
        String result = "";
        // Reads the same character positions as the DeviceDB overload, from the Device fields;
        // empty or short values give the empty string.
        if (fDevice != null && !TextUtils.isEmpty(fDevice.getSleep_period_begin()) && !TextUtils.isEmpty(fDevice.getSleep_period_end())) {
            try {
                result = fDevice.getSleep_period_begin().substring(8, 10) + ":" + fDevice.getSleep_period_begin().substring(10, 12) + "-" + fDevice.getSleep_period_end().substring(8, 10) + ":" + fDevice.getSleep_period_end().substring(10, 12);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 根据构造资料生成整点报时时段
     */
    public static String getDeviceHourlyChimePeriod(Device fDevice) {
        String result = "";
        // The hourly chime window uses the same characters 8 to 11 as the sleep period; empty or
        // short values give the empty string.
        if (fDevice != null && !TextUtils.isEmpty(fDevice.getHourly_chime_begin()) && !TextUtils.isEmpty(fDevice.getHourly_chime_end())) {
            try {
                result = fDevice.getHourly_chime_begin().substring(8, 10) + ":" + fDevice.getHourly_chime_begin().substring(10, 12) + "-" + fDevice.getHourly_chime_end().substring(8, 10) + ":" + fDevice.getHourly_chime_end().substring(10, 12);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 根据fence获取时段
     */
    public static String getDeviceFenceTime(Fence fFence) {
        // Fence times are seconds from midnight, with null read as 0. fFence itself must not be
        // null, since nothing here catches that dereference. Both values at zero means no window
        // is set.
        if ((fFence.getTime_begin() == null ? 0 : fFence.getTime_begin().intValue()) == 0 && (fFence.getTime_end() == null ? 0 : fFence.getTime_end().intValue()) == 0) {
            return StringUtils.getString(R.string.not_settings);
        } else if ((fFence.getTime_begin() == null ? 0 : fFence.getTime_begin().intValue()) == 0 && (fFence.getTime_end() == null ? 0 : fFence.getTime_end().intValue()) == 24 * 60 * 60 - 1 - 59
        ) {
            // Begin 0 with end 86340, which is 24*60*60 minus 60 and shows as 23:59, is treated as
            // the whole day.
            return StringUtils.getString(R.string.dialog_alert_check_time_text_0);
        } else if ((fFence.getTime_begin() == null ? 0 : fFence.getTime_begin().intValue()) == 8 * 60 * 60 && (fFence.getTime_end() == null ? 0 : fFence.getTime_end().intValue()) == 20 * 60 * 60
        ) {
            // Exactly 28800 to 72000, i.e. 08:00 to 20:00, gets the daytime preset text.
            return StringUtils.getString(R.string.day_time);
        } else {
            // Any other pair is printed through getTimeStr as HH:MM-HH:MM, e.g. 3600 and 7200 give
            // 01:00-02:00.
            return ShowUtils.getTimeStr(fFence.getTime_begin() == null ? 0 : fFence.getTime_begin().intValue()) + "-" + ShowUtils.getTimeStr(fFence.getTime_end() == null ? 0 : fFence.getTime_end().intValue());
        }
    }


    /**
     * 解析围栏经纬度
     */
    public static List<LatLng> safeAreaToLatLngs(Fence fence) {
        // Returns null, not an empty list, when the fence, its area or its coordinate list is
        // missing or empty.
        List<LatLng> result = null;
        if (fence == null || fence.getSafe_area() == null || fence.getSafe_area().getCoordinates() == null) {
            return null;
        }
        if (fence.getSafe_area().getCoordinates().isEmpty()) {
            return null;
        }
        try {
            result = new ArrayList<>();
        } catch (Exception e) {
            return result;
        }
        try {
            // Only the first ring of the nested list is read. Each point is stored longitude
            // first, so index 1 becomes the latitude and index 0 the longitude.
            for (List<Double> bc : fence.getSafe_area().getCoordinates().get(0)) {
                if (bc != null && !bc.isEmpty()) {
                    LatLng latLng = new LatLng(bc.get(1), bc.get(0));
                    result.add(latLng);
                }
            }
        } catch (Exception e) {
            // A failure part-way through, such as a one-element point or a null first ring,
            // returns the points gathered so far rather than null.
            return result;
        }
        return result;
    }

    /**
     * 存储围栏经纬度
     */
    public static SafeArea latLngsToSafeArea(List<LatLng> fStrLatLng) {
        // Null or empty input gives null, matching what safeAreaToLatLngs returns for an empty
        // area.
        if (fStrLatLng == null || fStrLatLng.isEmpty()) {
            return null;
        }
        // Builds a single ring inside the outer list, the same nesting that safeAreaToLatLngs
        // reads from index 0.
        List<List<List<Double>>> coordinates = new ArrayList<>();
        List<List<Double>> coordinatesItem = new ArrayList<>();
        for (LatLng latLng : fStrLatLng) {
            List<Double> pointItem = new ArrayList<>();
            // Longitude is written before latitude, the reverse of LatLng's constructor order.
            pointItem.add(latLng.longitude);
            pointItem.add(latLng.latitude);
            coordinatesItem.add(pointItem);
        }
        // Repeats the first point at the end to close the ring, so three input points give four
        // entries; reading the area back with safeAreaToLatLngs returns that closing copy as well.
        List<Double> pointItem = new ArrayList<>();
        pointItem.add(fStrLatLng.get(0).longitude);
        pointItem.add(fStrLatLng.get(0).latitude);
        coordinatesItem.add(pointItem);
        coordinates.add(coordinatesItem);

        SafeArea safeArea = new SafeArea();
        safeArea.setCoordinates(coordinates);
        return safeArea;
    }

    /**
     * SleepDevice 根据构造资料生成检测时段
     */
    public static String getSleepDeviceCheckTime(SleepDevice fDevice) {
        String result;
        // Check times are seconds from midnight, with null read as 0; fDevice must not be null.
        // Both at zero means no window is set.
        if ((fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) == 0 && (fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue()) == 0) {
            result = StringUtils.getString(R.string.not_settings);
        } else if ((fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) == 0 && (fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue()) == 24 * 60 * 60 - 1 - 59
        ) {
            // 0 to 86340, i.e. 23:59, is the whole-day preset.
            result = StringUtils.getString(R.string.dialog_alert_check_time_text_0);
        } else if ((fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) == 22 * 60 * 60 && (fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue()) == 6 * 60 * 60
        ) {
            // 79200 to 21600, i.e. 22:00 to 06:00, is the overnight preset; the end is earlier
            // than the begin, so windows that cross midnight are accepted.
            result = StringUtils.getString(R.string.dialog_alert_check_time_text_2);
        } else {
            int timeEnd = fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue();
            // An end of 23:59 outside the whole-day preset is shown as 24:00, so begin 3600 with
            // end 86340 gives 01:00-24:00.
            if (timeEnd == 24 * 60 * 60 - 1 - 59) {
                timeEnd = 24 * 60 * 60;
            }
            result = ShowUtils.getTimeStr(fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) + "-" + ShowUtils.getTimeStr(timeEnd);
        }
        return result;
    }

    /**
     * SleepDevice 根据构造资料生成检测时段
     */
    public static String getSleepDeviceCheckTime(com.tordarex.watch.aqgs2.entity2.SleepDevice fDevice) {
        String result;
        // Same rules and presets as the entity.SleepDevice overload, applied to the entity2 record
        // type.
        if ((fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) == 0 && (fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue()) == 0) {
            result = StringUtils.getString(R.string.not_settings);
        } else if ((fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) == 0 && (fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue()) == 24 * 60 * 60 - 1 - 59
        ) {
            result = StringUtils.getString(R.string.dialog_alert_check_time_text_0);
        } else if ((fDevice.getCheck_time_begin() == null ? 0 : fDevice.getCheck_time_begin().intValue()) == 22 * 60 * 60 && (fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue()) == 6 * 60 * 60
        ) {
            result = StringUtils.getString(R.string.dialog_alert_check_time_text_2);
        } else {
            int timeEnd = fDevice.getCheck_time_end() == null ? 0 : fDevice.getCheck_time_end().intValue();
            if (timeEnd == 24 * 60 * 60 - 1 - 59) {
                timeEnd = 24 * 60 * 60;
            }
            result = ShowUtils.getTimeStr(fDevice.getCheck_time_begin()) + "-" + ShowUtils.getTimeStr(timeEnd);
        }
        return result;
    }

    /**
     * 根据身高体重年龄步数计算卡路里
     */
    public static double calculateCalorie(int step, Person fPerson) {
        // Age 50, weight 60 and height 170 are used when the person is null or a field is not
        // positive; mStep is filled the same way.
        int mAge = 50;
        int mWeight = 60;
        int mHeight = 170;
        int mStep = 60;
        if (fPerson != null) {
            if (fPerson.getHeight() > 0) {
                mHeight = fPerson.getHeight();
            }
            if (fPerson.getWeight() > 0) {
                mWeight = fPerson.getWeight();
            }
            if (fPerson.getAge() > 0) {
                mAge = fPerson.getAge();
            }
            if (fPerson.getStep() > 0) {
                mStep = fPerson.getStep();
            }
        }
        // Height divided by 100000 is multiplied by steps, the 0.4 factor, weight, the walking MET
        // and the age factor. With defaults and 10000 steps: 0.0017*10000*0.4 = 6.8, times 60 =
        // 408, times 1.036 = 422.688, and age 50 keeps the age factor at 1.0.
        double height = mHeight / 100000D;
        double movementFrequency = 0.4D;
        //人体的合成代谢率(Metabolic equivalent, 简称MET,梅脱值)
        double metabolicEquivalent = 1.036D;//步行
        //年龄系数
        double ageValue = mAge > 70 ? 0.85D : mAge > 60 ? 0.9D : mAge > 50 ? 0.95D : 1.0D;
        // The age factor only drops above each threshold: 51 to 60 uses 0.95, 61 to 70 uses 0.9
        // and over 70 uses 0.85, so exactly 50, 60 or 70 stay in the lower band. Steps are used as
        // passed, so zero steps gives 0.
        double calories = height * step * movementFrequency;
        calories *= mWeight;
        return calories * metabolicEquivalent * ageValue;
    }

    /**
     * 根据身高体重年龄步数计算卡路里
     */
    public static double calculateCalorie(int step, User fPerson) {
        // Same defaults and formula as the Person overload, applied to a User record.
        int mAge = 50;
        int mWeight = 60;
        int mHeight = 170;
        int mStep = 60;
        if (fPerson != null) {
            if (fPerson.getHeight() > 0) {
                mHeight = fPerson.getHeight();
            }
            if (fPerson.getWeight() > 0) {
                mWeight = fPerson.getWeight();
            }
            if (fPerson.getAge() > 0) {
                mAge = fPerson.getAge();
            }
            if (fPerson.getStep() > 0) {
                mStep = fPerson.getStep();
            }
        }
        double height = mHeight / 100000D;
        double movementFrequency = 0.4D;
        //人体的合成代谢率(Metabolic equivalent, 简称MET,梅脱值)
        double metabolicEquivalent = 1.036D;//步行
        //年龄系数
        double ageValue = mAge > 70 ? 0.85D : mAge > 60 ? 0.9D : mAge > 50 ? 0.95D : 1.0D;
        double calories = height * step * movementFrequency;
        calories *= mWeight;
        return calories * metabolicEquivalent * ageValue;
    }

    /**
     * 根据步数和步长计算距离
     */
    public static double calculateDistance(int step, Person fPerson) {
        int mStep;
        // The stride comes from the person when it is positive, otherwise 60.
        if (fPerson != null && fPerson.getStep() > 0) {
            mStep = fPerson.getStep();
        } else {
            mStep = 60;
        }
        // step*mStep is int arithmetic before the float division, so the product must fit in an
        // int. 10000 steps at stride 60 gives 600000/100 = 6000, and the next line returns 6.0.
        float distanceCm = step * mStep / 100.0f/*步长*/;
        return distanceCm / 1000.0f;
    }

    /**
     * 根据步数和步长计算距离
     */
    public static double calculateDistance(int step, User fPerson) {
        // Same stride rule and formula as the Person overload, for a User record.
        int mStep;
        if (fPerson != null && fPerson.getStep() > 0) {
            mStep = fPerson.getStep();
        } else {
            mStep = 60;
        }
        float distanceCm = step * mStep / 100.0f/*步长*/;
        return distanceCm / 1000.0f;
    }

    /**
     * 获得最大的提醒条数
     */
    @Deprecated
    public static int getDeviceAlertMaxCount(DeviceDB fDevice) {
        // Null gives 0. S7 allows 3, the listed older models 4, the 4G family 5, and every other
        // type, including unknown ones, 10.
        if (fDevice != null) {
            if (DeviceType.S7.getType().equals(fDevice.getType())) {
                return 3;
            } else if (DeviceType.BY007.getType().equals(fDevice.getType()) || DeviceType.BY007C.getType().equals(fDevice.getType())
                    || DeviceType.T007.getType().equals(fDevice.getType()) || DeviceType.S5.getType().equals(fDevice.getType()) || DeviceType.S3.getType().equals(fDevice.getType())
                    || DeviceType.HA01.getType().equals(fDevice.getType())) {
                return 4;
            } else if (is4gDevice(fDevice.getType())) {
                return 5;
            } else {
                return 10;
            }
        }
        return 0;
    }

    /**
     * 获得最大的提醒条数
     */
    @Deprecated
    public static int getDeviceAlertMaxCount(Device fDevice) {
        // Same limits as the DeviceDB overload, read from getDevice_type.
        if (fDevice != null) {
            if (DeviceType.S7.getType().equals(fDevice.getDevice_type())) {
                return 3;
            } else if (DeviceType.BY007.getType().equals(fDevice.getDevice_type()) || DeviceType.BY007C.getType().equals(fDevice.getDevice_type())
                    || DeviceType.T007.getType().equals(fDevice.getDevice_type()) || DeviceType.S5.getType().equals(fDevice.getDevice_type()) || DeviceType.S3.getType().equals(fDevice.getDevice_type())
                    || DeviceType.HA01.getType().equals(fDevice.getDevice_type())) {
                return 4;
            } else if (is4gDevice(fDevice.getDevice_type())) {
                return 5;
            } else {
                return 10;
            }
        }
        return 0;
    }

    /**
     * 有回复支持的设备
     */
    @Deprecated
    public static boolean hasReplyEnable(DeviceDB fDevice) {
        if (fDevice == null) {
            return false;
        }
        // S3 firmware needs a model token plus a version: the version is the last underscore
        // segment, or v001 when the string has no underscore.
        if (DeviceType.S3.getType().equals(fDevice.getType())) {
            String softwareV = fDevice.getSoftwareVersion();
            String version = "v001";
            if (TextUtils.isEmpty(softwareV)) {
                softwareV = "";
            } else {
                softwareV = softwareV.toLowerCase();
                if (softwareV.contains("_")) {
                    try {
                        String[] softwareVs = softwareV.split("_");
                        version = softwareVs[softwareVs.length - 1];
                    } catch (Exception e) {
                    }
                }
            }
            // The compare is on lowercased text, which orders tokens of equal width numerically:
            // pw02_v030 gives v030, which is at least v025, so the result is true. An empty
            // version leaves softwareV empty, so neither token matches and the result is false.
            if (softwareV.contains("pw02") && version.compareTo("v025") >= 0) {
                return true;
            }
            return softwareV.contains("pw16") && version.compareTo("v007") >= 0;
        } else if (DeviceType.S5.getType().equals(fDevice.getType())) {
            // For S5, a missing version, a string without underscores or a failed split all fall
            // back to v23, which meets the threshold, so only an explicit lower last segment such
            // as v22 turns replies off.
            String softwareV = fDevice.getSoftwareVersion();
            if (TextUtils.isEmpty(softwareV)) {
                softwareV = "v23";
            } else {
                softwareV = softwareV.toLowerCase();
                if (softwareV.contains("_")) {
                    try {
                        String[] softwareVs = softwareV.split("_");
                        softwareV = softwareVs[softwareVs.length - 1];
                    } catch (Exception e) {
                        softwareV = "v23";
                    }
                } else {
                    softwareV = "v23";
                }
            }
            if (softwareV.compareTo("v23") >= 0) {
                return true;
            }
        } else if (is4gDevice(fDevice.getType())) {
            // Every 4G type supports replies; all other types reach the final false.
            return true;
        }
        return false;
    }

    /**
     * 有回复支持的设备
     */
    @Deprecated
    public static boolean hasReplyEnable(Device fDevice) {
        if (fDevice == null) {
            return false;
        }
        // Same S3, S5 and 4G rules as the DeviceDB overload, read from getDevice_type and
        // getSoftware_version.
        if (DeviceType.S3.getType().equals(fDevice.getDevice_type())) {
            String softwareV = fDevice.getSoftware_version();
            String version = "v001";
            if (TextUtils.isEmpty(softwareV)) {
                softwareV = "";
            } else {
                softwareV = softwareV.toLowerCase();
                if (softwareV.contains("_")) {
                    try {
                        String[] softwareVs = softwareV.split("_");
                        version = softwareVs[softwareVs.length - 1];
                    } catch (Exception e) {
                    }
                }
            }
            if (softwareV.contains("pw02") && version.compareTo("v025") >= 0) {
                return true;
            }
            return softwareV.contains("pw16") && version.compareTo("v007") >= 0;
        } else if (DeviceType.S5.getType().equals(fDevice.getDevice_type())) {
            String softwareV = fDevice.getSoftware_version();
            if (TextUtils.isEmpty(softwareV)) {
                softwareV = "v23";
            } else {
                softwareV = softwareV.toLowerCase();
                if (softwareV.contains("_")) {
                    try {
                        String[] softwareVs = softwareV.split("_");
                        softwareV = softwareVs[softwareVs.length - 1];
                    } catch (Exception e) {
                        softwareV = "v23";
                    }
                } else {
                    softwareV = "v23";
                }
            }
            if (softwareV.compareTo("v23") >= 0) {
                return true;
            }
        } else if (is4gDevice(fDevice.getDevice_type())) {
            return true;
        }
        return false;
    }

    /**
     * 有Juphoon支持的设备
     */
    @Deprecated
    public static boolean hasJuphoonEnable(DeviceDB fDevice) {
        if (fDevice == null) {
            return false;
        }
        // Only the four X1 types listed and X7 can pass. The ternary is a negation: X1_S whose
        // raw, case-sensitive version contains NCAM or LOC gives false, and every other listed
        // type gives true.
        if (DeviceType.X1.getType().equals(fDevice.getType()) || DeviceType.X1_B.getType().equals(fDevice.getType()) || DeviceType.X1_S.getType().equals(fDevice.getType()) || DeviceType.X1_A.getType().equals(fDevice.getType())
                || DeviceType.X7.getType().equals(fDevice.getType())) {
            return DeviceType.X1_S.getType().equals(fDevice.getType()) && !TextUtils.isEmpty(fDevice.getSoftwareVersion()) && (fDevice.getSoftwareVersion().contains("NCAM") || fDevice.getSoftwareVersion().contains("LOC"))/*NCAM、LOC版本不支持*/ ? false : true;
        }
        return false;
    }

    /**
     * 有Juphoon支持的设备
     */
    public static boolean hasJuphoonEnable(Device fDevice) {
        if (fDevice == null) {
            return false;
        }
        // This overload leaves out X7 and blocks X1_A as well as X1_S when the version contains
        // NCAM or LOC; X1 and X1_B always give true.
        if (DeviceType.X1.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_B.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_S.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_A.getType().equals(fDevice.getDevice_type())) {
            return (DeviceType.X1_S.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_A.getType().equals(fDevice.getDevice_type())) && !TextUtils.isEmpty(fDevice.getSoftware_version()) && (fDevice.getSoftware_version().contains("NCAM") || fDevice.getSoftware_version().contains("LOC"))/*NCAM、LOC版本不支持*/ ? false : true;
        }
        return false;
    }

    /**
     * 是否支持录音
     */
    public static boolean hasRecordAudio(Device fDevice) {

        // A null device gives false, unlike an unrecognised type, which gives true at the end.
        if (fDevice == null) {
            return false;
        }

        // 4g或2g设备按型号判断
        if (is4gDevice(fDevice.getDevice_type()) || is2GDevice(fDevice.getDevice_type()) || DeviceType.S1.getType().equals(fDevice.getDevice_type())) {

            // The version is lowercased so the single check below ignores case; a missing version
            // becomes empty and so fails that check.
            String softwareVersion = fDevice.getSoftware_version();
            if (TextUtils.isEmpty(softwareVersion)) {
                softwareVersion = "";
            } else {
                softwareVersion = softwareVersion.toLowerCase();
            }

            // S2需要特殊判断双模作为条件
            if (DeviceType.S2.getType().equals(fDevice.getDevice_type())
                    || DeviceType.S2_LOC.getType().equals(fDevice.getDevice_type())) {
                return softwareVersion.contains("single"); // softwareVersion含有single

                // 语音留言特别设备
            } else if (DeviceType.S2_NO_HR.getType().equals(fDevice.getDevice_type())
                    || DeviceType.S1.getType().equals(fDevice.getDevice_type())
                    || DeviceType.K1.getType().equals(fDevice.getDevice_type())
                    || DeviceType.S6T.getType().equals(fDevice.getDevice_type())) {
                // 没有语音留言功能
                return false;
            }

            // 其他默认有语音留言功能
            return true;

        }

        // 不是2g/4g的设备默认有语音留言
        return true;
    }

    /**
     * 医疗设备分类
     */
    public static boolean isMedicalDevice(String fDeviceType) {
        // Each type check puts the DeviceType constant on the left of equals, so a null type
        // string matches nothing and gives false.
        return DeviceType.TSB_617.getType().equals(fDeviceType) || DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(fDeviceType);
    }

    /**
     * 4G设备分类
     */
    public static boolean is4gDevice(String fDeviceType) {
        // Covers the X families, GW03, the four HA07X types, UE, U1, UE_C, C3, C3_PRO and the
        // three M1 types; the profile, alert-count, reply, recording and sleep-minute helpers all
        // branch on it.
        return DeviceType.X1.getType().equals(fDeviceType) || DeviceType.X1_B.getType().equals(fDeviceType) ||
                DeviceType.X1_C.getType().equals(fDeviceType) ||
                DeviceType.X1_S.getType().equals(fDeviceType) || DeviceType.X1_A.getType().equals(fDeviceType) || DeviceType.X3.getType().equals(fDeviceType)
                || DeviceType.X5.getType().equals(fDeviceType) || DeviceType.X5_S.getType().equals(fDeviceType) || DeviceType.X5_A.getType().equals(fDeviceType)
                || DeviceType.X7.getType().equals(fDeviceType)
                || DeviceType.X8.getType().equals(fDeviceType) || DeviceType.X8_A.getType().equals(fDeviceType) || DeviceType.X8_B.getType().equals(fDeviceType) || DeviceType.X8_C.getType().equals(fDeviceType)
                || DeviceType.GW03.getType().equals(fDeviceType)
                || DeviceType.HA07X.getType().equals(fDeviceType) || DeviceType.HA07X_AI.getType().equals(fDeviceType) || DeviceType.HA07X_433.getType().equals(fDeviceType) || DeviceType.HA07X_B.getType().equals(fDeviceType)
                || DeviceType.UE.getType().equals(fDeviceType) || DeviceType.U1.getType().equals(fDeviceType) || DeviceType.UE_C.getType().equals(fDeviceType)
                || DeviceType.C3.getType().equals(fDeviceType) || DeviceType.C3_PRO.getType().equals(fDeviceType)
                || DeviceType.M1_A.getType().equals(fDeviceType) || DeviceType.M1_B.getType().equals(fDeviceType) || DeviceType.M1_PRO.getType().equals(fDeviceType);
    }

    /**
     * 4G手表分类
     */
    public static boolean is4gWatch(String fDeviceType) {
        // The is4gDevice list without GW03, the HA07X types, UE, U1 and UE_C.
        return DeviceType.X1.getType().equals(fDeviceType) || DeviceType.X1_B.getType().equals(fDeviceType) ||
                DeviceType.X1_C.getType().equals(fDeviceType) ||
                DeviceType.X1_S.getType().equals(fDeviceType) || DeviceType.X1_A.getType().equals(fDeviceType) || DeviceType.X3.getType().equals(fDeviceType)
                || DeviceType.X5.getType().equals(fDeviceType) || DeviceType.X5_S.getType().equals(fDeviceType) || DeviceType.X5_A.getType().equals(fDeviceType)
                || DeviceType.X7.getType().equals(fDeviceType) || DeviceType.X8.getType().equals(fDeviceType) || DeviceType.X8_A.getType().equals(fDeviceType) || DeviceType.X8_B.getType().equals(fDeviceType) || DeviceType.X8_C.getType().equals(fDeviceType)
                || DeviceType.C3.getType().equals(fDeviceType) || DeviceType.C3_PRO.getType().equals(fDeviceType)
                || DeviceType.M1_A.getType().equals(fDeviceType) || DeviceType.M1_B.getType().equals(fDeviceType) || DeviceType.M1_PRO.getType().equals(fDeviceType);
    }

    /**
     * GPRS设备分类
     */
    public static boolean isGprsDevice(String fDeviceType) {
        // The S and K models plus S1, BY007, BY007C, T007, the two blood pressure types and HA01;
        // it overlaps is2GDevice but is not the same set.
        return DeviceType.S1.getType().equals(fDeviceType) || DeviceType.S2.getType().equals(fDeviceType) || DeviceType.S2_K1.getType().equals(fDeviceType) || DeviceType.S2_LOC.getType().equals(fDeviceType) || DeviceType.S2_NO_HR.getType().equals(fDeviceType) ||
                DeviceType.K1.getType().equals(fDeviceType) || DeviceType.S3.getType().equals(fDeviceType) || DeviceType.S5.getType().equals(fDeviceType) || DeviceType.S6T.getType().equals(fDeviceType) || DeviceType.S7.getType().equals(fDeviceType)
                || DeviceType.BY007.getType().equals(fDeviceType) || DeviceType.BY007C.getType().equals(fDeviceType) || DeviceType.T007.getType().equals(fDeviceType) || DeviceType.SHIJIE_GPRS_BP.getType().equals(fDeviceType)
                || DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(fDeviceType) || DeviceType.HA01.getType().equals(fDeviceType);
    }

    /**
     * 2G手表设备分类
     */
    public static boolean is2GWatchDevice(String fDeviceType) {
        // The isGprsDevice list without SHIJIE_GPRS_BP, JIEMEIRUI_WIFI_BP and HA01.
        return DeviceType.S1.getType().equals(fDeviceType) || DeviceType.S2.getType().equals(fDeviceType) || DeviceType.S2_K1.getType().equals(fDeviceType) || DeviceType.S2_LOC.getType().equals(fDeviceType) || DeviceType.S2_NO_HR.getType().equals(fDeviceType) ||
                DeviceType.K1.getType().equals(fDeviceType) || DeviceType.S3.getType().equals(fDeviceType) || DeviceType.S5.getType().equals(fDeviceType) || DeviceType.S6T.getType().equals(fDeviceType) || DeviceType.S7.getType().equals(fDeviceType)
                || DeviceType.BY007.getType().equals(fDeviceType) || DeviceType.BY007C.getType().equals(fDeviceType) || DeviceType.T007.getType().equals(fDeviceType);
    }

    /**
     * 2G设备分类
     */
    public static boolean is2GDevice(String fDeviceType) {
        // The isGprsDevice list without S1, BY007 and BY007C, which is why hasRecordAudio tests S1
        // on its own.
        return DeviceType.S2.getType().equals(fDeviceType) || DeviceType.S2_K1.getType().equals(fDeviceType) || DeviceType.S2_LOC.getType().equals(fDeviceType) || DeviceType.S2_NO_HR.getType().equals(fDeviceType) ||
                DeviceType.K1.getType().equals(fDeviceType) || DeviceType.S3.getType().equals(fDeviceType) || DeviceType.S5.getType().equals(fDeviceType) || DeviceType.S6T.getType().equals(fDeviceType) || DeviceType.S7.getType().equals(fDeviceType)
                || DeviceType.T007.getType().equals(fDeviceType) || DeviceType.SHIJIE_GPRS_BP.getType().equals(fDeviceType) || DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(fDeviceType) || DeviceType.HA01.getType().equals(fDeviceType);
    }

    /**
     * Bluetooth设备分类
     */
    public static boolean isBluetoothDevice(String fDeviceType) {
        // The five band types; showDeviceTypeLogo gives each of them only an online drawable.
        return DeviceType.BAND_A11.getType().equals(fDeviceType) || DeviceType.BAND_V.getType().equals(fDeviceType) || DeviceType.BAND_VC.getType().equals(fDeviceType) || DeviceType.BAND_V3.getType().equals(fDeviceType) || DeviceType.BAND_V8.getType().equals(fDeviceType);
    }

    /**
     * 家
     * 设备分类
     */
    public static boolean isHomeDevice(String fDeviceType) {
        // HA02 through HA09; isHomeNBDevice is this set plus HA11.
        return DeviceType.HA02.getType().equals(fDeviceType) || DeviceType.HA03.getType().equals(fDeviceType) || DeviceType.HA04.getType().equals(fDeviceType) || DeviceType.HA05.getType().equals(fDeviceType) || DeviceType.HA06.getType().equals(fDeviceType) || DeviceType.HA07.getType().equals(fDeviceType) || DeviceType.HA08.getType().equals(fDeviceType) || DeviceType.HA09.getType().equals(fDeviceType);
    }

    /**
     * 家
     * NB-IoT 设备分类
     */
    public static boolean isHomeNBDevice(String fDeviceType) {
        // Same as isHomeDevice with HA11 added.
        return DeviceType.HA02.getType().equals(fDeviceType) || DeviceType.HA03.getType().equals(fDeviceType) || DeviceType.HA04.getType().equals(fDeviceType) || DeviceType.HA05.getType().equals(fDeviceType) || DeviceType.HA06.getType().equals(fDeviceType) || DeviceType.HA07.getType().equals(fDeviceType) || DeviceType.HA08.getType().equals(fDeviceType) || DeviceType.HA09.getType().equals(fDeviceType) || DeviceType.HA11.getType().equals(fDeviceType);
    }

    /**
     * 家
     * 带报警的设备分类
     */
    public static boolean isHomeNBDeviceWithSos(String fDeviceType) {
        // A subset of isHomeNBDevice: HA02, HA04, HA06, HA07 and HA08.
        return DeviceType.HA02.getType().equals(fDeviceType)
                || DeviceType.HA04.getType().equals(fDeviceType)
                || DeviceType.HA06.getType().equals(fDeviceType) || DeviceType.HA07.getType().equals(fDeviceType)
                || DeviceType.HA08.getType().equals(fDeviceType);
    }

    /**
     * 家
     * 4G分类
     */
    public static boolean isHome4G(String fDeviceType) {
        // Every type here is also in is4gDevice.
        return DeviceType.HA07X.getType().equals(fDeviceType) || DeviceType.HA07X_B.getType().equals(fDeviceType) || DeviceType.HA07X_433.getType().equals(fDeviceType) || DeviceType.HA07X_AI.getType().equals(fDeviceType) || DeviceType.UE.getType().equals(fDeviceType) || DeviceType.U1.getType().equals(fDeviceType) || DeviceType.UE_C.getType().equals(fDeviceType);
    }

    /**
     * 家庭
     * 设备分类
     */
    public static boolean isHomeDeviceBinding(String fDeviceType) {
        // HA01, the isHomeNBDevice types and the isHome4G types together.
        return DeviceType.HA01.getType().equals(fDeviceType) || DeviceType.HA02.getType().equals(fDeviceType) || DeviceType.HA03.getType().equals(fDeviceType) || DeviceType.HA04.getType().equals(fDeviceType) || DeviceType.HA05.getType().equals(fDeviceType) || DeviceType.HA06.getType().equals(fDeviceType) || DeviceType.HA07.getType().equals(fDeviceType) || DeviceType.HA07X.getType().equals(fDeviceType) || DeviceType.HA07X_AI.getType().equals(fDeviceType) || DeviceType.HA07X_433.getType().equals(fDeviceType) || DeviceType.HA07X_B.getType().equals(fDeviceType) || DeviceType.UE.getType().equals(fDeviceType) || DeviceType.UE_C.getType().equals(fDeviceType) || DeviceType.HA08.getType().equals(fDeviceType) || DeviceType.HA09.getType().equals(fDeviceType) || DeviceType.HA11.getType().equals(fDeviceType) || DeviceType.U1.getType().equals(fDeviceType);
    }

    /**
     * 可以绑定的设备类型
     */
    public static boolean isBindHomeDevice(String fDeviceType) {
        // HA01 through HA09 only, without HA11 or the 4G home types.
        return DeviceType.HA01.getType().equals(fDeviceType) || DeviceType.HA02.getType().equals(fDeviceType) || DeviceType.HA03.getType().equals(fDeviceType) || DeviceType.HA04.getType().equals(fDeviceType) || DeviceType.HA05.getType().equals(fDeviceType) || DeviceType.HA06.getType().equals(fDeviceType) || DeviceType.HA07.getType().equals(fDeviceType) || DeviceType.HA08.getType().equals(fDeviceType) || DeviceType.HA09.getType().equals(fDeviceType);
    }

    /**
     * 可以绑定的设备列表类型
     */
    public static boolean isBindHomeDeviceList(String fDeviceType) {
        // The isHomeDeviceBinding set plus SLEEP_BN01, SLEEP_BW01 and SLEEP_BW01_; SLEEP_BW02 and
        // SLEEP_BW01_G are left out, unlike in isSleepDevice.
        return DeviceType.HA01.getType().equals(fDeviceType) || DeviceType.HA02.getType().equals(fDeviceType) || DeviceType.HA03.getType().equals(fDeviceType) || DeviceType.HA04.getType().equals(fDeviceType) || DeviceType.HA05.getType().equals(fDeviceType) || DeviceType.HA06.getType().equals(fDeviceType) || DeviceType.HA07.getType().equals(fDeviceType)
                || DeviceType.HA08.getType().equals(fDeviceType)
                || DeviceType.HA09.getType().equals(fDeviceType)
                || DeviceType.HA07X.getType().equals(fDeviceType)
                || DeviceType.HA07X_AI.getType().equals(fDeviceType)
                || DeviceType.HA07X_433.getType().equals(fDeviceType)
                || DeviceType.HA07X_B.getType().equals(fDeviceType)
                || DeviceType.HA11.getType().equals(fDeviceType)
                || DeviceType.UE.getType().equals(fDeviceType) || DeviceType.U1.getType().equals(fDeviceType) || DeviceType.UE_C.getType().equals(fDeviceType)
                || DeviceType.SLEEP_BN01.getType().equals(fDeviceType) || DeviceType.SLEEP_BW01.getType().equals(fDeviceType) || DeviceType.SLEEP_BW01_.getType().equals(fDeviceType);
    }

    /**
     * 15秒自动接收的设备分类
     */
    public static boolean is15SecondAutoRecieveDevice(String fDeviceType) {
        // Exactly the is4gDevice list without UE, U1 and UE_C.
        return DeviceType.GW03.getType().equals(fDeviceType)
                //4g
                || DeviceType.C3.getType().equals(fDeviceType) || DeviceType.C3_PRO.getType().equals(fDeviceType) || DeviceType.M1_A.getType().equals(fDeviceType) || DeviceType.M1_B.getType().equals(fDeviceType) || DeviceType.M1_PRO.getType().equals(fDeviceType)
                || DeviceType.X1.getType().equals(fDeviceType) || DeviceType.X1_A.getType().equals(fDeviceType) || DeviceType.X1_B.getType().equals(fDeviceType) || DeviceType.X1_C.getType().equals(fDeviceType) || DeviceType.X1_S.getType().equals(fDeviceType) || DeviceType.X3.getType().equals(fDeviceType) || DeviceType.X5.getType().equals(fDeviceType) || DeviceType.X5_A.getType().equals(fDeviceType) || DeviceType.X5_S.getType().equals(fDeviceType) || DeviceType.X7.getType().equals(fDeviceType) || DeviceType.X8.getType().equals(fDeviceType) || DeviceType.X8_A.getType().equals(fDeviceType) || DeviceType.X8_B.getType().equals(fDeviceType) || DeviceType.X8_C.getType().equals(fDeviceType)
                || DeviceType.HA07X.getType().equals(fDeviceType) || DeviceType.HA07X_AI.getType().equals(fDeviceType) || DeviceType.HA07X_433.getType().equals(fDeviceType) || DeviceType.HA07X_B.getType().equals(fDeviceType);
    }

    /**
     * 睡眠设备分类
     */
    public static boolean isSleepDevice(String fDeviceType) {
        // Includes SLEEP_BW02 and SLEEP_BW01_G, which isBindHomeDeviceList does not.
        return DeviceType.SLEEP_BW01.getType().equals(fDeviceType) || DeviceType.SLEEP_BW01_.getType().equals(fDeviceType) || DeviceType.SLEEP_BW02.getType().equals(fDeviceType) || DeviceType.SLEEP_BN01.getType().equals(fDeviceType) || DeviceType.SLEEP_BW01_G.getType().equals(fDeviceType);
    }

    /**
     * 是否使用新睡眠
     */
    public static boolean hasnewSleep(Device mCurrentDevice) {
        if (mCurrentDevice == null) {
            return false;
        }
        // Only X7, X8_B and X8_C can return true; these types are matched by literal type strings
        // here.
        if ("X7".equals(mCurrentDevice.getDevice_type())) {
            String softwareV = mCurrentDevice.getSoftware_version();
            if (TextUtils.isEmpty(softwareV)) {
                softwareV = "v214";
            } else {
                softwareV = softwareV.toLowerCase();
                // The version token is the last underscore segment starting with v; if none does
                // it stays v214. An empty segment, as from a double underscore, makes substring(0,
                // 1) throw, and the catch also resets to v214.
                if (softwareV.contains("_")) {
                    try {
                        String[] softwareVs = softwareV.split("_");
                        softwareV = "v214";
                        for (int i = 0; i < softwareVs.length; i++) {
                            String subStr = softwareVs[i];
                            if ("v".equals(subStr.substring(0, 1))) {
                                softwareV = subStr;
                            }
                        }
                    } catch (Exception e) {
                        softwareV = "v214";
                    }
                } else {
                    softwareV = "v214";
                }
            }
            // The threshold depends on the stored network environment: v214 when it contains the
            // first fixed address, v113 otherwise. The default v214 meets both, so an X7 with no
            // readable version reports true.
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v214") >= 0) {
                return true;
            } else if (!Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v113") >= 0) {
                return true;
            }
        } else if ("X8_B".equals(mCurrentDevice.getDevice_type()) || "X8_C".equals(mCurrentDevice.getDevice_type())) {
            // X8_B and X8_C use the same parsing with default v203 and thresholds v203 or v103, so
            // an unreadable version again gives true.
            String softwareV = mCurrentDevice.getSoftware_version();
            if (TextUtils.isEmpty(softwareV)) {
                softwareV = "v203";
            } else {
                softwareV = softwareV.toLowerCase();
                if (softwareV.contains("_")) {
                    try {
                        String[] softwareVs = softwareV.split("_");
                        softwareV = "v203";
                        for (int i = 0; i < softwareVs.length; i++) {
                            String subStr = softwareVs[i];
                            if ("v".equals(subStr.substring(0, 1))) {
                                softwareV = subStr;
                            }
                        }
                    } catch (Exception e) {
                        softwareV = "v203";
                    }
                } else {
                    softwareV = "v203";
                }
            }
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v203") >= 0) {
                return true;
            } else if (!Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v103") >= 0) {
                return true;
            }
        }
        return false;

    }

    /**
     * 使用凸包算法
     */
    public static List<LatLng> convexHull(List<LatLng> mAllpoint) {

        // Points are built with latitude as x and longitude as y, and hull points are turned back
        // into LatLng in the same order. mAllpoint must not be null.
        ArrayList<Point> points = new ArrayList<>();
        ArrayList<LatLng> boundsLatLng = new ArrayList<>();
        for (LatLng point : mAllpoint) {
            points.add(new Point(point.latitude, point.longitude));
        }

        //遍历删除重复项
        int length = points.size();
        // Removes later duplicates as judged by Point.equals; after a removal, j and length step
        // back so the element moved into slot j is checked next. The work grows with the square of
        // the point count.
        for (int i = 0; i < length - 1; i++) {
            Point first = points.get(i);
            for (int j = i + 1; j < length; j++) {
                if (first.equals(points.get(j))) {
                    points.remove(j);
                    j--;
                    length--;
                }
            }
        }

        // Only the deduplicated list reaches the hull routine, whose result order is kept.
        JarvisMarch convexHullHelper = new JarvisMarch(points);
        for (Point p : convexHullHelper.calculateHull_return_list()) {
            boundsLatLng.add(new LatLng(p.getX(), p.getY()));
        }
        return boundsLatLng;
    }

    /**
     * Locationdata转LatLng
     */
    public static LatLng change2LatLng(Locationdata fLocationdata) {
        if (fLocationdata == null) {
            return null;
        }
        // Delegates to the Point overload, which reads a longitude-first coordinate list.
        return change2LatLng(fLocationdata.getPoint());

    }

    /**
     * LocationData转LatLng
     */
    public static LatLng change2LatLng(LocationData fLocationdata) {
        if (fLocationdata == null) {
            return null;
        }
        LatLng result = null;
        try {
            Double lat = fLocationdata.getLat();
            Double lng = fLocationdata.getLon();
            // Either coordinate being null leaves the result null instead of creating a point.
            if (lat != null && lng != null) {
                result = new LatLng(lat, lng);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Point转LatLng
     */
    public static LatLng change2LatLng(com.tordarex.watch.aqgs2.entity.Point fPoint) {
        if (fPoint == null) {
            return null;
        }
        LatLng result = null;
        try {
            // Coordinates are longitude first; a missing or short list throws, and the catch
            // leaves the result null.
            Double lat = fPoint.getCoordinates().get(1);
            Double lng = fPoint.getCoordinates().get(0);
            if (lat != null && lng != null) {
                result = new LatLng(lat, lng);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 格式化睡眠数据
     */
    public static Sleepdata formatSleepData(Sleepdata fSleepdata) {
        if (fSleepdata == null) {
            return null;
        }
        if (fSleepdata.getData() == null) {
            return fSleepdata;
        }
        // Runs of consecutive items in state 2 with turn_over 0 that are shorter than three get
        // turn_over set to 1, in place on the passed items; runs of three or more keep 0.
        // getSleepMinutes counts a state-2 item as deep only when turn_over is above 0, so short
        // runs become counted deep sleep.
        int length = 0;
        for (int i = 0; i < fSleepdata.getData().size(); i++) {
            if (fSleepdata.getData().get(i).getState() == 2 && fSleepdata.getData().get(i).getTurn_over() == 0) {
                length++;
                // A run that reaches the last item has nothing after it to end it, so it is
                // handled here: j walks back from i over the run's length items.
                if (i == fSleepdata.getData().size() - 1) {
                    if (length < 3) {
                        for (int j = i; j > i - length; j--) {
                            fSleepdata.getData().get(j).setTurn_over(1);
                        }
                    }
                }
            } else {
                // Any other item ends the current run, and j walks back from i - 1 over it. With
                // states 2, 2, 1 and turn_over 0, 0, x, the run of two at indexes 0 and 1 is set
                // to 1. When length is 0 the loop does not run.
                if (length < 3) {
                    for (int j = i - 1; j >= i - length; j--) {
                        fSleepdata.getData().get(j).setTurn_over(1);
                    }
                }
                length = 0;
            }
        }
        return fSleepdata;
    }

    /**
     * 获取睡眠时间
     */
    public static int[] getSleepMinutes(Sleepdata sleepdata, boolean timeNaN, String deviceType) {

        // The result is {deep, light, total} in minutes, all zero when the record is null.
        int[] mSleepHours = new int[]{0, 0, 0};
        if (sleepdata != null) {
            // S6T and 4G types report hours as text; each is multiplied by 60 and truncated, so
            // 1.5 becomes 90. The total comes straight from the record, not from adding deep and
            // light.
            if (DeviceType.S6T.getType().equals(deviceType) || is4gDevice(deviceType)) {
                mSleepHours[0] = (int) (60 * com.ralvidor.common.utils.StringUtils.string2Float2(sleepdata.getDeep_sleep()));
                mSleepHours[1] = (int) (60 * com.ralvidor.common.utils.StringUtils.string2Float2(sleepdata.getLight_sleep()));
                mSleepHours[2] = (int) (60 * com.ralvidor.common.utils.StringUtils.string2Float2(sleepdata.getTotal_sleep()));
            } else {
                // Other types are summed from per-item states, each item worth 30 minutes; a null
                // item list leaves all zeros.
                if (sleepdata.getData() != null) {
                    int deepLength = 0;
                    int lightLength = 0;
                    int otherLength = 0;
                    for (SleepdataItem item : sleepdata.getData()) {
                        //深睡状态
                        if (item.getState() == 2) {
                            if (item.getTurn_over() > 0) {
                                deepLength++;
                            }
                        }
                        //浅睡眠或者小睡
                        if (item.getState() == 1) {
                            lightLength++;
                        }
                        // A state-0 item counts toward light time only when turn_over is between 1
                        // and 254.
                        if (item.getState() == 0) {
                            if (item.getTurn_over() > 0 && item.getTurn_over() < 255) {
                                otherLength++;
                            }
                        }
                        //其他全都是无效信息
                    }
                    // E.g. 4 counted deep items and 6 light items give {120, 180, 300}.
                    mSleepHours[0] = deepLength * 30;
                    mSleepHours[1] = otherLength * 30 + lightLength * 30;
                    mSleepHours[2] = deepLength * 30 + otherLength * 30 + lightLength * 30;
                }
            }
            // When timeNaN is set, any of four patterns zeroes all three values. The checks run in
            // order, so by the ratio test the total is above 120 and never zero. {120, 180, 300}
            // passes; 10 deep and 2 light items give {300, 60, 360}, a deep share near 0.83, and
            // are zeroed.
            if (timeNaN) {
                //长睡眠异常数据处理
                if (mSleepHours[0] > 0 && mSleepHours[1] == 0) {
                    //深睡眠时长大于0而浅睡眠时长等于0，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                } else if (mSleepHours[1] > 0 && mSleepHours[0] == 0) {
                    //浅睡眠时长大于0而深睡眠时长等于0，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                } else if (mSleepHours[2] <= 2 * 60) {
                    //睡眠总时长小于等于2小时，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                } else if (mSleepHours[0] * 1.0f / mSleepHours[2] > (0.75)) {
                    //深睡眠时长占睡眠总时长75%之上，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                }
            }
        }
        return mSleepHours;
    }

    /**
     * 获取睡眠时间
     */
    public static int[] getSleepMinutes(SleepData sleepData, boolean timeNaN, String deviceType) {
        int[] mSleepHours = new int[]{0, 0, 0};
        if (sleepData != null) {
            if (DeviceType.S6T.getType().equals(deviceType) || is4gDevice(deviceType)) {
                // Same as the Sleepdata overload, except that this record's hour values are
                // multiplied by 60 directly without text parsing.
                mSleepHours[0] = (int) (60 * sleepData.getDeep_sleep());
                mSleepHours[1] = (int) (60 * sleepData.getLight_sleep());
                mSleepHours[2] = (int) (60 * sleepData.getTotal_sleep());
            } else {
                if (sleepData.getData() != null) {
                    int deepLength = 0;
                    int lightLength = 0;
                    int otherLength = 0;
                    for (SleepdataItem item : sleepData.getData()) {
                        //深睡状态
                        if (item.getState() == 2) {
                            if (item.getTurn_over() > 0) {
                                deepLength++;
                            }
                        }
                        //浅睡眠或者小睡
                        if (item.getState() == 1) {
                            lightLength++;
                        }
                        if (item.getState() == 0) {
                            if (item.getTurn_over() > 0 && item.getTurn_over() < 255) {
                                otherLength++;
                            }
                        }
                        //其他全都是无效信息
                    }
                    mSleepHours[0] = deepLength * 30;
                    mSleepHours[1] = otherLength * 30 + lightLength * 30;
                    mSleepHours[2] = deepLength * 30 + otherLength * 30 + lightLength * 30;
                }
            }
            if (timeNaN) {
                //长睡眠异常数据处理
                if (mSleepHours[0] > 0 && mSleepHours[1] == 0) {
                    //深睡眠时长大于0而浅睡眠时长等于0，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                } else if (mSleepHours[1] > 0 && mSleepHours[0] == 0) {
                    //浅睡眠时长大于0而深睡眠时长等于0，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                } else if (mSleepHours[2] <= 2 * 60) {
                    //睡眠总时长小于等于2小时，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                } else if (mSleepHours[0] * 1.0f / mSleepHours[2] > (0.75)) {
                    //深睡眠时长占睡眠总时长75%之上，视为异常，都不显示
                    mSleepHours[0] = 0;
                    mSleepHours[1] = 0;
                    mSleepHours[2] = 0;
                }
            }
        }
        return mSleepHours;
    }

    /**
     * MAC地址添加:
     */
    public static String formatMAC(String fMac) {
        if (TextUtils.isEmpty(fMac)) {
            return "";
        }
        // Inserts a colon after every two characters, then uppercases: aabbccddeeff becomes
        // AA:BB:CC:DD:EE:FF.
        String result = fMac.replaceAll("(.{2})", "$1:");
        // Dropping the last character removes the colon added after the final pair, which holds
        // when the length is even.
        result = result.substring(0, result.length() - 1);
        result = result.toUpperCase();
        return result;
    }

    /**
     * MAC地址去掉:
     */
    public static String formatShrinkMAC(String fMac) {
        if (TextUtils.isEmpty(fMac)) {
            return "";
        }
        // The reverse of formatMAC: AA:BB:CC:DD:EE:FF becomes aabbccddeeff.
        return fMac.replace(":", "").toLowerCase();
    }

    /**
     * 获取MAC最后三位
     */
    public static String getLast3MAC(String fBluetoothMac) {
        if (TextUtils.isEmpty(fBluetoothMac) || fBluetoothMac.length() < 3) {
            return "";
        }
        // Takes the last three characters and uppercases them, so aabbccddeeff gives EFF, while
        // the colon form gives :FF.
        return fBluetoothMac.substring(fBluetoothMac.length() - 3).toUpperCase();
    }

    /**
     * 过滤号码
     */
    public static List<SosNumber> filterSosNumbers(List<SosNumber> fSosNumbers) {
        // Keeps only entries with a non-empty name, in their original order; a null list gives an
        // empty list.
        List<SosNumber> sosNumbers = new ArrayList<>();
        try {
            // Any exception in the try, from this call or from a null entry, is printed and the
            // entries gathered so far are returned.
            DataUtils2.getCurrentDevice();
            if (fSosNumbers != null) {
                for (SosNumber sosNumber : fSosNumbers) {
                    if (!TextUtils.isEmpty(sosNumber.getName())) {
                        sosNumbers.add(sosNumber);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sosNumbers;
    }

    /**
     * 获取空的通话号码,如果没有空位置,默认返回序号为1的新号码
     */
    public static SosNumber getEmptySosNumber(List<SosNumber> fFilterSosNumbers) {
        // When no entry qualifies, or the list is null, a new number with seqid 1 is returned.
        SosNumber sosNumber = new SosNumber();
        sosNumber.setSeqid(1);
        if (fFilterSosNumbers != null) {
            for (SosNumber sosNumberItem : fFilterSosNumbers) {
                // The first entry with an empty name or number is returned as the same object from
                // the list, so edits to it change that entry. Given filterSosNumbers output every
                // entry has a name, so only an empty number can match.
                if (TextUtils.isEmpty(sosNumberItem.getName()) || TextUtils.isEmpty(sosNumberItem.getNum())) {
                    return sosNumberItem;
                }
            }
        }
        return sosNumber;
    }

    /**
     * 是否显示跌倒模式
     */
    public static boolean isFallModelMessageTypeShow(Device fDevice) {
        if (fDevice == null) {
            return false;
        }
        // Version parsing matches hasnewSleep with v210 as the default: the last lowercased
        // underscore segment that starts with v.
        String softwareV = fDevice.getSoftware_version();
        if (TextUtils.isEmpty(softwareV)) {
            softwareV = "v210";
        } else {
            softwareV = softwareV.toLowerCase();
            if (softwareV.contains("_")) {
                try {
                    String[] softwareVs = softwareV.split("_");
                    softwareV = "v210";
                    for (int i = 0; i < softwareVs.length; i++) {
                        String subStr = softwareVs[i];
                        if ("v".equals(subStr.substring(0, 1))) {
                            softwareV = subStr;
                        }
                    }
                } catch (Exception e) {
                    softwareV = "v210";
                }
            } else {
                softwareV = "v210";
            }
        }
        // Each model has two thresholds, one per fixed network address; if the environment
        // contains neither, the model gives false. X1_A needs v210 or v110, so the default v210
        // passes under both.
        if ("X1_A".equals(fDevice.getDevice_type())) {
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v210") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v110") >= 0) {
                return true;
            }
        } else if ("X3".equals(fDevice.getDevice_type())) {
            // The X3_B test reads the raw version before lowercasing, so it is case-sensitive, and
            // it returns true without any version threshold. Otherwise an X3 with no readable
            // version, v210, fails v239 but passes v139.
            if (fDevice.getSoftware_version() != null && fDevice.getSoftware_version().contains("X3_B")) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v239") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v139") >= 0) {
                return true;
            }
        } else if ("X5_A".equals(fDevice.getDevice_type())) {
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v214") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v114") >= 0) {
                return true;
            }
        } else if ("X7".equals(fDevice.getDevice_type())) {
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v214") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v114") >= 0) {
                return true;
            }
        } else if ("X8_A".equals(fDevice.getDevice_type())) {
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v212") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v112") >= 0) {
                return true;
            }
        } else if ("X8_B".equals(fDevice.getDevice_type())) {
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v203") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v103") >= 0) {
                return true;
            }
        } else if ("X8_C".equals(fDevice.getDevice_type())) {
            // X8_C, M1_PRO, C3 and C3_PRO show the option whatever the version or environment.
            return true;
        } else if ("M1_A".equals(fDevice.getDevice_type())) {
            if (Preferences.getNetworkEnvironment().contains("http://care.vendor.example/") && softwareV.compareTo("v209") >= 0) {
                return true;
            } else if (Preferences.getNetworkEnvironment().contains("http://203.0.113.48:8889/") && softwareV.compareTo("v109") >= 0) {
                return true;
            }
        } else if (DeviceType.M1_PRO.getType().equals(fDevice.getDevice_type())) {
            return true;
        } else if (DeviceType.C3.getType().equals(fDevice.getDevice_type())) {
            return true;
        } else if (DeviceType.C3_PRO.getType().equals(fDevice.getDevice_type())) {
            return true;
        }
        // Other types, including X1, X5, X8, M1_B and every non-4G type, never show it.
        return false;
    }

    /**
     * 显示设备的图标
     */
    public static void showDeviceTypeLogo(BGAViewHolderHelper holder, Device fDevice, boolean fIsOnLine) {
        // Any exception, including one from a null device, is only printed, and the icon keeps its
        // image.
        try {
            // Setting the view visible first means a view hidden by an earlier call for a
            // HOME_DEVICE is shown again for any other type.
            holder.setVisibility(R.id.device_type_imv, View.VISIBLE);
            if (DeviceType.S1.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s1_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s1_offline);
                }
            } else if (DeviceType.S2.getType().equals(fDevice.getDevice_type()) || DeviceType.S2_K1.getType().equals(fDevice.getDevice_type()) || DeviceType.S2_LOC.getType().equals(fDevice.getDevice_type()) || DeviceType.S2_NO_HR.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s2_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s2_offline);
                }
            } else if (DeviceType.K1.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_k1_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_k1_offline);
                }
            } else if (DeviceType.S3.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s3_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s3_offline);
                }
            } else if (DeviceType.S5.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s5_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s5_offline);
                }
            } else if (DeviceType.S7.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s7_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s7_offline);
                }
            } else if (DeviceType.BY007.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_by007_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_by007_offline);
                }
            } else if (DeviceType.BY007C.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_by007c_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_by007c_offline);
                }
            } else if (DeviceType.SHIJIE_GPRS_BP.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_gprs_bp_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_gprs_bp_offline);
                }
            } else if (DeviceType.HA01.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_ha01_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_ha01_offline);
                }
            } else if (DeviceType.SLEEP_BW01.getType().equals(fDevice.getDevice_type()) || DeviceType.SLEEP_BW01_.getType().equals(fDevice.getDevice_type()) || DeviceType.SLEEP_BW01_G.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_sleep_bw01_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_sleep_bw01_offline);
                }
            } else if (DeviceType.SLEEP_BW02.getType().equals(fDevice.getDevice_type())) {
                // SLEEP_BW02 reuses the HA01 drawables.
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_ha01_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_ha01_offline);
                }
            } else if (DeviceType.SLEEP_BN01.getType().equals(fDevice.getDevice_type())) {
                // SLEEP_BN01, the two blood pressure types, HPS_1 and the bands always get their
                // online drawable; fIsOnLine is not read for them.
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_sleep_bn01_online);
            } else if (DeviceType.T007.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_t007_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_t007_offline);
                }
            } else if (DeviceType.S6T.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s6t_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s6t_offline);
                }
            } else if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(fDevice.getDevice_type()) || DeviceType.TSB_617.getType().equals(fDevice.getDevice_type())) {
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_wifi_bp_online);
            } else if (DeviceType.HPS_1.getType().equals(fDevice.getDevice_type())) {
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_hps_online);
            } else if (DeviceType.X1.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_B.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_C.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_S.getType().equals(fDevice.getDevice_type()) || DeviceType.X1_A.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x1_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x1_offline);
                }
            } else if (DeviceType.X5.getType().equals(fDevice.getDevice_type()) || DeviceType.X5_A.getType().equals(fDevice.getDevice_type())) {
                // X5, X5_A, X5_S, X3 and GW03 all share the X5 drawables.
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.X5_S.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.X3.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.UE.getType().equals(fDevice.getDevice_type()) || DeviceType.U1.getType().equals(fDevice.getDevice_type()) || DeviceType.UE_C.getType().equals(fDevice.getDevice_type())) {
                // UE, U1, UE_C, C3 and C3_PRO have their own online drawable but use the X5
                // offline drawable.
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_ue);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.C3.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_c3_small);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.C3_PRO.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_c3_pro_small);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.M1_A.getType().equals(fDevice.getDevice_type()) || DeviceType.M1_B.getType().equals(fDevice.getDevice_type()) || DeviceType.M1_PRO.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_m1_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_m1_offline);
                }
            } else if (DeviceType.X7.getType().equals(fDevice.getDevice_type())) {
                // X7 uses the S7 drawables, the same ones the final else gives any unlisted type.
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s7_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s7_offline);
                }
            } else if (DeviceType.X8.getType().equals(fDevice.getDevice_type()) || DeviceType.X8_A.getType().equals(fDevice.getDevice_type()) || DeviceType.X8_B.getType().equals(fDevice.getDevice_type()) || DeviceType.X8_C.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x8_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x8_offline);
                }
            } else if (DeviceType.GW03.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_x5_offline);
                }
            } else if (DeviceType.HA07X.getType().equals(fDevice.getDevice_type())) {
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_ha07x_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_ha07x_offline);
                }
            } else if (DeviceType.BAND_A11.getType().equals(fDevice.getDevice_type())) {
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_band_a11_online);
            } else if (DeviceType.BAND_V.getType().equals(fDevice.getDevice_type())) {
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_band_v_online);
            } else if (DeviceType.BAND_VC.getType().equals(fDevice.getDevice_type())) {
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_band_vc_online);
            } else if (DeviceType.BAND_V8.getType().equals(fDevice.getDevice_type())) {
                // BAND_V8 and BAND_V3 reuse the BAND_VC drawable.
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_band_vc_online);
            } else if (DeviceType.BAND_V3.getType().equals(fDevice.getDevice_type())) {
                holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_band_vc_online);
            } else if (DeviceType.HOME_DEVICE.getType().equals(fDevice.getDevice_type())) {
                // Only this branch hides the view; it is made visible before the type checks.
                holder.setVisibility(R.id.device_type_imv, View.GONE);
            } else {
                // Unmatched types, including a null type string, get the S7 online or offline
                // drawable.
                if (fIsOnLine) {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s7_online);
                } else {
                    holder.getImageView(R.id.device_type_imv).setImageResource(R.mipmap.ic_device_type_small_s7_offline);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
