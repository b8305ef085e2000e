/*
 * Turns telephony broadcasts into five call states for one PhoneListener. An outgoing call sends
 * Outgoing and then OutgoingEnd on IDLE; its OFFHOOK is ignored. An incoming call sends
 * IncomingRing, then Incoming on OFFHOOK, then IncomingEnd on IDLE. A missed call skips Incoming.
 * isDialOut, number and name live on the instance and carry over between broadcasts, so one
 * receiver object must get every broadcast of a call; registerReceiver stores the listener that
 * receives them.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneReceiver extends BroadcastReceiver {

    private static final String PHONE_STATE = "android.intent.action.PHONE_STATE";
    private static final String NEW_OUTGOING_CALL = "android.intent.action.NEW_OUTGOING_CALL";
    private static final String INTENT_STATE = TelephonyManager.EXTRA_STATE;
    private static final String INTENT_INCOMING_NUMBER = TelephonyManager.EXTRA_INCOMING_NUMBER;
    private static final String RINGING = TelephonyManager.EXTRA_STATE_RINGING;
    private static final String OFFHOOK = TelephonyManager.EXTRA_STATE_OFFHOOK;
    private static final String IDLE = TelephonyManager.EXTRA_STATE_IDLE;

    /**
     * Set by NEW_OUTGOING_CALL and cleared only by RINGING; it picks the meaning of OFFHOOK and
     * IDLE.
     */
    private boolean isDialOut;
    /**
     * Updated only when a broadcast carries a non-empty number, so later events without one reuse
     * the last number and name.
     */
    private String number;
    private String name;
    private PhoneListener phoneListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        for (String key : bundle.keySet()) {
        }

        if (NEW_OUTGOING_CALL.equals(intent.getAction())) {//拨号中
            isDialOut = true;
//            电话号码
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            if (!TextUtils.isEmpty(phoneNumber)) {
                number = phoneNumber;
                //根据电话号码获取联系人姓名
                name = getDisplayNameByPhone(context, phoneNumber);
            }
            // With no listener set the state still updates, but the event is dropped.
            if (phoneListener != null) {
                phoneListener.onPhoneStateChanged(CallState.Outgoing, number, name);
            }
        } else if (PHONE_STATE.equals(intent.getAction())) {//来电相关
            //phone state
            String state = intent.getStringExtra(INTENT_STATE);
            //incomming number
            String phoneNumber = intent.getStringExtra(INTENT_INCOMING_NUMBER);
            if (!TextUtils.isEmpty(phoneNumber)) {
                number = phoneNumber;
                //根据电话号码获取联系人姓名
                name = getDisplayNameByPhone(context, phoneNumber);
            }
            if (RINGING.equals(state)) {//来电
                isDialOut = false;
                if (phoneListener != null) {
                    phoneListener.onPhoneStateChanged(CallState.IncomingRing, number, name);
                }

            } else if (OFFHOOK.equals(state)) {//通话中
                // On an outgoing call OFFHOOK means only that dialing went through, so no event is
                // sent.
                if (!isDialOut) {
                    //接听时
                    if (phoneListener != null) {
                        phoneListener.onPhoneStateChanged(CallState.Incoming, number, name);
                    }
                }
            } else if (IDLE.equals(state)) {//挂断
                if (isDialOut) {
                    //去电结束
                    if (phoneListener != null) {
                        phoneListener.onPhoneStateChanged(CallState.OutgoingEnd, number, name);
                    }
                } else {
                    //挂断
                    if (phoneListener != null) {
                        phoneListener.onPhoneStateChanged(CallState.IncomingEnd, number, name);
                    }
                }
            }
        }
    }

    public void registerReceiver(Context context, PhoneListener phoneListener) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PHONE_STATE);
            intentFilter.addAction(NEW_OUTGOING_CALL);
            // Asks for the highest priority, so this receiver is placed ahead of lower-priority
            // receivers.
            intentFilter.setPriority(Integer.MAX_VALUE);
            context.registerReceiver(this, intentFilter);
            // The listener is stored only if registration did not throw; a failure is printed and
            // leaves the old listener in place.
            this.phoneListener = phoneListener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegisterReceiver(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here, so repeated calls are harmless.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据电话号码取得联系人姓名
     */
    public String getDisplayNameByPhone(Context context, String phoneNumber) {
        // PhoneLookup matches the number against contacts, and the number is URI-encoded so
        // characters such as '+' survive as a path segment.
        Uri personUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String contactName = "";
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(personUri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first match is used; no match or a null cursor leaves the empty string.
                contactName = cursor.getString(0);
            }
            cursor.close();
        }
        return contactName;
    }


    public enum CallState {
        Outgoing,//拨号中
        OutgoingEnd,//完成拨号
        IncomingRing,//来电
        Incoming,//通话中(接听)
        IncomingEnd//挂断
    }

    /**
     * Receives each state change with the latest known number and contact name; the name is ""
     * when no contact matches.
     */
    public interface PhoneListener {
        void onPhoneStateChanged(CallState callState, String number, String name);
    }
}
