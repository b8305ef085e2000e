/*
 * Holds one snapshot of device status and health readings as a plain mutable bean. Each getter and
 * setter returns or stores its field unchanged, with no validation, defaults or derived state.
 * Date, Device, Label, Locationdata, Bloodpressuredata and Sleepdata resolve to types in this
 * package, because only Serializable and List are imported, so Date here is not java.util.Date.
 * Wrapper-typed fields stay null until set, while online starts as false. The class is marked
 * deprecated, so every use site draws a compiler warning.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and instances serialized earlier then
 * fail to read back.
 */
@Deprecated
public class HomeData implements Serializable {
    private Integer remaining_power;

    private String temperature;

    private String weather_id;

    private Integer notification_num;

    private Date end_at;

    private Device device;

    /**
     * The list is stored and returned by reference without a copy, so a caller that edits the
     * returned list edits this object's contents. A null value means the list was never set.
     */
    private List<Label> labels;

    private String heartrate;

    private Boolean onbed;

    private Integer need_report;

    private Date onbed_updated_at;


    private String mac;

    private Integer score;

    /**
     * This is a primitive, so it is false rather than null when never set. Its getter is
     * getOnline, while ReplyData uses the isX form for its own boolean.
     */
    private boolean online;

    private String breathrate;

    private Date hb_updated_at;

    private String owner_id;

    private Integer sos_statu;

    private List<Locationdata> locationdata;

    /**
     * Typed as Object, so it holds whatever value is assigned, and callers must check its runtime
     * type before use. Under Java serialization the value must itself be Serializable, or writing
     * this object fails with NotSerializableException.
     */
    private Object pedometerdata;//计步数据

    private Object heartratedata;//心率数据

    private Object bloodoxygendata;//血氧数据

    /**
     * This field is independent of bloodpressuredata_a and bloodpressuredata_b below. The three
     * are set and read separately, and nothing copies or reconciles values between the
     * Object-typed field and the two typed ones.
     */
    private Object bloodpressuredata;//血压数据

    private Bloodpressuredata bloodpressuredata_a;//血压数据

    private Bloodpressuredata bloodpressuredata_b;//血压数据

    private Sleepdata sleepdata;//睡眠数据

    private Object temperaturedata;//体温数据

    public Integer getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(Integer remaining_power) {
        this.remaining_power = remaining_power;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getWeather_id() {
        return weather_id;
    }

    public void setWeather_id(String weather_id) {
        this.weather_id = weather_id;
    }

    public Integer getNotification_num() {
        return notification_num;
    }

    public void setNotification_num(Integer notification_num) {
        this.notification_num = notification_num;
    }

    public Date getEnd_at() {
        return end_at;
    }

    public void setEnd_at(Date end_at) {
        this.end_at = end_at;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public String getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(String heartrate) {
        this.heartrate = heartrate;
    }

    public Boolean getOnbed() {
        return onbed;
    }

    public void setOnbed(Boolean onbed) {
        this.onbed = onbed;
    }

    public Integer getNeed_report() {
        return need_report;
    }

    public void setNeed_report(Integer need_report) {
        this.need_report = need_report;
    }

    public Date getOnbed_updated_at() {
        return onbed_updated_at;
    }

    public void setOnbed_updated_at(Date onbed_updated_at) {
        this.onbed_updated_at = onbed_updated_at;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getBreathrate() {
        return breathrate;
    }

    public void setBreathrate(String breathrate) {
        this.breathrate = breathrate;
    }

    public Date getHb_updated_at() {
        return hb_updated_at;
    }

    public void setHb_updated_at(Date hb_updated_at) {
        this.hb_updated_at = hb_updated_at;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public Integer getSos_statu() {
        return sos_statu;
    }

    public void setSos_statu(Integer sos_statu) {
        this.sos_statu = sos_statu;
    }

    public List<Locationdata> getLocationdata() {
        return locationdata;
    }

    public void setLocationdata(List<Locationdata> locationdata) {
        this.locationdata = locationdata;
    }

    public Object getPedometerdata() {
        return pedometerdata;
    }

    public void setPedometerdata(Object pedometerdata) {
        this.pedometerdata = pedometerdata;
    }

    public Object getHeartratedata() {
        return heartratedata;
    }

    public void setHeartratedata(Object heartratedata) {
        this.heartratedata = heartratedata;
    }

    public Object getBloodoxygendata() {
        return bloodoxygendata;
    }

    public void setBloodoxygendata(Object bloodoxygendata) {
        this.bloodoxygendata = bloodoxygendata;
    }

    public Object getBloodpressuredata() {
        return bloodpressuredata;
    }

    public void setBloodpressuredata(Object bloodpressuredata) {
        this.bloodpressuredata = bloodpressuredata;
    }

    public Bloodpressuredata getBloodpressuredata_a() {
        return bloodpressuredata_a;
    }

    public void setBloodpressuredata_a(Bloodpressuredata bloodpressuredata_a) {
        this.bloodpressuredata_a = bloodpressuredata_a;
    }

    public Bloodpressuredata getBloodpressuredata_b() {
        return bloodpressuredata_b;
    }

    public void setBloodpressuredata_b(Bloodpressuredata bloodpressuredata_b) {
        this.bloodpressuredata_b = bloodpressuredata_b;
    }

    public Sleepdata getSleepdata() {
        return sleepdata;
    }

    public void setSleepdata(Sleepdata sleepdata) {
        this.sleepdata = sleepdata;
    }

    public Object getTemperaturedata() {
        return temperaturedata;
    }

    public void setTemperaturedata(Object temperaturedata) {
        this.temperaturedata = temperaturedata;
    }
}
