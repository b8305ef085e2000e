/*
 * Describes one label record tied to a device, as a mutable bean whose getters and setters pass
 * values straight through. Its _id and labellist fields both use the ID wrapper, so each holds a
 * nested object with one $oid string rather than a bare string. Flag-like fields such as is_sos,
 * is_lowpower and is_timeout are Integer, not boolean, so they may hold null or any integer value.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Label implements Serializable {
    private ID _id;

    private String mac;

    private String name;

    private Integer warn_level;

    private Integer label_type;

    private Integer is_sos;

    private Integer is_lowpower;

    private Integer is_timeout;

    private Integer remaining_power;

    /**
     * Date here is the type from this package, not java.util.Date, because java.util.Date is not
     * imported.
     */
    private Date remaining_power_updated_at;

    private Date created_at;

    private ID labellist;

    /**
     * The accessor names keep the leading underscore, so they read get_id and set_id rather than
     * getId.
     */
    public ID get_id() {
        return _id;
    }

    public void set_id(ID _id) {
        this._id = _id;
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

    public Integer getWarn_level() {
        return warn_level;
    }

    public void setWarn_level(Integer warn_level) {
        this.warn_level = warn_level;
    }

    public Integer getLabel_type() {
        return label_type;
    }

    public void setLabel_type(Integer label_type) {
        this.label_type = label_type;
    }

    public Integer getIs_sos() {
        return is_sos;
    }

    public void setIs_sos(Integer is_sos) {
        this.is_sos = is_sos;
    }

    public Integer getIs_lowpower() {
        return is_lowpower;
    }

    public void setIs_lowpower(Integer is_lowpower) {
        this.is_lowpower = is_lowpower;
    }

    public Integer getIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(Integer is_timeout) {
        this.is_timeout = is_timeout;
    }

    public Integer getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(Integer remaining_power) {
        this.remaining_power = remaining_power;
    }

    public Date getRemaining_power_updated_at() {
        return remaining_power_updated_at;
    }

    public void setRemaining_power_updated_at(Date remaining_power_updated_at) {
        this.remaining_power_updated_at = remaining_power_updated_at;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public ID getLabellist() {
        return labellist;
    }

    public void setLabellist(ID labellist) {
        this.labellist = labellist;
    }
}
