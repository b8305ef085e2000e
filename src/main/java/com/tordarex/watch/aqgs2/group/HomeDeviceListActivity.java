/*
 * Shows a paged list of the devices in one group and lets the user open a device's details or
 * unbind it. The group arrives as a serialized "Group" Intent extra, and each list request asks
 * the server for page + 1 with ten items. The page number in the response is stored back into
 * page, so the next load-more asks for the page after it. Page is reset to zero on resume, on
 * pull-to-refresh and after a successful unbind, which makes the response handler clear the list
 * before adding rows. Unbinding always passes through a confirmation dialog first.
 */
package com.tordarex.watch.aqgs2.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.HomeDeviceAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class HomeDeviceListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    /**
     * The adapter is given this same list instance once, in initView; afterwards the list is only
     * cleared and appended to, never reassigned, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<Device> mDataList = new ArrayList<>();
    private HomeDeviceAdapter mAdapter;

    // Current group
    private Group mGroup;

    /**
     * The last page number the server reported. Zero means the next request fetches page 1 and
     * replaces the list; after a response reporting page 2, load-more asks for page 3.
     */
    private int page = 0;
    /**
     * Holds the most recently built dialog, so a second unbind tap can dismiss the earlier one
     * before replacing it.
     */
    private DialogNormal mUnbindDialog;
    private User mLoginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_device_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Order matters: initView creates mAdapter, and setListener then attaches the action
        // listener to it.
        initView();
        initData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the first load happens here. Resetting page
        // means every return to this screen reloads from page 1 and drops stale rows.
        page = 0;
        getHomeDeviceList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_home_device_list);

        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a successful response shows whether another page may exist.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mAdapter = new HomeDeviceAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        // getHomeDeviceList dereferences mGroup, so the launching Intent must carry a Group under
        // the key "Group".
        mGroup = (Group) getIntent().getSerializableExtra("Group");
        showData();
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {});
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike refresh, load-more keeps page, so the request continues after the last
                // page received.
                getHomeDeviceList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getHomeDeviceList();
            }
        });

        mAdapter.setOnActionListener(new HomeDeviceAdapter.OnActionListener() {
            @Override
            public void onSelect(Device homeDevice) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("device", homeDevice);
                Intent intent = new Intent(mContext, DeviceInfoActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
            }

            @Override
            public void onDisBind(Device homeDevice) {
                showUnbindDialog(homeDevice);
            }
        });
    }

    private void showData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        }
    }

    private void getHomeDeviceList() {
        // The local page counts from zero while the requested page starts at 1. The page size of
        // 10 must match the threshold used to detect the last page in the response handler.
        new RetrofitHelperApi5(HomeDeviceListActivity.this).getHomeDeviceList(mGroup.getId(), page + 1, 10)
                .enqueue(new Callback<ResultMessage<List<Device>>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<List<Device>>> call, Response<ResultMessage<List<Device>>> response) {
                        // Stopping the indicators first means the early return on a null body, or
                        // a caught exception, cannot leave a spinner running.
                        finishLoading();
                        try {
                            com.tordarex.watch.aqgs2.entity2.ResultMessage<List<Device>> resultMessage = response.body();
                            // Retrofit gives a null body for non-2xx responses or an empty body,
                            // so this case is reported as a generic failure.
                            if (resultMessage == null) {
                                ToastUtils.show(R.string.tips_request_fail);
                                return;
                            }
                            if (resultMessage.isSuccess()) {
                                List<Device> homeDeviceList = resultMessage.getData();
                                // The list is cleared only for the first page; later pages are
                                // appended.
                                if (page == 0) {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                    mDataList.clear();
                                }

                                // Fewer than ten rows marks the last page. For example, 7 rows
                                // turns load-more off. Exactly 10 rows keeps it on even when
                                // nothing remains; the next request then returns an empty list and
                                // turns it off.
                                if (homeDeviceList == null || homeDeviceList.isEmpty() || homeDeviceList.size() < 10) {
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                } else {
                                    mSmartRefreshLayout.setEnableLoadMore(true);
                                }
                                // The next request is driven by the server's page number rather
                                // than by a local increment.
                                page = resultMessage.getPage();

                                if (homeDeviceList != null)
                                    mDataList.addAll(homeDeviceList);

                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(resultMessage.getMessage());
                                // An unauthorized status means the session is no longer accepted,
                                // so the user is logged out after the message is shown.
                                if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<List<Device>>> call, Throwable t) {
                        finishLoading();
                        try {
                            // The toast shows the request URL and the exception message next to
                            // the generic failure text.
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Both refresh and load-more are finished because the handler cannot tell which gesture
     * started the request.
     */
    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void unbindDevice(Device homeDevice) {
        // Without a device id no request is sent, and the dialog has already closed.
        if (homeDevice == null || TextUtils.isEmpty(homeDevice.getDevice_id())) {
            return;
        }
        new RetrofitHelperApi5().unbindDevice(homeDevice.getDevice_id(), homeDevice.getDevice_type())
                .enqueue(new Callback<com.tordarex.watch.aqgs2.entity2.ResultMessage>() {
                    @Override
                    public void onResponse(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call, Response<com.tordarex.watch.aqgs2.entity2.ResultMessage> response) {
                        finishLoading();
                        try {
                            com.tordarex.watch.aqgs2.entity2.ResultMessage resultMessage = response.body();
                            if (resultMessage.isSuccess()) {
                                ToastUtils.show(R.string.tips_unbind_success);
                                // After a successful unbind the list reloads from page 1, so the
                                // removed device disappears and paging restarts.
                                page = 0;
                                getHomeDeviceList();
                            } else {
                                ToastUtils.show(resultMessage.getMessage());
                                if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<com.tordarex.watch.aqgs2.entity2.ResultMessage> call, Throwable t) {
                        finishLoading();
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void showUnbindDialog(Device homeDevice) {
        // Only one unbind dialog is kept, so an older one is dismissed before its reference is
        // overwritten.
        if (mUnbindDialog != null) {
            mUnbindDialog.dismiss();
        }
        mUnbindDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.Confirm_to_unbind_device));
        mUnbindDialog.setCanceledOnTouchOutside(false);
        mUnbindDialog.setSure(getString(R.string.dialog_confirm));
        // The listener captures the homeDevice passed to this call. The dialog closes before the
        // request is queued.
        mUnbindDialog.setSureListener(view -> {
            mUnbindDialog.dismiss();
            unbindDevice(homeDevice);
        });
        mUnbindDialog.show();
    }
}
