/*
 * Wraps a Retrofit proxy of BandRetrofitService so that callers get band requests as unstarted
 * Call<ResponseBody> objects. The constructor builds Retrofit once for the given base URL, with
 * the shared OkHttpUtils client, a Gson converter and an RxJava call adapter, and then creates the
 * proxy. Each public method afterwards forwards its arguments to the matching service method.
 * Nothing runs here: the caller must execute() or enqueue() the returned Call and parse the raw
 * body itself.
 */
package com.tordarex.watch.aqgs2.retrofit.band;

import com.tordarex.watch.aqgs2.retrofit.OkHttpUtils;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 手环 Retrofit 工具类
 */

public class BandRetrofitHelper {
    private static OkHttpClient client;
    /**
     * Set once in the constructor and never reassigned, so every request method can use it without
     * a null check.
     */
    private BandRetrofitService retrofitService;


    /**
     * Retrofit throws IllegalArgumentException for a base URL whose path does not end in '/'. The
     * BandURL paths have no leading slash, so a base path ending in /v/ yields
     * .../v/api/btwatch/find.
     */
    public BandRetrofitHelper(String basUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(basUrl)
                .client(OkHttpUtils.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        retrofitService = retrofit.create(BandRetrofitService.class);
    }

    /**
     * 下载文件
     */
    public Call<ResponseBody> downloadFile(String fileUrl) {
        // The service takes fileUrl through @Url, so a full URL replaces the base URL, while a
        // relative one is resolved against it.
        return retrofitService.downloadFile(fileUrl);
    }

    /**
     * 获取手环信息
     *
     * @param mac 设备MAC地址
     */
    public Call<ResponseBody> getDeviceInfo(String mac) {
        return retrofitService.getDeviceInfo(mac);
    }

    /**
     * 修改手环
     */
    public Call<ResponseBody> editDevice(String mac, Map<String, Object> data) {
        // Entries in data become extra form fields beside mac. Retrofit's @FieldMap throws if a
        // key or a value is null when the request is built.
        return retrofitService.editDevice(mac, data);
    }


    /**
     * 获取手环当日数据
     *
     * @param mac  设备MAC地址
     * @param date 日期
     */
    public Call<ResponseBody> getDeviceData(String mac, String date) {
        return retrofitService.getDeviceData(mac, date);
    }


    /**
     * 获取位置记录
     */
    public Call<ResponseBody> getDeviceLocationData(String pid, String date) {
        // Hits the same endpoint as getLocationData, but sends rows_per_page as the fixed string
        // "1" and sends no page parameter.
        return retrofitService.getDeviceLocationData(pid, date, "1");
    }

    /**
     * 获取手环计步列表
     *
     * @param mac          设备mac地址
     * @param date         指定日期
     * @param page         页数
     * @param rowsPerPage  每页数据
     */
    public Call<ResponseBody> getStepData(String mac, String date, Integer page, Integer rowsPerPage) {
        // A null page or rowsPerPage drops that query parameter from the URL, because Retrofit
        // skips null @Query values.
        return retrofitService.getStepData(mac, date, page, rowsPerPage);
    }

    /**
     * 保存计步日志
     *
     * @param calorie     卡路里
     * @param distance    距离
     * @param uvTime      时长
     * @param completeness 数据是否完成统计
     */
    public Call<ResponseBody> saveStepData(String mac, String date, Integer value, Integer calorie, Integer distance,
                                           Integer uvTime, Integer completeness) {
        // All five numeric arguments are Integer and are forwarded by position, so swapping two of
        // them compiles silently and sends the wrong form fields.
        return retrofitService.saveStepData(mac, date, value, calorie, distance, uvTime, completeness);
    }

    /**
     * 获取睡眠数据列表
     *
     * @param mac         设备mac地址
     * @param date        指定日期
     * @param page        页数
     * @param rowsPerPage 每页数据
     */
    public Call<ResponseBody> getSleepData(String mac, String date, Integer page, Integer rowsPerPage) {
        return retrofitService.getSleepData(mac, date, page, rowsPerPage);
    }

    /**
     * 保存睡眠数据
     */
    public Call<ResponseBody> saveSleepData(String mac, String date, Integer deepSleep, Integer moderateSleep, Integer lightSleep) {
        return retrofitService.saveSleepData(mac, date, deepSleep, moderateSleep, lightSleep);
    }

    /**
     * 获取心率数据列表
     *
     * @param mac         设备mac地址
     * @param date        指定日期
     * @param page        页数
     * @param rowsPerPage 每页数据
     */
    public Call<ResponseBody> getHeartRateData(String mac, String date, Integer page, Integer rowsPerPage) {
        return retrofitService.getHeartRateData(mac, date, page, rowsPerPage);
    }

    /**
     * 保存心率日志
     */
    public Call<ResponseBody> saveHeartRateData(String mac, String data) {
        return retrofitService.saveHeartRateData(mac, data);
    }

    /**
     * 获取血压数据列表
     */
    public Call<ResponseBody> getBloodPressureData(String mac, String date, Integer page, Integer rowsPerPage) {
        return retrofitService.getBloodPressureData(mac, date, page, rowsPerPage);
    }

    /**
     * 保存血压日志
     */
    public Call<ResponseBody> saveBloodPressureData(String mac, String data) {
        return retrofitService.saveBloodPressureData(mac, data);
    }

    /**
     * 获取位置数据列表
     */
    public Call<ResponseBody> getLocationData(String pid, String date, Integer page, Integer rowsPerPage) {
        return retrofitService.getLocationData(pid, date, page, rowsPerPage);
    }


    /**
     * 保存位置数据
     */
    public Call<ResponseBody> saveLocationData(String pid, Double lat, Double lng, String city, String address, String date) {
        // lng is sent under the form field name lon.
        return retrofitService.saveLocationData(pid, lat, lng, city, address, date);
    }


}
