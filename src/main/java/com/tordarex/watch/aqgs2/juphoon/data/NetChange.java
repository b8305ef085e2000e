/*
 * Records a network type change as the new and old type codes. Both fields default to 0 when the
 * no-argument constructor is used.
 */
package com.tordarex.watch.aqgs2.juphoon.data;

public class NetChange {

    private int newNetType;
    private int oldNetType;

    public NetChange() {
    }

    /**
     * The new type comes first in the argument order, then the old one.
     */
    public NetChange(int newNetType, int oldNetType) {
        this.newNetType = newNetType;
        this.oldNetType = oldNetType;
    }

    public int getNewNetType() {
        return newNetType;
    }

    public void setNewNetType(int newNetType) {
        this.newNetType = newNetType;
    }

    public int getOldNetType() {
        return oldNetType;
    }

    public void setOldNetType(int oldNetType) {
        this.oldNetType = oldNetType;
    }
}
