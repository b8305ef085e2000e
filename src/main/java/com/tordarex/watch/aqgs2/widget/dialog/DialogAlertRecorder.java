/*
 * Records a short voice alert clip, lets the user play it back or a clip downloaded from a web
 * address, and hands the recorded path to a listener on confirm. Taps arrive in onClick, which
 * routes to startRecord, completeRecord, playRecord or the confirm step. startRecord begins an
 * AlertRecorder at one fixed file path and starts a countdown that calls completeRecord when it
 * runs out. The three show*View methods swap which layouts are visible for the idle, recording and
 * finished states, while mRecordStatus, recodeTime and the timer carry state between calls.
 * Playback goes through the shared MediaPlayTools instance, so starting a recording stops any clip
 * that is playing.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.utils.AlertRecorder;
import com.tordarex.watch.aqgs2.utils.FileUtils;
import com.tordarex.watch.aqgs2.utils.MediaPlayTools;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogAlertRecorder extends BaseDialog implements View.OnClickListener {
    private AlertRecorder mRecorder;
    private CountDownTimer mCountDownTimer;

    private LinearLayout mPlayLayout, mStartRecordLayout, mStopRecordLayout, mBottomLayout;

    private LinearLayout mReRecordLayout, mConfirmLayout;

    private TextView mTitleTv;

    private TextView mTimeTv;
    /**
     * File that Play prefers. It is set in initView only when recordPath names an existing file,
     * cleared when a new recording starts, and pointed at the recorder's output once a recording
     * is long enough.
     */
    private File recordFile;
    /**
     * Result of downloading recordWebUrl. playRecord checks it before downloading, so a second
     * Play reuses it instead of fetching again.
     */
    private File downLoadFile;

    /**
     * Static, so every instance of this dialog shares one recording status; initView resets it
     * to RECORD_INIT for each new dialog.
     */
    private static int mRecordStatus;
    private static int RECORD_INIT = 0;

    //开始录音
    private static int RECORD_START = 1;
    //停止录音
    private static int RECORD_STOP = 2;

    /**
     * Longest recording in seconds: the countdown runs TIME_MAX * 1000 = 5000 ms and the time
     * label starts from this value.
     */
    private static int TIME_MAX = 5;
    /**
     * Shortest accepted recording in seconds; completeRecord rejects any take whose recodeTime is
     * under TIME_MIN * 1000 = 1000 ms.
     */
    private static int TIME_MIN = 1;
    /**
     * Milliseconds recorded so far, updated on each timer tick and reset to 0 by cancelTimer.
     */
    private static long recodeTime = 0;

    // 录音音量值
    private static double voiceValue = 0.0;

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    private String recordWebUrl;

    public DialogAlertRecorder(Context context, String recordPath, String recordWebUrl) {
        super(context);
        initView(recordPath, recordWebUrl);
    }

    private void initView(String recordPath, String recordWebUrl) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_alert_recorder, null);
        mTitleTv = view.findViewById(R.id.title_tv);
        mTimeTv = view.findViewById(R.id.record_time_tv);
        mPlayLayout = view.findViewById(R.id.record_play_layout);
        mStartRecordLayout = view.findViewById(R.id.start_record_layout);
        mStopRecordLayout = view.findViewById(R.id.complete_record_layout);
        mBottomLayout = view.findViewById(R.id.bottom_layout);
        mReRecordLayout = view.findViewById(R.id.re_record_layout);
        mConfirmLayout = view.findViewById(R.id.confirm_layout);
        this.recordWebUrl = recordWebUrl;
        mRecordStatus = RECORD_INIT;

        // An existing clip is adopted only when the path is non-empty and the file is already on
        // disk; otherwise recordFile stays null and Play falls back to an earlier download or the
        // web address.
        if (!TextUtils.isEmpty(recordPath) && new File(recordPath).exists()) {
            recordFile = new File(recordPath);
            try {
                if (!recordFile.exists())
                    recordFile.createNewFile();
            } catch (IOException e) {
            }
        }

        mPlayLayout.setOnClickListener(this);
        mStartRecordLayout.setOnClickListener(this);
        mStopRecordLayout.setOnClickListener(this);
        mReRecordLayout.setOnClickListener(this);
        mConfirmLayout.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_play_layout:
                playRecord();
                break;
            case R.id.start_record_layout:
            case R.id.re_record_layout:
                startRecord();
                break;
            case R.id.complete_record_layout:
                completeRecord();
                break;
            case R.id.confirm_layout:
                stopPlayVoice();
                if (onCompleteListener != null) {
                    // Reports the path of the AlertRecorder most recently created by startRecord;
                    // the dialog stays open after the listener runs.
                    onCompleteListener.onComplete(mRecorder.getPath());
                }
                break;
        }
    }

    private void startRecord() {
        //开始录音前，停止播放
        stopPlayVoice();

        // When not already recording, this branch clears earlier clips and starts a new take. When
        // already recording, the else branch stops the recorder, which sets RECORD_STOP, and calls
        // startRecord again so this branch restarts from scratch.
        if (mRecordStatus != RECORD_START) {
            showStartRecordView();

            /**删除*/
            if (recordFile != null && recordFile.exists()) {
                recordFile.delete();
            }
            recordFile = null;
            // Every take goes to this one fixed file, so it is deleted before the new
            // AlertRecorder writes to it.
            String path = FileUtils.ALERT_FILE_PATH + "alert_record.amr";
            //删除
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }

            mRecorder = new AlertRecorder(path);
            mRecordStatus = RECORD_START;
            mRecorder.start();
            // startTimer resets recodeTime to 0, so the minimum-length check measures only this
            // take.
            startTimer();
        } else {
            if (mRecorder != null) {
                stopRecord();
                startRecord();
            }
        }
    }

    private void stopRecord() {
        mRecordStatus = RECORD_STOP;
        mRecorder.stop();
        voiceValue = 0.0;
    }

    private void completeRecord() {
        // Cancelling first stops the timer from calling completeRecord a second time through
        // onFinish when the user stops early.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        stopRecord();

        // Example: stopping after a tick with millisUntilFinished 4300 gives recodeTime 700, which
        // is below 1000, so the take is rejected, the view is reset and the dialog is dismissed.
        if (recodeTime < (TIME_MIN * 1000)) {
            ToastUtils.show("录音过短！");
            mRecordStatus = RECORD_INIT;
            showInitRecordView();

            dismiss();
        } else {
            try {
                // createNewFile leaves an existing file as it is and creates an empty one only
                // when the recorder produced none, so recordFile names a file on disk for Play.
                recordFile = new File(mRecorder.getPath());
                recordFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }

            showCompleteRecordView();
        }
    }

    /**
     * 初始化状态
     */
    private void showInitRecordView() {
        mPlayLayout.setVisibility(View.VISIBLE);
        mTimeTv.setVisibility(View.GONE);

        mStartRecordLayout.setVisibility(View.VISIBLE);
        mStopRecordLayout.setVisibility(View.GONE);

        mBottomLayout.setVisibility(View.GONE);
        // Restores the countdown label to the full TIME_MAX seconds.
        mTimeTv.setText("" + TIME_MAX);
    }

    /**
     * 开始录音状态
     */
    private void showStartRecordView() {
        mPlayLayout.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.VISIBLE);

        mStartRecordLayout.setVisibility(View.GONE);
        mStopRecordLayout.setVisibility(View.VISIBLE);

        mBottomLayout.setVisibility(View.GONE);
    }

    /**
     * 录音完成状态
     */
    private void showCompleteRecordView() {
        mPlayLayout.setVisibility(View.VISIBLE);
        mTimeTv.setVisibility(View.GONE);

        mStartRecordLayout.setVisibility(View.GONE);
        mStopRecordLayout.setVisibility(View.GONE);

        mBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Source order: the local recording first, then an earlier download, then a fresh download of
     * recordWebUrl that plays when it arrives. With none of these, a toast asks the user to
     * record.
     */
    private void playRecord() {
        if (recordFile != null && recordFile.exists()) {
            playVoice(recordFile.getAbsolutePath());
        } else if (downLoadFile != null && downLoadFile.exists()) {
            playVoice(downLoadFile.getAbsolutePath());
        } else {
            if (!TextUtils.isEmpty(recordWebUrl)) {
                downLoadRecord(recordWebUrl);
            } else {
                ToastUtils.show("请先录音");
            }
        }
    }

    private void downLoadRecord(String url) {
        new RetrofitHelper(URL.BASE_HOST)
                .downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Saves the body as alert_download.amr under ALERT_FILE_PATH and plays it
                    // straight away. Exceptions and network failures are swallowed, so the user
                    // sees nothing in those cases.
                    downLoadFile = FileUtils.writeResponseBodyToDisk(response.body(),
                            FileUtils.ALERT_FILE_PATH,
                            "alert_download.amr");
                    if (downLoadFile != null && downLoadFile.exists())
                        playVoice(downLoadFile.getAbsolutePath());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    private void playVoice(String path) {
        MediaPlayTools mediaPlayTools = MediaPlayTools.getInstance();

        // Tapping while a clip plays stops it. A tap for that same path ends there, so Play acts
        // as a toggle; a different path goes on to play.
        if (mediaPlayTools.isPlaying()) {
            mediaPlayTools.stop();
            if (path.equals(mediaPlayTools.getUrlPath())) {
                return;//再点一次停止
            }
        }

        // Replaces the shared player's completion listener with handlers that do nothing.
        mediaPlayTools.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
            @Override
            public void OnVoicePlayCompletion() {
            }

            @Override
            public void onVoicePlayInterrupt() {
            }
        });
        mediaPlayTools.playVoice(path, false);
    }

    protected void stopPlayVoice() {
        MediaPlayTools mediaPlayTools = MediaPlayTools.getInstance();
        if (mediaPlayTools.isPlaying()) {
            mediaPlayTools.stop();
        }
    }

    private void startTimer() {
        // Cancels any earlier countdown and zeroes recodeTime before the new countdown starts.
        cancelTimer();

        mCountDownTimer = new CountDownTimer(TIME_MAX * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 3400 ms left, recodeTime = 5000 - 3400 = 1600 and the label shows
                // 3400 / 1000 + 1 = 4, so the label counts down from 5 to 1.
                recodeTime = TIME_MAX * 1000 - millisUntilFinished;
                mTimeTv.setText("" + ((millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // Reaching the full five seconds completes the recording just as the stop button
                // does.
                completeRecord();
            }
        }.start();
    }

    private void cancelTimer() {
        recodeTime = 0;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private OnCompleteListener onCompleteListener;

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete(String path);
    }

}
