// Stand-in for the Juphoon cloud SDK (not served here): a call's media settings, made from one of
// the SDK's preset modes (no media flows through the stand-in).
package com.juphoon.cloud;

public class MediaConfig {

    public final int mode;

    private MediaConfig(int mode) {
        this.mode = mode;
    }

    public static MediaConfig generateByMode(int mode) {
        return new MediaConfig(mode);
    }
}
