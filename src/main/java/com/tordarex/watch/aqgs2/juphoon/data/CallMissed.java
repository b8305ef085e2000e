/*
 * Holds one call item as a missed-call event; the item is set through the constructor or the
 * setter and may be null.
 */
package com.tordarex.watch.aqgs2.juphoon.data;

import com.juphoon.cloud.JCCallItem;

public class CallMissed {

    private JCCallItem callItem;

    public CallMissed() {
    }

    public CallMissed(JCCallItem callItem) {
        this.callItem = callItem;
    }

    public JCCallItem getCallItem() {
        return callItem;
    }

    public void setCallItem(JCCallItem callItem) {
        this.callItem = callItem;
    }
}
