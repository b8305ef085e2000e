package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 计算卡路里和距离用的身体数据
 */
public class Person implements Serializable {
    /** 年龄 */
    private int age;
    /** 身高 cm */
    private int height;
    /** 体重 kg */
    private int weight;
    /** 步长 cm */
    private int step;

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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
