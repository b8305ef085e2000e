// Stand-in for the HiFlying SmartLink SDK (not served here): the multicast Wi-Fi set-up. No module
// is in range of this stand-in and no packets are sent, so a run ends in onTimeOut after the
// timeout period (on the main thread) unless it is stopped first.
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;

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
    }

    @Override
    public synchronized void stop() {
        linking = false;
        main.removeCallbacks(timeOut);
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
