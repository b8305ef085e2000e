/*
 * Pairs a Notification with a SosData; both fields are public, so direct field writes and the
 * setters change the same values.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

/**  求助通知
 */
@Deprecated
public class SosNotification implements Serializable {
	/*  通知 */
	public Notification notif;

	/*  求助数据 */
	public SosData sosdata;

	public Notification getNotif() {
		return notif;
	}

	public void setNotif(Notification notif) {
		this.notif = notif;
	}

	public SosData getSosdata() {
		return sosdata;
	}

	public void setSosdata(SosData sosdata) {
		this.sosdata = sosdata;
	}

}
