package com.tordarex.watch.aqgs2.juphoon.data;

/**
 * Result of a Juphoon login: whether it succeeded and the SDK's reason code. The no-arg
 * constructor gives false and 0.
 */
public class Login {

    private boolean result;
    private int reason;

    public Login() {
    }

    public Login(boolean result, int reason) {
        this.result = result;
        this.reason = reason;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
