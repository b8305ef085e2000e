/*
 * Shows the details of one exercise record for the current device: a title and icon for the sport
 * type, a step or calorie card, heart-rate figures, a line chart and five heart-rate zone bars,
 * plus the device owner's name and avatar. onCreate reads the current device, then starts two
 * asynchronous requests: one fetches the record by the id in the "exercise_id" intent extra, the
 * other fetches the device info to get its owner. The fetched record lives in one field. showData
 * reads it once during setup, when it is normally still null, and again from the response callback
 * after it is filled. Both requests are skipped when there is no current device or its id is
 * empty.
 */
package com.tordarex.watch.aqgs2.device.x4g.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SportsDetailData;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.URL;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.HelloChartUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 运动记录详情
 */
public class ExerciseDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.member_avatar_imv)
    private ImageView mAvatarImv;
    @Bind(R.id.member_name_tv)
    private TextView mNameTv;
    @Bind(R.id.sport_type_imv)
    private ImageView mSportTypeImv;
    @Bind(R.id.sport_type_tv)
    private TextView mSportTypeTv;
    @Bind(R.id.sport_date_tv)
    private TextView mSportDateTv;
    @Bind(R.id.sport_time_tv)
    private TextView mSportTimeTv;
    /**
     * showData hides this card and the calorie card on every call, then shows at most one of them,
     * depending on the exercise type.
     */
    @Bind(R.id.sport_step_layout)
    private NeumorphCardView mStepLayout;
    @Bind(R.id.sport_step_tv)
    private TextView mStepTv;
    @Bind(R.id.sport_calorie_layout)
    private NeumorphCardView mCalorieLayout;
    @Bind(R.id.sport_calorie_tv)
    private TextView mCalorieTv;
    @Bind(R.id.sport_heart_rate_tv)
    private TextView mHeartRateTv;
    /**
     * The chart is configured once in initData, and its data is set in showData after the record
     * arrives.
     */
    @Bind(R.id.heartrate_line_chart)
    private LineChartView mLineChart;
    /**
     * The five bars, in order, show each heart-rate zone's share of the counted samples as a
     * whole-number percentage.
     */
    @Bind(R.id.progressbar1)
    private ProgressBar mProgressBar1;
    @Bind(R.id.progressbar2)
    private ProgressBar mProgressBar2;
    @Bind(R.id.progressbar3)
    private ProgressBar mProgressBar3;
    @Bind(R.id.progressbar4)
    private ProgressBar mProgressBar4;
    @Bind(R.id.progressbar5)
    private ProgressBar mProgressBar5;
    @Bind(R.id.heart_rate_min_tv)
    private TextView mHeartRateMinTv;
    @Bind(R.id.heart_rate_max_tv)
    private TextView mHeartRateMaxTv;

    /**
     * This is the current device, read in initData. When it is null or has an empty id, both
     * network requests return without doing anything.
     */
    private Device mDevice;

    /**
     * Stays null until the detail request succeeds. The success callback assigns it and then calls
     * showData to redraw.
     */
    private SportsDetailData mExerciseHeartratedata;

    /**
     * The call order matters: initData sets mDevice, which getDeviceOwnerInfo checks, so the owner
     * request must come after initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();

        initData();

        setListener();

        getDeviceOwnerInfo();
    }

    /**
     * Reads the device first, because getSportDetailData returns early without it. Then it starts
     * the fetch, prepares the chart and draws what is available.
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        // 从上一个页面取传递过来的数据
        String date = getIntent().getStringExtra("exercise_id");
        // The string from the "exercise_id" extra is passed on as the record id. If the extra is
        // absent, null is passed unchanged.
        getSportDetailData(date);

        HelloChartUtils.initExerciseHeartRateLineChart(mLineChart);

        // The request above only enqueues, so the record is normally still null here. This call
        // then just hides the step and calorie cards until the response arrives.
        showData();

    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only click handled. Any other view id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }

    /**
     * Can run more than once, so it resets the cards before choosing. Nothing but the card
     * visibility changes while the record is null.
     */
    private void showData() {
        // Both cards are hidden first, so a redraw never leaves the card from an earlier type
        // visible next to the new one.
        mStepLayout.setVisibility(View.GONE);
        mCalorieLayout.setVisibility(View.GONE);

        if (mExerciseHeartratedata != null) {
            mSportDateTv.setText(mExerciseHeartratedata.getTime_begin());
            // The duration is shown as a raw number, with no unit or time formatting.
            mSportTimeTv.setText(mExerciseHeartratedata.getExercise_duration() + "");

            mStepTv.setText(mExerciseHeartratedata.getStep() + "");
            mCalorieTv.setText(mExerciseHeartratedata.getCalorie() + "");
            mHeartRateTv.setText(mExerciseHeartratedata.getAverage_heart_rate() + "");
            mHeartRateMinTv.setText(mExerciseHeartratedata.getMin_heart_rate() + "");
            mHeartRateMaxTv.setText(mExerciseHeartratedata.getMax_heart_rate() + "");


            // Type codes 1 to 16 each pick an icon and a title. Walking (1), mountain climbing (7)
            // and treadmill (14) show the step card; the other codes show the calorie card. Any
            // other code clears the icon, uses the generic title and shows the step card.
            if (1 == mExerciseHeartratedata.getExercise_type()) {
                // 步行
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_01);
                mTopTitleTv.setText(getString(R.string.walking));
                mStepLayout.setVisibility(View.VISIBLE);
            } else if (2 == mExerciseHeartratedata.getExercise_type()) {
                // 骑行
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_02);
                mTopTitleTv.setText(R.string.riding);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (3 == mExerciseHeartratedata.getExercise_type()) {
                // 跳绳
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_03);
                mTopTitleTv.setText(R.string.skipping_rope);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (4 == mExerciseHeartratedata.getExercise_type()) {
                // 羽毛球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_04);
                mTopTitleTv.setText(getString(R.string.badminton));
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (5 == mExerciseHeartratedata.getExercise_type()) {
                // 乒乓球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_05);
                mTopTitleTv.setText(R.string.table_tennis);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (6 == mExerciseHeartratedata.getExercise_type()) {
                // 网球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_06);
                mTopTitleTv.setText(R.string.tennis);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (7 == mExerciseHeartratedata.getExercise_type()) {
                // 登山
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_07);
                mTopTitleTv.setText(mContext.getString(R.string.mountain_climbing));
                mStepLayout.setVisibility(View.VISIBLE);
            } else if (8 == mExerciseHeartratedata.getExercise_type()) {
                // 篮球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_08);
                mTopTitleTv.setText(getString(R.string.basketball));
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (9 == mExerciseHeartratedata.getExercise_type()) {
                // 排球
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_09);
                mTopTitleTv.setText(R.string.volleyball);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (10 == mExerciseHeartratedata.getExercise_type()) {
                // 跳舞
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_10);
                mTopTitleTv.setText(mContext.getString(R.string.dance));
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (11 == mExerciseHeartratedata.getExercise_type()) {
                // 动感单车
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_11);
                mTopTitleTv.setText(R.string.spinning_bike);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (12 == mExerciseHeartratedata.getExercise_type()) {
                // 瑜伽
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_12);
                mTopTitleTv.setText(R.string.yoga);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (13 == mExerciseHeartratedata.getExercise_type()) {
                // 仰卧起坐
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_13);
                mTopTitleTv.setText(R.string.sit_up);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (14 == mExerciseHeartratedata.getExercise_type()) {
                // 跑步机
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_14);
                mTopTitleTv.setText(R.string.treadmill);
                mStepLayout.setVisibility(View.VISIBLE);
            } else if (15 == mExerciseHeartratedata.getExercise_type()) {
                // 开合跳
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_15);
                mTopTitleTv.setText(R.string.jumping_jacks);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else if (16 == mExerciseHeartratedata.getExercise_type()) {
                // 自由训练
                mSportTypeImv.setImageResource(R.mipmap.ic_item_exercise_16);
                mTopTitleTv.setText(R.string.free_training);
                mCalorieLayout.setVisibility(View.VISIBLE);
            } else {
                mSportTypeImv.setImageDrawable(null);
                mTopTitleTv.setText(R.string.activity_exercise_detail);
                mStepLayout.setVisibility(View.VISIBLE);
            }


            // When showData is called from the response callback, an exception raised while
            // reading this list is caught by that callback's try block and printed. The screen is
            // then left partly filled.
            List<Integer> src_data = mExerciseHeartratedata.getSrc_data();

            // Counters for the five heart-rate zones, from lowest to highest.
            int partOne = 0, partTwo = 0, partThree = 0, partFour = 0, partFive = 0;

            // 按心率区间统计，低于 85 的不计入
            for (int value : src_data) {
                // The zones are 85–102, 103–119, 120–136, 137–153 and above 153; values below 85
                // are skipped. For example, the samples [80, 90, 110, 160] add one each to zones
                // one, two and five, and nothing for 80.
                if (value < 85) {
                    continue;
                } else if (value <= 102) {
                    partOne += 1;
                } else if (value <= 119) {
                    partTwo += 1;
                } else if (value <= 136) {
                    partThree += 1;
                } else if (value <= 153) {
                    partFour += 1;
                } else {
                    partFive += 1;
                }
            }

            // The chart gets the full list, including samples below 85 that the zone counts skip.
            HelloChartUtils.setExerciseHeartRateLineChartData(mLineChart, src_data);


            // This total counts only samples of 85 or more, so the percentages are shares of the
            // counted samples, not of all samples.
            int heartRateTotal = partOne + partTwo + partThree + partFour + partFive;
            // If the list is empty, or every sample is below 85, the total is zero. The bars are
            // then set to zero, which avoids dividing by zero.
            if (heartRateTotal == 0) {
                mProgressBar1.setProgress(0);
                mProgressBar2.setProgress(0);
                mProgressBar3.setProgress(0);
                mProgressBar4.setProgress(0);
                mProgressBar5.setProgress(0);
            } else {
                // Integer division truncates each share. For example, counts 1, 1, 0, 0, 1 with a
                // total of 3 give 33, 33, 0, 0, 33, so the bars can add up to less than 100.
                mProgressBar1.setProgress(partOne * 100 / heartRateTotal);
                mProgressBar2.setProgress(partTwo * 100 / heartRateTotal);
                mProgressBar3.setProgress(partThree * 100 / heartRateTotal);
                mProgressBar4.setProgress(partFour * 100 / heartRateTotal);
                mProgressBar5.setProgress(partFive * 100 / heartRateTotal);
            }


        }

    }

    // 获取运动详情
    private void getSportDetailData(String exerciseId) {
        // Only the device is checked here. The exercise id is sent even if it is null or empty.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        Call<ResultMessage<SportsDetailData>> call = new RetrofitHelperApi5().getSportDetailData(exerciseId);
        call.enqueue(new Callback<ResultMessage<SportsDetailData>>() {
            @Override
            public void onResponse(Call<ResultMessage<SportsDetailData>> call, Response<ResultMessage<SportsDetailData>> response) {
                try {
                    // Retrofit's body() is null for an HTTP error status. The dereference on the
                    // next line then throws into the catch, so nothing is shown and no toast
                    // appears.
                    ResultMessage<SportsDetailData> results = response.body();
                    if (results.isSuccess()) {
                        mExerciseHeartratedata = results.getData();

                        showData();
                    } else {
                        // The server's message is always shown first. An unauthorized status also
                        // logs the user out, and an out-of-service status opens the renew dialog.
                        ToastUtils.show(results.getMessage());
                        if (results.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (results.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<SportsDetailData>> call, Throwable t) {
                try {
                    // The failure toast adds the request URL and the exception text to the generic
                    // failure message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the current device's details only to show its owner. It runs after initData, because
     * it depends on mDevice.
     */
    private void getDeviceOwnerInfo() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        // Sends both the device id and the device type for the lookup.
        new RetrofitHelperApi5().getDeviceInfo(mDevice.getDevice_id(), mDevice.getDevice_type())
                .enqueue(new Callback<ResultMessage<Device>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {

                        try {
                            ResultMessage<Device> result = response.body();
                            if (result.isSuccess()) {
                                Device data = result.getData();
                                // 获取绑定者信息
                                try {
                                    // This inner try catches a missing data object or owner on its
                                    // own, so that case is printed without falling into the outer
                                    // handler.
                                    User owner = data.getOwner();
                                    showDeviceOwnerData(owner);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                            } else {
                                ToastUtils.show(result.getMessage());
                                // 提示用户登录...
                                if (result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Returns early for a null owner, leaving the name and avatar views untouched.
     */
    private void showDeviceOwnerData(User user) {
        if (user == null) {
            return;
        }

        // The nickname is preferred. An empty or null nickname falls back to the username, and
        // then to an empty string.
        String name = user.getNickname() == null ? "" : user.getNickname();
        if (TextUtils.isEmpty(name)) {
            name = user.getUsername() != null ? user.getUsername() : "";
        }

        // 显示用户昵称
        mNameTv.setText(name);

        // 显示用户头像
        String avatarUrl = user.getAvatar_url();
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Any URL that contains "http" anywhere is kept as it is. Other values are treated as
            // paths on the app host; for example, "/img/a.png" becomes URL.BASE_HOST +
            // "/img/a.png".
            if (!avatarUrl.contains("http")) {
                avatarUrl = URL.BASE_HOST + avatarUrl;
            }
            // Memory and disk caching are both turned off, so the avatar is downloaded again on
            // each load. A failed load shows the default avatar.
            Glide.with(mContext).load(avatarUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.ic_avatar).dontAnimate().into(mAvatarImv);
        } else {
            mAvatarImv.setImageResource(R.mipmap.ic_avatar);
        }
    }

    /**
     * Called before initData. It is empty, so all view setup happens in initData and showData.
     */
    private void initView() {


    }
}
