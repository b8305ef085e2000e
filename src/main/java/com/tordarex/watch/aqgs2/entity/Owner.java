/*
 * Wraps one $oid string in the same shape as ID, but as a distinct type, so the two are not
 * interchangeable.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;

@Deprecated
public class Owner implements Serializable {
    private String $oid;

    public String get$oid() {
        return $oid;
    }

    public void set$oid(String $oid) {
        this.$oid = $oid;
    }
}
