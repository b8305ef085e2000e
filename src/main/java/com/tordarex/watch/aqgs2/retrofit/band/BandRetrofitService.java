/*
 * Declares the band HTTP API for Retrofit: each method pairs an HTTP verb with a BandURL path, and
 * the parameter annotations place the arguments. Reads are GETs that take mac or pid, date, and
 * optional page and rows_per_page as query parameters. Writes are form-encoded POSTs whose @Field
 * names are the exact server keys. Every method returns Call<ResponseBody>, so bodies come back
 * unparsed. BandRetrofitHelper obtains the implementation through Retrofit.create and forwards to
 * it.
 */
package com.tordarex.watch.aqgs2.retrofit.band;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BandRetrofitService {

    /**
     * 下载文件
     *
     * @param fileUrl 文件地址
     */
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * 获取手环信息
     *
     * @param mac 设备的MAC地址
     */
    @GET(BandURL.GET_DEVICE_INFO)
    Call<ResponseBody> getDeviceInfo(@Query("mac") String mac);

    /**
     * 修改手环
     *
     * @param mac 手环MAC地址
     */
    @FormUrlEncoded
    @POST(BandURL.EDIT_DEVICE)
    Call<ResponseBody> editDevice(@Field("mac") String mac, @FieldMap Map<String, Object> data);


    /**
     * 获取手环当日数据
     *
     * @param mac  设备MAC地址
     * @param date 日期
     */
    @GET(BandURL.GET_DEVICE_DATA)
    Call<ResponseBody> getDeviceData(@Query("mac") String mac, @Query("date") String date);


    /**
     * 获取位置记录
     */
    @GET(BandURL.GET_LOCATION_DATA)
    Call<ResponseBody> getDeviceLocationData(@Query("pid") String pid, @Query("date") String date, @Query("rows_per_page") String rowsPerPage);

    /**
     * 获取手环计步列表
     *
     * @param mac         设备mac地址
     * @param date        指定日期
     * @param page        页数
     * @param rowsPerPage 每页数据
     */
    @GET(BandURL.GET_STEP_DATA)
    Call<ResponseBody> getStepData(@Query("mac") String mac, @Query("date") String date, @Query("page") Integer page, @Query("rows_per_page") Integer rowsPerPage);

    /**
     * 保存计步日志
     *
     * @param calorie      卡路里
     * @param distance     距离
     * @param uvTime       时长
     * @param completeness 数据是否完成统计
     */
    @FormUrlEncoded
    @POST(BandURL.SAVE_STEP_DATA)
    Call<ResponseBody> saveStepData(@Field("mac") String mac,
                                    @Field("date") String date,
                                    @Field("value") Integer value,
                                    @Field("calorie") Integer calorie,
                                    @Field("distance") Integer distance,
                                    @Field("uv_time") Integer uvTime,
                                    @Field("completeness") Integer completeness);

    /**
     * 获取睡眠数据列表
     *
     * @param mac         设备mac地址
     * @param date        指定日期
     * @param page        页数
     * @param rowsPerPage 每页数据
     */
    @GET(BandURL.GET_SLEEP_DATA)
    Call<ResponseBody> getSleepData(@Query("mac") String mac, @Query("date") String date, @Query("page") Integer page, @Query("rows_per_page") Integer rowsPerPage);


    /**
     * 保存睡眠数据
     */
    @FormUrlEncoded
    @POST(BandURL.SAVE_SLEEP_DATA)
    Call<ResponseBody> saveSleepData(@Field("mac") String mac,
                                     @Field("date") String date,
                                     @Field("deep_sleep") Integer deepSleep,
                                     @Field("moderate_sleep") Integer moderateSleep,
                                     @Field("light_sleep") Integer lightSleep);

    /**
     * 获取心率数据列表
     *
     * @param mac         设备mac地址
     * @param date        指定日期
     * @param page        页数
     * @param rowsPerPage 每页数据
     */
    @GET(BandURL.GET_HEART_RATE_DATA)
    Call<ResponseBody> getHeartRateData(@Query("mac") String mac, @Query("date") String date, @Query("page") Integer page, @Query("rows_per_page") Integer rowsPerPage);

    /**
     * 保存心率日志
     */
    @FormUrlEncoded
    @POST(BandURL.SAVE_HEART_RATE_DATA)
    Call<ResponseBody> saveHeartRateData(@Field("mac") String mac, @Field("data") String data);

    /**
     * 获取血压数据列表
     */
    @GET(BandURL.GET_BLOOD_PRESSURE_DATA)
    Call<ResponseBody> getBloodPressureData(@Query("mac") String mac, @Query("date") String date, @Query("page") Integer page, @Query("rows_per_page") Integer rowsPerPage);

    /**
     * 保存血压日志
     */
    @FormUrlEncoded
    @POST(BandURL.SAVE_BLOOD_PRESSURE_DATA)
    Call<ResponseBody> saveBloodPressureData(@Field("mac") String mac, @Field("data") String data);


    /**
     * 获取位置数据列表
     */
    @GET(BandURL.GET_LOCATION_DATA)
    Call<ResponseBody> getLocationData(@Query("pid") String pid, @Query("date") String date, @Query("page") Integer page, @Query("rows_per_page") Integer rowsPerPage);

    /**
     * 保存位置数据
     */
    @FormUrlEncoded
    @POST(BandURL.SAVE_LOCATION_DATA)
    Call<ResponseBody> saveLocationData(@Field("pid") String pid,
                                        @Field("lat") Double lat,
                                        @Field("lon") Double lng,
                                        @Field("city") String city,
                                        @Field("address") String address,
                                        @Field("date") String date);

}
