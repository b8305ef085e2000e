/*
 * Handles Honor push SDK callbacks. A non-empty new token is saved and passed to
 * CommonApi.attachDevice with the label "honor". A non-empty data payload is parsed with Gson into
 * a PushMessage and posted on the RxBus under "ralvidor_push_message".
 */
package com.tordarex.watch.aqgs2.push.honor;

import android.text.TextUtils;

import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.google.gson.Gson;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.hwangjr.rxbus.RxBus;

/**
 * Receives Honor push tokens and data messages, and forwards parsed messages on the RxBus under
 * "ralvidor_push_message".
 */
public class MyHonorMsgService extends HonorMessageService {
    @Override
    public void onNewToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            Preferences.savePushToken(token);
            CommonApi.attachDevice(token, "honor");
        }
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg msg) {
        if (msg == null) {
            return;
        }

        String data = msg.getData();
        if (TextUtils.isEmpty(data)){
            return;
        }

        // Gson returns null for the JSON literal null, which the check below skips. Malformed JSON
        // throws, since nothing here catches it.
        PushMessage pushMessage = new Gson().fromJson(data, PushMessage.class);
        if (null != pushMessage) {
            RxBus.get().post("ralvidor_push_message", pushMessage);
        }
    }
}
