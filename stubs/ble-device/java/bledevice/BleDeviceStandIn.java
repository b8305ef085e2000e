// Stand-in for a Bluetooth band or watch (not served here): the phone stand-in puts it in range
// through Robolectric's Bluetooth shadows. In range it advertises its name and MAC to the app's
// scans (BluetoothAdapter.startLeScan and BluetoothLeScanner.startScan), accepts the app's GATT
// connection (service fff0: fff6 write, fff7 notify with its 2902 descriptor) and answers every
// packet the app writes with the device's reply notifications (DeviceProtocol), carrying the data
// of its file (DeviceData). It uses none of the app's classes: it speaks the protocol bytes.
//   BleDeviceStandIn.putInRange(application, new File("stubs/ble-device/band.json"));
//   BleDeviceStandIn.outOfRange();
package bledevice;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class BleDeviceStandIn {

    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final int RSSI = -58;
    private static final long ADVERTISING_INTERVAL = 500;
    /** How long service discovery takes on the link. */
    private static final long DISCOVERY_TIME = 200;

    /** The device last put in range (it keeps its memory while out of range). */
    private static BleDeviceStandIn device;

    private final String mac;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice bluetoothDevice;
    private final byte[] advertisement;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DeviceProtocol protocol;
    /** Every GATT client the app opened on this device, connected or waiting for it. */
    private final List<Link> links = new ArrayList<>();
    private Link current;
    private boolean inRange;
    /** What the app wrote, as hex text. */
    private final List<String> received = new ArrayList<>();
    private final Runnable advertising = this::advertise;

    /**
     * Brings the device of the data file into range: the phone's Bluetooth is on, scans see it,
     * and GATT connections the app opened (or opens) to its MAC connect.
     */
    public static synchronized void putInRange(Context app, File dataFile) {
        DeviceData data = DeviceData.read(dataFile);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        String mac = data.mac.toUpperCase();
        if (device != null && device.stale()) {
            device = null;
        }
        if (device != null && !device.mac.equals(mac)) {
            device.leave();
            device = null;
        }
        if (device == null) {
            device = new BleDeviceStandIn(data, mac, adapter);
        }
        device.enter();
    }

    /** Every packet the app wrote to the device in range, oldest first, as hex text ("4D 01 ..."). */
    public static synchronized List<String> received() {
        return device == null || device.stale() ? new ArrayList<>() : new ArrayList<>(device.received);
    }

    /** The watch's camera key is pressed: it sends the shutter order (16 02 00) to the app. */
    public static synchronized void pressShutter() {
        if (device != null && !device.stale()) {
            device.protocol.shutter();
        }
    }

    /** The band's pairing password as the band holds it now (empty: none set, or no device). */
    public static synchronized String password() {
        return device == null || device.stale() ? "" : device.protocol.password;
    }

    /** Another phone gives the band a new password (after a reset on the band): this phone's one no longer fits. */
    public static synchronized void changePassword(String password) {
        if (device != null && !device.stale()) {
            device.protocol.password = password;
        }
    }

    /** Takes the device out of range: links drop, scans no longer see it. */
    public static synchronized void outOfRange() {
        if (device != null && !device.stale()) {
            device.leave();
        }
    }

    /** Left over from an earlier Robolectric environment (shadows are reset between tests). */
    private boolean stale() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac) != bluetoothDevice;
    }

    private BleDeviceStandIn(DeviceData data, String mac, BluetoothAdapter adapter) {
        this.mac = mac;
        this.adapter = adapter;
        this.bluetoothDevice = adapter.getRemoteDevice(mac);
        this.advertisement = advertisement(data.name);
        this.protocol = new DeviceProtocol(data, new DeviceProtocol.Radio() {
            @Override
            public void notify(byte[] value) {
                byte[] copy = value.clone();
                handler.post(() -> deliver(copy));
            }

            @Override
            public void later(Runnable task, long delayMillis) {
                handler.postDelayed(task, delayMillis);
            }

            @Override
            public void cancel(Runnable task) {
                handler.removeCallbacks(task);
            }
        });
        shadowOf(bluetoothDevice).setName(data.name);
        shadowOf(bluetoothDevice).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(bluetoothDevice).setGattConnectionInterceptor(this::opened);
    }

    private void enter() {
        inRange = true;
        handler.removeCallbacks(advertising);
        handler.post(advertising);
        for (Link link : new ArrayList<>(links)) {
            handler.post(link::connect);
        }
    }

    private void leave() {
        inRange = false;
        handler.removeCallbacks(advertising);
        for (Link link : new ArrayList<>(links)) {
            if (link.connected) {
                shadowOf(link.gatt).notifyDisconnection(mac);
                link.lost();
            }
        }
    }

    /** Advertising: every scan the app runs hears the device, while it is in range and free. */
    private void advertise() {
        if (!inRange) {
            return;
        }
        if (current == null || !current.up()) {
            for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                callback.onLeScan(bluetoothDevice, RSSI, advertisement.clone());
            }
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                ScanResult result = new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(advertisement), RSSI,
                        SystemClock.elapsedRealtimeNanos());
                for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
                    if (scan.scanCallback() != null && matches(scan.scanFilters(), result)) {
                        scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                }
            }
        }
        handler.postDelayed(advertising, ADVERTISING_INTERVAL);
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** Flags, the 16-bit service fff0, the complete local name. */
    private static byte[] advertisement(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x02, 0x01, 0x06, 0x03, 0x03, (byte) 0xF0, (byte) 0xFF}, 0, 7);
        byte[] bytes = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length + 1);
        out.write(0x09);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    /** connectGatt on this device: the app's callback is answered by the device from now on. */
    private void opened(BluetoothGatt gatt) {
        links.removeIf(link -> shadowOf(link.gatt).isClosed());
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        Link link = new Link(gatt, shadow.getGattCallback());
        shadow.setGattCallback(link);
        links.add(link);
        if (inRange) {
            handler.post(link::connect);
        }
    }

    /** A reply notification on fff7, to the connected app if it enabled notifications. */
    private void deliver(byte[] value) {
        Link link = current;
        if (link == null || !link.up()) {
            return;
        }
        BluetoothGattDescriptor config = link.notify.getDescriptor(NOTIFY_CONFIG);
        if (!Arrays.equals(config.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            return;
        }
        link.notify.setValue(value);
        if (Build.VERSION.SDK_INT >= 33) {
            link.app.onCharacteristicChanged(link.gatt, link.notify, value);
        } else {
            link.app.onCharacteristicChanged(link.gatt, link.notify);
        }
    }

    /**
     * One GATT client of the app. It sits between the shadow gatt and the app's callback, so the
     * device sees every packet the app writes (the shadow keeps only the latest).
     */
    private final class Link extends BluetoothGattCallback {
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic write =
                new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        final BluetoothGattCharacteristic notify =
                new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        boolean connected;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
            notify.addDescriptor(new BluetoothGattDescriptor(NOTIFY_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(write);
            service.addCharacteristic(notify);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).allowCharacteristicNotification(notify);
        }

        /** The link comes up; the shadow then runs the app's discovery and descriptor write. */
        void connect() {
            if (!inRange || connected || shadowOf(gatt).isClosed()) {
                return;
            }
            connected = true;
            current = this;
            shadowOf(gatt).notifyConnection(mac);
        }

        /** Connected and not closed by the app. */
        boolean up() {
            return connected && !shadowOf(gatt).isClosed();
        }

        void lost() {
            if (current == this) {
                protocol.disconnected();
                current = null;
            }
            connected = false;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                lost();
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The device takes the packet before the app's callback sends the next queued one.
            if (status == BluetoothGatt.GATT_SUCCESS && WRITE.equals(characteristic.getUuid())
                    && up() && characteristic.getValue() != null) {
                StringBuilder hex = new StringBuilder();
                for (byte b : characteristic.getValue()) {
                    hex.append(hex.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
                }
                received.add(hex.toString());
                protocol.onWrite(characteristic.getValue().clone());
            }
            app.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The shadow answers discoverServices at once; on a real link it takes a while.
            handler.postDelayed(() -> {
                if (up()) {
                    app.onServicesDiscovered(g, status);
                }
            }, DISCOVERY_TIME);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorRead(g, descriptor, status);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status, byte[] value) {
            app.onDescriptorRead(g, descriptor, status, value);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicRead(g, characteristic, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            app.onCharacteristicRead(g, characteristic, value, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            app.onReadRemoteRssi(g, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyUpdate(g, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            app.onPhyRead(g, txPhy, rxPhy, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            app.onReliableWriteCompleted(g, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt g) {
            app.onServiceChanged(g);
        }
    }
}
