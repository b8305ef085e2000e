package com.tordarex.watch.aqgs2.entity2;

/**
 * Reply envelope of the care5 API:
 * {@code {"status": 0, "success": true, "message": "", "data": ..., "page": 1, "page_count": 1,
 * "timestamp": ...}}. A request succeeded when success is true (and status is 0); otherwise
 * status and message tell why (see constants.HttpStatus). Lists are paged by page/page_count.
 *
 * @param <T> type of data
 */
public class ResultMessage<T> {

    private int status;
    private boolean success;
    private String message;
    private T data;
    private int page;
    private int page_count;
    private long timestamp;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
