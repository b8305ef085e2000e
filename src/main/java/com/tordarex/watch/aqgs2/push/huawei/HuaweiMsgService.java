/*
 * Handles HMS push callbacks. A new token is stored and passed to CommonApi.attachDevice with the
 * label "huawei" only when a logged-in user with a non-empty id exists. An incoming message is
 * first parsed just to log its type. processWithin10s then rewrites Python-style u'' string
 * prefixes, parses the data with Gson into a PushMessage and posts it on the RxBus under
 * "ralvidor_push_message".
 */
package com.tordarex.watch.aqgs2.push.huawei;

import android.text.TextUtils;

import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.Preferences;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.CommonApi;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ParserUtil;
import com.google.gson.Gson;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.hwangjr.rxbus.RxBus;

public class HuaweiMsgService extends HmsMessageService {
    private String  TAG = "HuaweiMsgService";
    @Override
    public void onNewToken(String token) {
        if (!TextUtils.isEmpty(token)){
            User user = DataUtils2.getLoginUser();
            // With no logged-in user, or a user with an empty id, the token is neither saved nor
            // attached.
            if (null == user || TextUtils.isEmpty(user.getId())){
                return;
            }
            Preferences.savePushToken(token);
            CommonApi.attachDevice(token, "huawei");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        try{
            String data = message.getData();
            if (TextUtils.isEmpty(data)){
                return;
            }
            // Turns a form such as {'type': u'x'} into {'type': 'x'} so that the type can be read;
            // only the exact sequence "': u'" is rewritten. Any exception in this block is
            // swallowed and only skips the log line.
            data = data.replace("': u'", "': '");
            String messageType = ParserUtil.paserTsModel(data).getType();
            LogUtils.e("ecare_system_message_type", "message type:" + messageType);
        }catch (Exception e){

        }
        if (message != null) {
            Boolean checkResult = Boolean.valueOf(false);
            if (checkResult) {
                startWorkManagerJob(message);
            } else {
                processWithin10s(message);
            }
        }
    }

    /**
     * Only logs; the message is not processed here.
     *
     * @param message
     */
    private void startWorkManagerJob(RemoteMessage message) {

        LogUtils.d(TAG, "Start new job processing.");

    }

    /**
     * Parses the message data and posts it on the RxBus.
     *
     * @param message
     */
    private void processWithin10s(RemoteMessage message) {
        if (message == null) {
            return;
        }
        String data = message.getData();
        if (TextUtils.isEmpty(data)){
            return;
        }
        // The rewrite is repeated because the earlier one only changed a local variable in the
        // caller.
        data = data.replace("': u'", "': '");
        PushMessage pushMessage = new Gson().fromJson(data, PushMessage.class);
        if (null != pushMessage) {
            RxBus.get().post("ralvidor_push_message", pushMessage);
        }
    }
}
