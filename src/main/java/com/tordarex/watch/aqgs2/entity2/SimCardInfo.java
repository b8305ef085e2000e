/*
 * Serializable record of one SIM card's details: identifiers and names as Strings, several int
 * status codes, dates as Strings and two float flow figures.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class SimCardInfo implements Serializable {
    /**
     * Every numeric field is a primitive, so an unset one reads as 0 or 0.0f and numeric getters
     * never return null; a caller cannot tell a missing value from a real zero.
     */
    private int operator;
    private String iccid;
    /**
     * remain_flow_type is stored separately from month_remain_flow; this class never uses it to
     * convert or label that value.
     */
    private int remain_flow_type;
    private String product_code;
    private String activate_date;
    private String imsi;
    /**
     * sms_status, network_status and use_voice are raw int codes with no check, so any int is
     * accepted.
     */
    private int sms_status;
    private String company_name;
    private String msisdn;
    /**
     * is_real_name is an int rather than a boolean, so it can hold any int, not only two states;
     * no range check is made.
     */
    private int is_real_name;
    private int card_type;
    private String imei;
    private String product_name;
    /**
     * Flow amounts are floats, which hold about seven significant digits; for example, 16777217
     * passed to setPool_flow_used_max_value reads back as 16777216.0.
     */
    private float pool_flow_used_max_value;
    private int network_status;
    /**
     * card_status is a String while card_status_code is an int; they are set separately and
     * nothing keeps them in step.
     */
    private String card_status;
    private int use_voice;
    /**
     * The end date is kept as a raw String, with no parsing or format check.
     */
    private String package_end_date;//套餐到期时间
    private float month_remain_flow;//套餐剩余流量
    private int card_status_code;

    public int getCard_status_code() {
        return card_status_code;
    }

    public void setCard_status_code(int card_status_code) {
        this.card_status_code = card_status_code;
    }

    public String getPackage_end_date() {
        return package_end_date;
    }

    public void setPackage_end_date(String package_end_date) {
        this.package_end_date = package_end_date;
    }

    public float getMonth_remain_flow() {
        return month_remain_flow;
    }

    public void setMonth_remain_flow(float month_remain_flow) {
        this.month_remain_flow = month_remain_flow;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public int getRemain_flow_type() {
        return remain_flow_type;
    }

    public void setRemain_flow_type(int remain_flow_type) {
        this.remain_flow_type = remain_flow_type;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getActivate_date() {
        return activate_date;
    }

    public void setActivate_date(String activate_date) {
        this.activate_date = activate_date;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public int getSms_status() {
        return sms_status;
    }

    public void setSms_status(int sms_status) {
        this.sms_status = sms_status;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(int is_real_name) {
        this.is_real_name = is_real_name;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public float getPool_flow_used_max_value() {
        return pool_flow_used_max_value;
    }

    public void setPool_flow_used_max_value(float pool_flow_used_max_value) {
        this.pool_flow_used_max_value = pool_flow_used_max_value;
    }

    public int getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(int network_status) {
        this.network_status = network_status;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public int getUse_voice() {
        return use_voice;
    }

    public void setUse_voice(int use_voice) {
        this.use_voice = use_voice;
    }
}
