// Stand-in for the Realtek (Realsil) DFU SDK (not served here): updates a watch over Bluetooth GATT.
// It opens a GATT link to the asked address through Android's Bluetooth (BluetoothDevice.connectGatt):
// a watch in range takes the link and answers the service discovery, which stands for the watch in
// its DFU mode (STATE_PREPARED); no answer within CONNECT_TRY_MS per try ends in STATE_DISCONNECTED
// and a connect error. An update then "sends" the image file in steps (PROGRESS_STEP_MS each),
// reports its progress up to 100 % and closes the link, as the watch resets into the new firmware.
// No byte of the image is checked or written anywhere.
package com.realsil.sdk.dfu.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.io.File;

public class GattDfuAdapter extends DfuAdapter {

    /** How long one connection try waits for the device. */
    public static final long CONNECT_TRY_MS = 5000;
    /** How long one tenth of the image takes to send. */
    public static final long PROGRESS_STEP_MS = 300;

    private static GattDfuAdapter instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DfuHelperCallback callback;
    private int state;
    private BluetoothGatt gatt;
    private OtaDeviceInfo deviceInfo;
    private final Runnable connectTimeout = this::connectTimedOut;

    private GattDfuAdapter(Context context) {
        this.context = context;
    }

    public static synchronized GattDfuAdapter getInstance(Context context) {
        // one adapter per process (a new application context is a new process)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GattDfuAdapter(context.getApplicationContext());
        }
        return instance;
    }

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        main.removeCallbacksAndMessages(null);
        closeLink();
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
        main.postDelayed(connectTimeout, waited);
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && adapter.isEnabled()) {
            final String address = params.getAddress();
            gatt = adapter.getRemoteDevice(address).connectGatt(context, false, new Link(address));
        }
        return true;
    }

    private void connectTimedOut() {
        if (state != STATE_CONNECTING) {
            return;
        }
        closeLink();
        state = STATE_DISCONNECTED;
        callback.onStateChanged(STATE_DISCONNECTED);
        callback.onError(ERROR_TYPE_CONNECT, ERROR_CONNECT_TIMEOUT);
    }

    /** The transfer modes the connected device offers, best first; the normal mode here. */
    public OtaModeInfo getPriorityWorkMode(int mode) {
        return new OtaModeInfo(WORK_MODE_NORMAL);
    }

    /** The connected device's details, or null when none is connected. */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return state == STATE_PREPARED ? deviceInfo : null;
    }

    /**
     * Sends the image of config's file to the connected device. Returns false, and reports an
     * error, when no device is connected or the file cannot be read.
     */
    public boolean startOtaProcedure(DfuConfig config, OtaDeviceInfo deviceInfo, boolean autoConnect) {
        if (callback == null) {
            return false;
        }
        final DfuHelperCallback target = callback;
        if (state != STATE_PREPARED || gatt == null) {
            main.post(() -> target.onError(ERROR_TYPE_OTA, ERROR_NOT_CONNECTED));
            return false;
        }
        File image = config.getFilePath() == null ? null : new File(config.getFilePath());
        if (image == null || !image.isFile() || image.length() == 0) {
            main.post(() -> target.onError(ERROR_TYPE_OTA, ERROR_INVALID_FILE));
            return false;
        }
        final int size = (int) image.length();
        main.post(() -> target.onProcessStateChanged(PROCESS_STATE_READY, null));
        main.post(() -> target.onProcessStateChanged(PROCESS_STATE_STARTED, new Throughput(0)));
        for (int step = 1; step <= 10; step++) {
            final int sent = (int) ((long) size * step / 10);
            final boolean last = step == 10;
            main.postDelayed(() -> {
                if (state != STATE_PREPARED) {
                    return;
                }
                if (last) {
                    // the watch takes the image and resets: the DFU link ends
                    closeLink();
                    state = STATE_DISCONNECTED;
                }
                target.onProgressChanged(new DfuProgressInfo(sent, size));
            }, PROGRESS_STEP_MS * step);
        }
        return true;
    }

    /** Ends any link or update under way and lets go of the callback. */
    public void close() {
        main.removeCallbacksAndMessages(null);
        closeLink();
        state = STATE_DISCONNECTED;
        callback = null;
    }

    private void closeLink() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        deviceInfo = null;
    }

    private void report(int newState) {
        state = newState;
        final DfuHelperCallback target = callback;
        main.post(() -> target.onStateChanged(newState));
    }

    /** The DFU link: up once the watch answered the service discovery. */
    private final class Link extends BluetoothGattCallback {
        private final String address;

        Link(String address) {
            this.address = address;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (g != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && state == STATE_CONNECTING) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && state == STATE_PREPARED) {
                    // the link dropped before the image was through
                    closeLink();
                    state = STATE_DISCONNECTED;
                    callback.onStateChanged(STATE_DISCONNECTED);
                    callback.onError(ERROR_TYPE_OTA, ERROR_NOT_CONNECTED);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (g != gatt || state != STATE_CONNECTING || status != BluetoothGatt.GATT_SUCCESS) {
                    return;
                }
                main.removeCallbacks(connectTimeout);
                deviceInfo = new OtaDeviceInfo(address);
                report(STATE_PREPARED);
                callback.onTargetInfoChanged(deviceInfo);
            });
        }
    }
}
