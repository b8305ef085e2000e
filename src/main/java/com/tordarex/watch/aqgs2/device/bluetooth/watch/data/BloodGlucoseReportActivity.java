/*
 * Shows one blood glucose report: onCreate renders the record passed in the intent right away,
 * then asks the server for the full report by that record's id and redraws with the answer. The
 * network callback feeds the first trend entry to the status panel and tip texts, and the first
 * returned glucose record replaces mBloodglucosedata and is drawn by the same showGlucoseData used
 * at start-up. initView must run before any response arrives, since showTrend uses the panel it
 * creates, and initData must run before getBloodGlucoseReport, which reads the record initData
 * stored. The "showReMonitor" intent flag decides whether the re-monitor card is shown.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.entity.ResultMessageBloodGlucose;
import com.tordarex.watch.aqgs2.entity2.BloodGlucoseData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.widget.panel.BloodGlucoseStatusPanel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 血糖检测报告
 */
public class BloodGlucoseReportActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.back_layout)
    private NeumorphCardView mBackLayout;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.status_doubt_imv)
    private ImageView mDoubtImv;
    @Bind(R.id.blood_glucose_layout)
    private LinearLayout mBloodGlucoseLayout;
    @Bind(R.id.status_tv)
    private TextView mStatusTv;
    @Bind(R.id.trend_tips_tv1)
    private TextView mTrendTipsTv1;
    @Bind(R.id.trend_tips_tv2)
    private TextView mTrendTipsTv2;
    @Bind(R.id.report_time_tv)
    private TextView mReportTimeTv;
    @Bind(R.id.within_hrs_meal_tv)
    private TextView mWithinHrsMealTv;
    @Bind(R.id.data_layout)
    private LinearLayout mDataLayout;
    @Bind(R.id.no_data_tv)
    private TextView mNoDataTv;
    @Bind(R.id.monitor_layout)
    private NeumorphCardView mMonitorLayout;

    /**
     * Wraps mBloodGlucoseLayout; it only receives data once the server trend arrives in showTrend.
     */
    private BloodGlucoseStatusPanel mBloodGlucoseStatusPanel;
    private DeviceDB mDeviceDB;
    private BandDB mBandDB;
    /**
     * Taken from the intent with a default of false, so the re-monitor card stays hidden unless
     * the caller asks for it.
     */
    private boolean showReMonitor;
    /**
     * Starts as the record from the intent (possibly null) and is replaced by the first record the
     * server returns, so it always reflects what is on screen.
     */
    private BloodGlucoseData mBloodglucosedata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_report);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
        // Runs last because it reads mBloodglucosedata set in initData; with no id it returns at
        // once and the intent data stays displayed.
        getBloodGlucoseReport();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_report);

        // Created before data exists so showTrend can call it from the network callback; clicks
        // are disabled because this screen is read-only.
        mBloodGlucoseStatusPanel = new BloodGlucoseStatusPanel(mBloodGlucoseLayout);
        mBloodGlucoseStatusPanel.setClickable(false);
    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        // Null when the caller sent no extra; showGlucoseData then shows the no-data text instead
        // of values.
        mBloodglucosedata = (BloodGlucoseData) getIntent().getSerializableExtra("Bloodglucosedata");
        showReMonitor = getIntent().getBooleanExtra("showReMonitor", false);
        if(showReMonitor){
            mMonitorLayout.setVisibility(View.VISIBLE);
        }else{
            mMonitorLayout.setVisibility(View.GONE);
        }
        // Draws the passed-in record immediately so the screen is not blank while the report
        // request is in flight.
        showGlucoseData(mBloodglucosedata);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mDoubtImv.setOnClickListener(this);
        mMonitorLayout.setOnClickListener(this);
        mBackLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
            case R.id.top_title_tv:
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.status_doubt_imv:
                mSwipeBackHelper.forward(BloodGlucoseDoubtActivity.class);
                break;
            case R.id.monitor_layout:
                mSwipeBackHelper.forwardAndFinish(BloodGlucoseMonitorActivity.class);
                break;
        }
    }

    private void getBloodGlucoseReport() {
        // Without a non-empty id there is nothing to ask the server for, so the screen keeps
        // whatever the intent supplied.
        if (mBloodglucosedata == null || mBloodglucosedata.getId() == null || TextUtils.isEmpty(mBloodglucosedata.getId())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // enqueue runs the request asynchronously; the screen is updated only inside the callback.
        Call<ResultMessage> resultDataCall = retrofitHelperApi5.getBloodGlucoseReport(mBloodglucosedata.getId());
        resultDataCall.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Any exception here, including a null body from an unsuccessful HTTP response or
                // a Gson parse failure, ends in the JSON error toast rather than a crash.
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        Gson gson = new Gson();
                        // The data payload is written back to JSON and parsed as
                        // ResultMessageBloodGlucose, turning whatever shape Gson produced for it
                        // into the typed class.
                        ResultMessageBloodGlucose resultMessageBloodGlucose = gson.fromJson(gson.toJson(resultMessage.getData()), ResultMessageBloodGlucose.class);
                        //检测趋势
                        Type type_trend = new TypeToken<List<DiabetesTrend>>() {
                        }.getType();
                        String trendString = gson.toJson(resultMessageBloodGlucose.getDiabetes_trend());
                        // The TypeToken keeps the List<DiabetesTrend> element type that erasure
                        // would otherwise lose, so Gson builds DiabetesTrend objects and not
                        // generic maps.
                        List<DiabetesTrend> trend = gson.fromJson(trendString, type_trend);
                        // Only the first trend entry is used; a null or empty list still calls
                        // showTrend(null) so the tips fall back to the default text.
                        if (trend != null && !trend.isEmpty()) {
                            showTrend(trend.get(0));
                        } else {
                            showTrend(null);
                        }
                        Type type = new TypeToken<List<BloodGlucoseData>>() {
                        }.getType();
                        String jsonList = gson.toJson(resultMessageBloodGlucose.getBlood_glucose_data());
                        List<BloodGlucoseData> bloodGlucoseDatas = gson.fromJson(jsonList, type);
                        // An empty record list leaves the intent record on screen instead of
                        // clearing it.
                        if (bloodGlucoseDatas != null && !bloodGlucoseDatas.isEmpty()) {
                            mBloodglucosedata = bloodGlucoseDatas.get(0);
                            showGlucoseData(mBloodglucosedata);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // Network or conversion failure before a response: only a toast, the current
                // display is kept.
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }

    private void showTrend(DiabetesTrend data) {
        mBloodGlucoseStatusPanel.setData(data);
        // The trend is null-checked before being unboxed into showTips' int parameter; a missing
        // trend becomes -1, which lands in the default branch.
        if (data != null && data.getTrend() != null) {
            showTips(data.getTrend());
        } else {
            showTips(-1);
        }
    }

    /**
     * Codes 0 to 3 each show the risk line with its own colour and text plus a matching advice
     * text; for example 2 gives the theme colour, the medium-risk line and blood_glucose_tips3.
     * Any other value, including -1, hides the risk line and shows blood_glucose_tips0, which is
     * why cases 0 to 3 set it visible again.
     */
    private void showTips(int trend) {
        switch (trend) {
            case 0:
                mTrendTipsTv1.setVisibility(View.VISIBLE);
                mTrendTipsTv1.setTextColor(getResources().getColor(R.color.default_text_green));
                mTrendTipsTv1.setText(R.string.blood_sugar_low_risk_tips);
                mTrendTipsTv2.setText(R.string.blood_glucose_tips1);
                break;
            case 1:
                mTrendTipsTv1.setVisibility(View.VISIBLE);
                mTrendTipsTv1.setTextColor(getResources().getColor(R.color.default_text_blue));
                mTrendTipsTv1.setText(R.string.blood_sugar_not_risk_tips);
                mTrendTipsTv2.setText(R.string.blood_glucose_tips2);
                break;
            case 2:
                mTrendTipsTv1.setVisibility(View.VISIBLE);
                mTrendTipsTv1.setTextColor(getResources().getColor(R.color.theme_color));
                mTrendTipsTv1.setText(R.string.blood_sugar_medium_risk_tips);
                mTrendTipsTv2.setText(R.string.blood_glucose_tips3);
                break;
            case 3:
                mTrendTipsTv1.setVisibility(View.VISIBLE);
                mTrendTipsTv1.setTextColor(getResources().getColor(R.color.default_text_red));
                mTrendTipsTv1.setText(R.string.blood_sugar_high_risk_tips);
                mTrendTipsTv2.setText(R.string.blood_glucose_tips4);
                break;
            default:
                mTrendTipsTv1.setVisibility(View.GONE);
                mTrendTipsTv2.setText(R.string.blood_glucose_tips0);
                break;
        }
    }

    private void showGlucoseData(BloodGlucoseData data) {
        // A record needs both an id and a status to be shown; otherwise the time is cleared and
        // the data block goes INVISIBLE, keeping its space, while the no-data text appears.
        if (data == null || data.getId() == null || data.getGlu_status() == null) {
            mReportTimeTv.setText("");
            mDataLayout.setVisibility(View.INVISIBLE);
            mNoDataTv.setVisibility(View.VISIBLE);
            return;
        }
        mReportTimeTv.setText(data.getGlu_report_date());
        mDataLayout.setVisibility(View.VISIBLE);
        mNoDataTv.setVisibility(View.GONE);

        // Status strings are compared exactly; an unknown value blanks the text and leaves the
        // previous colour in place because setTextColor is not called.
        if ("high".equals(data.getGlu_status())) {
            mStatusTv.setText(getString(R.string.high_blood_sugar));
            mStatusTv.setTextColor(getResources().getColor(R.color.default_text_red));
        } else if ("normal".equals(data.getGlu_status())) {
            mStatusTv.setText(getString(R.string.normal));
            mStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
        } else if ("none".equals(data.getGlu_status())) {
            mStatusTv.setText(R.string.no_result);
            mStatusTv.setTextColor(getResources().getColor(R.color.default_text_night));
        } else {
            mStatusTv.setText("");
        }
        // Checked for null first because the == comparisons below unbox the value and would throw
        // on null; codes 1, 2 and 3 pick the three after-meal texts, anything else blanks the
        // line.
        if (data.getWithin_hrs_meal() != null) {
            if (data.getWithin_hrs_meal() == 1) {
                mWithinHrsMealTv.setText(getString(R.string.blood_glucose_after_dinner_2));
            } else if (data.getWithin_hrs_meal() == 2) {
                mWithinHrsMealTv.setText(getString(R.string.blood_glucose_after_dinner_2_8));
            } else if (data.getWithin_hrs_meal() == 3) {
                mWithinHrsMealTv.setText(getString(R.string.blood_glucose_after_dinner_over_8));
            } else {
                mWithinHrsMealTv.setText("");
            }
        }else{
            mWithinHrsMealTv.setText("");
        }

    }

}
