// Stand-in for the Realtek (Realsil) DFU SDK (not served here): one way of transferring an update
// (a work mode).
package com.realsil.sdk.dfu.model;

public class OtaModeInfo {

    private final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }

    public int getWorkmode() {
        return workmode;
    }
}
