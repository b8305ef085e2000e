/*
 * Holds the relative paths of the band (手环) API as constants that BandRetrofitService uses in its
 * annotations, mostly as find and save pairs per data type. None of the paths has a leading slash,
 * so each one resolves under the path of the base URL.
 */
package com.tordarex.watch.aqgs2.retrofit.band;

import com.tordarex.watch.aqgs2.retrofit.URL;

public interface BandURL {

    String BASE_HOST = URL.BASE_HOST;

    String GET_DEVICE_INFO = "api/btwatch/find";// 获取手环信息
    String EDIT_DEVICE = "api/btwatch/edit";// 修改手环
    String GET_DEVICE_DATA = "api/bluetoothdevice/index";// 获取手环当日数据
    /**
     * Both location read methods in BandRetrofitService use this one path.
     */
    String GET_LOCATION_DATA = "api/personlocationdata/find";// 获取位置记录

    String GET_STEP_DATA = "api/btpedometerdata/find";// 获取计步数据列表
    String SAVE_STEP_DATA = "api/btpedometerdata/save";// 保存计步日志

    String GET_SLEEP_DATA = "api/btsleepdata/find";//获取睡眠数据列表
    String SAVE_SLEEP_DATA = "api/btsleepdata/save";//保存睡眠日志

    String GET_HEART_RATE_DATA = "api/btheartratedata/find";//获取心率数据列表
    String SAVE_HEART_RATE_DATA = "api/btheartratedata/save";// 保存心率日志

    String GET_BLOOD_PRESSURE_DATA = "api/btbloodpressuredata/find";//获取血压数据列表
    String SAVE_BLOOD_PRESSURE_DATA = "api/btbloodpressuredata/save";//保存血压日志

    String SAVE_LOCATION_DATA = "api/personlocationdata/save";//保存位置数据

}
