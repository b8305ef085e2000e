package com.tordarex.watch.aqgs2.constants;

import com.tordarex.watch.aqgs2.R;

/**
 * The device types the app knows: each with the {@code device_type} string the server uses for
 * it, the name shown for it and its icon. Several constants share a type family (X1_*, X8_*, S2_*,
 * HA07X_*...) and its name and icon.
 * HOME_DEVICE (the synthetic "home safety devices" entry of a group) and NO_DEVICE exist only in
 * the app; their type strings are no server type.
 */
public enum DeviceType {
    X1("X1", "X1", R.mipmap.ic_type_x1),
    X1_A("X1_A", "X1", R.mipmap.ic_type_x1),
    X1_A_B("X1_A_B", "X1", R.mipmap.ic_type_x1),
    X1_A_Z("X1_A_Z", "X1", R.mipmap.ic_type_x1),
    X1_B("X1_B", "X1", R.mipmap.ic_type_x1),
    X1_C("X1_C", "X1", R.mipmap.ic_type_x1),
    X1_S("X1_S", "X1", R.mipmap.ic_type_x1),
    X3("X3", "X3", R.mipmap.ic_type_x3),
    X5("X5", "X5", R.mipmap.ic_type_x5),
    X5_A("X5_A", "X5", R.mipmap.ic_type_x5),
    X5_S("X5_S", "X5", R.mipmap.ic_type_x5),
    X7("X7", "X7", R.mipmap.ic_type_x7),
    X8("X8", "X8", R.mipmap.ic_type_x8),
    X8_A("X8_A", "X8", R.mipmap.ic_type_x8),
    X8_B("X8_B", "X8", R.mipmap.ic_type_x8),
    X8_C("X8_C", "X8", R.mipmap.ic_type_x8),
    GW03("GW03", "GW03", R.mipmap.ic_type_gw03),
    C3("C3", "C3", R.mipmap.ic_type_c3),
    C3_PRO("C3 Pro", "C3 Pro", R.mipmap.ic_type_c3_pro),
    M1_A("M1_A", "智能定位卡", R.mipmap.ic_type_m1),
    M1_B("M1_B", "智能定位卡", R.mipmap.ic_type_m1),
    M1_PRO("M1_PRO", "M1 Pro", R.mipmap.ic_type_m1),
    S1("S1", "S1", R.mipmap.ic_type_s1),
    S2("S2", "S2", R.mipmap.ic_type_s2),
    S2_K1("S2_K1", "S2", R.mipmap.ic_type_s2),
    S2_LOC("S2_LOC", "S2", R.mipmap.ic_type_s2),
    S2_NO_HR("S2_NO_HR", "S2", R.mipmap.ic_type_s2),
    S3("S3", "S3", R.mipmap.ic_type_s3),
    S5("S5", "S5", R.mipmap.ic_type_s5),
    S6T("S6T", "S6T", R.mipmap.ic_type_s6t),
    S7("S7", "S7", R.mipmap.ic_type_s7),
    K1("C16", "K1", R.mipmap.ic_type_k1),
    BY007("BY007", "BY007", R.mipmap.ic_type_by007),
    BY007C("BY007C", "BY007C", R.mipmap.ic_type_007c),
    T007("T007", "T007", R.mipmap.ic_type_t007),
    HA01("HA01", "智能网关", R.mipmap.ic_device_type_small_ha01_online),
    HA02("HA02", "人体存在感应器", R.mipmap.ic_type_ha02),
    HA03("HA03", "门磁感应器", R.mipmap.ic_type_ha03),
    HA04("HA04", "烟雾报警器", R.mipmap.ic_type_ha04),
    HA05("HA05", "红外人体感应器", R.mipmap.ic_type_ha05),
    HA06("HA06", "水浸感应器", R.mipmap.ic_type_ha06),
    HA07("HA07", "燃气报警器", R.mipmap.ic_type_ha07),
    HA08("HA08", "紧急呼叫按钮", R.mipmap.ic_type_ha08),
    HA09("HA09", "一氧化碳报警器", R.mipmap.ic_type_ha09),
    HA07X("HA07X", "报警主机", R.mipmap.ic_device_type_small_ha07x_online),
    HA07X_433("HA07X_433", "报警主机", R.mipmap.ic_device_type_small_ha07x_online),
    HA07X_AI("HA07X_AI", "AI报警主机", R.mipmap.ic_device_type_small_ha07x_online),
    HA07X_B("HA07X_B", "报警主机", R.mipmap.ic_device_type_small_ha07x_online),
    HA11("HA11", "跌倒报警器", R.mipmap.ic_type_ha11),
    U1("U1", "睡眠监测雷达", R.mipmap.ic_device_type_ue),
    UE("UE", "体征睡眠监测雷达", R.mipmap.ic_device_type_ue),
    UE_C("UE_C", "跌倒监测雷达", R.mipmap.ic_device_type_ue),
    BAND_A11("J1632_07", "A11手环", R.mipmap.ic_type_a11),
    BAND_V("J1751_02", "V手环", R.mipmap.ic_type_v),
    BAND_VC("J1751_03", "VC手环", R.mipmap.ic_type_v_c),
    BAND_V3("V3", "V3手表", R.mipmap.ic_type_v3),
    BAND_V8("V8", "V8手表", R.mipmap.ic_type_v8),
    SLEEP_BN01("BN01", "BN01睡眠监测带", R.mipmap.ic_type_bn01),
    SLEEP_BW01("sleep_bw01", "BW01睡眠监测带", R.mipmap.ic_type_bn01),
    SLEEP_BW01_("BW01", "BW01睡眠监测带", R.mipmap.ic_type_bn01),
    SLEEP_BW01_G("BW01_G", "BW01-G睡眠监测带", R.mipmap.ic_type_bn01),
    SLEEP_BW02("BW02", "BW02睡眠监测带", R.mipmap.ic_type_bn01),
    SHIJIE_GPRS_BP("SHIJIE_GPRS_BP", "GPRS血压计", R.mipmap.ic_device_type_small_gprs_bp_online),
    JIEMEIRUI_WIFI_BP("JIEMEIRUI_WIFI_BP", "WIFI血压计", R.mipmap.ic_device_type_small_wifi_bp_online),
    TSB_617("TSB_617", "血压计", R.mipmap.ic_device_type_bp_tsb),
    HPS_1("HPS_1", "HPS手表", R.mipmap.ic_device_type_small_hps_online),
    HOME_DEVICE("home_device", "居家安全设备", R.mipmap.ic_type_home_device),
    NO_DEVICE("no_device", "暂无设备", R.mipmap.ic_type_no_device);

    private final String type;
    private final String deviceName;
    private final int resourceId;

    DeviceType(String type, String deviceName, int resourceId) {
        this.type = type;
        this.deviceName = deviceName;
        this.resourceId = resourceId;
    }

    /** The server's device_type string. */
    public String getType() {
        return type;
    }

    /** The name shown for devices of this type. */
    public String getDeviceName() {
        return deviceName;
    }

    /** The type's icon. */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * The type with this server device_type string (exact, case-sensitive), or null for null or
     * an unknown string.
     */
    public static DeviceType getDeviceType(String type) {
        if (type == null) {
            return null;
        }
        for (DeviceType deviceType : values()) {
            if (deviceType.type.equals(type)) {
                return deviceType;
            }
        }
        return null;
    }
}
