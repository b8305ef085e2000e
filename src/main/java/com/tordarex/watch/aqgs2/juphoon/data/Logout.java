package com.tordarex.watch.aqgs2.juphoon.data;

/**
 * A Juphoon logout and the SDK's reason code (0 with the no-arg constructor).
 */
public class Logout {

    private int reason;

    public Logout() {
    }

    public Logout(int reason) {
        this.reason = reason;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
