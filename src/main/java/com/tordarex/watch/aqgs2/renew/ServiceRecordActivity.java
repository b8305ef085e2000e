/*
 * Shows the current device's type and its service record (days left, end date, price) and lets the
 * user buy a renewal. The device is read once in onCreate, and every onResume fetches the record
 * again through a Retrofit call, stores it in mServiceRecord and redraws the labels. Tapping buy
 * places an order for that record and, on success, opens the payment screen with the returned
 * Order. If no record has loaded yet, the tap retries the fetch instead. Other taps open the
 * explanation screen, open a web page through WebActivity, or close the screen.
 */
package com.tordarex.watch.aqgs2.renew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.TimeUtils;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.constants.Constants;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Order;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.ServiceRecord;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.user.simcard.Pay1Activity;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class ServiceRecordActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.device_type_imv)
    private ImageView mDeviceTypeImv;
    @Bind(R.id.device_type_name_tv)
    private TextView mDeviceTypeNameTv;
    @Bind(R.id.doubt_imv)
    private ImageView mDoubtImv;
    @Bind(R.id.end_flag_tv)
    private TextView mEndFlagTv;
    @Bind(R.id.end_date_tv)
    private TextView mEndDateTv;
    @Bind(R.id.price_tv)
    private TextView mPriceTv;
    @Bind(R.id.platform_service_tv)
    private TextView mPlatformServiceTv;
    @Bind(R.id.buy_layout)
    private NeumorphCardView mBuyLayout;

    /**
     * Current device, taken in initData. If it is null or its device id is empty, both network
     * calls return without sending a request.
     */
    private Device mDevice;
    /**
     * Last record the server returned. It stays null until a fetch succeeds, and a later failed
     * request or unsuccessful response leaves the previous value in place.
     */
    private ServiceRecord mServiceRecord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_record);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_service_record);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        // Only the device section is drawn here. The service record labels are filled when the
        // fetch started in onResume completes.
        showDeviceData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mPlatformServiceTv.setOnClickListener(this);
        mDoubtImv.setOnClickListener(this);
        mBuyLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_layout:
                // With no record loaded there is nothing to order, so the tap sends the fetch
                // again, and the user must tap again once the record has arrived.
                if (mServiceRecord != null) {
                    buyServiceRecord5();
                } else {
                    getServiceRecord5();
                }
                break;
            case R.id.doubt_imv:
                mSwipeBackHelper.forward(DoubtActivity.class);
                break;
            case R.id.platform_service_tv:
                Bundle bundle = new Bundle();
                // WebActivity receives the page address in the intent extras under the "url" key.
                bundle.putString("url", "https://api.example/app/appInstructionsText/service_privacy.htm");
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.top_back_btn:
                onBackPressed();
                break;
        }
    }

    /**
     * Fetching here rather than in onCreate reloads the record each time the screen comes back to
     * the foreground, for example after returning from the payment screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getServiceRecord5();
    }

    private void getServiceRecord5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 api5 = new RetrofitHelperApi5();
        Call<ResultMessage<ServiceRecord>> call = api5.getServiceRecord(mDevice.getDevice_id(), mDevice.getDevice_type());

        call.enqueue(new Callback<ResultMessage<ServiceRecord>>() {
            @Override
            public void onResponse(Call<ResultMessage<ServiceRecord>> call, Response<ResultMessage<ServiceRecord>> response) {
                try {
                    // Retrofit gives a null body for a non-2xx response, so msg.isSuccess() then
                    // throws and the catch shows the JSON error toast. The same catch also covers
                    // exceptions thrown while drawing the record.
                    ResultMessage<ServiceRecord> msg = response.body();
                    if (msg.isSuccess()) {
                        mServiceRecord = msg.getData();

                        showServiceRecord();
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<ServiceRecord>> call, Throwable t) {
                try {
                    // The failure toast adds the request URL, read from the callback's call
                    // argument, and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void buyServiceRecord5() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        if (mServiceRecord == null) {
            return;
        }

        RetrofitHelperApi5 api5 = new RetrofitHelperApi5();
        // Arguments in order: the record's iccid and goods_id, the service order type, then the
        // device id and type. The last argument is passed as null.
        Call<ResultMessage<Order>> call = api5.payOrder(mServiceRecord.getIccid(), mServiceRecord.getGoods_id(),
                Constants.ORDER_TYPE_SERVICE, mDevice.getDevice_id(), mDevice.getDevice_type(), null);

        call.enqueue(new Callback<ResultMessage<Order>>() {
            @Override
            public void onResponse(Call<ResultMessage<Order>> call, Response<ResultMessage<Order>> response) {
                try {
                    ResultMessage<Order> msg = response.body();
                    if (msg.isSuccess()) {
                        Order order = msg.getData();
                        if (order != null) {
                            // Saves the service order type to preferences before opening
                            // Pay1Activity, with the Order parcelled under the "Order" key. A
                            // successful response whose data is null opens nothing.
                            Preferences.saveOrderType(Constants.ORDER_TYPE_SERVICE);

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("Order", order);
                            Intent intent = new Intent(mContext, Pay1Activity.class);
                            intent.putExtras(bundle);
                            mSwipeBackHelper.forward(intent);
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(R.string.tips_json_error);
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Order>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showDeviceData() {
        // If there is no device, or no DeviceType is resolved from its type code, the else branch
        // clears the icon and the name.
        DeviceType type = null;
        if (mDevice != null) {
            type = DeviceType.getDeviceType(mDevice.getDevice_type());
        }

        if (type != null) {
            mDeviceTypeImv.setImageResource(type.getResourceId());
            mDeviceTypeNameTv.setText(type.getDeviceName());
        } else {
            mDeviceTypeImv.setImageDrawable(null);
            mDeviceTypeNameTv.setText("");
        }
    }

    private void showServiceRecord() {
        if (mServiceRecord != null) {
            // end_at is parsed with the pattern yyyy-MM-dd. The expired label is chosen only when
            // daysOfTwo returns a negative count. Zero and above go into the days format string,
            // so a count of 5 is formatted into its placeholder as 5.
            Date endDate = TimeUtils.dateStr2Date(mServiceRecord.getEnd_at(), "yyyy-MM-dd");
            int days = TimeUtils.daysOfTwo(new Date(), endDate);
            if (days < 0) {
                mEndFlagTv.setText(R.string.expired);
            } else {
                mEndFlagTv.setText(String.format(getString(R.string.last_days_format_d), days));
            }

            // The parsed date is formatted again, so the label shows the yyyy-MM-dd form of the
            // date instead of the raw end_at text.
            mEndDateTv.setText(TimeUtils.date2Str(endDate, "yyyy-MM-dd"));
            mPriceTv.setText(mServiceRecord.getGoods_price());
        } else {
            // Clears all three labels when the record is null, which happens when a successful
            // response carries no data.
            mEndFlagTv.setText("");
            mEndDateTv.setText("");
            mPriceTv.setText("");
        }
    }

    private void buyServiceRecord() {}
}
