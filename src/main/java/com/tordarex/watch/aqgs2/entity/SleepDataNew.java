/*
 * Combines one SleepDataDetail with four lists of HealthDataList entries for separate kinds of
 * readings. Each list and the detail object are stored and returned by their accessors exactly as
 * given, with no copying or checks.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 睡眠数据
 */
@Deprecated
public class SleepDataNew implements Serializable {

    /**
     * All four lists share the element type HealthDataList, so a list passed to the wrong setter
     * compiles without error.
     */
    private List<HealthDataList> bloodoxygendatas;//血氧数据

    private List<HealthDataList> breathqualitydatas;//呼吸质量数据

    private List<HealthDataList> heartratedatas;//心率数据

    private List<HealthDataList> mentalstressdatas;//精神压力数据

    /**
     * This field uses SleepDataDetail, the non-deprecated type, whereas the sleepdata field in
     * HomeData uses the Sleepdata type.
     */
    private SleepDataDetail sleepdata;//睡眠数据

    public SleepDataDetail getSleepdata() {
        return sleepdata;
    }

    public void setSleepdata(SleepDataDetail sleepdata) {
        this.sleepdata = sleepdata;
    }

    public List<HealthDataList> getHeartratedatas() {
        return heartratedatas;
    }

    public void setHeartratedatas(List<HealthDataList> heartratedatas) {
        this.heartratedatas = heartratedatas;
    }

    public List<HealthDataList> getMentalstressdatas() {
        return mentalstressdatas;
    }

    public void setMentalstressdatas(List<HealthDataList> mentalstressdatas) {
        this.mentalstressdatas = mentalstressdatas;
    }

    public List<HealthDataList> getBreathqualitydatas() {
        return breathqualitydatas;
    }

    public void setBreathqualitydatas(List<HealthDataList> breathqualitydatas) {
        this.breathqualitydatas = breathqualitydatas;
    }

    public List<HealthDataList> getBloodoxygendatas() {
        return bloodoxygendatas;
    }

    public void setBloodoxygendatas(List<HealthDataList> bloodoxygendatas) {
        this.bloodoxygendatas = bloodoxygendatas;
    }

}
