/*
 * Holds one fall event made of an Info taken from FenceNotification, a Notification and a
 * FallData, each reachable through its getter and setter or, for notif and falldata, directly as
 * public fields.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class FallNotification implements Serializable {

    private FenceNotification.Info info;
    public Notification notif;
    public FallData falldata;

    public FenceNotification.Info getInfo() {
        return info;
    }

    public void setInfo(FenceNotification.Info info) {
        this.info = info;
    }


    public Notification getNotif() {
        return notif;
    }

    public void setNotif(Notification notif) {
        this.notif = notif;
    }

    public FallData getFalldata() {
        return falldata;
    }

    public void setFalldata(FallData falldata) {
        this.falldata = falldata;
    }
}
