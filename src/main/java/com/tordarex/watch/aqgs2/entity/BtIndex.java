/*
 * Holds a mac, its end_at time, an is_service_timeout value and an owner_id as a serializable bean
 * with plain accessors.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**
 * 用于获取当前mac地址的服务是否续费
 */
@Deprecated
public class BtIndex implements Serializable {
    private String mac;
    private Date end_at;
    /**
     * Typed as String rather than Boolean, so callers must compare its text; nothing here parses
     * it.
     */
    private String is_service_timeout;
    private String owner_id;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Date getEnd_at() {
        return end_at;
    }

    public void setEnd_at(Date end_at) {
        this.end_at = end_at;
    }

    public String getIs_service_timeout() {
        return is_service_timeout;
    }

    public void setIs_service_timeout(String is_service_timeout) {
        this.is_service_timeout = is_service_timeout;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }
}
