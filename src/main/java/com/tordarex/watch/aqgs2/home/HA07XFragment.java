/*
 * Drives the home screen for a single HA07X device: it shows the device's name, battery level and
 * online state, lists its attached terminals and offers shortcuts to the device's feature pages.
 * The current device is read from DataUtils2 when the activity is created, then refreshed from the
 * server on each resume and on pull-to-refresh. A successful refresh redraws the header and
 * terminal list and, when the device has a built-in package, makes a second request whose result
 * decides whether a contract prompt is shown. Unbinding a terminal goes through a confirmation
 * dialog, then a server call, then another full refresh.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.FunctionItemAdapter1;
import com.tordarex.watch.aqgs2.adapter.TerminalAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.app.WebActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.ha07x.DeviceSettingsMainActivity;
import com.tordarex.watch.aqgs2.device.ha07x.Ha07xTerminalSettingsActivity;
import com.tordarex.watch.aqgs2.device.ha07x.SosDataListActivity;
import com.tordarex.watch.aqgs2.device.ha07x.TerminalListActivity;
import com.tordarex.watch.aqgs2.device.settings.alert.AlertListActivity;
import com.tordarex.watch.aqgs2.device.settings.sosnumber.SosNumberListActivity;
import com.tordarex.watch.aqgs2.entity.FunctionItem;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.PeaceBellOrderUser;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Terminal;
import com.tordarex.watch.aqgs2.peaceBell.PeaceBellDetailActivity;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class HA07XFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_add_btn)
    private NeumorphFloatingActionButton mAddBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;
    @Bind(R.id.main_device_layout)
    private NeumorphCardView mMainDeviceLayout;
    @Bind(R.id.main_device_name_tv)
    private TextView mMainDeviceNameTv;
    @Bind(R.id.status_imv)
    private ImageView mStatusImv;
    @Bind(R.id.main_device_remaining_power_tv)
    private TextView mMainDeviceRemainingPowerTv;
    @Bind(R.id.sos_number_layout)
    private LinearLayout mSosNumberLayout;
    @Bind(R.id.alert_layout)
    private LinearLayout mAlertLayout;
    @Bind(R.id.alert_record_layout)
    private LinearLayout mAlertRecordLayout;
    @Bind(R.id.device_settings_layout)
    private LinearLayout mDeviceSettingsLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.more_terminal_btn)
    private NeumorphButton mMoreTerminalBtn;
    @Bind(R.id.fun_recycler_view)
    private RecyclerView mFunRecyclerView;
    @Bind(R.id.introduce_layout)
    private NeumorphCardView mIntroduceLayout;
    @Bind(R.id.prompt_message_tv)
    private TextView mPromptMessageTv;

    /**
     * Starts as the locally stored current device and is replaced by the server copy after each
     * successful fetch; a null value or an empty device id makes getDeviceData skip the request.
     */
    private Device mDevice;
    private Group mGroup;
    /**
     * Kept so that opening a new unbind dialog can dismiss the previous one first.
     */
    private DialogNormal mUnbindDialog;

    /**
     * The list handed to the terminal adapter in initView; showTerminals refills this same
     * instance instead of assigning a new one.
     */
    private List<Terminal> mTerminalDataList = new ArrayList<>();
    private TerminalAdapter mTerminalAdapter;
    private List<FunctionItem> mDataList = new ArrayList<>();
    private FunctionItemAdapter1 mFunAdapter;
    private RecommendControlPanel mRecommendControlPanel;
    /**
     * Filled only by handleBuildInPackageMessage; it is read when the prompt text is tapped.
     */
    private PeaceBellOrderUser peaceBellOrderUser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_ha07x_device, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Refetches on every resume, so returning from a settings or terminal screen shows fresh
     * server data.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDeviceData();
    }

    /**
     * initData must run before the first onResume fetch, because getDeviceData needs mDevice to be
     * set.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Creates both adapters that setListener later attaches listeners to, so this must run before
     * setListener.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);

        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The terminal list is shown from mTerminalDataList, which starts empty until the first
        // successful fetch.
        mTerminalAdapter = new TerminalAdapter(mRecyclerView);
        mTerminalAdapter.setData(mTerminalDataList);
        mRecyclerView.setAdapter(mTerminalAdapter);

        // The function grid uses mDataList, which initData fills with five fixed entries.
        mFunAdapter = new FunctionItemAdapter1(mFunRecyclerView);
        mFunAdapter.setData(mDataList);
        mFunRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFunRecyclerView.setAdapter(mFunAdapter);

        // 推荐项面板
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
    }

    /**
     * Relies on mTerminalAdapter and mFunAdapter already existing; calling it before initView
     * would dereference null adapters.
     */
    @Override
    protected void setListener() {
        mTopTitleTv.setOnClickListener(this);
        mTopBackBtn.setOnClickListener(this);
        mMainDeviceLayout.setOnClickListener(this);
        mSosNumberLayout.setOnClickListener(this);
        mAlertLayout.setOnClickListener(this);
        mAlertRecordLayout.setOnClickListener(this);
        mDeviceSettingsLayout.setOnClickListener(this);
        mMoreTerminalBtn.setOnClickListener(this);
        mIntroduceLayout.setOnClickListener(this);
        mPromptMessageTv.setOnClickListener(this);

        // Pull-to-refresh reuses the same fetch as onResume; every path through getDeviceData
        // calls finishLoading, so the spinner always stops.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getDeviceData());
        mTerminalAdapter.setOnActionListener(new TerminalAdapter.OnActionListener() {

            @Override
            public void onSelect(Terminal terminal) {

            }

            @Override
            public void onDisBind(Terminal terminal) {
                showUnbindDialog(terminal);
            }

            // Passes the tapped terminal to the terminal settings screen as a Serializable under
            // the key "terminal".
            @Override
            public void onSetting(Terminal terminal) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("terminal", terminal);
                Intent intent = new Intent(mContext, Ha07xTerminalSettingsActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
            }
        });
        // Any exception raised while handling a grid tap is caught and printed, so a bad tap
        // cannot crash the fragment.
        mFunAdapter.setOnRVItemClickListener(((rv, itemView, position) -> {
            try {
                // A missing device blocks every shortcut with a toast. The stored device is
                // reloaded only after this check passes.
                if (mDevice == null) {
                    ToastUtils.showLong(R.string.select_device);
                    return;
                }

                mDevice = DataUtils2.getCurrentDevice();
                // The icon resource id decides the action, so each entry in initData needs a
                // distinct icon for its tap to be routed correctly.
                switch (mDataList.get(position).getImageResourceId()) {
                    case R.mipmap.ic_sos_number:
                        ((BaseActivity)getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                        break;
                    case R.mipmap.ic_voice_alert:
                        ((BaseActivity)getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                        break;
                    case R.mipmap.ic_device_settings:
                        ((BaseActivity)getActivity()).mSwipeBackHelper.forward(DeviceSettingsMainActivity.class);
                        break;
                    case R.mipmap.ic_sos_record:
                        ((BaseActivity)getActivity()).mSwipeBackHelper.forward(SosDataListActivity.class);
                        break;
                    // Takes the SIM number from the stored device rather than from the server
                    // copy, so a number saved locally is used straight away.
                    case R.mipmap.ic_location_call:
                        if (mDevice != null) {
                            Device device = DataUtils2.getCurrentDevice();
                            mDevice.setSim_phone(device.getSim_phone());
                            // A non-empty number dials directly. An empty one opens an input
                            // dialog with a blank initial value.
                            if (!TextUtils.isEmpty(mDevice.getSim_phone())) {
                                CommonUtils.dial(mContext, mDevice.getSim_phone());
                            } else {
                                showSimPhoneDialog("", getString(R.string.enter_the_device_number));
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
    }

    /**
     * Builds the fixed function grid. The order of the entries sets their grid position, while the
     * icon ids link each entry to a case in the grid click handler.
     */
    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();

        // Cleared first, so a repeated onActivityCreated call does not duplicate the five entries.
        mDataList.clear();
        mDataList.add(new FunctionItem(getString(R.string.activity_sos_number_list), R.mipmap.ic_sos_number));
        mDataList.add(new FunctionItem(getString(R.string.fragment_home_ha07x_device_text_0), R.mipmap.ic_voice_alert));
        mDataList.add(new FunctionItem(getString(R.string.device_setting), R.mipmap.ic_device_settings));
        mDataList.add(new FunctionItem(getString(R.string.activity_sos_data_list), R.mipmap.ic_sos_record));
        mDataList.add(new FunctionItem(getString(R.string.call_device), R.mipmap.ic_location_call));
    }

    /**
     * Both the device card and the title open the device info page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_device_layout:
            case R.id.top_title_tv:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            // Inside MainActivity2 the fragment swaps itself for the device list fragment. In any
            // other host it falls back to the activity's normal back handling.
            case R.id.top_back_btn:
                if (getActivity() instanceof MainActivity2) {
                    replaceFromParent(new HomeDeviceListFragment());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.sos_number_layout:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(SosNumberListActivity.class);
                break;
            case R.id.alert_layout:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(AlertListActivity.class);
                break;
            case R.id.alert_record_layout:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(SosDataListActivity.class);
                break;
            case R.id.device_settings_layout:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(DeviceSettingsMainActivity.class);
                break;
            case R.id.more_terminal_btn:
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(TerminalListActivity.class);
                break;
            // Opens a fixed instruction page in WebActivity, passed under the key "url".
            case R.id.introduce_layout:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://care.example/app/careInstructions/#/HA07X");
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtras(bundle);
                ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
                break;
            // Uses whatever peaceBellOrderUser holds at tap time; the code here makes the prompt
            // visible only after that field has been assigned.
            case R.id.prompt_message_tv:
                showUserDetailPage(peaceBellOrderUser);
                break;
        }
    }

    /**
     * Fetches the full device record, including its terminals and built-in package flag, and fans
     * the result out to the header, the terminal list and the package request.
     */
    private void getDeviceData() {
        // With no device or device id there is nothing to fetch, but finishLoading still runs so a
        // pull-to-refresh started by the user ends.
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            finishLoading();
            return;
        }

        String deviceId = mDevice.getDevice_id();
        String deviceType = mDevice.getDevice_type();
        Call<ResultMessage<Device>> call = new RetrofitHelperApi5(getActivity()).getDeviceData(deviceId, deviceType, null);
        call.enqueue(new Callback<ResultMessage<Device>>() {
            @Override
            public void onResponse(Call<ResultMessage<Device>> call, Response<ResultMessage<Device>> response) {
                // Called before parsing so the refresh indicator stops even if the body cannot be
                // read.
                finishLoading();
                try {
                    // A null body throws when isSuccess is called; the catch below absorbs it and
                    // the screen keeps its previous contents.
                    ResultMessage<Device> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        // The package request is made from the fetched record's flag inside this
                        // try block, so an exception it raises is caught here too.
                        mDevice = resultMessage.getData();
                        showMainDevice(mDevice);
                        showTerminals(mDevice.getTerminal());

                        // 根据是否有内置套餐请求套餐信息
                        buildInPackageRequest(mDevice.getIs_built_in_package());
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());
                        // An unauthorized status logs the user out, and an out-of-service status
                        // offers renewal. Other error statuses only show the server message.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<Device>> call, Throwable t) {
                finishLoading();
                try {
                    // Wrapped in try because getString throws if the fragment is no longer
                    // attached when the callback arrives.
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ends both refresh and load-more states, although load-more is disabled in initView.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * A null device leaves the header unchanged.
     */
    private void showMainDevice(Device device) {
        if (device != null) {
            // A device whose name still equals its type string counts as unnamed and shows the
            // HA07X display name. For example, type "HA07X" with name "HA07X" shows the default
            // name, while the name "Kitchen" shows "Kitchen".
            if (device.getDevice_type().equals(device.getName())) {
                mTopTitleTv.setText(DeviceType.HA07X.getDeviceName());
                mMainDeviceNameTv.setText(DeviceType.HA07X.getDeviceName());
            } else {
                mTopTitleTv.setText(device.getName());
                mMainDeviceNameTv.setText(device.getName());
            }
            mMainDeviceNameTv.setSelected(true);
            // A null power reading shows "0%", and a fractional value is truncated, so 85.9
            // becomes "85%". The doubled percent sign prints one literal percent.
            mMainDeviceRemainingPowerTv.setText(
                    String.format("%d%%", (device.getRemaining_power() == null ? 0 : device.getRemaining_power().intValue())));
            // Both a null and a false online value show the offline icon.
            if (device.getOnline() != null && device.getOnline()) {
                mStatusImv.setImageResource(R.mipmap.ic_ha07x_status_normal);
            } else {
                mStatusImv.setImageResource(R.mipmap.ic_ha07x_status_off_line);
            }
        }
    }

    /**
     * A null terminal list empties the display instead of keeping old rows.
     */
    private void showTerminals(List<Terminal> terminals) {
        mTerminalDataList.clear();
        if (terminals != null) {
            mTerminalDataList.addAll(terminals);
        }
        mTerminalAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing for a null terminal or an empty terminal id, so no request is sent without an
     * id.
     */
    private void unbindTerminal(Terminal terminal) {
        if (terminal == null || TextUtils.isEmpty(terminal.getId())) {
            return;
        }

        Call<ResultMessage> call = new RetrofitHelperApi5(getActivity()).unbindTerminal(terminal.getId());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                finishLoading();
                try {
                    ResultMessage resultMessage = response.body();
                    // On success the whole device record is fetched again, so the terminal list is
                    // rebuilt from the server and not edited locally.
                    if (resultMessage.isSuccess()) {
                        com.ralvidor.common.utils.ToastUtils.show(R.string.tips_unbind_success);
                        getDeviceData();
                    } else {
                        com.ralvidor.common.utils.ToastUtils.show(resultMessage.getMessage());
                        // Only the unauthorized status is handled specially here; the
                        // out-of-service case is not checked for unbinding.
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                try {
                    com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a confirmation dialog that cannot be dismissed by tapping outside, and unbinds the
     * terminal only when the user confirms.
     */
    public void showUnbindDialog(Terminal terminal) {
        // Dismisses any earlier dialog, so at most one unbind confirmation is on screen.
        if (mUnbindDialog != null) {
            mUnbindDialog.dismiss();
        }

        mUnbindDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), "确定要解绑该传感器套装吗？");
        mUnbindDialog.setCanceledOnTouchOutside(false);
        mUnbindDialog.setSure(getString(R.string.dialog_confirm));
        // Dismisses before starting the request, so the dialog closes at once and the request runs
        // in the background.
        mUnbindDialog.setSureListener(v1 -> {
            mUnbindDialog.dismiss();
            unbindTerminal(terminal);
        });
        mUnbindDialog.show();
    }

    /**
     * Only a true flag triggers the package request. The flag is unboxed at the negation, which is
     * why the caller's try block matters.
     */
    private void buildInPackageRequest(Boolean isBuiltInPackage){
        if(!isBuiltInPackage){
            return;
        }

        // Uses mDevice, which the caller has just replaced with the server copy, so the id and
        // type match the fetched record.
        Call<ResultMessage> call = new RetrofitHelperApi5(getActivity()).getLeLingBuildInService( mDevice.getDevice_id(),mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    // A successful response decides the prompt's visibility; failures reuse the
                    // same logout and renew handling as getDeviceData.
                    if(resultMessage.isSuccess()){
                        handleBuildInPackageMessage(resultMessage);
                    }else {
                        ToastUtils.showLong(resultMessage.getMessage());
                        //已过期登出
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Stops the refresh indicator here as well, although the success path leaves that to
            // getDeviceData.
            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                finishLoading();
                try {
                    ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据接口数据 判断是否显示提示语 sign_contract
     * @param resultMessage
     */
    private void handleBuildInPackageMessage(ResultMessage resultMessage){
        // The data is untyped because the call returns a raw ResultMessage. Turning it back into
        // JSON and parsing it again with Gson converts the generic structure into a
        // PeaceBellOrderUser.
        Gson gson = new Gson();
        String json = gson.toJson(resultMessage.getData());
        peaceBellOrderUser = gson.fromJson(json, PeaceBellOrderUser.class);
        // An unsigned contract shows the prompt text and a signed one hides it, so the prompt
        // follows the latest server answer on each refresh.
        if(!peaceBellOrderUser.isSignContract()){
            mPromptMessageTv.setVisibility(View.VISIBLE);
        }else{
            mPromptMessageTv.setVisibility(View.GONE);
        }
    }

    //跳转用户详情界面
    private void showUserDetailPage(PeaceBellOrderUser peaceBellOrderUser){
        // Sends the order user's id under the key "userId" to the detail screen; a null user here
        // would throw when its id is read.
        Intent intent = new Intent(mContext, PeaceBellDetailActivity.class);
        intent.putExtra("userId",peaceBellOrderUser.getId());
        ((BaseActivity)getActivity()).mSwipeBackHelper.forward(intent);
    }
}
