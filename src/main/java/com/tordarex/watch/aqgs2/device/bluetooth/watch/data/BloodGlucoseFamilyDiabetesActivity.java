/*
 * Asks whether the user's family has a history of diabetes, as one step before a glucose
 * measurement. Each Yes or No tap saves the answer to the local band profile right away and
 * redraws the two options from that stored value. Next sends the whole profile (family flag,
 * gender, weight, height, birthday) to the server. Only a successful reply moves on to the
 * after-meal state screen.
 */
package com.tordarex.watch.aqgs2.device.bluetooth.watch.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class BloodGlucoseFamilyDiabetesActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.yes_layout)
    private LinearLayout mYesLayout;
    @Bind(R.id.yes_imv)
    private ImageView mYesImv;
    @Bind(R.id.no_layout)
    private LinearLayout mNoLayout;
    @Bind(R.id.no_imv)
    private ImageView mNoImv;
    @Bind(R.id.next_layout)
    private NeumorphCardView mNextLayout;


    /**
     * Both are read once in initData; the band record carries the profile fields that Next sends,
     * and the device supplies the type.
     */
    private DeviceDB mDeviceDB;
    private BandDB mBandDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blood_glucose_family_diabetes);

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);


        initView();
        initData();
        setListener();

    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_blood_glucose_family_diabetes);
    }

    private void initData() {
        mDeviceDB = DataUtils.getCurrentDeviceDB();
        mBandDB = DataUtils.getBandDBBymDeviceDB(mDeviceDB);

        // Shows the stored answer at once; without a band record neither option is highlighted.
        showDatas();
    }


    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mYesLayout.setOnClickListener(this);
        mNoLayout.setOnClickListener(this);
        mNextLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Without a band profile, every control except back is ignored, because each other case
        // reads or writes mBandDB.
        if(mBandDB==null && v.getId()!=R.id.top_back_btn){
            return;
        }
        switch (v.getId()){
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.yes_layout:
                // The answer is written to the local record before redrawing, so showDatas and a
                // later Next both read the saved value.
                mBandDB.setFamilyDiabetes(true);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
                break;
            case R.id.no_layout:
                mBandDB.setFamilyDiabetes(false);
                DataUtils.insertOrUpdateBandDB(mBandDB);
                showDatas();
                break;
            case R.id.next_layout:
                // The profile stores the birthday as "yyyyMMdd", and it is sent reformatted as
                // "yyyy-MM-dd".
                String birthday = TimeUtils.date2Str(TimeUtils.string2Date(mBandDB.getBirthday(),"yyyyMMdd"),"yyyy-MM-dd");

                saveBloodGlucoseUser(mBandDB.getMac(),
                        mDeviceDB.getType(),
                        mBandDB.getFamilyDiabetes()?"y":"n",
                        mBandDB.getGender()==1?"male":"female",
                        mBandDB.getWeight()+"",
                        mBandDB.getHeight()+"",
                        birthday);
                break;
        }
    }


    /**
     * Uploads the glucose profile. On success it moves on and closes this screen, so back from the
     * next screen skips this step. A failure flag shows the server's message, a parse problem or
     * null body shows the JSON error toast, and a network failure shows the request-failed toast.
     */
    private void saveBloodGlucoseUser(String mac,String bluetooth_type,String family_glu,String gender,String weight,String height,String birthday){
        RetrofitHelperApi5 helper = new RetrofitHelperApi5();
        Call<ResultMessage> call = helper.saveBloodGlucoseUser(mac,bluetooth_type,family_glu,gender,weight,height,birthday);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage message = response.body();
                    if(message.isSuccess()){
                        mSwipeBackHelper.forwardAndFinish(BloodGlucoseAfterDinnerStateActivity.class);
                    }else{
                        ToastUtils.show(message.getMessage());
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



    private void showDatas(){
        if(mBandDB==null){
            return;
        }

        // The two options are drawn as a mutually exclusive pair; showYes and showNo each set both
        // backgrounds and both check icons, so neither relies on the previous state.
        if(mBandDB.getFamilyDiabetes()){
            showYes();
        }else{
            showNo();
        }

    }


    private void showYes(){
        mYesLayout.setBackgroundResource(R.drawable.round_check_selected_bg);
        mYesImv.setVisibility(View.VISIBLE);

        mNoLayout.setBackgroundResource(R.drawable.round_check_normal_bg);
        mNoImv.setVisibility(View.GONE);
    }


    private void showNo(){
        mYesLayout.setBackgroundResource(R.drawable.round_check_normal_bg);
        mYesImv.setVisibility(View.GONE);

        mNoLayout.setBackgroundResource(R.drawable.round_check_selected_bg);
        mNoImv.setVisibility(View.VISIBLE);
    }

}
