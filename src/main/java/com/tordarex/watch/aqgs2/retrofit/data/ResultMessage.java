package com.tordarex.watch.aqgs2.retrofit.data;

/**
 * Reply envelope of the old (v1) API: {@code success}, the payload in {@code obj} (or
 * {@code objs} for lists), and {@code error_code} / {@code error_desc} on failure. Some replies
 * read through this type come from the care5 API, so its {@code status}, {@code message} and
 * {@code data} are kept too.
 */
public class ResultMessage {

    private boolean success;
    private Object obj;
    private Object objs;
    private int error_code;
    private String error_desc;
    private int status;
    private String message;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public Object getObjs() {
        return objs;
    }

    public void setObjs(Object objs) {
        this.objs = objs;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
