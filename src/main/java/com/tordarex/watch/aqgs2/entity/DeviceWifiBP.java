package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * Wi-Fi 血压计的设置（A、B 两个用户）
 */
public class DeviceWifiBP implements Serializable {
    /** 用户 A 的名字 */
    private String user_a;
    /** 用户 B 的名字 */
    private String user_b;
    /** 用户 A 舒张压下限 */
    private Integer a_diastolic_pressure_l;
    /** 用户 A 收缩压上限 */
    private Integer a_systolic_pressure_h;
    /** 用户 B 舒张压下限 */
    private Integer b_diastolic_pressure_l;
    /** 用户 B 收缩压上限 */
    private Integer b_systolic_pressure_h;

    public String getUser_a() {
        return user_a;
    }

    public void setUser_a(String user_a) {
        this.user_a = user_a;
    }

    public String getUser_b() {
        return user_b;
    }

    public void setUser_b(String user_b) {
        this.user_b = user_b;
    }

    public Integer getA_diastolic_pressure_l() {
        return a_diastolic_pressure_l;
    }

    public void setA_diastolic_pressure_l(Integer a_diastolic_pressure_l) {
        this.a_diastolic_pressure_l = a_diastolic_pressure_l;
    }

    public Integer getA_systolic_pressure_h() {
        return a_systolic_pressure_h;
    }

    public void setA_systolic_pressure_h(Integer a_systolic_pressure_h) {
        this.a_systolic_pressure_h = a_systolic_pressure_h;
    }

    public Integer getB_diastolic_pressure_l() {
        return b_diastolic_pressure_l;
    }

    public void setB_diastolic_pressure_l(Integer b_diastolic_pressure_l) {
        this.b_diastolic_pressure_l = b_diastolic_pressure_l;
    }

    public Integer getB_systolic_pressure_h() {
        return b_systolic_pressure_h;
    }

    public void setB_systolic_pressure_h(Integer b_systolic_pressure_h) {
        this.b_systolic_pressure_h = b_systolic_pressure_h;
    }
}
