package com.tordarex.watch.aqgs2.device.bluetooth.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reports each incoming SMS to the listener passed to registerSmsReceiver: the sender's address,
 * the time it was sent ("yyyy-MM-dd HH:mm:ss") and the full text (parts of a long message are
 * joined). Registered any other way it has no listener and reports nothing.
 */
public class SmsReceiver extends BroadcastReceiver {

    private static final String SMS_RECEIVED = Telephony.Sms.Intents.SMS_RECEIVED_ACTION;

    private SmsListener smsListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SMS_RECEIVED.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages;
        try {
            messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (messages == null || messages.length == 0) {
            return;
        }
        String address = null;
        long time = 0;
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            if (message == null) {
                continue;
            }
            if (address == null) {
                address = message.getDisplayOriginatingAddress();
                time = message.getTimestampMillis();
            }
            if (message.getDisplayMessageBody() != null) {
                body.append(message.getDisplayMessageBody());
            }
        }
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(time == 0 ? System.currentTimeMillis() : time));
        if (smsListener != null) {
            smsListener.onMessage(address, date, body.toString());
        }
    }

    public void registerSmsReceiver(Context context, SmsListener smsListener) {
        try {
            IntentFilter intentFilter = new IntentFilter(SMS_RECEIVED);
            intentFilter.setPriority(Integer.MAX_VALUE);
            context.registerReceiver(this, intentFilter);
            this.smsListener = smsListener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unRegisterSmsReceiver(Context context) {
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SmsListener {
        void onMessage(String address, String date, String body);
    }
}
