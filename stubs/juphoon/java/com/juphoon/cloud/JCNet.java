// Stand-in for the Juphoon cloud SDK (not served here): whether the phone has a network, read from
// the system's connectivity service.
package com.juphoon.cloud;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class JCNet {

    private static final JCNet INSTANCE = new JCNet();

    private final List<JCNetCallback> callbacks = new ArrayList<>();
    private Context context;

    private JCNet() {
    }

    public static JCNet getInstance() {
        return INSTANCE;
    }

    public void addCallback(JCNetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(JCNetCallback callback) {
        callbacks.remove(callback);
    }

    public boolean hasNet() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
