/*
 * Gives the app one process-wide entry point to the BLE service. init binds BleService and caches
 * the system Bluetooth adapter, and getInstance returns that instance. Until the binding callback
 * delivers the service, calls that need it return early. The exception is connectDevice, which
 * saves the address and band type so onServiceConnected can start the connection. After binding,
 * the operations forward to the bound BleService, which owns the GATT link and the write queue.
 */
package com.ralvidor.ble.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;

import com.ralvidor.ble.constans.BandType;

public class BleManager {

    private static BleManager instance;
    private BleService bleService;
    private Intent serviceIntent;
    private BluetoothAdapter bluetoothAdapter;
    private Context context;
    private String address;
    private BandType bandType;

    /**
     * Binding is asynchronous, so bleService is still null when this constructor returns. The
     * serviceConnection field initializer runs before this body, so the callback passed to
     * bindService is already set.
     */
    private BleManager(Context context) {
        this.context = context;
        if (serviceIntent == null) {
            serviceIntent = new Intent(context, BleService.class);
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }

        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * Must run before getInstance, which otherwise returns null. Once an instance exists, later
     * calls and their contexts are ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (BleManager.class) {
                instance = new BleManager(context);
            }
        }
    }

    public static BleManager getInstance() {
        return instance;
    }

    /**
     * A null adapter, which getAdapter returns on hardware without Bluetooth, counts as disabled.
     */
    public boolean isBleEnable() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        }
        return false;
    }

    public void connectDevice(String address, BandType bandType) {
        if (!isBleEnable() || TextUtils.isEmpty(address) || isConnected()) {
            // 蓝牙未打开或者蓝牙地址为空 ||  蓝牙已经连接
            return;
        }
        // The service is not bound yet, so the target is remembered and onServiceConnected
        // connects once binding completes.
        if (bleService == null) {
            this.address = address;
            this.bandType = bandType;
            return;
        }
        bleService.connect(context, address, bandType);
    }

    /**
     * Sends one packet immediately, and only while connected. Packets meant to go one after
     * another should be queued with offerValue and then sent with the no-argument writeValue.
     */
    public void writeValue(byte[] values) {
        if (bleService == null || instance == null || !isConnected()) {
            return;
        }
        bleService.writeValue(values);
    }

    public void offerValue(byte[] values) {
        if (bleService == null) {
            return;
        }
        bleService.offerValue(values);
    }

    /**
     * Starts draining the queue by writing the oldest queued packet; after that, each successful
     * write in BleService sends the next one.
     */
    public void writeValue() {
        if (bleService == null) {
            return;
        }
        bleService.nextQueue();
    }

    public void disConnect() {
        if (bleService == null) {
            return;
        }
        bleService.disConnect();
    }

    public boolean isConnected() {
        if (bleService == null) {
            return false;
        }
        return bleService.isConnected();
    }

    public String getAddress() {
        if (bleService == null) {
            return null;
        }
        return bleService.getAddress();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            bleService = ((BleService.LocalBinder) service).getService();
            // Replays a connect request saved by connectDevice. The address is never cleared, so a
            // later rebind connects to it again.
            if (!TextUtils.isEmpty(address)) {
                bleService.connect(context, address, bandType);
            }
        }
    };

}
