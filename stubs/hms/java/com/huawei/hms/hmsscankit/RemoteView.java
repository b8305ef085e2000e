// Stand-in for HUAWEI Scan Kit (not served here): the camera view an activity embeds and drives
// through its lifecycle. While resumed it reads the code held in front of the stand-in camera
// (ScanKitStandIn) and reports it to the result callback on the main thread.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    /** Called with the codes found in one camera picture. */
    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private OnResultCallback resultCallback;
    private String lastReported;

    RemoteView(Context context) {
        super(context);
        // no camera picture: the preview area stays dark
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    /** The camera runs from here until onPause. */
    public void onResume() {
        lastReported = null;
        ScanKitStandIn.viewRunning(this, true);
    }

    public void onPause() {
        ScanKitStandIn.viewRunning(this, false);
    }

    public void onStop() {
    }

    public void onDestroy() {
        ScanKitStandIn.viewRunning(this, false);
    }

    /** Main thread: the camera sees a code; each new code is reported once. */
    void codeSeen(String text) {
        if (resultCallback != null && !text.equals(lastReported)) {
            lastReported = text;
            resultCallback.onResult(new HmsScan[]{new HmsScan(text)});
        }
    }

    public static class Builder {

        private Activity context;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            this.format = format;
            for (int more : moreFormats) {
                this.format |= more;
            }
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
