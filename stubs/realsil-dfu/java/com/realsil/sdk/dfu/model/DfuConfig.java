// Stand-in for the Realtek (Realsil) DFU SDK (not served here): what to update and how: the
// device's address, the firmware file and the transfer's work mode.
package com.realsil.sdk.dfu.model;

public class DfuConfig {

    private int channelType;
    private String address;
    private String filePath;
    private int otaWorkMode;
    private boolean versionCheckEnabled = true;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getOtaWorkMode() {
        return otaWorkMode;
    }

    public void setOtaWorkMode(int otaWorkMode) {
        this.otaWorkMode = otaWorkMode;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    public void setVersionCheckEnabled(boolean versionCheckEnabled) {
        this.versionCheckEnabled = versionCheckEnabled;
    }
}
