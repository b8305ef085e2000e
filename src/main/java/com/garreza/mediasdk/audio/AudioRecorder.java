/*
 * Captures microphone PCM on a background RecordThread and forwards each chunk to the
 * VComMediaProxy engine. It also chooses between speakerphone, wired-headset and Bluetooth SCO
 * routing. startAudioRecorder must create the AudioRecord before the thread, because the thread
 * copies that reference when constructed; stopAudioRecorder sets the thread's stop flag, then
 * stops and releases the record. Headset broadcasts and foreground changes update earphoneOn and
 * bluetoothConnected and call setAudioPlayMode, which applies routing through AudioManager.
 * Capture failures reach the engine as a JSON event from reportRecordError.
 */
package com.garreza.mediasdk.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;

import com.garreza.mediasdk.VComMediaProxy;
import com.garreza.mediasdk.broadcast.BroadcastListener;
import com.garreza.mediasdk.util.Clock;
import com.garreza.mediasdk.util.JniLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class AudioRecorder implements BroadcastListener
{
    AudioRecord audioRecord = null;
    /**
     * Set from headset-plug broadcasts and from isWiredHeadsetOn in setAudioPlayMode; only an
     * unplug broadcast sets it back to false.
     */
    public boolean earphoneOn = false;
    /**
     * Set by Bluetooth headset connection broadcasts. setAudioPlayMode can also set it true when
     * outputDevice is 1 and the headset profile reports connected.
     */
    public boolean bluetoothConnected = false;

    //录音参数设置
    int channels = 1;
    int sampleRate = 16000;
    int bitsPerSample = 16;
    // audio read thread
    private RecordThread recordThread = null;
    //音频采集缓冲区大小
    private int minBufferSize = 0;
    // 正在停止音频采集
    private boolean stopping = false;

    public  Context context = null;         // 上下文
    /**
     * Starts at -1, so the first setAudioPlayMode call that reaches AudioManager differs from the
     * computed 0 or 1 and applies it.
     */
    public  int playMode = -1;              // 数据播放模式
    public int outputDevice = -1;          // 音频输出设备(-1:默认 1：蓝牙)

    public String userCode = "";                 // 所属用户
    public int channelIndex = -1;          // 通道号
    public String sessionId = "";
    boolean firstFrame = true;            //第一帧标志
    boolean firstExternalFrame = true;    //第一帧标志
    /**
     * Only 1 selects MediaRecorder.AudioSource.MIC in startAudioRecorder; any other value, this
     * default included, uses VOICE_COMMUNICATION.
     */
    public int audioSource = 2;       // 音频采集源

    public Clock config = Clock.getInstance();

    // 录音统计信息
    public int readCount = 0;

    // audio manager
    public AudioManager audioManager = null;
    public AudioManager.OnAudioFocusChangeListener focusListener = null;
    public boolean audioFocusEnabled = true;
    public long lastEventTime = 0;
    public int errorCount = 0;
    public boolean playModeEnabled = true;

    // 释放音频焦点
    public void abandonAudioFocus()
    {
        // Clearing focusListener after abandoning makes repeated calls do nothing.
        if(audioManager != null && focusListener != null)
        {
            audioManager.abandonAudioFocus(focusListener);
            focusListener = null;
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent)
    {
        // stateMsg also acts as a flag: the summary log at the end is written only when one of the
        // handled states set it.
        String action = intent.getAction();
        String stateMsg = "";

        // Only the connected and disconnected states change the flag. Connecting and
        // disconnecting states leave it as it is.
        if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))
        {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (null != adapter)
            {
                // A missing state extra reads as disconnected, so such an intent clears
                // bluetoothConnected and reapplies routing.
                int connectionState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);

                if (BluetoothProfile.STATE_CONNECTED == connectionState)
                {
                    bluetoothConnected = true;
                    stateMsg = "Bluetooth earphone state: connected";
                    setAudioPlayMode();
                }

                if (BluetoothProfile.STATE_DISCONNECTED == connectionState){
                    bluetoothConnected = false;
                    stateMsg = "Bluetooth earphone state: disconnected";
                    setAudioPlayMode();
                }
            }
        }
        else if (action.equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED))
        {
            // The Bluetooth headset audio states are only logged and do not change routing.
            int audioState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
            if (BluetoothHeadset.STATE_AUDIO_CONNECTED == audioState)
            {
                stateMsg = "Bluetooth audio state: connected";
            }

            if (BluetoothHeadset.STATE_AUDIO_DISCONNECTED == audioState)
            {
                stateMsg = "Bluetooth audio state: disconnected";
            }
        }
        else if (action.equals(Intent.ACTION_HEADSET_PLUG))
        {
            // A missing state extra reads as 0 and counts as unplugged. Every plug intent, in
            // either state, reapplies routing.
            int state = intent.getIntExtra("state", 0);

            if (0 == state)
            {
                earphoneOn = false;
                stateMsg = "earphone state: unplugged";
            }
            else
            {
                earphoneOn = true;
                stateMsg = "earphone state: plugged";
            }

            setAudioPlayMode();
        }

        if (!stateMsg.isEmpty())
        {
            // These extras are read from whichever intent arrived; when absent, they print as "no
            // mic" and null.
            int microphone = intent.getIntExtra("microphone", 0);
            String name = intent.getStringExtra("name");
            JniLogUtil.logInfo("VComAudioHelper", "OnBroadcastReceive: action=" + intent.getAction() + ", " +
                    "state=" + stateMsg + ", microphone=" + (microphone == 1 ? "mic" : "no mic") +
                    ", name=" + name);
        }
    }

    @Override
    public void onForegroundChanged(boolean bForeground)
    {
        // Only a move to the foreground reapplies routing; going to the background changes
        // nothing.
        if (bForeground)
            setAudioPlayMode();
    }

    public boolean isRecording()
    {
        return audioRecord != null;
    }

    public int getMaxVolume()
    {
        // Both volume getters read STREAM_VOICE_CALL and return 0 when context or audioManager is
        // null, so 0 alone does not mean muted.
        int maxVolume = 0;
        if (context != null && audioManager != null)
        {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        }

        return maxVolume;
    }

    public int getVolume()
    {
        int currentVolume = 0;
        if (context != null && audioManager != null)
        {
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }

        return currentVolume;
    }

    // 音频数据播放模式设置
    public int setAudioPlayMode()
    {
        // Mode 0 is normal mode with speakerphone and no SCO; mode 1 is communication mode through
        // an attached accessory. Every path returns 0, so callers cannot detect failure from the
        // result.
        String errInfo = "";
        // Any deviceType other than 1 skips routing entirely, leaving the flags and playMode
        // untouched.
        if(MediaConfig2.deviceType != 1)
        {
            return 0;
        }

        if(audioManager != null)
        {
            // 查询是否插入了耳机
            if (audioManager.isWiredHeadsetOn())
            {        		
        		// This check can set earphoneOn but never clears it.
        		earphoneOn = true;		
        		errInfo = "SetAudioPlayMode: Device had plugged into earphone!";
    			JniLogUtil.logError("VComAudioHelper", errInfo);      		
            }     
        }
        else
        {
            errInfo = "SetAudioPlayMode: AudioManager is null!";
            JniLogUtil.logError("VComAudioHelper", errInfo);
        }

        int mode = 0;
        // With outputDevice -1, a wired headset or Bluetooth gives mode 1 and nothing attached
        // gives 0. outputDevice 1 gives 1 even with no connected headset, and any other
        // outputDevice value gives 0.
        if(outputDevice == -1)
        {
            // 是否有蓝牙和耳机
            if (bluetoothConnected || earphoneOn)
            {
                mode = 1;
            }            
        }
        else
        {
            if (outputDevice == 1)
            {
                // 检测蓝牙耳机连接状态
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (null != adapter)
                {
                	if(adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED)
                	{
                		bluetoothConnected = true;
                		errInfo = "SetAudioPlayMode: Device had plugged into bluetooth earphone!";
            			JniLogUtil.logError("VComAudioHelper", errInfo);      		
                	}      		        
                }
                
                mode = 1;
            }
        }

        // The computed mode is not stored on this path, so playMode keeps its old value and the
        // next call recomputes.
        if(context == null)
        {
            JniLogUtil.logInfo("VComAudioHelper","SetAudioPlayMode: Context is null");
            return 0;
        }

        if (audioManager != null)
        {
            // While an accessory is flagged, settings are reapplied on every call even if mode is
            // unchanged. With nothing attached, they are applied only when mode changes.
            if (playMode != mode || bluetoothConnected || earphoneOn)
            {
                if(playMode != mode)
                {
                    JniLogUtil.logInfo("VComAudioHelper", "SetAudioPlayMode: playMode:" + mode + ", aduioMode:" + audioManager.getMode() +
                            ", usercode:" + userCode + ", channelIndex:" + channelIndex +
                            ", bluetoothearphone:" + bluetoothConnected + ", earphone:" + earphoneOn + ", deviceType:" + MediaConfig2.deviceType);
                }

                if (mode == 0)
                {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.stopBluetoothSco();
                    audioManager.setBluetoothScoOn(false);
                }
                else
                {
                    if (bluetoothConnected)
                    {
                        // SCO starts only while capture runs. A headset connected before
                        // startAudioRecorder is only logged, yet playMode still becomes 1. A later
                        // call reapplies because bluetoothConnected stays true.
                        if(isRecording())
                        {
                            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            audioManager.setSpeakerphoneOn(false);
                            audioManager.setBluetoothScoOn(true);
                            audioManager.startBluetoothSco();
                            errInfo = "Start bluetooth play mode.";
                        }
                        else
                        {
                            errInfo = "Start bluetooth play mode but audio capture not start, so not open bluttooth mode.";
                        }

                        JniLogUtil.logInfo("VComAudioHelper", errInfo);
                    }
                    else
                    {
                        // With outputDevice 1 and no Bluetooth connection, this branch also runs,
                        // selecting communication mode with the speaker off.
                        if(earphoneOn || (outputDevice != -1))
                        {
                            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                            audioManager.setSpeakerphoneOn(false);
                            audioManager.stopBluetoothSco();
                            audioManager.setBluetoothScoOn(false);
                        }
                    }
                }

                // Stored even when the Bluetooth branch only logged without changing routing.
                playMode = mode;
            }
        }
        else
        {
            JniLogUtil.logError("VComAudioHelper", "SetAudioPlayMode: AudioManager is null! mode:" + mode +
                    ", usercode:" + userCode + ", channelIndex:" + channelIndex +
                    ", deviceType:" + MediaConfig2.deviceType);
        }

        return 0;
    }

    /**
     * Stops SCO only when Bluetooth is flagged and leaves the audio mode and playMode unchanged. A
     * later setAudioPlayMode with the same mode and nothing attached will therefore not reapply
     * settings.
     */
    public void stopPlayMode()
    {
        if(audioManager != null)
        {
            if (bluetoothConnected)
            {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
                JniLogUtil.logInfo("VComAudioHelper", "Stop bluetooth play mode.");
            }

            JniLogUtil.logInfo("VComAudioHelper", "Stop play mode.");
        }
    }

    // 启动音频采集
    public synchronized int startAudioRecorder()
    {
        // Returns 0 when recording starts or has already started, and 109 when any step of the
        // setup throws.
        int errorCode = 0;

        if(audioRecord != null)
        {
            JniLogUtil.logInfo("VComAudioHelper", "StartAudioRecorder: audio capture had been started, usercode:" + userCode + ", channelIndex:" + channelIndex);
            return errorCode;
        }

        int nRecordFrequency = sampleRate;
        int audiosource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;

        if(channels == 2)
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;

        try
        {
        	// Cleared first so the next stopAudioRecorder performs a full stop rather than the
        	// short path.
        	stopping = false;
            minBufferSize = AudioRecord.getMinBufferSize(nRecordFrequency,
                    channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT);

            // 选择音频采集源
            if(audioSource == 1)
            {
                audiosource = MediaRecorder.AudioSource.MIC;
            }

            audioRecord = new AudioRecord(audiosource,
                    nRecordFrequency,
                    channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize);

            // 通知引擎，本地开始录制
            VComMediaProxy.getInstance().notifyAudioRecordStart(userCode, channelIndex, 0, channels, sampleRate, bitsPerSample, "");

            // start the record thread
            if(recordThread == null)
            {
                // audioRecord is assigned above because the thread copies it in a field
                // initializer. If an earlier thread is still referenced, no new one starts and
                // that thread keeps its own record.
                recordThread = new RecordThread();
                recordThread.start();
            }
        }
        catch (Exception e)
        {
            // On failure the record reference is dropped and 109 returned; whether
            // notifyAudioRecordStart ran depends on which call threw.
            audioRecord = null;
            errorCode = 109;
            JniLogUtil.logError("VComAudioHelper", "StartAudioRecorder: " +
                    "Start audio recorder error, usercode:" + userCode + ", channelIndex:" + channelIndex + ", audiosource:" + audioSource +
                    ", ret:" + errorCode + ", errorInfo:" + e.getMessage());
            return errorCode;
        }

        JniLogUtil.logInfo("VComAudioHelper", "StartAudioRecorder: " +
                "start audio record, usercode:" + userCode + ", channelIndex:" + channelIndex + ", audiosource:" + audioSource);

        return errorCode;
    }

    // 停止音频采集.
    public void stopAudioRecorder()
    {
        // stopping is set below and cleared only by startAudioRecorder, so a second stop without a
        // new start just drops the reference, without stop() or release().
        if(stopping)
        {
        	audioRecord = null;
        	return;
        }

        readCount = 0;
        stopping = true;

        if(recordThread != null)
        {
            // The thread is signalled, not joined, so it may still be reading when stop() and
            // release() run below. Any error it then sees is logged but not reported, because
            // stopRequested is already set.
            recordThread.stopRequested = true;
            recordThread = null;
        }

        // release audio record object
        if(audioRecord != null)
        {
            try
            {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
                firstFrame = true;
                firstExternalFrame = true;
                JniLogUtil.logInfo("VComAudioHelper", "StopAudioRecorder: stop audio record, usercode:" + userCode + ", channelIndex:" + channelIndex);
                // These reset only after a successful stop and release; if either throws, they
                // keep their values.
                userCode = "";
                channelIndex = -1;
                outputDevice = -1;
            }
            catch (Exception e)
            {
                audioRecord = null;
                JniLogUtil.logError("VComAudioHelper", "StopAudioRecorder: Stop Record error. errorInfo:" + e.getMessage());
            }
        }
    }

    // 上报录制错误
    void reportRecordError()
    {
        // Sends errorcode 109, the same code startAudioRecorder returns, with the current user and
        // channel. On a JSONException nothing is sent.
        try {
            JSONObject json = new JSONObject();
            json.put("mediatype", 2);
            json.put("errorcode", 109);
            json.put("usercode", userCode);
            json.put("channelindex", channelIndex);

            VComMediaProxy.getInstance().OnSDKCommEvent(31, 0, 0, json.toString());
        } catch (JSONException err) {
        }
    }

    /**
     * 音频采集线程：读取音频数据,并通知引擎采集生成音频数据
     */
    final class RecordThread extends Thread
    {
        // 本线程的停止标志和采集对象
        volatile boolean stopRequested = false;
        /**
         * Copied at construction, so later changes to AudioRecorder.audioRecord, including
         * stopAudioRecorder setting it to null, do not change the record this thread uses.
         */
        private final AudioRecord audioRecord = AudioRecorder.this.audioRecord;

    	@Override
        public void run()
        {
            String errInfo = "";
        	// Uses the reference taken when the thread was created. If a stop came before the
        	// thread ran, the thread's stop flag keeps it from capturing.
        	if(audioRecord == null)
        	{
        		errInfo = "RecordAudioThread: AudioRecord object is invalid, run thread fail. usercode:" + userCode + ", channelIndex:" + channelIndex;
        		JniLogUtil.logError("VComAudioHelper", errInfo);
        		return;
        	}
        	
        	//设置线程优先级
            try
            {
                // If the priority cannot be raised, the thread reports an error and exits without
                // capturing. The record stays allocated until stopAudioRecorder releases it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            }
            catch (Exception e)
            {
                errInfo = "RecordAudioThread: Set record thread priority fail. " +
                        "usercode:" + userCode + ", channelIndex:" + channelIndex + ", errorInfo: " + e.getMessage();

                reportRecordError();
                JniLogUtil.logError("VComAudioHelper", errInfo);

                return ;
            }



            //检测是否启动了录音
            boolean started = false;
            // Retries startRecording every 500 ms until it succeeds or a stop is requested,
            // sending one error event per failed attempt.
            while(!started && !stopRequested)
            {
            	//开始录制音频
                try
                {
                    audioRecord.startRecording();
                    started = true;
                }
                catch (Exception e)
                {
                	errInfo = "RecordAudioThread: AudioRecord object is invalid, run thread error. errorInfo:" + e.getMessage();

                    reportRecordError();                	
                    JniLogUtil.logError("VComAudioHelper", errInfo);
                }
                
                if(!started)
                {
                	try
                	{
                		sleep(500);
    				}
                	catch (InterruptedException e)
    				{
    					// An interrupt only cuts the current wait short; the loop then retries.
    					e.printStackTrace();
    				} 
                }
            }
           
            //声明读取音频数据字节数
            int audioReadCount = 0;      
            // 计算采集缓冲区的大小
            int nRecordBufSize = channels * bitsPerSample * sampleRate / 800;
            // Bytes in 10 ms of PCM, channels × (bits/8) × rate / 100, with the divide by 8 folded
            // into 800. For example, 1 × 16 × 16000 / 800 = 320 bytes, or 160 samples.
            byte[] recordBuf = new byte[nRecordBufSize];
            JniLogUtil.logInfo("VComAudioHelper", "RecordAudioThread: now audio start recording, usercode:" + userCode + ", channelIndex:" + channelIndex);    
            
            while(!stopRequested)
            {
            	//读取音频数据
                try
                {
                	audioReadCount = audioRecord.read(recordBuf, 0, nRecordBufSize);
                	            	
                	// Any of these return codes ends the thread. Only positive counts are forwarded.
                	if(audioReadCount == AudioRecord.ERROR || audioReadCount == AudioRecord.ERROR_BAD_VALUE 
                			|| audioReadCount == AudioRecord.ERROR_INVALID_OPERATION)
                	{
                		errInfo = "RecordAudioThread: Read audio data fail. ret:" + audioReadCount + ", usercode:" + userCode + ", channelIndex:" + channelIndex;
                		
                        // An error seen after the stop flag is set is only logged, not reported.
                        if (!stopRequested)
                            reportRecordError();
                		JniLogUtil.logError("VComAudioHelper", errInfo);
                		break;
                	}    
                	else if(audioReadCount > 0)
                	{
                		if(firstFrame)
                        {
                        	errInfo = "Record first audio frame. usercode:" + userCode + ", channelIndex:" + channelIndex;
                            JniLogUtil.logInfo("VComAudioHelper", errInfo);
                        	firstFrame = false;
                        }
                		
                		// The cast keeps only the low 32 bits of the millisecond clock, so the
                		// value wraps and can be negative.
                		int timestamp = (int)System.currentTimeMillis();
                		VComMediaProxy proxy = VComMediaProxy.getInstance();
    					int ret;
    					// 引擎未就绪时不输入数据
    					if (!proxy.initialized)
    					{
    					    // Frames read before the engine is initialized are dropped, and
    					    // firstExternalFrame stays true, so its log marks the first frame the
    					    // engine accepted.
    					    ret = 100;
    					}
    					else
    					{
    					    String user = userCode;
    					    if (user == null)
    					        user = "";
    					    // recordBuf is the same array for every read, so its bytes are
    					    // overwritten by the next iteration.
    					    ret = proxy.InputExternalAudioData(user, channelIndex, recordBuf, audioReadCount, 
    							timestamp, channels, sampleRate, bitsPerSample, "");
    					}

    					if (ret == 0)
                        {
    					    if (firstExternalFrame)
                            {
                                firstExternalFrame = false;
                                errInfo = "Input external first audio frame. recordBufSize:" + nRecordBufSize + ", RecordChannel:" + channels +
                                        ", RecordSampleRate:" + sampleRate +
                                        ", RecordSampleBit:" + bitsPerSample + ", usercode:" + userCode + ", channelIndex:" + channelIndex;

                                JniLogUtil.logInfo("VComAudioHelper", errInfo);
                            }
                        }
                    }    
                }
                catch (Exception e)
                {
                	errInfo = "RecordAudioThread: Read audio data error. errorInfo:" + e.getMessage() + ", usercode:" + userCode + ", channelIndex:" + channelIndex;

                    if (!stopRequested)
                        reportRecordError();
                	JniLogUtil.logError("VComAudioHelper", errInfo);
                	break;
                }
            }

            JniLogUtil.logInfo("VComAudioHelper", "RecordAudioThread: Now audio stop recording, usercode:" + userCode + ", channelIndex:" + channelIndex);
        }
    }

}
