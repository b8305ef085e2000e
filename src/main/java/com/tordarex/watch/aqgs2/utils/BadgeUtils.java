package com.tordarex.watch.aqgs2.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Number badge on the launcher icon for the launchers that support one (Huawei/Honor, Xiaomi,
 * vivo). Elsewhere the calls do nothing.
 */
public class BadgeUtils {

    private BadgeUtils() {
    }

    private static String launcherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }

    public static void setHUAWEIIconBadgeNum(Context context, int count) {
        try {
            String className = launcherClassName(context);
            if (className == null) {
                return;
            }
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", className);
            extra.putInt("badgenumber", Math.max(0, count));
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setXiaoMiBadgeNum(Context context, int count) {
        try {
            String className = launcherClassName(context);
            if (className == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            intent.putExtra("android.intent.extra.update_application_component_name",
                    context.getPackageName() + "/" + className);
            intent.putExtra("android.intent.extra.update_application_message_text",
                    count > 0 ? String.valueOf(count) : "");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setVIVOBadgeNumber(Context context, int count) {
        try {
            String className = launcherClassName(context);
            if (className == null) {
                return;
            }
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", context.getPackageName());
            intent.putExtra("className", className);
            intent.putExtra("notificationNum", Math.max(0, count));
            intent.addFlags(0x01000000);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
