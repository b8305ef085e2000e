package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

/**
 * SIM 卡查询结果
 */
public class SimCardInfoCheck implements Serializable {
    /** ICCID */
    private String iccid;
    /** 号码 */
    private String sim_phone;
    /** 运营商（4 为卡信息页） */
    private Integer sim_phone_agent;
    /** 套餐标签（含 "C" 为纯流量卡） */
    private String card_package_tag;
    /** 实名状态 */
    private String auth_status;
    /** 卡状态 */
    private String card_status;
    /** 到期时间 */
    private String expiry_date;
    /** 剩余流量 */
    private String remain_flow;
    /** 剩余语音 */
    private String remain_voice;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getSim_phone() {
        return sim_phone;
    }

    public void setSim_phone(String sim_phone) {
        this.sim_phone = sim_phone;
    }

    public Integer getSim_phone_agent() {
        return sim_phone_agent;
    }

    public void setSim_phone_agent(Integer sim_phone_agent) {
        this.sim_phone_agent = sim_phone_agent;
    }

    public String getCard_package_tag() {
        return card_package_tag;
    }

    public void setCard_package_tag(String card_package_tag) {
        this.card_package_tag = card_package_tag;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getRemain_flow() {
        return remain_flow;
    }

    public void setRemain_flow(String remain_flow) {
        this.remain_flow = remain_flow;
    }

    public String getRemain_voice() {
        return remain_voice;
    }

    public void setRemain_voice(String remain_voice) {
        this.remain_voice = remain_voice;
    }
}
