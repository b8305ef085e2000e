/*
 * Turns raw notification bytes from a band into typed values and publishes them on RxBus under
 * string tags. parseData converts the bytes to hex text through StringUtils and passes it, with
 * the band type, to parseOrder. parseOrder reads the first token as a command code, calls one
 * private sub-parser and returns a one-entry map from that code to the parsed value. parseData
 * then picks the branch for that code, casts the value to the type its sub-parser returned and
 * either posts it at once or collects it in static lists and ECG/IP buffers that persist across
 * calls. An index-0 packet resets those buffers, and a terminator or a record count triggers the
 * post, so packets of one stream must arrive in order. The band type decides both which sub-parser
 * reads some codes and how parseData casts the result, so the two tests must stay matched.
 */
package com.ralvidor.ble.utils;

import android.text.TextUtils;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.entity.AlarmData;
import com.ralvidor.ble.entity.BloodGlucoseData;
import com.ralvidor.ble.entity.BloodOxygenData;
import com.ralvidor.ble.entity.BloodPressureData;
import com.ralvidor.ble.entity.BodyTemperatureData;
import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.ble.entity.HRVData;
import com.ralvidor.ble.entity.HeartRateData;
import com.ralvidor.ble.entity.SleepData;
import com.ralvidor.ble.entity.SportData;
import com.ralvidor.ble.entity.SportSleepData;
import com.ralvidor.ble.entity.StepData;
import com.ralvidor.ble.entity.StepDetailData;
import com.ralvidor.ble.entity.UserInfo;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseUtils {
    /**
     * Holds the "43" records of the current stream. It is cleared by an index-0 packet or by a
     * lone terminator, and it is posted when the index-95 packet completes 96 entries.
     */
    private static List<SportSleepData> sportSleepDataList = new ArrayList<>();
    /**
     * Holds the "53" sleep records. It is cleared at index 0 and posted at 50 entries and again
     * when the terminator arrives.
     */
    private static List<SleepData> sleepDataList = new ArrayList<>();
    /**
     * Shared by the "07" branch on BandType.V and the "51" multi-day branch, so an index-0 packet
     * of the first or a day-0 packet of the second clears whatever the other had collected.
     */
    private static List<StepData> stepDataList = new ArrayList<>();
    /**
     * Shared by "2F" on BandType.V, "54" and "55". "2F" clears it at index 1 while the other two
     * clear it at index 0, so interleaved streams mix their records.
     */
    private static List<HeartRateData> heartRateDataList = new ArrayList<>();
    /**
     * Holds the "70" records. It is cleared at index 0 and posted at index 255 or at 100 entries.
     */
    private static List<BloodPressureData> bloodPressureDataList = new ArrayList<>();
    /**
     * Index the parsers give a terminator record (through setIndex(-1) or setDay(-1)) and the
     * value parseData tests for. Indexes parsed from unsigned hex text are never negative, so a
     * real record cannot equal it.
     */
    public static final int END_FLAG = -1;
    /**
     * Accumulates "52" detail records across packets until a packet ends with a terminator.
     */
    private static List<StepDetailData> stepDetailDataList = new ArrayList<>();
    private static List<BodyTemperatureData> bodyTemperatureDataList = new ArrayList<>();
    private static List<SportData> sportDataList = new ArrayList<>();
    private static List<HRVData> hrvDataList = new ArrayList<>();
    /**
     * Shared by manual "60" and automatic "66" readings. The parsers tag each record with type 0
     * or 1 so consumers can tell them apart.
     */
    private static List<BloodOxygenData> bloodOxygenDataList = new ArrayList<>();
    /**
     * Accumulates "57" alarm records across packets and is posted only when a packet ends with a
     * terminator.
     */
    private static List<AlarmData> alarmDataList = new ArrayList<>();
    /**
     * Header packet of the ECG stream in progress, or null between streams. Middle packets append
     * their samples to its value list.
     */
    private static ECGData ecgData;
    /**
     * Slot buffer for the "10" address text, filled across packets by copyIpPart. It stays
     * allocated between calls until the next first packet replaces it.
     */
    private static String[] ipData;
    /**
     * Collects "3A" glucose packets from index 0 and is posted as a batch when it reaches 300
     * entries.
     */
    private static List<BloodGlucoseData> bloodGlucoseDataList = new ArrayList<>();

    /**
     * 解析数据
     *
     * @param data 待解析的数据
     */
    public static void parseData(byte[] data, BandType bandType) {

        // A null array is dropped without any post.
        if (data == null) {
            return;
        }
        // parseOrder always returns a new map with exactly one key: the command code, or "-1" for
        // empty or one-token input. "-1" matches no branch below, so nothing is posted for it.
        Map<String, Object> map = parseOrder(StringUtils.byte2Hex(data), bandType);
        if (map != null) {
            // Because the map holds a single key, the order of these containsKey tests does not
            // change which branch runs. Codes that parseOrder parses but that have no branch here
            // (such as "3E", "96" or "73") are never posted.
            if (map.containsKey("22")) {//mac地址
                String address = (String) map.get("22");
                RxBus.get().post("ble_data_mac", address);
            } else if (map.containsKey("01")) {//设置时间成功
                int result = (int) map.get("01");
                RxBus.get().post("ble_data_set_time", true);
            } else if (map.containsKey("41")) {//从设备获取的当前时间
                String dateTime = (String) map.get("41");
                RxBus.get().post("ble_data_get_time", dateTime);
            } else if (map.containsKey("3C")) {//验证密码成功
                RxBus.get().post("ble_data_verify_password", true);
            } else if (map.containsKey("CC")) {//验证密码失败
                RxBus.get().post("ble_data_verify_password", false);
            } else if (map.containsKey("42")) {//获取用户信息
                // The Object[] comes from parseUserInfo in the order gender, age, height, weight,
                // step length (all Integer), then the comma-joined ID string; these indexes must
                // follow that order.
                Object[] obs = (Object[]) map.get("42");
                UserInfo userInfo = new UserInfo();
                userInfo.setGender((Integer) obs[0]);
                userInfo.setAge((Integer) obs[1]);
                userInfo.setHeight((Integer) obs[2]);
                userInfo.setWeight((Integer) obs[3]);
                userInfo.setStepLength((Integer) obs[4]);
                userInfo.setDeviceId((String) obs[5]);

                RxBus.get().post("ble_data_user_info", userInfo);

            } else if (map.containsKey("13")) {//获取设备电量
                int power = (int) map.get("13");
                RxBus.get().post("ble_data_power", power);
            } else if (map.containsKey("27")) {//获取设备软件版本号、UI版本号
                Object[] obs = (Object[]) map.get("27");
                // parseSoftVersion returns a String[]. The Object[] cast accepts it because Java
                // arrays are covariant, and subscribers receive the String[] of version text and
                // formatted date.
                RxBus.get().post("ble_data_soft_version", obs);

            } else if (map.containsKey("BE")) {//获取设备类型
                String type = (String) map.get("BE");
                RxBus.get().post("ble_data_device_type", type);

            } else if (map.containsKey("4B")) {//获取步数目标
                // Holds the three-byte big-endian and the four-byte little-endian readings of the
                // same tokens, as built by parseStepObjective.
                Object[] objs = (Object[]) map.get("4B");
                RxBus.get().post("ble_data_step_objective", objs);

            } else if (map.containsKey("4F")) {//获取距离单位
                int unit = (int) map.get("4F");
                RxBus.get().post("ble_data_distance_unit", unit);

            } else if (map.containsKey("23")) {//设置闹钟
                int result = (int) map.get("23");
                RxBus.get().post("ble_data_set_alarm", result);
            } else if (map.containsKey("24")) {//获取1条闹钟数据
                // Order from parseAlarm: index and type as Integer, then the time and week
                // strings.
                Object[] objs = (Object[]) map.get("24");
                AlarmData alarmData = new AlarmData();
                alarmData.setIndex((int) objs[0]);
                alarmData.setType((int) objs[1]);
                alarmData.setTime((String) objs[2]);
                alarmData.setWeek((String) objs[3]);
                RxBus.get().post("ble_data_alarm", alarmData);
            } else if (map.containsKey("57")) {//获取所有闹钟数据
                // Alarm records can span several packets. Each packet yields a fresh list whose
                // last element may be a terminator with index -1.
                List<AlarmData> mlist = (List<AlarmData>) map.get("57");
                if (mlist != null && !mlist.isEmpty()) {
                    int fristIndex = mlist.get(0).getIndex();
                    // Clears on the first packet (first index 0), and also when the packet holds
                    // only the terminator, so a device with no alarms produces an empty posted
                    // list instead of older entries.
                    if (fristIndex == 0 || (mlist.size() == 1 && mlist.get(0).getIndex() == END_FLAG)) {
                        alarmDataList.clear();
                    }
                    //最后一条是否有数据
                    int lastIndex = mlist.get(mlist.size() - 1).getIndex();
                    // The terminator is removed before the add, so subscribers never see it, and
                    // only the packet carrying it triggers the post. The list passed to post is
                    // the static field itself.
                    if (lastIndex == END_FLAG) {
                        mlist.remove(mlist.size() - 1);
                        alarmDataList.addAll(mlist);
                        RxBus.get().post("ble_data_get_alarm_data", alarmDataList);
                    } else {
                        alarmDataList.addAll(mlist);
                    }
                }
            } else if (map.containsKey("25")) {//设置运动模式
                RxBus.get().post("ble_data_set_sport_time", true);
            } else if (map.containsKey("26")) {//获取运动模式及时间
                // Order from parseGetSportTime: start text, end text, seven-character week string,
                // then two Integer values.
                Object[] ob = (Object[]) map.get("26");
                RxBus.get().post("ble_data_get_sport_time", ob);

            } else if (map.containsKey("38")) {//获取时制
                int timeMode = (int) map.get("38");
                RxBus.get().post("ble_data_time_mode", timeMode);
            } else if (map.containsKey("48")) {//返回当前步数
                Object[] objs = (Object[]) map.get("48");
                RxBus.get().post("ble_data_step_current", objs);
            } else if (map.containsKey("2A")) {//设置自动监测心率
                // On BandType.V the status byte is posted. Other bands post true without reading
                // the value.
                if (bandType == BandType.V) {
                    int result = (int) map.get("2A");
                    RxBus.get().post("ble_data_set_auto_heart_rate_time", result);
                } else {
                    RxBus.get().post("ble_data_set_auto_monitor_time", true);
                }
            } else if (map.containsKey("2B")) {//查询自动监测心率
                // Both bands receive an Object[], but from different parsers: V has four entries
                // (parseAutoHeartRateTime) and others have six (parseAutoMonitorTime).
                if (bandType == BandType.V) {
                    Object[] objs = (Object[]) map.get("2B");
                    RxBus.get().post("ble_data_auto_heart_rate_time", objs);
                } else {
                    Object[] objs = (Object[]) map.get("2B");
                    RxBus.get().post("ble_data_get_auto_monitor_time", objs);
                }
            } else if (map.containsKey("2D")) {//实时心率模式
                // On BandType.V the value is an Integer mode. Other bands get the Object[] from
                // parseSetGetDailyHeartRateRemindTime, and the cast here must follow the same band
                // test as parseOrder.
                if (bandType == BandType.V) {
                    int result = (int) map.get("2D");
                    RxBus.get().post("ble_data_real_time_heart_rate_mode", result);
                } else {
                    Object[] objs = (Object[]) map.get("2D");
                    RxBus.get().post("ble_data_set_get_daily_heart_rate_remind", objs);
                }
            } else if (map.containsKey("A2")) {//心电检测提醒设置
                Object[] objs = (Object[]) map.get("A2");
                RxBus.get().post("ble_data_set_get_ecg_remind", objs);
            } else if (map.containsKey("2C")) {//实时心率血压数据
                Object[] objs = (Object[]) map.get("2C");
                RxBus.get().post("ble_data_real_time_heart_rate_blood_pressure_data", objs);

            } else if (map.containsKey("20")) {//APP主动拍照
                // On BandType.V "20" carries an Integer status. On other bands
                // parseTakePhotoModeSuccess returns true and that is posted as photo-mode success.
                if (bandType == BandType.V) {
                    int result = (int) map.get("20");
                    RxBus.get().post("ble_data_heart_rate_blood_pressure_status", result);
                } else {
                    boolean b = true;
                    RxBus.get().post("ble_data_set_take_photo_mode", b);
                }
            } else if (map.containsKey("6C")) {//真实基线设置
                int result = (int) map.get("6C");
                RxBus.get().post("ble_data_set_heart_rate_base_data", result);
            } else if (map.containsKey("6D")) {//根据反馈改变基线值
                int result = (int) map.get("6D");
                RxBus.get().post("ble_data_heart_rate_base_data", result);
            } else if (map.containsKey("3B")) {//抬手监测开关
                // int[] of two single-byte status values from parseRaiseHandStatus.
                int[] objs = (int[]) map.get("3B");
                RxBus.get().post("ble_data_raise_hand_status", objs);
            } else if (map.containsKey("92")) {//屏幕方向
                // The band test here must equal the one in parseOrder: V8 and V3 get an int[] of
                // wallpaper status and orientation, while others get a single Integer. A mismatch
                // would throw ClassCastException.
                if (bandType == BandType.V8 || bandType == BandType.V3) {
                    int[] objs = (int[]) map.get("92");
                    RxBus.get().post("ble_data_check_wallpaper", objs);
                } else {
                    int result = (int) map.get("92");
                    RxBus.get().post("ble_data_screen_orientation", result);
                }
            } else if (map.containsKey("58")) {//设置CID过滤
                RxBus.get().post("ble_data_set_ancs_cid", true);
            } else if (map.containsKey("59")) {//获取CID过滤
                int result = (int) map.get("59");
                RxBus.get().post("ble_data_get_ancs_cid", result);
            } else if (map.containsKey("43")) {//分时监测运动睡眠数据
                // Each "43" packet carries one record, and parseMonitorData marks the terminator
                // with index -1.
                SportSleepData sportSleepData = (SportSleepData) map.get("43");
                if (sportSleepData != null) {
                    // A lone terminator replaces the list with itself and posts it, so subscribers
                    // get a one-element list whose entry has index -1.
                    if (sportSleepData.getIndex() == END_FLAG) {
                        sportSleepDataList.clear();
                        sportSleepDataList.add(sportSleepData);
                        RxBus.get().post("ble_data_sport_sleep_data", sportSleepDataList);
                    } else {
                        if (sportSleepData.getIndex() == 0) {
                            sportSleepDataList.clear();
                        }
                        sportSleepDataList.add(sportSleepData);
                        // Posts only when index 95 arrives and exactly 96 entries are held, that
                        // is, indexes 0 to 95 each once. If one packet is missing, the size is 95
                        // and nothing is posted until the next index 0 clears the list.
                        if (sportSleepData.getIndex() == 95 && sportSleepDataList.size() == 96) {
                            RxBus.get().post("ble_data_sport_sleep_data", sportSleepDataList);

                        }
                    }
                }
            } else if (map.containsKey("07")) {//当前步数详细数据 拿起手机查看详情 大心电单个
                // On BandType.V "07" is a two-packet step record. Other bands receive the Integer
                // from parseRaiseHandECG.
                if (bandType == BandType.V) {
                    StepData stepData = (StepData) map.get("07");
                    if (stepData != null) {
                        // The terminator is posted by itself, and stepDataList is left as it is.
                        if (stepData.getIndex() == END_FLAG) {
                            RxBus.get().post("ble_data_step_data", stepData);
                        } else {
                            if (stepData.getIndex() == 0) {
                                stepDataList.clear();
                            }
                            stepDataList.add(stepData);
                            // Merges the pair: it needs index 0 then index 1 with the same date
                            // text. The distance, sport time and percent of the index-1 packet are
                            // copied onto the index-0 object, which is posted. If the dates
                            // differ, nothing is posted.
                            if (stepData.getIndex() == 1 && stepDataList.size() == 2) {
                                StepData stepData1 = stepDataList.get(0);
                                StepData stepData2 = stepDataList.get(1);
                                if (stepData1 != null && stepData2 != null && stepData1.getIndex() == 0 && stepData2.getIndex() == 1
                                        && stepData1.getDate().equals(stepData2.getDate())) {
                                    stepData1.setDistance(stepData2.getDistance());
                                    stepData1.setSportTime(stepData2.getSportTime());
                                    stepData1.setPercent(stepData2.getPercent());
                                    RxBus.get().post("ble_data_step_data", stepData1);
                                }
                            }
                        }
                    }
                } else {
                    int ecgHandStatus = (int) map.get("07");
                    RxBus.get().post("ble_data_ecg_hand_status", ecgHandStatus);
                }
            } else if (map.containsKey("2F")) {//运动心率提醒
                if (bandType == BandType.V) {
                    HeartRateData heartRateData = (HeartRateData) map.get("2F");
                    if (heartRateData != null) {
                        // This stream clears at index 1, not 0. parseHeartRateData keeps the raw
                        // index, so the end shows up as 255 rather than END_FLAG.
                        if (heartRateData.getIndex() == 1) {
                            heartRateDataList.clear();
                        }
                        heartRateDataList.add(heartRateData);
                        // Posts at the 255 packet, or once the list holds 100 entries if no 255
                        // packet came first.
                        if (heartRateData.getIndex() == 255 || heartRateDataList.size() == 100) {
                            RxBus.get().post("ble_data_heart_rate_data", heartRateDataList);
                        }
                    }
                } else {
                    Object[] objs = (Object[]) map.get("2F");
                    RxBus.get().post("ble_data_set_get_sport_heart_rate_remind", objs);
                }
            } else if (map.containsKey("70")) {//当前血压数据 拿起手机查看详情
                BloodPressureData bloodPressureData = (BloodPressureData) map.get("70");
                if (bloodPressureData != null) {
                    // Index 0 starts a new stream. parseBloodPressureData keeps the raw byte, so
                    // the end is recognised as 255, not END_FLAG.
                    if (bloodPressureData.getIndex() == 0) {
                        bloodPressureDataList.clear();
                    }
                    bloodPressureDataList.add(bloodPressureData);
                    if (bloodPressureData.getIndex() == 255 || bloodPressureDataList.size() == 100) {
                        RxBus.get().post("ble_data_blood_pressure_data", bloodPressureDataList);
                    }
                }
            } else if (map.containsKey("03")) {//设置基础参数
                RxBus.get().post("ble_data_set_basic_parameters", true);
            } else if (map.containsKey("04")) {//查询基础参数
                // Ten values from parseGetBasicParameters, in the order that method builds them.
                int[] objs = (int[]) map.get("04");
                RxBus.get().post("ble_data_get_basic_parameters", objs);
            } else if (map.containsKey("15")) {//天气设置
                // parseWeatherSettings returns either a formatted date-time String or an Integer 0
                // or 1, so subscribers must check the type.
                Object weatherResult = map.get("15");
                RxBus.get().post("ble_data_weather_settings", weatherResult);
            } else if (map.containsKey("A0")) {//实时状态返回 拍照失败
                boolean b = false;
                RxBus.get().post("ble_data_set_take_photo_mode", b);
            } else if (map.containsKey("16")) {
                int[] objs = (int[]) map.get("16");
                RxBus.get().post("ble_data_receive_device_order", objs);
            } else if (map.containsKey("51")) {//当天至前6天的步数数据
                // parseAllStepData marks its terminator with setDay(-1) and leaves the index
                // unset, so this branch tests getDay. Day 0 in the first record starts a new
                // collection.
                List<StepData> tempList = (List<StepData>) map.get("51");
                if (tempList != null && !tempList.isEmpty()) {
                    int day = tempList.get(0).getDay();
                    if (day == 0) {
                        stepDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getDay();
                    // A packet holding only the terminator adds nothing and posts stepDataList
                    // unchanged.
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        stepDataList.addAll(tempList);
                        RxBus.get().post("BLE_DATA_ALL_STEP_DATA", stepDataList);
                    } else {
                        stepDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("52")) {//当天至前6天的每天的各时间段步数详细数据
                List<StepDetailData> tempList = (List<StepDetailData>) map.get("52");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        stepDetailDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        stepDetailDataList.addAll(tempList);
                        RxBus.get().post("ble_data_step_detail_data", stepDetailDataList);
                    } else {
                        stepDetailDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("53")) {//当天至前6天的睡眠数据
                SleepData sleepData = (SleepData) map.get("53");
                if (sleepData != null) {
                    // The terminator posts the collected list without adding itself.
                    if (sleepData.getIndex() == END_FLAG) {
                        RxBus.get().post("ble_data_sleep_data", sleepDataList);
                    } else {
                        if (sleepData.getIndex() == 0) {
                            sleepDataList.clear();
                        }
                        sleepDataList.add(sleepData);
                        // A run of 50 records posts the list at 50 and posts the same list again
                        // when the terminator follows.
                        if (sleepDataList.size() == 50) {
                            RxBus.get().post("ble_data_sleep_data", sleepDataList);
                        }
                    }
                }
            } else if (map.containsKey("54")) {//当天至前6天的每天的各时间段自动监测心率数据
                // Follows the same clear-on-0, strip-terminator-then-post pattern as the alarm
                // branch, using the shared heartRateDataList.
                List<HeartRateData> tempList = (List<HeartRateData>) map.get("54");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        heartRateDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        heartRateDataList.addAll(tempList);
                        RxBus.get().post("ble_data_heart_rate_data", heartRateDataList);
                    } else {
                        heartRateDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("55")) {//单次心率数据
                // Same pattern and list as "54", under a different tag. An index-0 packet here
                // clears any periodic heart-rate data still being collected.
                List<HeartRateData> tempList = (List<HeartRateData>) map.get("55");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        heartRateDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        heartRateDataList.addAll(tempList);
                        RxBus.get().post("ble_data_single_heart_rate_data", heartRateDataList);
                    } else {
                        heartRateDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("56")) {
                // Same clear, append and post-on-terminator pattern, applied to HRV records.
                List<HRVData> tempList = (List<HRVData>) map.get("56");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        hrvDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        hrvDataList.addAll(tempList);
                        RxBus.get().post("ble_data_hrv_data", hrvDataList);
                    } else {
                        hrvDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("5C")) {
                // Same pattern for sport records; their calorie and distance values are floats
                // decoded by parseSportData.
                List<SportData> tempList = (List<SportData>) map.get("5C");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        sportDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        sportDataList.addAll(tempList);
                        RxBus.get().post("ble_data_sport_data", sportDataList);
                    } else {
                        sportDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("60")) {//实时血氧检测数据
                // Manual readings (type 0). They share bloodOxygenDataList with "66", so an
                // index-0 packet of either clears the other.
                List<BloodOxygenData> tempList = (List<BloodOxygenData>) map.get("60");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        bloodOxygenDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        bloodOxygenDataList.addAll(tempList);
                        RxBus.get().post("ble_data_blood_oxygen_manual_data", bloodOxygenDataList);
                    } else {
                        bloodOxygenDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("61")) {//删除所有设备数据回复
                RxBus.get().post("ble_data_delete_all_data", true);
            } else if (map.containsKey("65") || map.containsKey("62")) {//实时体温检测数据
                // Both codes go through parseBodyTemperatureData, but the map key is the code
                // received, so the value is looked up under whichever is present.
                List<BodyTemperatureData> tempList = null;
                if (map.containsKey("65")) {
                    tempList = (List<BodyTemperatureData>) map.get("65");
                } else if (map.containsKey("62")) {
                    tempList = (List<BodyTemperatureData>) map.get("62");
                }
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    // Only packets whose first record is index 0 or a terminator are used, and
                    // each one replaces the whole list and is posted at once. For example, a
                    // packet of [index 0, index 1, terminator] posts two records, while a later
                    // packet starting at index 2 is ignored.
                    if (index == 0 || index == END_FLAG) {
                        bodyTemperatureDataList.clear();
                        int status = tempList.get(tempList.size() - 1).getIndex();
                        if (status == END_FLAG) {
                            tempList.remove(tempList.size() - 1);
                        }
                        bodyTemperatureDataList.addAll(tempList);
                        RxBus.get().post("ble_data_body_temperature_data", bodyTemperatureDataList);
                    }
                }
            } else if (map.containsKey("66")) {//实时血氧自动检测数据
                // Automatic readings (type 1), using the same list and pattern as "60" but a
                // different tag.
                List<BloodOxygenData> tempList = (List<BloodOxygenData>) map.get("66");
                if (tempList != null && !tempList.isEmpty()) {
                    int index = tempList.get(0).getIndex();
                    if (index == 0) {
                        bloodOxygenDataList.clear();
                    }
                    int status = tempList.get(tempList.size() - 1).getIndex();
                    if (status == END_FLAG) {
                        tempList.remove(tempList.size() - 1);
                        bloodOxygenDataList.addAll(tempList);
                        RxBus.get().post("ble_data_blood_oxygen_auto_data", bloodOxygenDataList);
                    } else {
                        bloodOxygenDataList.addAll(tempList);
                    }
                }
            } else if (map.containsKey("71")) {//心电测量数据
                ECGData ecgPacket = (ECGData) map.get("71");
                // A header (index 0) starts a new accumulation and replaces any header still
                // unfinished.
                if (ecgPacket.getIndex() == 0) {
                    ecgData = ecgPacket;
                } else if (ecgPacket.getIndex() == END_FLAG) {
                    // 发送副本，随后清空缓存
                    if (ecgData != null) {
                        RxBus.get().post("ble_data_ecg_data", new ECGData(ecgData));
                        // Resetting to null makes later middle packets, arriving before a new
                        // header, fall through the last else-if and be dropped.
                        ecgData = null;
                    } else {
                        // An end packet without a header still posts a bare marker with index -1,
                        // so subscribers learn the stream ended.
                        ECGData endMarker = new ECGData();
                        endMarker.setIndex(END_FLAG);
                        RxBus.get().post("ble_data_ecg_data", endMarker);
                    }
                } else if (ecgData != null) {
                    // The header always holds the ArrayList that parseECGData built (its cursor is
                    // 27), so addAll appends the samples in arrival order.
                    ecgData.getEcgValues().addAll(ecgPacket.getEcgValues());
                }
            } else if (map.containsKey("3A")) {//血糖检测数据
                BloodGlucoseData glucoseData = (BloodGlucoseData) map.get("3A");
                if (glucoseData != null) {
                    // Every packet is posted singly before it joins the batch.
                    RxBus.get().post("ble_data_blood_glucose_one_data", glucoseData);
                    //收集满300条时发送全部血糖数据
                    if (glucoseData.getIndex() == 0) {
                        bloodGlucoseDataList.clear();
                    }
                    bloodGlucoseDataList.add(glucoseData);
                    // The batch is posted once, when exactly 300 entries are held. A stream
                    // shorter than 300 never produces a batch post, and entries after the 300th
                    // are kept but not posted again.
                    if (bloodGlucoseDataList.size() == 100 * 3) {
                        RxBus.get().post("ble_data_blood_glucose_all_data", bloodGlucoseDataList);
                    }
                }
            } else if (map.containsKey("93")) {//发送壁纸数据回复
                int state = (int) map.get("93");
                RxBus.get().post("ble_data_send_wallpaper", state);
            } else if (map.containsKey("08")) {//设置WiFi名称密码回复
                int state = (int) map.get("08");
                RxBus.get().post("ble_data_set_wifi_success", state);
            } else if (map.containsKey("0B")) {//手环WiFi服务连接状态回复
                // On other bands "0B" is parsed as a step-objective reply and nothing is posted
                // for it.
                if (bandType == BandType.SLEEP) {
                    int state = (int) map.get("0B");
                    RxBus.get().post("ble_data_service_connected", state);
                }
            } else if (map.containsKey("10")) {//Sleep 服务器IP回复
                if (bandType == BandType.SLEEP) {
                    // parseSleepIp returns the text decoded so far, so a post follows every "10"
                    // packet and may carry a partial address.
                    String state = (String) map.get("10");
                    RxBus.get().post("ble_data_service_ip", state);
                }
            } else if (map.containsKey("28")) {
                Object state = map.get("28");
                if (state != null) {
                    RxBus.get().post("ble_data_set_wifi_success", state);
                }
            }
        }
    }

    /**
     * 解析返回的命令内容
     *
     * @param str 命令内容
     */
    public static Map<String, Object> parseOrder(String str, BandType bandType) {
        // A fresh map on each call, and every path below puts exactly one entry.
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty covers both null and zero length. The literal "no data" is handled the
        // same way.
        if (TextUtils.isEmpty(str) || "no data".equals(str)) {
            map.put("-1", "");
        } else {
            str = str.trim();
            // Tokens are split on single spaces. The code is compared in uppercase as written here
            // (e.g. "4B"), so lowercase hex text would fall through to the null result.
            String[] array = str.split(" ");
            // A packet holding only the code, with no payload, is treated like empty input.
            if (array.length >= 2) {
                String first = array[0];
                Object result;
                // Sub-parsers read fixed token positions, so a short packet throws
                // ArrayIndexOutOfBoundsException and a non-hex token throws NumberFormatException.
                // Neither this method nor parseData catches them.
                if ("81".equals(first)) {
                    result = parseError(array);
                } else if ("4B".equals(first)) {//步数目标设置
                    result = parseStepObjective(array);
                } else if ("48".equals(first)) {//实时步数指令
                    result = parseStepCurrentData(array);
                } else if ("43".equals(first)) {//分时监测运动睡眠
                    result = parseMonitorData(array);
                } else if ("52".equals(first)) {//每天各时间段运动数据
                    result = parseStepDetailData(array);
                } else if ("53".equals(first)) {//睡眠数据
                    result = parseSleepData(array);
                } else if ("07".equals(first)) {
                    // Codes "07", "2F", "2B", "2D", "20", "0B", "92" and "66" choose their parser
                    // by band type. The matching branch in parseData must cast to the type the
                    // chosen parser returns.
                    if (bandType == BandType.V) {
                        result = parseStepData(array);
                    } else {
                        result = parseRaiseHandECG(array);
                    }
                } else if ("51".equals(first)) {//当天至前6天的步数数据
                    result = parseAllStepData(array);
                } else if ("2F".equals(first)) {
                    if (bandType == BandType.V) {
                        result = parseHeartRateData(array);
                    } else {
                        result = parseSetGetSportHeartRateRemindTime(array);
                    }
                } else if ("54".equals(first)) {//当天至前6天的每天的各时间段自动监测心率数据
                    result = parseHeartRateData2(array);
                } else if ("55".equals(first)) {//单次心率数据
                    result = parseSingleHeartRateData(array);
                } else if ("65".equals(first) || "62".equals(first)) {//实时体温检测数据
                    result = parseBodyTemperatureData(array);
                } else if ("70".equals(first)) {//当前血压数据 拿起手机查看详情
                    result = parseBloodPressureData(array);
                } else if ("6C".equals(first)) {//真实基线设置回复
                    result = parseSetHeartRateBaseData(array);
                } else if ("6D".equals(first)) {//基线值返回
                    result = parseHeartRateBaseData(array);
                } else if ("2A".equals(first)) {//设置自动监测
                    result = parseSetAutoHeartRateTime(array);
                } else if ("2B".equals(first)) {//查询自动监测
                    if (bandType == BandType.V) {
                        result = parseAutoHeartRateTime(array);
                    } else {
                        result = parseAutoMonitorTime(array);

                    }
                } else if ("2C".equals(first)) {//实时心率血压数据
                    result = parseRealTimeHeartRateBloodPressure(array);
                } else if ("2D".equals(first)) {//实时心率模式
                    if (bandType == BandType.V) {
                        result = parseRealTimeHeartRateMode(array);
                    } else {
                        result = parseSetGetDailyHeartRateRemindTime(array);
                    }
                } else if ("A2".equals(first)) {//心电检测提醒设置
                    result = parseSetGetECGRemindTime(array);
                } else if ("41".equals(first)) {//设备回复的时间
                    result = parseDateTime(array);
                } else if ("01".equals(first)) {//设置时间回复
                    result = parseSetDateTime(array);
                } else if ("42".equals(first)) {//获取用户信息
                    result = parseUserInfo(array);
                } else if ("09".equals(first)) {//开启实时步数数据
                    result = parseRealTimeStepMode(array);
                } else if ("0A".equals(first)) {//关闭实时步数
                    result = parseStopRealTimeStepMode(array);
                } else if ("0B".equals(first)) {//手环WiFi服务连接状态回复
                    if (bandType == BandType.SLEEP) {
                        result = parseWifiServiceConnected(array);
                    } else {
                        result = parseSetStepObjective(array);

                    }
                } else if ("72".equals(first)) {//设置步数计划时间
                    result = parseSetStepObjectiveTime(array);
                } else if ("74".equals(first)) {//设置步数计划距离
                    result = parseSetStepObjectiveDistance(array);
                } else if ("4F".equals(first)) {//距离单位
                    result = parseDistanceUnit(array);
                } else if ("13".equals(first)) {//获取设备电量
                    result = parsePower(array);
                } else if ("22".equals(first)) {//mac地址回复
                    result = parseMAC(array);
                } else if ("25".equals(first)) {//设置运动模式结果
                    result = parseSetSportTime(array);
                } else if ("26".equals(first)) {//获取运动模式及时间
                    result = parseGetSportTime(array);
                } else if ("27".equals(first)) {//获取设备软件版本号、更新日期
                    result = parseSoftVersion(array);
                } else if ("38".equals(first)) {//时制回复
                    result = parseTimeMode(array);
                } else if ("20".equals(first)) {//心率血压检测状态
                    if (bandType == BandType.V) {
                        result = parseHeartRateBloodPressureStatus(array);
                    } else {
                        result = parseTakePhotoModeSuccess(array);
                    }
                } else if ("BE".equals(first)) {//设备类型标识的ascii码
                    result = parseDeviceType(array);
                } else if ("3B".equals(first)) {//抬手监测开关
                    result = parseRaiseHandStatus(array);
                } else if ("3E".equals(first)) {//设备蓝牙名
                    result = parseDeviceName(array);
                } else if ("58".equals(first)) {//CID过滤回复
                    result = parseSetANCS_CID(array);
                } else if ("59".equals(first)) {//查询CID过滤回复
                    result = parseGetANCS_CID(array);
                } else if ("11".equals(first)) {//来电，来短信，未读信息的设置状态回复
                    result = parseCallMsgStatus(array);
                } else if ("92".equals(first)) {//屏幕方向
                    if (bandType == BandType.V8 || bandType == BandType.V3) {
                        result = parseCheckWallPaperData(array);
                    } else {
                        result = parseScreenOrientation(array);
                    }
                } else if ("96".equals(first)) {//APP主动断开连接震动提醒 设置
                    result = parseDisconnectVibrate(array);
                } else if ("3C".equals(first)) {//密码验证成功
                    result = parseVerifyPsd_Y(array);
                } else if ("CC".equals(first)) {//密码验证失败
                    result = parseVerifyPsd_N(array);
                } else if ("23".equals(first)) {//设置闹钟
                    result = parseSetAlarm(array);
                } else if ("24".equals(first)) {//获取1条闹钟数据
                    result = parseAlarm(array);
                } else if ("57".equals(first)) {//获取所有闹钟数据
                    result = parseAlarmData(array);
                } else if ("66".equals(first)) {//血氧自动检测
                    if (bandType == BandType.V) {
                        result = parseSedentaryRemind(array);
                    } else {
                        result = parseBloodOxygenAutoData(array);
                    }
                } else if ("3D".equals(first)) {//密码重置
                    result = parseResetPassword(array);
                } else if ("73".equals(first)) {//回复步数目标时间
                    result = parseStepObjectiveTime(array);
                } else if ("75".equals(first)) {//回复距离目标
                    result = parseStepObjectiveDistance(array);
                } else if ("03".equals(first)) {//设置基础参数
                    result = parseSetBasicParameters(array);
                } else if ("04".equals(first)) {//查询基础参数
                    result = parseGetBasicParameters(array);
                } else if ("15".equals(first)) {//天气设置
                    result = parseWeatherSettings(array);
                } else if ("A0".equals(first)) {//实时状态返回 拍照失败
                    result = parseTakePhotoModeFail(array);
                } else if ("16".equals(first)) {//接收到命令
                    result = parseReceiveDeviceOrder(array);
                } else if ("56".equals(first)) {//hrv
                    result = parseHRVData(array);
                } else if ("5C".equals(first)) {//运动数据
                    result = parseSportData(array);
                } else if ("60".equals(first)) {//实时血氧检测数据
                    result = parseBloodOxygenManualData(array);
                } else if ("61".equals(first)) {//删除所有设备数据回复
                    result = parseDeleteAllData(array);
                } else if ("71".equals(first)) {//心电数据
                    result = parseECGData(array);
                } else if ("3A".equals(first)) {//实时血糖检测数据
                    result = parseBloodGlucoseData(array);
                } else if ("93".equals(first)) {//设置壁纸数据 (请求)
                    result = parseSendWallPaperData(array);
                } else if ("08".equals(first)) {//设置WiFi名称密码回复
                    result = parseSetWifiSuccess(array);
                } else if ("10".equals(first)) {//Sleep 服务器IP回复
                    result = parseSleepIp(array);
                } else {
                    // An unrecognised code maps to null. parseData has no branch for it, so
                    // nothing is posted.
                    result = null;
                }

                map.put(first, result);

            } else {
                map.put("-1", "");
            }
        }
        return map;
    }

    /**
     * Returns token 1 as an unsigned byte value from 0 to 255; for example "0A" gives 10.
     */
    private static Object parseSetStepObjective(String[] array) {
        return Integer.valueOf(array[1], 16);
    }

    private static Object parseSetStepObjectiveTime(String[] array) {
        return Integer.valueOf(array[1], 16);
    }

    private static Object parseSetStepObjectiveDistance(String[] array) {
        return Integer.valueOf(array[1], 16);
    }

    private static Object parseResetPassword(String[] array) {
        return Integer.valueOf(array[1], 16);
    }

    private static Object parseSedentaryRemind(String[] array) {
        String sport_vetify = array[1];
        //长坐提醒
        return null;
    }

    private static Object parseSetAlarm(String[] array) {
        String result = array[1];
        return Integer.valueOf(result, 16);
    }

    private static Object parseAlarm(String[] array) {
        String index = array[1];
        String type = array[2];

        // Hour and minute tokens are joined as hex text without conversion, so "0A" appears in the
        // result as "0A".
        String time = array[3] + ":" + array[4];
        // Tokens 5 to 11 are each converted to decimal and concatenated. For example, 01 00 01 00
        // 00 00 01 gives "1010001", while a token above 9 adds two or three characters.
        String week = Integer.valueOf(array[5], 16).toString() + Integer.valueOf(array[6], 16).toString() +
                Integer.valueOf(array[7], 16).toString() + Integer.valueOf(array[8], 16).toString() + Integer.valueOf(array[9], 16).toString()
                + Integer.valueOf(array[10], 16).toString() + Integer.valueOf(array[11], 16).toString();
        Object[] objs = new Object[]{Integer.valueOf(index, 16), Integer.valueOf(type, 16), time, week};
        return objs;
    }

    private static List<AlarmData> parseAlarmData(String[] arr) {
        int length = arr.length;
        // Each alarm record takes 41 tokens after the code. size is only an upper bound, e.g. 83
        // tokens allow at most 3 rounds, and the loop also stops at a terminator or when the
        // tokens run out.
        int size = length / 41 + 1;
        List<AlarmData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (arr.length >= (1 + 41 * i)) {
                AlarmData data = new AlarmData();
                String index;
                if (arr.length > (2 + 41 * i)) {
                    // The two-byte index is little-endian: tokens "01 00" give "0001", which is 1.
                    // Tokens "FF 00" give 0xFF, the terminator.
                    index = arr[2 + 41 * i] + arr[1 + 41 * i];
                } else {
                    index = arr[1 + 41 * i];
                }
                // The terminator is added with index -1 and the loop stops, so any tokens after it
                // are ignored.
                if (Integer.valueOf(index, 16) == (0XFF)) {
                    data.setIndex(-1);
                    list.add(data);
                    break;
                } else {
                    // Within a record, token 5 is on/off, 6 is type, 7 and 8 are the time, and 9
                    // is the weekday mask; tokens 3 and 4 are not read.
                    String statue = arr[5 + 41 * i];
                    String type1 = arr[6 + 41 * i];
                    String time = arr[7 + 41 * i] + ":" + arr[8 + 41 * i];
                    // Builds a weekday string: "05" becomes 5, then binary "101", then the int
                    // 101, padded to "0000101" and reversed to "1010000", so character 0 is bit 0.
                    // A byte with bit 7 set gives eight characters.
                    int timeStr = Integer.parseInt(Integer.toBinaryString(Integer.valueOf(arr[9 + 41 * i], 16)));
                    String timeStr2 = String.format("%07d", timeStr);
                    StringBuffer sb = new StringBuffer(timeStr2);
                    sb = sb.reverse();
                    data.setIndex(Integer.valueOf(index, 16));
                    // On only when the status byte is exactly 1.
                    data.setToggle(Integer.valueOf(statue, 16) == 1 ? true : false);
                    data.setTime(time);
                    data.setType(Integer.valueOf(type1, 16));
                    data.setWeek(sb.toString());
                    list.add(data);
                }
            } else {
                break;
            }
        }
        return list;
    }

    private static Object parseError(String[] array) {
        return false;
    }

    private static Object parseVerifyPsd_Y(String[] array) {
        return true;
    }

    private static Object parseVerifyPsd_N(String[] array) {
        return false;
    }

    private static Object parseCallMsgStatus(String[] array) {
        String push_call = array[1] + array[2] + array[3];
        String push_msg = array[4] + array[5] + array[6];
        String push_unreadMsg = array[7] + array[8] + array[9];
        String push_wechat = array[10] + array[11] + array[12];
        String push_notice = array[13] + array[14];
        // The result holds tokens 1, 2, 3 and 7 as byte values, in that order.
        Integer[] objs = new Integer[]{Integer.valueOf(array[1], 16), Integer.valueOf(array[2], 16), Integer.valueOf(array[3], 16),
                Integer.valueOf(array[7], 16)};
        return objs;
    }

    private static Object parseSetANCS_CID(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseGetANCS_CID(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseDeviceName(String[] array) {
        String name = "";
        // Every token equal to "3E" is skipped, not only the first. Decoding stops at the first
        // "00", and each other token becomes one char, so "3E 41 42 00" gives "AB".
        for (String str : array) {
            if ("3E".equals(str)) {
                continue;
            } else if ("00".equals(str)) {
                break;
            } else {
                name += String.valueOf((char) Integer.parseInt(str, 16));
            }
        }
        return name;
    }

    private static Object parseHeartRateBloodPressureStatus(String[] array) {
        String status = array[1];
        return Integer.valueOf(status, 16);
    }

    private static Object parseDeviceType(String[] array) {
        String type = "";
        // Same scheme as parseDeviceName: "BE" tokens are skipped anywhere, the text stops at
        // "00", and each remaining byte is one char.
        for (String str : array) {
            if ("BE".equals(str)) {
                continue;
            } else if ("00".equals(str)) {
                break;
            } else {
                type += String.valueOf((char) Integer.parseInt(str, 16));
            }
        }
        return type;
    }

    private static Object parseRaiseHandStatus(String[] array) {
        String status = array[1];
        String statusH = array[2];
        int[] result = new int[2];
        // Two single-byte values, tokens 1 and 2, returned as int[].
        result[0] = Integer.valueOf(status, 16);
        result[1] = Integer.valueOf(statusH, 16);
        return result;
    }

    private static Object parseRaiseHandECG(String[] array) {
        String status = array[1];
        return Integer.valueOf(status, 16);
    }

    private static Object parseScreenOrientation(String[] array) {
        String screen = array[1];
        return Integer.valueOf(screen, 16);
    }

    private static Object parseDisconnectVibrate(String[] array) {
        String screen = array[1];
        return Integer.valueOf(screen, 16);
    }

    private static Object parseTimeMode(String[] array) {
        String timeMode = array[1];
        return Integer.valueOf(timeMode, 16);
    }

    private static Object parseSoftVersion(String[] array) {
        // Tokens 1 to 4 are joined as hex text, so "01 02 00 05" gives "01020005".
        String version = array[1] + array[2] + array[3] + array[4];
        String dateString = array[5] + array[6] + array[7];
        // The three date tokens are joined as text and read as decimal date digits by TimeUtils,
        // so token "15" means 15, not 21, before reformatting to yyyy-MM-dd.
        Date date = TimeUtils.string2Date(dateString, "yyMMdd");
        dateString = TimeUtils.date2Str(date, "yyyy-MM-dd");
        String[] result = new String[]{version, dateString};
        return result;
    }

    private static Object parseSetSportTime(String[] array) {
        String cmd = array[1];
        return Integer.valueOf(cmd, 16);
    }

    private static Object parseGetSportTime(String[] array) {
        // Start and end are raw hex tokens joined with ':' without conversion.
        String start = array[1] + ":" + array[2];
        String end = array[3] + ":" + array[4];
        String timeStr = array[5];
        String str1 = array[6];
        String str2 = array[7];
        // Weekday mask, decoded with the same binary, pad and reverse steps as in parseAlarmData.
        int timeStr2 = Integer.parseInt(Integer.toBinaryString(Integer.valueOf(timeStr, 16)));
        String timeStr3 = String.format("%07d", timeStr2);
        StringBuffer sb = new StringBuffer(timeStr3);
        sb = sb.reverse();
        // Order: start, end, week string, then tokens 6 and 7 as Integer. The "26" subscribers
        // receive this array.
        Object[] objs = new Object[]{start, end, sb.toString(), Integer.valueOf(str1, 16), Integer.valueOf(str2, 16)};
        return objs;
    }

    private static Object parseMAC(String[] array) {
        // Six tokens joined with colons in the order received.
        String mac = array[1] + ":" + array[2] + ":" + array[3] + ":" + array[4] + ":" + array[5] + ":" + array[6];
        return mac;
    }

    private static Object parsePower(String[] array) {
        String power = array[1];
        return Integer.valueOf(power, 16);
    }

    private static Object parseDistanceUnit(String[] array) {
        String unit = array[1];
        return Integer.valueOf(unit, 16);
    }

    private static Object parseStopRealTimeStepMode(String[] array) {
        return true;
    }

    private static Object parseRealTimeStepMode(String[] array) {
        String steps = array[1] + array[2] + array[3];
        String cals = array[4] + array[5] + array[6];
        String times = array[7] + array[8] + array[9];
        String ms = array[10] + array[11] + array[12];
        String key = array[13] + array[14];
        // Three-byte big-endian fields (tokens 1–3, 4–6, 7–9, 10–12) and one two-byte field
        // (13–14), returned as decimal Strings rather than Integers.
        String[] objs = new String[]{Integer.valueOf(steps, 16).toString(), Integer.valueOf(cals, 16).toString(),
                Integer.valueOf(times, 16).toString(), Integer.valueOf(ms, 16).toString(), Integer.valueOf(key, 16).toString()};
        return objs;
    }

    private static Object parseUserInfo(String[] array) {
        String gender = array[1];
        String age = array[2];
        String height = array[3];
        String weight = array[4];
        String stepLength = array[5];
        // 6-11 是设备ID
        String ID = Integer.valueOf(array[11], 16) + "," + Integer.valueOf(array[10], 16) + "," + Integer.valueOf(array[9], 16)
                + "," + Integer.valueOf(array[8], 16) + "," + Integer.valueOf(array[7], 16) + "," + Integer.valueOf(array[6], 16);
        // The ID is built from tokens 11 down to 6, each in decimal, joined by commas: tokens 6–11
        // "01 02 03 04 05 0A" give "10,5,4,3,2,1". The other five fields are single bytes.
        Object[] objs = new Object[]{Integer.valueOf(gender, 16), Integer.valueOf(age, 16),
                Integer.valueOf(height, 16), Integer.valueOf(weight, 16), Integer.valueOf(stepLength, 16), ID};
        return objs;
    }

    private static Object parseStepObjective(String[] array) {
        // n1 reads tokens 1–3 big-endian and n2 reads tokens 4–1 as a little-endian four-byte
        // value. For "10 27 00 00", n1 is 0x102700 = 1058560 and n2 is 0x00002710 = 10000.
        String n1 = array[1] + array[2] + array[3];
        String n2 = array[4] + array[3] + array[2] + array[1];
        Object[] objs = new Object[]{Integer.valueOf(n1, 16), Integer.valueOf(n2, 16)};
        return objs;
    }

    private static Object parseStepObjectiveTime(String[] array) {
        // Three-byte big-endian value returned as a decimal String, e.g. "00 27 10" gives "10000".
        String n2 = array[1] + array[2] + array[3];
        return Integer.valueOf(n2, 16).toString();
    }

    private static Object parseStepObjectiveDistance(String[] array) {
        String n2 = array[1] + array[2] + array[3];
        return Integer.valueOf(n2, 16).toString();
    }

    private static Object parseStepCurrentData(String[] array) {
        // Each field is big-endian, e.g. steps "00 27 10" give 10000. Percent uses two bytes.
        String step = array[1] + array[2] + array[3];
        String cals = array[4] + array[5] + array[6];
        String times = array[7] + array[8] + array[9];
        String distance = array[10] + array[11] + array[12];
        String percent = array[13] + array[14];
        Object[] objs = new Object[]{Integer.valueOf(step, 16), Integer.valueOf(cals, 16),
                Integer.valueOf(times, 16), Integer.valueOf(distance, 16), Integer.valueOf(percent, 16)};
        return objs;
    }

    private static SportSleepData parseMonitorData(String[] array) {
        SportSleepData sportSleepData = new SportSleepData();
        // Token 1 equal to 0xFF marks the terminator, and the record then has only its index set
        // to -1.
        if ((Integer.valueOf(array[1], 16)) == 0xFF) {
            sportSleepData.setIndex(-1);
        } else {
            // The date is three hex tokens kept as text, not converted.
            String date = array[2] + array[3] + array[4];
            String index = array[5];
            String type = array[6];
            sportSleepData.setIndex(Integer.valueOf(index, 16));
            sportSleepData.setDate(date);
            sportSleepData.setType(Integer.valueOf(type, 16));
            // Type 0 holds two-byte little-endian fields, e.g. calorie tokens 7 and 8 "10 27" give
            // "2710", which is 10000.
            if (sportSleepData.getType() == 0) {//运动数据
                String calorie = array[8] + array[7];
                String step = array[10] + array[9];
                String distance = array[12] + array[11];
                String uvTime = array[14] + array[13];
                sportSleepData.setCalorie(Integer.valueOf(calorie, 16));
                sportSleepData.setStep(Integer.valueOf(step, 16));
                sportSleepData.setDistance(Integer.valueOf(distance, 16));
                sportSleepData.setUvTime(Integer.valueOf(uvTime, 16));
            } else if (sportSleepData.getType() == 0xFF) {//睡眠数据
                String Sleep_status1 = array[7];
                String Sleep_status2 = array[8];
                String Sleep_status3 = array[9];
                String Sleep_status4 = array[10];
                String Sleep_status5 = array[11];
                String Sleep_status6 = array[12];
                String Sleep_status7 = array[13];
                String Sleep_status8 = array[14];
                int[] intSleep_status = new int[8];
                intSleep_status[0] = Integer.valueOf(Sleep_status1, 16);
                intSleep_status[1] = Integer.valueOf(Sleep_status2, 16);
                intSleep_status[2] = Integer.valueOf(Sleep_status3, 16);
                intSleep_status[3] = Integer.valueOf(Sleep_status4, 16);
                intSleep_status[4] = Integer.valueOf(Sleep_status5, 16);
                intSleep_status[5] = Integer.valueOf(Sleep_status6, 16);
                intSleep_status[6] = Integer.valueOf(Sleep_status7, 16);
                intSleep_status[7] = Integer.valueOf(Sleep_status8, 16);
                sportSleepData.setSleepQuality(intSleep_status);
            }
        }
        return sportSleepData;
    }

    private static SleepData parseSleepData(String[] array) {
        SleepData sleepData = new SleepData();
        String index;
        // The index is little-endian over tokens 1 and 2. A packet with only one payload token
        // uses token 1 alone.
        if (array.length > 2) {
            index = array[2] + array[1];
        } else {
            index = array[1];
        }
        if (Integer.valueOf(index, 16) == 0xFF) {
            sleepData.setIndex(-1);
        } else {
            // The date is six tokens concatenated as hex text.
            String date = array[3] + array[4] + array[5] + array[6] + array[7] + array[8];
            // The count byte is clamped to the tokens actually present. If token 9 says 0x20 (32)
            // but only 20 tokens follow, 20 values are read, and the count is never negative.
            int countNum = Math.max(0, Math.min(Integer.valueOf(array[9], 16), array.length - 10));
            int[] statusArr = new int[countNum];
            for (int i = 0; i < countNum; i++) {
                int status = Integer.valueOf(array[i + 10], 16);
                statusArr[i] = status;
            }
            sleepData.setIndex(Integer.valueOf(index, 16));
            sleepData.setDate(date);
            sleepData.setSleepQuality(statusArr);
        }
        return sleepData;
    }

    private static List<StepDetailData> parseStepDetailData(String[] arr) {
        int length = arr.length;
        // Records are 25 tokens wide, starting at token 1 + 25*i, with the same little-endian
        // index and 0xFF terminator as parseAlarmData.
        int size = length / 25 + 1;
        List<StepDetailData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (arr.length >= (1 + 25 * i)) {
                StepDetailData data = new StepDetailData();
                String firstIndex;
                if (arr.length > (2 + 25 * i)) {
                    firstIndex = arr[2 + 25 * i] + arr[1 + 25 * i];
                } else {
                    firstIndex = arr[1 + 25 * i];
                }
                if (Integer.valueOf(firstIndex, 16) == 0xFF) {
                    data.setIndex(-1);
                    list.add(data);
                    break;
                } else {
                    String date = arr[3 + 25 * i] + arr[4 + 25 * i] + arr[5 + 25 * i] + arr[6 + 25 * i] + arr[7 + 25 * i] + arr[8 + 25 * i];
                    // Steps, calories and distance are two-byte little-endian values. Calories and
                    // distance are multiplied by 10 before storage, so tokens "0C 00" for calories
                    // store 120.
                    String steps = arr[10 + 25 * i] + arr[9 + 25 * i];
                    String cals = arr[12 + 25 * i] + arr[11 + 25 * i];
                    String distance = arr[14 + 25 * i] + arr[13 + 25 * i];
                    data.setIndex(Integer.valueOf(firstIndex, 16));
                    data.setDate(date);
                    data.setStep(Integer.valueOf(steps, 16));
                    data.setCalorie(Integer.valueOf(cals, 16) * 10);
                    data.setDistance(Integer.valueOf(distance, 16) * 10);

                    String index00 = arr[15 + 25 * i];
                    String index15 = arr[16 + 25 * i];
                    String index30 = arr[17 + 25 * i];
                    String index45 = arr[18 + 25 * i];
                    String index01 = arr[19 + 25 * i];
                    String index16 = arr[20 + 25 * i];
                    String index31 = arr[21 + 25 * i];
                    String index46 = arr[22 + 25 * i];
                    String index02 = arr[23 + 25 * i];
                    String index17 = arr[24 + 25 * i];
                    // Tokens 15 to 24 are kept in order as ten single-byte detail values.
                    int[] array = new int[10];
                    array[0] = Integer.valueOf(index00, 16);
                    array[1] = Integer.valueOf(index15, 16);
                    array[2] = Integer.valueOf(index30, 16);
                    array[3] = Integer.valueOf(index45, 16);
                    array[4] = Integer.valueOf(index01, 16);
                    array[5] = Integer.valueOf(index16, 16);
                    array[6] = Integer.valueOf(index31, 16);
                    array[7] = Integer.valueOf(index46, 16);
                    array[8] = Integer.valueOf(index02, 16);
                    array[9] = Integer.valueOf(index17, 16);
                    data.setDetails(array);
                    list.add(data);
                }
            } else {
                break;
            }
        }
        return list;
    }

    private static StepData parseStepData(String[] array) {
        StepData data = new StepData();
        String index = array[1];
        // A single-byte index. 0xFF makes a terminator record with only its index set.
        if (Integer.valueOf(index, 16) == 0xFF) {
            data.setIndex(-1);
        } else {
            String day = array[2];
            String date = array[3] + array[4] + array[5];
            data.setIndex(Integer.valueOf(index, 16));
            data.setDay(Integer.valueOf(day, 16));
            data.setDate(date);
            // Index 0 carries three-byte big-endian steps, time and calories, with calories
            // multiplied by 10. Example: "00 00 0C" calories store 120.
            if (Integer.valueOf(index, 16) == 0x00) {
                String steps = array[6] + array[7] + array[8];
                String uvStr = array[9] + array[10] + array[11];
                String cals = array[12] + array[13] + array[14];
                data.setStep(Integer.valueOf(steps, 16));
                data.setUvTime(Integer.valueOf(uvStr, 16));
                data.setCalorie(Integer.valueOf(cals, 16) * 10);
            } else if (Integer.valueOf(index, 16) == 0x01) {
                String distance = array[6] + array[7] + array[8];
                String minute = array[9] + array[10];
                String percent = array[11];
                data.setDistance(Integer.valueOf(distance, 16) * 10);
                data.setSportTime(Integer.valueOf(minute, 16));
                data.setPercent(Integer.valueOf(percent, 16));
            }
        }
        return data;
    }

    private static List<StepData> parseAllStepData(String[] arr) {
        int length = arr.length;
        // Records are 27 tokens wide, and the terminator is flagged through day rather than index,
        // which the "51" branch relies on.
        int size = length / 27 + 1;
        List<StepData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            StepData data = new StepData();
            if (arr.length > 27 * i) {
                String index = arr[1 + 27 * i];
                if (Integer.valueOf(index, 16) == 0XFF) {
                    data.setDay(-1);
                    list.add(data);
                    break;
                } else {
                    String date = arr[2 + 27 * i] + arr[3 + 27 * i] + arr[4 + 27 * i];
                    // Four-byte little-endian fields: "10 27 00 00" becomes "00002710", which is
                    // 10000. A field at or above 0x80000000 makes Integer.valueOf throw
                    // NumberFormatException.
                    String steps = arr[8 + 27 * i] + arr[7 + 27 * i] + arr[6 + 27 * i] + arr[5 + 27 * i];
                    String daysTime = arr[12 + 27 * i] + arr[11 + 27 * i] + arr[10 + 27 * i] + arr[9 + 27 * i];
                    String distance = arr[16 + 27 * i] + arr[15 + 27 * i] + arr[14 + 27 * i] + arr[13 + 27 * i];
                    String cals = arr[20 + 27 * i] + arr[19 + 27 * i] + arr[18 + 27 * i] + arr[17 + 27 * i];
                    String percent = arr[22 + 27 * i] + arr[21 + 27 * i];
                    String uvTime = arr[26 + 27 * i] + arr[25 + 27 * i] + arr[24 + 27 * i] + arr[23 + 27 * i];
                    data.setDay(Integer.valueOf(index, 16));
                    data.setDate(date);
                    data.setStep(Integer.valueOf(steps, 16));
                    data.setSportTime(Integer.valueOf(daysTime, 16));
                    // Distance and calories are stored multiplied by 10. Percent is two bytes
                    // little-endian.
                    data.setDistance(Integer.valueOf(distance, 16) * 10);
                    data.setCalorie(Integer.valueOf(cals, 16) * 10);
                    data.setPercent(Integer.valueOf(percent, 16));
                    data.setUvTime(Integer.valueOf(uvTime, 16));
                    list.add(data);
                }

            } else {
                break;
            }
        }
        return list;
    }

    private static List<HRVData> parseHRVData(String[] array) {
        int length = array.length;
        // Records are 15 tokens wide, with the little-endian index and 0xFF terminator scheme used
        // elsewhere.
        int size = length / 15 + 1;
        List<HRVData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 15 * i)) {
                break;
            }
            HRVData data = new HRVData();
            String index;
            if (array.length > (2 + 15 * i)) {
                index = array[2 + 15 * i] + array[1 + 15 * i];
            } else {
                index = array[1 + 15 * i];
            }

            if (Integer.valueOf(index, 16) == (0xFF)) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                // A six-token date kept as text, followed by six single-byte values at tokens 9 to
                // 14.
                String date = array[3 + 15 * i] + array[4 + 15 * i] + array[5 + 15 * i] + array[6 + 15 * i] + array[7 + 15 * i] + array[8 + 15 * i];
                String hrv = array[9 + 15 * i];
                String heart_age = array[10 + 15 * i];
                String heartRate = array[11 + 15 * i];
                String fatigue = array[12 + 15 * i];
                String sys = array[13 + 15 * i];
                String dia = array[14 + 15 * i];
                data.setIndex(Integer.valueOf(index, 16));
                data.setDate(date);
                data.setHrvValue(Integer.valueOf(hrv, 16));
                data.setVascularAgingValue(Integer.valueOf(heart_age, 16));
                data.setHearRateValue(Integer.valueOf(heartRate, 16));
                data.setFatigueValue(Integer.valueOf(fatigue, 16));
                data.setDiasValue(Integer.valueOf(dia, 16));
                data.setSysValue(Integer.valueOf(sys, 16));
                list.add(data);
            }
        }
        return list;
    }

    private static List<SportData> parseSportData(String[] array) {
        int length = array.length;
        // Records are 25 tokens wide. Sport time and step count are two-byte little-endian values.
        int size = length / 25 + 1;
        List<SportData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 25 * i)) {
                break;
            }
            SportData data = new SportData();
            String index;
            if (array.length > (2 + 25 * i)) {
                index = array[2 + 25 * i] + array[1 + 25 * i];
            } else {
                index = array[1 + 25 * i];
            }

            if (Integer.valueOf(index, 16) == (0xFF)) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                String date = array[3 + 25 * i] + array[4 + 25 * i] + array[5 + 25 * i] + array[6 + 25 * i] + array[7 + 25 * i] + array[8 + 25 * i];
                String type = array[9 + 25 * i];
                String heartRate = array[10 + 25 * i];
                String sportTime = array[12 + 25 * i] + array[11 + 25 * i];
                String step = array[14 + 25 * i] + array[13 + 25 * i];
                String valueKmFive = array[15 + 25 * i];
                String valueKmSix = array[16 + 25 * i];
                String calorie = array[20 + 25 * i] + array[19 + 25 * i] + array[18 + 25 * i] + array[17 + 25 * i];
                String distance = array[24 + 25 * i] + array[23 + 25 * i] + array[22 + 25 * i] + array[21 + 25 * i];
                data.setIndex(Integer.valueOf(index, 16));
                data.setDate(date);
                data.setType(Integer.valueOf(type, 16));
                data.setHeartRate(Integer.valueOf(heartRate, 16));
                data.setSportTime(Integer.valueOf(sportTime, 16));
                data.setStep(Integer.valueOf(step, 16));
                // The four calorie and distance bytes are reassembled big-endian and read as IEEE
                // 754 float bits: "00 00 48 42" becomes 0x42480000, which is 50.0f.
                data.setCalorie(Float.intBitsToFloat(Integer.valueOf(calorie, 16)));
                data.setDistance(Float.intBitsToFloat(Integer.valueOf(distance, 16)));
                // Token 15 times 60 plus token 16. Speed is 1000 divided by that sum, e.g. 5 and
                // 30 give 330 and about 3.03. A zero sum leaves speed unset and avoids division by
                // zero.
                int value = Integer.valueOf(valueKmFive, 16) * 60 + Integer.valueOf(valueKmSix, 16);
                if (value > 0) {
                    data.setSpeed(1000f / value);
                }
                list.add(data);
            }
        }
        return list;
    }

    private static List<BloodOxygenData> parseBloodOxygenManualData(String[] array) {
        int length = array.length;
        // Records are 10 tokens wide: a two-byte index, a six-token date and one value byte.
        int size = length / 10 + 1;
        List<BloodOxygenData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 10 * i)) {
                break;
            }
            BloodOxygenData data = new BloodOxygenData();
            String index;
            if (array.length > (2 + 10 * i)) {
                index = array[2 + 10 * i] + array[1 + 10 * i];
            } else {
                index = array[1 + 10 * i];
            }

            if (Integer.valueOf(index, 16) == (0XFF)) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                String date = array[3 + 10 * i] + array[4 + 10 * i] + array[5 + 10 * i] + array[6 + 10 * i] + array[7 + 10 * i] + array[8 + 10 * i];
                String oxygen = array[9 + 10 * i];
                data.setIndex(Integer.valueOf(index, 16));
                // Type 0 marks manual readings, which share one list with the type-1 readings from
                // parseBloodOxygenAutoData.
                data.setType(0);
                data.setDate(date);
                data.setValue(Integer.valueOf(oxygen, 16));
                list.add(data);
            }
        }
        return list;
    }

    private static List<BloodOxygenData> parseBloodOxygenAutoData(String[] array) {
        int length = array.length;
        int size = length / 10 + 1;
        List<BloodOxygenData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 10 * i)) {
                break;
            }
            BloodOxygenData data = new BloodOxygenData();
            String index;
            if (array.length > (2 + 10 * i)) {
                index = array[2 + 10 * i] + array[1 + 10 * i];
            } else {
                index = array[1 + 10 * i];
            }

            if (Integer.valueOf(index, 16) == (0XFF)) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                String date = array[3 + 10 * i] + array[4 + 10 * i] + array[5 + 10 * i] + array[6 + 10 * i] + array[7 + 10 * i] + array[8 + 10 * i];
                String oxygen = array[9 + 10 * i];
                data.setIndex(Integer.valueOf(index, 16));
                // Type 1 marks automatic readings. Otherwise the layout is identical to
                // parseBloodOxygenManualData.
                data.setType(1);
                data.setDate(date);
                data.setValue(Integer.valueOf(oxygen, 16));
                list.add(data);
            }
        }
        return list;
    }

    /**
     * 解析心电数据
     *
     * @param array 命令内容
     */
    private static ECGData parseECGData(String[] array) {
        ECGData data = new ECGData();
        // The two-byte index is little-endian over tokens 1 and 2.
        data.setIndex(Integer.valueOf(array[2] + array[1], 16));
        int cursor = 0;
        // Either of these two index values marks the stream end. The cursor stays 0, so the end
        // record carries no samples.
        if (data.getIndex() == 0XFFFF || data.getIndex() == 0X70FF) {
            data.setIndex(END_FLAG);
        } else {
            // Middle packets start their samples after token 3.
            cursor = 3;
            if (data.getIndex() == 0) {
                // Only the header carries a six-token date, a two-byte little-endian size and
                // single-byte values at tokens 11, 12, 13 and 15. Token 14 is not read.
                String timeStr = array[3] + array[4] + array[5] + array[6] + array[7] + array[8];
                String sizeStr = array[10] + array[9];
                int HRVFactorValue = Integer.valueOf(array[11], 16);//HRV
                int heartRateValue = Integer.valueOf(array[12], 16);//心率
                int moodValue = Integer.valueOf(array[13], 16);//情绪
                int pulseValue = Integer.valueOf(array[15], 16);//脉率
                data.setDate(timeStr);
                data.setSize(Integer.valueOf(sizeStr, 16));
                data.setHrvValue(HRVFactorValue);
                data.setHeartRateValue(heartRateValue);
                data.setMoodValue(moodValue);
                data.setPulseValue(pulseValue);
                // A zero pulse falls back to heart rate, and a heart rate below pulse is raised to
                // pulse. For example, HR 70 with pulse 0 gives pulse 70, and HR 65 with pulse 72
                // gives HR 72.
                if (data.getPulseValue() == 0) {
                    data.setPulseValue(data.getHeartRateValue());
                }
                if (data.getHeartRateValue() < data.getPulseValue()) {
                    data.setHeartRateValue(data.getPulseValue());
                }

                // Header samples start after token 27.
                cursor = 27;
            }
        }
        if (cursor > 0) {
            List<Integer> ecgs = new ArrayList<Integer>();
            // Sample pairs after the cursor, minus one. For 43 tokens with cursor 3 this gives (40
            // / 2) - 1 = 19 samples, reading tokens 4 to 41 and leaving token 42 unread.
            int size = (array.length - cursor) / 2 - 1;
            for (int i = 0; i < size; i++) {
                // Each sample is big-endian over two tokens.
                int value = Integer.valueOf(array[2 * i + 1 + cursor] + array[2 * i + 2 + cursor], 16);
                // 16位有符号数
                if (value >= 32768) {
                    // For example, "FF 38" is 65336, which becomes -200.
                    value -= 65536;
                }
                ecgs.add(value);
            }
            data.setEcgValues(ecgs);
        }
        return data;
    }

    private static BloodPressureData parseBloodPressureData(String[] array) {
        String index = array[1];
        // The date is five tokens kept as hex text. The index is a single raw byte, so the end
        // arrives as 255.
        String date = array[2] + array[3] + array[4] + array[5] + array[6];
        String sysStr = array[7];
        String diasStr = array[8];
        BloodPressureData data = new BloodPressureData();
        data.setIndex(Integer.valueOf(index, 16));
        data.setDate(date);
        data.setSysValue(Integer.valueOf(sysStr, 16));
        data.setDiasValue(Integer.valueOf(diasStr, 16));
        return data;
    }

    private static HeartRateData parseHeartRateData(String[] array) {
        String index = array[1];
        String date = array[2] + array[3] + array[4] + array[5] + array[6];
        // Twelve single-byte readings from tokens 7 to 18.
        int[] heartRates = new int[12];
        heartRates[0] = Integer.valueOf(array[7], 16);
        heartRates[1] = Integer.valueOf(array[8], 16);
        heartRates[2] = Integer.valueOf(array[9], 16);
        heartRates[3] = Integer.valueOf(array[10], 16);
        heartRates[4] = Integer.valueOf(array[11], 16);
        heartRates[5] = Integer.valueOf(array[12], 16);
        heartRates[6] = Integer.valueOf(array[13], 16);
        heartRates[7] = Integer.valueOf(array[14], 16);
        heartRates[8] = Integer.valueOf(array[15], 16);
        heartRates[9] = Integer.valueOf(array[16], 16);
        heartRates[10] = Integer.valueOf(array[17], 16);
        heartRates[11] = Integer.valueOf(array[18], 16);

        HeartRateData data = new HeartRateData();
        data.setIndex(Integer.valueOf(index, 16));
        data.setDate(date);
        data.setHeartRates(heartRates);

        // Averages only non-zero readings with integer division. For readings 60, 0, 70 and the
        // rest 0, this gives 130 / 2 = 65, and all zeros give 0.
        int heartRateSum = 0;
        int heartRateCount = 0;
        for (int i = 0; i < heartRates.length; i++) {
            if (heartRates[i] > 0) {
                heartRateSum += heartRates[i];
                heartRateCount++;
            }
        }
        if (heartRateCount == 0) {
            data.setAverageValue(0);
        } else {
            data.setAverageValue(heartRateSum / heartRateCount);
        }
        return data;
    }

    private static List<HeartRateData> parseHeartRateData2(String[] array) {
        int length = array.length;
        // Records are 24 tokens wide, starting at token 1 + 24*i.
        int size = length / 24 + 1;
        List<HeartRateData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 24 * i)) {
                break;
            }
            HeartRateData data = new HeartRateData();
            String index;
            if (array.length > (2 + 24 * i)) {
                index = array[2 + 24 * i] + array[1 + 24 * i];
            } else {
                index = array[1 + 24 * i];
            }
            if (Integer.valueOf(index, 16) == (0XFF)) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                String date = array[3 + 24 * i] + array[4 + 24 * i] + array[5 + 24 * i] + array[6 + 24 * i] + array[7 + 24 * i] + array[8 + 24 * i];
                // Fifteen single-byte readings at tokens 9 to 23. They are averaged the same way
                // as in parseHeartRateData.
                int[] heartRates = new int[15];
                heartRates[0] = Integer.valueOf(array[9 + 24 * i], 16);
                heartRates[1] = Integer.valueOf(array[10 + 24 * i], 16);
                heartRates[2] = Integer.valueOf(array[11 + 24 * i], 16);
                heartRates[3] = Integer.valueOf(array[12 + 24 * i], 16);
                heartRates[4] = Integer.valueOf(array[13 + 24 * i], 16);
                heartRates[5] = Integer.valueOf(array[14 + 24 * i], 16);
                heartRates[6] = Integer.valueOf(array[15 + 24 * i], 16);
                heartRates[7] = Integer.valueOf(array[16 + 24 * i], 16);
                heartRates[8] = Integer.valueOf(array[17 + 24 * i], 16);
                heartRates[9] = Integer.valueOf(array[18 + 24 * i], 16);
                heartRates[10] = Integer.valueOf(array[19 + 24 * i], 16);
                heartRates[11] = Integer.valueOf(array[20 + 24 * i], 16);
                heartRates[12] = Integer.valueOf(array[21 + 24 * i], 16);
                heartRates[13] = Integer.valueOf(array[22 + 24 * i], 16);
                heartRates[14] = Integer.valueOf(array[23 + 24 * i], 16);
                int heartRateSum = 0;
                int heartRateCount = 0;
                for (int j = 0; j < heartRates.length; j++) {
                    if (heartRates[j] > 0) {
                        heartRateSum += heartRates[j];
                        heartRateCount++;
                    }
                }
                if (heartRateCount == 0) {
                    data.setAverageValue(0);
                } else {
                    data.setAverageValue(heartRateSum / heartRateCount);
                }
                data.setIndex(Integer.valueOf(index, 16));
                data.setDate(date);
                // Type 2 marks periodic records. parseSingleHeartRateData uses 1, and the 2F
                // parser sets none.
                data.setType(2);
                data.setHeartRates(heartRates);
                list.add(data);
            }
        }
        return list;
    }

    private static List<HeartRateData> parseSingleHeartRateData(String[] array) {
        int length = array.length;
        // Records are 10 tokens wide, and the one value byte at token 9 becomes the average. Type
        // 1 marks single readings.
        int size = length / 10 + 1;
        List<HeartRateData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 10 * i)) {
                break;
            }
            HeartRateData data = new HeartRateData();
            String index;
            if (array.length > (2 + 10 * i)) {
                index = array[2 + 10 * i] + array[1 + 10 * i];
            } else {
                index = array[1 + 10 * i];
            }
            if (Integer.valueOf(index, 16) == 0XFF) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                String date = array[3 + 10 * i] + array[4 + 10 * i] + array[5 + 10 * i] + array[6 + 10 * i] + array[7 + 10 * i] + array[8 + 10 * i];
                String values = array[9 + 10 * i];
                data.setIndex(Integer.valueOf(index, 16));
                data.setDate(date);
                data.setAverageValue(Integer.valueOf(values, 16));
                data.setType(1);
                list.add(data);
            }
        }
        return list;
    }

    private static List<BodyTemperatureData> parseBodyTemperatureData(String[] array) {
        int length = array.length;
        // Records are 11 tokens wide.
        int size = length / 11 + 1;
        List<BodyTemperatureData> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (array.length < (1 + 11 * i)) {
                break;
            }
            BodyTemperatureData data = new BodyTemperatureData();
            String index;
            if (array.length > (2 + 11 * i)) {
                index = array[2 + 11 * i] + array[1 + 11 * i];
            } else {
                index = array[1 + 11 * i];
            }
            if (Integer.valueOf(index, 16) == 0XFF) {
                data.setIndex(-1);
                list.add(data);
                break;
            } else {
                String date = array[3 + 11 * i] + array[4 + 11 * i] + array[5 + 11 * i] + array[6 + 11 * i] + array[7 + 11 * i] + array[8 + 11 * i];
                // Two-byte little-endian raw value: "6E 0E" becomes 0x0E6E, which is 3694.
                String temperature = array[10 + 11 * i] + array[9 + 11 * i];
                data.setIndex(Integer.valueOf(index, 16));
                data.setDate(date);
                data.setTemperature(Integer.valueOf(temperature, 16));
                list.add(data);
            }
        }
        return list;
    }

    private static Object parseHeartRateBaseData(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseSetAutoHeartRateTime(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseSetHeartRateBaseData(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseAutoHeartRateTime(String[] array) {
        String type = array[1];
        String start = array[2] + ":" + array[3];
        String end = array[4] + ":" + array[5];
        // Weekday mask at token 6, decoded with the same binary, pad and reverse steps as in
        // parseAlarmData. Start and end are raw hex text.
        int timeValue = Integer.parseInt(Integer.toBinaryString(Integer.valueOf(array[6], 16)));
        String timeStr = String.format("%07d", timeValue);
        StringBuffer sb = new StringBuffer(timeStr);
        sb = sb.reverse();
        Object[] objs = new Object[]{Integer.valueOf(type, 16), start, end, sb.toString()};
        return objs;
    }

    private static Object parseAutoMonitorTime(String[] array) {
        String type = array[1];
        String start = array[2] + ":" + array[3];
        String end = array[4] + ":" + array[5];
        int timeValue = Integer.parseInt(Integer.toBinaryString(Integer.valueOf(array[6], 16)));
        String timeStr = String.format("%07d", timeValue);
        StringBuffer sb = new StringBuffer(timeStr);
        sb = sb.reverse();
        // Adds a two-byte little-endian value from tokens 7 and 8 and the byte at token 9 to the
        // parseAutoHeartRateTime layout.
        String minute = array[8] + array[7];
        String type2 = array[9];
        Object[] objs = new Object[]{Integer.valueOf(type, 16), start, end, sb.toString(), Integer.valueOf(minute, 16), Integer.valueOf(type2, 16)};
        return objs;
    }

    private static Object parseRealTimeHeartRateBloodPressure(String[] array) {
        String state = array[1];
        String hbr = array[2];
        String bp = array[3];
        // Three single-byte values, tokens 1 to 3, as Integer[].
        Integer[] objs = new Integer[]{Integer.valueOf(state, 16), Integer.valueOf(hbr, 16), Integer.valueOf(bp, 16)};
        return objs;
    }

    private static Object parseRealTimeHeartRateMode(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseDateTime(String[] array) {
        String dateStr = array[1] + array[2] + array[3] + array[4] + array[5] + array[6];
        // Six tokens joined as text are read as decimal yyMMddHHmmss digits by TimeUtils and
        // returned as yyyy-MM-dd HH:mm:ss text.
        Date date = TimeUtils.string2Date(dateStr, "yyMMddHHmmss");
        String str = TimeUtils.date2Str(date, "yyyy-MM-dd HH:mm:ss");
        return str;
    }

    private static Object parseSetDateTime(String[] array) {
        String state = array[1];
        return Integer.valueOf(state, 16);
    }

    private static Object parseSetBasicParameters(String[] array) {
        return Integer.valueOf(array[1], 16);
    }

    private static Object parseGetBasicParameters(String[] array) {
        String bright = array[1];
        String verifyStatus = array[2];
        String loseRemind = array[3];
        String healthRemind = array[4];
        String screenOrientation = array[5];
        String UIStyle = array[6];
        String power = array[9];

        String timeFormat = array[11];
        String scanWalling = array[12];
        String remindMode = array[14];
        // Reads tokens 1–6, 9, 11, 12 and 14 into a ten-element int[] in that order, and
        // subscribers index it by that position.
        int[] objs = new int[]{Integer.valueOf(bright, 16), Integer.valueOf(verifyStatus, 16),
                Integer.valueOf(loseRemind, 16), Integer.valueOf(healthRemind, 16), Integer.valueOf(screenOrientation, 16),
                Integer.valueOf(UIStyle, 16), Integer.valueOf(power, 16),
                Integer.valueOf(timeFormat, 16), Integer.valueOf(scanWalling, 16), Integer.valueOf(remindMode, 16)};
        return objs;
    }

    private static Object parseWeatherSettings(String[] array) {
        String status = array[1];
        // "FE" carries a date-time in tokens 2–7, which is returned as formatted text. "FF"
        // returns 0 and any other status returns 1.
        if ("FE".equals(status)) {
            String dateStr = array[2] + array[3] + array[4] + array[5] + array[6] + array[7];
            Date date = TimeUtils.string2Date(dateStr, "yyMMddHHmmss");
            String str = TimeUtils.date2Str(date, "yyyy-MM-dd HH:mm:ss");
            return str;
        } else if ("FF".equals(status)) {
            return 0;
        } else {
            return 1;
        }
    }

    private static Object parseTakePhotoModeSuccess(String[] array) {
        boolean b = true;
        return b;
    }

    private static Object parseTakePhotoModeFail(String[] array) {
        boolean b = false;
        return b;
    }

    private static Object parseReceiveDeviceOrder(String[] array) {
        String order = array[1];
        String isReceive = array[2];
        int[] objs = new int[2];
        // Two single-byte values, tokens 1 and 2, as int[].
        objs[0] = Integer.valueOf(order, 16);
        objs[1] = Integer.valueOf(isReceive, 16);
        return objs;
    }

    private static Object parseDeleteAllData(String[] array) {
        return true;
    }

    private static Object parseSetWifiSuccess(String[] array) {
        String success = array[1];
        return Integer.valueOf(success, 16);
    }

    private static Object parseWifiServiceConnected(String[] array) {
        String success = array[1];
        return Integer.valueOf(success, 16);
    }

    private static Object parseSleepIp(String[] array) {
        // The buffer has 12 slots when token 1 is 1 and 24 when it is 2 or 3. Any other value
        // keeps the previous buffer, or null.
        if (Integer.parseInt(array[2], 16) == 1) { // 第一包时按地址类型分配缓冲区
            if (Integer.parseInt(array[1], 16) == 1) {
                ipData = new String[12];
            } else if (Integer.parseInt(array[1], 16) == 2) {
                ipData = new String[24];
            } else if (Integer.parseInt(array[1], 16) == 3) {
                ipData = new String[24];
            }
        }
        // Token 2 is the packet number: packet 1 fills slots from 0 and packet 2 from 12.
        if (Integer.parseInt(array[2], 16) == 1) {
            copyIpPart(array, 0);
        } else if (Integer.parseInt(array[2], 16) == 2) {
            copyIpPart(array, 12);
        } else if (array.length > 3 && Integer.parseInt(array[3], 16) == 2) {
            copyIpPart(array, 24);
        }
        String info = "";
        // Before any first packet the buffer is null, and an empty string is returned.
        if (ipData == null) {
            return info;
        }
        try {
            // Decodes slot by slot until a "00" token. Unfilled slots are null, and
            // Integer.parseInt(null) throws NumberFormatException, which the catch below absorbs,
            // leaving the characters decoded before it.
            for (String str : ipData) {
                if ("00".equals(str)) {
                    break;
                } else {
                    info += String.valueOf((char) Integer.parseInt(str, 16));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return info;
    }

    private static void copyIpPart(String[] array, int offset) {
        if (ipData == null) {
            return;
        }
        // Copies at most 12 tokens from token 3 on, limited by the tokens present and the room
        // after offset. A 10-token packet at offset 12 in a 24-slot buffer copies min(12, 7, 12) =
        // 7 tokens into slots 12 to 18.
        int count = Math.min(12, Math.min(array.length - 3, ipData.length - offset));
        if (count > 0) {
            System.arraycopy(array, 3, ipData, offset, count);
        }
    }
    private static Object parseCheckWallPaperData(String[] array) {
        String wallpaperStatus = array[1];
        String screenOrientation = array[2];
        // Two single-byte values, wallpaper status and orientation, as int[].
        int[] objs = new int[]{Integer.valueOf(wallpaperStatus, 16), Integer.valueOf(screenOrientation, 16)};
        return objs;
    }


    private static Object parseSendWallPaperData(String[] array) {
        String success = array[1];
        return Integer.valueOf(success, 16);
    }

    private static Object parseSetGetDailyHeartRateRemindTime(String[] array) {
        String status = array[1];
        String interval = array[2];
        String start = array[3] + ":" + array[4];
        String end = array[5] + ":" + array[6];
        String mode = array[7];
        String week = array[8];
        // Order: status, interval, start text, end text, mode, week byte. Start and end are raw
        // hex tokens joined with ':'.
        Object[] objs = new Object[]{Integer.valueOf(status, 16), Integer.valueOf(interval, 16), start, end, Integer.valueOf(mode, 16),
                Integer.valueOf(week, 16)};
        return objs;
    }

    private static Object parseSetGetSportHeartRateRemindTime(String[] array) {
        String status = array[1];
        String timeOut = array[2];
        String hrDown = array[3];
        String hrUp = array[4];
        // Four single-byte values, tokens 1 to 4, in order.
        Object[] objs = new Object[]{Integer.valueOf(status, 16), Integer.valueOf(timeOut, 16), Integer.valueOf(hrDown, 16),
                Integer.valueOf(hrUp, 16)};
        return objs;
    }

    private static Object parseSetGetECGRemindTime(String[] array) {
        String status = array[1];
        String interval = array[2];
        // Two single-byte values, tokens 1 and 2.
        Object[] objs = new Object[]{Integer.valueOf(status, 16), Integer.valueOf(interval, 16)};
        return objs;
    }

    private static BloodGlucoseData parseBloodGlucoseData(String[] array) {
        // Unlike the other indexes here, this two-byte index is big-endian: "00 01" gives 1.
        String indexStr = array[1] + array[2];
        List<Integer> arr = new ArrayList<>();
        // Values are two-byte big-endian pairs from token 3 on. For 9 tokens, (9 - 3) / 2 = 3
        // values come from tokens 3–4, 5–6 and 7–8, and a trailing odd token is not read.
        int size = (array.length - 3) / 2;
        for (int i = 0; i < size; i++) {
            int value = Integer.valueOf(array[2 * i + 1 + 2] + array[2 * i + 1 + 2 + 1], 16);
            arr.add(value);
        }
        BloodGlucoseData data = new BloodGlucoseData();
        data.setIndex(Integer.valueOf(indexStr, 16));
        data.setValues(arr);
        return data;
    }
}
