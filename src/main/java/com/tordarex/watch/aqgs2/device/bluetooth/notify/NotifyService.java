/*
 * Listens to posted notifications and, for two hard-coded packages and for this app itself, sends
 * a Notify object holding the package name and the notification text to RxBus under the tag
 * "ralvidor_notify_data". The text comes from tickerText when it is set. Otherwise it comes from
 * the EXTRA_TEXT extra. If reading that extra throws, getNotiInfo reads the text by reflection
 * from the notification's RemoteViews. The other callbacks only log.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.notify;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.ralvidor.common.utils.LogUtils;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Forwards the text of notifications from the two listed packages and from this app itself to
 * RxBus under "ralvidor_notify_data".
 */
public class NotifyService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        LogUtils.i("NotifyService", "open-----" + sbn.toString());
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        LogUtils.i("NotifyService", "shut-----" + sbn.toString());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        LogUtils.e("NotifyService", "=2==onNotificationPosted   ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t" + sbn.getPackageName());
        String notiPkg = sbn.getPackageName();
        // Notifications from any other package are logged only and never forwarded.
        if ("com.tencent.mobileqq".equals(notiPkg) || "com.tencent.mm".equals(notiPkg) || getPackageName().equals(notiPkg)) {
            String tickerText = "";
            if (TextUtils.isEmpty(sbn.getNotification().tickerText)) {//获取通知文本内容
                try {
                    // A non-String CharSequence makes this cast throw, and control passes to the
                    // reflective fallback. If the extra is absent, tickerText becomes null.
                    tickerText = (String) sbn.getNotification().extras.get(Notification.EXTRA_TEXT);
                } catch (Exception e) {
                    Map<String, Object> info = getNotiInfo(sbn.getNotification());
                    Object text = info == null ? null : info.get("text");
                    tickerText = text == null ? "" : text.toString();
                }
            } else {
                // Concatenating with the empty string turns the CharSequence ticker into a String.
                tickerText = tickerText + sbn.getNotification().tickerText;
            }
            Notify notify = new Notify();
            notify.setPackageName(notiPkg);
            notify.setTickerText(tickerText);
            RxBus.get().post("ralvidor_notify_data", notify);
        }
    }

    // 以下为反射获取app消息通知的文本内容
    private Map<String, Object> getNotiInfo(Notification notification) {
        if (notification == null) {
            return null;
        }
        // Reflection needs the RemoteViews content view; a notification without one yields null,
        // so the caller posts empty text.
        RemoteViews views = notification.contentView;
        if (views == null) {
            return null;
        }
        Class secretClass;
        secretClass = views.getClass();
        try {
            Map<String, Object> text = new HashMap<String, Object>();
            Field outerFields[] = secretClass.getDeclaredFields();
            for (int i = 0; i < outerFields.length; i++) {
                // Only the field named mActions is read; if no such field exists, the method
                // returns an empty map instead of null.
                if (!outerFields[i].getName().equals("mActions"))
                    continue;
                outerFields[i].setAccessible(true);
                ArrayList<Object> actions = (ArrayList<Object>) outerFields[i].get(views);
                int n = 0;
                for (Object action : actions) {
                    // getDeclaredFields sees only the action's own class, so fields that a
                    // superclass declares are not found.
                    Field innerFields[] = action.getClass().getDeclaredFields();
                    Object value = null;
                    Integer type = null;
                    for (Field field : innerFields) {
                        field.setAccessible(true);
                        if (field.getName().equals("value")) {
                            value = field.get(action);
                        } else if (field.getName().equals("type")) {
                            type = field.getInt(action);
                        }
                    }
                    // Only actions whose type is 9 or 10 are counted. For example, three such
                    // actions give the keys "title", "text" and "2", in list order.
                    if (type != null && (type == 9 || type == 10)) {
                        if (n == 0) {
                            text.put("title", value == null ? "" : value.toString());
                        } else if (n == 1) {
                            text.put("text", value == null ? "" : value.toString());
                        } else {
                            text.put(Integer.toString(n), value == null ? null : value.toString());
                        }
                        n++;
                    }
                }
            }
            // Any reflection failure is caught below and leads to null, which the caller treats as
            // empty text.
            return text;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        LogUtils.e("AAA", "=4==onNotificationRemoved   ID :" + sbn.getId() + "\t" + sbn.getNotification().tickerText + "\t" + sbn.getPackageName());
    }
}
