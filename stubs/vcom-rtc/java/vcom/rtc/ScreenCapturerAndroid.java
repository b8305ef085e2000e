// Stand-in for the vcom.rtc video classes bundled with the VCom media SDK (not served here): screen
// capture through a media projection. The screen of this phone cannot be recorded here, so a
// started capture reports that it started and delivers no frames (the consumer's own watchdog then
// reports "no screen frame").
package vcom.rtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {

    private final Intent permissionData;
    private final MediaProjection.Callback projectionCallback;
    private CapturerObserver observer;
    private boolean capturing;
    private boolean disposed;
    private int width;
    private int height;
    private int framerate;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.permissionData = mediaProjectionPermissionResultData;
        this.projectionCallback = mediaProjectionCallback;
    }

    @Override
    public synchronized void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver observer) {
        checkNotDisposed();
        if (observer == null) {
            throw new RuntimeException("capturer observer not set");
        }
        if (surfaceTextureHelper == null) {
            throw new RuntimeException("surface texture helper not set");
        }
        this.observer = observer;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        checkNotDisposed();
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
        observer.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() {
        checkNotDisposed();
        if (capturing) {
            capturing = false;
            observer.onCapturerStopped();
        }
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        checkNotDisposed();
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new RuntimeException("capturer is disposed");
        }
    }
}
