// Stand-in for the HiFlying SmartLink SDK (not served here): the multicast Wi-Fi set-up. No packets
// are sent. When a device's module in set-up mode is in range (moduleInRange, the phone's
// "smartlink" command), a run finds it: onLinked with the module, then onCompleted. With none in
// range a run ends in onTimeOut after the timeout period. Callbacks come on the main thread, and a
// run stopped first reports nothing.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

public class MulticastSmartLinker implements ISmartLinker {

    /** How long a run waits for a module. */
    public static final int TIMEOUT_PERIOD = 60000;

    private static MulticastSmartLinker instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable timeOut = this::timeOut;
    private OnSmartLinkListener listener;
    private String others = "";
    private int mixType;
    private boolean linking;

    /** How long a run takes to find a module in range. */
    static final int FIND_TIME = 3000;
    /** The module in set-up mode within range, or null. */
    private static SmartLinkedModule moduleInRange;
    private final Runnable found = this::found;

    /** A device's module in set-up mode comes into range (null: none is), for the next runs. */
    public static synchronized void moduleInRange(SmartLinkedModule module) {
        moduleInRange = module;
    }

    private MulticastSmartLinker() {
    }

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    /** How the name and password are mixed into the packets. */
    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOthers(String others) {
        this.others = others;
    }

    @Override
    public synchronized void start(Context context, String password, String... ssid) throws Exception {
        if (linking) {
            throw new IllegalStateException("smart link is already running");
        }
        if (ssid == null || ssid.length == 0 || ssid[0] == null || ssid[0].isEmpty()) {
            throw new IllegalArgumentException("no network name");
        }
        linking = true;
        main.postDelayed(timeOut, TIMEOUT_PERIOD);
        if (moduleInRange != null) {
            main.postDelayed(found, FIND_TIME);
        }
    }

    @Override
    public synchronized void stop() {
        linking = false;
        main.removeCallbacks(timeOut);
        main.removeCallbacks(found);
    }

    private void found() {
        OnSmartLinkListener current;
        SmartLinkedModule module;
        synchronized (this) {
            module = moduleInRange;
            if (!linking || module == null) {
                return;
            }
            linking = false;
            main.removeCallbacks(timeOut);
            current = listener;
        }
        if (current != null) {
            current.onLinked(module);
            current.onCompleted();
        }
    }

    private void timeOut() {
        OnSmartLinkListener current;
        synchronized (this) {
            if (!linking) {
                return;
            }
            linking = false;
            current = listener;
        }
        if (current != null) {
            current.onTimeOut();
        }
    }
}
