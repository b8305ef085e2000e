package com.tordarex.watch.aqgs2.juphoon;

/**
 * What JCDuo posts on RxBus "ralvidor_juphone_data": an event code (1 login, 2 logout, 3 network
 * change, 4 call added, 5 call removed, 6 call updated, 7 missed call) and its payload (Login,
 * Logout, NetChange, CallAdd, the JCCallItem itself, CallUpdate, CallMissed).
 */
public class JCDuoEvent {

    private int event;
    private Object data;

    public JCDuoEvent() {
    }

    public JCDuoEvent(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
