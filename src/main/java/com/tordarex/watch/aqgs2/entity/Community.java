/*
 * Wraps a single string field named $oid in a serializable bean with a plain getter and setter.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Community implements Serializable {
    private String $oid;

    public String get$oid() {
        return $oid;
    }

    public void set$oid(String $oid) {
        this.$oid = $oid;
    }
}
