// Stand-in for the vcom.rtc video classes bundled with the VCom media SDK (not served here): the
// texture a capturer draws into. There is no GL here, so it only marks whether it was disposed.
package vcom.rtc;

public class SurfaceTextureHelper {

    private boolean disposed;

    private SurfaceTextureHelper() {
    }

    /** threadName: the name of its drawing thread; sharedContext: the EGL context to share (none here). */
    public static SurfaceTextureHelper create(String threadName, Object sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
        disposed = true;
    }
}
