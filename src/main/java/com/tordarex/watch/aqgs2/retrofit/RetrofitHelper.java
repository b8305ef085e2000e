/*
 * Builds Retrofit calls for an account and connected-device backend, covering login, registration,
 * SMS codes, device data, settings, SOS numbers, alerts, fences, labels, notifications, orders and
 * blood glucose. A single RetrofitService proxy is created in the constructor, and every public
 * method only turns plain arguments into that proxy's parameters: JSON bodies (optionally
 * AES-wrapped), form maps, multipart bodies or positional query values. Many methods choose among
 * parallel endpoints by testing deviceType in a fixed order, usually the 4G check first, then S6T,
 * then the sleep or blood-pressure families, then a GPRS fallback. No state changes after
 * construction, so calls may be made in any order.
 */
package com.tordarex.watch.aqgs2.retrofit;

import android.text.TextUtils;

import com.ralvidor.common.utils.MD5;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity.Alert;
import com.tordarex.watch.aqgs2.entity.Fence;
import com.tordarex.watch.aqgs2.entity.SleepDevice;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.ParamsLonLat;
import com.tordarex.watch.aqgs2.push.huawei.Utils;
import com.tordarex.watch.aqgs2.retrofit.data.EncryptedData;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsChangePassword;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsCheckRelevanceSMS;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsCheckSMS;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsRegister;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsRegisterHide;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsRequestSMS;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsResetPasswordByPhone;
import com.tordarex.watch.aqgs2.utils.DeviceHelper;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.aes.AES;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Marked deprecated. Each public method returns an unexecuted retrofit2 Call, so nothing reaches
 * the network until the caller runs execute() or enqueue() on it.
 */
@Deprecated
public class RetrofitHelper {

    /**
     * The proxy that every request goes through. It is assigned once in the constructor and shared
     * by all methods of this instance.
     */
    private RetrofitService retrofitService;

    /**
     * Reads the base URL from Preferences.getNetworkEnvironment() each time a helper is
     * constructed, so an instance keeps the environment that was selected when it was built. Later
     * changes to that setting affect only new helpers.
     */
    public RetrofitHelper() {
        // The shared OkHttpUtils client plus a Gson converter and an RxJava call adapter make up
        // the Retrofit instance; the RetrofitService proxy it creates is all that is kept.
        retrofitService = new Retrofit.Builder()
                .baseUrl(Preferences.getNetworkEnvironment())
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * @param baseUrl 服务器主机地址
     */
    public RetrofitHelper(String baseUrl) {
        // Same build as the default constructor but with an explicit host. Retrofit rejects a base
        // URL that does not end in "/", so the argument must carry the trailing slash.
        retrofitService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    /**
     * Serializes any object with Gson and sends the JSON as is, with a UTF-8 JSON media type. Null
     * fields are left out, which is Gson's default behaviour.
     */
    private RequestBody getRequestBodyNoEncrypt(Object data) {
        String json = new Gson().toJson(data);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Gives the encrypted variant of getRequestBodyNoEncrypt, used by register, registerHide,
     * requestSMS, checkSMS, checkRelevanceSMS and resetPasswordByPhone.
     */
    private RequestBody getRequestBody(Object data) {
        String json = new Gson().toJson(data);
        // Two serializations are needed: the params object becomes JSON, that JSON string is
        // AES-encrypted, and the cipher text is wrapped in EncryptedData so the outgoing body is
        // still a JSON object.
        EncryptedData encryptedData = new EncryptedData(AES.encrypt(json));
        json = new Gson().toJson(encryptedData);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Sends the coordinates as an unencrypted JSON body and passes the token as a separate
     * argument.
     */
    public Call<ResponseBody> getWZAdress(String token, ParamsLonLat lat) {
        RequestBody requestBodyNoEncrypt = getRequestBodyNoEncrypt(lat);
        return retrofitService.getWZAddress(token, requestBodyNoEncrypt);
    }

    public Call<ResponseBody> getNewSleepDataList(String deviceId, String date) {
        return retrofitService.getNewSleepDataList(deviceId, date);
    }

    /**
     * Passes the url unchanged to retrofitService.downloadFile, so it goes wherever that interface
     * method sends it, not through any path built here.
     */
    public Call<ResponseBody> downloadFile(String url) {
        return retrofitService.downloadFile(url);
    }

    public Call<ResponseBody> getStartAd() {
        return retrofitService.getStartAd();
    }

    public Call<ResponseBody> getHomeNews() {
        return retrofitService.getHomeNews();
    }

    public Call<ResponseBody> getNewsList(String language, String date) {
        return retrofitService.getNewsList(language, date);
    }

    public Call<ResponseBody> getBannerList(String language, String os) {
        return retrofitService.getBannerList(language, os);
    }

    public Call<ResponseBody> checkNumber(String phone) {
        return retrofitService.checkNumber(phone);
    }

    /**
     * Account, password and app name are passed as separate arguments, unlike register, which
     * encrypts its fields into one body.
     */
    public Call<ResponseBody> login(String account, String password, String app) {
        return retrofitService.login(account, password, app);
    }

    public Call<ResponseBody> authorize(String auth_type, String auth_uid, String applang, String app) {
        return retrofitService.authorize(auth_type, auth_uid, applang, app);
    }

    /**
     * Copies all twelve arguments into ParamsRegister and sends them in one AES-wrapped JSON body;
     * null arguments simply become absent JSON fields.
     */
    public Call<ResponseBody> register(String username, String password, String auth_type, String auth_uid, String union_id, String avatar_url, String nickname, String phone, String gender, String phone_checksum, String email, String area_code) {
        ParamsRegister paramsRegister = new ParamsRegister();
        paramsRegister.setUsername(username);
        paramsRegister.setPassword(password);
        paramsRegister.setAuth_type(auth_type);
        paramsRegister.setAuth_uid(auth_uid);
        paramsRegister.setUnion_id(union_id);
        paramsRegister.setAvatar_url(avatar_url);
        paramsRegister.setNickname(nickname);
        paramsRegister.setPhone(phone);
        paramsRegister.setGender(gender);
        paramsRegister.setPhone_checksum(phone_checksum);
        paramsRegister.setEmail(email);
        paramsRegister.setArea_code(area_code);
        RequestBody requestBody = getRequestBody(paramsRegister);
        return retrofitService.register(requestBody);
    }

    public Call<ResponseBody> registerHide(String phone, String password, String area_code, String email, String app) {
        ParamsRegisterHide paramsRegisterHide = new ParamsRegisterHide();
        // registerHide and requestSMS build the same check pair: the current time converted to the
        // Asia/Shanghai zone and printed as a 14-digit yyyyMMddHHmmss stamp, and the MD5 of that
        // stamp followed by a fixed suffix.
        Date date = Calendar.getInstance().getTime();
        TimeZone from = Calendar.getInstance().getTimeZone();
        TimeZone to = TimeZone.getTimeZone("Asia/Shanghai");
        // The conversion makes the stamp the same wall-clock value whatever zone the phone is set
        // to, so two devices calling at the same instant produce the same time_str.
        date = TimeUtils.changeTimeZone(date, from, to);
        String time_str = TimeUtils.date2Str(date, "yyyyMMddHHmmss");
        // Fixed suffix appended before hashing; time_str and check_str are both sent, so the pair
        // can be recomputed from time_str alone.
        String md5_str = time_str + "YOUR_MD5_SALT";
        String check_str = MD5.genStr(md5_str);
        paramsRegisterHide.setTime_str(time_str);
        paramsRegisterHide.setCheck_str(check_str);
        paramsRegisterHide.setPhone(phone);
        paramsRegisterHide.setPassword(password);
        paramsRegisterHide.setAreacode(area_code);
        paramsRegisterHide.setEmail(email);
        paramsRegisterHide.setApp(app);
        // Encrypted body, like register, but with the time and check strings added.
        RequestBody requestBody = getRequestBody(paramsRegisterHide);
        return retrofitService.registerHide(requestBody);
    }

    /**
     * Uses the same time_str and check_str scheme as registerHide, plus the phone number, a
     * purpose string and the app name.
     */
    public Call<ResponseBody> requestSMS(String phone, String purpose, String app) {
        ParamsRequestSMS paramsRequestSMS = new ParamsRequestSMS();
        Date date = Calendar.getInstance().getTime();
        TimeZone from = Calendar.getInstance().getTimeZone();
        TimeZone to = TimeZone.getTimeZone("Asia/Shanghai");
        date = TimeUtils.changeTimeZone(date, from, to);
        String time_str = TimeUtils.date2Str(date, "yyyyMMddHHmmss");
        String md5_str = time_str + "YOUR_MD5_SALT";
        String check_str = MD5.genStr(md5_str);
        paramsRequestSMS.setTime_str(time_str);
        paramsRequestSMS.setCheck_str(check_str);
        paramsRequestSMS.setPhone(phone);
        paramsRequestSMS.setPurpose(purpose);
        paramsRequestSMS.setApp(app);
        RequestBody requestBody = getRequestBody(paramsRequestSMS);
        return retrofitService.requestSMS(requestBody);
    }

    /**
     * Sends the phone and the received checksum with a type string in an encrypted body.
     */
    public Call<ResponseBody> checkSMS(String phone, String phone_checksum, String type) {
        ParamsCheckSMS paramsCheckSMS = new ParamsCheckSMS();
        paramsCheckSMS.setPhone(phone);
        paramsCheckSMS.setPhone_checksum(phone_checksum);
        paramsCheckSMS.setType(type);
        RequestBody requestBody = getRequestBody(paramsCheckSMS);
        return retrofitService.checkSMS(requestBody);
    }

    public Call<ResponseBody> checkRelevanceSMS(String phone, String checksum) {
        ParamsCheckRelevanceSMS paramsCheckRelevanceSMS = new ParamsCheckRelevanceSMS();
        paramsCheckRelevanceSMS.setPhone(phone);
        // The checksum argument is stored through setChecknum, so the JSON field name comes from
        // ParamsCheckRelevanceSMS, not from this parameter's name.
        paramsCheckRelevanceSMS.setChecknum(checksum);
        RequestBody requestBody = getRequestBody(paramsCheckRelevanceSMS);
        return retrofitService.checkRelevanceSMS(requestBody);
    }

    /**
     * Encrypted body holding the phone, the new password and the SMS checksum, with no session
     * token.
     */
    public Call<ResponseBody> resetPasswordByPhone(String phone, String password, String phone_checksum) {
        ParamsResetPasswordByPhone paramsResetPasswordByPhone = new ParamsResetPasswordByPhone();
        paramsResetPasswordByPhone.setPhone(phone);
        paramsResetPasswordByPhone.setPassword(password);
        paramsResetPasswordByPhone.setPhone_checksum(phone_checksum);
        RequestBody requestBody = getRequestBody(paramsResetPasswordByPhone);
        return retrofitService.resetPasswordByPhone(requestBody);
    }

    /**
     * Old and new passwords go to retrofitService.changePassword as two separate arguments.
     */
    public Call<ResponseBody> changePassword(String old_password, String password) {
        ParamsChangePassword paramsChangePassword = new ParamsChangePassword();
        paramsChangePassword.setOld_password(old_password);
        paramsChangePassword.setPassword(password);

        return retrofitService.changePassword(old_password, password);
    }

    public Call<ResponseBody> getSidebar(String token) {
        return retrofitService.getSidebar(token);
    }

    /**
     * The group id is an int, so it cannot be null, unlike most numeric parameters in this class.
     */
    public Call<ResponseBody> getGroupMember(String token, int groupId) {
        return retrofitService.getGroupMember(token, groupId);
    }

    /**
     * 获取蓝牙设备所有数据
     *
     * @param token 验证串
     * @param date  日期
     */
    public Call<ResponseBody> getDeviceBTData(String token, String date) {
        return retrofitService.getDeviceBTData(token, date);
    }

    /**
     * Thin pass-through; getDeviceHomeData calls it with devicetype 5 and rows_per_page 1 for
     * devices that match no other branch.
     */
    public Call<ResponseBody> getDeviceDataGPRS(String token, String date, Integer devicetype,
                                                Integer rows_per_page) {
        return retrofitService.getDeviceDataGPRS(token, date, devicetype, rows_per_page);
    }

    public Call<ResponseBody> getDeviceData4G(String token, String date, Integer devicetype) {
        return retrofitService.getDeviceData4G(token, date, devicetype);
    }

    public Call<ResponseBody> getDeviceDataS6T(String token, Integer devicetype) {
        return retrofitService.getDeviceDataS6T(token, devicetype);
    }

    public Call<ResponseBody> getDeviceDataWifiBP(String token, String date) {
        return retrofitService.getDeviceDataWifiBP(token, date);
    }

    public Call<ResponseBody> getDeviceDataSleep(String token) {
        return retrofitService.getDeviceDataSleep(token);
    }

    public Call<ResponseBody> getDeviceDataSleepBN(String token) {
        return retrofitService.getDeviceDataSleepBN(token);
    }

    public Call<ResponseBody> getDeviceDataSensor(String token) {
        return retrofitService.getDeviceDataSensor(token);
    }

    /**
     * Picks the home-screen data endpoint by device family. date is today's yyyyMMdd, and only the
     * 4G, GPRS and wifi blood-pressure branches send it.
     */
    public Call<ResponseBody> getDeviceHomeData(String token, String deviceType) {
        String date = TimeUtils.getTodayStr("yyyyMMdd");
        // The 4G test runs first, so any type that is4gDevice accepts goes here even if a later
        // equality would also match.
        if (ShowUtils.is4gDevice(deviceType)) {
            return getDeviceData4G(token, date, 1);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return getDeviceDataS6T(token, 1);
        } else if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(deviceType)
                || DeviceType.TSB_617.getType().equals(deviceType)) {
            // JIEMEIRUI_WIFI_BP and TSB_617 share the wifi blood-pressure endpoint.
            return getDeviceDataWifiBP(token, date);
        } else if (DeviceType.SLEEP_BW01.getType().equals(deviceType)
                || DeviceType.SLEEP_BW01_.getType().equals(deviceType)
                || DeviceType.SLEEP_BW02.getType().equals(deviceType)) {
            // The three sleep types BW01, BW01_ and BW02 share one endpoint; BN01 has its own on
            // the next branch.
            return getDeviceDataSleep(token);
        } else if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            return getDeviceDataSleepBN(token);
        } else if (!TextUtils.isEmpty(deviceType)
                && DeviceType.HPS_1.getType().equals(deviceType)) {
            return getDeviceDataSensor(token);
        } else {
            // Fallback for every type not matched above. For example, a type that is not 4G, S6T,
            // blood pressure, sleep or HPS_1 ends up requesting GPRS data for today with
            // devicetype 5 and one row.
            return getDeviceDataGPRS(token, date, 5, 1);
        }
    }

    public Call<ResponseBody> getDeviceLastLocationData(String token) {
        return retrofitService.getDeviceLastLocationData(token);
    }

    public Call<ResponseBody> getDeviceLocationData(String token, String date, Integer page,
                                                    Integer rows_per_page, Integer filter_flag,
                                                    String sort, Integer startindex, Integer isjson) {
        return retrofitService.getDeviceLocationData(token, date, page, rows_per_page, filter_flag,
                sort, startindex, isjson);
    }

    /**
     * Both branches sort by "-time_begin" and pass isjson 0.
     */
    public Call<ResponseBody> getDeviceTrack(String token, String deviceType, String date) {
        if (DeviceType.S6T.getType().equals(deviceType)) {
            // For S6T, page, rows_per_page and filter_flag stay null.
            return getDeviceLocationData(token, date, null, null, null, "-time_begin", null, 0);
        } else {
            // Other devices request page 1, one row, filter_flag 1.
            return getDeviceLocationData(token, date, 1, 1, 1, "-time_begin", null, 0);
        }
    }


    public Call<ResponseBody> getDevicePedometerData(String token, String date, Integer page,
                                                     String sort) {
        // isjson is fixed to 0 here; callers cannot change it through this wrapper.
        return retrofitService.getDevicePedometerData(token, date, page, sort, 0);
    }

    public Call<ResponseBody> getDeviceHeartRateData(String token, String date, Integer page,
                                                     String sort, Integer rows_per_page,
                                                     Integer isjson) {
        return retrofitService.getDeviceHeartRateData(token, date, page, sort, rows_per_page,
                isjson);
    }

    public Call<ResponseBody> getDeviceBloodOxygenData(String token, Integer page,
                                                       Integer rows_per_page) {
        return retrofitService.getDeviceBloodOxygenData(token, page, rows_per_page);
    }

    public Call<ResponseBody> getDeviceTemperatureData(String token, Integer page,
                                                       Integer rows_per_page) {
        return retrofitService.getDeviceTemperatureData(token, page, rows_per_page);
    }

    public Call<ResponseBody> getDeviceBloodPressureData(String token, String date, Integer page,
                                                         Integer rows_per_page, Integer isjson) {
        return retrofitService.getDeviceBloodPressureData(token, date, page, rows_per_page, isjson);
    }

    public Call<ResponseBody> getDeviceExerciseHeartRateData(String token, String date, String sort, Integer page, Integer rows_per_page) {
        return retrofitService.getDeviceExerciseHeartRateData(token, date, sort, page, rows_per_page);
    }


    public Call<ResponseBody> getDeviceSleepData(String token, String date, Integer page,
                                                 String sort, Integer rows_per_page) {
        return retrofitService.getDeviceSleepData(token, date, page, sort, rows_per_page);
    }

    public Call<ResponseBody> getDeviceSleepDataS6T(String token, String date) {
        return retrofitService.getDeviceSleepDataS6T(token, date);
    }

    public Call<ResponseBody> getDeviceInfo(String account, Integer isjson) {
        return retrofitService.getDeviceInfo(account, isjson);
    }

    /**
     * 获取睡眠设备信息
     */
    public Call<ResponseBody> getSleepDeviceInfo(String token, String deviceType) {
        // BN01 uses its own info endpoint; every other type, including non-sleep types, goes to
        // the generic sleep-device one.
        if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            return retrofitService.getSleepDeviceInfoBN(token);
        } else {
            return retrofitService.getSleepDeviceInfo(token);
        }
    }

    /**
     * 获取杰美瑞设备信息
     */
    @Deprecated
    public Call<ResponseBody> getWifiBPDeviceInfo(String token) {
        return retrofitService.getWifiBPDeviceInfo(token);
    }

    public Call<ResponseBody> getGprsBPDeviceInfo(String token, String channel) {
        // channel is forwarded as given; the wifi BP nickname and threshold methods elsewhere in
        // this class use "a" and "b" as channel values.
        return retrofitService.getGprsBPDeviceInfo(token, channel);

    }

    /**
     * 解绑设备
     */
    public Call<ResponseBody> unbindDevice(String deviceType, String token) {
        // Sleep types BW01, BW01_ and BW02 share one unbind endpoint. Only JIEMEIRUI_WIFI_BP takes
        // the wifi BP path here, so TSB_617, which is grouped with it for data lists, uses the
        // generic unbind.
        if (DeviceType.SLEEP_BW01.getType().equals(deviceType)
                || DeviceType.SLEEP_BW01_.getType().equals(deviceType)
                || DeviceType.SLEEP_BW02.getType().equals(deviceType)) {
            return retrofitService.unbindDeviceSleep(token);
        } else if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(deviceType)) {
            return retrofitService.unbindDeviceWifiBP(token);
        } else if (DeviceType.HPS_1.getType().equals(deviceType)) {
            return retrofitService.unbindDeviceHPS(token);
        } else {
            // Any type not matched above, including 4G, S6T and BN01, uses the generic unbind
            // endpoint.
            return retrofitService.unbindDevice(token);
        }
    }






    ///////////////////////////////////////////////////////////////////////////////////////////////
    //设置参数//////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public Call<ResponseBody> editDevice(String token, String deviceType, String key, Object value) {
        // Wraps one key and value into one-element lists and delegates to the list overload, so
        // routing stays in one place.
        List<String> key1 = new ArrayList<>();
        List<Object> value1 = new ArrayList<>();
        key1.add(key);
        value1.add(value);
        return editDevice(token, deviceType, key1, value1);
    }


    //通用版本
    public Call<ResponseBody> editDevice(String token, String deviceType, List<String> key, List<Object> value) {
        // Pairs key.get(i) with value.get(i) into a HashMap. The value list must be at least as
        // long as the key list or get throws IndexOutOfBoundsException, extra values are ignored,
        // and a repeated key keeps its last value. For example keys [a, b, a] with values [1, 2,
        // 3] send {a=3, b=2}.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < key.size(); i++) {
            map.put(key.get(i), value.get(i));
        }
        // Routing order: 4G, then S6T, then the three BW sleep types, then BN01, then GPRS for
        // everything else. Blood-pressure devices have their own editDeviceWifiBP and
        // editDeviceGprsBP methods.
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.editDevice4G(token, map);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.editDeviceS6T(token, map);
        } else if (DeviceType.SLEEP_BW01.getType().equals(deviceType) ||
                DeviceType.SLEEP_BW01_.getType().equals(deviceType) ||
                DeviceType.SLEEP_BW02.getType().equals(deviceType)) {
            return retrofitService.editDeviceSleep(token, map);
        } else if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            return retrofitService.editDeviceSleepBN(token, map);
        } else {
            return retrofitService.editDeviceGPRS(token, map);
        }
    }

    /**
     * @param simPhone 拨打设备的电话号码
     */
    public Call<ResponseBody> editDeviceSimPhone(String token, String deviceType, String simPhone) {
        // The setters below differ only in the key they pass: sim_phone, sim_phone_type, callmode,
        // sos_dial_cycle_times and step_objective.
        return editDevice(token, deviceType, "sim_phone", simPhone);
    }

    /**
     * @param simPhoneType 拨打设备的电话类型
     */
    public Call<ResponseBody> editDeviceSimPhoneType(String token, String deviceType, String simPhoneType) {
        return editDevice(token, deviceType, "sim_phone_type", simPhoneType);
    }

    /**
     * @param callmode 通话模式
     */
    public Call<ResponseBody> editDeviceCallMode(String token, String deviceType, int callmode) {
        // The int is autoboxed into the Object value, so the map carries an Integer, not a String.
        return editDevice(token, deviceType, "callmode", callmode);
    }

    /**
     * @param sosDialCycleTimes SOS呼叫循环次数
     */
    public Call<ResponseBody> editDeviceSosDialCycleMode(String token, String deviceType, int sosDialCycleTimes) {
        return editDevice(token, deviceType, "sos_dial_cycle_times", sosDialCycleTimes);
    }

    /**
     * 设置计步目标
     */
    public Call<ResponseBody> editDeviceStepObjective(String token, String deviceType, Integer step_objective) {
        return editDevice(token, deviceType, "step_objective", step_objective);
    }

    /**
     * Builds its own map instead of using editDevice because the address key differs by family:
     * the sleep endpoints take "address", all others "home_address". home_location is sent under
     * the same key for every family.
     */
    public Call<ResponseBody> editDeviceHomeAddress(String token, String deviceType, String homeLocation, String homeAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("home_location", homeLocation);
        if (ShowUtils.is4gDevice(deviceType)) {
            map.put("home_address", homeAddress);
            return retrofitService.editDevice4G(token, map);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            map.put("home_address", homeAddress);
            return retrofitService.editDeviceS6T(token, map);
        } else if (DeviceType.SLEEP_BW01.getType().equals(deviceType) ||
                DeviceType.SLEEP_BW01_.getType().equals(deviceType) ||
                DeviceType.SLEEP_BW02.getType().equals(deviceType)) {
            // BW01, BW01_ and BW02 store the text under "address".
            map.put("address", homeAddress);
            return retrofitService.editDeviceSleep(token, map);
        }
        else if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            map.put("address", homeAddress);
            return retrofitService.editDeviceSleepBN(token, map);
        }
        else {
            // GPRS fallback, also reached by any type not matched above.
            map.put("home_address", homeAddress);
            return retrofitService.editDeviceGPRS(token, map);
        }
    }




    /**
     * 更新地址
     */
    public Call<ResponseBody> updateDeviceAddress(String dataId, String lon, String lat, String address) {
        // No token or device type here; the record is identified only by data_id, and lon and lat
        // are sent as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("data_id", dataId);
        map.put("lon", lon);
        map.put("lat", lat);
        map.put("address", address);
        return retrofitService.updateDeviceAddress(map);
    }

    public Call<ResponseBody> editSleepDeviceCheckTime(String token, Integer CheckBegin,
                                                       Integer CheckEnd) {
        // Positional form of the sleep edit call. Only the check window begin and end are filled,
        // and every other slot is null.
        return retrofitService.editDeviceSleep(token, null, null, null, null, null, CheckBegin, CheckEnd, null, null,
                null, null, null, null, null, null, null);
    }

    public Call<ResponseBody> editSleepDeviceThresholdHeartRate(String token, Integer l, Integer h) {
        // Fills only the heart-rate low and high threshold slots; every other positional slot is
        // null.
        return retrofitService.editDeviceSleep(token, null, null, null, null, null, null, null, l, h,
                null, null, null, null, null, null, null);
    }

    public Call<ResponseBody> editSleepDeviceThresholdBreathRate(String token, Integer l, Integer h) {
        // Same positional call with only the breath-rate low and high slots filled.
        return retrofitService.editDeviceSleep(token, null, null, null, null, null, null, null, null, null,
                l, h, null, null, null, null, null);
    }

    public Call<ResponseBody> editSleepDeviceOffbedLong(String token, Integer offbedLong) {
        // Only the off-bed duration slot is set.
        return retrofitService.editDeviceSleep(token, null, null, null, null, null, null, null, null, null,
                null, null, offbedLong, null, null, null, null);
    }

    /**
     * Sends the whole alert configuration of a SleepDevice in one positional call. Each Boolean
     * enable flag becomes 1 only when it is non-null and true, so a null flag is sent as 0, never
     * left out.
     */
    public Call<ResponseBody> editSleepDeviceAlertValues(SleepDevice device) {
        if (DeviceType.SLEEP_BN01.getType().equals(device.getDevice_type())) {
            // BN01 devices are addressed by get_id().
            return retrofitService.editDeviceSleepBN(device.get_id(), null, null, null, null, null,
                    device.getCheck_time_begin(), device.getCheck_time_end(),
                    device.getTheshold_heartrate_l(), device.getTheshold_heartrate_h(),
                    device.getTheshold_breath_l(), device.getTheshold_breath_h(), device.getOffbed_long(),
                    device.getHeart_check_enable() != null && device.getHeart_check_enable() ? 1 : 0,
                    device.getBreath_check_enable() != null && device.getBreath_check_enable() ? 1 : 0,
                    device.getOffbed_check_enable() != null && device.getOffbed_check_enable() ? 1 : 0,
                    device.getOffline_check_enable() != null && device.getOffline_check_enable() ? 1 : 0);
        } else {
            // All other sleep devices are addressed by getMac() in the same positional slot.
            return retrofitService.editDeviceSleep(device.getMac(), null, null, null, null, null,
                    device.getCheck_time_begin(), device.getCheck_time_end(),
                    device.getTheshold_heartrate_l(), device.getTheshold_heartrate_h(),
                    device.getTheshold_breath_l(), device.getTheshold_breath_h(), device.getOffbed_long(),
                    device.getHeart_check_enable() != null && device.getHeart_check_enable() ? 1 : 0,
                    device.getBreath_check_enable() != null && device.getBreath_check_enable() ? 1 : 0,
                    device.getOffbed_check_enable() != null && device.getOffbed_check_enable() ? 1 : 0,
                    device.getOffline_check_enable() != null && device.getOffline_check_enable() ? 1 : 0);
        }
    }

    /**
     * 设置睡眠设备提示参数
     */
    public Call<ResponseBody> editSleepDeviceAlertValues(String token, String deviceType, Map<String, Object> map) {
        // Map form of the alert edit: the caller builds the keys, and only the BN01 versus
        // other-type choice is made here.
        if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            return retrofitService.editDeviceSleepBN(token, map);
        } else {
            return retrofitService.editDeviceSleep(token, map);
        }
    }

    /**
     * wifi血压仪--设置参数
     */
    public Call<ResponseBody> editDeviceWifiBP(String token, String deviceType, String key, Object value) {
        // Single-pair convenience that wraps the key and value in lists for the list overload.
        List<String> key1 = new ArrayList<>();
        List<Object> value1 = new ArrayList<>();
        key1.add(key);
        value1.add(value);
        return editDeviceWifiBP(token, deviceType, key1, value1);
    }

    /**
     * wifi血压仪--设置参数
     */
    public Call<ResponseBody> editDeviceWifiBP(String token, String deviceType, List<String> key, List<Object> value) {
        // Same key and value pairing rules as editDevice, but always sent to the wifi BP endpoint
        // with deviceType passed along instead of used for routing.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < key.size(); i++) {
            map.put(key.get(i), value.get(i));
        }
        return retrofitService.editDeviceWifiBP(token, deviceType, map);
    }

    /**
     * wifi血压仪--设置用户名
     */
    public Call<ResponseBody> editDeviceWifiBPNickname(String token, String channel, String deviceType, String name) {
        // Channel "a" writes user_a; any other value, null included, writes user_b.
        return editDeviceWifiBP(token, deviceType, "a".equals(channel)?"user_a":"user_b", name);
    }

    /**
     * @param l 舒张压下限
     * @param h 收缩压上限
     */
    public Call<ResponseBody> editDeviceWifiBPThreshold(String token, String channel, String deviceType, int l, int h) {
        // Keys and values are appended in the same order, so l pairs with the diastolic-low key
        // and h with the systolic-high key. For example channel "b" with l 60 and h 140 sends
        // b_diastolic_pressure_l=60 and b_systolic_pressure_h=140.
        List<String> key1 = new ArrayList<>();
        List<Object> value1 = new ArrayList<>();
        if ("a".equals(channel)) {
            key1.add("a_diastolic_pressure_l");
            key1.add("a_systolic_pressure_h");
        } else {
            key1.add("b_diastolic_pressure_l");
            key1.add("b_systolic_pressure_h");
        }
        value1.add(l);
        value1.add(h);

        return editDeviceWifiBP(token, deviceType, key1, value1);
    }

    /**
     * gprs血压仪--设置参数
     */
    public Call<ResponseBody> editDeviceGprsBP(String token, String deviceType, String key, Object value) {
        // Same single-pair wrapper as editDeviceWifiBP but sent to the GPRS blood-pressure
        // endpoint.
        List<String> key1 = new ArrayList<>();
        List<Object> value1 = new ArrayList<>();
        key1.add(key);
        value1.add(value);
        return editDeviceGprsBP(token, deviceType, key1, value1);
    }

    /**
     * gprs血压仪--设置参数
     */
    public Call<ResponseBody> editDeviceGprsBP(String token, String deviceType, List<String> key, List<Object> value) {
        // Uses the same index pairing as the other list overloads; deviceType goes to the endpoint
        // unchanged.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < key.size(); i++) {
            map.put(key.get(i), value.get(i));
        }
        return retrofitService.editDeviceGprsBP(token, deviceType, map);
    }

    /**
     * Channel-less threshold: dbp_l and sbp_h are added in the same order as their values.
     */
    public Call<ResponseBody> editDeviceGprsBPThreshold(String token, String deviceType, int dbp_l, int sbp_h) {
        List<String> key = new ArrayList<>();
        List<Object> value = new ArrayList<>();
        key.add("dbp_l");
        key.add("sbp_h");
        value.add(dbp_l);
        value.add(sbp_h);
        return editDeviceGprsBP(token, deviceType, key, value);
    }

    /**
     * 设置Wi-Fi
     */
    public Call<ResponseBody> editDeviceHomeWifi(String token, String deviceType, String wifis_str) {
        // Only two routes here: 4G devices, and the GPRS endpoint for every other type, S6T and
        // sleep types included.
        Map<String, Object> map = new HashMap<>();
        map.put("wifis_str", wifis_str);
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.editDevice4G(token, map);
        } else {
            return retrofitService.editDeviceGPRS(token, map);
        }
    }

    /**
     * Deletion reuses the alert edit endpoint with a multipart body whose only field is
     * clear=clear.
     */
    public Call<ResponseBody> deleteAlert(String token, Integer seqid, String deviceType) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("clear", "clear")
                .build();
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.editAlert4G(token, seqid, requestBody);
        } else {
            return retrofitService.editAlertGPRS(token, seqid, requestBody);
        }
    }

    /**
     * Sends an alert as a multipart form. Boolean flags become "1" or "0", with null counted as
     * false, and created_at is today's yyyyMMddHHmmss stamp taken when the call is built, not when
     * it runs.
     */
    public Call<ResponseBody> editAlert(String token, Alert alert, File mp3File, String deviceType) {
        String data_created_at = TimeUtils.getTodayStr("yyyyMMddHHmmss");
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", alert.getName())
                .addFormDataPart("alert_type", alert.getAlert_type() + "")
                .addFormDataPart("cycle", alert.getCycle() + "")
                .addFormDataPart("voice_type", alert.getVoice_type())
                .addFormDataPart("time", alert.getTime())
                .addFormDataPart("enable", alert.getEnable() != null && alert.getEnable() ? "1" : "0")
                .addFormDataPart("reply_enable",
                        alert.getReply_enable() != null && alert.getReply_enable() ? "1" : "0")
                .addFormDataPart("is_medicine", alert.getIs_medicine() != null && alert.getIs_medicine() ? "1" : "0")
                .addFormDataPart("created_at", data_created_at);
        // The voice file is optional; without it only the text fields are sent.
        if (mp3File != null) {
            requestBodyBuilder.addFormDataPart("upfile", mp3File.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), mp3File));
        }
        RequestBody requestBody = requestBodyBuilder.build();
        if (ShowUtils.is4gDevice(deviceType)) {
            // The alert's own seqid selects which entry is written; both routes receive the same
            // body.
            return retrofitService.editAlert4G(token, alert.getSeqid(), requestBody);
        } else {
            return retrofitService.editAlertGPRS(token, alert.getSeqid(), requestBody);
        }
    }

    public Call<ResponseBody> deleteSosNumber(String token, Integer seqid, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            // Deletion fills only the seqid and puts "clear" in the last slot, the same slot
            // editSosNumber leaves null.
            return retrofitService.editSosNumber4G(token, seqid, null, null, null, "clear");
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.editSosNumberS6T(token, seqid, null, null, null, "clear");
        } else {
            return retrofitService.editSosNumberGPRS(token, seqid, null, null, null, "clear");
        }
    }

    /**
     * The dial flag is sent as 1 only when non-null and true. The last slot stays null, which
     * separates an edit from the "clear" used by deleteSosNumber.
     */
    public Call<ResponseBody> editSosNumber(String token, SosNumber sosNumber, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.editSosNumber4G(token, sosNumber.getSeqid(),
                    sosNumber.getName(), sosNumber.getNum(),
                    sosNumber.getDial_flag() != null && sosNumber.getDial_flag() ? 1 : 0, null);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.editSosNumberS6T(token, sosNumber.getSeqid(),
                    sosNumber.getName(), sosNumber.getNum(),
                    sosNumber.getDial_flag() != null && sosNumber.getDial_flag() ? 1 : 0, null);
        } else {
            return retrofitService.editSosNumberGPRS(token, sosNumber.getSeqid(),
                    sosNumber.getName(), sosNumber.getNum(),
                    sosNumber.getDial_flag() != null && sosNumber.getDial_flag() ? 1 : 0, null);
        }
    }

    /**
     * 按列表顺序写入sos1..sos10，不足的位置填空号码
     */
    public Call<ResponseBody> sortSosNumber(String token, List<SosNumber> sosNumberList) {
        // The token is sent as the imei form field, not as a separate argument.
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("imei", token);

        if (sosNumberList != null) {
            for (int i = 0; i < sosNumberList.size(); i++) {
                SosNumber sosNumber = sosNumberList.get(i);
                // Each entry is encoded as name|number|dialFlag|0. For example a name Mom with
                // number 123 and dialing enabled becomes "Mom|123|1|0"; a null name or number is
                // written as the text "null" by string concatenation.
                String sos = sosNumber.getName() + "|" + sosNumber.getNum() + "|" +
                        (sosNumber.getDial_flag() != null && sosNumber.getDial_flag() ? "1" : "0") + "|0";
                requestBodyBuilder.addFormDataPart("sos" + (i + 1), sos);
            }
            // With three numbers, sos1 to sos3 come from the list and sos4 to sos10 get "|||1".
            // The first loop has no cap, so a list of more than ten adds sos11 and beyond, and a
            // null list sends only imei.
            for (int i = sosNumberList.size(); i < 10; i++) {
                requestBodyBuilder.addFormDataPart("sos" + (i + 1), "|||1");
            }
        }
        RequestBody requestBody = requestBodyBuilder.build();

        return retrofitService.sortSosNumber(requestBody);
    }

    /**
     * 获取应答数据列表
     *
     * @param date           日期
     * @param data_operation 数据类型
     */
    public Call<ResponseBody> getReplyDataList(String token, String date, int data_operation,
                                               Integer page, Integer rows_per_page) {
        return retrofitService.getReplyDataList(token, date, data_operation, page, rows_per_page);
    }

    /**
     * Video calls exist only on the 4G action endpoint; phone, video_flag and size fill their
     * slots and the rest stay null.
     */
    public Call<ResponseBody> actionDeviceVideoCall(String token, String phone, int video_flag, int size) {
        return retrofitService.actionDevice4G(token, "video_chat", null, null, phone, video_flag,
                size, null, null, null);
    }

    /**
     * Sends the "ring" command: 4G through the ten-argument action call, everything else through
     * GPRS with null min and max.
     */
    public Call<ResponseBody> actionDeviceRing(String token, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.actionDevice4G(token, "ring", null, null, null,
                    null, null, null, null, null);
        } else {
            return retrofitService.actionDeviceGPRS(token, "ring", null, null);
        }
    }


    /**
     * The location command differs by family. 4G sends get_locationdataonce, S6T sends "cr", the
     * S2 family and K1 send get_locationdata, and any other type sends get_locationdataonce
     * through GPRS.
     */
    public Call<ResponseBody> actionDeviceLocation(String token, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.actionDevice4G(token, "get_locationdataonce",
                    null, null, null,
                    null, null, null, null, null);
        } else if (!TextUtils.isEmpty(deviceType)
                && DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.actionDeviceS6T(token, "cr", null);
        } else if (!TextUtils.isEmpty(deviceType)
                && (DeviceType.S2.getType().equals(deviceType) ||
                DeviceType.S2_K1.getType().equals(deviceType)
                || DeviceType.S2_LOC.getType().equals(deviceType)
                || DeviceType.S2_NO_HR.getType().equals(deviceType)
                || DeviceType.K1.getType().equals(deviceType)
        )) {
            return retrofitService.actionDeviceGPRS(token, "get_locationdata", null, null);
        } else {
            return retrofitService.actionDeviceGPRS(token, "get_locationdataonce", null, null);
        }
    }

    /**
     * Restart has three routes: 4G, S6T, and GPRS for all other types.
     */
    public Call<ResponseBody> actionDeviceRestart(String token, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.actionDevice4G(token, "restart", null, null, null,
                    null, null, null, null, null);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.actionDeviceS6T(token, "restart", null);
        } else {
            return retrofitService.actionDeviceGPRS(token, "restart", null, null);
        }
    }

    /**
     * Same three-way routing as restart with the "poweroff" command.
     */
    public Call<ResponseBody> actionDevicePoweroff(String token, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.actionDevice4G(token, "poweroff", null, null, null,
                    null, null, null, null, null);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.actionDeviceS6T(token, "poweroff", null);
        } else {
            return retrofitService.actionDeviceGPRS(token, "poweroff", null, null);
        }
    }

    public Call<ResponseBody> actionDeviceRestore(String token, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.actionDevice4G(token, "restore", null, null, null,
                    null, null, null, null, null);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            // S6T uses the command "resetq" where the other families send "restore".
            return retrofitService.actionDeviceS6T(token, "resetq", null);
        } else {
            return retrofitService.actionDeviceGPRS(token, "restore", null, null);
        }
    }

    /**
     * 4G devices get "get_envvoice"; every other type, S6T included, is sent "record" through
     * GPRS.
     */
    public Call<ResponseBody> actionDeviceAmbientRecording(String token, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.actionDevice4G(token, "get_envvoice", null, null, null,
                    null, null, null, null, null);
        } else {
            return retrofitService.actionDeviceGPRS(token, "record", null, null);
        }
    }


    public Call<ResponseBody> actionDevice4G(String token, String cmd, String phone, Integer video_flag,
                                             Integer size, String source, String url,
                                             String ver) {

        // min and max stay null unless the command is get_heartratedata, which sends min 1 and max
        // 0. cmd must not be null because equals is called on it.
        Integer min = null;
        Integer max = null;
        if (cmd.equals("get_heartratedata")) {
            min = 1;
            max = 0;
        }

        return retrofitService.actionDevice4G(token, cmd, min, max, phone, video_flag, size, source, url, ver);
    }

    /**
     * Same min and max rule as actionDevice4G, but only the command is sent, with no phone, video
     * or URL slots.
     */
    public Call<ResponseBody> actionDeviceGPRS(String token, String cmd) {
        Integer min = null;
        Integer max = null;
        if (cmd.equals("get_heartratedata")) {
            min = 1;
            max = 0;
        }
        return retrofitService.actionDeviceGPRS(token, cmd, min, max);
    }

    /**
     * Pass-through; url is the only extra value the S6T action endpoint takes here.
     */
    public Call<ResponseBody> actionDeviceS6T(String token, String cmd, String url) {
        return retrofitService.actionDeviceS6T(token, cmd, url);
    }

    //////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////电子围栏//////////////////////////////////////////
    public Call<ResponseBody> editFence(String token, Fence item, String deviceType, String freq) {

        // Encodes the first ring of the fence polygon as "lon,lat" pairs joined by ";". For
        // example points [113.1, 22.5] and [113.2, 22.6] give "113.1,22.5;113.2,22.6".
        String safe_area = null;
        try {
            List<List<Double>> coordinates = item.getSafe_area().getCoordinates().get(0);
            safe_area = "";
            for (List<Double> point : coordinates) {
                // Adds the separator only after the first pair, so the string never starts with
                // ";".
                if (!TextUtils.isEmpty(safe_area)) {
                    safe_area += ";";
                }
                safe_area += point.get(0) + "," + point.get(1);//经度,纬度
            }
        } catch (Exception e) {
            // Any exception while reading the geometry, such as a missing area, an empty ring list
            // or a point with fewer than two values, leaves safe_area null and the request is
            // still sent.
            safe_area = null;
        }


        if (ShowUtils.is4gDevice(deviceType)) {
            // The enable flag becomes 1 only when non-null and true. freq is forwarded in the last
            // slot, the slot deleteFence fills with "clear".
            return retrofitService.editFence4G(token, item.getSeqid(), item.getEnable() != null && item.getEnable() ? 1 : 0, item.getName(), item.getTime_begin(), item.getTime_end(), safe_area, freq);
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.editFenceS6T(token, item.getSeqid(), item.getEnable() != null && item.getEnable() ? 1 : 0, item.getName(), item.getTime_begin(), item.getTime_end(), safe_area, freq);
        } else {
            return retrofitService.editFenceGPRS(token, item.getSeqid(), item.getEnable() != null && item.getEnable() ? 1 : 0, item.getName(), item.getTime_begin(), item.getTime_end(), safe_area, freq);
        }
    }

    public Call<ResponseBody> deleteFence(String token, Integer seqid, String deviceType) {
        if (ShowUtils.is4gDevice(deviceType)) {
            // Deletion sends only the seqid, with "clear" in the freq slot and everything else
            // null.
            return retrofitService.editFence4G(token, seqid, null, null, null, null, null, "clear");
        } else if (DeviceType.S6T.getType().equals(deviceType)) {
            return retrofitService.editFenceS6T(token, seqid, null, null, null, null, null, "clear");
        } else {
            return retrofitService.editFenceGPRS(token, seqid, null, null, null, null, null, "clear");
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //标签相关/////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public Call<ResponseBody> getLabelList(String token, Integer page, Integer rows_per_page) {
        // The label methods below pass the user token and, where present, a separate label token
        // unchanged.
        return retrofitService.getLabelList(token, page, rows_per_page);
    }

    public Call<ResponseBody> getLabelInfo(String token, String labelToken) {
        return retrofitService.getLabelInfo(token, labelToken);
    }

    public Call<ResponseBody> editLabel(String token, String labelToken, String nickname, Integer enable) {
        return retrofitService.editLabel(token, labelToken, nickname, enable);
    }

    public Call<ResponseBody> deleteLabel(String token, String labelToken) {
        return retrofitService.deleteLabel(token, labelToken);
    }

    public Call<ResponseBody> getLabelLastSosData(String token, String labelToken) {
        return retrofitService.getLabelLastSosData(token, labelToken);
    }

    public Call<ResponseBody> readLabelSosData(String token, String labelToken) {
        return retrofitService.readLabelSosData(token, labelToken);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //SOS相关/////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    public Call<ResponseBody> getSosDataList(String token, String deviceType, Integer page, Integer rows_per_page) {
        // The three BW sleep types have their own SOS list endpoint; all other types, BN01
        // included, use the generic one.
        if (DeviceType.SLEEP_BW01.getType().equals(deviceType) ||
                DeviceType.SLEEP_BW01_.getType().equals(deviceType) ||
                DeviceType.SLEEP_BW02.getType().equals(deviceType)) {
            return retrofitService.getSleepDeviceSosDataList(token, page, rows_per_page);
        } else {
            return retrofitService.getSosDataList(token, page, rows_per_page);
        }
    }

    public Call<ResponseBody> getTerminalSosDataList(String token, Integer page, Integer rows_per_page) {
        return retrofitService.getTerminalSosDataList(token, page, rows_per_page);
    }

    public Call<ResponseBody> dealSleepDeviceSosData(String token) {
        return retrofitService.dealSleepDeviceSosData(token);
    }

    public Call<ResponseBody> getSleepDeviceReportData(String token, String deviceType, String date) {
        if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            // BN01 has a separate report endpoint; every other type uses the generic sleep report.
            return retrofitService.getSleepDeviceReportDataBN(token, date);
        } else {
            return retrofitService.getSleepDeviceReportData(token, date);
        }
    }

    public Call<ResponseBody> dealSleepDeviceReportData(String token, String deviceType) {
        if (DeviceType.SLEEP_BN01.getType().equals(deviceType)) {
            // The token goes into the second argument for BN01 and the first for all others, with
            // the other slot null.
            return retrofitService.dealSleepDeviceReportData(null, token);
        } else {
            return retrofitService.dealSleepDeviceReportData(token, null);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //个人信息修改
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @param filePath 头像本地路径
     * @return 文件不存在时返回null
     */
    public Call<ResponseBody> changePersonAvatar(String token, String filePath) {
        // A null path makes the File constructor throw NullPointerException, which is caught, so
        // both a null path and a missing file return null. Callers must check the returned Call
        // for null before using it.
        File file = null;
        try {
            file = new File(filePath);
        } catch (Exception e) {

        }
        if (file == null || !file.exists()) {
            return null;
        }
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        requestBodyBuilder.addFormDataPart("upfile", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody requestBody = requestBodyBuilder.build();
        return retrofitService.changePersonAvatar(token, requestBody);
    }

    public Call<ResponseBody> getPersonInfo(String token) {
        return retrofitService.getPersonInfo(token);
    }

    /**
     * Map form for arbitrary profile fields; the next overload fixes the field set to nickname,
     * gender, birth and height.
     */
    public Call<ResponseBody> editPerson(String token, Map<String, Object> map) {
        return retrofitService.editPerson(token, map);
    }

    public Call<ResponseBody> editPerson(String token, String nickname, Integer gender, String birth, String height) {
        return retrofitService.editPerson(token, nickname, gender, birth, height);
    }

    /**
     * Pass-through using only the session token.
     */
    public Call<ResponseBody> deletePerson(String token) {
        return retrofitService.deletePerson(token);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //绑定推送设备//////////////////////////////////////////////////////////////////////////////////
    public Call<ResponseBody> attachDevice(String token, String apiVersion) {

        // Registers this phone for push, sending platform "android", brand, model and SDK release
        // from DeviceHelper. The device id is prefixed with the fixed app tag and "|", and that
        // tag is also sent on its own as the last argument.
        return retrofitService.attachDevice(token, apiVersion, "android",
                DeviceHelper.BRAND,
                DeviceHelper.MODEL,
                DeviceHelper.SDK_RELEASE,
                "ralvidor2.0|" +
                        Utils.getCustomerDeviceId(MyApplication.getInstance().getApplicationContext()),
                "ralvidor2.0");
    }

    public Call<ResponseBody> deleteAttachDevice(String token) {
        // Uses the same prefixed device id and tag as attachDevice, so a detach names the same
        // registration that attach created.
        return retrofitService.deleteAttachDevice(token, "android",
                "ralvidor2.0|" +
                        Utils.getCustomerDeviceId(MyApplication.getInstance().getApplicationContext()),
                "ralvidor2.0");
    }

    /**
     * The blood glucose and weather methods below pass their arguments through unchanged and add
     * nothing of their own.
     */
    public Call<ResponseBody> getBluetoothDeviceServiceDate(String uid, String expired_date) {
        return retrofitService.getBluetoothDeviceServiceDate(uid, expired_date);
    }

    public Call<ResponseBody> getBTSoft(String ver) {
        return retrofitService.getBTSoft(ver);
    }

    /*------------------------------天气相关-------------------------------------------*/

    public Call<ResponseBody> getWeather(String longitude, String latitude) {
        return retrofitService.getWeather(longitude, latitude);
    }

    /*------------------------------血糖相关-------------------------------------------*/

    /**
     * 设置测量用户信息
     */
    public Call<ResponseBody> saveBloodGlucoseUser(String deviceType, String name,
                                                   String sex, String birth,
                                                   String height, String weight) {
        return retrofitService.saveBloodGlucoseUser(deviceType, name, sex,
                birth, height, weight);
    }

    /**
     * 上传血糖测量结果
     */
    public Call<ResponseBody> saveBloodGlucoseData(String userId, String glucose,
                                                   String testTime, String datePeriod,
                                                   String push_key) {
        // All measurement values are strings here; any formatting is up to the caller.
        return retrofitService.saveBloodGlucoseData(userId, glucose, testTime,
                datePeriod, push_key);
    }

    /**
     * 获取最后一条血糖监测结果
     * */
    public Call<ResponseBody> getLastBloodGlucoseData(String userId) {
        return retrofitService.getLastBloodGlucoseData(userId);
    }

    /**
     * 获取历史数据统计
     * */
    public Call<ResponseBody> getBloodGlucoseReport(String userId) {
        return retrofitService.getBloodGlucoseReport(userId);
    }

    /**
     * 获取历史数据列表
     * */
    public Call<ResponseBody> getBloodGlucoseDataList(String userId, String page,
                                                      String rows) {
        // page and rows are strings here, unlike the Integer paging used by most other list calls.
        return retrofitService.getBloodGlucoseDataList(userId, page, rows);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //短信列表/////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 获取短信列表
     */
    public Call<ResponseBody> getShortMessageList(String token, Integer page, Integer rows_per_page) {
        return retrofitService.getShortMessageList(token, page, rows_per_page);
    }

    /**
     * 同步短信到服务器
     */
    public Call<ResponseBody> sendShortMessage(String token, String deviceType, Integer page, Integer rows_per_page) {
        // 4G devices use their own sync endpoint; all other types use the generic one.
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.sendShortMessage4G(token, page, rows_per_page);
        } else {
            return retrofitService.sendShortMessage(token, page, rows_per_page);
        }
    }

    /**
     * 清空短信
     */
    public Call<ResponseBody> clearShortMessage(String token) {
        // Pass-through taking only the token, with no device type, so the same endpoint is used
        // for every family.
        return retrofitService.clearShortMessage(token);
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////血压仪 上传数据获取////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> getBloodPressureDataListWifiBP(String token, String date, Integer page, Integer rows_per_page) {
        return retrofitService.getBloodPressureDataListWifiBP(token, date, page, rows_per_page);
    }

    /**
     * JIEMEIRUI_WIFI_BP and TSB_617 read from the wifi BP list, the same pair getDeviceHomeData
     * groups; every other type reads from the GPRS BP list.
     */
    public Call<ResponseBody> getBloodPressureDataListBP(String token, String date, String deviceType, Integer page, Integer rows_per_page) {
        if (DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(deviceType)
                || DeviceType.TSB_617.getType().equals(deviceType)) {
            return getBloodPressureDataListWifiBP(token, date, page, rows_per_page);
        } else {
            return getBloodPressureDataListGprsBP(token, date, page, rows_per_page);
        }
    }

    public Call<ResponseBody> getBloodPressureDataListGprsBP(String token, String date, Integer page, Integer rows_per_page) {
        return retrofitService.getBloodPressureDataListGprsBP(token, date, page, rows_per_page);
    }

    public Call<ResponseBody> deleteBloodPressureDataGprsBP(String token) {
        // Pass-through on the token alone; no date or paging limits the call.
        return retrofitService.deleteBloodPressureDataGprsBP(token);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////环境语音/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> getDeviceEnvironmentVoiceData(String token, String date, Integer type, Integer rows_per_page, Integer isjson) {
        // Pass-through; type and isjson are forwarded as given.
        return retrofitService.getDeviceEnvironmentVoiceData(token, date, type, rows_per_page, isjson);
    }

    public Call<ResponseBody> deleteDeviceEnvironmentVoiceData(String token) {
        return retrofitService.deleteDeviceEnvironmentVoiceData(token);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////WiFi 通知/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    public Call<ResponseBody> getWiFiData(String token, String deviceType) {
        // Two routes only: 4G, and GPRS for everything else.
        if (ShowUtils.is4gDevice(deviceType)) {
            return retrofitService.getWiFiData4G(token);
        } else {
            return retrofitService.getWiFiDataGPRS(token);
        }
    }

    public Call<ResponseBody> getNotificationList(String token, String date,
                                                  String _id, Integer type,
                                                  Integer rows_per_page, Integer isjson,
                                                  Integer list) {
        // All seven filters go through unchanged, and null is accepted for every boxed parameter.
        return retrofitService.getNotificationList(token, date, _id, type, rows_per_page,
                isjson, list);
    }

    /**
     * readAllNotification and deleteNotification take no token, unlike most calls in this class.
     */
    public Call<ResponseBody> readAllNotification() {
        return retrofitService.readAllNotification();
    }


    public Call<ResponseBody> deleteNotification(String noticeId) {
        return retrofitService.deleteNotification(noticeId);
    }

    public Call<ResponseBody> getNotificationData(String account, String seqid) {
        return retrofitService.getNotificationData(account, seqid);
    }



    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////服务/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> getServiceRecord(String token, String deviceType) {
        // Bluetooth devices are addressed by MAC and all others by IMEI; the same token argument
        // feeds both.
        if (ShowUtils.isBluetoothDevice(deviceType)) {
            return retrofitService.getServiceRecordByMac(token);
        } else {
            return retrofitService.getServiceRecordByImei(token);
        }
    }

    public Call<ResponseBody> buyServiceRecord(String token, String deviceType, String price, String pay) {
        // Uses the same MAC-or-IMEI choice as getServiceRecord, and forwards deviceType, price and
        // pay on both routes.
        if (ShowUtils.isBluetoothDevice(deviceType)) {
            return retrofitService.buyServiceRecordByMac(token, deviceType, price, pay);
        } else {
            return retrofitService.buyServiceRecordByImei(token, deviceType, price, pay);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////充值account/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    public Call<ResponseBody> getOrderList(int page, int rows_per_page) {
        // Paging goes in a multipart form with the ints turned into strings, e.g. page 2 and 20
        // rows give the fields "2" and "20".
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("page", "" + page)
                .addFormDataPart("rows_per_page", "" + rows_per_page)
                .build();

        return retrofitService.getOrderList(requestBody);
    }

    public Call<ResponseBody> payOrder(String orderId) {
        // The order id is the only form field sent.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("orderid", orderId)
                .build();

        return retrofitService.payOrder(requestBody);

    }

    public Call<ResponseBody> changeOrder(String orderId, String transaction_id, String transcode) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // orderid and prepay_id are added only when non-empty, so callers may pass null or "" for
        // either.
        if (!TextUtils.isEmpty(orderId)) {
            requestBodyBuilder.addFormDataPart("orderid", orderId);
        }
        if (!TextUtils.isEmpty(transaction_id)) {
            requestBodyBuilder.addFormDataPart("prepay_id", transaction_id);
        }
        // state is always added, whatever the other fields hold.
        requestBodyBuilder.addFormDataPart("state", transcode);
        RequestBody requestBody = requestBodyBuilder.build();

        return retrofitService.changeOrder(requestBody);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////绑定微信/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> linkWechat(String token, String deviceType, String openId, String unionId) {
        // Only the token, openId and unionId are forwarded.
        return retrofitService.linkwechat(token, openId, unionId);
    }

    public Call<ResponseBody> wechatDeBind(String token, String deviceType, String openId) {
        // deviceType is passed to the unbind call, unlike linkWechat.
        return retrofitService.wechatDebind(token, deviceType, openId);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////下发SOS/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> getAlertSos(String token, String alert_type) {
        // Pass-through; alert_type is forwarded as a string.
        return retrofitService.getAlertSos(token, alert_type);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////切换表盘接口/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> setWallPaper(String token, Integer mainWallPaper) {
        // The wallpaper selection is forwarded as an Integer with the token.
        return retrofitService.setWallPaper(token, mainWallPaper);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////压力/////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////


    public Call<ResponseBody> getMentalStressByDay(String token, String date) {
        // Always asks for the first page with up to 200 rows for the given day; both values are
        // fixed strings.
        return retrofitService.getMentalStressByDay(token, date, "1", "200");
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////血压仪 HA-02 HA-05 /////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////

    public Call<ResponseBody> editHA02HA05(Map<String, Object> map) {
        // The caller supplies the whole parameter map; no token or device type is added here.
        return retrofitService.editHA02HA05(map);
    }
}
