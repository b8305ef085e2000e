/*
 * Holds one device record as a mutable set of properties: identifiers (device_id, mac, imei,
 * device_type), age, gender, height and weight values, check switches and their integer limits,
 * presence and online flags, timestamps kept as strings, location text, and references to a
 * HomeLocation and a User. Each getter and setter reads or writes exactly one field directly. None
 * of them validates, defaults or checks one field against another. Calls may come in any order,
 * and a field nobody has set stays null.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * Implementing Serializable means serializing an instance also writes the objects held in
 * home_location and owner. Java serialization fails at that point unless those objects are null or
 * serializable themselves.
 */
public class SleepDevice implements Serializable {
    /**
     * device_id is declared apart from the other fields but behaves like them: it starts null, and
     * only setDevice_id changes it.
     */
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    private String mac;
    private String imei;
    private String device_type;
    /**
     * The fields use wrapper types such as Integer and Boolean, so null can stand for "not set". A
     * caller that unboxes one, as in if (device.getOnline()), gets a NullPointerException while
     * that field is still null.
     */
    private Integer age;
    private Boolean breath_check_enable;
    /**
     * breathrate and heartrate are Strings, while their limits in the theshold_* fields are
     * Integers. Any comparison between a rate and its limits therefore needs the caller to parse
     * the rate first, because nothing in this class converts.
     */
    private String breathrate;
    /**
     * check_time_begin and check_time_end are plain Integers with no range or ordering check.
     * Begin may be set greater than end, and the object keeps both values as given.
     */
    private Integer check_time_begin;
    private Integer check_time_end;
    private String community_id;
    /**
     * Timestamp fields such as created_at and hb_updated_at are stored as the strings passed in,
     * without parsing. Their format is whatever the producer supplied.
     */
    private String created_at;
    private String gender;
    private String hb_updated_at;
    private Boolean heart_check_enable;
    private String heartrate;
    private Integer height;
    /**
     * home_location and owner hold object references. The getter returns the very object passed to
     * the setter, so later changes to that object are visible through this device as well.
     */
    private HomeLocation home_location;
    private String last_server;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Boolean getBreath_check_enable() {
        return breath_check_enable;
    }

    public void setBreath_check_enable(Boolean breath_check_enable) {
        this.breath_check_enable = breath_check_enable;
    }

    public String getBreathrate() {
        return breathrate;
    }

    public void setBreathrate(String breathrate) {
        this.breathrate = breathrate;
    }

    public Integer getCheck_time_begin() {
        return check_time_begin;
    }

    public void setCheck_time_begin(Integer check_time_begin) {
        this.check_time_begin = check_time_begin;
    }

    public Integer getCheck_time_end() {
        return check_time_end;
    }

    public void setCheck_time_end(Integer check_time_end) {
        this.check_time_end = check_time_end;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHb_updated_at() {
        return hb_updated_at;
    }

    public void setHb_updated_at(String hb_updated_at) {
        this.hb_updated_at = hb_updated_at;
    }

    public Boolean getHeart_check_enable() {
        return heart_check_enable;
    }

    public void setHeart_check_enable(Boolean heart_check_enable) {
        this.heart_check_enable = heart_check_enable;
    }

    public String getHeartrate() {
        return heartrate;
    }

    public void setHeartrate(String heartrate) {
        this.heartrate = heartrate;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public HomeLocation getHome_location() {
        return home_location;
    }

    public void setHome_location(HomeLocation home_location) {
        this.home_location = home_location;
    }

    public String getLast_server() {
        return last_server;
    }

    public void setLast_server(String last_server) {
        this.last_server = last_server;
    }

    public String getLastlogin_at() {
        return lastlogin_at;
    }

    public void setLastlogin_at(String lastlogin_at) {
        this.lastlogin_at = lastlogin_at;
    }

    public String getLastlogin_ip() {
        return lastlogin_ip;
    }

    public void setLastlogin_ip(String lastlogin_ip) {
        this.lastlogin_ip = lastlogin_ip;
    }

    public Boolean getOffbed_check_enable() {
        return offbed_check_enable;
    }

    public void setOffbed_check_enable(Boolean offbed_check_enable) {
        this.offbed_check_enable = offbed_check_enable;
    }

    public Integer getOffbed_long() {
        return offbed_long;
    }

    public void setOffbed_long(Integer offbed_long) {
        this.offbed_long = offbed_long;
    }

    public Boolean getOffline_check_enable() {
        return offline_check_enable;
    }

    public void setOffline_check_enable(Boolean offline_check_enable) {
        this.offline_check_enable = offline_check_enable;
    }

    public Boolean getOnbed() {
        return onbed;
    }

    /**
     * Setting onbed leaves onbed_updated_at untouched. A caller who wants the flag and its
     * timestamp to agree must set both.
     */
    public void setOnbed(Boolean onbed) {
        this.onbed = onbed;
    }

    public String getOnbed_updated_at() {
        return onbed_updated_at;
    }

    public void setOnbed_updated_at(String onbed_updated_at) {
        this.onbed_updated_at = onbed_updated_at;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public String getPower_updated_at() {
        return power_updated_at;
    }

    public void setPower_updated_at(String power_updated_at) {
        this.power_updated_at = power_updated_at;
    }

    public Boolean getShow_enable() {
        return show_enable;
    }

    public void setShow_enable(Boolean show_enable) {
        this.show_enable = show_enable;
    }

    public String getSos_statu_updated_at() {
        return sos_statu_updated_at;
    }

    public void setSos_statu_updated_at(String sos_statu_updated_at) {
        this.sos_statu_updated_at = sos_statu_updated_at;
    }

    /**
     * Each _h and _l limit has its own independent setter, and nothing checks that the low value
     * stays below the high one. A pair such as theshold_heartrate_h = 50 and theshold_heartrate_l
     * = 80 is stored exactly as given.
     */
    public Integer getTheshold_breath_h() {
        return theshold_breath_h;
    }

    public void setTheshold_breath_h(Integer theshold_breath_h) {
        this.theshold_breath_h = theshold_breath_h;
    }

    public Integer getTheshold_breath_l() {
        return theshold_breath_l;
    }

    public void setTheshold_breath_l(Integer theshold_breath_l) {
        this.theshold_breath_l = theshold_breath_l;
    }

    public Integer getTheshold_heartrate_h() {
        return theshold_heartrate_h;
    }

    public void setTheshold_heartrate_h(Integer theshold_heartrate_h) {
        this.theshold_heartrate_h = theshold_heartrate_h;
    }

    public Integer getTheshold_heartrate_l() {
        return theshold_heartrate_l;
    }

    public void setTheshold_heartrate_l(Integer theshold_heartrate_l) {
        this.theshold_heartrate_l = theshold_heartrate_l;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The remaining fields are declared after the accessors that use them. Java resolves fields by
     * name regardless of where they appear, so moving these declarations changes nothing.
     */
    private String lastlogin_at;
    private String lastlogin_ip;
    private Boolean offbed_check_enable;
    private Integer offbed_long;
    private Boolean offline_check_enable;
    private Boolean onbed;
    private String onbed_updated_at;
    private Boolean online;
    private User owner;
    private String power_updated_at;
    private Boolean show_enable;
    private String sos_statu_updated_at;
    private Integer theshold_breath_h;
    private Integer theshold_breath_l;
    private Integer theshold_heartrate_h;
    private Integer theshold_heartrate_l;
    private Integer weight;
    private String transmission;
    private String updated_at;
    /**
     * city, city_code, province and address are separate free strings. Setting one neither updates
     * nor checks the others.
     */
    private String city;
    private String city_code;
    private String province;
    private String address;



}
