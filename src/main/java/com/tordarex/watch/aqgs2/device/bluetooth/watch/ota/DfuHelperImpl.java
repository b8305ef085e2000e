package com.tordarex.watch.aqgs2.device.bluetooth.watch.ota;

import android.content.Context;

import com.tordarex.watch.aqgs2.R;
import com.realsil.sdk.dfu.utils.DfuAdapter;

/**
 * Helpers around the Realtek DFU adapter that OtaActivity drives.
 */
public class DfuHelperImpl {

    private DfuHelperImpl() {
    }

    /**
     * Turns an error reported through DfuAdapter.DfuHelperCallback.onError into readable text,
     * with the raw type and code appended for the log, for example
     * "Bluetooth connection timed out (type 1, code 1)".
     */
    public static String parseError(Context context, int type, int code) {
        int resId;
        if (type == DfuAdapter.ERROR_TYPE_CONNECT) {
            //连接失败
            if (code == DfuAdapter.ERROR_CONNECT_TIMEOUT) {
                resId = R.string.ble_connect_time_out;
            } else {
                resId = R.string.bt_connect_try_again;
            }
        } else if (type == DfuAdapter.ERROR_TYPE_OTA) {
            //升级失败
            if (code == DfuAdapter.ERROR_NOT_CONNECTED) {
                resId = R.string.bt_disconnected;
            } else {
                resId = R.string.fail;
            }
        } else {
            resId = R.string.unknow;
        }
        return context.getString(resId) + " (type " + type + ", code " + code + ")";
    }
}
