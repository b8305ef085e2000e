/*
 * Runs the GATT link to one band and turns its notifications into parsed data. connect opens GATT
 * with auto-connect. Once connected, the callback discovers services and enables notifications by
 * writing the notify characteristic's descriptor; only when that write succeeds does the service
 * mark the link connected and post status 99. Incoming notifications and reads are logged in hex
 * and handed to ParseUtils with the current band type. Outgoing packets either go straight to the
 * write characteristic or wait in a queue that each successful write drains by one, and connection
 * changes are posted on RxBus under one tag.
 */
package com.ralvidor.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ralvidor.ble.constans.BandType;
import com.ralvidor.ble.entity.BleData;
import com.ralvidor.ble.utils.LogUtils;
import com.ralvidor.ble.utils.ParseUtils;
import com.ralvidor.ble.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class BleService extends Service {

    private static final String TAG = "BleService";
    // server
    private static final UUID UUID_GATT_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    // write
    private static final UUID UUID_GATT_CHARACTERISTIC = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    // notify
    private static final UUID UUID_NOTIFICATION_CHARACTERISTIC = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    // notify config
    private static final UUID UUID_NOTIFICATION_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private BluetoothGatt mBluetoothGatt;

    private final IBinder mBinder = new LocalBinder();
    private String mAddress;
    private Context mContext;
    /**
     * Read by reConnect. connect sets it, while disConnect and any written packet whose first byte
     * is 'G' clear it.
     */
    private boolean mNeedReconnect = true;
    /**
     * Set only when the notification descriptor write succeeds and cleared on disconnect, so it
     * means notifications are enabled, not merely that the link is up.
     */
    private boolean mIsConnected;

    //蓝牙设备类型
    private BandType mBandType = BandType.V;

    @Override
    public IBinder onBind(Intent intent) {
        initAdapter();
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    private void initAdapter() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager != null)
                mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
    }

    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.i("ecarestate", newState + "");
            // Every raw newState value is posted before it is handled, with the BluetoothProfile
            // state as the value.
            postConnectStatus(newState);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (status == 133) { // GATT_ERROR (0x85); BluetoothGatt has no such constant
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                } else {
                    // Service discovery must finish before the notify characteristic can be looked
                    // up, and its result arrives in onServicesDiscovered.
                    gatt.discoverServices();
                }
                return;
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mIsConnected = false;
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }
                // Packets still queued are dropped, so a later connection does not send stale
                // commands.
                queues.clear();
                return;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                setCharacteristicNotification(true);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic) {
            if (mBluetoothGatt == null) {
                return;
            }
            postBluetoothData(characteristic, gatt.getDevice().getAddress());

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                postBluetoothData(characteristic, gatt.getDevice().getAddress());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic
                characteristic, int status) {
            // Example: after offerValue(A), offerValue(B) and nextQueue, A is written. A's success
            // writes B, and B's success polls null, which writeValue ignores, so the chain stops
            // until nextQueue is called again. A failed write also stops the chain.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //发送下一包蓝牙数据
                nextQueue();
            }
        }


        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mIsConnected = true;
                // 99 lies outside the BluetoothProfile state values posted by
                // onConnectionStateChange, so listeners can tell this ready state apart from plain
                // connection changes.
                postConnectStatus(99);
            }
        }
    };


    private void setCharacteristicNotification(final boolean enable) {
        if (mBluetoothGatt == null) return;
        final BluetoothGattService RxService = mBluetoothGatt.getService
                (UUID_GATT_SERVICE);
        if (RxService == null) return;
        final BluetoothGattCharacteristic notify = RxService.getCharacteristic
                (UUID_NOTIFICATION_CHARACTERISTIC);
        if (notify == null) return;
        // Enabling locally only routes notifications to the callback; the device starts sending
        // them once the client configuration descriptor below is written.
        mBluetoothGatt.setCharacteristicNotification(notify, enable);

        try {
            // Waits 20 ms before the descriptor write. An interrupt is swallowed and the method
            // carries on.
            Thread.sleep(20);
        } catch (InterruptedException e) {
        }

        final BluetoothGattDescriptor descriptor = notify.getDescriptor
                (UUID_NOTIFICATION_DESCRIPTOR);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (mBluetoothGatt != null)
                mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    private void postConnectStatus(int status) {
        RxBus.get().post("ble_connect_status_change", status);
    }

    /**
     * The raw value is logged in hex and parsed with the band type from the latest connect call,
     * so the band type must be set before data arrives.
     */
    private void postBluetoothData(BluetoothGattCharacteristic characteristic, String address) {
        byte[] characteristicValue = characteristic.getValue();
        BleData bleData = new BleData();
        bleData.setAddress(address);
        bleData.setValue(characteristicValue);
        LogUtils.i(TAG, "接收--> " + StringUtils.byte2Hex(bleData.getValue()));
        //数据解析
        ParseUtils.parseData(characteristicValue, mBandType);
    }

    /**
     * The address, context and band type are stored even when already connected, so getAddress and
     * the parser reflect the latest call. Any previous GATT client is closed before a new one is
     * made.
     */
    public void connect(final Context context, String address, BandType bandType) {
        this.mContext = context;
        this.mAddress = address;
        this.mBandType = bandType;
        if (isConnected()) {
            return;
        }
        mNeedReconnect = true;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // autoConnect is true, so Android waits for the device to come into range instead of
        // giving up after a short direct attempt.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(context, true, mBluetoothGattCallback);
    }

    public void reConnect() {
        // With Bluetooth off, listeners get a disconnected status instead of a connection attempt.
        if (!mBluetoothAdapter.isEnabled()) {
            postConnectStatus(BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        // Reuses the address and context from the last connect, so connect must have run first.
        if (mNeedReconnect) {
            BluetoothDevice mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(mAddress);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.close();
            }
            mBluetoothGatt = mBluetoothDevice.connectGatt(mContext, true, mBluetoothGattCallback);
        }
    }

    /**
     * Only requests the disconnect. The client is closed and the queue cleared later, in
     * onConnectionStateChange, when STATE_DISCONNECTED arrives.
     */
    public void disConnect() {
        mNeedReconnect = false;
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    public void writeValue(byte[] value) {
        // A null value, such as nextQueue polling an empty queue, is ignored, which ends the write
        // chain.
        if (mBluetoothGatt == null || value == null) {
            return;
        }
        final BluetoothGattService RxService = mBluetoothGatt.getService(UUID_GATT_SERVICE);
        if (RxService == null) {
            return;
        }
        final BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(UUID_GATT_CHARACTERISTIC);
        if (TxChar == null) {
            return;
        }

        // A packet whose first byte is the character 'G' turns automatic reconnection off, just as
        // disConnect does.
        if (value[0] == 'G') {
            mNeedReconnect = false;
        }

        TxChar.setValue(value);
        mBluetoothGatt.writeCharacteristic(TxChar);
        LogUtils.i(TAG, "发送--> " + StringUtils.byte2Hex(value));
    }

    /**
     * A concurrent queue is used because callers offer packets from their own threads while the
     * GATT write callback polls it.
     */
    Queue<byte[]> queues = new ConcurrentLinkedQueue<>();

    public void offerValue(byte[] element) {
        queues.offer(element);
    }

    public void nextQueue(){
        byte[] data = queues != null ? queues.poll() : null;
        writeValue(data);
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public String getAddress() {
        return mAddress;
    }

    public BandType getBandType() {
        return mBandType;
    }
}
