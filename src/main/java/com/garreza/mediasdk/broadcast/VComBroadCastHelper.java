/*
 * Tracks whether the app is in the foreground and passes system broadcasts on to
 * BroadcastListeners, through one shared instance from getInstance. As activity lifecycle
 * callbacks, its methods record each Activity class's latest callback in activityStates and keep
 * started and resumed counts. A start can make appState foreground at once. A stop that leaves no
 * started activity marks the state pending and confirms background only after an 800 ms
 * DelayedCallback. Listeners hear each foreground and confirmed background change, going
 * foreground also reopens VComMediaProxy's local streams, and VComReceiver forwards every intent
 * to the same listeners while logging screen and connectivity changes.
 */
package com.garreza.mediasdk.broadcast;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.garreza.mediasdk.VComMediaProxy;
import com.garreza.mediasdk.audio.VideoStream;
import com.garreza.mediasdk.util.Clock;
import com.garreza.mediasdk.util.DelayedCallback;
import com.garreza.mediasdk.util.JniLogUtil;
import com.garreza.mediasdk.util.callback.TimeoutCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The VComBroadCastHelper class
 */
public class VComBroadCastHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Every traversal also locks this Vector, so the size check and the index reads see a list
     * that addListener and reset cannot change midway.
     */
    public Vector<BroadcastListener> listeners = new Vector<>();

    /**
     * Maps an Activity's fully qualified class name to the name of the last lifecycle callback
     * seen for it, so two live instances of one class share an entry; guarded by the
     * VComBroadCastHelper.class lock.
     */
    public Map<String, String> activityStates = new HashMap<>();

    public BroadcastReceiver receiver = null;

    /**
     * Needed to register and unregister receivers, read network details and look up running
     * processes; while null, those calls only log an error or return -1.
     */
    public Context context = null;

    public Application application = null;

    private Clock networkHelper = Clock.getInstance();

    /**
     * Counted starts minus counted stops, never below 0; reaching 0 is what lets a stop begin the
     * background check.
     */
    public int activityActiveNum = 0;

    /**
     * Counted resumes minus pauses, never below 0; only logged, it drives no decision.
     */
    public int resumeActivityActiveNum = 0;

    /**
     * onActivityStarted sets 1, onActivityStopped sets 0, and the delayed check turns 0 into 1 or
     * 2; while it is 0, neither start nor stop changes it.
     */
    public int appState = -1; // -1--unknown, 0--going to background, 1--foreground, 2--background

    public String currentNetworkType = "";


    /**
     * Cleared by the first exception in isAppTopActivity, so that failure is logged once rather
     * than on every start and stop.
     */
    private boolean logTopActivityError = true;

    /**
     * Starts at 0, so a first connectivity broadcast whose state is 0 logs nothing.
     */
    public int lastNetworkState = 0;

    private static VComBroadCastHelper instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized VComBroadCastHelper getInstance() {
        if (instance == null) {
            instance = new VComBroadCastHelper();
        }
        return instance;
    }

    /**
     * Hands each intent to every listener first, then logs it. Any exception is caught below so it
     * never leaves onReceive.
     */
    public final class VComReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                if (listeners == null) {
                    return;
                }

                // A listener that blocks here holds the list's monitor and delays every later
                // listener and the logging below.
                synchronized (listeners) {
                    // Forward the broadcast to the listeners
                    if (listeners.size() > 0) {
                        for (int i = 0; i < listeners.size(); i++) {
                            BroadcastListener listener = listeners.get(i);
                            if (listener != null) {
                                listener.onBroadcast(context, intent);
                            }
                        }
                    }
                }

                // action is overwritten with a readable log text, which is why the connectivity
                // check below reads intent.getAction() again; other actions log an empty message.
                String action = intent.getAction();

                if (Intent.ACTION_SCREEN_ON.equals(action)) {
                    action = "The android device screen on.";
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    action = "The android device screen off.";
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    action = "The user is presenting screen lock.";
                } else {
                    action = "";
                }

                JniLogUtil.logInfo("VComBroadCastHelper", action);

                // System network change broadcast
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    // A broadcast whose state equals the stored one logs nothing, so repeated
                    // connectivity broadcasts for one network give a single log line.
                    int networkState = Clock.getNetworkState(VComBroadCastHelper.this.context);
                    if (networkState != lastNetworkState) {
                        lastNetworkState = networkState;
                        String currentNetworkT = Clock.getNetworkType(VComBroadCastHelper.this.context);
                        String tempInfo;
                        // UNKNOWN is logged as no usable network and WIFI logs only the type; any
                        // other type is treated as cellular and adds SIM, country and operator
                        // details.
                        if (currentNetworkT.equals("UNKNOWN")) {
                            tempInfo = "The wifi and sim network are unavailable.";
                        } else {
                            if (currentNetworkT.equals("WIFI")) {
                                tempInfo = "NetworkType:" + currentNetworkT;
                            } else {
                                String simOperatorName = Clock.getSimOperatorName(VComBroadCastHelper.this.context);
                                String countryIso = Clock.getCountryIso();
                                String networkOperator = Clock.getNetworkOperator(VComBroadCastHelper.this.context);
                                String netNum = Clock.getNetworkClass(VComBroadCastHelper.this.context);
                                tempInfo = "NetworkType:" + netNum + " " + currentNetworkT + ", SimOperatorName:" + simOperatorName + ", CountryIso:" + countryIso + ", NetworkOperator:" + networkOperator;
                            }
                        }
                        JniLogUtil.logInfo("VComBroadCastHelper", "The system network changed, " + tempInfo);
                    }
                }

            } catch (Exception e) {
                // Also reached when the intent has no action, since the connectivity check calls
                // equals on it; by then the listeners have already run.
                JniLogUtil.logError("VComBroadCastHelper", "onReceive: errorInfo:" + e.getMessage());
            }
        }
    }

    /**
     * Membership is by reference, so an equal but distinct object is still added; a null listener
     * can be stored but is skipped when notifying.
     */
    public final void addListener(BroadcastListener listener) {
        synchronized (this.listeners) {
            boolean exist = false;
            for (BroadcastListener registered : this.listeners) {
                if (listener == registered) {
                    exist = true;
                }
            }

            if (!exist) {
                this.listeners.add(listener);
            }
        }
    }

    /**
     * Always returns 0; the counters, appState and lastNetworkState keep their values, and
     * activityStates is cleared under the same class lock as the lifecycle callbacks.
     */
    public final int reset() {

        unregisterVComReceiver();

        synchronized (this.listeners) {
            this.listeners.clear();
        }

        synchronized (VComBroadCastHelper.class) {
            this.activityStates.clear();
        }

        return 0;
    }

    public final void unregisterVComReceiver() {
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
            // Cleared even when context is null and nothing was unregistered, so a second call
            // does nothing.
            this.receiver = null;
        }
    }

    private void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        if (this.context != null) {
            this.context.unregisterReceiver(broadcastReceiver);
        } else {
            JniLogUtil.logError("VComBroadCastHelper", "UnregisterReceiver: mContext: null");
        }
    }

    public final void registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (this.context != null) {
            // With a null scheduler Handler, onReceive runs on the main thread.
            this.context.registerReceiver(broadcastReceiver, filter, "", null);
        } else {
            JniLogUtil.logError("VComBroadCastHelper", "RegisterReceiver: mContext: null");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        synchronized (VComBroadCastHelper.class) {
            if (activity != null) {
                String className = activity.getClass().getName();
                String state = this.activityStates.get(className);
                // Every lifecycle callback uses this guard: the work runs only when the stored
                // state names a different callback, so a repeat of the same callback for one class
                // is ignored.
                if (state == null || !"onActivityCreated".equals(state)) {
                    this.activityStates.put(className, "onActivityCreated");
                    JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivityCreated: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum + ", activityNum:" + this.activityStates.size());
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        synchronized (VComBroadCastHelper.class) {
            if (activity != null) {
                String className = activity.getClass().getName();
                String state = this.activityStates.get(className);
                // Removing the entry makes the next callback for that class count as fresh;
                // destroy changes no counter.
                if (state != null) {
                    this.activityStates.remove(className);
                    JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivityDestroyed: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum + ", activityNum:" + this.activityStates.size());
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (VComBroadCastHelper.class) {
            if (activity != null) {
                String className = activity.getClass().getName();
                String state = this.activityStates.get(className);
                if (state == null || !"onActivityPaused".equals(state)) {
                    // Floored at 0, so a pause without a counted resume cannot drive the count
                    // negative.
                    if (this.resumeActivityActiveNum > 0) {
                        this.resumeActivityActiveNum--;
                    }
                    this.activityStates.put(className, "onActivityPaused");
                    JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivityPaused: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (VComBroadCastHelper.class) {
            if (activity != null) {
                String className = activity.getClass().getName();
                String state = this.activityStates.get(className);
                if (state == null || !"onActivityResumed".equals(state)) {
                    this.resumeActivityActiveNum++;
                    this.activityStates.put(className, "onActivityResumed");
                    JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivityResumed: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        synchronized (VComBroadCastHelper.class) {
            if (activity != null) {
                String className = activity.getClass().getName();
                String state = this.activityStates.get(className);
                // Only replaces the stored name, so a repeat of whichever callback came before it
                // is counted again.
                if (state == null || !"onActivitySaveInstanceState".equals(state)) {
                    this.activityStates.put(className, "onActivitySaveInstanceState");
                    JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivitySaveInstanceState: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum);
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        synchronized (VComBroadCastHelper.class) {
            // Read before the guard so the log line can show it: 1 foreground process, 0 cached,
            // -1 unknown.
            int isAppTopActivity = isAppTopActivity();
            String className = activity.getClass().getName();
            String state = this.activityStates.get(className);
            if (state == null || !"onActivityStarted".equals(state)) {
                this.activityActiveNum++;
                this.activityStates.put(className, "onActivityStarted");
                JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivityStarted: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum + ", isAppTopActivity:" + isAppTopActivity);
            }

            // Foreground needs a started activity or a foreground process; with the count at 0 and
            // -1 from isAppTopActivity, this returns and appState is unchanged.
            if (this.activityActiveNum <= 0 && isAppTopActivity != 1) {
                return;
            }
            // When a background check is pending (0), the delayed check will see the count above 0
            // and set 1 itself, so no notification or stream reopen happens.
            if (this.appState == 1 || this.appState == 0) {
                return;
            }
            this.appState = 1;
            JniLogUtil.logInfo("VComBroadCastHelper", "The app runs in the foreground");

            // APP foreground notification
            notifyAppForeground(true);

            // Reopen the local media streams that are currently open, then restore their silent state
            VComMediaProxy proxy = VComMediaProxy.getInstance();
            // Runs only while the local video stream exists and is enabled, with the class lock
            // still held.
            if (null != proxy.localVideoStream && proxy.localVideoStream.enabled) {
                VideoStream streamVideo = proxy.localVideoStream;
                int isOpenMedia = 0;
                int MediaFlag = 0;
                int audioFlag = 0;
                String cStream = null;
                int isSilentMedia = 0;
                // When both streams are open, the audio block below overwrites index and name, so
                // the audio stream's index and name are used for the close and the reopen.
                if (streamVideo != null && proxy.localVideoStream.isOpened()) {
                    isOpenMedia = proxy.localVideoStream.streamIndex;
                    cStream = proxy.localVideoStream.streamName;
                    MediaFlag = 1;
                    isSilentMedia = proxy.localVideoStream.videoState;
                }

                int isSilentAudio = 0;
                if (proxy.localAudioStream != null && proxy.localAudioStream.isOpened()) {
                    isOpenMedia = proxy.localAudioStream.streamIndex;
                    cStream = proxy.localAudioStream.streamName;
                    audioFlag = 1;
                    isSilentAudio = proxy.localAudioStream.audioState;
                }

                // Closes the index, reopens it with the open flags, then calls open again with the
                // saved states if either differs from its flag. Example: video open with
                // videoState 0 and audio closed gives open(idx,1,0,name), then open(idx,0,0,name).
                if (MediaFlag == 1 || audioFlag == 1) {
                    proxy.closeLocalMediaStream(isOpenMedia, "");
                    JniLogUtil.logInfo("VComMediaProxy", "ForegroundReOpenLocalMediaStream reopen local media stream. video:" + MediaFlag + ", audio:" + audioFlag);
                    proxy.openLocalMediaStream(isOpenMedia, MediaFlag, audioFlag, cStream);
                    if (isSilentMedia != MediaFlag || isSilentAudio != audioFlag) {
                        JniLogUtil.logInfo("VComMediaProxy", "ForegroundReOpenLocalMediaStream silent local media stream. video:" + isSilentMedia + ", audio:" + isSilentAudio);
                        proxy.openLocalMediaStream(isOpenMedia, isSilentMedia, isSilentAudio, cStream);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

        synchronized (VComBroadCastHelper.class) {
            int isAppTopActivity = isAppTopActivity();
            String className = activity.getClass().getName();
            String state = this.activityStates.get(className);
            if (state == null || !"onActivityStopped".equals(state)) {
                if (this.activityActiveNum > 0) {
                    this.activityActiveNum--;
                }
                this.activityStates.put(className, "onActivityStopped");
                JniLogUtil.logInfo("VComBroadCastHelper", activity.getClass().getSimpleName() + "::onActivityStopped: name:" + className + ", acitvityActiveNum:" + this.activityActiveNum + ", resumeActivityActiveNum:" + this.resumeActivityActiveNum + ", isAppTopActivity:" + isAppTopActivity);
            }

            // The background check begins when no started activity remains or the process reports
            // cached importance; otherwise the stop is only recorded.
            if (this.activityActiveNum != 0 && isAppTopActivity != 0) {
                return;
            }

            // Because a pending check (0) also returns here, at most one DelayedCallback is
            // outstanding at a time.
            if (this.appState == 2 || this.appState == 0) {
                return;
            }

            this.appState = 0;

            // Lifecycle callbacks arrive on the main thread, so this check runs there 800 ms later
            // under the class lock. Example: A stops (count 1 to 0) and B starts within 800 ms (0
            // to 1), so the check sets appState 1 and sends no notification.
            new DelayedCallback(new TimeoutCallback() {
                @Override
                public void onTimeout() {

                    synchronized (VComBroadCastHelper.class) {
                        if (activityActiveNum > 0) {
                            appState = 1;
                            return;
                        }
                        appState = 2;
                        JniLogUtil.logInfo("VComBroadCastHelper", "The app runs in the background");
                        notifyAppForeground(false);
                    }

                }
            });

        }

    }

    /**
     * An exception from one listener is logged, and the listeners after it are skipped. Callers
     * hold the class lock, so listeners run with both locks held.
     */
    private void notifyAppForeground(boolean isForeground) {
        try {
            if (listeners == null) {
                return;
            }
            synchronized (listeners) {
                if (listeners.size() > 0) {
                    for (int i = 0; i < listeners.size(); i++) {
                        BroadcastListener listener = listeners.get(i);
                        if (listener != null) {
                            listener.onForegroundChanged(isForeground);
                        }
                    }
                }
            }
        } catch (Exception e) {
            JniLogUtil.logError("VComBroadCastHelper", "OnNotifyAppIsForeground: errorInfo:" + e.getMessage());
        }
    }

    /**
     * Returns 1 for importance IMPORTANCE_FOREGROUND and 0 for IMPORTANCE_CACHED.
     * Returns -1 when there is no context, no process list, no matching process, another
     * importance, or an exception.
     */
    private int isAppTopActivity() {
        if (this.context != null) {
            try {
                List<ActivityManager.RunningAppProcessInfo> appProcessList = ((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
                if (appProcessList == null) {
                    return -1;
                }

                String packageName = this.context.getPackageName();
                // Only the process named after the package decides; any importance other than
                // foreground or cached keeps the scan going and ends in -1.
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
                    if (appProcess.processName.equals(packageName)) {
                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            return 1;
                        }
                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED) {
                            return 0;
                        }
                    }
                }
            } catch (Exception e) {
                if (this.logTopActivityError) {
                    this.logTopActivityError = false;
                    JniLogUtil.logError("VComBroadCastHelper", "IsAppTopActivity: errorInfo:" + e.getMessage());
                }
            }
        }
        return -1;
    }
}
