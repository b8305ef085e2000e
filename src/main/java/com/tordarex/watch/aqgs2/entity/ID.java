/*
 * Wraps one string field, $oid; the dollar sign is a legal Java identifier character, so the
 * accessors keep it.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class ID implements Serializable {
    private String $oid;

    public String get$oid() {
        return $oid;
    }

    public void set$oid(String $oid) {
        this.$oid = $oid;
    }
}
