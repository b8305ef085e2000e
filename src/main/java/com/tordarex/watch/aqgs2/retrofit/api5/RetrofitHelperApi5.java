/*
 * Builds Retrofit calls for the app's HTTP API (watch and health-device data, alarms, fences, SOS
 * contacts, groups, users, houses, notifications, login and SMS codes) so screens never touch
 * Retrofit directly. Each constructor builds a RetrofitServiceApi5 proxy from the stored base URL
 * and the shared OkHttp client, with Gson conversion and RxJava call adaptation. The Activity
 * constructor also runs a connectivity check and shows a warning through one reusable dialog
 * field. Most methods forward their arguments and return an unstarted Call that the caller
 * executes or enqueues. The rest first turn their input into a map, a multipart form or a JSON
 * body, using the two private helpers at the end, one plain and one AES-encrypted.
 */
package com.tordarex.watch.aqgs2.retrofit.api5;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ralvidor.common.utils.MD5;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.MyApplication;
import com.tordarex.watch.aqgs2.entity.Alert;
import com.tordarex.watch.aqgs2.entity.Fence;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.AllGroupResult;
import com.tordarex.watch.aqgs2.entity2.BloodSugar;
import com.tordarex.watch.aqgs2.entity2.BloodSugarWeek;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Disease;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.House;
import com.tordarex.watch.aqgs2.entity2.LocationData;
import com.tordarex.watch.aqgs2.entity2.NotificationCheck;
import com.tordarex.watch.aqgs2.entity2.NotificationData;
import com.tordarex.watch.aqgs2.entity2.NotificationDetail;
import com.tordarex.watch.aqgs2.entity2.Order;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Room;
import com.tordarex.watch.aqgs2.entity2.ServiceRecord;
import com.tordarex.watch.aqgs2.entity2.SimCardRemind;
import com.tordarex.watch.aqgs2.entity2.SphygmomanometerInfo;
import com.tordarex.watch.aqgs2.entity2.SportsData;
import com.tordarex.watch.aqgs2.entity2.SportsDetailData;
import com.tordarex.watch.aqgs2.entity2.Terminal;
import com.tordarex.watch.aqgs2.entity2.TerminalSosData;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.OkHttpUtils;
import com.tordarex.watch.aqgs2.retrofit.data.EncryptedData;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsCheckSMS;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsRegister;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsRequestSMS;
import com.tordarex.watch.aqgs2.retrofit.data.ParamsResetPasswordByPhone;
import com.tordarex.watch.aqgs2.utils.DeviceHelper;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.ShowUtils;
import com.tordarex.watch.aqgs2.utils.aes.AES;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal2;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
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
 * Apart from the dialog field, an instance keeps no state between requests, so it can build any
 * number of Calls; each instance creates its own Retrofit proxy.
 */
public class RetrofitHelperApi5 {
    /**
     * Every request method delegates to this proxy; it is assigned once in whichever constructor
     * ran.
     */
    private RetrofitServiceApi5 retrofitServiceApi5;
    /**
     * Stays null until showInfoDialog first runs, then is reused so that later warnings update one
     * dialog instead of stacking new ones.
     */
    private DialogNormal2 mInfoDialog;

    /**
     * Retrofit fixes the base URL at build time, so a later change to the stored network
     * environment only affects instances created afterwards.
     */
    public RetrofitHelperApi5() {
        retrofitServiceApi5 = new Retrofit.Builder()
                .baseUrl(Preferences.getNetworkEnvironment())
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitServiceApi5.class);
    }

    /**
     * Sets up the proxy the same way as the no-argument constructor, then starts an asynchronous
     * connectivity check. Construction returns before the result is known, so requests can be
     * built and even sent while the device is offline.
     */
    public RetrofitHelperApi5(final Activity activity) {
        retrofitServiceApi5 = new Retrofit.Builder()
                .baseUrl(Preferences.getNetworkEnvironment())
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitServiceApi5.class);
        // A finishing Activity cannot host the dialog, so the check is skipped; the proxy is
        // already built, so the instance is still usable.
        if (activity.isFinishing()) {
            return;
        }
        if (mInfoDialog != null && mInfoDialog.isShowing()) {
            return;
        }
        // The callback runs once the availability probe finishes. Only a false result shows the
        // warning, so nothing visible happens when the network is reachable.
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean isAvailable) {
                if (!isAvailable) {
                    showInfoDialog(activity, StringUtils.getString(R.string.dialog_tips), StringUtils.getString(R.string.network_status));
                }
            }
        });
    }


    //根据monitor_id查询加急追踪信息
    public Call<ResultMessage> getDeviceMonitor(String deviceId, String deviceType, Integer monitor_id) {
        // monitor_id is a boxed Integer and is passed through as given, null included.
        return retrofitServiceApi5.getDeviceMonitor(deviceId, deviceType, monitor_id);
    }

    //修改登录账号密码
    public Call<ResultMessage> changePassword(String userId, String password) {
        return retrofitServiceApi5.changePassword(userId, password);
    }

    //获取健康服务商品列表
    public Call<ResultMessage> getHealthServiceGoodsList() {
        return retrofitServiceApi5.getHealthServiceGoodsList();
    }

    //设备统计接口
    public Call<ResultMessage> getDailyReport(String deviceId, String deviceType, String date) {
        return retrofitServiceApi5.getDailyReport(deviceId, deviceType, date);
    }

    //配置推送权限列表
    public Call<ResultMessage> editPushPermissionList(String userId, Map<String, Object> map) {
        // The caller's map is handed over as is, so the caller decides every key and value that is
        // sent.
        return retrofitServiceApi5.editPushPermissionList(userId, map);
    }

    //获取用户推送权限
    public Call<ResultMessage> getPushPermissionList(String userId) {
        return retrofitServiceApi5.getPushPermissionList(userId);
    }

    //保存血糖数据
    public Call<ResultMessage> saveBloodGlucoseData(String deviceId, String deviceType,
                                                    String record_time, String value, String unit, String deal_status) {
        // Every value here, including record_time, value and unit, is already text; no formatting
        // or unit conversion happens before sending.
        return retrofitServiceApi5.saveBloodGlucoseData(deviceId, deviceType, record_time, value, unit, deal_status);
    }

    //获取睡眠设备
    public Call<ResultMessage> getSleepDeviceInfo(String device_id, String device_type) {
        return retrofitServiceApi5.getSleepDeviceInfo(device_id, device_type);
    }

    //编辑睡眠设备配置
    public Call<ResultMessage> editSleepDeviceAlertValues(String device_id, String device_type, Map<String, Object> map) {
        // Forwards to the service method named editDeviceSleep; the map's entries are sent as the
        // caller built them.
        return retrofitServiceApi5.editDeviceSleep(device_id, device_type, map);
    }

    //睡眠数据报告
    public Call<ResultMessage> dealSleepDeviceReportData(String device_id, String record_date) {
        return retrofitServiceApi5.dealSleepDeviceReportData(device_id, record_date);
    }

    //获取设备最后一条血压数据
    public Call<ResultMessage> getDeviceBloodPressureDataLast(String device_id, String device_type) {
        return retrofitServiceApi5.getDeviceBloodPressureDataLast(device_id, device_type);
    }

    //获取设备最后一条计步数据
    public Call<ResultMessage> getLastPedometerData(String device_id, String device_type) {
        return retrofitServiceApi5.getLastPedometerData(device_id, device_type);
    }

    //保存血糖用户数据
    public Call<ResultMessage> saveBloodGlucoseUser(String device_id, String user_age, String user_gender, String user_height, String user_weight,
                                                    String user_take_drug, String user_diagnose) {
        // The seven profile fields are all strings, so numeric values such as height and weight
        // must be formatted by the caller.
        return retrofitServiceApi5.saveBloodGlucoseUser(device_id, user_age, user_gender
                , user_height, user_weight, user_take_drug, user_diagnose);
    }

    //血糖详情
    public Call<ResultMessage> getBloodGlucoseReport(String device_id) {
        return retrofitServiceApi5.getBloodGlucoseReport(device_id);
    }

    //设备获取最后一条血糖数据
    public Call<ResultMessage> getLastBloodGlucoseData(String device_id, String device_type) {
        return retrofitServiceApi5.getLastBloodGlucoseData(device_id, device_type);
    }

    //设备获取血糖数据列表, 时间范围类
    public Call<ResultMessage> getBloodGlucoseDataList(String device_id, String device_type,
                                                       String start_date, String end_date) {
        return retrofitServiceApi5.getBloodGlucoseDataList(device_id, device_type,
                start_date, end_date);
    }

    //天气
    public Call<ResultMessage> getWeather(String city, String platform) {
        return retrofitServiceApi5.getWeather(city, platform);
    }

    //蓝牙设备信息
    public Call<ResultMessage> getBTSoft(String device_id) {
        return retrofitServiceApi5.getBTSoft(device_id);
    }

    //保存睡眠数据
    public Call<ResultMessage> saveSleepData(String device_id, String device_type, String date, Integer deep_sleep, Integer light_sleep, Integer wake) {
        // The three sleep durations are boxed Integers and pass through unchanged, so null values
        // are possible.
        return retrofitServiceApi5.saveSleepData(device_id, device_type, date,
                deep_sleep, light_sleep, wake);
    }

    //保存血压数据
    public Call<ResultMessage> saveBloodPressureData(String device_id, String device_type, String time) {
        return retrofitServiceApi5.saveBloodPressureData(device_id, device_type, time);
    }

    //保存心率数据
    public Call<ResultMessage> saveHeartRateData(String device_id, String device_type, String detail) {
        return retrofitServiceApi5.saveHeartRateData(device_id, device_type, detail);
    }

    //保存运动数据
    public Call<ResultMessage> saveStepData(String device_id, String device_type,
                                            String date, Integer step, Integer distance, Integer calories, Integer sport_time, Integer target_step) {
        return retrofitServiceApi5.saveStepData(device_id, device_type,
                date, step, distance, calories, sport_time, target_step);
    }

    //保存蓝牙设备定位信息
    public Call<ResultMessage> saveLocationData(String device_id, Double o_latitude, Double o_longitude,
                                                String record_time, String g_address,
                                                String g_location_type) {
        return retrofitServiceApi5.saveLocationData(device_id, o_latitude, o_longitude,
                record_time, g_address, g_location_type);
    }

    //获取蓝牙属性
    public Call<ResultMessage> getBtDeviceInfo(String device_id, String device_type) {
        return retrofitServiceApi5.getBtDeviceInfo(device_id, device_type);
    }

    //设置蓝牙属性
    public Call<ResultMessage> editHA02HA05(Map<String, Object> map) {
        // The whole request is described by the map alone; unlike most methods, no device id or
        // type is passed separately.
        return retrofitServiceApi5.editHA02HA05(map);
    }

    //删除环境声音
    public Call<ResultMessage> deleteDeviceEnvironmentVoiceData(String event_id) {
        return retrofitServiceApi5.deleteDeviceEnvironmentVoiceData(event_id);
    }

    public Call<ResultMessage> getDeviceEnvironmentVoiceData(String device_id, String device_type,
                                                             String date, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getDeviceEnvironmentVoiceData(device_id, device_type,
                date, page, rows_per_page);
    }

    //获取终端回复列表
    public Call<ResultMessage> getReplyDataList(String device, String device_type,
                                                int action_id, Integer page, Integer rows_per_page) {
        // action_id is a primitive int, so unlike the two paging values it can never be null.
        return retrofitServiceApi5.getReplyDataList(device, device_type, action_id, page, rows_per_page);
    }

    //获取睡眠数据
    public Call<ResultMessage> getSleepDeviceReport(String device, String device_type,
                                                    String record_date) {
        return retrofitServiceApi5.getSleepDeviceReport(device, device_type, record_date);
    }

    public Call<ResultMessage> getSmsData(String device, String device_type, int page) {
        // The last service argument is fixed at 20 for every page request, so callers only choose
        // the page index.
        return retrofitServiceApi5.getSmsData(device, device_type, page, 20);
    }

    public Call<ResultMessage> clearShortMessage(String device, String device_type) {
        return retrofitServiceApi5.clearShortMessage(device, device_type);
    }

    public Call<ResultMessage> deleteSms(String log_id) {
        return retrofitServiceApi5.deleteSms(log_id);
    }

    /**
     * Builds the dialog only on first use. After that, every call overwrites the title and content
     * and registers a new confirm listener that only dismisses the dialog. Any exception while
     * building or showing is printed and swallowed, so the caller gets no signal when nothing
     * appears.
     */
    public void showInfoDialog(Activity activity, String title, String content) {
        try {
            if (mInfoDialog == null) {
                // The dialog is bound to the Activity given on this first call; later calls that
                // pass a different Activity still reuse it.
                mInfoDialog = DialogUtil.buildDialogNormal2(activity, title, content);
                // Touching outside does not close it, so the user has to press the confirm button.
                mInfoDialog.setCanceledOnTouchOutside(false);
            }
            mInfoDialog.setTitle(title);
            mInfoDialog.setContent(content);
            // A new listener is set on every call. Dismissing keeps the instance, so the next call
            // can show it again with new text.
            mInfoDialog.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInfoDialog.dismiss();
                }
            });
            mInfoDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //添加闹钟
    public Call<ResultMessage> editAlert(String device_id, String device_type, Alert alert, File mfile) {
        // The alarm goes as a multipart form so that a file can be sent with it. Boolean flags
        // become "1" only when non-null and true, so a null flag is sent as "0". Numbers are
        // turned into text by concatenating with an empty string, so a null getter result would
        // become "null". created_at is stamped when this Call is built, in yyyyMMddHHmmss form.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_id", device_id)
                .addFormDataPart("device_type", device_type)
                .addFormDataPart("name", alert.getName())
                .addFormDataPart("seqid", "" + alert.getSeqid())
                .addFormDataPart("alert_type", "" + alert.getAlert_type())
                .addFormDataPart("cycle", "" + alert.getCycle())
                .addFormDataPart("voice_type", alert.getVoice_type())
                .addFormDataPart("time", alert.getTime())
                .addFormDataPart("enable", alert.getEnable() != null && alert.getEnable() ? "1" : "0")
                .addFormDataPart("reply_enable", alert.getReply_enable() != null && alert.getReply_enable() ? "1" : "0")
                .addFormDataPart("is_medicine", alert.getIs_medicine() != null && alert.getIs_medicine() ? "1" : "0")
                .addFormDataPart("created_at", TimeUtils.getTodayStr("yyyyMMddHHmmss"));
        // The upfile part is added only when a file is given; without it the server receives only
        // the text fields. It is declared with the generic multipart/form-data media type.
        if(mfile != null){
            builder.addFormDataPart("upfile", mfile.getName(),
                            RequestBody.create(MediaType.parse("multipart/form-data"), mfile));

        }
        MultipartBody multipartBody = builder.build();
        // The finished body is the only argument; device_id and device_type travel inside it
        // rather than as separate fields.
        return retrofitServiceApi5.editAlert(multipartBody);
    }

    //删除闹钟
    public Call<ResultMessage> deleteAlert(String device_id, String device_type, int seqid) {
        return retrofitServiceApi5.deleteAlert(device_id, device_type, seqid);
    }

    //闹钟列表
    public Call<ResultMessage> getAlertData(String device_id, String device_type) {
        return retrofitServiceApi5.getAlertData(device_id, device_type);
    }


    //删除围栏
    public Call<ResultMessage> deleteFence(String device_id, String device_type, int seqid) {
        return retrofitServiceApi5.deleteFence(device_id, device_type, seqid);
    }

    //添加围栏
    public Call<ResultMessage> editFence(String device_id, String device_type, Fence fence) {

        // Stays null if reading the coordinates fails, and the fence is then saved without a
        // location string.
        String locations = null;
        try {
            StringBuilder builder = new StringBuilder();
            // Only the first ring of the safe area is read, and each point contributes its first
            // two numbers as "a,b". For points [1.5, 2.5] and [3.0, 4.0] the result is
            // "1.5,2.5;3.0,4.0". A null safe area, an empty ring list or a point with fewer than
            // two numbers throws and ends up in the catch below; extra numbers in a point are
            // ignored.
            for (List<Double> list : fence.getSafe_area().getCoordinates().get(0)) {
                // Adds the separator before every point except the first, so the string has no
                // leading or trailing semicolon.
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append(";");
                }
                builder.append(list.get(0)).append(",").append(list.get(1));
            }
            // Assigned only after the whole loop succeeds, so a failure part-way leaves locations
            // null rather than a partial list.
            locations = builder.toString();
        } catch (Exception e) {
            //坐标无效时不传坐标
        }

        // enable and freq are Booleans sent as 1 or 0, with null counted as 0. Seqid, name and the
        // begin and end times are passed through unchanged.
        return retrofitServiceApi5.editFence(device_id, device_type, fence.getSeqid(), fence.getEnable() != null && fence.getEnable() ? 1 : 0,
                fence.getName(),
                fence.getFreq() != null && fence.getFreq() ? 1 : 0,
                fence.getTime_begin(),
                fence.getTime_end(),
                locations);
    }

    //获取围栏列表
    public Call<ResultMessage> getFenceData(String device_id, String device_type) {
        return retrofitServiceApi5.getFenceData(device_id, device_type);
    }

    //设置血压设备信息
    public Call<ResultMessage> editDeviceBP(String device_id, String device_type, String key, Object value) {
        // Wraps one key and one value into single-element lists so that the list overload builds
        // the map.
        List<String> keyList = new ArrayList<>();
        List<Object> valueList = new ArrayList<>();
        keyList.add(key);
        valueList.add(value);
        return editDeviceBP(device_id, device_type, keyList, valueList);
    }

    //血压设备接口
    public Call<ResultMessage> editDeviceBP(String device_id, String device_type, List<String> keyList, List<Object> valueList) {
        // Pairs keyList[i] with valueList[i]. valueList needs at least as many entries as keyList
        // or get throws, extra values are ignored, and a repeated key keeps its last value. For
        // example, keys [a, a] with values [1, 2] send a=2.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            map.put(keyList.get(i), valueList.get(i));
        }
        return retrofitServiceApi5.editDeviceBP(device_id, device_type, map);
    }

    //获取血压设备设置信息
    public Call<ResultMessage<SphygmomanometerInfo>> getBloodPressureDeviceSetting(String deviceId, String deviceType) {
        // One of the typed methods: the response body is converted straight into a ResultMessage
        // holding a SphygmomanometerInfo, unlike the untyped ResultMessage returns above.
        return retrofitServiceApi5.getBloodPressureDeviceSetting(deviceId, deviceType);
    }

    //获取最近一周的血糖数据
    public Call<ResultMessage<List<BloodSugarWeek>>> getBloodGlucoseWeekData(String device_id, String device_type, String current_date) {
        return retrofitServiceApi5.getBloodGlucoseWeekData(device_id, device_type, current_date);
    }

    //获取最新一条血糖数据
    public Call<ResultMessage<BloodSugar>> getBloodGlucoseData(String device_id, String device_type) {
        return retrofitServiceApi5.getBloodGlucoseData(device_id, device_type);
    }

    //获取最近服务记录
    public Call<ResultMessage<ServiceRecord>> getServiceRecord(String device_id, String device_type) {
        return retrofitServiceApi5.getServiceRecord(device_id, device_type);
    }

    //订单状态变更
    public Call<ResultMessage<Order>> changeOrder5(String user_id, String order_id, String order_status_code) {
        return retrofitServiceApi5.changeOrder5(user_id, order_id, order_status_code);
    }

    //支付
    public Call<ResultMessage<Order>> payOrder(String user_id, String order_id, Integer pay_method_id, String return_url, String open_id, String return_scheme) {
        // pay_method_id is boxed; return_url, open_id and return_scheme pass through unchanged,
        // null included.
        return retrofitServiceApi5.payOrder(user_id, order_id, pay_method_id, return_url, open_id, return_scheme);
    }

    //获取订单列表
    public Call<ResultMessage<List<Order>>> getOrderList(String user_id, String s_order, String status_code_alias, Integer page, Integer rows_per_page) {
        // A fixed 10 is appended as the last service argument, after the caller's paging values.
        return retrofitServiceApi5.getOrderList(user_id, s_order, status_code_alias, page, rows_per_page,10);
    }

    //获取蓝牙设备位置数据列表
    public Call<ResultMessage<List<LocationData>>> getBtLocationDataList(String device_id, String device_type, String record_date, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getBtLocationDataList(device_id, device_type, record_date, page, rows_per_page);
    }

    //位置数据列表
    public Call<ResultMessage<List<LocationData>>> getDeviceLocationData(String device_id, String device_type, String record_date, String time_zone, Integer page,  Integer rows_per_page) {
        // Forwards to the service's getLocationDataList; time_zone is passed through as given.
        return retrofitServiceApi5.getLocationDataList(device_id, device_type, record_date, time_zone, page, rows_per_page);
    }

    //关联设备
    public Call<ResultMessage> attachDevice(String pushId, String type) {
        // When DeviceHelper.isHarmonyOs() is true, the version text is "HarmonyOS " plus
        // getHarmonyVersion(); otherwise it is DeviceHelper.SDK_RELEASE. The language is
        // concatenated with an empty string, so a null language is sent as the text "null".
        String androidVersion = DeviceHelper.isHarmonyOs() ? "HarmonyOS " + DeviceHelper.getHarmonyVersion() : DeviceHelper.SDK_RELEASE;

        // The client identifier is "ralvidor2.0|" followed by the customer device id.
        // deleteAttachDevice builds the same string, so the two must change together.
        return retrofitServiceApi5.attachDevice(pushId, "android", "ralvidor2.0"+"|"+com.tordarex.watch.aqgs2.push.huawei.Utils.getCustomerDeviceId(MyApplication.getInstance().getApplicationContext()), DeviceHelper.BRAND, DeviceHelper.MODEL,androidVersion, DeviceHelper.getSystemLanguage() + "", type, "ralvidor2.0");
    }

    //取消关联设备
    public Call<ResultMessage> deleteAttachDevice(String pushId) {
        // Sends only the push id, the platform text, the client identifier and the app identifier.
        // Brand, model, OS version, language and type from attachDevice are not part of this
        // request.
        return retrofitServiceApi5.deleteAttachDevice(pushId, "android", "ralvidor2.0"+"|"+com.tordarex.watch.aqgs2.push.huawei.Utils.getCustomerDeviceId(MyApplication.getInstance().getApplicationContext()), "ralvidor2.0");
    }

    //获取流量卡提醒
    public Call<ResultMessage<List<SimCardRemind>>> getSimCardRemind(String deviceId, String deviceType, String userId) {
        return retrofitServiceApi5.getSimCardRemind(deviceId, deviceType, userId);
    }

    //获取点击提醒列表, 按日期分类获取
    public Call<ResultMessage<List<NotificationData>>> getNotifyPromptList(String userId, String getNotifyPromptList, String date) {
        // The middle parameter is named getNotifyPromptList and is forwarded in second position as
        // it stands.
        return retrofitServiceApi5.getNotifyPromptList(userId, getNotifyPromptList, date);
    }

    //检测SIM卡信息
    public Call<ResponseBody> checkSimCardInfo(String sim_card) {
        // Returns the raw ResponseBody instead of a parsed ResultMessage, so the caller must read
        // and close the body itself.
        return retrofitServiceApi5.checkSimCardInfo(sim_card);
    }

    public Call<ResultMessage<List<SportsData>>> getSportDataList(String deviceId, String date, Integer page, Integer rowsPerPage) {
        // Unlike most device calls, no device type is sent; the device id, date and paging values
        // are the only inputs.
        return retrofitServiceApi5.getSportDataList(deviceId, date, page, rowsPerPage);
    }

    public Call<ResultMessage<SportsDetailData>> getSportDetailData(String sportId) {
        return retrofitServiceApi5.getSportDetailData(sportId);
    }

    //注销接口
    public Call<ResultMessage> deleteAccount() {
        return retrofitServiceApi5.deleteAccount();
    }

    //根据设备ID给出sos求助记录数据列表
    public Call<ResultMessage<List<TerminalSosData>>> getTerminalSosDataList(String deviceId, String deviceType, Integer page, Integer rowsPerPage) {
        return retrofitServiceApi5.getTerminalSosDataList(deviceId, deviceType, page, rowsPerPage);
    }

    //获取设备最新一条位置数据
    public Call<ResultMessage<LocationData>> getDeviceLocationLastData(String deviceId, String deviceType) {
        return retrofitServiceApi5.getDeviceLocationLastData(deviceId, deviceType);
    }

    //向终端发送指令
    public Call<ResultMessage> deviceAction(String deviceId, String deviceType, List<String> keyList, List<Object> valueList) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            map.put(keyList.get(i), valueList.get(i));
        }
        return retrofitServiceApi5.deviceAction(deviceId, deviceType, map);
    }

    public Call<ResultMessage> updateDeviceAddress(String deviceId, String latitude, String longitude, String deviceType) {
        // The argument order changes here: callers pass latitude and longitude before deviceType,
        // while the service takes deviceType second. Swapping them at a call site would send
        // coordinates in the wrong fields.
        return retrofitServiceApi5.updateDeviceAddress(deviceId, deviceType, latitude, longitude);
    }

    //获取设备血压数据
    public Call<ResultMessage> getDeviceBloodPressureData(String deviceId, String deviceType, String record_date, String user_number, Integer page, Integer rows_per_page) {
        // Builds the query as a map so that user_number can be left out entirely when it is null
        // or empty, instead of being sent blank. The other five keys are always put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("device_type", deviceType);
        map.put("date", record_date);
        if (!TextUtils.isEmpty(user_number)) {
            map.put("user_number", user_number);
        }
        map.put("page", page);
        map.put("rows_per_page", rows_per_page);
        return retrofitServiceApi5.getDeviceBloodPressureData(map);
    }

    //获取设备的温度数据
    public Call<ResultMessage> getDeviceTemperatureData(String deviceId, String deviceType, String record_date, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getDeviceTemperatureData(deviceId, deviceType, record_date, page, rows_per_page);
    }

    //获取设备血氧数据列表
    public Call<ResultMessage> getDeviceBloodOxygenData(String deviceId, String deviceType, String record_date, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getDeviceBloodOxygenData(deviceId, deviceType, record_date, page, rows_per_page);
    }

    //计步数据列表
    public Call<ResultMessage> getDevicePedometerData(String deviceId, String deviceType, String date, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getDevicePedometerData(deviceId, deviceType, date, page, rows_per_page);
    }

    //心率数据列表
    public Call<ResultMessage> getDeviceHeartRateData(String deviceId, String deviceType, String record_date, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getDeviceHeartRateData(deviceId, deviceType, record_date, page, rows_per_page);
    }

    //心率最后一条数据
    public Call<ResultMessage> getDeviceHeartRateDataLast(String deviceId, String deviceType) {
        return retrofitServiceApi5.getDeviceHeartRateDataLast(deviceId, deviceType);
    }

    //获取睡眠数据
    public Call<ResultMessage> getNewSleepDataList(String deviceId, String deviceType, String date) {
        return retrofitServiceApi5.getNewSleepDataList(deviceId, deviceType, date);
    }

    //获取睡眠数据
    public Call<ResultMessage> getDeviceSleepData(String deviceId, String deviceType, String record_date) {
        return retrofitServiceApi5.getDeviceSleepData(deviceId, deviceType, record_date);
    }

    //获取某天的精神压力数据
    public Call<ResultMessage> getMentalStressByDay(String deviceId, String deviceType, String record_date) {
        // Passes two fixed string values, "1" and "500", after record_date; callers cannot change
        // them.
        return retrofitServiceApi5.getMentalStressByDay(deviceId, deviceType, record_date, "1", "500");
    }

    //查询SOS求助列表中的标注
    public Call<ResultMessage> getSosList(String deviceId, String deviceType, String beginTime, String endTime) {
        return retrofitServiceApi5.getSosList(deviceId, deviceType, beginTime, endTime);
    }

    //获取sos对应的标注
    public Call<ResultMessage> getLabelLastSos(String deviceId, String deviceType, String sos_id) {
        return retrofitServiceApi5.getLabelLastSos(deviceId, deviceType, sos_id);
    }

    //获取标注列表
    public Call<ResultMessage> getLabelList(String deviceId, String deviceType, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getLabelList(deviceId, deviceType, page, rows_per_page);
    }

    //显示某个标注的详细信息
    public Call<ResultMessage> getLabelDetail(String label_id) {
        return retrofitServiceApi5.getLabelDetail(label_id);
    }

    //删除某个标注
    public Call<ResultMessage> deleteLabel5(String deviceId, String deviceType, String label_id) {
        // Forwards to the service method named deleteLabel.
        return retrofitServiceApi5.deleteLabel(deviceId, deviceType, label_id);
    }

    //保存标注修改
    public Call<ResultMessage> editLabel(String deviceId, String deviceType, String label_id, String name, Integer status) {
        return retrofitServiceApi5.editLabel(deviceId, deviceType, label_id, name, status);
    }


    //获取通知列表
    public Call<ResultMessage<List<NotificationData>>> getNotificationList(String userId, String deviceId, String alertType, String startDate, String endDate, String alertInfo, int page, int rowsPerPage) {
        // page and rowsPerPage are primitive ints here, so they are always sent, unlike the boxed
        // paging values of other list calls.
        return retrofitServiceApi5.getNotificationList(userId, deviceId, alertType, startDate, endDate, alertInfo, page, rowsPerPage);
    }

    //获取通知详情
    public Call<ResultMessage<NotificationDetail>> getNotificationDetail(String eventId, String userId) {
        return retrofitServiceApi5.getNotificationDetail(eventId, userId);
    }

    //删除通知
    public Call<ResultMessage> deleteNotification(String eventId) {
        return retrofitServiceApi5.deleteNotification(eventId);
    }

    //标记为已读
    public Call<ResultMessage> readNotification(String eventId) {
        return retrofitServiceApi5.readNotification(eventId);
    }

    //获取SIM号码
    public Call<ResultMessage> searchSimNumber(String deviceId, int page) {
        // page is a primitive int, so a value is always sent.
        return retrofitServiceApi5.searchSimNumber(deviceId, page);
    }

    //获取亮讯白名单
    public Call<ResultMessage<List<String>>> simWhiteListLiangXun(String deviceId) {
        // Only this variant expects a typed list of strings in the result; simWhiteList below
        // returns an untyped ResultMessage and takes a page.
        return retrofitServiceApi5.simWhiteListLiangXun(deviceId);
    }

    //获取非亮讯的白名单
    public Call<ResultMessage> simWhiteList(String deviceId, int page) {
        return retrofitServiceApi5.simWhiteList(deviceId, page);
    }

    public Call<ResultMessage> addSimNumberLiangXun(String deviceId, String sim_number) {
        return retrofitServiceApi5.addSimNumberLiangXun(deviceId, sim_number);
    }

    public Call<ResultMessage> addSimNumber(String deviceId, String sim_number, int index) {
        // index is a primitive int and is sent alongside the number; the LiangXun variant above
        // takes no index.
        return retrofitServiceApi5.addSimNumber(deviceId, sim_number, index);
    }

    public Call<ResultMessage> deleteSimNumberLiangXun(String deviceId, String sim_number) {
        return retrofitServiceApi5.deleteSimNumberLiangXun(deviceId, sim_number);
    }

    public Call<ResultMessage> deleteSimNumber(String deviceId, String deviceType, String sim_number, int index) {
        // Unlike deleteSimNumberLiangXun, this variant also sends the device type and an index.
        return retrofitServiceApi5.deleteSimNumber(deviceId, deviceType, sim_number, index);
    }

    /**
     * 设置关键词配置
     *
     * @param deviceId
     * @param keyList
     * @param valueList
     * @return
     */
    public Call<ResultMessage> setTerminalConfig(String deviceId,
                                                 List<String> keyList, List<Object> valueList) {
        // Uses the same pairing rule as the other list-based builders: index i of keyList goes
        // with index i of valueList, and the last duplicate key wins.
        HashMap<String, Object> paramsMap = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            paramsMap.put(keyList.get(i), valueList.get(i));
        }
        return retrofitServiceApi5.setTerminalConfig(deviceId, paramsMap);
    }

    /**
     * The url is passed as given. The raw body comes back, so the caller must read and close it.
     */
    public Call<ResponseBody> downloadFile(String url) {
        return retrofitServiceApi5.downloadFile(url);
    }

    //注册
    public Call<ResponseBody> registerCare5(String username,
                                            String password,
                                            String auth_type,
                                            String auth_uid,
                                            String unionid,
                                            String avatar_url,
                                            String nickname,
                                            String phone,
                                            String gender,
                                            String phone_checksum,
                                            String area_code) {
        // Collects the sign-up fields into ParamsRegister and sends them as plain JSON, not in the
        // encrypted wrapper used for SMS codes.
        ParamsRegister paramsRegister = new ParamsRegister();
        paramsRegister.setUsername(username);
        paramsRegister.setPassword(password);
        paramsRegister.setAuth_type(auth_type);
        paramsRegister.setAuth_uid(auth_uid);
        paramsRegister.setUnionid(unionid);
        paramsRegister.setAvatar_url(avatar_url);
        paramsRegister.setNickname(nickname);
        paramsRegister.setPhone(phone);
        paramsRegister.setGender(gender);
        // The phone checksum is set only for area code 86; for any other code it is left unset on
        // the object. area_code must be non-null, because equals is called on it.
        if (area_code.equals("86")) {
            paramsRegister.setPhone_checksum(phone_checksum);
        }
        paramsRegister.setArea_code(area_code);

        // Returns the raw body, so the caller parses the server's reply and closes it.
        return retrofitServiceApi5.registerCare5(getRequestBodyNoEncrypt(paramsRegister));
    }

    //登录
    public Call<ResultMessage<User>> login(String username, String password) {
        // The fixed app identifier "ralvidor2.0" also appears in the update check, SMS request
        // and device attach calls.
        return retrofitServiceApi5.login(username, password, "ralvidor2.0");
    }

    //版本检查更新
    public Call<ResponseBody> updateVersion() {
        // Sends the fixed app identifier and the platform text only; the raw reply is left for the
        // caller to parse and close.
        return retrofitServiceApi5.updateVersion("ralvidor2.0", "android");
    }

    //使用验证码重置密码
    public Call<ResponseBody> resetPasswordByPhoneCare5(String phone, String password, String phone_checksum) {
        // Sends the phone, the new password and the SMS code as plain JSON. The code goes in
        // phone_checksum, the same field verifyCode uses.
        ParamsResetPasswordByPhone paramsResetPasswordByPhone = new ParamsResetPasswordByPhone();
        paramsResetPasswordByPhone.setPhone(phone);
        paramsResetPasswordByPhone.setPassword(password);
        paramsResetPasswordByPhone.setPhone_checksum(phone_checksum);
        return retrofitServiceApi5.resetPasswordByPhoneCare5(getRequestBodyNoEncrypt(paramsResetPasswordByPhone));
    }

    //获取验证码
    public Call<ResponseBody> getVerificationCode(String phone, String purpose) {
        // Builds a time-stamped, signed SMS request. The current instant is moved into the
        // Asia/Shanghai zone and formatted as a 14-digit yyyyMMddHHmmss string. A fixed suffix is
        // appended and the result is hashed with MD5. Both the time string and the hash are sent,
        // and the whole object goes through the encrypted body helper.
        ParamsRequestSMS paramsRequestSMS = new ParamsRequestSMS();
        Calendar orignCalendar = Calendar.getInstance();
        Date currentDate = orignCalendar.getTime();

        Calendar cstCalendar = Calendar.getInstance();
        // The source zone is the device's default zone, the one Calendar.getInstance() uses.
        TimeZone cstTimeZone = cstCalendar.getTimeZone();

        // The target zone is fixed wherever the phone is, so every user's timestamp is computed
        // against the same zone.
        TimeZone timeZoneBeijing = TimeZone.getTimeZone("Asia/Shanghai");

        Date currentDateInBeijing = TimeUtils.changeTimeZone(currentDate, cstTimeZone, timeZoneBeijing);

        String time_str = TimeUtils.date2Str(currentDateInBeijing, "yyyyMMddHHmmss");
        // The hash is computed from time_str itself, so the two always come from the same clock
        // reading; reading the clock again here could make them disagree.
        String check_str = MD5.genStr(time_str + "YOUR_SMS_CHECK_SALT");
        paramsRequestSMS.setTime_str(time_str);
        paramsRequestSMS.setCheck_str(check_str);
        paramsRequestSMS.setPhone(phone);
        paramsRequestSMS.setPurpose(purpose);
        paramsRequestSMS.setApp("ralvidor2.0");
        // Uses the encrypted helper, so the server receives a wrapper object rather than these
        // fields in the clear.
        return retrofitServiceApi5.getVerificationCode(getEncryptRequestBody(paramsRequestSMS));
    }

    //验证验证码
    public Call<ResponseBody> verifyCode(String phone, String purpose, String verification_code) {
        // Also goes through the encrypted helper; the code the user typed travels in the
        // phone_checksum field.
        ParamsCheckSMS paramsCheckSMS = new ParamsCheckSMS();
        paramsCheckSMS.setPhone(phone);
        paramsCheckSMS.setPhone_checksum(verification_code);
        paramsCheckSMS.setPurpose(purpose);
        return retrofitServiceApi5.verifyCode(getEncryptRequestBody(paramsCheckSMS));
    }

    //根据第三方身份验证信息, 获取用户信息
    public Call<ResultMessage<User>> loginByAuth(String authType, String authUid) {
        // Both identity values are forwarded unchanged, and the result is parsed into a User.
        return retrofitServiceApi5.loginByAuth(authType, authUid);
    }

    //绑定微信
    public Call<ResultMessage> linkWechat(String userId, String openID, String authUid, String unionid) {
        return retrofitServiceApi5.linkwechat(userId, authUid, unionid);
    }

    //debind微信
    public Call<ResultMessage> wechatDeBind(String userId, String openID, String authUid) {
        // All three identity values are forwarded to the service's wechatDebind.
        return retrofitServiceApi5.wechatDebind(userId, openID, authUid);
    }

    //侧边栏
    public Call<ResponseBody> getSidebar(String userId, Integer type, Integer page, Integer rows_per_page) {
        // Returns the raw body, unlike the three-argument overload below, which returns a parsed
        // ResultMessage.
        return retrofitServiceApi5.getSidebar(userId, type, page, rows_per_page);
    }

    //侧边栏
    public Call<ResultMessage> getSidebar(String userId, Integer type, Integer managed_device_size) {
        return retrofitServiceApi5.getSidebar(userId, type, 20);
    }

    //获取底部是否有未读信息
    public Call<ResultMessage<NotificationCheck>> checkNotification(String userId) {
        return retrofitServiceApi5.checkNotification(userId);
    }

    //获取我的设备列表
    public Call<ResultMessage<List<Device>>> getUserDeviceList(String userId, String isPresent) {
        return retrofitServiceApi5.getUserDeviceList(userId, isPresent);
    }

    //获取我管理的设备列表
    public Call<ResultMessage<List<Device>>> getManageDeviceList(String userId, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getManageDeviceList(userId, page, rows_per_page);
    }

    //我的首页-智能设备
    public Call<ResultMessage<List<Device>>> getHomeDeviceList(String userId, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getHomeDeviceList(userId, page, rows_per_page);
    }

    //（我的首页->我的设备）
    public Call<ResultMessage<List<Device>>> getMyBluetoothDeviceList(String userId, String offlineDevice, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getMyBluetoothDeviceList(userId, offlineDevice, page, rows_per_page);
    }


    //共享设备与我
    public Call<ResultMessage<List<Device>>> getShareBluetoothDeviceList(String userId, String offlineDevice, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getShareBluetoothDeviceList(userId, offlineDevice, page, rows_per_page);
    }

    //验证设备
    public Call<ResultMessage> validateDevice(String deviceId, String deviceType, String deviceSecret) {
        return retrofitServiceApi5.validateDevice(deviceId, deviceType, deviceSecret);
    }

    //绑定设备
    public Call<ResultMessage<Device>> bindDevice(String deviceId, String deviceType, String deviceSecret,
                                                  String groupId, String userId, String macAddr, String ver, Integer isStartGPS) {
        // All eight values are forwarded in order; isStartGPS is a boxed Integer and may be null.
        return retrofitServiceApi5.bindDevice(deviceId, deviceType, deviceSecret, groupId, userId, macAddr, ver, isStartGPS);
    }

    //绑定设备
    public Call<ResultMessage<Device>> autoBindDevice(String deviceId, String deviceType, String deviceSecret,
                                                      String groupId, String userId, String macAddr, String ver, Integer isStartGPS) {
        // Takes the same arguments as bindDevice but sends them to the service's autoBindDevice.
        return retrofitServiceApi5.autoBindDevice(deviceId, deviceType, deviceSecret, groupId, userId, macAddr, ver, isStartGPS);
    }

    //解绑设备
    public Call<ResultMessage> unbindDevice(String deviceId, String userId) {
        return retrofitServiceApi5.unbindDevice(deviceId, userId);
    }

    public Call<ResultMessage<AllGroupResult>> getAllGroupList(String userId, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getAllGroupList(userId, page, rows_per_page);
    }

    public Call<ResultMessage<List<Group>>> getOwnerGroupList(String userId, Integer page, Integer rows_per_page, Integer noAqgDevice) {
        // noAqgDevice is passed through unchanged as a boxed Integer; getJoinGroupList below takes
        // the same extra value.
        return retrofitServiceApi5.getOwnerGroupList(userId, page, rows_per_page, noAqgDevice);
    }

    public Call<ResultMessage<List<Group>>> getJoinGroupList(String userId, Integer page, Integer rows_per_page, Integer noAqgDevice) {
        return retrofitServiceApi5.getJoinGroupList(userId, page, rows_per_page, noAqgDevice);
    }

    //添加家庭组
    public Call<ResultMessage<Group>> addGroup(String userId) {
        return retrofitServiceApi5.addGroup(userId);
    }

    //获取群组详细信息
    public Call<ResultMessage<Group>> getGroupDetail(String userId) {
        return retrofitServiceApi5.getGroupDetail(userId);
    }

    //获取成员列表
    public Call<ResultMessage> getGroupMemberList(String userId, String groupId, Integer page, Integer rows_per_page, Integer is_get_device, Integer is_get_hardware_version) {
        return retrofitServiceApi5.getGroupMemberList(userId, groupId, page, rows_per_page, is_get_device, is_get_hardware_version);
    }

    //编辑群组
    public Call<ResultMessage> editGroup(String groupId, String name) {
        // Sent as a multipart form holding just group_id and name.
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("group_id", groupId)
                .addFormDataPart("name", name)
                .build();
        return retrofitServiceApi5.editGroup(multipartBody);
    }

    //离开群组
    public Call<ResultMessage> leaveGroup(String groupId) {
        return retrofitServiceApi5.leaveGroup(groupId);
    }

    //解散群组
    public Call<ResultMessage> disbandGroup(String groupId) {
        return retrofitServiceApi5.disbandGroup(groupId);
    }

    //添加用户
    public Call<ResultMessage<User>> addUser(String group_id, String nickname, String gender, Integer age, String path, String birthday, String case_history) {

        // group_id and nickname are always the first two parts; gender follows only when non-empty
        // and age only when non-null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("group_id", group_id)
                .addFormDataPart("nickname", nickname);

        if (!TextUtils.isEmpty(gender)) {
            builder.addFormDataPart("gender", gender);
        }

        if (age != null) {
            // age is turned into text by concatenation, so 7 becomes "7".
            builder.addFormDataPart("age", age + "");
        }

        // A photo is attached only when path is non-empty and the file exists on disk. A bad or
        // missing path drops the photo without any error, and the user is still added.
        if (!TextUtils.isEmpty(path)) {
            File file = null;
            try {
                file = new File(path);
            } catch (Exception e) {
            }
            if (file != null && file.exists()) {
                builder.addFormDataPart("upfile", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        // birthday and case_history are always added, after the optional parts; setEditPerson adds
        // them only under conditions.
        builder.addFormDataPart("birthday", birthday);
        builder.addFormDataPart("case_history", case_history);

        MultipartBody multipartBody = builder.build();
        return retrofitServiceApi5.addUser(multipartBody);
    }

    //删除用户
    public Call<ResultMessage> deleteUser(String groupId, String userId) {
        return retrofitServiceApi5.deleteUser(groupId, userId);
    }

    //获取用户资料
    public Call<ResultMessage<User>> getUserDetail(String userId) {
        return retrofitServiceApi5.getUserDetail(userId);
    }

    //设置编辑资料信息（使用传参）
    public Call<ResultMessage> setEditPerson(User user) {

        // user_id and nickname always go in. gender and case_history are left out when null or
        // empty, and age when null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", user.getId())
                .addFormDataPart("nickname", user.getNickname());

        if (!TextUtils.isEmpty(user.getGender())) {
            builder.addFormDataPart("gender", user.getGender());
        }

        if (user.getAge() != null) {
            builder.addFormDataPart("age", user.getAge() + "");
        }

        // birthday is checked only for null, so an empty string is still sent, whereas an empty
        // case_history is left out.
        if (user.getBirthday() != null) {
            builder.addFormDataPart("birthday", user.getBirthday());
        }

        if (!TextUtils.isEmpty(user.getCase_history())) {
            builder.addFormDataPart("case_history", user.getCase_history());
        }

        MultipartBody multipartBody = builder.build();
        return retrofitServiceApi5.editUser(multipartBody);
    }

    //编辑个人详细资料
    public Call<ResultMessage> editUser(String userId, String key, Object value) {
        // Single-field shortcut that wraps the pair in lists and goes through the list overload,
        // which builds the map.
        List<String> keyList = new ArrayList<>();
        List<Object> valueList = new ArrayList<>();
        keyList.add(key);
        valueList.add(value);
        return editUser(userId, keyList, valueList);
    }

    //编辑个人详细资料
    public Call<ResultMessage> editUser(String userId, List<String> keyList, List<Object> valueList) {
        // Same pairing rule as editDeviceBP: valueList must be at least as long as keyList, and a
        // repeated key keeps its last value.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            map.put(keyList.get(i), valueList.get(i));
        }
        return retrofitServiceApi5.editUser(userId, map);
    }

    public Call<ResultMessage> editUser(String userId, Map<String, Object> map) {

        // Passes the caller's map straight to the service without building a new one.
        return retrofitServiceApi5.editUser(userId, map);

    }

    //更改用户头像
    public Call<ResultMessage<User>> changeUserAvatar(String userId, String path) {
        // Returns null, without building a request, when no file exists at path. A null path ends
        // the same way, because the File constructor's exception is caught. Callers must therefore
        // null-check the result before executing or enqueueing it.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_id", userId);
        File file = null;
        try {
            file = new File(path);
        } catch (Exception e) {
        }
        if (file != null && file.exists()) {
            builder.addFormDataPart("upfile", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
            MultipartBody multipartBody = builder.build();
            return retrofitServiceApi5.changeUserAvatar(multipartBody);
        }
        return null;
    }

    //获取设备的数据
    public Call<ResultMessage<Device>> getDeviceData(String deviceId, String user_id, String alert_info) {
        return retrofitServiceApi5.getDeviceData(deviceId, user_id, alert_info);
    }

    //房子列表
    public Call<ResultMessage> getHouseList(String userId, Integer page, Integer rows_per_page) {
        return retrofitServiceApi5.getHouseList(userId, page, rows_per_page);
    }

    //添加房子
    public Call<ResultMessage<House>> addHouse(String userId, String name) {
        return retrofitServiceApi5.addHouse(userId, name);
    }

    //编辑房子
    public Call<ResultMessage> editHouse(String houseId, String name) {
        return retrofitServiceApi5.editHouse(houseId, name);
    }

    //删除房子
    public Call<ResultMessage> deleteHouse(String houseId) {
        return retrofitServiceApi5.deleteHouse(houseId);
    }

    //添加房间
    public Call<ResultMessage<Room>> addRoom(String houseId, String name) {
        return retrofitServiceApi5.addRoom(houseId, name);
    }

    //编辑房间
    public Call<ResultMessage> editRoom(String roomId, String name) {
        return retrofitServiceApi5.editRoom(roomId, name);
    }

    //删除房间
    public Call<ResultMessage> deleteRoom(String roomId) {
        return retrofitServiceApi5.deleteRoom(roomId);
    }

    //智能设备详情警情列表
    public Call<ResultMessage> getHomeDeviceAlarmDataList(String deviceId, String deviceType, Integer page, Integer rows_per_page) {
        // page and rows_per_page are boxed Integers forwarded unchanged, null included.
        return retrofitServiceApi5.getHomeDeviceAlarmDataList(deviceId, deviceType, page, rows_per_page);
    }

    //添加组成员
    public Call<ResultMessage> joinGroup(String invite_code) {
        return retrofitServiceApi5.joinGroup(invite_code);
    }

    //邀请他人加入群组
    public Call<ResultMessage> groupInvite(String group_id, String user_id) {
        return retrofitServiceApi5.groupInvite(group_id, user_id);
    }

    //转让群主
    public Call<ResultMessage> changeGroupOwner(String group_id, String user_id) {
        return retrofitServiceApi5.changeGroupOwner(group_id, user_id);
    }

    //我的疾病
    public Call<ResultMessage<List<Disease>>> getDiseaseList() {
        return retrofitServiceApi5.getDiseaseList();
    }

    //删除终端
    public Call<ResultMessage> unbindTerminal(String deviceId) {
        return retrofitServiceApi5.unbindTerminal(deviceId);
    }

    //终端列表
    public Call<ResultMessage<List<Terminal>>> getTerminalList(String userId, String isOnlyHaveFullSafeAreas, Integer page, Integer rows_per_page) {
        // isOnlyHaveFullSafeAreas is forwarded as a string, exactly as the caller formats it.
        return retrofitServiceApi5.getTerminalList(userId, isOnlyHaveFullSafeAreas, page, rows_per_page);
    }


    //修改设备分组
    public Call<ResultMessage> changeDeviceHouse(String device_id, String device_type, String house_id) {
        return retrofitServiceApi5.changeDeviceHouse(device_id, device_type, house_id);
    }

    //修改设备的房间
    public Call<ResultMessage> changeDeviceRoom(String device_id, String device_type, String room_id) {
        return retrofitServiceApi5.changeDeviceRoom(device_id, device_type, room_id);
    }

    //编辑设备的信息
    public Call<ResultMessage> editDevice(String deviceId, String deviceType, List<String> keyList, List<Object> valueList) {
        // After the map is built, the device type chooses the endpoint: types accepted by
        // ShowUtils.isBluetoothDevice go to editBtDevice, and all others go to editDevice.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            map.put(keyList.get(i), valueList.get(i));
        }

        if (ShowUtils.isBluetoothDevice(deviceType)) {
            return retrofitServiceApi5.editBtDevice(deviceId, deviceType, map);
        }
        return retrofitServiceApi5.editDevice(deviceId, deviceType, map);
    }

    /**
     * Unlike the list overload, this one always calls editDevice and never sends Bluetooth types
     * to editBtDevice.
     */
    public Call<ResultMessage> editDevice(String device, String deviceType, Map<String, Object> map) {
        return retrofitServiceApi5.editDevice(device, deviceType, map);
    }

    /**
     * Goes through the list overload, so single-field edits get the Bluetooth routing.
     */
    public Call<ResultMessage> editDevice(String deviceId, String deviceType, String key, Object value) {
        List<String> keyList = new ArrayList<>();
        List<Object> valueList = new ArrayList<>();
        keyList.add(key);
        valueList.add(value);
        return editDevice(deviceId, deviceType, keyList, valueList);
    }

    //获取智能设备的配置数据
    public Call<ResultMessage<Device>> getDeviceConfigInfo(String deviceId, String deviceType) {
        return retrofitServiceApi5.getDeviceConfigInfo(deviceId, deviceType);
    }

    //根据设备ID获取设备信息
    public Call<ResultMessage<Device>> getDeviceInfo(String deviceId, String deviceType) {
        return retrofitServiceApi5.getDeviceInfo(deviceId, deviceType);
    }

    //获取SOS列表
    public Call<ResultMessage<List<SosNumber>>> getSOSNumberList(String deviceId, String deviceType) {
        return retrofitServiceApi5.getSOSNumberList(deviceId, deviceType);
    }

    //设置SOS联系人
    public Call<ResultMessage> setSOSNumber(String deviceId, String deviceType, SosNumber sosNumber) {
        // dial_flag is unboxed directly, so a SosNumber with a null flag throws
        // NullPointerException here before any request is built. True and false become 1 and 0.
        Map<String, Object> map = new HashMap<>();
        map.put("seqid", sosNumber.getSeqid());
        map.put("name", sosNumber.getName());
        map.put("num", sosNumber.getNum());
        map.put("dial_flag", sosNumber.getDial_flag() ? 1 : 0);
        return retrofitServiceApi5.setSOSNumber(deviceId, deviceType, map);
    }


    //设置智能设备
    public Call<ResultMessage> setHomeDeviceConfig(String deviceId, String deviceType, List<String> keyList, List<Object> valueList) {
        // Same pairing rule as the other list-based builders, with the map sent to
        // setHomeDeviceConfig.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyList.size(); i++) {
            map.put(keyList.get(i), valueList.get(i));
        }
        return retrofitServiceApi5.setHomeDeviceConfig(deviceId, deviceType, map);
    }

    //删除SOS联系人
    public Call<ResultMessage> deleteSOSNumber(String deviceId, String deviceType, int seqid) {
        // seqid is a primitive int and picks which contact slot the service removes.
        return retrofitServiceApi5.deleteSOSNumber(deviceId, deviceType, seqid);
    }

    //设置SOS联系人优先级，不足10个的位置用空号码补齐
    public Call<ResultMessage> setSOSNumberListSort(String deviceId, String deviceType, List<SosNumber> sosNumberList) {
        // Fills keys sos1, sos2 and so on in list order with name|num|flag|0, where flag is 1 only
        // for a true dial flag. It then pads every remaining slot up to sos10 with "|||1". For
        // example, two contacts give sos1 and sos2 from the list and sos3 through sos10 padded. A
        // null list sends an empty map, and a list longer than ten sends every entry with no
        // padding.
        Map<String, Object> map = new HashMap<>();
        if (sosNumberList != null) {
            try {
                for (int i = 0; i < sosNumberList.size(); i++) {
                    SosNumber sosNumber = sosNumberList.get(i);
                    // The last field is 0 for a real contact and 1 for a padded slot. A null name
                    // or number is written as the text "null" by string concatenation, while a
                    // null dial flag counts as 0.
                    map.put("sos" + (i + 1), sosNumber.getName() + "|" + sosNumber.getNum() + "|" + (sosNumber.getDial_flag() == null || !sosNumber.getDial_flag() ? "0" : "1") + "|" + "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Starts right after the last list index, so when the loop has finished, keys sos1 to
            // sos10 all exist for any list of up to ten entries.
            for (int i = sosNumberList.size(); i < 10; i++) {
                map.put("sos" + (i + 1), "|||" + "1");
            }
        }

        return retrofitServiceApi5.setSOSNumberListSort(deviceId, deviceType, map);
    }

    //根据设备ID修改设备的名称
    public Call<ResultMessage> editDeviceName(String deviceId, String user_id, String name) {
        return retrofitServiceApi5.editDeviceName(deviceId, user_id, name);
    }

    //根据设备ID获取设备信息
    public Call<ResultMessage<Device>> getHomeDeviceInfo(String deviceId, String deviceType) {
        return retrofitServiceApi5.getHomeDeviceInfo(deviceId, deviceType);
    }

    //判断用户是否可以管理任何设备或者是终端群组
    public Call<ResultMessage> getManagerDevice(String userId, int force_checkup) {
        // force_checkup is a primitive int, so a value is always sent.
        return retrofitServiceApi5.getManagerDevice(userId, force_checkup);
    }

    //获取服务信息
    public Call<ResultMessage> getLeLingBuildInService(String userId, String device_id) {
        return retrofitServiceApi5.getLeLingBuildInService(userId, device_id);
    }

    //获取服务列表
    public Call<ResultMessage> getLeLingServiceList(int is_buildin) {
        // is_buildin is a primitive int forwarded unchanged.
        return retrofitServiceApi5.getLeLingServiceList(is_buildin);
    }

    //产品列表
    public Call<ResultMessage> getLeLingGoodsList() {
        return retrofitServiceApi5.getLeLingGoodsList();
    }

    //获取乐龄用户详细信息
    public Call<ResultMessage> getLeLingUserDetail(String userId) {
        return retrofitServiceApi5.getLeLingUserDetail(userId);
    }


    //更新乐龄用户详细资料，使用用户输入的数字签名图片
    public Call<ResultMessage> updateLeLingUserDetailBySign(Map<String, Object> map) {
        // The map is serialized to plain JSON by Gson, so nested maps and lists keep their
        // structure in the body; the same applies to each of the following LeLing edit calls.
        return retrofitServiceApi5.updateLeLingUserDetailBySign(getRequestBodyNoEncrypt(map));
    }

    //编辑乐龄用户的紧急联系人
    public Call<ResultMessage> editLeLingEmergencyContact(Map<String, Object> map) {
        return retrofitServiceApi5.editLeLingEmergencyContact(getRequestBodyNoEncrypt(map));
    }

    //编辑过敏药物
    public Call<ResultMessage> editLeLingDrugAllergy(Map<String, Object> map) {
        return retrofitServiceApi5.editLeLingDrugAllergy(getRequestBodyNoEncrypt(map));
    }

    //编辑生活注意信息
    public Call<ResultMessage> editLeLingLive(Map<String, Object> map) {
        return retrofitServiceApi5.editLeLingLive(getRequestBodyNoEncrypt(map));
    }

    //添加人员
    public Call<ResultMessage> addLeLingUser(Map<String, Object> map) {
        // Like the other LeLing calls, the caller's map becomes the whole JSON body, so the caller
        // chooses every field name.
        return retrofitServiceApi5.addLeLingUser(getRequestBodyNoEncrypt(map));
    }

    //编辑人员
    public Call<ResultMessage> editLeLingUser(Map<String, Object> map) {
        return retrofitServiceApi5.editLeLingUser(getRequestBodyNoEncrypt(map));
    }

    //编辑健康信息
    public Call<ResultMessage> editLeLingHealth(Map<String, Object> map) {
        return retrofitServiceApi5.editLeLingHealth(getRequestBodyNoEncrypt(map));
    }

    //上传图片
    public Call<ResultMessage> uploadLeLingSign(byte[] imgBytes) {
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "sign.jpg",
                        RequestBody.create(imgBytes, MediaType.parse("image/*")))
                .build();
        return retrofitServiceApi5.uploadLeLingSign(multipartBody);
    }

    //--------------------------------------加密-----------------------------------//

    private RequestBody getRequestBodyNoEncrypt(Object object) {
        // Serializes any object with a new Gson instance into a UTF-8 JSON body. Gson's default
        // settings apply, so fields that are null are left out of the JSON.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(object));
    }

    private RequestBody getEncryptRequestBody(Object object) {
        // Gson runs twice. The object first becomes JSON text, AES.encrypt turns that text into a
        // string held by EncryptedData, and the wrapper is then serialized again. The body is
        // therefore JSON holding the encrypted string rather than the original fields.
        EncryptedData encryptedData = new EncryptedData(AES.encrypt(new Gson().toJson(object)));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(encryptedData));
    }
}
