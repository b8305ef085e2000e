// Stand-in for HUAWEI Push Kit (not served here): a data message as handed to
// HmsMessageService.onMessageReceived; its data is the message's payload text.
package com.huawei.hms.push;

public class RemoteMessage {

    private final String data;

    RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
