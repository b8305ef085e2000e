/*
 * Shows a device's blood glucose history one calendar week at a time, together with the latest
 * reading, a diabetes-trend list and totals for the week. initData picks the current device and
 * the first week, and each onResume, week click or pull-to-refresh calls getBloodGlucoseDataList
 * with the stored mStartDate/mEndDate. The reply goes to showDatas, which parses the loosely typed
 * payload with Gson and fills the reading list, the week chart, the trend list and the counters.
 * Tapping a reading opens its report, and the measure button picks the next screen based on
 * whether the local band profile is complete.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.BloodGlucoseAdapter;
import com.tordarex.watch.aqgs2.adapter.DiabetesTrendAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.DiabetesTrend;
import com.tordarex.watch.aqgs2.entity.ResultMessageBloodGlucose;
import com.tordarex.watch.aqgs2.entity2.BloodGlucoseData;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.widget.BloodGlucoseWeekView;
import com.tordarex.watch.aqgs2.widget.calendar.week.CalendarWeekView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodGlucoseDataActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    /**
     * Local profile of the current band, read once in initData; onClick checks its gender,
     * birthday, height and weight to choose the measuring path.
     */
    private BandDB mBandDB;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.last_status_tv)
    private TextView mLastStatusTv;
    @Bind(R.id.last_status_doubt_imv)
    private ImageView mLastDoubtImv;

    @Bind(R.id.last_report_time_tv)
    private TextView mLastReportTimeTv;
    @Bind(R.id.last_no_data_tv)
    private TextView mLastNoDataTv;
    @Bind(R.id.last_within_hrs_meal_tv)
    private TextView mLastWithinHrsMealTv;
    @Bind(R.id.last_data_layout)
    private LinearLayout mLastDataLayout;
    @Bind(R.id.blood_glucose_monitor_tv)
    private TextView mMonitorTv;

    @Bind(R.id.blood_glucose_week_view)
    private BloodGlucoseWeekView mBloodGlucoseWeekView;

    @Bind(R.id.calendar_week_view)
    private CalendarWeekView mCalendarWeekView;
    @Bind(R.id.range_date_tv)
    private TextView mRangeDateTv;
    private DeviceDB mDeviceDB;


    @Bind(R.id.total_measure_tv)
    private TextView mTotalMeasureTv;
    @Bind(R.id.total_normal_tv)
    private TextView mTotalNormalTv;
    @Bind(R.id.total_high_tv)
    private TextView mTotalHighTv;


    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    private BloodGlucoseAdapter mAdapter;
    /**
     * Backing list for the reading adapter; showDatas clears and refills it, and also passes it to
     * the week chart.
     */
    private List<BloodGlucoseData> mDataList = new ArrayList<>();

    @Bind(R.id.trend_recycler_view)
    private RecyclerView mTrendRecyclerView;
    private DiabetesTrendAdapter mTrendAdapter;
    private List<DiabetesTrend> mTrendDataList = new ArrayList<>();



    /**
     * Inclusive bounds of the shown week in "yyyy-MM-dd" form. initWeekDate writes them, and the
     * request, the range label and the week chart all read them, so they must be set before any
     * load.
     */
    String mStartDate="";
    String mEndDate="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blood_glucose);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // initView must run before setListener because setListener registers a click listener on
        // mAdapter, which initView creates. initData must set the week bounds before onResume
        // triggers the first request.
        initView();
        initData();
        setListener();

    }


    private void initView(){
        mTopTitleTv.setText(R.string.activity_blood_glucose);
        mTopRightBtn.setVisibility(View.VISIBLE);
        mTopRightBtn.setText(R.string.health_data_instructions_title);

        // Only pull-to-refresh is used; load-more stays off because the whole week arrives in one
        // request.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);


        mAdapter = new BloodGlucoseAdapter(mRecyclerView);
        mAdapter.setData(mDataList);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mTrendAdapter = new DiabetesTrendAdapter(mRecyclerView);
        mTrendAdapter.setData(mTrendDataList);

        mTrendRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mTrendRecyclerView.setAdapter(mTrendAdapter);
    }


    private void initData(){
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);

        // Starts on the calendar's current week; the request itself is left to onResume, which
        // runs after onCreate.
        initWeekDate(mCalendarWeekView.getCurrentWeek());
    }

    private void setListener(){
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        mMonitorTv.setOnClickListener(this);
        mLastDoubtImv.setOnClickListener(this);


        // A week click moves the bounds first and then reloads, so the request uses the new week.
        mCalendarWeekView.setOnWeekClickListener((week)->{
            initWeekDate(week);
            getBloodGlucoseDataList();
        });

        mSmartRefreshLayout.setOnRefreshListener((layout)->{
            getBloodGlucoseDataList();
        });


        mAdapter.setOnItemClickListener((position,entity)->{
            Bundle bundle = new Bundle();
            // The clicked reading travels to the report screen as a Serializable extra under this
            // key, so the receiving screen must read the same key.
            bundle.putSerializable("Bloodglucosedata",entity);
            Intent intent = new Intent(mContext,BloodGlucoseReportActivity.class);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                onBackPressed();
                break;

            case R.id.top_right_btn:
                showInfoDialog(getString(R.string.health_data_instructions_title),getString(R.string.health_data_instructions_content));
                break;
            case R.id.last_status_doubt_imv:
                mSwipeBackHelper.forward(BloodGlucoseDoubtActivity.class);
                break;
            case R.id.blood_glucose_monitor_tv:
                // With no local band profile the button does nothing. A profile counts as
                // incomplete when gender or height or weight is below 1, or the birthday is empty.
                if(mBandDB!=null){
                    // user info must be complete before measuring
                    if(mBandDB.getGender()<1||TextUtils.isEmpty(mBandDB.getBirthday())||mBandDB.getHeight()<1||mBandDB.getWeight()<1){
                        mSwipeBackHelper.forward(BloodGlucoseUserInfoActivity.class);
                    }else{
                        mSwipeBackHelper.forward(BloodGlucoseAfterDinnerStateActivity.class);
                    }
                }
                break;
        }
    }



    /**
     * Turns a "yyyyMMdd" week start into the inclusive start and end strings six days apart.
     * Calendar.add rolls over month and year ends, so a week that starts on day 28 of a 31-day
     * month ends on day 3 of the next month.
     */
    public void initWeekDate(String date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(date,"yyyyMMdd"));
        mStartDate = TimeUtils.date2Str(calendar.getTime(),"yyyy-MM-dd");

        calendar.add(Calendar.DATE,6);

        mEndDate = TimeUtils.date2Str(calendar.getTime(),"yyyy-MM-dd");
    }



    /**
     * Stops both indicators of the refresh layout; every exit path of a load calls this so the
     * spinner never stays on.
     */
    public void finishLoading(){
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up readings taken on screens opened from here, such as a
        // new measurement.
        getBloodGlucoseDataList();
    }


    private void getBloodGlucoseDataList(){
        // Without a device or MAC there is nothing to query, but the refresh spinner still has to
        // be stopped.
        if(mDeviceDB==null||TextUtils.isEmpty(mDeviceDB.getMac())){
            finishLoading();
            return;
        }


        // Rewrites both bounds from "yyyy-MM-dd" to "yyyy.MM.dd" for the range label, joined by "
        // - ".
        mRangeDateTv.setText(TimeUtils.date2Str(TimeUtils.string2Date(mStartDate,"yyyy-MM-dd"),"yyyy.MM.dd")+" - "+TimeUtils.date2Str(TimeUtils.string2Date(mEndDate,"yyyy-MM-dd"),"yyyy.MM.dd"));

        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call = helper.getBloodGlucoseDataList(mDeviceDB.getMac(),mDeviceDB.getType(),mStartDate,mEndDate);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                // Stops the spinner before parsing, so a parse error can't leave it running. A
                // null body, for example from an HTTP error, makes showDatas return without
                // changing the screen.
                finishLoading();
                try {
                    ResultMessage message = response.body();


                    showDatas(message);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }


    /**
     * Fetches only the newest reading for the device and shows it in the latest-reading card. A
     * reply that is not successful changes nothing, and any exception, including a null body,
     * shows the JSON error toast.
     */
    private void getLastBloodGlucoseData(){
        if(mDeviceDB==null||TextUtils.isEmpty(mDeviceDB.getMac())){
            return;
        }

        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call = helper.getLastBloodGlucoseData(mDeviceDB.getMac(),mDeviceDB.getType());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    if(message.isSuccess()){
                        // message.getData() is an untyped object, so it is written back to JSON
                        // and read again as the typed class; the nested reading list gets the same
                        // round trip with a TypeToken.
                        ResultMessageBloodGlucose data = new Gson().fromJson(new Gson().toJson(message.getData()),ResultMessageBloodGlucose.class);

                        Type type = new TypeToken<List<BloodGlucoseData>>() {}.getType();
                        List<BloodGlucoseData> items = new Gson().fromJson(new Gson().toJson(data.getBlood_glucose_data()),type);
                        if(items==null||items.isEmpty()){
                            showLastGlucoseData(null);
                        }else{
                            showLastGlucoseData(items.get(0));
                        }
                    }
                }catch (Exception e){
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }


    private void showLastGlucoseData(BloodGlucoseData entity){
        // A missing entity or one without an id counts as no data. The card layout becomes
        // INVISIBLE rather than GONE, so it keeps its space while the no-data text shows.
        if(entity==null||entity.getId()==null){
            mLastReportTimeTv.setText("");
            mLastDataLayout.setVisibility(View.INVISIBLE);
            mLastNoDataTv.setVisibility(View.VISIBLE);

        }else{
            mLastReportTimeTv.setText(entity.getGlu_report_date());
            mLastDataLayout.setVisibility(View.VISIBLE);
            mLastNoDataTv.setVisibility(View.GONE);

            // Maps the status strings "high", "normal" and "none" to label and color. Any other
            // value blanks the text but keeps the color left by the last reading.
            if("high".equals(entity.getGlu_status())){
                mLastStatusTv.setText(R.string.high_blood_sugar);
                mLastStatusTv.setTextColor(getResources().getColor(R.color.default_text_red));
            }else if("normal".equals(entity.getGlu_status())){
                mLastStatusTv.setText(getString(R.string.normal));
                mLastStatusTv.setTextColor(getResources().getColor(R.color.default_text_green));
            }else if("none".equals(entity.getGlu_status())){
                mLastStatusTv.setText(getString(R.string.no_result));
                mLastStatusTv.setTextColor(getResources().getColor(R.color.default_text_night));
            }else{
                mLastStatusTv.setText("");
            }

            // Meal timing codes 1, 2 and 3 pick the under-2-hours, 2-to-8-hours and over-8-hours
            // labels; null or any other code clears the label.
            if(entity.getWithin_hrs_meal()!=null){
                if(entity.getWithin_hrs_meal()==1){
                    mLastWithinHrsMealTv.setText(R.string.within_2_hours_after_meal);
                }else if(entity.getWithin_hrs_meal()==2){
                    mLastWithinHrsMealTv.setText(R.string.within_2_8_hours_after_meal);
                }else if(entity.getWithin_hrs_meal()==3){
                    mLastWithinHrsMealTv.setText(R.string.over_8_hours_after_meal);
                }else{
                    mLastWithinHrsMealTv.setText("");
                }
            }else {
                mLastWithinHrsMealTv.setText("");
            }
        }
    }


    private void showDatas(ResultMessage message){
        if(message==null){
            return;
        }
        

        ResultMessageBloodGlucose data = null;
        List<BloodGlucoseData> items = null;
        try {
            // The summary object is parsed whatever the success flag says, so the trend list and
            // totals below are refreshed even on an unsuccessful reply, while the reading list and
            // chart are only touched on success.
            data = new Gson().fromJson(new Gson().toJson(message.getData()),ResultMessageBloodGlucose.class);
            if(message.isSuccess()){
                Type type = new TypeToken<List<BloodGlucoseData>>() {}.getType();
                items = new Gson().fromJson(new Gson().toJson(data.getBlood_glucose_data()),type);
                if(items==null||items.isEmpty()){
                    showLastGlucoseData(null);
                }else{
                    // The first item of the week's list feeds the latest-reading card, so that
                    // card follows the order of the server's list.
                    showLastGlucoseData(items.get(0));
                }



                mDataList.clear();
                if(items!=null){
                    mDataList.addAll(items);
                }
                mAdapter.notifyDataSetChanged();
                // The chart gets the week bounds as dates so it can place each reading on its day.
                mBloodGlucoseWeekView.setDatas(mDataList,TimeUtils.string2Date(mStartDate,"yyyy-MM-dd"),TimeUtils.string2Date(mEndDate,"yyyy-MM-dd"));

            }

            // The trend list is cleared before refilling, so a reply without trend data leaves it
            // empty rather than stale.
            mTrendDataList.clear();
            if(data.getDiabetes_trend()!=null){
                List<DiabetesTrend> trendData = new Gson().fromJson(new Gson().toJson(data.getDiabetes_trend()),new TypeToken<List<DiabetesTrend>>() {}.getType());
                mTrendDataList.addAll(trendData);
            }
            mTrendAdapter.notifyDataSetChanged();


            // A null total is shown as 0; appending "" turns the number into text for setText.
            mTotalMeasureTv.setText(((data.getTotal_measure()==null)?0:data.getTotal_measure())+"");
            mTotalNormalTv.setText(((data.getTotal_normal()==null)?0:data.getTotal_normal())+"");
            mTotalHighTv.setText(((data.getTotal_high()==null)?0:data.getTotal_high())+"");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }



    }
}
