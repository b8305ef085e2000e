// Stand-in for the NeuroSky AlgoSdk (not served here; the real one is a native library). It keeps
// the SDK's life cycle (init with a licence key, start), its user profiles (in memory) and, of the
// ECG algorithms, the filtered-waveform output: every raw ECG sample streamed in comes back
// through the ECG index listener as a band-passed value (ECG_INDEX_FILTERED). Without a licence key
// NskAlgoInit refuses and nothing runs.
package com.neurosky.AlgoSdk;

import java.util.ArrayList;
import java.util.List;

public class NskAlgoSdk {

    /** Data types of NskAlgoDataStream. */
    public static final int DATA_TYPE_ECG = 6;
    public static final int DATA_TYPE_ECG_SAMPLE_RATE = 7;

    /** ECG index of the filtered waveform value. */
    public static final int ECG_INDEX_FILTERED = 9;

    public static final int RESULT_OK = 0;
    public static final int RESULT_INVALID_LICENSE = -1;
    public static final int RESULT_NOT_INITIALIZED = -2;
    public static final int RESULT_INVALID_PARAMETER = -3;

    /** Receives the ECG algorithms' values: which index and its value. */
    public interface OnECGAlgoIndexListener {
        void onECGAlgoIndex(int type, int value);
    }

    private static final List<NskAlgoProfile> profiles = new ArrayList<>();
    private static volatile OnECGAlgoIndexListener ecgListener;
    private static boolean initialized;
    private static boolean running;
    private static int activeProfile = -1;
    private static int nextUserId = 1;
    private static final EcgFilter filter = new EcgFilter();

    public void setOnECGAlgoIndexListener(OnECGAlgoIndexListener listener) {
        ecgListener = listener;
    }

    /** The data rate of the sensor link; any known rate is accepted once initialized. */
    public boolean setBaudRate(int dataType, int baudRate) {
        return initialized;
    }

    /** Sets up the selected algorithms (a bit mask); the licence key must be given. */
    public static synchronized int NskAlgoInit(int algoTypes, String dataPath, String license) {
        if (license == null || license.trim().isEmpty()) {
            return RESULT_INVALID_LICENSE;
        }
        if (algoTypes == 0) {
            return RESULT_INVALID_PARAMETER;
        }
        initialized = true;
        running = false;
        filter.reset(0);
        return RESULT_OK;
    }

    public static synchronized int NskAlgoUninit() {
        initialized = false;
        running = false;
        activeProfile = -1;
        return RESULT_OK;
    }

    public static synchronized int NskAlgoStart(boolean bBulkMode) {
        if (!initialized) {
            return RESULT_NOT_INITIALIZED;
        }
        running = true;
        return RESULT_OK;
    }

    /** Streams data in: the sample rate (type 7, one value) or raw ECG samples (type 6). */
    public static int NskAlgoDataStream(int type, short[] data, int length) {
        OnECGAlgoIndexListener listener = ecgListener;
        int[] out;
        synchronized (NskAlgoSdk.class) {
            if (!initialized || !running) {
                return RESULT_NOT_INITIALIZED;
            }
            if (data == null || length < 0 || length > data.length) {
                return RESULT_INVALID_PARAMETER;
            }
            if (type == DATA_TYPE_ECG_SAMPLE_RATE) {
                if (length > 0 && data[0] > 0 && data[0] != filter.sampleRate) {
                    filter.reset(data[0]);
                }
                return RESULT_OK;
            }
            if (type != DATA_TYPE_ECG) {
                return RESULT_INVALID_PARAMETER;
            }
            out = new int[length];
            for (int i = 0; i < length; i++) {
                out[i] = filter.next(data[i]);
            }
        }
        if (listener != null) {
            for (int value : out) {
                listener.onECGAlgoIndex(ECG_INDEX_FILTERED, value);
            }
        }
        return RESULT_OK;
    }

    public static synchronized NskAlgoProfile[] NskAlgoProfiles() {
        return profiles.toArray(new NskAlgoProfile[0]);
    }

    /** Adds a profile (userId 0) or replaces the one with its userId. */
    public static synchronized int NskAlgoProfileUpdate(NskAlgoProfile profile) {
        if (profile == null) {
            return RESULT_INVALID_PARAMETER;
        }
        for (int i = 0; i < profiles.size(); i++) {
            if (profiles.get(i).userId == profile.userId && profile.userId != 0) {
                profiles.set(i, profile);
                return RESULT_OK;
            }
        }
        profile.userId = nextUserId++;
        profiles.add(profile);
        return RESULT_OK;
    }

    public static synchronized int NskAlgoProfileActive(int userId) {
        for (NskAlgoProfile profile : profiles) {
            if (profile.userId == userId) {
                activeProfile = userId;
                return RESULT_OK;
            }
        }
        return RESULT_INVALID_PARAMETER;
    }

    /** Stores a profile's baseline for an algorithm (kept, not used by the filter). */
    public static synchronized int NskAlgoProfileSetBaseline(int userId, int algoType, byte[] baseline) {
        for (NskAlgoProfile profile : profiles) {
            if (profile.userId == userId) {
                return baseline == null ? RESULT_INVALID_PARAMETER : RESULT_OK;
            }
        }
        return RESULT_INVALID_PARAMETER;
    }

    /**
     * The ECG waveform filter: the baseline (a one-second moving average) is taken away and the
     * rest is smoothed over about 25 ms, which keeps the QRS shape and drops mains hum and drift.
     */
    private static final class EcgFilter {

        int sampleRate;
        private int[] baseline = new int[1];
        private long baselineSum;
        private int baselineCount;
        private int baselineIndex;
        private int[] smooth = new int[1];
        private long smoothSum;
        private int smoothCount;
        private int smoothIndex;

        void reset(int sampleRate) {
            this.sampleRate = sampleRate;
            int rate = sampleRate > 0 ? sampleRate : 200;
            baseline = new int[rate];
            smooth = new int[Math.max(1, rate / 40)];
            baselineSum = 0;
            baselineCount = 0;
            baselineIndex = 0;
            smoothSum = 0;
            smoothCount = 0;
            smoothIndex = 0;
        }

        int next(int sample) {
            if (baselineCount == baseline.length) {
                baselineSum -= baseline[baselineIndex];
            } else {
                baselineCount++;
            }
            baseline[baselineIndex] = sample;
            baselineSum += sample;
            baselineIndex = (baselineIndex + 1) % baseline.length;
            int centred = (int) (sample - baselineSum / baselineCount);

            if (smoothCount == smooth.length) {
                smoothSum -= smooth[smoothIndex];
            } else {
                smoothCount++;
            }
            smooth[smoothIndex] = centred;
            smoothSum += centred;
            smoothIndex = (smoothIndex + 1) % smooth.length;
            return (int) (smoothSum / smoothCount);
        }
    }
}
