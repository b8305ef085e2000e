// Stand-in for the Realtek (Realsil) DFU SDK (not served here): how far an update has got.
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {

    private final int progress;
    private final int bytesSent;
    private final int imageSize;

    public DfuProgressInfo(int bytesSent, int imageSize) {
        this.bytesSent = bytesSent;
        this.imageSize = imageSize;
        this.progress = imageSize <= 0 ? 0 : (int) (100L * bytesSent / imageSize);
    }

    /** Percent done, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "DfuProgressInfo{progress=" + progress + "%, " + bytesSent + "/" + imageSize + " bytes}";
    }
}
