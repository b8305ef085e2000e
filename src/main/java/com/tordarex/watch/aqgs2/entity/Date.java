/*
 * Wraps one primitive long named $date; unlike the other beans' fields, it defaults to 0, not
 * null.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Date implements Serializable {
    private long $date;

    public long get$date() {
        return $date;
    }

    public void set$date(long $date) {
        this.$date = $date;
    }
}
