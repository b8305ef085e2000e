/*
 * Lets the user set body data for the current device's owner (weight, height, age and stride) on
 * four ruler pickers and save it to the server. Every onResume fetches the owner's details with
 * getUserDetail and moves the rulers to the stored values; each ruler's callback mirrors its
 * number into a label with a unit. The save button reads the four ruler values, rejects the first
 * one out of range by showing a hint and snapping that ruler to a default, and otherwise sends all
 * four as strings through editUser, closing the screen on success. Both requests need a device
 * with a non-empty owner id.
 */
package com.tordarex.watch.aqgs2.device.data;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.ruler.RulerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 热量设置
 */
public class CalorieSettingsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_btn)
    private NeumorphButton mTopRightBtn;
    // 状态栏填充View
    private View mStatusBarFixView;
    private TextView mWeightTv;
    private RulerView mWeightRulerView;
    private TextView mHeightTv;
    private RulerView mHeightRulerView;
    private TextView mAgeTv;
    private RulerView mAgeRulerView;
    private TextView mStepTv;
    private RulerView mStepRulerView;

    /**
     * Read once in initData; its owner id keys both the read and the save request.
     */
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calorie_settings);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mStatusBarFixView = findViewById(R.id.status_bar_fix_view);
        mStatusBarFixView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ActivityUtil.getStatusBarHeight(mContext)
                )
        );
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));
        mTopTitleTv.setText(R.string.record_body_data);
        mTopRightBtn.setText(R.string.save);
        mTopRightBtn.setVisibility(View.VISIBLE);
        // 体重
        mWeightTv = findViewById(R.id.calorie_weight_tv);
        mWeightRulerView = findViewById(R.id.calorie_weight_rv);
        // 身高
        mHeightTv = findViewById(R.id.calorie_height_tv);
        mHeightRulerView = findViewById(R.id.calorie_height_rv);
        // 年龄
        mAgeTv = findViewById(R.id.calorie_age_tv);
        mAgeRulerView = findViewById(R.id.calorie_age_rv);
        // 步幅
        mStepTv = findViewById(R.id.calorie_step_tv);
        mStepRulerView = findViewById(R.id.calorie_step_rv);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
        // Each callback only updates the label; the value saved later is read back from the ruler
        // itself with getDefaultValue.
        mWeightRulerView.setCallback(new RulerView.RulerCallback() {
            @Override
            public void resultNum(int num) {
                mWeightTv.setText(num + " kg");
            }
        });
        mHeightRulerView.setCallback(new RulerView.RulerCallback() {
            @Override
            public void resultNum(int num) {
                mHeightTv.setText(num + " cm");
            }
        });
        mAgeRulerView.setCallback(new RulerView.RulerCallback() {
            @Override
            public void resultNum(int num) {
                mAgeTv.setText(num + " 岁");
            }
        });
        // Stride is shown in cm, like height.
        mStepRulerView.setCallback(new RulerView.RulerCallback() {
            @Override
            public void resultNum(int num) {
                mStepTv.setText(num + " cm");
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
                save();
                break;
        }
    }

    /**
     * A null user leaves the rulers where they are; the values set here are what save later reads
     * back with getDefaultValue.
     */
    private void showData(User user) {
        if (user != null) {
            mWeightRulerView.setDefaultValue(user.getWeight());
            mHeightRulerView.setDefaultValue(user.getHeight());
            mAgeRulerView.setDefaultValue(user.getAge());
            mStepRulerView.setDefaultValue(user.getStep());
        }
    }

    /**
     * Checks run in the order weight, height, age, stride and stop at the first failure, so one
     * tap reports at most one problem and sends nothing; with no current device the tap does
     * nothing.
     */
    private void save() {
        if (mDevice != null) {
            int weight = mWeightRulerView.getDefaultValue();
            // Weight has only a lower bound here; a value of 0 shows the hint and resets the ruler
            // to 60.
            if (weight < 1) {
                ToastUtils.show(getString(R.string.enter_normal_weight_scope));
                mWeightRulerView.setDefaultValue(60);
                return;
            }
            int height = mHeightRulerView.getDefaultValue();
            // Heights 1 to 240 pass; 250, for example, fails, the ruler snaps to 170 and the user
            // must tap save again.
            if (height < 1 || height > 240) {
                ToastUtils.show(getString(R.string.enter_normal_height_scope));
                mHeightRulerView.setDefaultValue(170);
                return;
            }
            int age = mAgeRulerView.getDefaultValue();
            // Ages 1 to 120 pass; anything else resets the ruler to 50.
            if (age < 1 || age > 120) {
                ToastUtils.show(getString(R.string.enter_age_scope));
                mAgeRulerView.setDefaultValue(50);
                return;
            }
            int step = mStepRulerView.getDefaultValue();
            // Stride must be 1 to 100; otherwise the ruler returns to 60.
            if (step < 1 || step > 100) {
                ToastUtils.show(getString(R.string.enter_step_scope));
                mStepRulerView.setDefaultValue(60);
                return;
            }
            // The ints become strings by concatenation, e.g. 65 becomes "65", and are passed in
            // age, weight, height, stride order to match editPerson's parameters.
            editPerson("" + age, "" + weight, "" + height, "" + step);
        }
    }

    //// 用户信息 ////
    /**
     * 设置用户信息
     */
    private void editPerson(String age, String weight, String height, String step) {
        if (mDevice == null) {
            ToastUtils.show(R.string.select_device);
            return;
        }
        // Both requests stop here with a literal "OwnerId null" toast when the device has no owner
        // id, since each call is made for that id.
        if (TextUtils.isEmpty(mDevice.getOwner_id())) {
            ToastUtils.show("OwnerId null");
            return;
        }
        // Values stay strings; the keys are the field names the edit request sends.
        Map<String, Object> user = new HashMap();
        user.put("age", age);
        user.put("weight", weight);
        user.put("height", height);
        user.put("step", step);
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.editUser(mDevice.getOwner_id(), user).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                DialogUtil.dismiss();
                try {
                    ResultMessage resultMessage = response.body();
                    // Only a successful reply shows the success toast and closes the screen; a
                    // null body throws and is reported as a JSON error toast.
                    if (resultMessage.isSuccess()) {
                        ToastUtils.show(R.string.tips_setting_success);
                        finish();
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // A network failure leaves the screen open with the entered values still on the
                // rulers.
                DialogUtil.dismiss();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the rulers
        // are reset to the server's values each time.
        getPersonInfo();
    }

    /**
     * 获取用户信息
     */
    private void getPersonInfo() {
        if (mDevice == null) {
            ToastUtils.show(R.string.select_device);
            return;
        }
        if (TextUtils.isEmpty(mDevice.getOwner_id())) {
            ToastUtils.show("OwnerId null");
            return;
        }
        // The loading dialog opened here is dismissed in both callbacks.
        DialogUtil.buildLoading(this);
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.getUserDetail(mDevice.getOwner_id()).enqueue(new Callback<ResultMessage<User>>() {
            @Override
            public void onResponse(Call<ResultMessage<User>> call, Response<ResultMessage<User>> response) {
                DialogUtil.dismiss();
                try {
                    ResultMessage<User> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // The generic data is turned into a User by serializing it and parsing it
                        // back with Gson.
                        User user = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), User.class);
                        showData(user);
                    } else {
                        // 报错信息
                        ToastUtils.show(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<User>> call, Throwable t) {
                DialogUtil.dismiss();
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url()
                            + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
