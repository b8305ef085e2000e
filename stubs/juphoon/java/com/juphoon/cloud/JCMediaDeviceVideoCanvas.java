// Stand-in for the Juphoon cloud SDK (not served here): where one video stream is drawn. No media
// flows through the stand-in, so the view stays empty.
package com.juphoon.cloud;

import android.content.Context;
import android.view.SurfaceView;

public class JCMediaDeviceVideoCanvas {

    private final SurfaceView videoView;
    private int angle;

    JCMediaDeviceVideoCanvas(Context context) {
        this.videoView = new SurfaceView(context);
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    /** Turns the drawn picture by the angle (degrees). */
    public void rotate(int angle) {
        this.angle = angle;
        videoView.setRotation(angle);
    }
}
