// Stand-in for the Realtek (Realsil) DFU SDK (not served here): the update adapter's states, errors
// and the callback through which it reports them (on the main thread).
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

public abstract class DfuAdapter {

    /** initialize finished: the adapter can connect. */
    public static final int STATE_INIT_OK = 258;
    /** Connecting to the device. */
    public static final int STATE_CONNECTING = 512;
    /** Connected and ready: an update can start. */
    public static final int STATE_PREPARED = 527;
    /** Not connected (any more). */
    public static final int STATE_DISCONNECTED = 768;

    /** Error type of a failed connection. */
    public static final int ERROR_TYPE_CONNECT = 1;
    /** Error type of an update that could not run. */
    public static final int ERROR_TYPE_OTA = 2;

    /** The device did not answer in time. */
    public static final int ERROR_CONNECT_TIMEOUT = 1;
    /** The address is not a Bluetooth address. */
    public static final int ERROR_INVALID_ADDRESS = 2;
    /** No device is connected. */
    public static final int ERROR_NOT_CONNECTED = 3;
    /** The image file is missing or empty. */
    public static final int ERROR_INVALID_FILE = 4;

    /** Process state: the image is checked and the transfer can begin. */
    public static final int PROCESS_STATE_READY = 517;
    /** Process state: the image is being sent. */
    public static final int PROCESS_STATE_STARTED = 521;

    public static final int WORK_MODE_NORMAL = 0;

    public abstract static class DfuHelperCallback {

        public void onStateChanged(int state) {
        }

        public void onError(int type, int code) {
        }

        public void onTargetInfoChanged(OtaDeviceInfo info) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {
        }
    }
}
