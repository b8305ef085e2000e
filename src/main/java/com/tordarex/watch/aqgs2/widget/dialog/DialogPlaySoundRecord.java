/*
 * Shows a playback dialog for one AmbientRecording, extending Dialog directly rather than
 * BaseDialog. The constructor sets the content view before initViews and initEvents, because
 * findViewById needs the inflated layout. RecordPlayClickListener handles taps on the play area,
 * using the recording and the state image, and play() simulates that tap after a 200 ms delay.
 * Cancelling by button or back key goes through cancel(), which stops MediaPlayTools playback
 * before closing.
 */
package com.tordarex.watch.aqgs2.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.entity.AmbientRecording;
import com.tordarex.watch.aqgs2.utils.MediaPlayTools;
import com.tordarex.watch.aqgs2.utils.RecordPlayClickListener;

/**
 * 录音播放Dialog
 */
public class DialogPlaySoundRecord extends Dialog implements
		android.view.View.OnClickListener {

	private Context mContext;
	private LinearLayout mPlayLayout;
	private ImageButton mCancleBtn;
	private ImageView mStateImg;
	private TextView mStateTv;

	AmbientRecording deviceenvvoice;

	public DialogPlaySoundRecord(Context paramContext,
								 AmbientRecording paramDeviceEnvVoiceResults) {
		super(paramContext, R.style.normal_dialog_style);
		this.mContext = paramContext;
		this.deviceenvvoice = paramDeviceEnvVoiceResults;
		setContentView(R.layout.play_sound_record_dialog);
		initViews();
		initEvents();
		// The back key cancels through the overridden cancel, so playback stops; taps outside the
		// dialog are ignored.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	private void initViews() {
		mPlayLayout = findViewById(R.id.dialog_play_layout);
		mCancleBtn = findViewById(R.id.dialog_play_cancle_btn);

		mStateImg = findViewById(R.id.dialog_play_state_img);
		mStateTv = findViewById(R.id.dialog_play_state_tv);
	}

	private void initEvents() {
		mPlayLayout.setOnClickListener(new RecordPlayClickListener(mContext,
				deviceenvvoice, mStateImg));

		mCancleBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_play_cancle_btn) {
			cancel();
		}
	}

	@Override
	public void cancel() {

		// Stops playback first so sound does not continue after the dialog closes. Only cancel is
		// overridden, so a direct dismiss() skips this stop.
		MediaPlayTools.getInstance().stop();
		super.cancel();
	}

	public void play() {
		// Handler() binds to the calling thread's Looper, so play must be called on a thread that
		// has one, normally the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mPlayLayout.performClick();
			}
		}, 200);
	}

}
