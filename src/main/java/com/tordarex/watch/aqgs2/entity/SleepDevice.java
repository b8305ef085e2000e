/*
 * Holds one sleep monitor's record as a plain serializable bean: identifiers and MAC, the
 * monitored person's profile, check switches, latest readings with their update times, alarm
 * bounds, owner and location. Fields are private and reached through getters and setters that
 * store and return values exactly as given, with no validation, defaults or copying. A new
 * instance therefore has every field null. Nothing here ties related fields together, so keeping
 * pairs such as the bounds or the check times consistent falls to the calling code.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**  睡眠仪
 */
@Deprecated
public class SleepDevice implements Serializable {
	/*  睡眠仪ID */
	private String _id;

	/*  MAC */
	private String mac;

	/* 睡眠仪型号 */
	private String device_type;

	/* Age */
	private Integer age;

	/* 是否检测呼吸 */
	private Boolean breath_check_enable;

	/* 实时呼吸率 */
	private String breathrate;

	/* 开启常用显示 */
	private Boolean show_enable;

	/* 心跳更新时间 */
	private Date hb_updated_at;

	/* 检测结束时间 */
	private Integer check_time_end;

	/* SOS状态更新时间 */
	private Date sos_statu_updated_at;

	/*  所属小区 */
	private String community_id;

	/*  创建日期 */
	private Date created_at;

	/*  设备编号 */
	private String device_id;

	/*  检测开始时间 */
	private Integer check_time_begin;

	/*  性别 */
	private String gender;

	/* 开启心跳监测 */
	private Boolean heart_check_enable;

	/*  实时心跳率 */
	private String heartrate;

	/*  height */
	private Integer height;

	/*  Home location */
	private Point home_location;

	/*  Last server */
	private String last_server;

	/*  最后登录时间 */
	private Date lastlogin_at;

	/*  Last login IP */
	private String lastlogin_ip;

	/*  开启离床检测 */
	private Boolean offbed_check_enable;

	/*  离床持续时间 */
	private Integer offbed_long;

	/*  开启离线检测 */
	private Boolean offline_check_enable;

	/*  是否在床 */
	private Boolean onbed;

	/*  在床状态更新时间 */
	private Date onbed_updated_at;

	/*  是否在线 */
	private Boolean online;

	/*  睡眠仪归属 */
	private Owner owner;

	/*  power更新时间 */
	private Date power_updated_at;

	/*  呼吸率、心跳率阈值（高/低） */
	private Integer theshold_breath_h;

	/**
	 * Low bound paired with theshold_breath_h above; nothing in this class checks that the low
	 * value stays below the high one, so the setters will store an inverted pair as given.
	 */
	private Integer theshold_breath_l;

	/**
	 * The heart rate bounds are Integers while the live heartrate reading is a String, so
	 * comparing a reading with them needs a conversion first, and non-numeric text would fail
	 * there.
	 */
	private Integer theshold_heartrate_h;

	private Integer theshold_heartrate_l;

	/*  体重 */
	private Integer weight;

	/*  透传 */
	private String transmission;

	/*  数据更新时间 */
	private Date updated_at;

	/**
	 * city, city_code, province and address are independent Strings, so nothing keeps city_code in
	 * step with city, or address in step with home_location.
	 */
	private String city;

    private String city_code;

    private String province;

    private String address;

	/**
	 * Under JavaBeans naming, get_id and set_id yield the property name _id, the same as the
	 * field, so field-based and property-based mapping agree on this key.
	 */
	public String get_id() {
		return _id;
	}

	public void set_id(String id) {
		this._id = id;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	/**
	 * getDevice_type yields the property device_type (Device_type with its first letter lowered),
	 * matching the field; the other underscore accessors follow the same pattern.
	 */
	public String getDevice_type() {
		return device_type;
	}

	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}

	/**
	 * Returns the boxed Integer, which stays null until setAge is called; unboxing that null into
	 * an int at a call site throws NullPointerException.
	 */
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

	/**
	 * Returns the stored text unparsed; for example a stored "16" comes back as a String and must
	 * be converted before any arithmetic.
	 */
	public String getBreathrate() {
		return breathrate;
	}

	public void setBreathrate(String breathrate) {
		this.breathrate = breathrate;
	}

	/**
	 * check_time_begin and check_time_end are set separately and nothing here orders them, so
	 * begin may exceed end; their unit is not fixed by this class.
	 */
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

	public Date getCreated_at() {
		return created_at;
	}

	public void setCreated_at(Date created_at) {
		this.created_at = created_at;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Returns the stored object itself, not a copy; if that object is mutable, changes made
	 * through the returned reference show up in this record.
	 */
	public Date getHb_updated_at() {
		return hb_updated_at;
	}

	public void setHb_updated_at(Date hb_updated_at) {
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

	/**
	 * Java serialization of this device needs the held Point to be serializable or null, or
	 * writeObject throws NotSerializableException; the Owner field has the same requirement.
	 */
	public Point getHome_location() {
		return home_location;
	}

	public void setHome_location(Point home_location) {
		this.home_location = home_location;
	}

	public String getLast_server() {
		return last_server;
	}

	public void setLast_server(String last_server) {
		this.last_server = last_server;
	}

	public Date getLastlogin_at() {
		return lastlogin_at;
	}

	public void setLastlogin_at(Date lastlogin_at) {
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

	/**
	 * Boolean flags here have three states, null until set and then TRUE or FALSE, so a test like
	 * if (getOnbed()) throws NullPointerException on a fresh instance.
	 */
	public Boolean getOnbed() {
		return onbed;
	}

	public void setOnbed(Boolean onbed) {
		this.onbed = onbed;
	}

	public Date getOnbed_updated_at() {
		return onbed_updated_at;
	}

	public void setOnbed_updated_at(Date onbed_updated_at) {
		this.onbed_updated_at = onbed_updated_at;
	}

	public Boolean getOnline() {
		return online;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}

	public Owner getOwner() {
		return owner;
	}

	public void setOwner(Owner owner) {
		this.owner = owner;
	}

	public Date getPower_updated_at() {
		return power_updated_at;
	}

	public void setPower_updated_at(Date power_updated_at) {
		this.power_updated_at = power_updated_at;
	}

	public Boolean getShow_enable() {
		return show_enable;
	}

	public void setShow_enable(Boolean show_enable) {
		this.show_enable = show_enable;
	}

	public Date getSos_statu_updated_at() {
		return sos_statu_updated_at;
	}

	public void setSos_statu_updated_at(Date sos_statu_updated_at) {
		this.sos_statu_updated_at = sos_statu_updated_at;
	}

	/**
	 * The four theshold accessors pass values straight through; a null bound means none was set,
	 * which callers must tell apart from zero.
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

	public Date getUpdated_at() {
		return updated_at;
	}

	public void setUpdated_at(Date updated_at) {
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
}
