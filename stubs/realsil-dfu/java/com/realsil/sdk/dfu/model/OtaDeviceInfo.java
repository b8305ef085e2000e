// Stand-in for the Realtek (Realsil) DFU SDK (not served here): what a connected device told about
// itself for an update (known only after a connection).
package com.realsil.sdk.dfu.model;

public class OtaDeviceInfo {

    private final String address;

    public OtaDeviceInfo(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
