// Stand-in for the Juphoon cloud SDK (not served here): what the call module reports about calls.
package com.juphoon.cloud;

public interface JCCallCallback {

    void onCallItemAdd(JCCallItem item);

    void onCallItemRemove(JCCallItem item, int reason, String description);

    void onCallItemUpdate(JCCallItem item, JCCallItem.ChangeParam changeParam);

    void onMessageReceive(String type, String content, JCCallItem item);

    void onMissedCallItem(JCCallItem item);

    void onEarlyMediaReceived(JCCallItem item);

    void onDtmfReceived(JCCallItem item, int value);

    void onSipRingInfoReceived(JCCallItem item, String callSipType);
}
