// Stand-in for the Realtek (Realsil) DFU SDK (not served here): updates a watch over Bluetooth GATT.
// No watch is in range of this stand-in, so a connection is tried the asked number of times
// (CONNECT_TRY_MS each) and then ends in STATE_DISCONNECTED and a connect error through the callback;
// an update never starts.
package com.realsil.sdk.dfu.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;

public class GattDfuAdapter extends DfuAdapter {

    /** How long one connection try waits for the device. */
    public static final long CONNECT_TRY_MS = 5000;

    private static GattDfuAdapter instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private DfuHelperCallback callback;
    private int state;

    private GattDfuAdapter(Context context) {
    }

    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new GattDfuAdapter(context.getApplicationContext());
        }
        return instance;
    }

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        main.removeCallbacksAndMessages(null);
        report(STATE_INIT_OK);
        return true;
    }

    /** Returns false when the adapter is not initialized or already connecting. */
    public boolean connectDevice(ConnectParams params) {
        if (callback == null || state == STATE_CONNECTING) {
            return false;
        }
        final DfuHelperCallback target = callback;
        if (params.getAddress() == null || !BluetoothAdapter.checkBluetoothAddress(params.getAddress())) {
            main.post(() -> target.onError(ERROR_TYPE_CONNECT, ERROR_INVALID_ADDRESS));
            return true;
        }
        report(STATE_CONNECTING);
        long waited = CONNECT_TRY_MS * (1 + Math.max(0, params.getReconnectTimes()));
        main.postDelayed(() -> {
            state = STATE_DISCONNECTED;
            target.onStateChanged(STATE_DISCONNECTED);
            target.onError(ERROR_TYPE_CONNECT, ERROR_CONNECT_TIMEOUT);
        }, waited);
        return true;
    }

    /** The transfer modes the connected device offers, best first; the normal mode here. */
    public OtaModeInfo getPriorityWorkMode(int mode) {
        return new OtaModeInfo(WORK_MODE_NORMAL);
    }

    /** The connected device's details, or null when none is connected. */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return null;
    }

    /** An update needs a connected device (never the case here): returns false and reports an error. */
    public boolean startOtaProcedure(DfuConfig config, OtaDeviceInfo deviceInfo, boolean autoConnect) {
        if (callback != null) {
            final DfuHelperCallback target = callback;
            main.post(() -> target.onError(ERROR_TYPE_OTA, ERROR_NOT_CONNECTED));
        }
        return false;
    }

    private void report(int newState) {
        state = newState;
        final DfuHelperCallback target = callback;
        main.post(() -> target.onStateChanged(newState));
    }
}
