package com.tordarex.watch.aqgs2.db.entity;

import com.tordarex.watch.aqgs2.entity.BandStepSleepData;
import com.tordarex.watch.aqgs2.entity.BandStepSleepDetail;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.ArrayList;
import java.util.List;

@Entity
public class BandStepSleepDataDB {
    @Id
    private Long id;

    private String mac;
    /**
     * 时间 yyyyMMdd
     */
    private String date;

    /**
     * 运动——卡路里
     */
    private int sportCalorie;

    /**
     * 运动——步数
     */
    private int sportStep;

    /**
     * 运动——距离
     */
    private int sportDistance;

    /**
     * 运动——紫外线强度
     */
    private int sportUvTime;

    /**
     * 睡眠——第一次——深度睡眠时间
     */
    private int sleepDeep1;

    /**
     * 睡眠——第一次——中度睡眠时间
     */
    private int sleepMedium1;

    /**
     * 睡眠——第一次——轻度睡眠时间
     */
    private int sleepLight1;

    /**
     * 睡眠——第二次——深度睡眠时间
     */
    private int sleepDeep2;

    /**
     * 睡眠——第二次——中度睡眠时间
     */
    private int sleepMedium2;

    /**
     * 睡眠——第二次——轻度睡眠时间
     */
    private int sleepLight2;

    /**
     * 计步——卡路里
     */
    private int stepCalorie;

    /**
     * 计步——步数
     */
    private int stepStep;

    /**
     * 计步——紫外线等级
     */
    private int stepUvTime;

    /**
     * 计步——距离
     */
    private int stepDistance;

    /**
     * 计步——运动时长
     */
    private int stepSportTime;

    /**
     * 计步——达标百分比
     */
    private int stepPercent;


    private boolean isFinish;

    @Convert(converter = BandStepSleepDetailArrayConverter.class, columnType = String.class)
    List<BandStepSleepDetail> sleepDatas = new ArrayList<>();

    @Convert(converter = BandStepSleepDetailArrayConverter.class, columnType = String.class)
    List<BandStepSleepDetail> stepDatas = new ArrayList<>();


    public BandStepSleepDataDB() {
    }

    public BandStepSleepDataDB(BandStepSleepData data) {
        this.mac = data.getMac();
        this.date = data.getDate();
        this.sportCalorie = data.getSportCalorie();
        this.sportStep = data.getSportStep();
        this.sportDistance = data.getSportDistance();
        this.sportUvTime = data.getSportUvTime();
        this.sleepDeep1 = data.getSleepDeep1();
        this.sleepMedium1 = data.getSleepMedium1();
        this.sleepLight1 = data.getSleepLight1();
        this.sleepDeep2 = data.getSleepDeep2();
        this.sleepMedium2 = data.getSleepMedium2();
        this.sleepLight2 = data.getSleepLight2();
        this.stepCalorie = data.getStepCalorie();
        this.stepStep = data.getStepStep();
        this.stepUvTime = data.getStepUvTime();
        this.stepDistance = data.getStepDistance();
        this.stepSportTime = data.getStepSportTime();
        this.stepPercent = data.getStepPercent();
        this.isFinish = data.isFinish();
        this.sleepDatas = data.getSleepDatas();
        this.stepDatas = data.getStepDatas();
    }

    @Generated(hash = 1427260444)
    public BandStepSleepDataDB(Long id, String mac, String date, int sportCalorie, int sportStep, int sportDistance,
                               int sportUvTime, int sleepDeep1, int sleepMedium1, int sleepLight1, int sleepDeep2, int sleepMedium2,
                               int sleepLight2, int stepCalorie, int stepStep, int stepUvTime, int stepDistance,
                               int stepSportTime, int stepPercent, boolean isFinish, List<BandStepSleepDetail> sleepDatas,
                               List<BandStepSleepDetail> stepDatas) {
        this.id = id;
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

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMac() {
        return this.mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getSportCalorie() {
        return this.sportCalorie;
    }


    public void setSportCalorie(int sportCalorie) {
        this.sportCalorie = sportCalorie;
    }


    public int getSportStep() {
        return this.sportStep;
    }

    public void setSportStep(int sportStep) {
        this.sportStep = sportStep;
    }


    public int getSportDistance() {
        return this.sportDistance;
    }


    public void setSportDistance(int sportDistance) {
        this.sportDistance = sportDistance;
    }

    public int getSportUvTime() {
        return this.sportUvTime;
    }

    public void setSportUvTime(int sportUvTime) {
        this.sportUvTime = sportUvTime;
    }

    public int getSleepDeep1() {
        return this.sleepDeep1;
    }

    public void setSleepDeep1(int sleepDeep1) {
        this.sleepDeep1 = sleepDeep1;
    }

    public int getSleepMedium1() {
        return this.sleepMedium1;
    }

    public void setSleepMedium1(int sleepMedium1) {
        this.sleepMedium1 = sleepMedium1;
    }

    public int getSleepLight1() {
        return this.sleepLight1;
    }

    public void setSleepLight1(int sleepLight1) {
        this.sleepLight1 = sleepLight1;
    }

    public int getSleepDeep2() {
        return this.sleepDeep2;
    }

    public void setSleepDeep2(int sleepDeep2) {
        this.sleepDeep2 = sleepDeep2;
    }


    public int getSleepMedium2() {
        return this.sleepMedium2;
    }

    public void setSleepMedium2(int sleepMedium2) {
        this.sleepMedium2 = sleepMedium2;
    }


    public int getSleepLight2() {
        return this.sleepLight2;
    }

    public void setSleepLight2(int sleepLight2) {
        this.sleepLight2 = sleepLight2;
    }

    public int getStepCalorie() {
        return this.stepCalorie;
    }

    public void setStepCalorie(int stepCalorie) {
        this.stepCalorie = stepCalorie;
    }

    public int getStepStep() {
        return this.stepStep;
    }

    public void setStepStep(int stepStep) {
        this.stepStep = stepStep;
    }

    public int getStepUvTime() {
        return this.stepUvTime;
    }

    public void setStepUvTime(int stepUvTime) {
        this.stepUvTime = stepUvTime;
    }

    public int getStepDistance() {
        return this.stepDistance;
    }

    public void setStepDistance(int stepDistance) {
        this.stepDistance = stepDistance;
    }

    public int getStepSportTime() {
        return this.stepSportTime;
    }

    public void setStepSportTime(int stepSportTime) {
        this.stepSportTime = stepSportTime;
    }

    public int getStepPercent() {
        return this.stepPercent;
    }

    public void setStepPercent(int stepPercent) {
        this.stepPercent = stepPercent;
    }

    public boolean getIsFinish() {
        return this.isFinish;
    }

    public void setIsFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public List<BandStepSleepDetail> getSleepDatas() {
        return this.sleepDatas;
    }


    public void setSleepDatas(List<BandStepSleepDetail> sleepDatas) {
        this.sleepDatas = sleepDatas;
    }


    public List<BandStepSleepDetail> getStepDatas() {
        return this.stepDatas;
    }

    public void setStepDatas(List<BandStepSleepDetail> stepDatas) {
        this.stepDatas = stepDatas;
    }
}
