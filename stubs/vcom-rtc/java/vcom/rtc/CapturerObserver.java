// Stand-in for the vcom.rtc video classes bundled with the VCom media SDK (not served here): what a
// video capturer reports to whoever consumes its frames.
package vcom.rtc;

public interface CapturerObserver {

    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
