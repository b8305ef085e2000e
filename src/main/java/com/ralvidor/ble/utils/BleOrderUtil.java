/*
 * Builds command frames for a BLE wearable and passes them to the BleManager singleton. Most
 * methods build a comma-separated string of two-digit hex byte tokens, usually fifteen of them.
 * Each string has a leading command byte, argument bytes written with String.format, and zero
 * padding. sendData then checks the connection and sends the string as bytes through
 * StringUtils.order2Byte and BleManager.writeValue. A few methods build byte arrays themselves
 * (alarm lists, Wi-Fi credentials, sleep IP) or let StringUtils build the payload (reminders,
 * weather). Batches are queued with offerValue and then sent by one no-argument writeValue call.
 * When the device is not connected, most paths post a "ble_disconnected" event on RxBus instead of
 * writing.
 */
package com.ralvidor.ble.utils;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.entity.AlarmData;
import com.ralvidor.ble.service.BleManager;
import com.hwangjr.rxbus.RxBus;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds no instance state. Every public method is static and looks up BleManager.getInstance() at
 * call time, so callers need no reference to the manager.
 */
public class BleOrderUtil {

    /** 手表回家 */
    private static final String BT_ORDER_BACK_HOME = "10,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 手表拍照模式*/
    private static final String BT_ORDER_TAKE_PHOTO_MODE = "20,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 基本参数 */
    private static final String BT_ORDER_BASIC_PARAMETERS = "04,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 全部步数数据 */
    private static final String BT_ORDER_ALL_STEP_DATA = "51,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 删除全部步数数据 */
    private static final String BT_ORDER_DELETE_ALL_STEP_DATA = "51,99,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 目标距离 */
    private static final String BT_ORDER_STEP_OBJECTIVE_DISTANCE = "75,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 目标时间 */
    private static final String BT_ORDER_STEP_OBJECTIVE_TIME = "73,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 软件升级 */
    private static final String BT_ORDER_UPDATE = "47,55,AA,5A,A5,00,00,00,00,00,00,00,00,00,00";
    /** 手表当前一段的运动数据 */
    private static final String BT_ORDER_CURRENT_STEP = "48,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取血压历史数据 */
    private static final String BT_ORDER_BLOOD_PRESSURE_DATA = "70,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 运动时间 */
    private static final String BT_ORDER_SPORT_TIME = "26,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 时间模式 */
    private static final String BT_ORDER_TIME_MODE = "38,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取时间 */
    private static final String BT_ORDER_GET_TIME = "41,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取用户信息 */
    private static final String BT_ORDER_GET_USER_INFO = "42,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 重置密码 */
    private static final String BT_ORDER_RESET_PASSWORD = "3D,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 心率血压状态 */
    private static final String BT_ORDER_HEART_RATE_BLOOD_PRESSURE_STATUS = "20,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 心率基础数据 */
    private static final String BT_ORDER_HEART_RATE_BASE_DATA = "6D,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 实时心率模式 */
    private static final String BT_ORDER_REAL_TIME_HEART_RATE_MODE = "2D,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 抬手点亮状态 */
    private static final String BT_ORDER_RAISE_HAND_STATUS = "3B,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** ECG手势状态属性 */
    private static final String BT_ORDER_ECG_HAND_STATUS = "07,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 横竖屏显示设置 */
    private static final String BT_ORDER_SCREEN_ORIENTATION = "92,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 来电消息状态 */
    private static final String BT_ORDER_CALL_MSG_STATUS = "11,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 离距震动 */
    private static final String BT_ORDER_DISCONNECT_VIBRATE = "96,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 自动心率时间段 */
    private static final String BT_ORDER_AUTO_HEART_RATE_TIME = "2B,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取日常心率提醒 */
    private static final String BT_ORDER_GET_DAILY_HEART_RATE_REMIND = "2D,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取运动心率提醒 */
    private static final String BT_ORDER_GET_SPORT_HEART_RATE_REMIND = "2F,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** ANCS */
    private static final String BT_ORDER_ANCS_CID = "59,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** ECG测量提醒 */
    private static final String BT_ORDER_GET_ECG_REMIND = "A2,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 月经周期 */
    private static final String BT_ORDER_MENSTRUAL_PERIOD = "1C,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 删除告警数据 */
    private static final String BT_ORDER_DELETE_ALL_ALARM_DATA = "57,99,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 删除所有数据 */
    private static final String BT_ORDER_DELETE_ALL_DATA = "61,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取所有告警数据 */
    private static final String BT_ORDER_GET_ALL_ALARM_DATA = "57,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 设置实时计步模式 */
    private static final String BT_ORDER_START_REAL_TIME_STEP_MODE = "09,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 关闭实时计步模式 */
    private static final String BT_ORDER_STOP_REAL_TIME_STEP_MODE = "0A,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取mac地址 */
    private static final String BT_ORDER_MAC = "22,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 步数目标 */
    private static final String BT_ORDER_STEP_OBJECTIVE = "4B,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 距离单位 */
    private static final String BT_ORDER_DISTANCE_UNIT = "4F,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 恢复出厂设置 */
    private static final String BT_ORDER_RESTORE = "12,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取电量 */
    private static final String BT_ORDER_POWER = "13,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取软件版本 */
    private static final String BT_ORDER_SOFT_VERSION = "27,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取蓝牙名称 */
    private static final String BT_ORDER_DEVICE_NAME = "3E,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 获取设备类型 */
    private static final String BT_ORDER_DEVICE_TYPE = "BE,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
    /** 复位 */
    private static final String BT_ORDER_MCU_SOFT_RESET = "2E,00,00,00,00,00,00,00,00,00,00,00,00,00,00";

    /**
     * 连接设备
     * @param bleName 名称
     * @param bandType 类型
     */
    public static void connectDevice(String bleName, BandType bandType) {
        // Both connection helpers check only that the manager exists. Unlike sendData they neither
        // check isConnected nor post the disconnected event, so a call made before BleManager
        // exists is silently ignored.
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().connectDevice(bleName, bandType);
        }

    }

    /**
     * 断开设备
     */
    public static void disConnectDevice() {
        // Skipped silently when the manager singleton has not been created.
        if (BleManager.getInstance() != null) {
            BleManager.getInstance().disConnect();
        }
    }

    /**
     * 获取mac地址
     */
    public static void getMAC() {
        // No value is returned here; the method only sends the query frame.
        sendData(BT_ORDER_MAC);
    }

    /**
     * 同步时间
     * */
    public static void setDateTime(Date date) {
        // Each time field is printed as two decimal digits into a frame made of hex byte text
        // (literal tokens such as FF show the base). A time of 09:30:05 therefore goes out as the
        // bytes 0x09, 0x30 and 0x05, not as 9, 30 and 5.
        String time = TimeUtils.date2Str(date, "yy,MM,dd,HH,mm,ss");
        // The command byte, six time fields and eight zero tokens keep the frame at fifteen
        // tokens.
        String cmd = String.format("01,%s,00,00,00,00,00,00,00,00", time);
        sendData(cmd);
    }

    /**
     * 获取时间
     * */
    public static void getDateTime() {
        String cmd = BT_ORDER_GET_TIME;
        sendData(cmd);
    }

    /**
     * 验证密码
     * @param password 用户密码
     */
    public static void verifyPassword(String password) {
        // Each password character must be a decimal digit. Integer.parseInt turns it into 0..9 and
        // that value becomes one byte, so "1234" yields ",01,02,03,04" and the frame
        // 3C,01,02,03,04 followed by eight zeros. A non-digit character throws
        // NumberFormatException before anything is sent.
        char[] chars = password.toCharArray();
        StringBuilder pwd = new StringBuilder();
        for (char aChar : chars) {
            pwd.append(String.format(",%02X", Integer.parseInt("" + aChar)));
        }
        String cmd = String.format("3C%s,00,00,00,00,00,00,00,00", pwd);
        sendData(cmd);
    }

    /**
     * 重置密码
     */
    public static void resetPassword() {
        String cmd = BT_ORDER_RESET_PASSWORD;
        sendData(cmd);
    }

    /**
     * 设置用户信息
     * @param userSex 用户性别
     * @param size 身高
     * @param weight 体重
     * @param age 年龄
     * @param sportType 体育类型
     */
    public static void setUserInfo(int userSex, int size, int weight, int age, int sportType) {
        // Sex becomes 00 for 0 and 01 for any other value. Height, weight, age and sport type are
        // each one hex byte, so a height of 175 becomes AF. Values above 255 print more than two
        // hex digits and no longer fit one byte token.
        String cmd = String.format("02,%s,%s,%s,%s,%s,00,00,00,00,00,00,00,00,00", userSex == 0 ? "00" : "01",
                String.format("%02X", size), String.format("%02X", weight), String.format("%02X", age),
                String.format("%02X", sportType));
        sendData(cmd);
    }

    /**
     * 获取用户信息
     * */
    public static void getUserInfo() {
        String cmd = BT_ORDER_GET_USER_INFO;
        sendData(cmd);
    }

    /**
     * 恢复出厂设置
     * */
    public static void restore() {
        String cmd = BT_ORDER_RESTORE;
        sendData(cmd);
    }

    /**
     * 获取电量(发送)
     * */
    public static void getPower() {
        sendData(BT_ORDER_POWER);
    }

    /**
     * 获取软件版本
     * */
    public static void getSoftVersion() {
        sendData(BT_ORDER_SOFT_VERSION);
    }

    /**
     * 软件升级
     * */
    public static void update() {
        // The argument bytes of the update frame are part of the constant, not computed.
        sendData(BT_ORDER_UPDATE);
    }

    /**
     * 获取设备类型
     * */
    public static void getDeviceType() {
        sendData(BT_ORDER_DEVICE_TYPE);
    }

    /**
     * 复位
     * */
    public static void softReset() {
        sendData(BT_ORDER_MCU_SOFT_RESET);
    }

    /**
     * 设置步数目标
     * @param flag true:三字节格式，false:四字节小端格式
     * @param objective 目标
     */
    public static void setStepObjective(boolean flag, int objective) {
        // The two branches produce different byte orders. With flag set, the goal is printed as
        // six hex digits and split into three big-endian bytes: 10000 = 0x2710 gives 00,27,10, and
        // the largest goal that fits is 16777215. Without the flag it is printed as eight digits,
        // split into four bytes and reversed to little-endian: 00,00,27,10 becomes 10,27,00,00.
        String target = String.format("%08X", objective);
        if (flag) {
            target = String.format("%06X", objective);
        }
        StringBuilder step = new StringBuilder(target);
        // The inserts are positional and rely on the padded width. After a comma at 2 the next
        // pair starts at 3, so the second comma goes at 5 and, for eight digits, the third at 8.
        step.insert(2, ",");
        step.insert(5, ",");
        if (!flag) {
            step.insert(8, ",");
            String[] arrays = step.toString().split("\\,");
            step.setLength(0);
            String msg = arrays[3] + "," + arrays[2] + "," + arrays[1] + "," + arrays[0];
            step.append(msg);
        }
        // The padding differs by one zero token so that both forms total fifteen tokens: 1 + 4 +
        // 10 or 1 + 3 + 11.
        String cmd = String.format("0B,%s,00,00,00,00,00,00,00,00,00,00", step);
        if (flag) {
            cmd = String.format("0B,%s,00,00,00,00,00,00,00,00,00,00,00", step);
        }
        sendData(cmd);
    }

    /**
     * 获取步数目标
     * */
    public static void getStepObjective() {
        sendData(BT_ORDER_STEP_OBJECTIVE);
    }

    /**
     * 设置距离单位
     * @param flag 距离单位
     */
    public static void setDistanceUnit(int flag) {
        // The unit value is sent unchanged as one hex byte; this class does not limit which values
        // are allowed.
        String cmd = String.format("0F,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", flag));
        sendData(cmd);
    }

    /**
     * 获取距离单位
     * */
    public static void getDistanceUnit() {
        sendData(BT_ORDER_DISTANCE_UNIT);
    }

    /**
     * 设置闹钟
     * @param alarm 闹钟索引
     * @param status 开启状态
     * @param hour 闹钟小时
     * @param minute 闹钟分钟
     * @param weeks 星期，每个字符一个字节
     */
    public static void setAlarm(int alarm, int status, int hour, int minute, String weeks) {
        // Index and status are hex, but hour and minute use %02d. So 7:05 travels as the bytes
        // 0x07 and 0x05, and 23:45 becomes 0x23 and 0x45, the same decimal-digits-as-hex layout
        // used by setDateTime.
        String alarmHex = String.format("%02X", alarm);
        String statusHex = String.format("%02X", status);
        String hourHex = String.format("%02d", hour);
        String minuteHex = String.format("%02d", minute);
        // Every character of weeks must be a decimal digit and becomes its own byte token, so
        // "1010100" adds the tokens 01,00,01,00,01,00,00. A non-digit character throws
        // NumberFormatException.
        char[] chars = weeks.toCharArray();
        StringBuilder weekHex = new StringBuilder();
        for (char aChar : chars) {
            weekHex.append(String.format(",%02X", Integer.parseInt("" + aChar)));
        }

        String cmd = String.format("23,%s,%s,%s,%s%s,00,00,00", alarmHex, statusHex, hourHex, minuteHex, weekHex);
        sendData(cmd);
    }

    /**
     * 获取某一索引闹钟数据
     * @param alarm 闹钟索引
     */
    public static void getAlarm(int alarm) {
        // The alarm index goes as one hex byte after command 24, in the same position setAlarm
        // uses for it.
        String cmd = String.format("24,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", alarm));
        sendData(cmd);
    }

    /**
     * 设置运动时间
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param timeWeek 选中的星期，二进制字符串
     * @param timeSpace 间隔
     * @param timePeriod 总时间
     */
    public static void setSportTime(Date beginTime, Date endTime, String timeWeek, int timeSpace, int timePeriod) {
        String beginTimeStr = TimeUtils.date2Str(beginTime, "HH,mm");
        String endTimeStr = TimeUtils.date2Str(endTime, "HH,mm");
        // The week string is reversed and then read as binary, so its first character lands in bit
        // 0. "1100000" reverses to "0000011", which is 3 and is sent as 03. Characters other than
        // 0 and 1, or an empty string, throw NumberFormatException.
        String timeWeekStr = String.format("%02X", Integer.valueOf(new StringBuffer(timeWeek).reverse().toString(), 2));
        String timeSpaceStr = String.format("%02X", timeSpace);
        String timePeriodStr = String.format("%02X", timePeriod);
        // Frame layout: command, begin HH,mm, end HH,mm, week mask, interval, total period, a
        // fixed 01 and six zeros, fifteen tokens in all.
        String cmd = String.format("25,%s,%s,%s,%s,%s,01,00,00,00,00,00,00", beginTimeStr, endTimeStr, timeWeekStr,
                timeSpaceStr, timePeriodStr);
        sendData(cmd);
    }

    /**
     * 获取运动时间
     * */
    public static void getSportTime() {
        sendData(BT_ORDER_SPORT_TIME);
    }

    /**
     * 设置时间模式
     * @param timeMode 时间模式
     */
    public static void setTimeMode(int timeMode) {
        // timeMode goes out unchanged as one hex byte.
        String timeModeStr = String.format("%02X", timeMode);
        String cmd = String.format("37,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", timeModeStr);
        sendData(cmd);
    }

    /**
     * 获取时间模式
     */
    public static void getTimeMode() {
        String cmd = BT_ORDER_TIME_MODE;
        sendData(cmd);
    }

    /**
     * 手表当前这一段的运动数据
     * */
    public static void getStepCurrentData() {
        String cmd = BT_ORDER_CURRENT_STEP;
        sendData(cmd);
    }

    /**
     * 设置自动监测时间
     * @param isStart 开关状态
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param timeWeek 星期
     */
    public static void setAutoHeartRateTime(int isStart, Date beginTime, Date endTime, String timeWeek) {
        // isStart is sent unchanged as a hex byte. The week mask uses the same reversed-binary
        // conversion as setSportTime.
        String statusStr = String.format("%02X", isStart);
        String beginTimeStr = TimeUtils.date2Str(beginTime, "HH,mm");
        String endTimeStr = TimeUtils.date2Str(endTime, "HH,mm");
        String timeWeekStr = String.format("%02X", Integer.valueOf(new StringBuffer(timeWeek).reverse().toString(), 2));
        String cmd = String.format("2A,%s,%s,%s,%s,00,00,00,00,00,00,00,00", statusStr, beginTimeStr, endTimeStr, timeWeekStr);
        sendData(cmd);
    }

    /**
     * 获取自动心率时间
     */
    public static void getAutoHeartRateTime() {
        String cmd = BT_ORDER_AUTO_HEART_RATE_TIME;
        sendData(cmd);
    }

    /**
     * 设置自动监测时间
     * @param enable 监测项
     * @param beginTime 开始时间
     * @param endTime 结束时间
     * @param timeWeek 星期
     * @param timePeriod 间隔，按两字节小端发送
     * @param timeLoop 循环设置
     */
    public static void setAutoMonitorTime(int enable, Date beginTime, Date endTime, String
            timeWeek, int timePeriod, int timeLoop) {
        String startStr = String.format("%02X", enable);
        String timeLoopStr = String.format("%02X", timeLoop);
        String beginTimeStr = TimeUtils.date2Str(beginTime, "HH,mm");
        String endTimeStr = TimeUtils.date2Str(endTime, "HH,mm");
        String timeWeekStr = String.format("%02X", Integer.valueOf(new StringBuffer(timeWeek).reverse().toString(), 2));
        // The interval is padded to four hex digits and its halves are swapped, which gives a
        // two-byte little-endian field: 300 = 0x012C becomes "2C,01". This fits values up to
        // 65535.
        String timePeriodStr = String.format("%04X", timePeriod);
        // Uses the same 2A command byte as setAutoHeartRateTime, but fills the interval and loop
        // slots that the other method leaves as zeros.
        String cmd = String.format("2A,%s,%s,%s,%s,%s,%s,00,00,00,00,00", startStr, beginTimeStr, endTimeStr, timeWeekStr,
                timePeriodStr.substring(2, 4) + "," + timePeriodStr.substring(0, 2), timeLoopStr);
        sendData(cmd);
    }

    /**
     * 监测时间
     */
    public static void getAutoMonitorTime(int index) {
        // The index selects which monitoring slot is queried. getHealthParam requests slots 1 to 4
        // with this same 2B frame.
        String timeLoopStr = String.format("%02X", index);
        String cmd = String.format("2B,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", timeLoopStr);
        sendData(cmd);
    }

    /**
     * 设置日常心率提醒，最大值不超过240，最小值不低于30
     */
    public static void setDailyHeartRateRemindTime(int remindStatus, Date beginTime, Date endTime, int maxRate, int
            minRate) {
        // Each bound is clamped on one side only: maxRate is capped at 240 (F0) and minRate is
        // raised to 30 (1E). So 250 and 20 are sent as F0 and 1E, but a maxRate below 30 or a
        // minRate above 240 passes through unchanged.
        maxRate = Math.min(maxRate, 240);
        minRate = Math.max(minRate, 30);
        String statusStr = String.format("%02X", remindStatus);
        String beginTimeStr = TimeUtils.date2Str(beginTime, "HH,mm");
        String endTimeStr = TimeUtils.date2Str(endTime, "HH,mm");
        String maxRateStr = String.format("%02X", maxRate);
        String minRateStr = String.format("%02X", minRate);
        // The 01 after the command byte is fixed, and remindStatus follows it.
        String cmd = String.format("2D,01,%s,%s,%s,%s,%s,00,00,00,00,00,00", statusStr, beginTimeStr, endTimeStr,
                maxRateStr, minRateStr);
        sendData(cmd);
    }

    /**
     * 获取日常心率提醒
     */
    public static void getDailyHeartRateRemind() {
        String cmd = BT_ORDER_GET_DAILY_HEART_RATE_REMIND;
        sendData(cmd);
    }

    /**
     * 设置运动心率提醒
     * @param status 开关状态
     * @param maxRate 最大值
     * @param minRate 最小值
     */
    public static void setSportHeartRateRemind(int status, int maxRate, int minRate) {
        // Uses the same one-sided clamping as the daily reminder: 250 becomes 240 and 20 becomes
        // 30.
        maxRate = Math.min(maxRate, 240);
        minRate = Math.max(minRate, 30);
        String statusStr = String.format("%02X", status);
        String maxRateStr = String.format("%02X", maxRate);
        String minRateStr = String.format("%02X", minRate);
        String cmd = String.format("2F,01,%s,%s,%s,00,00,00,00,00,00,00,00,00,00", statusStr, maxRateStr, minRateStr);
        sendData(cmd);
    }

    /**
     * 获取运动心率提醒
     */
    public static void getSportHeartRateRemind() {
        String cmd = BT_ORDER_GET_SPORT_HEART_RATE_REMIND;
        sendData(cmd);
    }

    /**
     * 设置ECG提醒
     * @param status 开关状态
     */
    public static void setECGRemind(int status) {
        String statusStr = String.format("%02X", status);
        // As in the other reminder setters, a fixed 01 follows the command byte and comes before
        // the status.
        String cmd = String.format("A2,01,%s,00,00,00,00,00,00,00,00,00,00,00,00", statusStr);
        sendData(cmd);
    }

    /**
     * 获取ECG提醒
     */
    public static void getECGRemind() {
        String cmd = BT_ORDER_GET_ECG_REMIND;
        sendData(cmd);
    }

    /**
     * 一次性排队获取监测时间和各类提醒
     */
    public static void getHealthParam() {
        // The connection is checked once at the start, so a disconnected device gets a single
        // event rather than one per frame. The event payload here is empty, not a command string.
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            RxBus.get().post("ble_disconnected", "");
            return;
        }
        // Queries monitoring slots 1 to 4 (tokens 01 to 04) with the 2B frame that
        // getAutoMonitorTime uses.
        for (int i = 1; i <= 4; i++) {
            String cmd = String.format("2B,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", i));
            BleManager.getInstance().offerValue(StringUtils.order2Byte(cmd));
        }
        BleManager.getInstance().offerValue(StringUtils.order2Byte(BT_ORDER_GET_DAILY_HEART_RATE_REMIND));
        BleManager.getInstance().offerValue(StringUtils.order2Byte(BT_ORDER_GET_SPORT_HEART_RATE_REMIND));
        BleManager.getInstance().offerValue(StringUtils.order2Byte(BT_ORDER_GET_ECG_REMIND));
        // All seven frames are offered to the queue before one no-argument writeValue call. They
        // go in the order slots 1 to 4, daily reminder, sport reminder, then ECG reminder.
        bleManager.writeValue();
    }

    /**
     * The mode is sent as one hex byte after command 2C and is not range-checked here.
     */
    public static void setRealTimeHeartRateMode(int mode) {
        String gearStr = String.format("%02X", mode);
        String cmd = String.format("2C,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", gearStr);
        sendData(cmd);
    }

    public static void getRealTimeHeartRateMode() {
        String cmd = BT_ORDER_REAL_TIME_HEART_RATE_MODE;
        sendData(cmd);
    }

    /**
     * 设置心率和血压
     * @param status 开关状态
     */
    public static void setHeartRateBloodPressure(int status) {
        // Status is sent unchanged as one hex byte after command 19.
        String statusStr = String.format("%02X", status);
        String cmd = String.format("19,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", statusStr);
        sendData(cmd);
    }

    /**
     * 获取心率和血压状态
     */
    public static void getHeartRateBloodPressureStatus() {
        String cmd = BT_ORDER_HEART_RATE_BLOOD_PRESSURE_STATUS;
        sendData(cmd);
    }

    /**
     * 心率基础数据
     * @param sex 性别
     */
    public static void setHeartRateBaseData(int sex) {
        // Sex is sent as its raw value in one hex byte. setUserInfo differs: it turns any nonzero
        // sex into 01.
        String sexStr = String.format("%02X", sex);
        String cmd = String.format("6C,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", sexStr);
        sendData(cmd);
    }

    public static void getHeartRateBaseData() {
        String cmd = BT_ORDER_HEART_RATE_BASE_DATA;
        sendData(cmd);
    }

    /**
     * 抬手屏幕点亮状态设置
     * @param status 开关状态
     * @param screenTime 屏幕保持时间
     */
    public static void setRaiseHandStatus(int status, int screenTime) {
        // Status and screen time take one hex byte each, so a screen time of 10 is sent as 0A.
        String statusStr = String.format("%02X", status);
        String screenTimeStr = String.format("%02X", screenTime);
        String cmd = String.format("3A,%s,%s,00,00,00,00,00,00,00,00,00,00,00,00", statusStr, screenTimeStr);
        sendData(cmd);
    }

    /**
     * 获取抬手的状态
     */
    public static void getRaiseHandStatus() {
        String cmd = BT_ORDER_RAISE_HAND_STATUS;
        sendData(cmd);
    }

    /**
     * 设置ECG手势状态
     * @param status 开关状态
     */
    public static void setECGHandStatus(int status) {
        // Only 0 maps to 80; any other status maps to 81. setBasicParameters uses the same on/off
        // encoding for its flags.
        String statusStr = "81";
        if (status == 0) {
            statusStr = "80";
        }
        String cmd = String.format("06,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", statusStr);
        sendData(cmd);
    }

    /**
     * 获取ECG手势状态
     */
    public static void getECGHandStatus() {
        String cmd = BT_ORDER_ECG_HAND_STATUS;
        sendData(cmd);
    }

    /**
     * 设置横竖屏显示属性
     * @param status 开关状态
     */
    public static void setScreenOrientation(int status) {
        String statusStr = String.format("%02X", status);
        String cmd = String.format("91,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", statusStr);
        sendData(cmd);
    }

    /**
     * 获取横竖屏显示的状态
     */
    public static void getScreenOrientation() {
        String cmd = BT_ORDER_SCREEN_ORIENTATION;
        sendData(cmd);
    }

    /**
     * 设置ANCS
     * @param isFirst 是否是首次连接
     */
    public static void setANCS(int isFirst) {
        String isFist = String.format("%02X", isFirst);
        String cmd = String.format("58,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", isFist);
        sendData(cmd);
    }

    /**
     * 获取ANCS
     */
    public static void getANCS() {
        String cmd = BT_ORDER_ANCS_CID;
        sendData(cmd);
    }

    /**
     * 设置提醒
     * @param type 提醒类型
     * @param content 提醒内容
     * @param end 是否是结尾
     */
    public static void setRemind(int type, String content, boolean end) {
        // Unlike sendData, a missing or disconnected manager makes this return without posting the
        // disconnected event.
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            return;
        }
        // On the end frame the incoming type is remapped and the content is replaced by a fixed
        // label: 1 becomes 2, 2 becomes 1, 3 becomes 6, 4 becomes 7 and 5 becomes 8. Other types
        // keep their own type and content.
        if (end) {
            //特殊处理
            if (type == 1) {
                type = 2;
                content = "短信";
            } else if (type == 2) {
                type = 1;
                content = "微信";
            } else if (type == 3) {
                type = 6;
                content = "QQ";
            } else if (type == 4) {
                type = 7;
                content = "none";
            } else if (type == 5) {
                type = 8;
                content = "none";
            }
            // StringUtils.notifyDataQueue returns a queue of frames. Each frame is written
            // directly with writeValue(byte[]) in queue order rather than offered to the manager's
            // queue.
            java.util.Queue<byte[]> lists = StringUtils.notifyDataQueue(type, content);
            for (byte[] list : lists) {
                BleManager.getInstance().writeValue(list);
            }
        } else {
            // For a non-end frame only type 3 changes, to 10, before StringUtils.notifyData builds
            // a single frame.
            byte[] notifyData = StringUtils.notifyData(type == 3 ? 10 : type, content);
            BleManager.getInstance().writeValue(notifyData);
        }
    }

    /**
     * 停止提醒
     */
    public static void stopRemind() {
        String cmd = "4D,FF,00,00,00,00,00,00,00,00,00,00,00,00,00";
        sendData(cmd);
    }

    /**
     * 获取睡眠数据
     * @param index 天索引
     */
    public static void getSportSleepData(int index) {
        // The day index is one hex byte, so index 10 is sent as 0A.
        String dayStr = String.format("%02X", index);
        String cmd = String.format("43,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", dayStr);
        sendData(cmd);
    }

    /**
     * 获取计步数据
     * @param index 天索引
     */
    public static void getStepData(int index) {
        // Same day-index layout, with command 07.
        String dayStr = String.format("%02X", index);
        String cmd = String.format("07,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", dayStr);
        sendData(cmd);
    }

    /**
     * 获取心率数据
     * @param index 天索引
     */
    public static void getHeartRateData(int index) {
        // Same day-index layout, with command 2F.
        String dayStr = String.format("%02X", index);
        String cmd = String.format("2F,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", dayStr);
        sendData(cmd);
    }

    /**
     * 获取血压数据
     */
    public static void getBloodPressureData() {
        String cmd = BT_ORDER_BLOOD_PRESSURE_DATA;
        sendData(cmd);
    }

    /**
     * 基本参数设置，参数通知
     * @param wearHand 所戴手
     * @param temperatureHand 体温测量
     * @param wristEnableHand 抬腕
     * @param nightEnableHand 夜间
     * @param ecgEnableHand 心电测量
     * @param disturbEnableHand 勿扰模式
     * @param temperatureType 体温模式
     * @param distanceType 距离单位
     * @param dataFrom 数据来源
     * @param language 语言
     */
    public static void setBasicParameters(int wearHand, int temperatureHand, int wristEnableHand, int nightEnableHand, int
            ecgEnableHand, int disturbEnableHand, int temperatureType, int distanceType, int dataFrom, int
            language) {
        // Each on/off flag becomes 80 for 0 and 81 for any other value.
        String wearHandHex = wearHand == 0 ? "80" : "81";
        String temperatureHandHex = temperatureHand == 0 ? "80" : "81";
        String wristEnableHandHex = wristEnableHand == 0 ? "80" : "81";
        String nightEnableHandHex = nightEnableHand == 0 ? "80" : "81";
        String ecgEnableHandHex = ecgEnableHand == 0 ? "80" : "81";
        String disturbEnableHandHex = disturbEnableHand == 0 ? "80" : "81";
        String temperatureTypeHex = String.format("%02X", temperatureType);
        // Distance type and data source are added to 0x80, so distanceType 1 gives 81 and dataFrom
        // 2 gives 82. temperatureType is sent without this offset.
        String distanceTypeHex = String.format("%02X", Integer.valueOf("80", 16) + distanceType);
        String dataFromHex = String.format("%02X", Integer.valueOf("80", 16) + dataFrom);
        String languageHex = language == 0 ? "80" : "81";
        // Layout: command 03, six flags, two zeros, temperature type, a zero, distance, data
        // source, a zero and language, fifteen tokens in all. The string concatenation inside the
        // format argument does not change the result.
        String cmd = String.format("03,%s,%s,%s,%s,%s,%s,00,00,%s,00,%s,%s,00," + "%s", wearHandHex, temperatureHandHex,
                wristEnableHandHex, nightEnableHandHex, ecgEnableHandHex,
                disturbEnableHandHex, temperatureTypeHex, distanceTypeHex, dataFromHex, languageHex);
        sendData(cmd);
    }

    /**
     * 获取基本参数
     */
    public static void getBasicParameters() {
        String cmd = BT_ORDER_BASIC_PARAMETERS;
        sendData(cmd);
    }

    /**
     * 实时天气
     * @param index 天气索引
     * @param status 天气状态
     * @param temp 当前气温
     * @param low 最低气温
     * @param high 最高气温
     * @param locationInfo 具体位置信息
     */
    public static void setWeather(int index, int status, int temp, int low, int high, String locationInfo) {
        // StringUtils.weatherData builds the weather payload and it is written directly. A missing
        // or disconnected manager makes this return with no event.
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            return;
        }
        byte[] order = StringUtils.weatherData(index, status, temp, low, high, locationInfo);
        BleManager.getInstance().writeValue(order);
    }

    /**
     * 未知天气
     */
    public static void setUnknownWeather() {
        // Reuses setWeather with zeroed readings and an empty location; only the index differs
        // from getWeatherUpdateTime.
        setWeather(153, 0, 0, 0, 0, "");
    }

    /**
     * 天气更新时间
     */
    public static void getWeatherUpdateTime() {
        // Goes through setWeather, so although the name reads like a getter, it writes a weather
        // frame with index 254 and no readings.
        setWeather(254, 0, 0, 0, 0, "");
    }

    /**
     * 拍照模式
     */
    public static void setTakePhotoMode() {
        String cmd = BT_ORDER_TAKE_PHOTO_MODE;
        sendData(cmd);
    }

    /**
     * 回家模式
     */
    public static void setBackHome() {
        String cmd = BT_ORDER_BACK_HOME;
        sendData(cmd);
    }

    /**
     * 获取全部步数数据
     */
    public static void getAllStepData() {
        String cmd = BT_ORDER_ALL_STEP_DATA;
        sendData(cmd);
    }

    /**
     * 删除全部步数数据
     */
    private void deleteAllStepData() {
        // The 99 in the second token is what separates this from BT_ORDER_ALL_STEP_DATA, which has
        // 00 there.
        String cmd = BT_ORDER_DELETE_ALL_STEP_DATA;
        sendData(cmd);
    }

    /**
     * 获取详细计步数据
     */
    public static void getStepDetailData(int index) {
        // The index is written as one hex byte. If that gives "99", which happens only for index
        // 153 (0x99), nothing is sent, so this getter never sends the 52,99 frame that
        // deleteStepDetailData builds. Every getter below that has last and next wrappers uses the
        // same guard.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("52,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次详细计步数据
     */
    public static void getLastStepDetailData() {
        // Index 0 asks for the last record; getNextStepDetailData passes 2 to get the next one.
        getStepDetailData(0);
    }

    /**
     * 获取下一次详细计步数据
     */
    public static void getNextStepDetailData() {
        // Same command as getLastStepDetailData, with index 2 for the next record.
        getStepDetailData(2);
    }

    /**
     * 删除详细步数健康数据
     */
    private void deleteStepDetailData() {
        // Builds the 52 frame with 99 itself, so the guard in getStepDetailData is not involved.
        String cmd = String.format("52,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取详细睡眠数据
     */
    public static void getSleepData(int index) {
        // Same last/next scheme as getStepDetailData, on command 53: 0 for the last record, 2 for
        // the next, and 153 rejected.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("53,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次详细睡眠数据
     */
    public static void getLastSleepData() {
        getSleepData(0);
    }

    /**
     * 获取下一次详细睡眠数据
     */
    public static void getNextSleepData() {
        getSleepData(2);
    }

    /**
     * 删除睡眠健康数据
     */
    private void deleteSleepData() {
        // Sends 53,99 directly, the value that getSleepData refuses.
        String cmd = String.format("53,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取数字心率数据
     */
    public static void getHeartRateData2(int index) {
        // Command 54, with the same last/next index and the same 153 guard.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("54,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次数字心率数据
     */
    public static void getLastHeartRateData() {
        getHeartRateData2(0);
    }

    /**
     * 获取下一次数字心率数据
     */
    public static void getNextHeartRateData() {
        getHeartRateData2(2);
    }

    /**
     * 删除数字心率健康数据
     */
    private void deleteHeartRateData() {
        // Sends 54,99 directly, the value that getHeartRateData2 refuses.
        String cmd = String.format("54,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取数字单次心率数据
     */
    public static void getSingleHeartRateData(int index) {
        // Command 55, same index scheme and guard.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("55,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次数字单次心率数据
     */
    public static void getLastSingleHeartRateData() {
        getSingleHeartRateData(0);
    }

    /**
     * 获取下一次数字单次心率数据
     */
    public static void getNextSingleHeartRateData() {
        getSingleHeartRateData(2);
    }

    /**
     * 删除数字单次心率健康数据
     */
    private void deleteSingleHeartRateData() {
        String cmd = String.format("55,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取体温数据
     * @param type 0最后一次，2下一次
     */
    public static void getBodyTemperatureData(int type, boolean single) {
        // One method covers two record kinds: command 62 by default and 65 when single is true.
        // Both use the 0/2 index and the 153 guard.
        String lastOrNext = String.format("%02X", type);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmdType = "62";
        if (single) {
            cmdType = "65";
        }
        String cmd = String.format("%s,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", cmdType, lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次体温数据
     */
    public static void getLastBodyTemperatureData(boolean single) {
        getBodyTemperatureData(0, single);
    }

    /**
     * 获取下一次体温数据
     */
    public static void getNextBodyTemperatureData(boolean single) {
        getBodyTemperatureData(2, single);
    }

    /**
     * 删除体温健康数据
     */
    private void deleteBodyTemperatureData(boolean single) {
        // Makes the same 62/65 choice as getBodyTemperatureData.
        String cmdType = "62";
        if (single) {
            cmdType = "65";
        }
        String cmd = String.format("%s,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", cmdType, String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取hrv数据
     */
    public static void getHRVData(int index) {
        // Command 56, same index scheme and guard.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("56,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次hrv数据
     */
    public static void getLastHRVData() {
        getHRVData(0);
    }

    /**
     * 获取下一次hrv数据
     */
    public static void getNextHRVData() {
        getHRVData(2);
    }

    /**
     * 删除hrv健康数据
     */
    private void deleteHRVData() {
        String cmd = String.format("56,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取运动数据
     */
    public static void getSportData(int index) {
        // Command 5C, same index scheme and guard.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("5C,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次运动数据
     */
    public static void getLastSportData() {
        getSportData(0);
    }

    /**
     * 获取下一次运动数据
     */
    public static void getNextSportData() {
        getSportData(2);
    }

    /**
     * 删除运动数据
     */
    private void deleteSportData() {
        String cmd = String.format("5C,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 手动测量血氧
     * @param index 0最后一次，2下一次
     */
    public static void getBloodOxygenManualData(int index) {
        // Command 60, with index 0 for the last record or 2 for the next, as in the other
        // histories.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("60,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次手动测量血氧
     */
    public static void getLastBloodOxygenManualData() {
        getBloodOxygenManualData(0);
    }

    /**
     * 获取下一次手动测量血氧
     */
    public static void getNextBloodOxygenManualData() {
        getBloodOxygenManualData(2);
    }

    /**
     * 删除手动测量血氧健康数据
     */
    private void deleteBloodOxygenManualData() {
        String cmd = String.format("60,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 自动测量血氧
     * @param index 0最后一次，2下一次
     */
    public static void getBloodOxygenAutoData(int index) {
        // Command 66; otherwise the same as getBloodOxygenManualData.
        String lastOrNext = String.format("%02X", index);
        if ("99".equals(lastOrNext)) {
            return;
        }
        String cmd = String.format("66,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 获取最后一次自动测量血氧
     */
    public static void getLastBloodOxygenAutoData() {
        getBloodOxygenAutoData(0);
    }

    /**
     * 获取下一次自动测量血氧
     */
    public static void getNextBloodOxygenAutoData() {
        getBloodOxygenAutoData(2);
    }

    /**
     * 删除自动测量血氧健康数据
     */
    private void deleteBloodOxygenAutoData() {
        String cmd = String.format("66,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 获取ecg数据
     */
    public static void getECGData(int index) {
        // Unlike the other histories, the index goes in the third token after a fixed 00, and
        // there is no 153 guard.
        String lastOrNext = String.format("%02X", index);
        String cmd = String.format("71,00,%s,00,00,00,00,00,00,00,00,00,00,00,00", lastOrNext);
        sendData(cmd);
    }

    /**
     * 删除ecg健康数据
     */
    private void deleteECGData() {
        // Puts 99 in the second token, where getECGData always has 00.
        String cmd = String.format("71,%s,00,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", 0x99));
        sendData(cmd);
    }

    /**
     * 删除手表所有数据
     */
    public static void deleteAllData() {
        String cmd = BT_ORDER_DELETE_ALL_DATA;
        sendData(cmd);
    }

    /**
     * 直接全部获取到告警数据
     */
    public static void getAlarmData() {
        String cmd = BT_ORDER_GET_ALL_ALARM_DATA;
        sendData(cmd);
    }

    /**
     * 全部删除告警数据
     */
    private static void deleteAllAlarmData() {
        // setAlarmData(List) calls this when it gets a null or empty list.
        String cmd = BT_ORDER_DELETE_ALL_ALARM_DATA;
        sendData(cmd);
    }

    /**
     * 新告警的设置，单条数据
     */
    public static void setAlarmData(AlarmData data) {
        // When not connected, posts the event with an empty payload and sends nothing.
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            RxBus.get().post("ble_disconnected", "");
            return;
        }
        // A single record always declares a count of 1 and keeps the index already stored in data.
        // The list overload renumbers its records instead.
        String counts = String.format("%02X", 1);
        String index = String.format("%02X", data.getIndex());
        String switchStatus = String.format("%02X", data.isToggle() ? 1 : 0);
        String type = String.format("%02X", data.getType());
        Calendar calendar = Calendar.getInstance();
        // The time string is parsed with the pattern HH:mm and only hour and minute are read back.
        // They go out as %02d text, so "07:45" becomes the bytes 0x07 and 0x45.
        calendar.setTime(TimeUtils.string2Date(data.getTime(), "HH:mm"));
        String hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
        String minute = String.format("%02d", calendar.get(Calendar.MINUTE));
        // The week mask uses the reversed-binary rule, so the first character of getWeek() becomes
        // bit 0.
        String weeks = String.format("%02X", Integer.valueOf(new StringBuffer(data.getWeek()).reverse().toString(), 2));
        // Record layout: 23, count, index, switch, type, hour, minute, week, zero padding, then
        // the 23,ff trailer that also ends the list form.
        String cmd = String.format("23,%s,%s,%s,%s,%s,%s,%s,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,23,ff",
                counts, index, switchStatus, type, hour, minute, weeks);
        // Each token is parsed as hex and cast to a byte, so ff becomes -1. This array is written
        // directly and does not go through order2Byte.
        String[] order = cmd.split("\\,");
        byte[] mOrder = new byte[order.length];
        for (int i = 0; i < order.length; i++) {
            mOrder[i] = (byte) Integer.parseInt(order[i], 16);
        }
        bleManager.writeValue(mOrder);
    }

    /**
     * 新告警的设置，多条数据
     */
    public static void setAlarmData(List<AlarmData> list) {
        // The connection check runs before the empty-list check, so an empty list given while
        // disconnected posts the event and deletes nothing.
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            RxBus.get().post("ble_disconnected", "");
            return;
        }
        // A null or empty list is sent as a delete-all command rather than as zero records.
        if (list == null || list.isEmpty()) {
            deleteAllAlarmData();
            return;
        }
        String cmd = "";
        // Indices are reassigned 0..n-1 in list order. This changes the caller's AlarmData objects
        // and discards their earlier index values.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIndex(i);
        }
        // Every record carries the total count, so with three alarms each record starts 23,03.
        String counts = String.format("%02X", Integer.valueOf(list.size()));
        for (AlarmData data : list) {
            String index = String.format("%02X", data.getIndex());
            String switchStatus = String.format("%02X", data.isToggle() ? 1 : 0);
            String type = String.format("%02X", data.getType());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(TimeUtils.string2Date(data.getTime(), "HH:mm"));
            String hour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));
            String minute = String.format("%02d", calendar.get(Calendar.MINUTE));
            String weeks = String.format("%02X", Integer.valueOf(new StringBuffer(data.getWeek()).reverse().toString(), 2));
            // Each record ends with a comma so that the next record, or the final trailer, follows
            // straight on.
            cmd += String.format("23,%s,%s,%s,%s,%s,%s,%s,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,00,",
                    counts, index, switchStatus, type, hour, minute, weeks);
        }
        // The 23,ff trailer is added once, after all the records.
        cmd += "23,ff";
        // Same hex-token-to-byte conversion as the single-record overload.
        String[] order = cmd.split("\\,");
        byte[] mOrder = new byte[order.length];
        for (int i = 0; i < order.length; i++) {
            mOrder[i] = (byte) Integer.parseInt(order[i], 16);
        }
        // 超过197字节时分两包发送
        if (mOrder.length <= 197) {
            // The whole array, up to 197 bytes, is queued as one packet.
            bleManager.offerValue(mOrder);
        } else {
            // A longer array is cut after byte 195, not 197. The first packet is 195 bytes and the
            // second carries the rest, including the trailer, so a 236-byte array splits into 195
            // and 41.
            byte[] first = new byte[195];
            byte[] second = new byte[mOrder.length - 195];
            System.arraycopy(mOrder, 0, first, 0, 195);
            System.arraycopy(mOrder, 195, second, 0, second.length);
            bleManager.offerValue(first);
            bleManager.offerValue(second);
        }
        // One flush after queuing, so the packets go out in the order they were offered.
        bleManager.writeValue();
    }

    /**
     * 设置wifi名字和密码
     */
    public static void setWifiNamePsd(String name, String psd) {
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            RxBus.get().post("ble_disconnected", "");
            return;
        }
        // Names longer than 14 characters take two 18-byte frames, and a name of 14 or fewer fits
        // one 20-byte frame. The byte cast keeps only the low 8 bits of each char, so only
        // single-byte characters arrive unchanged.
        if (name.length() > 14) {
            byte[] bNames = new byte[name.length()];
            for (int i = 0; i < name.length(); i++) {
                bNames[i] = (byte) name.charAt(i);
            }
            // Long-form frame: byte 0 is 06 for the name, byte 1 is the part number 00 or 01, byte
            // 2 is the full name length, bytes 3 to 16 hold up to 14 characters, and byte 17 is
            // the checksum. A name longer than 29 characters makes the second arraycopy throw.
            byte[] bNameFirst = new byte[18];
            byte[] bNameSecond = new byte[18];
            bNameFirst[0] = 0x06;
            bNameSecond[0] = 0x06;
            bNameFirst[1] = (byte) 0x00;
            bNameSecond[1] = (byte) 0x01;
            bNameFirst[2] = (byte) name.length();
            bNameSecond[2] = (byte) name.length();
            System.arraycopy(bNames, 0, bNameFirst, 3, 14);
            System.arraycopy(bNames, 14, bNameSecond, 3, name.length() - 14);
            int checkSumFirst = 0;
            int checkSumSecond = 0;
            // The checksum is the sum of all bytes as signed Java bytes, cut to 8 bits when
            // stored. For names of up to 28 characters byte 17 is still zero at this point, so it
            // adds nothing to the sum.
            for (int i = 0; i < 18; i++) {
                checkSumFirst += bNameFirst[i];
                checkSumSecond += bNameSecond[i];
            }
            bNameFirst[17] = (byte) checkSumFirst;
            bNameSecond[17] = (byte) checkSumSecond;
            bleManager.offerValue(bNameFirst);
            bleManager.offerValue(bNameSecond);
        } else {
            // Short form: 06, then the name from byte 1 onward, then zeros, and at byte 19 the
            // 8-bit sum of the other bytes. For "ab" the sum is 6 + 97 + 98 = 201, stored as C9.
            byte[] bNames = new byte[20];
            bNames[0] = 0x06;
            for (int i = 0; i < name.length(); i++) {
                bNames[i + 1] = (byte) name.charAt(i);
            }
            int checkSum = 0;
            for (int i = 0; i < 20; i++) {
                checkSum += bNames[i];
            }
            bNames[19] = (byte) checkSum;
            bleManager.offerValue(bNames);
        }
        // The password uses the same two layouts with 07 as the first byte, and its frames are
        // queued after the name frames.
        if (psd.length() > 14) {
            byte[] bPasswords = new byte[psd.length()];
            for (int i = 0; i < psd.length(); i++) {
                bPasswords[i] = (byte) psd.charAt(i);
            }
            byte[] bPasswordFirst = new byte[18];
            byte[] bPasswordSecond = new byte[18];
            bPasswordFirst[0] = 0x07;
            bPasswordSecond[0] = 0x07;
            bPasswordFirst[1] = (byte) 0x00;
            bPasswordSecond[1] = (byte) 0x01;
            bPasswordFirst[2] = (byte) psd.length();
            bPasswordSecond[2] = (byte) psd.length();
            System.arraycopy(bPasswords, 0, bPasswordFirst, 3, 14);
            System.arraycopy(bPasswords, 14, bPasswordSecond, 3, psd.length() - 14);
            int checkSumFirst = 0;
            int checkSumSecond = 0;
            for (int i = 0; i < 18; i++) {
                checkSumFirst += bPasswordFirst[i];
                checkSumSecond += bPasswordSecond[i];
            }
            bPasswordFirst[17] = (byte) checkSumFirst;
            bPasswordSecond[17] = (byte) checkSumSecond;
            bleManager.offerValue(bPasswordFirst);
            bleManager.offerValue(bPasswordSecond);
        } else {
            byte[] bPasswords = new byte[20];
            bPasswords[0] = 0x07;
            for (int i = 0; i < psd.length(); i++) {
                bPasswords[i + 1] = (byte) psd.charAt(i);
            }
            int checkSum = 0;
            for (int i = 0; i < 20; i++) {
                checkSum += bPasswords[i];
            }
            bPasswords[19] = (byte) checkSum;
            bleManager.offerValue(bPasswords);
        }
        // Nothing is sent until this flush, so the name and password frames leave together in
        // queue order.
        bleManager.writeValue();
    }

    /**
     * 获取睡眠ip
     */
    public static void getSleepIP() {
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            RxBus.get().post("ble_disconnected", "");
            return;
        }
        // A 20-byte frame with 10 in byte 0 and zeros elsewhere. The same checksum rule therefore
        // puts 10 in byte 19 as well.
        byte[] sp = new byte[20];
        sp[0] = 0x10;
        int check = 0;
        for (int i = 0; i < 20; i++) {
            check += sp[i];
        }
        sp[19] = (byte) check;
        // Written directly rather than queued.
        bleManager.writeValue(sp);
    }

    public static void deleteHistoryData() {
        String cmd = "28,00,00,00,00,00,00,00,00,00,00,00,00,00,00";
        sendData(cmd);
    }

    public static void setBtOrderRestore() {
        // Same 12 command as restore(), but with 01 in the second token instead of 00.
        String cmd = "12,01,00,00,00,00,00,00,00,00,00,00,00,00,00";
        sendData(cmd);
    }

    /**
     * 启动血糖检测
     */
    public static void startBloodGlucose() {
        // The second byte of the 78 command varies: 01 here, 04 in processBloodGlucose and 05 in
        // exitBloodGlucose.
        String cmd = "78,01,00,00,00,00,00,00,00,00,00,00,00,00,00";
        sendData(cmd);
    }

    /**
     * 血糖数据处理
     */
    public static void processBloodGlucose(int doubleValue) {
        // The value is sent as one hex byte, so 120 becomes 78. Values above 255 no longer fit one
        // token.
        String cmd = String.format("78,04,%s,00,00,00,00,00,00,00,00,00,00,00,00", String.format("%02X", doubleValue));
        sendData(cmd);
    }

    /**
     * 退出血糖数据
     */
    public static void exitBloodGlucose() {
        String cmd = "78,05,00,00,00,00,00,00,00,00,00,00,00,00,00";
        sendData(cmd);
    }

    /**
     * 获取月经周期
     */
    public static void getMenstrualPeriod() {
        sendData(BT_ORDER_MENSTRUAL_PERIOD);
    }

    /**
     * 设置月经周期
     * @param remindType 提醒类型
     */
    public static void setMenstrualPeriod(int remindType, Date beginTime, int maxDay, int minDay) {
        // remindType 1 selects A0 and every other value selects B0.
        String statusStr = "B0";
        if (remindType == 1) {
            statusStr = "A0";
        }
        // Month and day are printed as two decimal digits that become hex byte text in the frame,
        // so the 9th day goes out as 0x09 and the 25th as 0x25.
        String beginTimeMonthStr = TimeUtils.date2Str(beginTime, "MM");
        String beginTimeDayStr = TimeUtils.date2Str(beginTime, "dd");
        String maxDayStr = String.format("%02X", maxDay);
        String minDayStr = String.format("%02X", minDay);
        // Layout: 1C, status, maxDay, month, day, then ten zeros, fifteen tokens in all.
        String cmd = String.format("1C,%s,%s,%s,%s,00,00,00,00,00,00,00,00,00,00", statusStr, maxDayStr, beginTimeMonthStr, beginTimeDayStr);
        sendData(cmd);
    }

    /**
     * 发送数据
     */
    private static void sendData(String cmd) {
        // Every string frame passes through here. If the manager is missing or disconnected, the
        // command string is posted as the payload of the "ble_disconnected" event and the frame is
        // dropped, not kept for later.
        BleManager bleManager = BleManager.getInstance();
        if (bleManager == null || !bleManager.isConnected()) {
            RxBus.get().post("ble_disconnected", cmd);
            return;
        }
        // order2Byte turns the hex text into bytes, and writeValue(byte[]) sends them at once
        // without using the offerValue queue.
        bleManager.writeValue(StringUtils.order2Byte(cmd));
    }

}
