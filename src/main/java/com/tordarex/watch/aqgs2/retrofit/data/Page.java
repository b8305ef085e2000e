/*
 * Serializable bean for paging metadata: the page count, rows per page, total row count and
 * current page. Fields are snake_case so that field-name mapping matches those JSON keys, and keys
 * absent from the JSON leave the primitive ints at 0.
 */
package com.tordarex.watch.aqgs2.retrofit.data;

import java.io.Serializable;

/**
 * 分页数据
 */

public class Page implements Serializable {

    private int page_count;
    private int rows_per_page;
    private int total;
    /**
     * No check ties page_current to page_count or total; every value is stored as received.
     */
    private int page_current;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getRows_per_page() {
        return rows_per_page;
    }

    public void setRows_per_page(int rows_per_page) {
        this.rows_per_page = rows_per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_current() {
        return page_current;
    }

    public void setPage_current(int page_current) {
        this.page_current = page_current;
    }
}
