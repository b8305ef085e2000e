/*
 * Shows the order passed in the Order extra and starts a WeChat payment for it. initData reads the
 * order, sets the title and the visible rows by order type, creates the WeChat API handle and
 * fills the text fields. Tapping the pay card then builds a PayReq from the order's merchant id,
 * prepay id and nonce, signs it with a helper that takes the order type, and hands it to the
 * WeChat app.
 */
package com.tordarex.watch.aqgs2.user.simcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.Order;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class Pay1Activity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.pay_layout)
    private NeumorphCardView mPayLayout;


    @Bind(R.id.phone_layout)
    private LinearLayout mPhoneLayout;
    @Bind(R.id.iccid_layout)
    private LinearLayout mIccidLayout;
    @Bind(R.id.effective_time_layout)
    private LinearLayout mEffectiveTimeLayout;
    @Bind(R.id.expiration_time_layout)
    private LinearLayout mExpirationTimeLayout;


    @Bind(R.id.phone_tv)
    private TextView mPhoneTv;
    @Bind(R.id.iccid_tv)
    private TextView mIccidTv;
    @Bind(R.id.price_tv)
    private TextView mPriceTv;
    @Bind(R.id.goods_title_tv)
    private TextView mGoodsTitleTv;
    @Bind(R.id.package_tv)
    private TextView mPackageTv;
    @Bind(R.id.effective_tv)
    private TextView mEffectiveTv;
    @Bind(R.id.exppiration_tv)
    private TextView mExpirationTv;

    private Order mOrder;
    private IWXAPI mWXApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_1);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        this.mTopTitleTv.setText(R.string.activity_pay);
    }

    private void initData() {
        this.mOrder = getIntent().getParcelableExtra("Order");

        // Type 0 keeps the pay title; any other type switches to the pay-order title and shows the
        // effective and expiry rows.
        if (this.mOrder.getType() == 0) {
            this.mTopTitleTv.setText(R.string.activity_pay);
        } else {
            this.mTopTitleTv.setText(R.string.pay_order);
        }

        if (this.mOrder.getType() != 0) {
            this.mEffectiveTimeLayout.setVisibility(View.VISIBLE);
            this.mExpirationTimeLayout.setVisibility(View.VISIBLE);
        }

        // This check runs after the block above and overrides it for type 2, hiding the phone,
        // ICCID and both date rows again and setting a fixed goods title; putting it first would
        // leave the date rows visible for type 2.
        if(this.mOrder.getType() == 2){
            this.mPhoneLayout.setVisibility(View.GONE);
            this.mIccidLayout.setVisibility(View.GONE);
            this.mEffectiveTimeLayout.setVisibility(View.GONE);
            this.mExpirationTimeLayout.setVisibility(View.GONE);
            this.mGoodsTitleTv.setText("乐龄服务");
        }


        // The handle must exist before pay runs, because pay first asks it whether the WeChat app
        // is installed.
        this.mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        showData();
    }

    private void setListener() {
        this.mTopBackBtn.setOnClickListener(this);
        this.mPayLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.pay_layout: {
                pay();
            }
            break;
        }
    }

    private void showData() {
        if (this.mOrder == null) {
            return;
        }
        this.mPhoneTv.setText(this.mOrder.getSim_phone());
        this.mIccidTv.setText(this.mOrder.getIccid());
        this.mPriceTv.setText(this.mOrder.getPrice());
        this.mPackageTv.setText(this.mOrder.getGoods_name());
        this.mEffectiveTv.setText(this.mOrder.getValid_date());
        this.mExpirationTv.setText(this.mOrder.getExpiry_date());
    }

    private void pay() {
        // Without a prepay id no payment can be requested, so the screen closes instead of showing
        // an error.
        if (this.mOrder == null || TextUtils.isEmpty(this.mOrder.getPrepay_id())) {
            finish();
            return;
        }
        if (!this.mWXApi.isWXAppInstalled()) {
            ToastUtils.show(R.string.wechat_not_installed);
        } else {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = this.mOrder.getMch_id();
            request.prepayId = this.mOrder.getPrepay_id();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = this.mOrder.getNonce_str();
            // The timestamp is in seconds, taken as the first 10 digits of the millisecond clock;
            // for example 1712345678901 becomes 1712345678.
            request.timeStamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
            // The helper receives the filled request, so every field it may cover has to be set
            // before this call, and it is also given the order type.
            request.sign = DataUtils.getWechatPaySign(this.mOrder.getType(), request);
            this.mWXApi.sendReq(request);
        }
    }

}
