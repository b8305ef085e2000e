/*
 * Shows the home screen for one blood-pressure device with two member slots, "a" and "b". When the
 * activity is created, initData reads the current device from DataUtils2 and sets the type label,
 * icon and settings button. getDeviceHomeData then fetches fresh device data over Retrofit, and
 * showHomeData fills each member row with a nickname, a time and a systolic/diastolic value.
 * Pull-to-refresh and two RxBus tags run the same fetch again. mDevice is the shared state:
 * initData sets it, a successful response replaces it, and each member click needs it to be
 * non-null.
 */
package com.tordarex.watch.aqgs2.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.bp.BloodPressureDataListActivity;
import com.tordarex.watch.aqgs2.device.bp.gprs.DeviceSettingsActivity;
import com.tordarex.watch.aqgs2.device.bp.wifi.SmartLinkActivity;
import com.tordarex.watch.aqgs2.entity.DeviceGprsBP;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public class BPFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shown in a member's value field when that member has no reading, or when either the systolic
     * or the diastolic number is null.
     */
    private static final String BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK = "-/-";

    @Bind(R.id.title_layout)  private LinearLayout      mTitleLayout;
    @Bind(R.id.top_add_btn)   private TextView          mAddBtn;        // 添加按钮
    @Bind(R.id.top_switch_btn)private TextView          mSwitchBtn;
    @Bind(R.id.top_title_tv)  private TextView          mTopTitleTv;        //标题

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.settings_btn)private NeumorphButton mSettingsBtn;
    @Bind(R.id.recommend_layout) private NeumorphCardView mRecommendLayout;
    /**
     * Built in initView around mRecommendLayout, so it exists only after that call.
     */
    private RecommendControlPanel mRecommendControlPanel;

    @Bind(R.id.device_id_tv)private TextView mDeviceIdTv;
    @Bind(R.id.device_ic_iv)private ImageView mDeviceIcIv;/*图标*/
    @Bind(R.id.device_type_name_tv)private TextView mDeviceTypeNameTv;//设备类型名称

    @Bind(R.id.member_a_layout)private LinearLayout mMemberALayout;
    @Bind(R.id.member_a_nick_name_tv)private TextView mMemberANicknameTv;
    @Bind(R.id.member_a_blood_pressure_time_tv)private TextView mMemberATimeTv;
    @Bind(R.id.member_a_blood_pressure_value_tv)private TextView mMemberAValueTv;
    @Bind(R.id.member_a_info_btn)private NeumorphButton mMemberAInfoBtn;

    @Bind(R.id.member_b_layout)private LinearLayout mMemberBLayout;
    @Bind(R.id.member_b_nick_name_tv)private TextView mMemberBNicknameTv;
    @Bind(R.id.member_b_blood_pressure_time_tv)private TextView mMemberBTimeTv;
    @Bind(R.id.member_b_blood_pressure_value_tv)private TextView mMemberBValueTv;
    @Bind(R.id.member_b_info_btn) private NeumorphButton mMemberBInfoBtn;

    /**
     * Null until initData finds a current device. Each successful response replaces it with the
     * server's copy, which may itself be null.
     */
    private Device mDevice;
    private DeviceGprsBP mDeviceGprsBPa;
    private DeviceGprsBP mDeviceGprsBPb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_bp_device, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before getDeviceHomeData, because the request reads mDevice; if no
        // device is found, the request only stops the refresh indicator.
        initData();// 初始化数据
        getDeviceHomeData();// 获取设备数据
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        // Pull-to-refresh is on and load-more is off. The refresh callback is wired in
        // setListener.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
    }

    @Override
    protected void setListener() {
        mTitleLayout.setOnClickListener(this);
        mSwitchBtn.setOnClickListener(this);
        // Unlike the other views, the add button does not go through this fragment's onClick; it
        // uses ViewExtKt.singleClick with a 2000 ms argument and opens DeviceTypeActivity.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        },2000L);

        mMemberALayout.setOnClickListener(this);
        mMemberBLayout.setOnClickListener(this);

        mMemberAInfoBtn.setOnClickListener(this);
        mMemberBInfoBtn.setOnClickListener(this);
        mSettingsBtn.setOnClickListener(this);
        // Each pull runs the full request again, and every outcome of that request calls
        // finishLoading to stop the indicator.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getDeviceHomeData());
    }

    ///////////////////////////////////////////////////////////////////////////
    private void initData(){
        // Any exception here is only printed, so the labels keep whatever the layout or an earlier
        // call gave them.
        try {
            mDevice = DataUtils2.getCurrentDevice();
            // With no current device the header keeps its layout defaults and no later request is
            // made.
            if (mDevice == null)return;
            // 设备类型
            if(DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(mDevice.getDevice_type())){
                mDeviceTypeNameTv.setText(DeviceType.JIEMEIRUI_WIFI_BP.getDeviceName());
                mDeviceIcIv.setImageResource(R.mipmap.ic_device_type_small_wifi_bp_online);
                // Only the WiFi model shows the settings button, whose click opens
                // SmartLinkActivity.
                mSettingsBtn.setVisibility(View.VISIBLE);
            }else if (DeviceType.TSB_617.getType().equals(mDevice.getDevice_type())){
                mDeviceTypeNameTv.setText(DeviceType.TSB_617.getDeviceName());
                mDeviceIcIv.setImageResource(R.mipmap.ic_device_type_bp_tsb);
                mSettingsBtn.setVisibility(View.GONE);
            }else{
                // Unknown types get a generic label, and the icon is left as the layout set it.
                mDeviceTypeNameTv.setText(R.string.sphygmomanometer);
                mSettingsBtn.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onClick(View v) {

        // The four member cases differ only in the "UserNumber" extra ("a" or "b") and the target:
        // the info button opens DeviceSettingsActivity, and the row opens
        // BloodPressureDataListActivity.
        switch (v.getId()){
            case R.id.member_a_info_btn:
                // If no device is loaded, the click does nothing.
                if (mDevice != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("UserNumber","a");
                    Intent intent = new Intent(mContext, DeviceSettingsActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
                }
                break;
            case R.id.member_a_layout:
                if (mDevice != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("UserNumber","a");
                    Intent intent = new Intent(mContext, BloodPressureDataListActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
                }
                break;
            case R.id.member_b_info_btn:
                if (mDevice != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("UserNumber","b");
                    Intent intent = new Intent(mContext, DeviceSettingsActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
                }
                break;
            case R.id.member_b_layout:
                if (mDevice != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("UserNumber","b");
                    Intent intent = new Intent(mContext, BloodPressureDataListActivity.class);
                    intent.putExtras(bundle);
                    ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
                }
                break;
            // Unlike the member cases, this one does not check mDevice.
            case R.id.settings_btn:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(SmartLinkActivity.class);
                break;
            case R.id.title_layout:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.top_back_btn:
                getActivity().onBackPressed();
                break;
            // The host activity must be MainActivity2, or this cast throws.
            case R.id.top_switch_btn:
                ((MainActivity2)getActivity()).openDrawer();
                break;
            default:
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /**
     * 获取当前设备的首页数据
     */
    private void getDeviceHomeData() {
        // No request is sent without a device id; the refresh indicator is still stopped so a pull
        // does not spin forever.
        if(mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }
        RetrofitHelperApi5 memberListHelper = new RetrofitHelperApi5(getActivity());
        Call<ResultMessage<Device>> call = memberListHelper.getDeviceData(mDevice.getDevice_id(),
                mDevice.getDevice_type(), null);
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                // The indicator is stopped first, so it ends even if the parsing below returns
                // early or throws.
                finishLoading();
                try {
                    ResultMessage<Device> resultMessage =  response.body();
                    // Retrofit gives a null body when the HTTP response is not successful or has
                    // no body, and that case gets the generic failure toast.
                    if (resultMessage == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail));
                        return;
                    }
                    if (resultMessage.isSuccess()) {
                        // If the server returns no data, mDevice becomes null. showHomeData then
                        // clears both rows, and later refreshes stop at the guard at the top of
                        // this method.
                        mDevice=resultMessage.getData();
                        showHomeData(mDevice);
                    }else {
                        ToastUtils.show(resultMessage.getMessage());
                        // On failure the server message is always toasted. An unauthorized status
                        // also logs the user out, and an out-of-service status opens the renewal
                        // dialog.
                        if(resultMessage.getStatus()==HttpStatus.UNAUTHORIZED_API5.getStatus()){
                            DataUtils2.logout(mContext);
                        }else if (resultMessage.getStatus()==HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()){//设备服务到期
                            showRenewDialog();
                        }
                    }
                }catch (Exception e){
                   e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                finishLoading();
                try {
                    // The failure toast appends the request URL and the exception message to the
                    // generic text.
                    ToastUtils.show("" +getString(R.string.tips_request_fail)+"Url: "+call.request().url() +" Exception: "+t.getMessage());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stops both the refresh and the load-more animations. getDeviceHomeData calls it on every
     * path, including the early return.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    ///////////////////////////////////////////////////////////////////////////
    private void showHomeData(Device device) {
        // A null device clears both member rows to blank text and the "-/-" placeholder, and
        // leaves the title and device id unchanged.
        if(device != null) {
            // The title and device id are refreshed for any device; a device name
            // equal to its type string is replaced by that type's display name.
            if(mDevice.getDevice_type().equals(mDevice.getName())) {
                // The title and id below read mDevice rather than the device parameter; the only
                // caller passes mDevice itself, so both are the same object.
                DeviceType deviceType = DeviceType.getDeviceType(mDevice.getDevice_type());
                mTopTitleTv.setText(deviceType.getDeviceName());
            }else {
                mTopTitleTv.setText(mDevice.getName());
            }

            // The WiFi model is identified by its MAC address, and every other type by its device
            // id.
            if(DeviceType.JIEMEIRUI_WIFI_BP.getType().equals(mDevice.getDevice_type())){
                mDeviceIdTv.setText(mDevice.getMac());
            }else {
                mDeviceIdTv.setText(mDevice.getDevice_id());
            }

            // For example, nickname "Dad", systolic 120 and diastolic 80 show "(Dad)" and
            // "120/80". An empty nickname shows nothing, with no empty parentheses.
            if(device.getBlood_pressure_data_a()!=null){
                final String nickname = device.getBlood_pressure_data_a().getNickname();
                mMemberANicknameTv.setText(TextUtils.isEmpty(nickname)?"":"("+nickname+")");
                mMemberATimeTv.setText(device.getBlood_pressure_data_a().getTime_begin());
                final Integer sbp = device.getBlood_pressure_data_a().getSbp();
                final Integer dbp = device.getBlood_pressure_data_a().getDbp();
                // Both numbers must be present; if either is null, the row shows "-/-" rather than
                // a half value.
                if(sbp!=null && dbp!=null) {
                    // String.format without a Locale formats the numbers with the default locale's
                    // digits.
                    mMemberAValueTv.setText(String.format("%d/%d", sbp, dbp));
                }else {
                    mMemberAValueTv.setText(BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK);
                }

            }else {
                // With no reading for member a, the row is reset, so values from an earlier
                // response do not linger.
                mMemberANicknameTv.setText("");
                mMemberATimeTv.setText("");
                mMemberAValueTv.setText(BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK);
            }

            // Member b follows the same rules as member a.
            if(device.getBlood_pressure_data_b()!=null){
                final String nickname = device.getBlood_pressure_data_b().getNickname();
                mMemberBNicknameTv.setText(TextUtils.isEmpty(nickname)?"":"("+nickname+")");
                mMemberBTimeTv.setText(device.getBlood_pressure_data_b().getTime_begin());
                final Integer sbp = device.getBlood_pressure_data_b().getSbp();
                final Integer dbp = device.getBlood_pressure_data_b().getDbp();
                if(sbp!=null && dbp!=null) {
                    mMemberBValueTv.setText(String.format("%d/%d", sbp, dbp));
                }else {
                    mMemberBValueTv.setText(BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK);
                }
            }else {
                mMemberBNicknameTv.setText("");
                mMemberBTimeTv.setText("");
                mMemberBValueTv.setText(BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK);
            }

        }else {
            mMemberANicknameTv.setText("");
            mMemberATimeTv.setText("");
            mMemberAValueTv.setText(BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK);
            mMemberBNicknameTv.setText("");
            mMemberBTimeTv.setText("");
            mMemberBValueTv.setText(BLOOD_PRESSURE_DEMO_NOT_RECORD_YET_OK);
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    /////////////////////////  RxBus 相关数据
    ///////////////////////////////////////////////////////////////////////////

    @Subscribe(tags = @Tag("ralvidor_edit_device_wifi_bp_success"))
    public void editDeviceWifiBPSuccess(Object object) {
        getDeviceHomeData();
    }

    @Subscribe(tags = @Tag("ralvidor_edit_device_gprs_bp_success"))
    public void editDeviceGprsBPSuccess(Object object) {
        getDeviceHomeData();
    }
}
