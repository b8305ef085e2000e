// Stand-in for the Honor Push SDK (not served here): a data message as handed to
// HonorMessageService.onMessageReceived; its data is the message's payload text.
package com.hihonor.push.sdk;

public class HonorPushDataMsg {

    private final String data;

    HonorPushDataMsg(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
