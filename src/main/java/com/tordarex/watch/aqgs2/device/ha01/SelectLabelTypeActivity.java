/*
 * Lets the user choose one of two label types for the label passed in the intent, then saves that
 * choice to the server for the current device. onCreate sets the title, reads the device and the
 * serialized label, marks the label's stored type, and then wires the clicks. Tapping an option
 * writes the type into the held Label object and swaps the image levels, so the Label itself
 * carries the selection. The save button sends that type through editLabel5, and the screen closes
 * when the server reports success.
 */
package com.tordarex.watch.aqgs2.device.ha01;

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
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Label;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SelectLabelTypeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)    private TextView mTopTitleTv;

    @Bind(R.id.label_type_sticker_layout)   private LinearLayout mStickerLayout;
    @Bind(R.id.label_type_sticker_imv)      private ImageView mStickerImv;
    @Bind(R.id.label_type_band_layout)      private LinearLayout mBandLayout;
    @Bind(R.id.label_type_band_imv)         private ImageView mBandImv;
    @Bind(R.id.save_layout)         private NeumorphCardView mSaveLayout;

    private Label mLabel;
    private Device mDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_label_type);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }


    private void initView() {
        mTopTitleTv.setText(R.string.activity_select_label_type);

    }

    private void initData() {

        mDevice = DataUtils2.getCurrentDevice();
        // The label comes in as a Serializable extra under the key "Label". When the extra is
        // absent, mLabel stays null: option taps still change the images, but saving is refused.
        mLabel = (Label) getIntent().getSerializableExtra("Label");

        showLabel(mLabel);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);

        mStickerLayout.setOnClickListener(this);
        mBandLayout.setOnClickListener(this);
        mSaveLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.top_back_btn:
                this.onBackPressed();
                break;

            case R.id.label_type_sticker_layout:
                setStickType();
                break;
            case R.id.label_type_band_layout:
                setBandType();
                break;

            case R.id.save_layout:
                // Save is blocked with a toast until a type is set. This covers both a missing
                // label and a label whose type was never set, either by showLabel or by a tap.
                if(mLabel == null || mLabel.getLabel_type() == null){
                    ToastUtils.show("请选择分机类型");
                    return;
                }
                // Only the type is edited here, and null is passed for the namespace argument.
                editLabel5(null, mLabel.getLabel_type());
                break;
        }
    }

    /**
     * Maps the stored type onto the UI: 0 selects the sticker option and 1 selects the band
     * option. Null or any other value leaves both images at their layout defaults.
     */
    private void showLabel(Label label) {
        if(label != null){
            if(label.getLabel_type() != null && label.getLabel_type() == 0){
                setStickType();
            }
            else if(label.getLabel_type() != null && label.getLabel_type() == 1){
                setBandType();
            }
        }
    }

    /**
     * Sets type 0, puts image level 1 on the sticker image and level 0 on the band image.
     * setBandType mirrors this with type 1, so after any tap exactly one option shows level 1.
     */
    private void setStickType() {
        if(mLabel != null){
            mLabel.setLabel_type(0);
        }

        mStickerImv.setImageLevel(1);
        mBandImv.setImageLevel(0);
    }

    private void setBandType() {
        if(mLabel != null){
            mLabel.setLabel_type(1);
        }

        mStickerImv.setImageLevel(0);
        mBandImv.setImageLevel(1);
    }

    /**
     * Returns without a request or a toast when the device id or the label id is empty. Otherwise
     * it enqueues an asynchronous edit, and the callback handles the result after the request
     * finishes.
     */
    private void editLabel5(String namespace, Integer label_type){
        if(mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) return;
        if(mLabel == null || mLabel.getId() == null || TextUtils.isEmpty(mLabel.getId())) return;

        RetrofitHelperApi5 api5 = new RetrofitHelperApi5(SelectLabelTypeActivity.this);
        api5.editLabel(mDevice.getDevice_id(), mDevice.getDevice_type(),
                mLabel.getId(), namespace, label_type).enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage result = response.body();
                    // The screen closes only on success. An unauthorized status also logs the user
                    // out. A null body ends in the catch with a request failure message.
                    if(result.isSuccess()){
                        ToastUtils.show(R.string.tips_edit_success);
                        SelectLabelTypeActivity.this.finish();
                    }
                    else {
                        ToastUtils.show(result.getMessage());
                        if(result.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()){
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_request_fail);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                ToastUtils.show(R.string.tips_request_fail);
            }
        });
    }
}
