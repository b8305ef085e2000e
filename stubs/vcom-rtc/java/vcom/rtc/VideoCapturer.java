// Stand-in for the vcom.rtc video classes bundled with the VCom media SDK (not served here): a
// source of video frames.
package vcom.rtc;

import android.content.Context;

public interface VideoCapturer {

    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver observer);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();
}
