package com.tordarex.watch.aqgs2.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.AmbientRecording;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handler for one recording row. It plays the cached file if present, otherwise downloads it
 * first, and swaps the row's icon between play and pause.
 */
public class RecordPlayClickListener implements View.OnClickListener {

    private Context mContext;
    private AmbientRecording mAmbientRecording;
    private ImageView mImageView;
    private File mRecordFile;


    public RecordPlayClickListener(Context context, AmbientRecording ambientRecording, ImageView imageView) {
        this.mContext = context;
        this.mAmbientRecording = ambientRecording;
        this.mImageView = imageView;
    }


    private void startRecordAnimation() {
        mImageView.setImageResource(R.mipmap.ic_pause);
    }

    private void stopRecordAnimation() {
        mImageView.setImageResource(R.mipmap.ic_play);
    }


    @Override
    public void onClick(View v) {
        playRecord();
    }

    private void playRecord() {
        if (mAmbientRecording != null && !TextUtils.isEmpty(mAmbientRecording.getUrl()) && !TextUtils.isEmpty(mAmbientRecording.getFilename())) {
            // The cache path is keyed by filename only, so both url and filename must be
            // non-empty.
            String path = FileUtils.ENVIRONMENT_FILE_PATH + mAmbientRecording.getFilename();
            mRecordFile = new File(path);
            if (mRecordFile.exists()) {
                playVoice(mRecordFile.getAbsolutePath());
            } else {
                downLoadRecord(mAmbientRecording.getUrl(), mAmbientRecording.getFilename());
            }
        } else {
            ToastUtils.show("录音文件不存在");
        }


    }


    private void downLoadRecord(String fileUrl, String fileName) {
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        Call<ResponseBody> call = retrofitHelper.downloadFile(fileUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The file is written under the same name playRecord looks for, so later
                    // clicks skip the download.
                    mRecordFile = FileUtils.writeResponseBodyToDisk(response.body(), FileUtils.ENVIRONMENT_FILE_PATH, fileName);
                    if (mRecordFile != null && mRecordFile.exists()) {
                        playVoice(mRecordFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    /**
     * 播放语音
     *
     * @param url
     */
    protected void playVoice(String url) {
        MediaPlayTools mediaPlayTools = MediaPlayTools.getInstance();
        // The player is shared. A second click on the playing file stops it and returns, so the
        // click acts as a pause toggle.
        if (mediaPlayTools.isPlaying()) {
            stopRecordAnimation();
            mediaPlayTools.stop();

            if (url.equals(mediaPlayTools.getUrlPath())) {
                return;
            }
        }

        // This listener is replaced on every play, so only the latest row hears completion.
        mediaPlayTools.setOnVoicePlayCompletionListener(new MediaPlayTools.OnVoicePlayCompletionListener() {
            @Override
            public void OnVoicePlayCompletion() {
                stopRecordAnimation();
            }

            @Override
            public void onVoicePlayInterrupt() {
                stopRecordAnimation();
            }
        });

        startRecordAnimation();
        mediaPlayTools.playVoice(url, false);
    }

}
