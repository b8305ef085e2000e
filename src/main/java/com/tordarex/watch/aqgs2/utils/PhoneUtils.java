package com.tordarex.watch.aqgs2.utils;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.telecom.TelecomManager;
import android.view.KeyEvent;

import java.lang.reflect.Method;
import java.util.List;

public class PhoneUtils {

    /**
     * 接听电话
     *
     * @param context
     */
    public static void acceptCall(Context context) {
        try {
            // acceptRingingCall only exists from API 26, so older versions send a headset-hook
            // press to the telecom media session instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
                // This needs notification listener access; without it getActiveSessions throws,
                // and the catch below swallows the error.
                List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(
                        new ComponentName(context, NotificationListenerService.class));
                for (MediaController mediaController : mediaControllers) {
                    if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                        // Down then up forms one complete press. Only the first telecom session
                        // receives it, and if none is active nothing happens.
                        mediaController.dispatchMediaButtonEvent(
                                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                        mediaController.dispatchMediaButtonEvent(
                                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                        break;
                    }
                }
            }else{

                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                telecomManager.acceptRingingCall();
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒接来电，通过反射反取得ServiceManager对象 调用拒接来电的服务
     *
     * @param context
     */
    public static void rejectCall(Context context) {
        // Exceptions from endCall on this branch are not caught and reach the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            telecomManager.endCall();
        } else {
            try {
                Class<?> clazz = Class.forName("com.android.internal.telephony.ITelephony");
                // The first public nested class is taken as the Stub; if there is none, the index
                // error is caught below.
                Class<?> cStubClazz = clazz.getClasses()[0];
                Class<?> ServiceManagerClazz = Class.forName("android.os.ServiceManager");
                Class<?> ServiceManagerNativeClazz = Class.forName("android.os.ServiceManagerNative");

                // 获取getService的方法
                Method getService = ServiceManagerClazz.getMethod("getService",
                        String.class);

                Method asInterface = ServiceManagerNativeClazz.getMethod(
                        "asInterface", IBinder.class);

                Binder b = new Binder();
                b.attachInterface(null, "fake");

                Object obj = asInterface.invoke(null, b);
                IBinder binder = (IBinder) getService.invoke(obj,
                        Context.TELEPHONY_SERVICE);

                // 获取cStubClazz的方法 asInterface
                Method stubAsInterface = cStubClazz.getMethod("asInterface",
                        IBinder.class);

                // 获取ITelephony中的endCall方法
                Object iTelephony = stubAsInterface.invoke(null, binder);
                Method endCall = clazz.getMethod("endCall");
                endCall.invoke(iTelephony);
            } catch (Exception ex) {
                // Any reflection failure ends here; the call stays up and the caller is not told.
                ex.printStackTrace();
            }
        }
    }
}
