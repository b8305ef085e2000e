/*
 * Holds one day's band summary for a given mac and date: sport and walking totals, two sets of
 * sleep-stage durations, a standing percentage, a completion flag, and two lists of per-entry
 * details. It can be built empty, copied field by field from a BandStepSleepDataDB record, or
 * filled from a full argument list; after that it is a plain mutable bean. The detail lists are
 * never copied: every constructor and setter keeps the list reference it is given, so the object
 * shares them with its source.
 */
package com.tordarex.watch.aqgs2.entity;

import com.tordarex.watch.aqgs2.db.entity.BandStepSleepDataDB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类为手环首页的数据
 */
@Deprecated
public class BandStepSleepData implements Serializable {
    /**
     * The initializer runs before every constructor body, so the no-arg constructor keeps this
     * empty list, while the other two constructors replace it.
     */
    List<BandStepSleepDetail> sleepDatas = new ArrayList<BandStepSleepDetail>();
    /**
     * Has no initializer; each constructor assigns it, and the no-arg one gives it a fresh empty
     * list.
     */
    List<BandStepSleepDetail> stepDatas;
    private String mac;//蓝牙的mac
    private String date;//日期
    private int sportCalorie;//运动卡路里
    private int sportStep;//运动步数
    private int sportDistance;//运动距离 内部单位为mi 显示时需要转换为km
    private int sportUvTime;//运动时长 内部单位为秒 显示时需要分钟
    /**
     * The *1 and *2 sleep counters are six independent values; nothing here sums them or checks
     * that their total fits in a day.
     */
    private int sleepDeep1;//深睡时长 内部单位为秒 显示时需要分钟
    private int sleepMedium1;//中睡时长 内部单位为秒 显示时需要分钟
    private int sleepLight1;//浅睡时长 内部单位为秒 显示时需要分钟
    private int sleepDeep2;//特殊深睡 时长 内部单位为秒 显示时需要分钟
    private int sleepMedium2;//特殊中睡 时长 内部单位为秒 显示时需要分钟
    private int sleepLight2;//特殊浅睡 时长 内部单位为秒 显示时需要分钟
    private int stepCalorie;//步行卡路里
    private int stepStep;//步行步数
    private int stepUvTime;//步行时长 内部单位为秒 显示时需要分钟
    private int stepDistance;//步行距离 内部单位为mi 显示时需要转换为km
    private int stepSportTime;//静坐时长 内部单位为秒 显示时需要分钟
    /**
     * No range is enforced, so values outside 0 to 100 pass through unchanged.
     */
    private int stepPercent;//站立百分比
    /**
     * Defaults to false, so a no-arg instance counts as not finished until setFinish(true) is
     * called.
     */
    private boolean isFinish;//当天数据是否更新完成

    /**
     * Leaves mac and date null, every int counter 0, and both lists non-null and empty, with
     * sleepDatas coming from the field initializer.
     */
    public BandStepSleepData() {
        stepDatas = new ArrayList<BandStepSleepDetail>();
    }

    /**
     * A null record throws NullPointerException at the first getter call. The empty step list made
     * first is replaced at the end by the record's own list, and the record's sleep list likewise
     * replaces the initializer's list. Both lists therefore end up shared with the record and may
     * be null if the record holds null.
     */
    public BandStepSleepData(BandStepSleepDataDB bandStepSleepDataDB) {
        stepDatas = new ArrayList<BandStepSleepDetail>();
        mac = bandStepSleepDataDB.getMac();
        date = bandStepSleepDataDB.getDate();
        sportCalorie = bandStepSleepDataDB.getSportCalorie();
        sportStep = bandStepSleepDataDB.getSportStep();
        sportDistance = bandStepSleepDataDB.getSportDistance();
        sportUvTime = bandStepSleepDataDB.getSportUvTime();
        sleepDeep1 = bandStepSleepDataDB.getSleepDeep1();
        sleepMedium1 = bandStepSleepDataDB.getSleepMedium1();
        sleepLight1 = bandStepSleepDataDB.getSleepLight1();
        sleepDeep2 = bandStepSleepDataDB.getSleepDeep2();
        sleepMedium2 = bandStepSleepDataDB.getSleepMedium2();
        sleepLight2 = bandStepSleepDataDB.getSleepLight2();
        stepCalorie = bandStepSleepDataDB.getStepCalorie();
        stepStep = bandStepSleepDataDB.getStepStep();
        stepUvTime = bandStepSleepDataDB.getStepUvTime();
        stepDistance = bandStepSleepDataDB.getStepDistance();
        stepSportTime = bandStepSleepDataDB.getStepSportTime();
        stepPercent = bandStepSleepDataDB.getStepPercent();
        isFinish = bandStepSleepDataDB.getIsFinish();
        sleepDatas = bandStepSleepDataDB.getSleepDatas();
        stepDatas = bandStepSleepDataDB.getStepDatas();
    }

    /**
     * Assigns every field straight from its argument. The list arguments are stored as given, so
     * the new object and the caller share them, and a null argument leaves that list null.
     */
    public BandStepSleepData(String mac, String date, int sportCalorie, int sportStep, int sportDistance,
                             int sportUvTime, int sleepDeep1, int sleepMedium1, int sleepLight1, int sleepDeep2,
                             int sleepMedium2, int sleepLight2, int stepCalorie, int stepStep, int stepUvTime,
                             int stepDistance, int stepSportTime, int stepPercent, boolean isFinish,
                             List<BandStepSleepDetail> sleepDatas, List<BandStepSleepDetail> stepDatas) {
        this.sleepDatas = new ArrayList<BandStepSleepDetail>();
        this.mac = mac;
        this.date = date;
        this.sportCalorie = sportCalorie;
        this.sportStep = sportStep;
        this.sportDistance = sportDistance;
        this.sportUvTime = sportUvTime;
        this.sleepDeep1 = sleepDeep1;
        this.sleepMedium1 = sleepMedium1;
        this.sleepLight1 = sleepLight1;
        this.sleepDeep2 = sleepDeep2;
        this.sleepMedium2 = sleepMedium2;
        this.sleepLight2 = sleepLight2;
        this.stepCalorie = stepCalorie;
        this.stepStep = stepStep;
        this.stepUvTime = stepUvTime;
        this.stepDistance = stepDistance;
        this.stepSportTime = stepSportTime;
        this.stepPercent = stepPercent;
        this.isFinish = isFinish;
        this.sleepDatas = sleepDatas;
        this.stepDatas = stepDatas;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSportCalorie() {
        return sportCalorie;
    }

    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }

    public int getSportStep() {
        return sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }

    public int getSportDistance() {
        return sportDistance;
    }

    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public int getSportUvTime() {
        return sportUvTime;
    }

    public void setSportUvTime(int sportUvTime) {
        this.sportUvTime = sportUvTime;
    }

    public int getSleepDeep1() {
        return sleepDeep1;
    }

    public void setSleepDeep1(int sleepDeep1) {
        this.sleepDeep1 = sleepDeep1;
    }

    public int getSleepMedium1() {
        return sleepMedium1;
    }

    public void setSleepMedium1(int sleepMedium1) {
        this.sleepMedium1 = sleepMedium1;
    }

    public int getSleepLight1() {
        return sleepLight1;
    }

    public void setSleepLight1(int sleepLight1) {
        this.sleepLight1 = sleepLight1;
    }

    public int getSleepDeep2() {
        return sleepDeep2;
    }

    public void setSleepDeep2(int sleepDeep2) {
        this.sleepDeep2 = sleepDeep2;
    }

    public int getSleepMedium2() {
        return sleepMedium2;
    }

    public void setSleepMedium2(int sleepMedium2) {
        this.sleepMedium2 = sleepMedium2;
    }

    public int getSleepLight2() {
        return sleepLight2;
    }

    public void setSleepLight2(int sleepLight2) {
        this.sleepLight2 = sleepLight2;
    }

    public int getStepCalorie() {
        return stepCalorie;
    }

    public void setStepCalorie(int stepCalorie) {
        this.stepCalorie = stepCalorie;
    }

    public int getStepStep() {
        return stepStep;
    }

    public void setStepStep(int stepStep) {
        this.stepStep = stepStep;
    }

    public int getStepUvTime() {
        return stepUvTime;
    }

    public void setStepUvTime(int stepUvTime) {
        this.stepUvTime = stepUvTime;
    }

    public int getStepDistance() {
        return stepDistance;
    }

    public void setStepDistance(int stepDistance) {
        this.stepDistance = stepDistance;
    }

    public int getStepSportTime() {
        return stepSportTime;
    }

    public void setStepSportTime(int stepSportTime) {
        this.stepSportTime = stepSportTime;
    }

    public int getStepPercent() {
        return stepPercent;
    }

    public void setStepPercent(int stepPercent) {
        this.stepPercent = stepPercent;
    }

    /**
     * Named in the JavaBeans boolean style, so bean-based tools see this property as finish,
     * paired with setFinish.
     */
    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * Returns the live list, not a copy; adding or removing entries changes this object's data.
     */
    public List<BandStepSleepDetail> getSleepDatas() {
        return sleepDatas;
    }

    public void setSleepDatas(List<BandStepSleepDetail> sleepDatas) {
        this.sleepDatas = sleepDatas;
    }

    public List<BandStepSleepDetail> getStepDatas() {
        return stepDatas;
    }

    /**
     * Stores the given reference; passing null makes getStepDatas return null, unlike a no-arg
     * instance, whose list starts empty.
     */
    public void setStepDatas(List<BandStepSleepDetail> stepDatas) {
        this.stepDatas = stepDatas;
    }
}
