/*
 * Holds the hosts and relative request paths the app calls as interface constants, which are
 * implicitly public, static and final. Most entries are paths with no scheme or leading slash,
 * meant to be joined to a base host. The full hosts end in '/' so such paths resolve beneath them.
 * Segments in braces are placeholders that must be replaced before a path can be requested, and
 * device families such as GPRS, 4G and S6T get parallel paths that differ by one family segment.
 */
package com.tordarex.watch.aqgs2.retrofit;

import com.ralvidor.common.utils.Preferences;

/**
 * 功能：域名地址建议放这边
 */

public interface URL {

    /**
     * Full host with an explicit port and a trailing '/', so a relative path resolved against it
     * is added after its last segment.
     */
    String S1_QRCODE_INFO_HOST = "https://manager.watchvendor.example:8080/Weixin/";

    String NEWS_HOST = "https://manager.watchvendor.example:8080/News/";

    /**
     * CHECK_NUMBER is the path paired with this host rather than with BASE_HOST.
     */
    String CHECK_NUM_HOST = "https://phpapi.watchvendor.example/";//短信开关接口
    String CHECK_NUMBER = "api/getCheckNum.php";//获取验证码
    /**
     * Not a compile-time constant: it is read from Preferences once, when this interface is first
     * initialized, so a later change to the stored environment is not seen through this field. The
     * literal string constants, by contrast, are compiled into the classes that use them.
     */
    String BASE_HOST = Preferences.getNetworkEnvironment(); //当前请求的地址
    /**
     * Full host of a separate service, ending in '/' like the other hosts.
     */
    String WZ_URL = "https://api.newayz.com/";

    /**
     * The trailing '?' begins the query string, so anything written after it becomes query
     * parameters, not path.
     */
    String GET_BANNER_LIST = "api/banner_list.do?";//获取首页banner栏
    String GET_START_AD = "api/start_ad.do";//获取启动广告
    String GET_HOME_NEWS = "api/home_news.do";//首页新闻列表展示

    String LOGIN = "api/auth/login";//登陆
    String REGISTER = "api/auth/register";//注册
    String REGISTER_HIDE = "api/auth/registerhide";//注册(隐藏)
    String OAUTH = "api/auth/authorize";//授权
    String RESET_PASSWORD_BY_PHONE = "api/auth/reset_passwd_by_phone";//忘记密码
    String CHANGE_PASSWORD = "api/person/change_passwd";//修改密码

    String CHECK_SMS = "api/auth/checksmsg";             //验证短信验证码
    String REQUEST_SMS = "api/sms/request";              //请求短信验证码
    /**
     * {deviceId} is replaced with the device id; for example, id 42 gives
     * api/device/42/send_short_message.
     */
    String SEND_SHORT_MESSAGE = "api/device/{deviceId}/send_short_message";//代发
    String CHECK_RELEVANCE_SMS = "api/sms/check";//关联手机号第一步

    String GET_NEWS_LIST = "api/newslist.do";//新闻列表

    String GET_PERSON_INFO = "api/person/{personId}"; // 查询个人信息
    String EDIT_PERSON = "api/person/{personId}/edit";//编辑个人资料

    String DELETE_PERSON = "api/person/write_off";// 注销个人信息

    String ATTACH_DEVICE = "api/person/attach";//增加绑定设备
    String DELETE_ATTACH_DEVICE = "api/person/unattach";//删除绑定设备
    String UNBIND_DEVICE = "api/device/{deviceId}/unactivedelete";//解绑设备

    String GET_DEVICE_INFO = "api/device/{deviceId}"; // 查询某一设备具体信息
    /**
     * Both placeholders are filled independently; deviceId 42 and time 0 give
     * api/device/42/newdata/0.
     */
    String GET_DEVICE_DATA_GPRS = "api/device/{deviceId}/newdata/{time}"; // 设备新数据请求
    /**
     * For GPRS devices the command name sits directly after the id, while the 4G and S6T forms put
     * it under an extra action segment.
     */
    String ACTION_DEVICE_GPRS = "api/device/{deviceId}/{action}"; // 通用指令
    String SORT_SOS_NUMBER = "api/device/changesoslist";                       //修改序号
    /**
     * {seqId} is a second placeholder after the fixed fences segment; the alerts and SOS number
     * paths follow the same shape.
     */
    String EDIT_FENCE_GPRS = "api/device/{deviceId}/fences/{seqId}";      //电子围栏修改
    String EDIT_ALERT_GPRS = "api/device/{deviceId}/alerts/{seqId}";      //设置闹钟
    String EDIT_SOS_NUMBER_GPRS = "api/device/{deviceId}/sos_numbers/{seqId}";      //修改SOS号码
    String EDIT_DEVICE_GPRS = "api/device/{deviceId}/edit";               //通用手表修改
    String GET_WIFI_DATA_GPRS = "api/device/{deviceId}/get_wifi";          //获取wifi数据
    /**
     * Same shape as the GPRS data path, with a 4g segment inserted before newdata.
     */
    String GET_DEVICE_DATA_4G = "api/device/{deviceId}/4g/newdata/{time}"; // 4G 设备最新数据
    /**
     * Filling action with get_wifi yields exactly GET_WIFI_DATA_4G, and send_short_message yields
     * SEND_SHORT_MESSAGE_4G, so those two are fixed forms of this template.
     */
    String ACTION_DEVICE_4G = "api/device/{deviceId}/4g/action/{action}"; // 通用指令
    String EDIT_SOS_NUMBER_4G = "api/device/{deviceId}/4g/sos_numbers/{seqId}";                 //修改SOS号码
    String EDIT_FENCE_4G = "api/device/{deviceId}/4g/fences/{seqId}";                            //电子围栏修改
    String EDIT_ALERT_4G = "api/device/{deviceId}/4g/alerts/{seqId}";                            //设置闹钟
    String EDIT_DEVICE_4G = "api/device/{deviceId}/4g/edit";                                     //4G设备修改
    String GET_WIFI_DATA_4G = "api/device/{deviceId}/4g/action/get_wifi";                        //4G获取wifi数据
    String SEND_SHORT_MESSAGE_4G = "api/device/{deviceId}/4g/action/send_short_message";         //4G代发
    String ACTION_DEVICE_S6T = "api/device/{deviceId}/s6t/action/{action}"; // 通用指令
    /**
     * Takes no time placeholder, unlike the GPRS and 4G data paths.
     */
    String GET_DEVICE_DATA_S6T = "api/device/{deviceId}/s6t/data"; // 同步数据
    String EDIT_SOS_NUMBER_S6T = "api/device/{deviceId}/s6t/sos_numbers/{seqId}";                 //修改SOS号码
    String EDIT_FENCE_S6T = "api/device/{deviceId}/s6t/fences/{seqId}";                            //电子围栏修改
    String EDIT_DEVICE_S6T = "api/device/{deviceId}/s6t/edit";                                     //s6t设备修改
    String GET_SHORT_MESSAGE_LIST = "api/shortmessagerecord/list";                          // 短信列表

    String EDIT_DEVICE_GPRS_BP = "api/bloodpressuredeviceinfo/save";          //gprs血压表修改
    String GET_GPRS_BP_DEVICE_INFO = "api/bloodpressuredeviceinfo/find";      //gprs血压表配置

    String GET_LABEL_LIST = "api/device/{deviceId}/labels";                                 // 获取标签列表
    String EDIT_LABEL = "api/device/{deviceId}/label/edit";                               // 修改标签
    String DELETE_LABEL = "api/device/{deviceId}/label/delete";                           // 删除标签
    String GET_LABEL_INFO = "api/device/{deviceId}/label/find";                           // 查询标签信息
    String GET_LABEL_LAST_SOS_DATA = "api/device/{deviceId}/label/lastsos";              // 获取标签最后一条求救数据
    String READ_LABEL_SOS_DATA = "api/device/{deviceId}/label/readsos";                  // 标签求救数据已读

    String GET_DEVICE_DATA_WIFI_BP = "api/wifidevice/{deviceId}/index/{time}";          // wifi血压表 最新数据
    /**
     * Placeholder names are matched as written: this path uses {did}, the data path above uses
     * {deviceId}, and the unbind path below uses {dId}, which differs in case.
     */
    String GET_WIFI_BP_DEVICE_INFO = "api/wifidevice/{did}";                            // wifi血压表配置
    String EDIT_DEVICE_WIFI_BP = "api/wifidevice/{did}/edit";                                      // 修改wifi血压表
    String UNBIND_DEVICE_WIFI_BP = "api/wifidevice/{dId}/disband";                      // 解绑wifi血压表

    String GET_DEVICE_DATA_SENSOR = "api/sensordevice/{did}/updateinfo"; // hps手表最新数据
    /**
     * Has no placeholder, so the device is not named in the path.
     */
    String UNBIND_DEVICE_HPS = "api/sensordevice/disband"; // 解绑hps手表

    String GET_BLOOD_PRESSURE_DATA_LIST_GPRS_BP = "api/gprsbloodpressuredata/find"; // gprs血压表历史数据列表
    String DELETE_BLOOD_PRESSURE_DATA_GPRS_BP = "api/gprsbloodpressuredata/delete"; // gprs历史数据删除
    /**
     * Same path string as GET_DEVICE_BLOOD_PRESSURE_DATA, so both names lead to one endpoint.
     */
    String GET_BLOOD_PRESSURE_DATA_LIST_WIFI_BP = "api/bloodpressuredata/find"; // wifi血压表历史数据列表

    String GET_DEVICE_LAST_LOCATION_DATA = "api/device/{deviceId}/data/locationdata"; // 获取最新的一条位置数据

    String GET_DEVICE_DATA_SLEEP = "api/sleepdevice/index"; // wifi睡眠仪最近一次上传数据
    String GET_DEVICE_DATA_SLEEP_BN = "api/nbsleepdevice/index"; // NB睡眠仪最近一次上传数据
    String CLEAR_SHORT_MESSAGE = "api/shortmessagerecord/clear";                          // 清空短信
    /**
     * WiFi sleep-device paths take the device by {mac}, while the NB variants take {imei}.
     */
    String GET_SLEEP_DEVICE_INFO = "api/sleepdevice/{mac}"; // 查询设备配置
    String GET_SLEEP_DEVICE_INFO_BN = "api/nbsleepdevice/{imei}"; // 查询设备配置(NB睡眠仪)
    String EDIT_DEVICE_SLEEP = "api/sleepdevice/{mac}/edit"; // 修改设备配置
    String EDIT_DEVICE_SLEEP_BN = "api/nbsleepdevice/{imei}/edit"; // 修改设备配置(NB睡眠仪)

    /**
     * The unbind and report-processing paths carry no placeholder.
     */
    String UNBIND_DEVICE_SLEEP = "api/sleepdevice/wifidisband"; // 解绑wifi睡眠仪
    String DEAL_SLEEP_DEVICE_REPORT_DATA = "api/sleepdevice/dealdata"; // 处理wifi睡眠仪当日报告数据
    String GET_SLEEP_DEVICE_REPORT_DATA = "api/sleepdevice/{mac}/wifireport"; // 获取wifi睡眠仪某日睡眠报告
    String GET_SLEEP_DEVICE_REPORT_DATA_BN = "api/nbsleepdevice/dailyreport"; // 获取NB睡眠仪某日睡眠报告
    /**
     * Combines the mac placeholder with the action segment used by the 4G and S6T commands.
     */
    String DEAL_SLEEP_DEVICE_SOS_DATA = "api/sleepdevice/{mac}/action/deal_sos"; // wifi睡眠处理求救数据

    String GET_SLEEP_DEVICE_SOS_DATA_LIST = "api/sleepdevicesosdata"; // 获取睡眠仪求救数据

    String GET_DEVICE_LOCATION_DATA = "api/locationdata"; // 获取定位数据

    String GET_DEVICE_SLEEP_DATA_S6T = "api/sleepdata"; // 获取s6t睡眠数据
    String GET_DEVICE_SLEEP_DATA = "api/sleepdata/find"; // 获取睡眠数据
    String GET_DEVICE_ENVIRONMENT_VOICE_DATA = "api/device/{deviceId}/deviceenvvoice/list"; // 获取环境声音数据
    String DELETE_ENVIRONMENT_VOICE_DATA = "api/deviceenvvoice/delete"; // 删除一条环境声音

    String GET_DEVICE_BLOOD_PRESSURE_DATA = "api/bloodpressuredata/find"; // 获取HPS血压数据
    String GET_DEVICE_BLOOD_OXYGEN_DATA = "api/bloodoxygendata"; // 获取血氧数据
    String GET_DEVICE_HEART_RATE_DATA = "api/heartratedata/find"; // 获取心率数据

    String GET_NOTIFICATION_LIST = "api/getnotiflist";// 获取推送消息列表
    String GET_SERVICE_RECORD = "api/servicerecord/find_new";// 获取服务包
    String BUY_SERVICE_RECORD = "api/order/buy";// 购买服务包

    String GET_DEVICE_TEMPERATURE_DATA = "api/temperaturedata"; // 获取体温数据

    String GET_REPLY_DATA_LIST = "api/replydata"; // 获取养老平台短信回复数据列表

    String GET_DEVICE_PEDOMETER_DATA = "api/pedometerdata/find"; // 获取计步数据

    /**
     * Uses the same personId placeholder as GET_PERSON_INFO; for example, 7 gives
     * api/person/7/change_avatar.
     */
    String CHANGE_PERSON_AVATAR = "api/person/{personId}/change_avatar"; // 修改个人头像

    String GET_LAST_BLOOD_GLUCOSE_DATA = "api/bluetoothdevice/bgdata/getlast"; // 获取血糖最新数据
    String GET_BLOOD_GLUCOSE_REPORT = "api/bluetoothdevice/bgdata/getreport"; // 获取血糖统计报告
    String GET_BLOOD_GLUCOSE_DATA_LIST = "api/bluetoothdevice/bgdata/find"; // 获取血糖历史数据
    String SAVE_BLOOD_GLUCOSE_DATA = "api/bluetoothdevice/bgdata/save"; // 保存血糖数据
    String SAVE_BLOOD_GLUCOSE_USER = "api/bluetoothdevice/bguser/save"; // 保存血糖设备用户信息

    String GET_DEVICE_EXERCISE_HEART_RATE_DATA = "api/exerciseheartratedata"; // 获取运动心率数据

    String GET_BLUETOOTH_DEVICE_SERVICE_DATE = "api/bluetoothdevice/index_v3v8"; // 蓝牙设备服务数据

    String GET_SOS_DATA_LIST = "api/sosdata"; // 获取通用手表的求救数据列表

    String GET_DEVICE_BT_DATA = "api/bluetoothdevice/index"; // 蓝牙设备数据

    String GET_BT_SOFT = "api/btsoft/find"; // 蓝牙版本接口

    /**
     * Ends in '/', so a value appended to it becomes the next path segment; adding abc gives
     * api/person/setauthuid/abc. The three order paths below end the same way.
     */
    String LINK_WECHAT = "api/person/setauthuid/"; //关联微信

    String ORDER_LIST = "api/order/list/"; //订单列表

    String PAY_ORDER = "api/order/check/"; //查询交易状态

    String CHANGE_ORDER = "api/order/changestate/"; //修改订单状态

    /**
     * The last three are fixed paths with no placeholders.
     */
    String GET_WEATHER = "api/weathercache/getweather"; // 获取天气cache
    String GET_GROUP_MEMBER = "api/person/getgroupmember"; // 获取个人的群组成员
    String GET_SIDEBAR = "api/person/getsidebar";                         //侧边栏
}
