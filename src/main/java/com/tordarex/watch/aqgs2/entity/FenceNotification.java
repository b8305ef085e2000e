/*
 * Holds one fence event: an Info with an avatar URL and a name, location data, a device type
 * string, a Notification and a SettingFence. The fields notif, locationdata and fence are public,
 * so callers can set them directly as well as through the setters, with the same effect.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class FenceNotification implements Serializable {

    private Info info;
    public Locationdata locationdata;
    private String device_type;
    public Notification notif;
    public SettingFence fence;

    public SettingFence getFence() {
        return fence;
    }

    public void setFence(SettingFence fence) {
        this.fence = fence;
    }

    /**
     * An inner rather than static class, so creating an Info needs an enclosing FenceNotification
     * instance, and serializing an Info also writes that enclosing instance.
     */
    public class Info implements Serializable {
        String avatar_url;
        String name;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Locationdata getLocationdata() {
        return locationdata;
    }

    public void setLocationdata(Locationdata locationdata) {
        this.locationdata = locationdata;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public Notification getNotif() {
        return notif;
    }

    public void setNotif(Notification notif) {
        this.notif = notif;
    }
}
