// Stand-in for the Realtek (Realsil) DFU SDK (not served here): the transfer speed reported with a
// process state.
package com.realsil.sdk.dfu.model;

public class Throughput {

    private final long bytesPerSecond;

    public Throughput(long bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    public long getBytesPerSecond() {
        return bytesPerSecond;
    }
}
