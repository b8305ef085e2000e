/*
 * Receives Mi Push callbacks. Pass-through and arrived notification messages carry their payload
 * as a JSON string under the "data_json" extra; it is parsed with Gson into a PushMessage and
 * posted on the RxBus under "ralvidor_push_message". An arrived notification also plays a bundled
 * sound. A clicked notification brings the app to the front, or starts LauncherActivity when the
 * app is not in the foreground. Command and registration results record the returned id, alias,
 * account, topic or accept-time arguments in instance fields, and an SDK permission request is
 * handed on to PermissionActivity.
 */
package com.tordarex.watch.aqgs2.push.xiaomi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.SystemUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.LauncherActivity;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 1. onReceivePassThroughMessage方法用来接收服务器向客户端发送的透传消息
 * 2. onNotificationMessageClicked方法用来接收服务器向客户端发送的通知消息，这个回调方法会在用户手动点击通知后触发
 * 3. onNotificationMessageArrived方法用来接收服务器向客户端发送的通知消息，这个回调方法是在通知消息到达客户端时触发
 * 4. onCommandResult方法用来接收客户端向服务器发送命令后的响应结果
 * 5. onReceiveRegisterResult方法用来接收客户端向服务器发送注册命令后的响应结果
 */
public class MessageReceiver extends PushMessageReceiver {
    public static final String TAG = "xiaomi_push";
    /**
     * Static, so one player, created lazily on the first arrival, is reused by every receiver
     * instance in the process.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * These are set only by onCommandResult and onReceiveRegisterResult after a zero result code;
     * as instance fields they last only as long as this receiver object.
     */
    private String mRegId;
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Map extras = message.getExtra();
        // Logs the raw payload, or null when there are no extras, before any parsing.
        LogUtils.v(TAG,"onReceivePassThroughMessage" + (null != extras ? (String) extras.get("data_json") : null));
        if (null != extras) {
            // Malformed JSON makes Gson throw; the catch prints the stack trace and nothing is
            // posted.
            try{
                if (extras.containsKey("data_json")){
                    PushMessage pushMessage = new Gson().fromJson((String) extras.get("data_json"), PushMessage.class);
                    // Gson returns null for a null string or the JSON literal null, so a key that
                    // is present but has a null value posts nothing.
                    if (null != pushMessage){
                        RxBus.get().post("ralvidor_push_message", pushMessage);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Map extras = message.getExtra();
        LogUtils.v(TAG,"onNotificationMessageClicked" + (null != extras ? (String) extras.get("data_json") : null));
        if (null != extras) {
            try{
                if (extras.containsKey("data_json")){
                    PushMessage pushMessage = new Gson().fromJson((String) extras.get("data_json"), PushMessage.class);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // An app already in the foreground is raised with SystemUtils.setTopApp; otherwise a fresh
        // LauncherActivity is started.
        if (SystemUtils.isRunningForeground(context)){
            SystemUtils.setTopApp(context);
        }else {
        Intent launchIntent = new Intent(context, LauncherActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
        // as this receiver's. FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
        // LauncherActivity in its task.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        try{
            // The player is created on first use from the raw sound resource, then rewound and
            // restarted on each arrival, so repeated notifications replay it from the start. Any
            // failure, such as MediaPlayer.create returning null, is ignored, and the payload is
            // still handled.
            if (null == mediaPlayer){
                mediaPlayer = MediaPlayer.create(context, R.raw.ralvidor);
            }
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }catch (Exception e){

        }
        Map extras = message.getExtra();
        LogUtils.v(TAG,"onNotificationMessageArrived" + (null != extras ? (String) extras.get("data_json") : null));
        if (null != extras) {
            try {
                // Same parsing and posting as onReceivePassThroughMessage, so arrived
                // notifications and pass-through messages reach subscribers in the same form.
                if (extras.containsKey("data_json")){
                    PushMessage pushMessage = new Gson().fromJson((String) extras.get("data_json"), PushMessage.class);
                    if (null != pushMessage){
                        RxBus.get().post("ralvidor_push_message", pushMessage);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.v(TAG,"onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list leaves the missing arguments null. For example, "register"
        // uses only the first argument (the registration id), while "accept-time" uses the first
        // two as start and end.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 marks success, and only then is a field updated.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.set_alias_success, mAlias);
            } else {
                context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            // On success the field takes the alias named in the unset command, which is the alias
            // just removed; the account and topic branches behave the same way.
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                context.getString(R.string.unset_alias_success, mAlias);
            } else {
                context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.set_account_success, mAccount);
            } else {
                context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                context.getString(R.string.unset_account_success, mAccount);
            } else {
                context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            // Both arguments are stored, the first as start time and the second as end time;
            // either is null if fewer arguments arrived.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.v(TAG,"onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Registration results also arrive here. This repeats the register branch of
        // onCommandResult and stores the id in mRegId on success.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                context.getString(R.string.register_success);
            } else {
                context.getString(R.string.register_fail);
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions){
        // The SDK's own handling runs first. PermissionActivity is launched only when the app
        // targets API 23 or later, where runtime permissions exist.
        super.onRequirePermissions(context, permissions);
        if (context.getApplicationInfo().targetSdkVersion >= 23) {
            Intent intent = new Intent();
            intent.putExtra("permissions", permissions);
            // The component is built from the package name and the class's canonical name; the
            // array travels under the "permissions" extra that PermissionActivity reads.
            // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps this prompt screen out of the recent-tasks
            // list.
            intent.setComponent(new ComponentName(context.getPackageName(), PermissionActivity.class.getCanonicalName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        }
    }
}
