/*
 * Pairs a call item with the change parameters describing what changed in that call, forming a
 * call-update event. Both fields are set together by the two-argument constructor or separately by
 * setters, and either may be null.
 */
package com.tordarex.watch.aqgs2.juphoon.data;

import com.juphoon.cloud.JCCallItem;

public class CallUpdate {

    private JCCallItem callItem;
    /**
     * Change details for the call, kept separately from the call item itself.
     */
    private JCCallItem.ChangeParam changeParam;

    public CallUpdate() {
    }

    public CallUpdate(JCCallItem callItem, JCCallItem.ChangeParam changeParam) {
        this.callItem = callItem;
        this.changeParam = changeParam;
    }

    public JCCallItem getCallItem() {
        return callItem;
    }

    public void setCallItem(JCCallItem callItem) {
        this.callItem = callItem;
    }

    public JCCallItem.ChangeParam getChangeParam() {
        return changeParam;
    }

    public void setChangeParam(JCCallItem.ChangeParam changeParam) {
        this.changeParam = changeParam;
    }
}
