/*
 * Lists the terminals of the current device from RetrofitHelperApi5.getTerminalList and lets the
 * user open a terminal's settings or unbind it. The list is fetched again in each onResume and on
 * each pull-to-refresh; it is never paged, so load-more stays off. Unbinding goes through a
 * confirmation dialog and then unbindTerminal, and a successful unbind triggers a fresh
 * getTerminalList so the list follows the server. Each request shows server errors in a toast and
 * logs the user out when the status equals the unauthorized code.
 */
package com.tordarex.watch.aqgs2.device.ha07x;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.TerminalAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.Terminal;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

/*
   @Description -HA07x 账号下的终端列表
 */
public class TerminalListActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.refresh_layout)
    private SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    private LinearLayout mEmptyLayout;

    /**
     * Handed to the adapter in initData; each successful load clears and refills it in place
     * before notifyDataSetChanged.
     */
    private List<Terminal> mDataList = new ArrayList<>();
    private TerminalAdapter mAdapter;
    /**
     * Holds the latest confirmation dialog so showUnbindDialog can dismiss it before building
     * another.
     */
    private DialogNormal mUnbindDialog;
    /**
     * Read once in initData; while it is null or lacks an id, getTerminalList returns without
     * sending a request.
     */
    private Device mDevice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_list);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // initData creates mAdapter, which setListener uses, so initData must run before
        // setListener.
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_terminal_list);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initData() {
        mDevice = DataUtils2.getCurrentDevice();
        mAdapter = new TerminalAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        // A pull refresh reloads the whole list; finishLoading in the request callbacks ends the
        // spinner.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getTerminalList();
        });

        mAdapter.setOnActionListener(new TerminalAdapter.OnActionListener() {
            @Override
            public void onSelect(Terminal terminal) {
            }

            @Override
            public void onSetting(Terminal terminal) {
                Bundle bundle = new Bundle();
                // The terminal reaches Ha07xTerminalSettingsActivity as a Serializable under the
                // "terminal" key, so the receiving screen must read that same key.
                bundle.putSerializable("terminal", terminal);
                Intent intent = new Intent(mContext, Ha07xTerminalSettingsActivity.class);
                intent.putExtras(bundle);
                mSwipeBackHelper.forward(intent);
            }

            @Override
            public void onDisBind(Terminal terminal) {
                showUnbindDialog(terminal);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up changes made on the settings screen once the user comes
        // back to this one.
        getTerminalList();
    }

    public void finishLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void getTerminalList() {
        if (mDevice == null || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        // null and 0 are passed for the last two arguments and the result is treated as the whole
        // list: it replaces mDataList instead of being appended.
        retrofitHelperApi5.getTerminalList(mDevice.getDevice_id(),mDevice.getDevice_type(),null,0)
                .enqueue(new Callback<ResultMessage<List<Terminal>>>() {
                    @Override
                    public void onResponse(Call<ResultMessage<List<Terminal>>> call, Response<ResultMessage<List<Terminal>>> response) {
                        finishLoading();
                        try {
                            // The response is typed as ResultMessage<List<Terminal>>, so getData
                            // needs no conversion. A missing body leaves message null, the next
                            // line throws, and the catch shows the generic failure toast.
                            ResultMessage<List<Terminal>> message = response.body();
                            if (message.isSuccess()) {
                                List<Terminal> data = message.getData();
                                mDataList.clear();
                                if (data != null) {
                                    mDataList.addAll(data);
                                }
                                mAdapter.notifyDataSetChanged();
                                // An empty or null data list shows the empty layout instead of the
                                // rows.
                                if (mDataList.isEmpty()) {
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mEmptyLayout.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.show(message.getMessage());
                                // An unauthorized status ends the session through
                                // DataUtils2.logout.
                                if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.show(R.string.tips_request_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage<List<Terminal>>> call, Throwable t) {
                        finishLoading();
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) +
                                    "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void unbindTerminal(Terminal terminal) {
        // Without a terminal or an id there is nothing to unbind, so no request is sent.
        if (terminal == null || TextUtils.isEmpty(terminal.getId())) {
            return;
        }
        RetrofitHelperApi5 retrofitHelperApi5 = new RetrofitHelperApi5();
        retrofitHelperApi5.unbindTerminal(terminal.getId())
                .enqueue(new Callback<ResultMessage>() {
                    @Override
                    public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                        finishLoading();
                        try {
                            ResultMessage<String> message = response.body();
                            if (message.isSuccess()) {
                                ToastUtils.show(R.string.tips_unbind_success);
                                // After a successful unbind the list is fetched again instead of
                                // removing the row locally, so the screen shows what the server
                                // now holds.
                                getTerminalList();
                            } else {
                                ToastUtils.show(message.getMessage());
                                if (message.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                                    DataUtils2.logout(mContext);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.show(R.string.tips_request_fail);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultMessage> call, Throwable t) {
                        finishLoading();
                        try {
                            ToastUtils.show(getString(R.string.tips_request_fail) +
                                    "Url: " + call.request().url() + " Exception: " + t.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Builds a new confirmation dialog for the given terminal each time, after dismissing any
     * earlier one, so at most one of these dialogs is open. Touching outside does not close it;
     * confirming dismisses it and then calls unbindTerminal with the terminal captured here.
     */
    public void showUnbindDialog(Terminal terminal) {
        if (mUnbindDialog != null) {
            mUnbindDialog.dismiss();
        }
        mUnbindDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.dialog_tips), getString(R.string.confirm_to_unbind_termina_list));
        mUnbindDialog.setCanceledOnTouchOutside(false);
        mUnbindDialog.setSure(getString(R.string.dialog_confirm));
        mUnbindDialog.setSureListener(v -> {
            mUnbindDialog.dismiss();
            unbindTerminal(terminal);
        });
        mUnbindDialog.show();
    }
}
