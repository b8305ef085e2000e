/*
 * Declares the Retrofit HTTP endpoints the app calls for accounts, push registration, news,
 * orders, health readings and several device families such as watches, sleep pads and
 * blood-pressure meters. Retrofit builds the implementation at run time, and each method returns
 * an unstarted Call<ResponseBody> that the caller must run with execute or enqueue and then parse
 * itself. Relative paths resolve against the Retrofit base URL, @Path values are substituted into
 * them and @Query values are appended. Form methods send @Field or @FieldMap entries as
 * URL-encoded pairs, while @Body methods send a RequestBody built by the caller.
 */
package com.tordarex.watch.aqgs2.retrofit;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitService {

  /**
   * 绑定推送设备
   * @param token
   * @param push_server
   * @param token_type
   * @param brand
   * @param phone_type
   * @param system_version
   * @param uuid
   * @param app
   * @return
   */
  @POST("api/person/attach")
  @FormUrlEncoded
  Call<ResponseBody> attachDevice(@Field("token") String token,
                                  @Field("push_server") String push_server, @Field("token_type") String token_type,
                                  @Field("brand") String brand, @Field("phone_type") String phone_type, @Field("system_version") String system_version,
                                  @Field("uuid") String uuid,@Field("app") String app);

  /**
   * 解除推送设备绑定
   * @param token
   * @param token_type
   * @param uuid
   * @param app
   * @return
   */
  @POST("api/person/unattach")
  @FormUrlEncoded
  Call<ResponseBody> deleteAttachDevice(@Field("token") String token,
                                        @Field("token_type") String token_type,
                                        @Field("uuid") String uuid,
                                        @Field("app") String app);


  /**
   * 注册接口
   * @param body
   * @return
   */
  @POST("api/auth/register")
  Call<ResponseBody> register(@Body RequestBody body);

  /**
   * 隐藏号码注册接口
   * @param body
   * @return
   */
  @POST("api/auth/registerhide")
  Call<ResponseBody> registerHide(@Body RequestBody body);

  /**
   * 综合登录接口
   * @param authType
   * @param authUid
   * @param union_id
   * @return
   */
  @POST("api/auth/authorize")
  @FormUrlEncoded
  Call<ResponseBody> authorize(@Field("auth_type") String authType,
                               @Field("auth_uid") String authUid,
                               @Field("union_id") String union_id,
                               @Field("app") String app);

  /**
   * 号码授权登录接口
   * @param body
   * @return
   */
  @POST("api/sms/check")
  Call<ResponseBody> checkRelevanceSMS(@Body RequestBody body);

  /**
   * 关联身份接口
   * @return
   */
  @POST("api/person/setauthuid/")
  Call<ResponseBody> linkwechat(@Query("personid") String person_id,
                                @Query("auth_type") String auth_type,
                                @Query("auth_uid") String auth_uid);

  /**
   * 解除关联微信接口
   * @return
   */
  @POST("api/care5/auth/unset_third_party_account")
  Call<ResponseBody> wechatDebind(@Query("user_id") String user_id,
                                  @Query("auth_type") String auth_type,
                                  @Query("unionid") String unionid);

  /**
   * 得到侧边栏用户信息
   * @param personId
   * @return
   **/
  @GET("api/person/getsidebar")
  Call<ResponseBody> getSidebar(@Query("personid") String personId);

  /**
   * 登录接口
   * @param username
   * @param password
   * @return
   */
  @POST("api/auth/login")
  @FormUrlEncoded
  Call<ResponseBody> login(@Field("username") String username,
                           @Field("password") String password,
                           @Field("app") String app);

  /**
   * 注销用户
   * @param Cookie
   * @return
   */
  @GET("api/person/write_off")
  Call<ResponseBody> deletePerson(@Header("Cookie") String Cookie);

  /**
   * 根据用户id, 获取用户个人设置
   * @param personId
   * @return
   */
  @GET("api/person/{person_id}")
  Call<ResponseBody> getPersonInfo(@Path("person_id") String personId);

  /**
   * 手机号重置密码
   * @param body
   * @return
   */
  @POST("api/auth/reset_passwd_by_phone")
  Call<ResponseBody> resetPasswordByPhone(@Body RequestBody body);

  /**
   * 修改用户信息
   * @param person_id
   * @param nickName
   * @param age
   * @param gender
   * @param phone
   * @return
   */
  @POST("api/person/{person_id}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editPerson(@Path("person_id") String person_id,
                                @Field("nickname") String nickName,
                                @Field("age") Integer age,
                                @Field("gender") String gender,
                                @Field("phone") String phone);
  /**
   * 修改用户信息
   * @param person_id
   * @param fieldMap
   * @return
   */
  @POST("api/person/{person_id}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editPerson(@Path("person_id") String person_id,
                                @FieldMap Map<String, Object> fieldMap);

  /**
   * 修改用户头像
   * @param personId
   * @param body
   * @return
   */
  @POST("api/person/{person_id}/change_avatar")
  Call<ResponseBody> changePersonAvatar(@Path("person_id") String personId,
                                        @Body RequestBody body);

  /**
   * 修改用户密码
   * @param oldPassword
   * @param newPassword
   * @return
   */
  @POST("api/person/change_passwd")
  @FormUrlEncoded
  Call<ResponseBody> changePassword(@Field("old_password") String oldPassword,
                                    @Field("password") String newPassword);

  /**
   * 发送验证短信/原手机号获取短信验证码
   * @param body
   * @return
   */
  @POST("api/auth/checksmsg")
  Call<ResponseBody> checkSMS(@Body RequestBody body);

  /**
   * 发送手机验证码
   * @param body
   * @return
   */
  @POST("api/sms/request")
  Call<ResponseBody> requestSMS(@Body RequestBody body);

  /**
   * 首页广告
   * @return
   */
  @GET("api/start_ad.do")
  Call<ResponseBody> getStartAd();

  /**
   * 首页新闻
   * @return
   */
  @GET("api/home_news.do")
  Call<ResponseBody> getHomeNews();

  /**
   * 获取血糖报告
   * @return
   */
  @GET("api/bluetoothdevice/bgdata/getreport")
  Call<ResponseBody> getBloodGlucoseReport(@Query("id") String id);
  /**
   * 获取血糖数据列表
   * @return
   */
  @GET("api/bluetoothdevice/bgdata/find")
  Call<ResponseBody> getBloodGlucoseDataList(@Query("mac") String mac, @Query("start_date") String start_date, @Query("end_date") String end_date);
  /**
   * 蓝牙设备点击保存血糖用户信息 0.父母是否有糖尿病 1.父母有糖尿病 2.父母没有糖尿病
   * @return
   */
  @POST("api/bluetoothdevice/bguser/save")
  @FormUrlEncoded
  Call<ResponseBody> saveBloodGlucoseUser(@Field("mac") String mac, @Field("family_history_glu") String state,@Field("gender") String gender
  ,@Field("weight") String weight, @Field("height") String height, @Field("birthday") String birthday);
  /**
   * 首页获取最新血糖数据
   * @return
   */
  @GET("api/bluetoothdevice/bgdata/getlast")
  Call<ResponseBody> getLastBloodGlucoseData(@Query("mac") String mac);
  /**
   * 血糖 数值 保存
   * @return
   */
  @POST("api/bluetoothdevice/bgdata/save")
  @FormUrlEncoded
  Call<ResponseBody> saveBloodGlucoseData(@Field("mac") String mac, @Field("start_date") String start_date,
                                          @Field("end_date") String end_date, @Field("within_hrs_meal") String within_hrs_meal,
                                          @Field("data") String data);

  /**
   * 获取轮播新闻列表
   * @return
   */
  @GET("api/banner_list.do?")
  Call<ResponseBody> getBannerList(@Query("start") String start, @Query("rows_per_page") String rows_per_page);

  /**
   * 获取新闻列表
   * @return
   */
  @GET("api/newslist.do")
  Call<ResponseBody> getNewsList(@Query("start") String start,
                                 @Query("rows_per_page") String rows_per_page);

  /**
   *精神压力数据
   */
  @GET("api/health/find_mental_stress_by_day")
  Call<ResponseBody> getMentalStressByDay(@Query("imei") String imei,
                                          @Query("date") String date,
                                          @Query("page") String page,
                                          @Query("rows_per_page") String rows_per_page);

  /**
   *查询已购买服务记录
   */
  @GET("api/servicerecord/find_new")
  Call<ResponseBody> getServiceRecordByImei(@Query("imei") String imei);

  /**
   * Uses the same path as getServiceRecordByImei, and only the query key differs: this request
   * carries mac=value instead of imei=value. A null mac is dropped from the query, so the request
   * then reaches the endpoint with no device key at all.
   */
  @GET("api/servicerecord/find_new")
  Call<ResponseBody> getServiceRecordByMac(@Query("mac") String mac);

  /**
   *购买服务
   */
  @POST("api/order/buy")
  @FormUrlEncoded
  Call<ResponseBody> buyServiceRecordByImei(@Field("imei") String imei,
                                       @Field("d_type") String d_type,
                                       @Field("goodsid") String goodsid,
                                       @Field("iccid") String iccid);

  /**
   * Posts to the same order endpoint as buyServiceRecordByImei, with the same d_type, goodsid and
   * iccid fields. The only difference is that the device goes in the form field mac rather than
   * imei. A null field, for example a null iccid, is left out of the encoded body instead of being
   * sent empty.
   */
  @POST("api/order/buy")
  @FormUrlEncoded
  Call<ResponseBody> buyServiceRecordByMac(@Field("mac") String mac,
                                        @Field("d_type") String d_type,
                                        @Field("goodsid") String goodsid,
                                        @Field("iccid") String iccid);
  /**
   *修改订单状态
   */
  @POST("api/order/changestate/")
  Call<ResponseBody> changeOrder(@Body RequestBody body);
  /**
   *查询用户订单
   */
  @POST("api/order/list/")
  Call<ResponseBody> getOrderList(@Body RequestBody body);
  /**
   *获取支付订单
   */
  @POST("api/order/check/")
  Call<ResponseBody> payOrder(@Body RequestBody body);

  /**
   *获取天气数据
   */
  @POST("api/weathercache/getweather")
  @FormUrlEncoded
  Call<ResponseBody> getWeather(@Field("city") String city, @Field("city_code") String city_code);

  /**
   * 首页提示列表
   * @return
   */
  @GET("api/device/prompt_list")
  Call<ResponseBody> getAlertSos(@Query("user_id") String user_id,
                                 @Query("imei") String imei);

  /**
   * 根据设备id, 获取设备的信息(电量, 状态, 型号等)
   * @param deviceId
   * @param depth 1:获取列表需要传递本参数(用于特定字段组装). 2:其他页码
   * @return
   */
  @GET("api/device/{device_id}")
  Call<ResponseBody> getDeviceInfo(@Path("device_id") String deviceId,
                                   @Query("depth") Integer depth);

  /**
   * 获取设备的最新位置
   * @param deviceId
   * @return
   */
  @GET("api/device/{device_id}/data/locationdata")
  Call<ResponseBody> getDeviceLastLocationData(@Path("device_id") String deviceId);

  /**
   * 获取设备告警数据列表
   * @param device 设备 id
   * @return
   * */
  @GET("api/sosdata")
  Call<ResponseBody> getSosDataList(@Query("device") String device,
                                    @Query("page") Integer page,
                                    @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取终端告警数据列表
   * @param imei
   * @return
   * */
  @GET("api/device/terminalalarmdata")
  Call<ResponseBody> getTerminalSosDataList(@Query("imei") String imei,
                                            @Query("page") Integer page,
                                            @Query("rows_per_page") Integer rows_per_page);


  /**
   *校准设备位置
   *@return
   */
  @POST("api/locationdata/calibration")
  @FormUrlEncoded
  Call<ResponseBody> updateDeviceAddress(@FieldMap Map<String,Object> para);

  /**
   * 获取轨迹点地址
   */
  @POST("location/hub/v1/track_points")
  Call<ResponseBody> getWZAddress(@Query("access_key") String access_key,
                                  @Body RequestBody body);

  /**
   * 查询蓝牙固件信息
   * @param type
   * @return
   */
  @GET("api/btsoft/find")
  Call<ResponseBody> getBTSoft(@Query("type") String type);

  /**
   * 获取标签列表
   * @param deviceId
   * @param page
   * @param rows_per_page
   * @return
   */
  @GET("api/device/{device_id}/labels")
  Call<ResponseBody> getLabelList(@Path("device_id") String deviceId,
                                  @Query("page") Integer page,
                                  @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取标签信息
   * @param deviceId
   * @param label_id
   * @return
   */
  @GET("api/device/{device_id}/label/find")
  Call<ResponseBody> getLabelInfo(@Path("device_id") String deviceId,
                                  @Query("label_id") String label_id);

  /**
   * 获取标签的最新告警
   * @param deviceId
   * @param label_id
   * @return
   */
  @GET("api/device/{device_id}/label/lastsos")
  Call<ResponseBody> getLabelLastSosData(@Path("device_id") String deviceId,
                                         @Query("label_id") String label_id);

  /**
   * 已读标签的告警
   * @param deviceId
   * @param label_id
   * @return
   */
  @GET("api/device/{device_id}/label/readsos")
  Call<ResponseBody> readLabelSosData(@Path("device_id") String deviceId,
                                      @Query("label_id") String label_id);

  /**
   * 标签编辑
   * @param deviceId
   * @param label_id
   * @param name
   * @param label_type
   * @return
   */
  @POST("api/device/{device_id}/label/edit")
  @FormUrlEncoded
  Call<ResponseBody> editLabel(@Path("device_id") String deviceId,
                               @Field("label_id") String label_id,
                               @Field("name") String name,
                               @Field("label_type") Integer label_type);

  /**
   * 标签删除
   * @param deviceId
   * @param label_id
   * @return
   */
  @GET("api/device/{device_id}/label/delete")
  Call<ResponseBody> deleteLabel(@Path("device_id") String deviceId,
                                 @Query("label_id") String label_id);

  /**
   * 获取群组成员
   * @param personid
   * @return
   */
  @GET("api/person/getgroupmember")
  Call<ResponseBody> getGroupMember(@Query("personid") String personid,
                                    @Query("show") int show);

  /**
   * 短信回复数据
   * @param deviceId
   * @param page
   * @param rows_per_page
   * @return
   */
  @GET("api/replydata")
  Call<ResponseBody> getReplyDataList(@Query("device") String deviceId,
                                      @Query("time_begin") String timeBegin,
                                      @Query("reply_type") int type,
                                      @Query("page") Integer page,
                                      @Query("rows_per_page") Integer rows_per_page);

  /**
   * 消息接口
   * @param person_id
   * @param device_id
   * @param type
   * @param is_cleared
   * @param depth
   * @return
   */
  @GET("api/getnotiflist")
  Call<ResponseBody> getNotificationList(@Query("personid") String person_id,
                                         @Query("imei") String device_id,
                                         @Query("type") String type,
                                         @Query("is_cleared") Integer is_cleared,
                                         @Query("depth") Integer depth,
                                         @Query("page") Integer page,
                                         @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取消息详情
   * @param notifid
   * @param person_id
   * @return
   */
  @GET("api/getnotifdata/")
  Call<ResponseBody> getNotificationData(@Query("notifid") String notifid,
                                         @Query("personid") String person_id);

  /**
   * 删除正常消息
   * @param nid
   * @return
   */
  @GET("api/notification/delete")
  Call<ResponseBody> deleteNotification(@Query("nid") String nid
  );

  /**
   * 一键已读
   * @return
   */
  @GET("api/person/clear_notification")
  Call<ResponseBody> readAllNotification();

  /**
   * 获取定位数据
   * @param device
   * @param timeBegin
   * @param depth 1:获取列表需要传递本参数(用于特定字段组装). 2:其他页码
   * @param page
   * @param rows_per_page
   * @return
   */
  @GET("api/locationdata")
  Call<ResponseBody> getDeviceLocationData(@Query("device") String device,
                                           @Query("time_begin") String timeBegin,
                                           @Query("is_track") Integer is_track,
                                           @Query("small") Integer small,
                                           @Query("depth") Integer depth,
                                           @Query("order_by") String order_by,
                                           @Query("page") Integer page,
                                           @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取计步数据
   * @param device
   * @param type
   * @param depth
   * @param date
   * @return
   */
  @GET("api/pedometerdata/find")
  Call<ResponseBody> getDevicePedometerData(@Query("device") String device,
                                            @Query("type") String type,
                                            @Query("depth") Integer depth,
                                            @Query("date") String date,
                                            @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取心率数据
   * @param device
   * @param type
   * @param depth
   * @param date
   * @return
   */
  @GET("api/heartratedata/find")
  Call<ResponseBody> getDeviceHeartRateData(@Query("device") String device,
                                            @Query("type") String type,
                                            @Query("depth") Integer depth,
                                            @Query("date") String date,
                                            @Query("page") Integer page,
                                            @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取体温数据
   * @param device
   * @return
   */
  @GET("api/temperaturedata")
  Call<ResponseBody> getDeviceTemperatureData(@Query("device") String device,
                                              @Query("page") Integer page,
                                              @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取微定位数据
   * @param deviceId 设备 ID
   * @param time 时间
   * @return
   */
  @GET("api/device/{device_id}/newdata/{time}")
  Call<ResponseBody> getDeviceDataGPRS(@Path("device_id") String deviceId,
                                       @Path("time") String time,
                                       @Query("version") Integer version,
                                       @Query("is_index") Integer is_index);

  /**
   * 获取设备状态数据-4G
   * @param deviceId
   * @param time
   * @return
   */
  @GET("api/device/{device_id}/4g/newdata/{time}")
  Call<ResponseBody> getDeviceData4G(@Path("device_id") String deviceId,
                                     @Path("time") String time,
                                     @Query("is_index") Integer is_index);

  /**
   * 获取微定位WIFI数据
   * @param device
   * @return
   */
  @GET("api/device/{device}/get_wifi")
  Call<ResponseBody> getWiFiDataGPRS(@Path("device") String device);

  /**
   * 获取WIFI数据-4G
   * @param deviceId
   * @return
   */
  @GET("api/device/{device_id}/4g/action/get_wifi")
  Call<ResponseBody> getWiFiData4G(@Path("device_id") String deviceId);

  /**
   * 获取微定位(GPRS)设备设置短信指令(SMS)
   * @param device
   * @return
   */
  @GET("api/device/{device}/send_short_message")
  Call<ResponseBody> sendShortMessage(@Path("device") String device,
                                      @Query("operator") Integer operator,
                                      @Query("function") Integer function);

  /**
   * 获取设备设置短信指令(SMS)-4G
   * @param deviceId
   * @return
   */
  @GET("api/device/{device_id}/4g/action/send_short_message")
  Call<ResponseBody> sendShortMessage4G(@Path("device_id") String deviceId,
                                        @Query("operator") Integer operator,
                                        @Query("function") Integer function);
  /**
   * 设备远程操作-GPRS
   * @return
   */
  @POST("api/device/{device_id}/{action_name}")
  @FormUrlEncoded
  Call<ResponseBody> actionDeviceGPRS(@Path("device_id") String deviceId,
                                      @Path("action_name") String actionName,
                                      @Field("interval") Integer interval,
                                      @Field("time") Integer time);

  /**
   * 设备远程操作-4G
   * @param deviceId
   * @param action
   * @return
   */
  @POST("api/device/{device_id}/4g/action/{action}")
  @FormUrlEncoded
  Call<ResponseBody> actionDevice4G(@Path("device_id") String deviceId,
                                    @Path("action") String action,
                                    @Field("interval") Integer interval,
                                    @Field("time") Integer time,
                                    @Field("video_id") String videoId,
                                    @Field("video_action") Integer videoAction,
                                    @Field("video_type") Integer videoType,
                                    @Field("wifi_name") String wifiName,
                                    @Field("wifi_mac") String wifiMac,
                                    @Field("wifi_pwd") String wifiPwd);

  /**
   * 编辑红外设备(HA02/HA05)
   * @return
   */
  @FormUrlEncoded
  @POST("api/homedevice/infrared_edit")
  Call<ResponseBody> editHA02HA05(@FieldMap Map<String,Object> para);
  /**
   * 远程设置，挂失设备，设置IP，重启，关机，解绑，等
   * @param deviceId
   * @param action
   * @return
   */
  @POST("api/device/{device_id}/s6t/action/{action}")
  @FormUrlEncoded
  Call<ResponseBody> actionDeviceS6T(@Path("device_id") String deviceId,
                                     @Path("action") String action,
                                     @Field("phone") String phone);

  /**
   * 获取设备状态数据-S6T
   * @param deviceId
   * @return
   */
  @GET("api/device/{device_id}/s6t/data")
  Call<ResponseBody> getDeviceDataS6T(@Path("device_id") String deviceId,
                                      @Query("is_index") Integer is_index);

  /**
   * 编辑设备围栏 GPRS
   * @param deviceId
   * @param seq_id
   * @return
   */
  @POST("api/device/{device_id}/fences/{seq_id}")
  @FormUrlEncoded
  Call<ResponseBody> editFenceGPRS(@Path("device_id") String deviceId,
                                   @Path("seq_id") Integer seq_id,
                                   @Field("enable") Integer enable,
                                   @Field("name") String name,
                                   @Field("time_begin") Integer time_begin,
                                   @Field("time_end") Integer time_end,
                                   @Field("safe_area") String safe_area,
                                   @Field("clear") String clear);

  /**
   * 编辑设备围栏 S6T
   * @param deviceId
   * @param seq_id
   * @return
   */
  @POST("api/device/{device_id}/s6t/fences/{seq_id}")
  @FormUrlEncoded
  Call<ResponseBody> editFenceS6T(@Path("device_id") String deviceId,
                                  @Path("seq_id") Integer seq_id,
                                  @Field("enable") Integer enable,
                                  @Field("name") String name,
                                  @Field("time_begin") Integer time_begin,
                                  @Field("time_end") Integer time_end,
                                  @Field("safe_area") String safe_area,
                                  @Field("clear") String clear);

  /**
   * 编辑设备围栏-4G
   * @param deviceId
   * @param seq_id
   * @return
   */
  @POST("api/device/{device_id}/4g/fences/{seq_id}")
  @FormUrlEncoded
  Call<ResponseBody> editFence4G(@Path("device_id") String deviceId,
                                 @Path("seq_id") Integer seq_id,
                                 @Field("enable") Integer enable,
                                 @Field("name") String name,
                                 @Field("time_begin") Integer time_begin,
                                 @Field("time_end") Integer time_end,
                                 @Field("safe_area") String safe_area,
                                 @Field("clear") String clear);

  /**
   * 编辑设备告警-GPRS
   * @param deviceId
   * @param seq_id
   * @return
   */
  @POST("api/device/{device_id}/alerts/{seq_id}")
  Call<ResponseBody> editAlertGPRS(@Path("device_id") String deviceId,
                                   @Path("seq_id") Integer seq_id,
                                   @Body RequestBody body);

  /**
   * 编辑设备告警-4G
   * @param deviceId
   * @param seq_id
   * @return
   */
  @POST("api/device/{device_id}/4g/alerts/{seq_id}")
  Call<ResponseBody> editAlert4G(@Path("device_id") String deviceId,
                                 @Path("seq_id") Integer seq_id,
                                 @Body RequestBody body);

  /**
   * 编辑设备SOS号码-GPRS
   * @param deviceId
   * @return
   */
  @POST("api/device/{device_id}/sos_numbers/{seq_id}")
  @FormUrlEncoded
  Call<ResponseBody> editSosNumberGPRS(@Path("device_id") String deviceId,
                                       @Path("seq_id") Integer seq_id,
                                       @Field("name") String name,
                                       @Field("num") String num,
                                       @Field("dial_flag") Integer dial_flag,
                                       @Field("clear") String clear);

  /**
   * 编辑设备SOS号码-S6T
   * @param deviceId
   * @return
   */
  @POST("api/device/{device_id}/s6t/sos_numbers/{seq_id}")
  @FormUrlEncoded
  Call<ResponseBody> editSosNumberS6T(@Path("device_id") String deviceId,
                                      @Path("seq_id") Integer seq_id,
                                      @Field("name") String name,
                                      @Field("num") String num,
                                      @Field("dial_flag") Integer dial_flag,
                                      @Field("clear") String clear);

  /**
   * 编辑设备SOS号码-4G
   * @param deviceId
   * @return
   */
  @POST("api/device/{device_id}/4g/sos_numbers/{seq_id}")
  @FormUrlEncoded
  Call<ResponseBody> editSosNumber4G(@Path("device_id") String deviceId,
                                     @Path("seq_id") Integer seq_id,
                                     @Field("name") String name,
                                     @Field("num") String num,
                                     @Field("dial_flag") Integer dial_flag,
                                     @Field("clear") String clear);

  /**
   * SOS号码排序
   * @return
   */
  @POST("api/device/changesoslist")
  Call<ResponseBody> sortSosNumber(@Body RequestBody body
  );

  /**
   * 下载文件
   * @param url
   * @return
   */
  @GET
  Call<ResponseBody> downloadFile(@Url String url);

  /**
   * 编辑设备信息-GPRS
   * @param deviceId
   * @param name
   * @param password
   * @param simPhone
   * @param stepObjective 步骤目标
   * @param profile 用户类型(家长端type)
   * @param timeSystem 时间通讯(二代手表type)
   * @param callmode 通话模式(二代手表type)
   * @param sosDialCycleTimes 呼叫轮数(二代手表type)
   * @param homeLocation 家庭位置(二代手表type)
   * @param homeAddress 家庭地址(二代手表type)
   * @param ownerLocationEnable 启用通知(家长端type)
   * @return
   */
  @POST("api/device/{device_id}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceGPRS(@Path("device_id") String deviceId,
                                    @Field("name") String name,
                                    @Field("password") String password,
                                    @Field("sim_phone") String simPhone,
                                    @Field("step_objective") Integer stepObjective,
                                    @Field("profile") Integer profile,
                                    @Field("time_system") Integer timeSystem,
                                    @Field("callmode") Integer callmode,
                                    @Field("sos_dial_cycle_times") Integer sosDialCycleTimes,
                                    @Field("home_location") String homeLocation,
                                    @Field("home_address") String homeAddress,
                                    @Field("owner_location_enable") Boolean ownerLocationEnable);
  /**
   * 编辑设备信息-GPRS-以新参数fieldMap
   * @param deviceId
   * @param map
   * @return
   */
  @POST("api/device/{device_id}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceGPRS(@Path("device_id") String deviceId, @FieldMap Map<String, Object> map);
  /**
   * 编辑设备信息-4G
   * @param deviceId
   * @param name
   * @param password
   * @param simPhone
   * @param stepObjective 步骤目标
   * @param profile 用户类型(家长端type)
   * @param timeSystem 时间通讯(二代手表type)
   * @param callmode 通话模式(二代手表type)
   * @param sosDialCycleTimes 呼叫轮数(二代手表type)
   * @param homeLocation 家庭位置(二代手表type)
   * @param homeAddress 家庭地址(二代手表type)
   * @param ownerLocationEnable 启用通知(家长端type)
   * @return
   */
  @POST("api/device/{device_id}/4g/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDevice4G(@Path("device_id") String deviceId,
                                  @Field("name") String name,
                                  @Field("password") String password,
                                  @Field("sim_phone") String simPhone,
                                  @Field("step_objective") Integer stepObjective,
                                  @Field("profile") Integer profile,
                                  @Field("time_system") Integer timeSystem,
                                  @Field("callmode") Integer callmode,
                                  @Field("sos_dial_cycle_times") Integer sosDialCycleTimes,
                                  @Field("home_location") String homeLocation,
                                  @Field("home_address") String homeAddress,
                                  @Field("owner_location_enable") Boolean ownerLocationEnable);

  /**
   * 4G 编辑表相关信息
   * @param deviceId
   * @param para
   * @return
   */
  @POST("api/device/{device_id}/4g/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDevice4G(@Path("device_id") String deviceId,
                                  @FieldMap Map<String, Object> para);

  /**
   * S6T 编辑表相关信息
   * @param deviceId
   * @return
   */
  @POST("api/device/{device_id}/s6t/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceS6T(@Path("device_id") String deviceId,
                                  @Field("name") String name,
                                  @Field("password") String password,
                                  @Field("sim_phone") String simPhone,
                                  @Field("step_objective") Integer stepObjective,
                                  @Field("profile") Integer profile,
                                  @Field("time_system") Integer timeSystem,
                                  @Field("callmode") Integer callmode,
                                  @Field("sos_dial_cycle_times") Integer sosDialCycleTimes,
                                  @Field("home_location") String homeLocation,
                                  @Field("home_address") String homeAddress,
                                  @Field("owner_location_enable") Boolean ownerLocationEnable);

  /**
   * 4G 预置壁纸接口
   * @param deviceId
   * @param num
   * @return
   */
  @GET("api/device/{device_id}/4g/action/dial_background")
  Call<ResponseBody> setWallPaper(@Path("device_id") String deviceId,
                                 @Query("dial_num") Integer num);

  /**
   * S6T 编辑表相关信息
   * @param deviceId
   * @param para
   * @return
   */
  @POST("api/device/{device_id}/s6t/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceS6T(@Path("device_id") String deviceId,
                                  @FieldMap Map<String, Object> para);

  /**
   * 获取设备睡眠数据-S6T
   * @param device
   * @param timeBegin
   * @return
   */
  @GET("api/sleepdata")
  Call<ResponseBody> getDeviceSleepDataS6T(@Query("device") String device,
                                           @Query("time_begin") String timeBegin);

  /**
   * 解除绑定设备
   * @param deviceId
   * @return
   */
  @GET("api/device/{device_id}/unactivedelete")
  Call<ResponseBody> unbindDevice(@Path("device_id") String deviceId);

  /**
   * 清除短信记录
   * @param imei
   * @return
   */
  @POST("api/shortmessagerecord/clear")
  @FormUrlEncoded
  Call<ResponseBody> clearShortMessage(@Field("imei") String imei);

  /**
   * 获取运动心率数据
   * @param device
   * @param timeBegin
   * @return
   */
  @GET("api/exerciseheartratedata")
  Call<ResponseBody> getDeviceExerciseHeartRateData(@Query("device") String device,
                                           @Query("time_begin") String timeBegin,
                                           @Query("order_by") String orderBy,
                                           @Query("page") Integer page,
                                           @Query("rows_per_page") Integer rowsPerPage);

  /**
   * 短信记录
   * @param imei
   * @return
   */
  @POST("api/shortmessagerecord/list")
  @FormUrlEncoded
  Call<ResponseBody> getShortMessageList(@Field("imei") String imei,
                                         @Field("page") Integer page,
                                         @Field("rows_per_page") Integer rows_per_page);
  /**
   * 获取设备睡眠数据
   * @param deviceId
   * @return
   */
  @GET("api/sleepdata/find")
  Call<ResponseBody> getDeviceSleepData(@Query("device") String deviceId,
                                         @Query("type") String type,
                                         @Query("depth") Integer depth,
                                         @Query("date") String date,
                                         @Query("small") Integer small);

  /**
   * 获取新版睡眠数据
   * @param imei
   * @param date
   * @return
   */
  @GET("api/sleepdata/new/find")
  Call<ResponseBody> getNewSleepDataList(@Query("imei") String imei,
                                         @Query("date") String date);

  /**
   * 获取传感器设备状态
   * @param mac
   * @return
   */
  @GET("api/sensordevice/{did}/updateinfo")
  Call<ResponseBody> getDeviceDataSensor(@Path("did") String mac);

  // HA02/HA05 //////////////////////////////////////////////////////////////////

  /**
   * 解除绑定设备
   * @param did
   * @return
   */
  @GET("api/sensordevice/disband")
  Call<ResponseBody> unbindDeviceHPS(@Query("did") String did);

  // 睡眠垫 ///////////////////////////////////////////////////////////////////////////
  /**
   * 获取设备睡眠数据
   * @param mac
   * @return
   */
  @GET("api/sleepdevice/index")
  Call<ResponseBody> getDeviceDataSleep(@Query("mac") String mac);

  /**
   * 解除绑定设备
   * @param mac
   * @return
   */
  @GET("api/sleepdevice/wifidisband")
  Call<ResponseBody> unbindDeviceSleep(@Query("mac") String mac);

  /**
   * 睡眠垫 抢救模式相关配置
   * @param mac
   * @return
   */
  @GET("api/sleepdevice/dealdata")
  Call<ResponseBody> dealSleepDeviceReportData(@Query("mac") String mac,
                                               @Query("imei") String imei);

  /**
   * 睡眠垫 抢救模式启动与否
   * @param mac
   * @return
   */
  @GET("api/sleepdevice/{mac}/action/deal_sos")
  Call<ResponseBody> dealSleepDeviceSosData(@Path("mac") String mac);

  /**
   * 获取睡眠报告
   * @param mac
   * @return
   */
  @GET("api/sleepdevice/{mac}/wifireport")
  Call<ResponseBody> getSleepDeviceReportData(@Path("mac") String mac,
                                      @Query("date") String date);

  /**
   * 获取睡眠设备信息
   * @param mac
   * @return
   */
  @GET("api/sleepdevice/{mac}")
  Call<ResponseBody> getSleepDeviceInfo(@Path("mac") String mac);

  /**
   * 获取睡眠设备告警数据列表
   * @param device
   * @return
   */
  @GET("api/sleepdevicesosdata")
  Call<ResponseBody> getSleepDeviceSosDataList(@Query("device") String device,
                                               @Query("page") Integer page,
                                               @Query("rows_per_page") Integer rows_per_page);

  /**
   * 编辑设备
   * @param mac
   * @return
   */
  @POST("api/sleepdevice/{mac}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceSleep(@Path("mac") String mac,
                                     @Field("home_location") String homeLocation,
                                     @Field("address") String address,
                                     @Field("city") String city,
                                     @Field("city_code") String cityCode,
                                     @Field("province") String province,
                                     @Field("check_time_begin") Integer checkTimeBegin,
                                     @Field("check_time_end") Integer checkTimeEnd,
                                     @Field("theshold_heartrate_l") Integer heartrateLow,
                                     @Field("theshold_heartrate_h") Integer heartrateHigh,
                                     @Field("theshold_breath_l") Integer breathLow,
                                     @Field("theshold_breath_h") Integer breathHigh,
                                     @Field("offbed_long") Integer offBedLong,
                                     @Field("heart_check_enable") Integer heartCheck,
                                     @Field("breath_check_enable") Integer breathCheck,
                                     @Field("offbed_check_enable") Integer offBedCheck,
                                     @Field("offline_check_enable") Integer offlineCheck);
  /**
   * 编辑设备
   * @param mac
   * @param map
   * @return
   */
  @POST("api/sleepdevice/{mac}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceSleep(@Path("mac") String mac, @FieldMap Map<String, Object> map);
  // 睡眠垫：新SDK相关操作 ////////////////////////////////////////////////////////////////////

  /**
   * 获取睡眠设备状态
   * @param imei
   * @return
   */
  @GET("api/nbsleepdevice/index")
  Call<ResponseBody> getDeviceDataSleepBN(@Query("imei") String imei);

  /**
   * 获取睡眠报告(新SDK)
   * @param imei
   * @return
   */
  @GET("api/nbsleepdevice/dailyreport")
  Call<ResponseBody> getSleepDeviceReportDataBN(@Query("imei") String imei,
                                      @Query("date") String date);

  /**
   * 获取睡眠设备信息
   * @param imei
   * @return
   */
  @GET("api/nbsleepdevice/{imei}")
  Call<ResponseBody> getSleepDeviceInfoBN(@Path("imei") String imei);
  /**
   * 编辑设备(新SDK)
   * @param imei
   * @return
   */
  @POST("api/nbsleepdevice/{imei}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceSleepBN(@Path("imei") String imei,
                                  @Field("home_location") String homeLocation,
                                  @Field("address") String address,
                                  @Field("city") String city,
                                  @Field("city_code") String cityCode,
                                  @Field("province") String province,
                                  @Field("check_time_begin") Integer checkTimeBegin,
                                  @Field("check_time_end") Integer checkTimeEnd,
                                  @Field("theshold_heartrate_l") Integer heartrateLow,
                                  @Field("theshold_heartrate_h") Integer heartrateHigh,
                                  @Field("theshold_breath_l") Integer breathLow,
                                  @Field("theshold_breath_h") Integer breathHigh,
                                  @Field("offbed_long") Integer offBedLong,
                                  @Field("heart_check_enable") Integer heartCheck,
                                  @Field("breath_check_enable") Integer breathCheck,
                                  @Field("offbed_check_enable") Integer offBedCheck,
                                  @Field("offline_check_enable") Integer offlineCheck);
  /**
   * 编辑设备(新SDK)
   * @param imei
   * @param map
   * @return
   */
  @POST("api/nbsleepdevice/{imei}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceSleepBN(@Path("imei") String imei, @FieldMap Map<String, Object> map);

  // 血压计 /////////////////////////////////////////////////////////////////////////
  /**
   * 获取设备状态
   * @param did
   * @return
   */
  @GET("api/wifidevice/{did}/index/{time}")
  Call<ResponseBody> getDeviceDataWifiBP(@Path("did") String did, @Path("time") String time);

  /**
   * 获取设备血压数据（新）
   * @param imei
   * @return
   * */
  @GET("api/bloodpressuredata/find")
  Call<ResponseBody> getDeviceBloodPressureData(@Query("device") String imei,
                                          @Query("type") String type,
                                          @Query("depth") Integer depth,
                                          @Query("page") Integer page,
                                          @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取设备血氧数据（新）
   * @param imei
   * @return
   * */
  @GET("api/bloodoxygendata")
  Call<ResponseBody> getDeviceBloodOxygenData(@Query("device") String imei,
                                              @Query("page") Integer page,
                                              @Query("rows_per_page") Integer rows_per_page);

  /**
   * 获取绑定的设备信息
   * */
  @GET("api/wifidevice/{did}")
  Call<ResponseBody> getWifiBPDeviceInfo(@Path("did") String did);

  /**
   * 编辑设备（新）
   * @param did
   * @param type
   * @param map
   * @return
   * */
  @POST("api/wifidevice/{did}/edit")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceWifiBP(@Path("did") String did,
                                      @Field("type") String type,
                                      @FieldMap Map<String, Object> map);

  /**
   * 获取绑定用户的血压记录
   * @param did
   * @param user_number
   * @return
   * */
  @GET("api/bloodpressuredata/find")
  Call<ResponseBody> getBloodPressureDataListWifiBP(@Query("did") String did,
                                                    @Query("user_number") String user_number,
                                                    @Query("page") Integer page,
                                                    @Query("rows_per_page") Integer rows_per_page);

  /**
   * 解除绑定设备
   * @param did
   * @return
   */
  @GET("api/wifidevice/{did}/disband")
  Call<ResponseBody> unbindDeviceWifiBP(@Path("did") String did);

  // HE68B /////////////////////////////////////////////////////////////////////////////////////
  /**
   * 获取绑定的设备信息
   * */
  @GET("api/bloodpressuredeviceinfo/find")
  Call<ResponseBody> getGprsBPDeviceInfo(@Query("imei") String imei,
                           @Query("user_number") String user_number);

  /**
   * 编辑设备
   * @param imei
   * @param user_number
   * @param map
   * @return
   * */
  @POST("api/bloodpressuredeviceinfo/save")
  @FormUrlEncoded
  Call<ResponseBody> editDeviceGprsBP(@Field("imei") String imei,
                                      @Field("user_number") String user_number,
                                      @FieldMap Map<String, Object> map);

  /**
   * 获取血压数据列表
   * @param did
   * @param user_number
   * @return
   * */
  @GET("api/bloodpressuredata/find")
  Call<ResponseBody> getBloodPressureDataListGprsBP(@Query("device") String did,
                                                    @Query("user_number") String user_number,
                                                    @Query("page") Integer page,
                                                    @Query("rows_per_page") Integer rows_per_page);
  /**
   * 删除血压数据
   * @param id
   * @return
   * */
  @GET("api/gprsbloodpressuredata/delete")
  Call<ResponseBody> deleteBloodPressureDataGprsBP(@Query("id") String id);
  /**
   * 蓝牙设备
   * @param mac
   * @param date 日期（20181017）
   * @return
   */
  @GET("api/bluetoothdevice/index")
  Call<ResponseBody> getDeviceBTData(@Query("mac") String mac, @Query("date") String date);

  /**
   * 蓝牙设备服务数据
   * @param mac
   * @param type 类型
   * @return
   */
  @GET("api/bluetoothdevice/index_v3v8")
  Call<ResponseBody> getBluetoothDeviceServiceDate(@Query("mac") String mac, @Query("type") String type);

  /**
   * 检查号码
   * @return
   */
  @GET("api/getCheckNum.php")
  Call<ResponseBody> checkNumber(@Query("imei") String imei);

  /**
   * 获取环境录音数据
   * @return
   */
  @GET("api/device/{device_id}/deviceenvvoice/list")
  Call<ResponseBody> getDeviceEnvironmentVoiceData(@Path("device_id") String deviceId,
                                                   @Query("created_at") String created_at,
                                                   @Query("depth") Integer depth,
                                                   @Query("page") Integer page,
                                                   @Query("rows_per_page") Integer rows_per_page);

  /**
   * 删除环境录音数据
   * @param voiceid
   * @return
   */
  @GET("api/deviceenvvoice/delete")
  Call<ResponseBody> deleteDeviceEnvironmentVoiceData(@Query("voiceid") String voiceid);
}
