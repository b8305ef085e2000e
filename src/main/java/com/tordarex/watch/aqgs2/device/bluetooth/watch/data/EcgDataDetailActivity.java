/*
 * Shows one stored ECG record: its heart-rate, HRV and mood numbers, interval estimates derived
 * from the heart rate, status labels, and a waveform chart. onCreate calls initView, initData,
 * setListener and showData in that order. initData loads the matching detail record and prepares
 * the NskAlgoSdk library, with loadSetup reading the license before setAlgos initialises it;
 * setListener registers the callback that collects filtered samples. Both must be done before
 * showData can call start. When the detail record already holds filtered values they are charted
 * directly. Otherwise start streams the raw values through the SDK, one per millisecond, from a
 * timer thread via a main-thread Handler, and the filtered output gathered in mFilterEcg is
 * charted and saved back; close and onDestroy stop that timer and drop queued messages.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.ralvidor.ble.entity.ECGData;
import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity.ECGDetailData;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.neurosky.AlgoSdk.NskAlgoProfile;
import com.neurosky.AlgoSdk.NskAlgoSdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lecho.lib.hellocharts.view.LineChartView;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class EcgDataDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.scroll_view)
    private NestedScrollView mScrollView;
    @Bind(R.id.ecg_date_tv)
    private TextView mDateTv;
    @Bind(R.id.ecg_hr_tv)
    private TextView mHeartRateTv;
    @Bind(R.id.ecg_hrv_tv)
    private TextView mHrvTv;
    @Bind(R.id.ecg_br_tv)
    private TextView mBreathTv;
    @Bind(R.id.ecg_pr_tv)
    private TextView mPrTv;
    @Bind(R.id.ecg_qt_tv)
    private TextView mQtTv;
    @Bind(R.id.ecg_qtc_tv)
    private TextView mQtcTv;
    @Bind(R.id.ecg_qrs_tv)
    private TextView mQrsTv;
    @Bind(R.id.ecg_sinus_rhythm_tv)
    private TextView mSinusRhythmTv;
    @Bind(R.id.ecg_heart_rate_status_tv)
    private TextView mHeartRateStatusTv;
    @Bind(R.id.ecg_hrv_status_tv)
    private TextView mHrvStatusTv;
    @Bind(R.id.ecg_fatigue_status_tv)
    private TextView mFatigueStatusTv;
    @Bind(R.id.line_chart)
    private LineChartView mLineChartView;
    @Bind(R.id.ecg_report_btn)
    private Button mReportBtn;

    private ECGData mEcgData;
    private ECGDetailData mEcgDetailData;

    private Device mDevice;

    /**
     * Counts the raw samples fed in the current run and decides when the sample rate is sent
     * again; start resets it to 0.
     */
    int mRawDataIndex = 0;
    private String mLicense = "";
    private int mActiveProfile = -1;//剖析sdk用户相关id，默认无用户或未识别状态为-1
    /**
     * Single-thread executor created by start; null or shut down means no run is active.
     */
    private ScheduledThreadPoolExecutor mTimer = null;
    private NskAlgoSdk mNskAlgoSdk;
    /**
     * Algorithm flag mask built by OR in setAlgos, starting from 0.
     */
    private int mCurrentSelectedAlgo;
    /**
     * Raw samples still to be fed in the current run; the timer thread takes them from the head.
     */
    private Deque mQueues;
    private Handler mUiHandlerEcg = null;
    /**
     * Filtered samples delivered by the SDK callback; every access after the callback is added
     * holds this list's own monitor.
     */
    List<Integer> mFilterEcg = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecg_data_detail);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        showData();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_ecg_data_detail);

        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

    }

    private void initData() {
        // The current device's MAC, together with the record's date, keys the detail lookup below.
        mDevice = DataUtils2.getCurrentDevice();

        mEcgData = (ECGData) getIntent().getSerializableExtra("ECGData");
        if (mEcgData != null) {
            //获取该条心电图详情数据
            mEcgDetailData = DataUtils.getEcgDetailData(mDevice.getMac(), mEcgData.getDate());
        }
        HelloChartUtils.initEcgLineChart(mLineChartView);
        mLineChartView.setOnTouchListener(touchListener);
        mNskAlgoSdk = new NskAlgoSdk();
        // Uninit runs before loadSetup and setAlgos so that any earlier static SDK state is
        // released before NskAlgoInit runs again; loadSetup must come first because setAlgos
        // passes the license it reads.
        NskAlgoSdk.NskAlgoUninit();//反初始化
        loadSetup();
        setAlgos();//初始化剖析算法
        NskAlgoSdk.NskAlgoStart(false);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mReportBtn.setOnClickListener(this);
        // Only index 9 is handled; every other index the SDK reports is ignored.
        mNskAlgoSdk.setOnECGAlgoIndexListener((arg0, arg1) -> {
            switch (arg0) {
                case 9://滤波后的心电波形值
                    LogUtils.i("NskAlgo", arg1 + "***");
                    // Clamps each filtered value to ±8000 before storing it, e.g. 9500 becomes
                    // 8000 and -12000 becomes -8000.
                    int filterNum = Math.max(Math.min(arg1, 8000), -8000);
                    // Locked because the final step of a run copies this list under the same
                    // monitor.
                    synchronized (mFilterEcg) {
                        mFilterEcg.add(filterNum);
                    }
                    break;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title), getString(R.string.health_data_instructions_content));
                break;
            case R.id.ecg_report_btn:
                Bundle bundle = new Bundle();
                // Both records go to the report screen as extras; mEcgDetailData is passed even
                // when the lookup found none.
                bundle.putSerializable("ECGData", mEcgData);
                bundle.putSerializable("ECGDetailData", mEcgDetailData);
                Intent intent = new Intent(mContext, EcgDataReportActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
                break;
        }
    }

    private void showData() {
        if (mEcgData != null) {
            // The record date is parsed as yyMMddHHmmss and reformatted with the localized
            // pattern.
            Date date = TimeUtils.string2Date(mEcgData.getDate(), "yyMMddHHmmss");
            String sDate = TimeUtils.date2Str(date, getString(R.string.year_month_day_hour_minute_format));
            mDateTv.setText(sDate);
            mHeartRateTv.setText(mEcgData.getHeartRateValue() + "");
            mHrvTv.setText(mEcgData.getHrvValue() + "");
            mBreathTv.setText(mEcgData.getMoodValue() + "");

            //计算pr\qt\qtc\qrs
            int hr = mEcgData.getHeartRateValue();
            // Each interval is a linear estimate from heart rate alone, and QTc divides QT by
            // (60/hr)^0.33. Worked example with hr = 75: PR 182.5, QT 413.75, QTc 413.75 / 0.929 ≈
            // 445.4, QRS 91.25.
            double pr = -0.5f * hr + 220;
            double qt = -0.75f * hr + 470;
            double qtc = (float) (qt / Math.pow(60.0 / hr, 0.33));
            double qrs = -0.25f * hr + 110;
            // HALF_UP rounding to whole numbers turns the example into 183, 414, 445 and 91. With
            // hr = 0 the divisor becomes infinite, so QTc comes out as 0.
            int intPr = new BigDecimal(pr).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int intQt = new BigDecimal(qt).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int intQtc = new BigDecimal(qtc).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            int intQrs = new BigDecimal(qrs).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

            mPrTv.setText(intPr + "");
            mQtTv.setText(intQt + "");
            mQtcTv.setText(intQtc + "");
            mQrsTv.setText(intQrs + "");

            //统计超出正常范围的指标数
            int count = 0;
            // Each estimate outside its range adds one to count. The hr = 75 example lies inside
            // all four ranges (PR 120–200, QT 320–440, QTc 340–500, QRS 60–100), so the normal
            // text is shown; otherwise the count fills the format string.
            if (intPr < 120 || intPr > 200) {
                count++;
            }
            if (intQt < 320 || intQt > 440) {
                count++;
            }
            if (intQtc < 340 || intQtc > 500) {
                count++;
            }
            if (intQrs < 60 || intQrs > 100) {
                count++;
            }
            if (count == 0) {
                mSinusRhythmTv.setText(R.string.ekg_normal);
            } else {
                mSinusRhythmTv.setText(String.format(getString(R.string.ecg_monitoring_abnormalities_format), count));
            }

            // Heart-rate bands: below 60, 60 to 100 inclusive, above 100.
            if (mEcgData.getHeartRateValue() < 60) {
                mHeartRateStatusTv.setText(R.string.heart_rate_slowwly);
            } else if (mEcgData.getHeartRateValue() <= 100) {
                mHeartRateStatusTv.setText(R.string.heart_rate_normal);
            } else {
                mHeartRateStatusTv.setText(R.string.heart_rate_high);
            }

            // HRV bands, each upper bound inclusive: up to 30, up to 60, up to 100, then above.
            if (mEcgData.getHrvValue() <= 30) {
                mHrvStatusTv.setText(getString(R.string.on_the_low_side));
            } else if (mEcgData.getHrvValue() <= 60) {
                mHrvStatusTv.setText(getString(R.string.normal));
            } else if (mEcgData.getHrvValue() <= 100) {
                mHrvStatusTv.setText(getString(R.string.good));
            } else {
                mHrvStatusTv.setText(getString(R.string.excellent_));
            }

            // The mood value is split into four bands at 25, 50 and 75, with each bound belonging
            // to the lower band.
            if (mEcgData.getMoodValue() <= 25) {
                mFatigueStatusTv.setText(getString(R.string.calm));
            } else if (mEcgData.getMoodValue() <= 50) {
                mFatigueStatusTv.setText(getString(R.string.soothing));
            } else if (mEcgData.getMoodValue() <= 75) {
                mFatigueStatusTv.setText(getString(R.string.nervous));
            } else {
                mFatigueStatusTv.setText(getString(R.string.anxiety));
            }
        }

        // Stored filtered values are preferred and charted at once. start runs the SDK only when
        // those are missing or empty and raw values exist; if neither array has data, the chart
        // stays empty.
        if (mEcgDetailData != null) {
            if (mEcgDetailData.getEcgFilterValues() != null && mEcgDetailData.getEcgFilterValues().length > 0) {
                //图表显示数据
                List<Integer> filterEcgValues = new ArrayList<>();
                for (int i = 0; i < mEcgDetailData.getEcgFilterValues().length; i++) {
                    filterEcgValues.add(mEcgDetailData.getEcgFilterValues()[i]);
                }
                HelloChartUtils.setEcgLineChartData(mLineChartView, filterEcgValues);
            } else if (mEcgDetailData.getEcgValues() != null && mEcgDetailData.getEcgValues().length > 0) {
                //过滤处理数据
                start();
            }
        }

    }

    private void start() {

        // The loading dialog stays up until the end-of-queue step dismisses it.
        DialogUtil.buildLoading(this, R.string.dialog_loading);
        // Per-run state is reset so a repeated run starts counting and collecting from zero.
        mFilterEcg.clear();
        mRawDataIndex = 0;
        mActiveProfile = -1;
        final int duration = 1; //dataStream delay 1ms
        final int devType = 200;//采样率

        // The raw array is copied into a fresh queue for each run.
        mQueues = new LinkedList();
        List<Integer> list = new ArrayList();
        for (int i = 0; i < mEcgDetailData.getEcgValues().length; i++) {
            list.add(mEcgDetailData.getEcgValues()[i]);
        }
        mQueues.addAll(list);

        // The Handler binds to the thread running start, which is the main thread when called from
        // onCreate, so samples reach the SDK there in the order they were posted.
        mUiHandlerEcg = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                int rawData = (int) msg.obj;
                // The sample rate of 200 is sent before the first sample and again before every
                // 200th one, i.e. at indices 0, 200, 400 and so on.
                if (mRawDataIndex == 0 || mRawDataIndex % devType == 0) {
                    short[] sampleRate = new short[1];
                    sampleRate[0] = (short) devType;
                    //数据类型7：采样率
                    NskAlgoSdk.NskAlgoDataStream(7, sampleRate, 1);
                }
                // Reads the value as an unsigned 16-bit word and makes it signed: 0xFFFF becomes
                // -1 and 0x7FFF stays 32767. The sign is then flipped before the short cast; for
                // 0x8000 the result 32768 wraps back to -32768.
                rawData = (rawData >= 0x8000 ? rawData - 0x10000 : rawData);
                short[] raw = new short[1];
                raw[0] = (short) (-rawData);
                mRawDataIndex++;
                //数据类型6：原始心电数据
                NskAlgoSdk.NskAlgoDataStream(6, raw, 1);


            }
        };
        // A new executor is made only when none is running. A second call during a run leaves the
        // running timer in place, and it then reads the new queue and handler from the fields.
        if (mTimer == null || mTimer.isShutdown()) {
            mTimer = new ScheduledThreadPoolExecutor(1);
            // Fixed rate with a 1 ms period and no initial delay; the single worker keeps the
            // polls in order.
            mTimer.scheduleAtFixedRate(new Runnable() {
                public void run() {
                    try {
                        // Samples go to the SDK one per tick. They are taken from the head of the
                        // queue, so the array is fed from its first element to its last.
                        Integer ecgValue = (Integer) mQueues.pollFirst();
                        if (ecgValue != null) {
                            Message msg = new Message();
                            msg.obj = ecgValue;
                            mUiHandlerEcg.sendMessage(msg);
                        } else {
                            // An empty queue ends the run. The timer stops first, then the samples
                            // still pending on the main thread are fed before the loading dialog
                            // closes and the filtered waveform is charted.
                            mTimer.shutdown();
                            mUiHandlerEcg.post(() -> {
                                close();
                                DialogUtil.dismiss();
                                List<Integer> filterEcg;
                                // close has already shut the executor down and cleared the
                                // handler, so the snapshot taken here is the complete output of
                                // the run.
                                synchronized (mFilterEcg) {
                                    filterEcg = new ArrayList<>(mFilterEcg);
                                }
                                // An empty result leaves the chart and the stored record
                                // untouched, so the next opening runs the filter again.
                                if (!filterEcg.isEmpty()) {
                                    //图表显示数据
                                    HelloChartUtils.setEcgLineChartData(mLineChartView, filterEcg);
                                    //保存过滤数据
                                    int[] filterNums = new int[filterEcg.size()];
                                    for (int i = 0; i < filterEcg.size(); i++) {
                                        filterNums[i] = filterEcg.get(i) == null ? 0 : filterEcg.get(i);
                                    }
                                    // Saving the filtered array lets the next opening of this
                                    // record take the branch that charts stored values directly.
                                    mEcgDetailData.setEcgFilterValues(filterNums);
                                    DataUtils.insertOrUpdateEcgDetailData(mEcgDetailData);
                                }
                            });
                        }
                    } catch (Throwable t) {
                        // A failure in one tick is printed and swallowed so the periodic task
                        // keeps running; an exception escaping run would cancel all further ticks.
                        t.printStackTrace();
                    }
                }
            }, 0, duration, TimeUnit.MILLISECONDS);
        }

    }


    /**
     * Stops a run: each field is null-checked before it is shut down and cleared, so a second
     * call, or a call with no run, has no effect.
     */
    private void close() {

        try {
            if (mTimer != null) {
                mTimer.shutdownNow();
                mTimer = null;
            }
            if (mUiHandlerEcg != null) {
                mUiHandlerEcg.removeCallbacksAndMessages(null);
                mUiHandlerEcg = null;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads license.txt until end of file or the first empty line and keeps the first line the
     * pattern matches. With no match, or an unreadable asset, mLicense stays empty. setupinfo.txt
     * is read the same way into a local list.
     */
    private void loadSetup() {
        AssetManager am = getAssets();

        try {
            Pattern pattern = Pattern.compile("license key=\"(.+?)\"");
            InputStream algoIs = am.open("license.txt");
            List<String> rawArray = new ArrayList<String>();
            BufferedReader d = new BufferedReader(new InputStreamReader(
                    algoIs));
            String line;
            try {
                while ((line = d.readLine()) != null && !line.isEmpty()) {
                    Matcher m = pattern.matcher(line);
                    if (m.find()) {
                        // The cut skips the 13 characters of the prefix license key=" counted from
                        // the line start and drops the last character, so it yields the key only
                        // when the line begins with that prefix and ends with the closing quote.
                        mLicense = line.substring(m.regionStart() + 13, m.regionEnd() - 1);
                        break;
                    }
                }
            } catch (IOException e) {
            }
            algoIs.close();
        } catch (IOException e) {
        }

        try {
            InputStream algoIs = am.open("setupinfo.txt");
            List<String> rawArray = new ArrayList<String>();
            BufferedReader d = new BufferedReader(new InputStreamReader(
                    algoIs));
            String line;
            try {
                while ((line = d.readLine()) != null && !line.isEmpty())
                    rawArray.add(line);
            } catch (IOException e) {
            }
            algoIs.close();

        } catch (IOException e) {
        }

    }


    /*
     * Get the selected algorithms and init NskAlgoSdk
     *
     */
    private void setAlgos() {
        String dataPath = getFilesDir().getAbsolutePath();
        //选择要初始化的ECG算法
        mCurrentSelectedAlgo |= 0x2000000;
        mCurrentSelectedAlgo |= 0x1000000;

        mCurrentSelectedAlgo |= 0x100000;
        mCurrentSelectedAlgo |= 0x200000;

        mCurrentSelectedAlgo |= 0x80000;
        mCurrentSelectedAlgo |= 0x10000;
        mCurrentSelectedAlgo |= 0x40000;
        mCurrentSelectedAlgo |= 0x400000;
        mCurrentSelectedAlgo |= 0x20000;

        // The mask is passed with the app files directory and the license from loadSetup. A
        // nonzero result or a failed setBaudRate returns early and skips the profile setup.
        int res = NskAlgoSdk.NskAlgoInit(mCurrentSelectedAlgo, dataPath, mLicense);
        if (res != 0) {
            return;
        }

        if (!mNskAlgoSdk.setBaudRate(6, 3)) {
            return;
        }

        // A default profile is created only when the SDK has none. If profiles already exist, none
        // is activated here and mActiveProfile stays -1.
        NskAlgoProfile[] pArray = NskAlgoSdk.NskAlgoProfiles();
        if (pArray.length == 0) {
            try {
                SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
                Date date = simp.parse("1995-1-1");

                NskAlgoProfile profile = new NskAlgoProfile();
                profile.name = "bob";
                profile.height = 170;
                profile.weight = 80;
                profile.gender = false;
                profile.dob = date;

                res = NskAlgoSdk.NskAlgoProfileUpdate(profile);

                pArray = NskAlgoSdk.NskAlgoProfiles();


                if (pArray.length > 0) {
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

                    // The first profile returned becomes active, and its id is kept in
                    // mActiveProfile.
                    NskAlgoSdk.NskAlgoProfileActive(mActiveProfile = pArray[0].userId);

                    String strEcgBaseline = prefs.getString("ecgbaseline", null);
                    if (strEcgBaseline != null) {
                        // The stored baseline is expected as a bracketed, comma-space list: "[12,
                        // -3, 7]" becomes the bytes 12, -3 and 7, so each entry must fit a byte.
                        strEcgBaseline = strEcgBaseline.substring(1, strEcgBaseline.length() - 1);
                        String[] sArray = strEcgBaseline.split(", ");
                        byte[] arrayEcgBaseline = new byte[sArray.length];
                        for (int i = 0; i < sArray.length; i++)
                            arrayEcgBaseline[i] = Byte.parseByte(sArray[i]);

                        NskAlgoSdk.NskAlgoProfileSetBaseline(mActiveProfile, 65536, arrayEcgBaseline);
                    }


                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Decides on each move event whether the enclosing scroll view may intercept. A move counts as
     * horizontal when dx × 1.8 > dy: dx 10 with dy 15 gives 18 > 15, so the chart keeps the
     * gesture, while dx 5 with dy 15 gives 9, so the scroll view may take it.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        float ratio = 1.8f;
        float x0 = 0f;
        float y0 = 0f;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    x0 = event.getX();
                    y0 = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dx = Math.abs(event.getX() - x0);
                    float dy = Math.abs(event.getY() - y0);
                    // The reference point moves with every event, so the test compares consecutive
                    // positions, not the distance from touch-down.
                    x0 = event.getX();
                    y0 = event.getY();
                    if (dx * ratio > dy) {
                        mScrollView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        mScrollView.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                }
            }
            // Returning false leaves the event to the chart's own touch handling.
            return false;
        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats close inline so that a run still in progress stops feeding samples once the
        // screen is destroyed.
        try {
            if (mTimer != null) {
                mTimer.shutdownNow();
                mTimer = null;
            }
            if (mUiHandlerEcg != null) {
                mUiHandlerEcg.removeCallbacksAndMessages(null);
                mUiHandlerEcg = null;
            }
        } catch (Exception e) {
        }

    }
}
