/*
 * Serializable record for one label. It holds identity fields (id, mac, name), a type, remaining
 * power with its update time, a warn level and three status flags (is_sos, is_lowpower,
 * is_timeout).
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class Label implements Serializable {
    private String id;
    private String mac;
    private String name;
    private Integer label_type;
    /**
     * The value is stored as given with no range check, so negative or very large values are kept
     * unchanged.
     */
    private Integer remaining_power;
    private String remaining_power_update_time;
    private Integer warn_level;
    /**
     * The three flags are boxed Booleans that stay null until set; test them with
     * Boolean.TRUE.equals to avoid an unboxing NullPointerException.
     */
    private Boolean is_sos;
    /**
     * is_lowpower is stored separately from remaining_power, and setting one never updates the
     * other, so a low-power flag can sit next to a high power value.
     */
    private Boolean is_lowpower;
    private Boolean is_timeout;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLabel_type() {
        return label_type;
    }

    public void setLabel_type(Integer label_type) {
        this.label_type = label_type;
    }

    public Integer getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(Integer remaining_power) {
        this.remaining_power = remaining_power;
    }

    public String getRemaining_power_update_time() {
        return remaining_power_update_time;
    }

    public void setRemaining_power_update_time(String remaining_power_update_time) {
        this.remaining_power_update_time = remaining_power_update_time;
    }

    public Integer getWarn_level() {
        return warn_level;
    }

    public void setWarn_level(Integer warn_level) {
        this.warn_level = warn_level;
    }

    public Boolean getIs_sos() {
        return is_sos;
    }

    public void setIs_sos(Boolean is_sos) {
        this.is_sos = is_sos;
    }

    public Boolean getIs_lowpower() {
        return is_lowpower;
    }

    public void setIs_lowpower(Boolean is_lowpower) {
        this.is_lowpower = is_lowpower;
    }

    public Boolean getIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(Boolean is_timeout) {
        this.is_timeout = is_timeout;
    }
}
