// Stand-in for XUpdate (not served here): why an update step failed, with its error code.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    /** No IUpdateHttpService was registered with XUpdate. */
    public static final int ERROR_NO_HTTP_SERVICE = 2000;
    /** The download failed. */
    public static final int ERROR_DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
