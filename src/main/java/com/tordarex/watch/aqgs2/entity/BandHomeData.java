/*
 * Groups one device's four lists of sleep, heart-rate, blood-pressure and pedometer records with
 * its mac and owner_id in a serializable bean. No field is initialised, so every list getter
 * returns null until the matching setter runs. The class never builds, copies or checks the lists
 * itself.
 */
package com.tordarex.watch.aqgs2.entity;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class BandHomeData implements Serializable {
    /**
     * Kept as a raw string; no format or case normalisation is applied.
     */
    private String mac;
    private String owner_id;
    /**
     * Setters keep the caller's list reference and getters hand the same list back, so adding to a
     * list through either side changes what this object holds.
     */
    private List<Bluetoothsleepdata> bluetoothsleepdata;
    private List<Bluetoothheartratedata> bluetoothheartratedata;
    private List<Bluetoothbloodpressuredata> bluetoothbloodpressuredata;
    private List<Bluetoothpedometerdata> bluetoothpedometerdata;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public List<Bluetoothsleepdata> getBluetoothsleepdata() {
        return bluetoothsleepdata;
    }

    public void setBluetoothsleepdata(List<Bluetoothsleepdata> bluetoothsleepdata) {
        this.bluetoothsleepdata = bluetoothsleepdata;
    }

    public List<Bluetoothheartratedata> getBluetoothheartratedata() {
        return bluetoothheartratedata;
    }

    public void setBluetoothheartratedata(List<Bluetoothheartratedata> bluetoothheartratedata) {
        this.bluetoothheartratedata = bluetoothheartratedata;
    }

    public List<Bluetoothbloodpressuredata> getBluetoothbloodpressuredata() {
        return bluetoothbloodpressuredata;
    }

    public void setBluetoothbloodpressuredata(List<Bluetoothbloodpressuredata> bluetoothbloodpressuredata) {
        this.bluetoothbloodpressuredata = bluetoothbloodpressuredata;
    }

    public List<Bluetoothpedometerdata> getBluetoothpedometerdata() {
        return bluetoothpedometerdata;
    }

    public void setBluetoothpedometerdata(List<Bluetoothpedometerdata> bluetoothpedometerdata) {
        this.bluetoothpedometerdata = bluetoothpedometerdata;
    }
}
