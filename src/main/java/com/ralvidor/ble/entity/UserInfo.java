package com.ralvidor.ble.entity;

import java.io.Serializable;

/**
 * 设备上的用户信息
 */
public class UserInfo implements Serializable {
    /** 性别 */
    private int gender;
    /** 年龄 */
    private int age;
    /** 身高 */
    private int height;
    /** 体重 */
    private int weight;
    /** 步长 */
    private int stepLength;
    /** 设备 ID */
    private String deviceId;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStepLength() {
        return stepLength;
    }

    public void setStepLength(int stepLength) {
        this.stepLength = stepLength;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
