/*
 * Declares the client's HTTP API as a Retrofit service interface, one abstract method per server
 * endpoint. The endpoints cover sign-in and accounts, the group, house and room hierarchy, device
 * binding and configuration, health readings, SIM whitelists, orders, notifications and a second
 * set of user-profile calls. Retrofit builds the implementation at runtime and turns each call's
 * annotations and arguments into a request. Every method returns an unexecuted Call that the
 * caller must execute or enqueue. Most responses are decoded into the ResultMessage wrapper; a few
 * come back as a raw ResponseBody that the caller parses itself.
 */
package com.tordarex.watch.aqgs2.retrofit.api5;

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

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit backs this interface with a dynamic proxy and parses a method's annotations the first
 * time that method is invoked, so a bad annotation combination fails at that call rather than at
 * startup unless eager validation is enabled. Each returned Call can be executed once; clone it to
 * send the same request again.
 */
public interface RetrofitServiceApi5 {
    /**
     * Posts a caller-built body to reset_password, the same path as resetPasswordByPhoneCare5, but
     * decodes the reply into ResultMessage rather than handing back the raw body. The two-String
     * overload of changePassword goes to change_password instead, so which overload is picked
     * decides the endpoint.
     */
    @POST("api/care5/auth/reset_password")
    Call<ResultMessage> changePassword(
            @Body RequestBody params
    );

    @FormUrlEncoded
    @POST("api/care5/auth/login")
    Call<ResultMessage<User>> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("app") String app
    );

    /**
     * The raw ResponseBody is not run through a converter; the caller must read and close it, and
     * must decode any success flag from it by hand.
     */
    @POST("api/care5/auth/register")
    Call<ResponseBody> registerCare5(
            @Body RequestBody params
    );

    /**
     * Same form encoding as login. A null unionid drops that field entirely, leaving only type in
     * the form.
     */
    @FormUrlEncoded
    @POST("api/care5/auth/login_by_auth")
    Call<ResultMessage<User>> loginByAuth(
            @Field("type") String type,
            @Field("unionid") String unionid
    );

    /**
     * Takes the same three fields as wechatDebind and differs from it only in the path, set versus
     * unset.
     */
    @FormUrlEncoded
    @POST("api/care5/auth/set_third_party_account")
    Call<ResultMessage> linkwechat(
            @Field("user_id") String user_id,
            @Field("auth_type") String auth_type,
            @Field("unionid") String unionid
    );

    @FormUrlEncoded
    @POST("api/care5/auth/unset_third_party_account")
    Call<ResultMessage> wechatDebind(
            @Field("user_id") String user_id,
            @Field("auth_type") String auth_type,
            @Field("unionid") String unionid
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard any path
     * segment in the base URL. The paths without a slash are appended to the base URL's path
     * instead, so the two styles differ only when the base URL has a path.
     */
    @GET("/api/care5/person/detail")
    Call<ResultMessage<User>> getUserDetail(
            @Query("user_id") String userId
    );

    /**
     * user_id is added before the map entries. If the map also holds a "user_id" key, both pairs
     * go into the form. A null map value throws IllegalArgumentException when the request is
     * built, so absent values must be left out of the map rather than stored as null.
     */
    @FormUrlEncoded
    @POST("/api/care5/person/edit")
    Call<ResultMessage> editUser(
            @Field("user_id") String userId,
            @FieldMap Map<String, Object> params
    );

    /**
     * Same path as the form overload, but the caller's RequestBody is sent as is, and its own
     * media type becomes the Content-Type.
     */
    @POST("/api/care5/person/edit")
    Call<ResultMessage> editUser(
            @Body RequestBody params
    );

    /**
     * time_begin is passed through as the caller's string. A null timeBegin omits the query
     * parameter and requests only user_id.
     */
    @GET("api/care5/device/user_device_list")
    Call<ResultMessage<List<Device>>> getUserDeviceList(
            @Query("user_id") String userId,
            @Query("time_begin") String timeBegin
    );

    @POST("api/care5/person/change_avatar")
    Call<ResultMessage<User>> changeUserAvatar(
            @Body RequestBody params
    );

    @GET
    Call<ResponseBody> downloadFile(
            @Url String fileUrl
    );

    /**
     * Every form field comes from the map, and a null value in it throws at request build time.
     */
    @FormUrlEncoded
    @POST("api/care5/person/add")
    Call<ResultMessage<User>> addUser(
            @FieldMap Map<String, Object> params
    );

    /**
     * Same endpoint as the map overload of addUser, sending the caller's body with its own content
     * type.
     */
    @POST("api/care5/person/add")
    Call<ResultMessage<User>> addUser(
            @Body RequestBody params
    );

    /**
     * Joins by code alone; no group or user id is sent, so the server must resolve both from the
     * code and the session.
     */
    @FormUrlEncoded
    @POST("api/care5/group/join")
    Call<ResultMessage> joinGroup(
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("api/care5/group/leave")
    Call<ResultMessage> leaveGroup(
            @Field("group_id") String groupId
    );

    @FormUrlEncoded
    @POST("api/care5/group/add")
    Call<ResultMessage<Group>> addGroup(
            @Field("name") String name
    );

    @GET("api/care5/group/detail")
    Call<ResultMessage<Group>> getGroupDetail(
            @Query("group_id") String groupId
    );

    @GET("api/care5/group/group_member_list")
    Call<ResultMessage> getGroupMemberList(
            @Query("group_id") String groupId,
            @Query("nickname") String keyword,
            @Query("category") Integer userCategory,
            @Query("device_show") Integer deviceShow,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * Takes the same parameters as getOwnerGroupList and differs only in the path, join_group_list
     * versus owner_group_list.
     */
    @GET("api/care5/group/join_group_list")
    Call<ResultMessage<List<Group>>> getJoinGroupList(
            @Query("user_id") String userId,
            @Query("top_user") Integer topUser,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * Unlike the other group lists, this one has no paging parameters. The top_group and top_user
     * values are sent only when non-null.
     */
    @GET("api/care5/group/manage_group")
    Call<ResultMessage<AllGroupResult>> getAllGroupList(
            @Query("user_id") String userId,
            @Query("top_group") Integer topGroup,
            @Query("top_user") Integer topUser
    );

    /**
     * Devices are listed per group here, while getUserDeviceList lists them per user.
     */
    @GET("api/care5/device/group_home_device_list")
    Call<ResultMessage<List<Device>>> getHomeDeviceList(
            @Query("group_id") String groupId,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @FormUrlEncoded
    @POST("api/care5/group/invite")
    Call<ResultMessage> groupInvite(
            @Field("group_id") String groupId,
            @Field("phone") String phone
    );

    /**
     * Form variant of editGroup; the group id and every edited value must be in the map, and no
     * null values are allowed there.
     */
    @FormUrlEncoded
    @POST("api/care5/group/edit")
    Call<ResultMessage> editGroup(
            @FieldMap Map<String, Object> params
    );

    /**
     * Same path as the map overload of editGroup, with a caller-built body instead of form fields.
     */
    @POST("api/care5/group/edit")
    Call<ResultMessage> editGroup(
            @Body RequestBody params
    );

    @FormUrlEncoded
    @POST("api/care5/group/disband")
    Call<ResultMessage> disbandGroup(
            @Field("group_id") String groupId
    );

    /**
     * Both ids are sent as form fields. If either argument is null, its field is omitted rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("api/care5/group/change_owner")
    Call<ResultMessage> changeGroupOwner(
            @Field("group_id") String groupId,
            @Field("user_id") String userId
    );

    @GET("api/care5/group/owner_group_list")
    Call<ResultMessage<List<Group>>> getOwnerGroupList(
            @Query("user_id") String userId,
            @Query("top_user") Integer topUser,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * Removes a person from a specific group, so both group_id and user_id are sent.
     */
    @FormUrlEncoded
    @POST("api/care5/person/delete")
    Call<ResultMessage> deleteUser(
            @Field("group_id") String groupId,
            @Field("user_id") String userId
    );

    /**
     * The new House is returned in the wrapper so the caller can take its id for later room or
     * device calls.
     */
    @FormUrlEncoded
    @POST("api/care5/house/add")
    Call<ResultMessage<House>> addHouse(
            @Field("group_id") String groupId,
            @Field("name") String name
    );

    @FormUrlEncoded
    @POST("api/care5/house/edit")
    Call<ResultMessage> editHouse(
            @Field("house_id") String houseId,
            @Field("name") String name
    );

    @FormUrlEncoded
    @POST("api/care5/house/delete")
    Call<ResultMessage> deleteHouse(
            @Field("house_id") String houseId
    );

    /**
     * The list comes back as an untyped ResultMessage, unlike the typed addHouse result.
     */
    @GET("api/care5/house/manage_house")
    Call<ResultMessage> getHouseList(
            @Query("group_id") String groupId,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * The device is named by its id together with its type. This moves the device between houses,
     * while changeDeviceRoom below moves it between rooms.
     */
    @FormUrlEncoded
    @POST("api/care5/house/change_device_house")
    Call<ResultMessage> changeDeviceHouse(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("house_id") String houseId
    );

    /**
     * Rooms hang under a house, so house_id must come from an existing House such as one returned
     * by addHouse.
     */
    @FormUrlEncoded
    @POST("api/care5/room/add")
    Call<ResultMessage<Room>> addRoom(
            @Field("house_id") String houseId,
            @Field("name") String name
    );

    @FormUrlEncoded
    @POST("api/care5/room/edit")
    Call<ResultMessage> editRoom(
            @Field("room_id") String roomId,
            @Field("name") String name
    );

    @FormUrlEncoded
    @POST("api/care5/room/delete")
    Call<ResultMessage> deleteRoom(
            @Field("room_id") String roomId
    );

    /**
     * Same device id and type pair as changeDeviceHouse, with room_id as the target.
     */
    @FormUrlEncoded
    @POST("api/care5/room/change_device_room")
    Call<ResultMessage> changeDeviceRoom(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("room_id") String roomId
    );

    /**
     * Shares its parameter list with getShareBluetoothDeviceList; only the path separates own
     * devices from shared ones.
     */
    @GET("api/care5/device/my_bluetooth_device_list")
    Call<ResultMessage<List<Device>>> getMyBluetoothDeviceList(
            @Query("user_id") String userId,
            @Query("time_begin") String timeBegin,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * Takes no parameters, so every call returns the same disease catalogue.
     */
    @GET("api/care5/init/disease_list")
    Call<ResultMessage<List<Disease>>> getDiseaseList();

    @GET("api/care5/device/shared_bluetooth_device_list")
    Call<ResultMessage<List<Device>>> getShareBluetoothDeviceList(
            @Query("user_id") String userId,
            @Query("time_begin") String timeBegin,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * The captcha body is built by the caller, and the reply is a raw ResponseBody that must be
     * parsed and closed.
     */
    @POST("api/care5/auth/send_captcha")
    Call<ResponseBody> getVerificationCode(
            @Body RequestBody params
    );

    /**
     * Raw response, like getVerificationCode.
     */
    @POST("api/care5/auth/check_captcha")
    Call<ResponseBody> verifyCode(
            @Body RequestBody params
    );

    /**
     * This overload posts old_password and password as form fields to change_password, a different
     * path from the RequestBody overload of changePassword.
     */
    @FormUrlEncoded
    @POST("api/care5/auth/change_password")
    Call<ResultMessage> changePassword(
            @Field("old_password") String oldPassword,
            @Field("password") String newPassword
    );

    /**
     * Same path as the RequestBody overload of changePassword, but returns the unparsed body.
     */
    @POST("api/care5/auth/reset_password")
    Call<ResponseBody> resetPasswordByPhoneCare5(
            @Body RequestBody params
    );

    /**
     * A POST with no parameters; Retrofit sends an empty request body, so the account to delete is
     * not named by this call.
     */
    @POST("api/care5/person/write_off")
    Call<ResultMessage> deleteAccount();

    /**
     * Overloads getSidebar by arity and hits get_sidebar, with a ResultMessage reply.
     */
    @GET("api/care5/init/get_sidebar")
    Call<ResultMessage> getSidebar(
            @Query("user_id") String userId,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * This four-argument overload hits sidebar and returns a raw body. Its topUser argument is
     * sent under the query name top, not top_user.
     */
    @GET("api/care5/init/sidebar")
    Call<ResponseBody> getSidebar(
            @Query("user_id") String userId,
            @Query("top") Integer topUser,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * Binds to an existing group and user by id. The call shares its endpoint with autoBindDevice,
     * which sends group_name and nickname instead, so the server tells the two modes apart by
     * which fields are present.
     */
    @FormUrlEncoded
    @POST("api/care5/device/binding")
    Call<ResultMessage<Device>> bindDevice(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("group_id") String groupId,
            @Field("user_id") String userId,
            @Field("house_id") String houseId,
            @Field("room_id") String roomId,
            @Field("password") String password,
            @Field("is_built_in_card") Integer isBuiltInCard
    );

    /**
     * With group_id and user_id absent, only the names are sent. A null houseId or roomId is
     * simply omitted from the form.
     */
    @FormUrlEncoded
    @POST("api/care5/device/binding")
    Call<ResultMessage<Device>> autoBindDevice(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("group_name") String groupName,
            @Field("nickname") String nickname,
            @Field("house_id") String houseId,
            @Field("room_id") String roomId,
            @Field("password") String password,
            @Field("is_built_in_card") Integer isBuiltInCard
    );

    /**
     * Only the device id and type are sent.
     */
    @FormUrlEncoded
    @POST("api/care5/device/unbinding")
    Call<ResultMessage> unbindDevice(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType
    );

    /**
     * Returns the device with its data; timeBegin is optional and dropped when null.
     */
    @GET("api/care5/device/data")
    Call<ResultMessage<Device>> getDeviceData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("time_begin") String timeBegin
    );

    /**
     * The path sits outside the care5 prefix and the reply is raw, so the caller parses the update
     * information itself.
     */
    @GET("api/getupdateinfo")
    Call<ResponseBody> updateVersion(
            @Query("app") String app,
            @Query("app_type") String appType
    );

    /**
     * seqid picks the alert within the device. As an Integer it may be null, and then the field is
     * not sent at all.
     */
    @FormUrlEncoded
    @POST("api/care5/device/delete_alert")
    Call<ResultMessage> deleteAlert(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("seqid") Integer seqid
    );

    /**
     * Alert edits go as a caller-built body, unlike deleteAlert's form fields.
     */
    @POST("api/care5/device/edit_alert")
    Call<ResultMessage> editAlert(
            @Body RequestBody params
    );

    /**
     * Registers this handset's push token with the server. The systemVerison argument is sent
     * under the field name system_version, and any null argument drops its field.
     */
    @FormUrlEncoded
    @POST("api/care5/person/attach")
    Call<ResultMessage> attachDevice(
            @Field("token") String token,
            @Field("token_type") String tokenType,
            @Field("uuid") String uuid,
            @Field("brand") String brand,
            @Field("phone_type") String phoneType,
            @Field("system_version") String systemVerison,
            @Field("system_language") String systemLanguage,
            @Field("push_server") String pushServer,
            @Field("app") String app
    );

    /**
     * Sends only token, token_type, uuid and app, a subset of attachDevice's fields.
     */
    @FormUrlEncoded
    @POST("api/care5/person/unattach")
    Call<ResultMessage> deleteAttachDevice(
            @Field("token") String token,
            @Field("token_type") String token_type,
            @Field("uuid") String uuid,
            @Field("app") String app
    );

    /**
     * search_text is passed as given and the reply is raw.
     */
    @GET("api/care5/iot/check_card")
    Call<ResponseBody> checkSimCardInfo(
            @Query("search_text") String searchText
    );

    /**
     * operator is a primitive int, so it is always sent, even as 0. The phone field is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("api/care5/iot/set_card_whitelist")
    Call<ResultMessage> addSimNumber(
            @Field("iccid") String iccid,
            @Field("phone") String phone,
            @Field("operator") int simType
    );

    /**
     * This whitelist variant sends number instead of phone and has no operator field.
     */
    @FormUrlEncoded
    @POST("api/care5/iot/liang_xun/add_voice_white")
    Call<ResultMessage> addSimNumberLiangXun(
            @Field("iccid") String iccid,
            @Field("number") String number
    );

    /**
     * Reads the whitelist for the iccid; operator is always present because it is an int.
     */
    @GET("api/care5/iot/get_card_whitelist")
    Call<ResultMessage> simWhiteList(
            @Query("iccid") String iccid,
            @Query("operator") int simType
    );

    /**
     * Unlike simWhiteList, the reply is typed as a list of strings.
     */
    @GET("api/care5/iot/liang_xun/get_voice_white")
    Call<ResultMessage<List<String>>> simWhiteListLiangXun(
            @Query("iccid") String iccid
    );

    /**
     * Both phone and phone_list are optional fields, so the caller can pass one and null for the
     * other, and only the non-null one is sent.
     */
    @FormUrlEncoded
    @POST("api/care5/iot/delete_card_whitelist")
    Call<ResultMessage> deleteSimNumber(
            @Field("iccid") String iccid,
            @Field("phone") String phone,
            @Field("phone_list") String phoneList,
            @Field("operator") int simType
    );

    /**
     * The delete counterpart of addSimNumberLiangXun, with the same two fields.
     */
    @FormUrlEncoded
    @POST("api/care5/iot/liang_xun/del_voice_white")
    Call<ResultMessage> deleteSimNumberLiangXun(
            @Field("iccid") String iccid,
            @Field("number") String number
    );

    /**
     * operator is always sent, as in the other card calls.
     */
    @GET("api/care5/iot/get_card_info")
    Call<ResultMessage> searchSimNumber(
            @Query("iccid") String iccid,
            @Query("operator") int simType
    );

    @GET("api/care5/device/alert_list")
    Call<ResultMessage> getAlertData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Deletes one fence by seqid; a null seqid omits the field.
     */
    @FormUrlEncoded
    @POST("api/care5/device/delete_fence")
    Call<ResultMessage> deleteFence(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("seqid") Integer seqid
    );

    @GET("api/care5/device/fence_list")
    Call<ResultMessage> getFenceData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Each fence attribute is a separate field, and null ones are left out of the form, so a
     * caller can change only the attributes it passes. time_begin and time_end are Integers here,
     * while location calls pass times as strings.
     */
    @FormUrlEncoded
    @POST("api/care5/device/edit_fence")
    Call<ResultMessage> editFence(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("seqid") Integer seqid,
            @Field("enable") Integer enable,
            @Field("name") String name,
            @Field("freq") Integer freq,
            @Field("time_begin") Integer timeBegin,
            @Field("time_end") Integer timeEnd,
            @Field("safe_area") String safeArea
    );

    /**
     * reply_type is an int and is always sent, while page and rows_per_page drop out when null.
     */
    @GET("api/care5/device/reply_data")
    Call<ResultMessage> getReplyDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("reply_type") int replyType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/device/home_device_detail")
    Call<ResultMessage<Device>> getHomeDeviceInfo(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Config values go in the map alongside the fixed device fields. A null value in the map
     * throws when the request is built.
     */
    @FormUrlEncoded
    @POST("api/care5/nbiot/edit_configuration")
    Call<ResultMessage> setHomeDeviceConfig(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * Every form field comes from the map, including any device identification the server expects.
     */
    @FormUrlEncoded
    @POST("api/care5/nbiot/edit_infrared")
    Call<ResultMessage> editHA02HA05(
            @FieldMap Map<String, Object> params
    );

    @GET("api/care5/device/home_device_alarm_data")
    Call<ResultMessage> getHomeDeviceAlarmDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * A form POST carrying only the device id and type.
     */
    @FormUrlEncoded
    @POST("api/care5/device/deal_sleep_data")
    Call<ResultMessage> dealSleepDeviceReportData(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType
    );

    @GET("api/care5/sleep_device/configuration")
    Call<ResultMessage> getSleepDeviceInfo(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Sleep configuration edits: fixed device fields plus map entries, with no nulls allowed in
     * the map.
     */
    @FormUrlEncoded
    @POST("api/care5/sleep_device/edit_configuration")
    Call<ResultMessage> editDeviceSleep(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * date is sent verbatim, so its format is whatever the caller passes.
     */
    @GET("api/care5/sleep_device/report")
    Call<ResultMessage> getSleepDeviceReport(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date
    );

    /**
     * Shares its parameters with getDeviceConfigInfo and differs only in the path, detail versus
     * configuration.
     */
    @GET("api/care5/device/detail")
    Call<ResultMessage<Device>> getDeviceInfo(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    @GET("api/care5/device/configuration")
    Call<ResultMessage<Device>> getDeviceConfigInfo(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    @FormUrlEncoded
    @POST("api/care5/device/edit_name")
    Call<ResultMessage> editDeviceName(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("name") String name
    );

    /**
     * The general device-config write; the blood-pressure and sleep variants above and below
     * follow the same field-plus-map shape on other paths.
     */
    @FormUrlEncoded
    @POST("api/care5/device/edit_configuration")
    Call<ResultMessage> editDevice(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("api/care5/device/edit_bp_user_info")
    Call<ResultMessage> editDeviceBP(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * The typed counterpart of editDeviceBP, returning SphygmomanometerInfo.
     */
    @GET("api/care5/device/bp_user_info")
    Call<ResultMessage<SphygmomanometerInfo>> getBloodPressureDeviceSetting(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Every query name and value comes from the map. A null value in it throws at request build
     * time, so optional filters must be left out of the map rather than set to null.
     */
    @GET("api/care5/health/find_blood_pressure_data_by_day")
    Call<ResultMessage> getDeviceBloodPressureData(
            @QueryMap Map<String, Object> params
    );

    /**
     * This day query and the pedometer, heart-rate and temperature ones that follow take identical
     * parameters and differ only in the path.
     */
    @GET("api/care5/health/find_blood_oxygen_data_by_day")
    Call<ResultMessage> getDeviceBloodOxygenData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/health/find_pedometer_data_by_day")
    Call<ResultMessage> getDevicePedometerData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/health/find_heart_rate_data_by_day")
    Call<ResultMessage> getDeviceHeartRateData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/health/find_temperature_data_by_day")
    Call<ResultMessage> getDeviceTemperatureData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * Takes no paging parameters, unlike the per-day readings above.
     */
    @GET("api/care5/health/find_new_sleep_data")
    Call<ResultMessage> getNewSleepDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date
    );

    @GET("api/care5/health/find_sleep_data")
    Call<ResultMessage> getDeviceSleepData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date
    );

    // 心率
    @GET("api/care5/health/last_heart_rate_data")
    Call<ResultMessage> getDeviceHeartRateDataLast(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    // 步数
    @GET("api/care5/health/last_pedometer_data")
    Call<ResultMessage> getLastPedometerData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    // 血压
    @GET("api/care5/health/last_blood_pressure_data")
    Call<ResultMessage> getDeviceBloodPressureDataLast(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    // 血糖
    @GET("api/care5/health/last_blood_sugar_data")
    Call<ResultMessage<BloodSugar>> getBloodGlucoseData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    // 血糖一周
    @GET("api/care5/health/find_blood_sugar_data_by_week")
    Call<ResultMessage<List<BloodSugarWeek>>> getBloodGlucoseWeekData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date
    );

    /**
     * Reads the last glucose value from the bluetooth_device path, separate from
     * getBloodGlucoseData on the health path.
     */
    @GET("api/care5/bluetooth_device/last_blood_glucose_data")
    Call<ResultMessage> getLastBloodGlucoseData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * page and rows_per_page are typed as String here, so the caller formats them; a null drops
     * the parameter.
     */
    @GET("api/care5/health/find_mental_stress_by_day")
    Call<ResultMessage> getMentalStressByDay(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date,
            @Query("page") String page,
            @Query("rows_per_page") String rows_per_page
    );

    /**
     * The returned list order is the one that setSOSNumberListSort writes.
     */
    @GET("api/care5/device/sos_number_list")
    Call<ResultMessage<List<SosNumber>>> getSOSNumberList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    @FormUrlEncoded
    @POST("api/care5/device/edit_sos_number")
    Call<ResultMessage> setSOSNumber(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * The new order is carried in the map entries; the map must not contain null values.
     */
    @FormUrlEncoded
    @POST("api/care5/device/sort_sos_number")
    Call<ResultMessage> setSOSNumberListSort(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * seqid is an int and is always sent, unlike the Integer seqid in deleteAlert and deleteFence.
     */
    @FormUrlEncoded
    @POST("api/care5/device/delete_sos_number")
    Call<ResultMessage> deleteSOSNumber(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("seqid") int seqid
    );

    /**
     * page and rowsPerPage are primitive ints, so both are always sent and cannot be left out.
     */
    @GET("api/care5/device/short_message_record")
    Call<ResultMessage> getSmsData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") int page,
            @Query("rows_per_page") int rowsPerPage
    );

    /**
     * Clears every message for the device, while deleteSms removes only the listed ids.
     */
    @FormUrlEncoded
    @POST("api/care5/device/clear_short_message")
    Call<ResultMessage> clearShortMessage(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType
    );

    /**
     * Every id goes into one ids field as a single string that the caller assembles.
     */
    @FormUrlEncoded
    @POST("api/care5/device/delete_short_message")
    Call<ResultMessage> deleteSms(
            @Field("ids") String ids
    );

    @GET("api/care5/order/service_record")
    Call<ResultMessage<ServiceRecord>> getServiceRecord(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Each filter is optional, so the same call can list orders by iccid or by device, depending
     * on which arguments are non-null.
     */
    @GET("api/care5/order/list")
    Call<ResultMessage<List<Order>>> getOrderList(
            @Query("iccid") String iccid,
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("order_type") Integer orderType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/order/health_service_goods_list")
    Call<ResultMessage> getHealthServiceGoodsList();

    /**
     * Returns the created Order; changeOrder5 later moves it through states by order_id.
     */
    @FormUrlEncoded
    @POST("api/care5/order/buy")
    Call<ResultMessage<Order>> payOrder(
            @Field("iccid") String iccid,
            @Field("goods_id") String goodsId,
            @Field("key_type") Integer keyType,
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("third_party_id") String thirdPartyId
    );

    /**
     * prepay_id and state are sent as strings. A null prepayId drops that field.
     */
    @FormUrlEncoded
    @POST("api/care5/order/change_state")
    Call<ResultMessage<Order>> changeOrder5(
            @Field("order_id") String orderId,
            @Field("prepay_id") String prepayId,
            @Field("state") String state
    );

    @GET("api/care5/device/card_remind")
    Call<ResultMessage<List<SimCardRemind>>> getSimCardRemind(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Both time bounds are strings in the caller's format. Passing null for one drops that bound
     * from the query.
     */
    @GET("api/care5/device/location_data_list")
    Call<ResultMessage<List<LocationData>>> getLocationDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("time_begin") String timeBegin,
            @Query("time_end") String timeEnd,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * The date filter goes under created_at, unlike the time_begin used by other lists.
     */
    @GET("api/care5/device/env_voice_list")
    Call<ResultMessage> getDeviceEnvironmentVoiceData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("created_at") String createdAt,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @FormUrlEncoded
    @POST("api/care5/device/delete_env_voice")
    Call<ResultMessage> deleteDeviceEnvironmentVoiceData(
            @Field("ids") String ids
    );

    /**
     * Terminals are addressed by terminal_id alone, not by a device id and type pair.
     */
    @FormUrlEncoded
    @POST("api/care5/device/edit_terminal")
    Call<ResultMessage> setTerminalConfig(
            @Field("terminal_id") String terminalId,
            @FieldMap Map<String, Object> params
    );

    @GET("api/care5/device/terminal_alarm_data")
    Call<ResultMessage<List<TerminalSosData>>> getTerminalSosDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/device/terminal_list")
    Call<ResultMessage<List<Terminal>>> getTerminalList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @FormUrlEncoded
    @POST("api/care5/device/unbinding_terminal")
    Call<ResultMessage> unbindTerminal(
            @Field("terminal_id") String terminalId
    );

    @GET("api/care5/person/push_permission_list")
    Call<ResultMessage> getPushPermissionList(
            @Query("user_id") String userId
    );

    /**
     * user_id is fixed and the permission flags come from the map, with no null values allowed.
     */
    @FormUrlEncoded
    @POST("api/care5/person/edit_push_permission")
    Call<ResultMessage> editPushPermissionList(
            @Field("user_id") String userId,
            @FieldMap Map<String, Object> params
    );

    /**
     * A null labelId drops label_id from the form.
     */
    @FormUrlEncoded
    @POST("api/care5/device/edit_label")
    Call<ResultMessage> editLabel(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("label_id") String labelId,
            @Field("name") String name,
            @Field("label_type") Integer labelType
    );

    @GET("api/care5/device/label_last_sos")
    Call<ResultMessage> getLabelLastSos(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("label_id") String labelId
    );

    @GET("api/care5/device/label_detail")
    Call<ResultMessage> getLabelDetail(
            @Query("label_id") String labelId
    );

    @GET("api/care5/device/label_list")
    Call<ResultMessage> getLabelList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @FormUrlEncoded
    @POST("api/care5/device/delete_label")
    Call<ResultMessage> deleteLabel(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("label_id") String labelId
    );

    /**
     * Reads the person's own location history by user_id, not by device; it pairs with
     * saveLocationData below.
     */
    @GET("api/care5/person/location_data_list")
    Call<ResultMessage<List<LocationData>>> getBtLocationDataList(
            @Query("user_id") String userId,
            @Query("time_begin") String timeBegin,
            @Query("time_end") String timeEnd,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    /**
     * The Doubles are sent in their string form, so a coordinate such as 31.2304 is sent as
     * "31.2304", but a value below 0.001 such as 0.0005 turns into "5.0E-4".
     */
    @FormUrlEncoded
    @POST("api/care5/person/save_location_data")
    Call<ResultMessage> saveLocationData(
            @Field("user_id") String userId,
            @Field("lat") Double lat,
            @Field("lon") Double lon,
            @Field("city") String city,
            @Field("address") String address,
            @Field("date") String date
    );

    @GET("api/care5/device/last_location_data")
    Call<ResultMessage<LocationData>> getDeviceLocationLastData(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * The action and its arguments travel in the map beside the device fields.
     */
    @FormUrlEncoded
    @POST("api/care5/device/action")
    Call<ResultMessage> deviceAction(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * lat and lon are Strings here, unlike the Double coordinates of saveLocationData, so the
     * caller controls their text format.
     */
    @FormUrlEncoded
    @POST("api/care5/device/location_data_calibration")
    Call<ResultMessage> updateDeviceAddress(
            @Field("data_id") String dataId,
            @Field("address") String address,
            @Field("lon") String lon,
            @Field("lat") String lat
    );

    /**
     * monitor_type is an Integer and is omitted when null.
     */
    @FormUrlEncoded
    @POST("api/care5/device/monitor")
    Call<ResultMessage> getDeviceMonitor(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("monitor_type") Integer monitorType
    );

    @GET("api/care5/device/daily_report")
    Call<ResultMessage> getDailyReport(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("date") String date
    );

    /**
     * page and rowsPerPage are ints and always sent; every String filter is dropped when null, so
     * a call with only userId set lists that user's notifications unfiltered.
     */
    @GET("api/care5/notify/list")
    Call<ResultMessage<List<NotificationData>>> getNotificationList(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("type") String type,
            @Query("is_cleared") String isCleared,
            @Query("time_begin") String timeBegin,
            @Query("page") int page,
            @Query("rows_per_page") int rowsPerPage
    );

    /**
     * is_built_in_card is a String here, while bindDevice sends it as an Integer. Both go out as
     * text in the form.
     */
    @FormUrlEncoded
    @POST("api/care5/device/validate")
    Call<ResultMessage> validateDevice(
            @Field("device_id") String device_id,
            @Field("device_type") String device_type,
            @Field("is_built_in_card") String is_built_in_card
    );

    /**
     * Hits the same path as getManageDeviceList but sends only user_id and page, always including
     * page because it is an int, and leaves the result untyped.
     */
    @GET("api/care5/device/manage_device")
    Call<ResultMessage> getManagerDevice(
            @Query("user_id") String userId,
            @Query("page") int page
    );

    @GET("api/care5/device/manage_device")
    Call<ResultMessage<List<Device>>> getManageDeviceList(
            @Query("user_id") String userId,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/notify/check")
    Call<ResultMessage<NotificationCheck>> checkNotification(
            @Query("user_id") String userId
    );

    /**
     * Fetches one notification by id for the given user.
     */
    @GET("api/care5/notify/data")
    Call<ResultMessage<NotificationDetail>> getNotificationDetail(
            @Query("id") String id,
            @Query("user_id") String userId
    );

    /**
     * Takes the same single ids string as deleteNotification.
     */
    @FormUrlEncoded
    @POST("api/care5/notify/mark_read")
    Call<ResultMessage> readNotification(
            @Field("ids") String ids
    );

    @FormUrlEncoded
    @POST("api/care5/notify/delete")
    Call<ResultMessage> deleteNotification(
            @Field("ids") String ids
    );

    @GET("api/care5/notify/prompt_list")
    Call<ResultMessage<List<NotificationData>>> getNotifyPromptList(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * Each count is an optional Integer, and a null one drops its field, so only the supplied
     * metrics are posted.
     */
    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/save_pedometer_data")
    Call<ResultMessage> saveStepData(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("date") String date,
            @Field("value") Integer value,
            @Field("calorie") Integer calorie,
            @Field("distance") Integer distance,
            @Field("uv_time") Integer uvTime,
            @Field("completeness") Integer completeness
    );

    /**
     * start_date and end_date bound the range, and a null bound drops that query parameter.
     */
    @GET("api/care5/bluetooth_device/find_blood_glucose_data")
    Call<ResultMessage> getBloodGlucoseDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate
    );

    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/save_blood_glucose_user")
    Call<ResultMessage> saveBloodGlucoseUser(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("family_history_glu") String familyHistoryGlu,
            @Field("gender") String gender,
            @Field("weight") String weight,
            @Field("height") String height,
            @Field("birthday") String birthday
    );

    @GET("api/care5/bluetooth_device/configuration")
    Call<ResultMessage> getBtDeviceInfo(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    /**
     * The readings travel in a single data string that the caller encodes, next to the date
     * bounds.
     */
    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/save_blood_glucose_data")
    Call<ResultMessage> saveBloodGlucoseData(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("start_date") String startDate,
            @Field("end_date") String endDate,
            @Field("within_hrs_meal") String withinHrsMeal,
            @Field("data") String data
    );

    /**
     * Looks up software by type alone.
     */
    @GET("api/care5/bluetooth_device/find_soft")
    Call<ResultMessage> getBTSoft(
            @Query("type") String type
    );

    @GET("api/care5/bluetooth_device/blood_glucose_report")
    Call<ResultMessage> getBloodGlucoseReport(
            @Query("id") String id
    );

    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/edit_configuration")
    Call<ResultMessage> editBtDevice(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @FieldMap Map<String, Object> params
    );

    /**
     * The readings are one caller-encoded data field, as in saveHeartRateData.
     */
    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/save_pressure_data")
    Call<ResultMessage> saveBloodPressureData(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("data") String data
    );

    /**
     * Each sleep duration is an optional Integer; a null one is not sent.
     */
    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/save_sleep_data")
    Call<ResultMessage> saveSleepData(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("date") String date,
            @Field("deep_sleep") Integer deepSleep,
            @Field("moderate_sleep") Integer moderateSleep,
            @Field("light_sleep") Integer lightSleep
    );

    @FormUrlEncoded
    @POST("api/care5/bluetooth_device/save_heart_rate_data")
    Call<ResultMessage> saveHeartRateData(
            @Field("device_id") String deviceId,
            @Field("device_type") String deviceType,
            @Field("data") String data
    );

    /**
     * The summaries come back as a typed list; an exercise_id from them feeds getSportDetailData.
     */
    @GET("api/care5/health/find_exercise_data")
    Call<ResultMessage<List<SportsData>>> getSportDataList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") Integer page,
            @Query("rows_per_page") Integer rowsPerPage
    );

    @GET("api/care5/health/find_exercise_data_detail")
    Call<ResultMessage<SportsDetailData>> getSportDetailData(
            @Query("exercise_id") String exerciseId
    );

    /**
     * page and rowsPerPage are Strings here, so the caller formats them.
     */
    @GET("api/care5/device/sos_data")
    Call<ResultMessage> getSosList(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType,
            @Query("page") String page,
            @Query("rows_per_page") String rowsPerPage
    );

    @GET("api/care5/order/le_ling_goods_list")
    Call<ResultMessage> getLeLingGoodsList();

    /**
     * page is an int, so it is always sent.
     */
    @GET("api/care5/le_ling/service_list")
    Call<ResultMessage> getLeLingServiceList(
            @Query("page") int page
    );

    @GET("api/care5/le_ling/get_built_in_service")
    Call<ResultMessage> getLeLingBuildInService(
            @Query("device_id") String deviceId,
            @Query("device_type") String deviceType
    );

    @GET("api/care5/le_ling/user_detail")
    Call<ResultMessage> getLeLingUserDetail(
            @Query("id") String id
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/add")
    Call<ResultMessage> addLeLingUser(
            @Body RequestBody json
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/edit")
    Call<ResultMessage> editLeLingUser(
            @Body RequestBody json
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/edit_health")
    Call<ResultMessage> editLeLingHealth(
            @Body RequestBody json
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/edit_emergency_contact")
    Call<ResultMessage> editLeLingEmergencyContact(
            @Body RequestBody params
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/edit_drug_allergy")
    Call<ResultMessage> editLeLingDrugAllergy(
            @Body RequestBody json
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/edit_live")
    Call<ResultMessage> editLeLingLive(
            @Body RequestBody params
    );

    @Headers("Content-Type: application/json")
    @POST("api/care5/le_ling/user/edit_sign")
    Call<ResultMessage> updateLeLingUserDetailBySign(
            @Body RequestBody json
    );

    @POST("api/care5/le_ling/upload_sign")
    Call<ResultMessage> uploadLeLingSign(
            @Body RequestBody params
    );

    /**
     * Either city or city_code can be null, and its query parameter is then left out.
     */
    @GET("api/care5/init/get_weather")
    Call<ResultMessage> getWeather(
            @Query("city") String city,
            @Query("city_code") String cityCode
    );
}
