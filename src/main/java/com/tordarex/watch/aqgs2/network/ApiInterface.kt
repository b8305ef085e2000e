package com.tordarex.watch.aqgs2.network

import com.tordarex.watch.aqgs2.entity2.Device
import com.tordarex.watch.aqgs2.entity2.Group
import com.tordarex.watch.aqgs2.entity2.House
import com.tordarex.watch.aqgs2.entity2.InviteQRCode
import com.tordarex.watch.aqgs2.entity2.PackageInfo
import com.tordarex.watch.aqgs2.entity2.Room
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck
import com.tordarex.watch.aqgs2.entity2.SimInfo

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 接口管理类
 */
interface ApiInterface {

    /**
     * 新添加的iccid号
     */
    @FormUrlEncoded
    @POST("api/care5/iot/liang_xun/sync_card_info")
    suspend fun checkSimCardInfo(@Field("iccid") iccid: String): BaseResponse<SimCardInfoCheck>

    /**
     * 获取流量卡信息
     * iccid
     */
    @GET("api/care5/iot/liang_xun/get_card_info")
    suspend fun getSimCardInfo(@Query("iccid") iccid: String): BaseResponse<SimInfo>

    /**
     * 获取流量卡产品列表
     * iccid
     */
    @GET("api/care5/order/liang_xun_goods_list")
    suspend fun getLiangXunGoodsList(@Query("iccid") iccid: String): BaseResponse<PackageInfo>

    /**
     * 获取我的流量套餐
     * iccid
     */
    @GET("api/care5/iot/liang_xun/charge_active")
    suspend fun getMyPackageInfo(@Query("iccid") iccid: String): BaseResponse<Any>

    /**
     * 获取工作、开关机闹铃、电子围栏、SOS接口
     * device_id
     * device_type
     */
    @GET("api/care5/device/home_device_detail")
    suspend fun getHomeDeviceInfo(
        @Query("device_id") deviceId: String,
        @Query("device_type") deviceType: String
    ): BaseResponse<Device>

    /**
     *  获取设备配置信息
     */
    @GET("api/care5/device/configuration")
    suspend fun getDeviceConfigInfo(
        @Query("device_id") deviceId: String,
        @Query("device_type") deviceType: String
    ): BaseResponse<Device>

    /**
     * 修改工作、开关机闹铃、电子围栏、SOS
     * device_id
     * device_type
     */
    @FormUrlEncoded
    @POST("api/care5/nbiot/edit_configuration")
    suspend fun setHomeConfiguration(
        @Field("device_id") device_id: String,
        @Field("device_type") device_type: String,
        @FieldMap map: HashMap<String, Any>
    ): BaseResponse<Any>

    /**
     * 修改HA11（跌倒监测）
     * device_id
     * device_type
     */
    @FormUrlEncoded
    @POST("api/care5/nbiot/edit_ha11_configuration")
    suspend fun setHa11Configuration(
        @Field("device_id") device_id: String,
        @Field("device_type") device_type: String,
        @FieldMap map: HashMap<String, Any>
    ): BaseResponse<Any>

    /**
     * 一键解除
     * device_id
     * device_type
     */
    @FormUrlEncoded
    @POST("api/care5/nbiot/ha11_deal_fall")
    suspend fun disarmAlarm(
        @Field("device_id") deviceId: String,
        @Field("device_type") deviceType: String
    ): BaseResponse<Device>

    /**
     * HA11指令下发
     * device_id
     * device_type
     */
    @FormUrlEncoded
    @POST("api/care5/nbiot/ha11_action")
    suspend fun ha11Command(
        @Field("device_id") deviceId: String,
        @Field("device_type") deviceType: String,
        @Field("cmd_type") command: Int?
    ): BaseResponse<Any>

    /**
     * 群组管理 查询我创建的群
     */
    @GET("api/care5/group/owner_group_list")
    suspend fun getOwnerGroupList(
        @Query("user_id") userId: String?,
        @Query("group_name") group_name: String?,
        @Query("top_user") topUser: Int?,
        @Query("page") page: Int?,
        @Query("rows_per_page") rowsPerPage: Int?
    ): BaseResponse<List<Group>>

    /**
     * 获取“我加入的“群组列表
     */
    @GET("api/care5/group/join_group_list")
    suspend fun getJoinGroupList(
        @Query("user_id") userId: String?,
        @Query("top_user") topUser: Int?,
        @Query("page") page: Int?,
        @Query("rows_per_page") rowsPerPage: Int?
    ): BaseResponse<List<Group>>

    /**
     * 创建群组下的房间 —— 添加房间！
     */
    @FormUrlEncoded
    @POST("api/care5/room/add")
    suspend fun addRoom(
        @Field("house_id") houseId: String,
        @Field("name") name: String
    ): BaseResponse<Room>

    /**
     * 在群组中创建分组 ——添加分组！
     */
    @FormUrlEncoded
    @POST("api/care5/house/add")
    suspend fun addHouse(
        @Field("group_id") groupId: String,
        @Field("name") name: String
    ): BaseResponse<House>

    /**
     * 在房间内绑定设备
     */
    @FormUrlEncoded
    @POST("api/care5/device/binding")
    suspend fun bindDevice(
        @Field("device_id") deviceId: String?,
        @Field("device_type") deviceType: String?,
        @Field("group_id") groupId: String?,
        @Field("user_id") userId: String?,
        @Field("house_id") houseId: String?,
        @Field("room_id") roomId: String?,
        @Field("password") password: String?
    ): BaseResponse<com.tordarex.watch.aqgs2.entity2.Device>

    /**
     * 获取群分组列表
     */
    @GET("api/care5/house/manage_house")
    suspend fun getHouseList(
        @Query("group_id") groupId: String,
        @Query("page") page: Int?,
        @Query("rows_per_page") rowsPerPage: Int?
    ): BaseResponse<List<House>>

    /**
     * 获得群房间列表
     */
    @GET("api/care5/room/list")
    suspend fun getRoomList(
        @Query("house_id") houseId: String,
        @Query("page") page: Int?,
        @Query("rows_per_page") rowsPerPage: Int,
    ): BaseResponse<List<Room>>

    /**
     * 邀请用户入群（获取邀请二维码）
     */
    @FormUrlEncoded
    @POST("api/care5/group/generate_invite_code")
    suspend fun inviteQRCode(
        @Field("group_id") groupId: String,
        @Field("is_new") isNew: Int?
    ): BaseResponse<InviteQRCode>

    /**
     * 邀请用户入群（通过手机号）
     */
    @FormUrlEncoded
    @POST("api/care5/group/invite")
    suspend fun groupInvite(
        @Field("group_id") groupId: String,
        @Field("phone") phone: String
    ): BaseResponse<Any>

    /**
     * 获取白名单操作记录
     */
    @GET("api/care5/device/white_number_operation_record")
    suspend fun getWhiteListRecord(
        @Query("device_id") deviceId: String,
        @Query("device_type") deviceType: String,
        @Query("iccid") iccid: String,
        @Query("page") page: Int?,
        @Query("rows_per_page") rowsPerPage: Int
    ): BaseResponse<Any>

    /**
     * 获取报警记录
     */
    @GET("api/care5/device/notify_device_list")
    suspend fun getAlarmDeviceList(
        @Query("user_id") user_id: String,
        @Query("page") page: Int?,
    ): BaseResponse<Any>

}
