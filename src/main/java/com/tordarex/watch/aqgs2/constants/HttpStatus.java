package com.tordarex.watch.aqgs2.constants;

/**
 * Status codes the app reacts to. UNAUTHORIZED is the old (v1) API's error_code for a missing or
 * expired login; the *_API5 and SLEEP_* codes are the care5 API's status values. The server
 * answers with these same numbers.
 */
public enum HttpStatus {
    /** v1 error_code: not logged in or session expired. */
    UNAUTHORIZED(10001),
    /** care5 status: not logged in or session expired; the app logs out. */
    UNAUTHORIZED_API5(40000001),
    /** care5 status: the device's service period has ended; the app offers renewal. */
    DEVICE_OUT_OF_SERVICE_API5(40000030),
    /** care5 status: the sleep device has no report for the day. */
    SLEEP_DEVICE_NO_REPORT_DATA(40000040),
    /** care5 status: today's sleep report has not been processed yet. */
    SLEEP_DEVICE_NO_DEAL_TODAY_REPORT_DATA(40000041);

    private final int status;

    HttpStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
