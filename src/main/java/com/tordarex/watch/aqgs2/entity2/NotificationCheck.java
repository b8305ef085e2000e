/*
 * Holds three pairs of notification figures, for alarm, abnormal and msg, each made of a total
 * count and an unread flag.
 */
package com.tordarex.watch.aqgs2.entity2;

/**
 * This class does not implement Serializable, so ObjectOutputStream.writeObject on an instance
 * throws NotSerializableException.
 */
public class NotificationCheck {
    /**
     * Each total is independent of its unread flag, and neither is derived from the other; a total
     * of 0 with an unread flag of true is stored as is.
     */
    private Integer total_notify_alarm;
    /**
     * Flags are boxed and null until set; a null here means neither read nor unread.
     */
    private Boolean unread_notify_alarm;
    private Integer total_notify_abnormal;
    private Boolean unread_notify_abnormal;
    private Integer total_notify_msg;
    private Boolean unread_notify_msg;

    public Integer getTotal_notify_alarm() {
        return total_notify_alarm;
    }

    public void setTotal_notify_alarm(Integer total_notify_alarm) {
        this.total_notify_alarm = total_notify_alarm;
    }

    public Boolean getUnread_notify_alarm() {
        return unread_notify_alarm;
    }

    public void setUnread_notify_alarm(Boolean unread_notify_alarm) {
        this.unread_notify_alarm = unread_notify_alarm;
    }

    public Integer getTotal_notify_abnormal() {
        return total_notify_abnormal;
    }

    public void setTotal_notify_abnormal(Integer total_notify_abnormal) {
        this.total_notify_abnormal = total_notify_abnormal;
    }

    public Boolean getUnread_notify_abnormal() {
        return unread_notify_abnormal;
    }

    public void setUnread_notify_abnormal(Boolean unread_notify_abnormal) {
        this.unread_notify_abnormal = unread_notify_abnormal;
    }

    public Integer getTotal_notify_msg() {
        return total_notify_msg;
    }

    public void setTotal_notify_msg(Integer total_notify_msg) {
        this.total_notify_msg = total_notify_msg;
    }

    public Boolean getUnread_notify_msg() {
        return unread_notify_msg;
    }

    public void setUnread_notify_msg(Boolean unread_notify_msg) {
        this.unread_notify_msg = unread_notify_msg;
    }
}
