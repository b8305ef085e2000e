package com.tordarex.watch.aqgs2.device.bluetooth.notify;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.tordarex.watch.aqgs2.app.MyApplication;

/**
 * Looks after NotifyService, the listener that forwards WeChat/QQ notifications to the band.
 */
public class NotifyManager {

    private static NotifyManager sInstance;

    private final Context mContext;

    private NotifyManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Creates the manager once; later calls keep the first one.
     */
    public static synchronized void init(Context context) {
        if (sInstance == null) {
            sInstance = new NotifyManager(context);
        }
    }

    /**
     * Falls back to the application context if init has not run yet.
     */
    public static synchronized NotifyManager getInstance() {
        if (sInstance == null) {
            sInstance = new NotifyManager(MyApplication.getInstance());
        }
        return sInstance;
    }

    /**
     * Disables and re-enables NotifyService so the system binds it again. A listener that was
     * killed otherwise stays unbound until notification access is toggled by hand.
     */
    public void toggleNotificationListenerService() {
        PackageManager pm = mContext.getPackageManager();
        ComponentName component = new ComponentName(mContext, NotifyService.class);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Whether the user has granted this app notification access.
     */
    public boolean isEnabled() {
        return NotificationManagerCompat.getEnabledListenerPackages(mContext).contains(mContext.getPackageName());
    }
}
