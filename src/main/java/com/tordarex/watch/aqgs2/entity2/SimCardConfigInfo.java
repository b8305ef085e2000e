/*
 * Serializable record of one SIM card configuration entry: identity Strings, an int operator and
 * status, four boxed state flags and a selected flag.
 */
package com.tordarex.watch.aqgs2.entity2;

import java.io.Serializable;

public class SimCardConfigInfo implements Serializable {
    private String platform_id;
    private String create_date;
    /**
     * operator and status are primitive ints, so they read as 0 when never set, and 0 cannot be
     * told apart from a missing value.
     */
    private int operator;
    private String msisdn;
    private String binding_phone;
    private String iccid;
    /**
     * deleting, deleted, in_use and adding are boxed and start as null. They are set separately
     * and nothing here keeps them consistent, so deleting and deleted may both be true.
     */
    private Boolean deleting;
    private Boolean deleted;
    private Boolean in_use;
    private Boolean adding;
    private int status;
    /**
     * selected is the only flag with an initial value, false, so getSelected() on a fresh object
     * returns false rather than null; setSelected(null) can still make it null.
     */
    private Boolean selected = false;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getBinding_phone() {
        return binding_phone;
    }

    public void setBinding_phone(String binding_phone) {
        this.binding_phone = binding_phone;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public Boolean getDeleting() {
        return deleting;
    }

    public void setDeleting(Boolean deleting) {
        this.deleting = deleting;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getIn_use() {
        return in_use;
    }

    public void setIn_use(Boolean in_use) {
        this.in_use = in_use;
    }

    public Boolean getAdding() {
        return adding;
    }

    public void setAdding(Boolean adding) {
        this.adding = adding;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
