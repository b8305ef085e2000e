package com.tordarex.watch.aqgs2.utils;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records a voice reminder from the microphone into an AMR file at the given path.
 */
public class AlertRecorder {

    private final String mPath;
    private MediaRecorder mRecorder;

    public AlertRecorder(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Starts recording; a failure (no microphone, no permission) leaves nothing recorded.
     */
    public void start() {
        stop();
        MediaRecorder recorder = null;
        try {
            File file = new File(mPath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mPath);
            recorder.prepare();
            recorder.start();
            mRecorder = recorder;
        } catch (Exception e) {
            e.printStackTrace();
            if (recorder != null) {
                recorder.release();
            }
            mRecorder = null;
        }
    }

    /**
     * Stops and closes the file; does nothing when not recording.
     */
    public void stop() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (Exception e) {
            // Stopping right after starting throws; the file is then empty.
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
    }
}
