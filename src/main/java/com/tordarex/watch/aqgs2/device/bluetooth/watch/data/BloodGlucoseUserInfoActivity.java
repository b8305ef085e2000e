/*
 * Collects gender, birth date, height and weight into the current device's BandDB record before
 * the family diabetes history step. Each row opens a picker preloaded with the stored value; a
 * choice is written into mBandDB, saved through DataUtils.insertOrUpdateBandDB, and shown again by
 * showDatas, so the record and the screen stay in step after every pick. The next button only
 * moves on when all four values are set. If no BandDB exists for the current device, the rows show
 * nothing and neither the pickers nor the next button do anything.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.db.entity.BandDB;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.widget.dialog.DialogDateTime;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNumberPicker;
import com.tordarex.watch.aqgs2.widget.dialog.DialogTextPicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * 血糖检测用户信息
 */
public class BloodGlucoseUserInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.gender_tv)
    private TextView mGenderTv;
    @Bind(R.id.gender_layout)
    private LinearLayout mGenderLayout;
    @Bind(R.id.birthday_tv)
    private TextView mBirthdayTv;
    @Bind(R.id.birthday_layout)
    private LinearLayout mBirthdayLayout;
    @Bind(R.id.height_tv)
    private TextView mHeightTv;
    @Bind(R.id.height_layout)
    private LinearLayout mHeightLayout;
    @Bind(R.id.weight_tv)
    private TextView mWeightTv;
    @Bind(R.id.weight_layout)
    private LinearLayout mWeightLayout;
    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;

    private DialogTextPicker mGenderDialog;
    private DialogDateTime mBirthdayDialog;
    private DialogNumberPicker mNumberPickerDialog;

    /**
     * Order matters: index i is stored as gender code i + 1, and showDatas shows code 1 as male
     * and 2 as female, so the array must list those two labels in that order.
     */
    private List<String> mGenderArray;
    private DeviceDB mDeviceDB;
    private BandDB mBandDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_user_info);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_user_info);
    }

    private void initData() {
        mGenderArray = Arrays.asList(getResources().getStringArray(R.array.gender));
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);
        showDatas();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mGenderLayout.setOnClickListener(this);
        mBirthdayLayout.setOnClickListener(this);
        mHeightLayout.setOnClickListener(this);
        mWeightLayout.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.gender_layout:
                showGenderDialog();
                break;
            case R.id.birthday_layout:
                showBirthdayDialog();
                break;
            case R.id.height_layout:
                showNumberPickerDialog(1);
                break;
            case R.id.weight_layout:
                showNumberPickerDialog(2);
                break;
            case R.id.next_layout:
                // With no BandDB the button silently does nothing.
                if (mBandDB != null) {
                    // Gender, height and weight use values below 1 to mean not yet chosen; checks
                    // run in screen order so the first missing field is the one reported.
                    if (mBandDB.getGender() < 1) {
                        ToastUtils.show(getString(R.string.select_gender));
                        return;
                    }
                    if (TextUtils.isEmpty(mBandDB.getBirthday())) {
                        ToastUtils.show(getString(R.string.select_birth_date));
                        return;
                    }
                    if (mBandDB.getHeight() < 1) {
                        ToastUtils.show(getString(R.string.select_body_height));
                        return;
                    }
                    if (mBandDB.getWeight() < 1) {
                        ToastUtils.show(getString(R.string.select_body_weight));
                        return;
                    }

                    mSwipeBackHelper.forwardAndFinish(BloodGlucoseFamilyDiabetesActivity.class);//家族病史
                }
                break;
        }
    }

    private void showDatas() {
        if (mBandDB != null) {
            if (mBandDB.getGender() == 1) {
                mGenderTv.setText(getString(R.string.male));
            } else if (mBandDB.getGender() == 2) {
                mGenderTv.setText(getString(R.string.female));
            } else {
                mGenderTv.setText("");
            }
            // Birthdays are stored as yyyyMMdd and shown as yyyy-MM-dd, e.g. "19900305" becomes
            // "1990-03-05".
            if (!TextUtils.isEmpty(mBandDB.getBirthday())) {
                mBirthdayTv.setText(TimeUtils.date2Str(TimeUtils.string2Date(mBandDB.getBirthday(), "yyyyMMdd"), "yyyy-MM-dd"));
            } else {
                mBirthdayTv.setText("");
            }
            if (mBandDB.getHeight() > 0) {
                // Zero means unset, so only positive values are shown, e.g. 170 as "170 cm".
                mHeightTv.setText(String.format("%d cm", mBandDB.getHeight()));
            } else {
                mHeightTv.setText("");
            }
            if (mBandDB.getWeight() > 0) {
                mWeightTv.setText(String.format("%d Kg", mBandDB.getWeight()));
            } else {
                mWeightTv.setText("");
            }
        }
    }

    //选择器——性别
    public void showGenderDialog() {
        // Also stops when mBandDB is null, since there would be no record to write the choice
        // into.
        if (isFinishing() || mBandDB == null) {//页面消失就返回
            return;
        }
        // A fresh dialog is built on every open, so the old one is closed first to avoid two
        // stacked pickers.
        if (mGenderDialog != null) {//判断对话框是否为空
            mGenderDialog.dismiss();
        }
        // Stays empty for an unset gender, so the loop below finds no match and no row is
        // preselected.
        String gender = "";
        if (mBandDB.getGender() == 1) {
            gender = getString(R.string.male);
        } else if (mBandDB.getGender() == 2) {
            gender = getString(R.string.female);
        }
        mGenderDialog = new DialogTextPicker(mContext);
        mGenderDialog.setTitle(getString(R.string.gender));
        mGenderDialog.setCanceledOnTouchOutside(false); //点击Dialog外部区域不关闭Dialog
        mGenderDialog.setDataList(mGenderArray);
        mGenderDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mGenderDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        for (int i = 0; i < mGenderArray.size(); i++) {
            // Preselection matches by label text, so the array entries must equal the male and
            // female strings exactly.
            if (mGenderArray.get(i).equals(gender)) {
                mGenderDialog.setSelected(i);
                break;
            }
        }
        mGenderDialog.setOnChooseListener((int position) -> {
            mGenderDialog.dismiss();
            // Picker index maps to the stored code: choosing index 1 saves 2, which showDatas then
            // shows as female.
            mBandDB.setGender(position + 1);
            DataUtils.insertOrUpdateBandDB(mBandDB);
            showDatas();
        });
        mGenderDialog.show();//展示对话框
    }

    //选择器——生日
    public void showBirthdayDialog() {
        if (isFinishing() || mBandDB == null) {//页面消失就返回
            return;
        }
        if (mBirthdayDialog != null) {//判断对话框是否为空
            mBirthdayDialog.dismiss();
        }
        mBirthdayDialog = new DialogDateTime(mContext, true, false);
        mBirthdayDialog.setTitle(getString(R.string.birth_date));
        mBirthdayDialog.setCanceledOnTouchOutside(false); //点击Dialog外部区域不关闭Dialog

        // Defaults to the current date when no birthday is stored, otherwise it is replaced by the
        // parsed stored date.
        Calendar currentC = Calendar.getInstance();

        String birthday = "";
        if (!TextUtils.isEmpty(mBandDB.getBirthday())) {
            birthday = mBandDB.getBirthday();
            currentC.setTime(TimeUtils.string2Date(birthday, "yyyyMMdd"));
        }
        mBirthdayDialog.setSelectedDateTime(currentC);
        mBirthdayDialog.setOnDateTimeChooseListener((int year, int month, int day, int hour, int minute) -> {
            mBirthdayDialog.dismiss();
            // Month and day are zero-padded so the result parses back with yyyyMMdd; year 1990,
            // month 3, day 5 gives "19900305".
            String date = String.format("%d%02d%02d", year, month, day);
            mBandDB.setBirthday(date);
            DataUtils.insertOrUpdateBandDB(mBandDB);
            showDatas();
        });
        mBirthdayDialog.show();//展示对话框
    }

    //选择器——身高和体重
    public void showNumberPickerDialog(int mode) {
        if (isFinishing() || mBandDB == null) {//页面消失就返回
            return;
        }
        if (mNumberPickerDialog != null) {//判断对话框是否为空
            mNumberPickerDialog.dismiss();
        }
        mNumberPickerDialog = new DialogNumberPicker(mContext);

        String title = "";
        String indicatorText = "";
        int currentNumber = 0;
        int minNumber = 0;
        int maxNumber = 0;

        // Mode 1 is height, 50 to 250 cm with default 170; mode 2 is weight, 40 to 150 Kg with
        // default 50. Any other mode leaves an empty title and a 0 to 0 range.
        switch (mode) {
            case 1: {
                title = getString(R.string.body_height);
                indicatorText = "cm";
                currentNumber = mBandDB.getHeight();
                int defNumber = 170;
                minNumber = 50;
                maxNumber = 250;
                // A stored 0 means unset, so the picker opens on the default instead of the
                // minimum.
                currentNumber = currentNumber == 0 ? defNumber : currentNumber;
                break;
            }
            case 2: {
                title = getString(R.string.body_weight);
                indicatorText = "Kg";
                currentNumber = mBandDB.getWeight();
                int defNumber = 50;
                minNumber = 40;
                maxNumber = 150;
                currentNumber = currentNumber == 0 ? defNumber : currentNumber;
                break;
            }
        }
        mNumberPickerDialog.setTitle(title);
        mNumberPickerDialog.setCanceledOnTouchOutside(false); //点击Dialog外部区域不关闭Dialog
        mNumberPickerDialog.setNumber(minNumber, maxNumber);
        mNumberPickerDialog.setIndicatorTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
        mNumberPickerDialog.setIndicatorTextColor(getResources().getColor(R.color.default_text_night));
        mNumberPickerDialog.setIndicatorText(indicatorText);
        // Clamps the stored value into the picker range; a stored weight of 30 opens at 40 and a
        // stored height of 300 opens at 250.
        currentNumber = Math.max(currentNumber, minNumber);
        currentNumber = Math.min(currentNumber, maxNumber);
        mNumberPickerDialog.setSelected(currentNumber);
        // The listener reads this captured mode to decide whether the chosen value is a height or
        // a weight.
        int finalMode = mode;
        mNumberPickerDialog.setOnChooseListener((int value) -> {
            mNumberPickerDialog.dismiss();
            switch (finalMode) {
                case 1: {
                    // Each choice is saved immediately, so leaving the screen afterwards keeps the
                    // new value even without pressing next.
                    mBandDB.setHeight(value);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    break;
                }
                case 2: {
                    mBandDB.setWeight(value);
                    DataUtils.insertOrUpdateBandDB(mBandDB);
                    break;
                }
            }
            // Redraws all four rows from mBandDB so the screen shows the value just saved.
            showDatas();
        });
        mNumberPickerDialog.show();
    }

}
