package com.tordarex.watch.aqgs2.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.LogUtils;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.user.simcard.OrderList5Activity;

import soup.neumorphism.NeumorphCardView;

/**
 * WeChat Pay result (activity_pay_result). Only a payment WeChat reports as successful shows as
 * paid; a failed or cancelled payment, or a start without a WeChat result, shows as not paid.
 * The order button opens the order list, which shows the state the server recorded; confirm
 * closes this screen.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String TAG = "WXPayEntryActivity";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Bind(R.id.pay_result_imv)
    private ImageView mPayResultImv;
    @Bind(R.id.pay_result_tv)
    private TextView mPayResultTv;
    @Bind(R.id.confirm_layout)
    private NeumorphCardView mConfirmLayout;
    @Bind(R.id.order_layout)
    private NeumorphCardView mOrderLayout;

    private IWXAPI mWXApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        mConfirmLayout.setOnClickListener(this);
        mOrderLayout.setOnClickListener(this);
        mWXApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // Not paid until WeChat says otherwise.
        showResult(false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        try {
            mWXApi.handleIntent(intent, this);
        } catch (Exception e) {
            LogUtils.e(TAG, "handleIntent: " + e.getMessage());
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            showResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
    }

    private void showResult(boolean paid) {
        mPayResultImv.setImageResource(paid ? R.mipmap.ic_success_green : R.mipmap.ic_failure_red);
        mPayResultTv.setText(paid ? R.string.success : R.string.unpay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_layout:
                mSwipeBackHelper.forwardAndFinish(OrderList5Activity.class);
                break;
            case R.id.confirm_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
