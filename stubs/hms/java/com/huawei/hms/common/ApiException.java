// Stand-in for HUAWEI HMS Core (not served here): the exception an HMS call throws when it fails,
// with the failure's status code.
package com.huawei.hms.common;

public class ApiException extends Exception {

    /** The request's arguments were not usable. */
    public static final int ARGUMENTS_INVALID = 907135000;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
