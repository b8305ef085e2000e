/*
 * Plays 16-bit PCM through a streaming AudioTrack. All track access is guarded by a lock on the
 * AudioPlayer class object, so every instance shares one lock. startAudioPlayer requests music
 * focus, creates and starts the track, and primes the cache queue with silent frames.
 * writeAudioData writes any queued frames before the new one, and queues buffers instead while
 * playState is not PLAYSTATE_PLAYING. stopAudioPlayer and releaseAudioTrack both abandon focus and
 * release the track; stop also resets the first-frame and cache-log flags.
 */
package com.garreza.mediasdk.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.garreza.mediasdk.util.Clock;
import com.garreza.mediasdk.util.JniLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioPlayer
{
    Clock config = Clock.getInstance();

    AudioTrack audioTrack = null;    

    private int playChannels = 1;
    private int sampleRate = 16000;
    private int bitsPerSample = 16;
    /**
     * Cleared on the first write so the first-frame log appears once per start; stopAudioPlayer
     * sets it back to true.
     */
    private boolean firstFrame = true;
    /**
     * Limits the "will cache" warning to one per start instead of one per queued buffer;
     * stopAudioPlayer re-arms it.
     */
    private boolean cacheLogPending = true;
    //音频播放缓冲区大小
    private int minBufferSize = 0;
    //获取播放器状态 AudioTrack.PLAYSTATE_STOPPED->停止  AudioTrack.PLAYSTATE_PLAYING->播放
    int playState = -1;
    // 播放缓存音频数据
    long lastStateCheckTime = 0;
    List<byte[]> cacheQueue = new ArrayList<byte[]>();
    /**
     * At the default 16 kHz mono 16-bit format, 320 bytes is 160 samples, or 10 ms.
     */
    private int cacheFrameSize = 320;
    /**
     * Five frames of 320 bytes give 1600 bytes, about 50 ms of silence queued ahead of the first
     * real buffer.
     */
    private int cacheFrameCount = 5;    // 缓存帧数

    AudioManager audioManager = null;
    private AudioManager.OnAudioFocusChangeListener focusListener = null;

    /**
     * Callers hold the class lock. Clearing focusListener makes a repeat call do nothing and lets
     * startAudioPlayer see that no listener is registered.
     */
    private void abandonFocus()
    {
        if(audioManager != null && focusListener != null)
        {
            audioManager.abandonAudioFocus(focusListener);
            focusListener = null;
        }
    }
    
    //语音播放
    public int writeAudioData(byte[] audioBuf, int dataSize){
    	// Returns 125 with no track, 0 when the buffer was queued or fully written, and 104 when
    	// the current buffer was written short.
    	int errorCode = 0;
        int writeSize;
        synchronized (AudioPlayer.class)
        {
	    	// 音频播放器尚未打开，不能播放
	        if(audioTrack == null)
	        {
	            errorCode = 125;
	            JniLogUtil.logError("VComAudioTrackPlayer", "InputAudioData: audio player is not opened. ret:" + errorCode);
	            return errorCode;
	        }
	
	        // 缓存音频播放中断引起的音频播放异常
	        if(playState != AudioTrack.PLAYSTATE_PLAYING)
	        {
	            if(cacheLogPending)
	            {
	                JniLogUtil.logWarning("VComAudioTrackPlayer", "InputAudioData: audio player is not playing, will cache audio data." +
	                		" size:" + dataSize);
	                cacheLogPending = false;
	            }
	            
	            // The array itself is queued, not a copy, and dataSize is ignored here: the flush
	            // below writes each queued array by its full length.
	            cacheQueue.add(audioBuf);
	            return 0;
	        }
	
	        // 输出缓存数据
	        if(cacheQueue.size() > 0)
	        {
	            JniLogUtil.logInfo("VComAudioTrackPlayer", "Audio track player write cache audio data. count:" + cacheQueue.size());
	            // Queued frames are written in arrival order before the current buffer, keeping
	            // input order. A short write of one frame is logged but does not stop the loop.
	            for(int i = 0; i < cacheQueue.size(); i++)
	            {
	            	writeSize = audioTrack.write(cacheQueue.get(i), 0, cacheQueue.get(i).length);
	            	
	            	if (firstFrame)
		            {
		                JniLogUtil.logInfo("VComAudioTrackPlayer", "Audio track player play first cache audio frame. size:" + cacheQueue.get(i).length);
		                firstFrame = false;
		            }
	            
		            if(writeSize != cacheQueue.get(i).length)
		            {
		                errorCode = 104;
		                JniLogUtil.logError("VComAudioTrackPlayer", "Audio track player write cache audio data fail, buff is small." +
		                " writeSize:" + writeSize + ", dataSize:" + cacheQueue.get(i).length);
		            }
		            else
		            {
		                errorCode = 0;
		            }
		
		            if (errorCode != 0)
		            {
		                JniLogUtil.logError("VComAudioTrackPlayer", "Audio track player write cache audio data fail. ret:" + errorCode);
		            }
	            }
	            cacheQueue.clear();
	            // Failures on cached frames are only logged; the returned code reflects the
	            // current buffer alone.
	            errorCode = 0;
	        }
	
	        // 输出当前音频数据
	        writeSize = audioTrack.write(audioBuf, 0, dataSize);
	
	        if (firstFrame)
	        {
	            JniLogUtil.logInfo("VComAudioTrackPlayer", "Audio track player play first audio frame. size:" + dataSize);
	            firstFrame = false;
	        }
	
	        if(writeSize != dataSize)
	        {
	            errorCode = 104;
	            JniLogUtil.logError("VComAudioTrackPlayer", "Audio track player write audio data fail, buff is small." +
	            " writeSize:" + writeSize + ", dataSize:" + dataSize);
	        }
	
	        if (errorCode != 0)
	        {
	            JniLogUtil.logError("VComAudioTrackPlayer", "Audio track player write audio data fail. ret:" + errorCode);
	        }
        }
        
        return errorCode;
    }
 
    // 移除音频播放器.
    public void releaseAudioTrack()
    {
        // Like stopAudioPlayer, this abandons audio focus.
        synchronized (AudioPlayer.class)
        {
            // The track is stopped and released under the lock, so a concurrent writeAudioData
            // cannot reach a released track.
            abandonFocus();

            if(audioTrack != null)
            {
                audioTrack.stop();
                audioTrack.release();
            }

            audioTrack = null;
            if(cacheQueue != null)
                cacheQueue.clear();

            // With cacheQueue null, startAudioPlayer recreates it and stopAudioPlayer skips
            // clearing it. writeAudioData returns 125 before using it, because audioTrack is null
            // too.
            cacheQueue = null;
        }

        // These resets run outside the lock; firstFrame and cacheLogPending are left as they were.
        playChannels = 1;
        sampleRate = 16000;
        bitsPerSample = 16;
        minBufferSize = 0;
    }

    public boolean isStarted()
    {
        return audioTrack != null;
    }

    // 启动音频播放处理.
    public int startAudioPlayer()
    {
        // Returns -1 if already started, 105 for an unsupported sample width or a failed
        // buffer-size query, 110 if the track did not initialize, else 0.
        int errorCode = 0;
        int streammode = AudioManager.STREAM_MUSIC;
        // 未进入创建流程时记录为0
        int channelConfig = 0;
        int srcBits = 0;

        synchronized (AudioPlayer.class)
        {
            // 检查同步锁
            if(audioTrack != null)
            {
                errorCode = -1;
                JniLogUtil.logInfo("VComAudioTrackPlayer", "StartAudioPlayer: audio player had been started.");
            }
            else if(bitsPerSample != 16)
            {
                errorCode = 105;
                JniLogUtil.logError("VComAudioTrackPlayer", "StartAudioPlayer: " +
                        "PlayBitsPerSampleint is invalid. BitsPerSample:" + bitsPerSample);
            }
            else
            {
                // Focus is requested only on API 26 and later and only when audioManager is set.
                // The result is logged but not checked.
                if(Build.VERSION.SDK_INT >= 26 && audioManager != null)
                {
                    // 申请音乐播放焦点
                    if (focusListener != null)
                        abandonFocus();

                    // The previous listener is abandoned first, so at most one is registered.
                    focusListener = new AudioPlayerFocusListener(this);
                    int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    JniLogUtil.logInfo("VComAudioTrackPlayer", "Request music audio focus success. result:" + result);
                }

                srcBits = AudioFormat.ENCODING_PCM_16BIT;
                channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
                // Only playChannels == 2 selects stereo; any other value plays mono.
                if(playChannels == 2)
                    channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;

                // 取得播放缓冲区大小
                minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, srcBits);
                // getMinBufferSize reports errors as negative values. A valid size becomes the
                // track's whole buffer.
                if (minBufferSize < 0)
                {
                    errorCode = 105;
                    JniLogUtil.logError("VComAudioTrackPlayer", "StartAudioPlayer: Get mini buffer size fail. ret:" + minBufferSize);
                }
                else
                {
                    // 创建AudioTrack对象
                    audioTrack = new AudioTrack(streammode, sampleRate, channelConfig,
                        srcBits, minBufferSize, AudioTrack.MODE_STREAM);
                    // A track that failed native setup is released and nulled, so isStarted stays
                    // false and a later start can retry.
                    if(audioTrack.getState() != AudioTrack.STATE_INITIALIZED)
                    {
                        JniLogUtil.logError("VComAudioTrackPlayer", "StartAudioPlayer: Audiotrack is not initialized.");
                        audioTrack.release();
                        audioTrack = null;
                        errorCode = 110;
                    }
                    else
                    {
                        // 开启播放音频数据
                        audioTrack.play();

                        // 启动播放器时，填充缓存数据，以避免音频播放起始卡顿
                        if(cacheQueue == null)
                            cacheQueue = new ArrayList<byte[]>();
                        // These silent frames are written by the next writeAudioData that reaches
                        // the write path, before its own buffer.
                        for(int i = 0; i < cacheFrameCount; i++)
                        {
                            byte[] audioCache = new byte[cacheFrameSize];
                            Arrays.fill(audioCache, (byte)0);
                            cacheQueue.add(audioCache);
                        }
                    }
                }
            }
        }

        JniLogUtil.logInfo("VComAudioTrackPlayer", "Start audio track player, ret:" + errorCode +
                ", PlaySamplesPerSec:" + sampleRate + ", Channels:" + channelConfig +
                ", BitsPerSample:" + srcBits + ", MinPlayBufSize:" + minBufferSize);

        return errorCode;
    }

    // 停止音频播放.
    public int stopAudioPlayer(){
    	int errorCode = 0;
        synchronized (AudioPlayer.class)
        {
            // Even with no track this still abandons focus and clears the queue.
            abandonFocus();

            if(audioTrack != null)
            {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
                firstFrame = true;
                cacheLogPending = true;
                minBufferSize = 0;
            }

            // 清空缓存队列
            if(cacheQueue != null)
                cacheQueue.clear();
        }
        
        // errorCode is never changed after its initial 0, so this always reports 0.
        JniLogUtil.logInfo("VComAudioTrackPlayer", "Stop audio track player, ret:" + errorCode);
        return errorCode;
    }
}
