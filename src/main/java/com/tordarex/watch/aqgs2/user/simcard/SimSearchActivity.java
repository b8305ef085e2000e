/*
 * Lets the user look up a SIM card by a number they type, scan with the camera, or pick from a
 * short history list, then opens a page chosen by the server's answer. Every input path ends in
 * handleCode or checkCard. When the launching intent's "From" extra is "Setting", handleCode runs
 * search and opens the phone-number list. Otherwise it runs checkCard, which saves the ICCID to
 * local history and routes by the returned agent type. The history list shares mDataList with the
 * adapter and is reloaded from DataUtils in onCreate and again in onResume.
 */
package com.tordarex.watch.aqgs2.user.simcard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.PermissionReq;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SimRecordAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.entity2.SimCardInfo;
import com.tordarex.watch.aqgs2.entity2.SimCardInfoCheck;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DialogUtil;
import com.tordarex.watch.aqgs2.widget.dialog.DialogNormal;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SimSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes matched in onActivityResult: REQUESTCODE expects a "code" string extra, and
     * REQUESTCODE_HMS expects the scan kit's parcelable result.
     */
    public static final int REQUESTCODE = 0x10;
    public static final int REQUESTCODE_HMS = 0x11;

    @Bind(R.id.top_back_btn)
    NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    TextView mTopTitleTv;
    @Bind(R.id.search_cardview)
    NeumorphCardView mSearchView;
    @Bind(R.id.phone_search_et)
    ClearEditText mSearchEt;
    @Bind(R.id.search_btn)
    TextView mSearchBtn;
    @Bind(R.id.scan_layout)
    LinearLayout mScanLayout;
    @Bind(R.id.scan_tv)
    TextView mScanTv;
    @Bind(R.id.recycler_view)
    private RecyclerView mRecyclerView;

    private DialogNormal mTipsDialog;
    /**
     * Read once from the launching intent; only the exact value "Setting" switches handleCode to
     * search, and null or any other value leads to checkCard.
     */
    private String mFrom;

    private SimRecordAdapter mAdapter;
    /**
     * Same list instance handed to the adapter in initData, so getSimCardInfoList changes it in
     * place and only notifies; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<SimCardInfo> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_search);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        // onResume runs right after onCreate, so on first launch the history is read twice.
        getSimCardInfoList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here makes ICCIDs saved by checkCard appear when the user returns from the
        // info or top-up page.
        getSimCardInfoList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.fragment_user_text_1);
    }

    private void initData() {
        mFrom = getIntent().getStringExtra("From");
        mAdapter = new SimRecordAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSearchView.setOnClickListener(this);
        mSearchBtn.setOnClickListener(this);
        mScanLayout.setOnClickListener(this);
        mScanTv.setOnClickListener(this);
        // A history tap calls checkCard directly rather than handleCode, so it runs checkCard even
        // when mFrom is "Setting"; position indexes mDataList, which holds at most five items.
        mAdapter.setOnRVItemClickListener((parent, view, position) -> {
            SimCardInfo item = mDataList.get(position);
            mSearchEt.setText(item.getIccid());
            checkCard(item.getIccid());
        });
    }

    private void getPermission() {
        // The scanner starts only after camera permission is granted; a denial shows an
        // explanation dialog and no scan happens.
        PermissionReq.with(this).permissions(Manifest.permission.CAMERA).result(new PermissionReq.Result() {
            @Override
            public void onGranted() {
                //启动扫码
                ScanUtil.startScan(SimSearchActivity.this, REQUESTCODE_HMS, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
            }

            @Override
            public void onDenied() {
                showPermissionDialog(getString(R.string.dialog_tips), getString(R.string.permission_camera_deny));
            }
        }).request();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.search_cardview:
            case R.id.search_btn:
                // Only a fully empty field is rejected here; spaces inside the number are removed
                // later in handleCode.
                String number = mSearchEt.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showLong(R.string.enter_number);
                    return;
                }
                handleCode(number);
                break;
            case R.id.scan_layout:
            case R.id.scan_tv:
                // Scanning is reached only through the explanation dialog, whose confirm button
                // asks for the camera permission.
                showTipsDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other non-OK results are ignored without any message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE:
                    //解析返回的结果
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("code");
                    handleCode(result);
                    break;
                case REQUESTCODE_HMS:
                    HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                    if (obj != null) {
                        // The scanned text is also written into the field, so the user sees which
                        // number was looked up.
                        mSearchEt.setText(obj.originalValue);
                        handleCode(obj.originalValue);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    private void handleCode(String result) {
        if (TextUtils.isEmpty(result)) {
            showInfoDialog(getString(R.string.dialog_tips), getString(R.string.invalid_number));
            return;
        }
        // The constant comes first in equals, so a null mFrom safely picks checkCard; trim plus
        // replace turns " 8986 0012 " into "89860012".
        if ("Setting".equals(mFrom)) {
            search(result.trim().replace(" ", ""));
        } else {
            checkCard(result.trim().replace(" ", ""));
        }
    }

    /**
     * The info page receives only the ICCID, and the top-up page receives only sim_type, which it
     * uses to choose its message.
     */
    private void handleCheckCardLogic(Integer sim_type, String _iccid) {
        // sim_type 4 opens the card info page, every other type shows the top-up tips page
        if (4 == sim_type) {
            Intent intent = new Intent(SimSearchActivity.this, SimInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("iccid", _iccid);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, SimTopUpActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sim_type", sim_type);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);

        }
    }

    /**
     * The stored record carries only the ICCID; these records are what getSimCardInfoList reads
     * back for the history list.
     */
    private void saveSearchRecord(String iccid) {
        SimCardInfo simCardInfo = new SimCardInfo();
        simCardInfo.setIccid(iccid);
        DataUtils.insertOrUpdateSimInfo(simCardInfo);
    }

    private String sim_phone_type;
    private String sim_phone;
    private String imei;
    private String type;
    private void checkCard(String iccid) {
        // The loading dialog opens before the request, and both callbacks dismiss it before doing
        // anything else.
        DialogUtil.buildLoading(this);
        // Spaces are stripped again because the history-row path passes a stored ICCID that has
        // not gone through handleCode.
        Call<ResponseBody> call = new RetrofitHelperApi5(this).checkSimCardInfo(iccid.trim().replace(" ", ""));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                DialogUtil.dismiss();
                try {
                    // The body is read as raw bytes and parsed with Gson; any exception while
                    // reading or parsing ends as a toast with its message.
                    String json = new String(response.body().bytes());
                    ResultMessage resultMessage = new Gson().fromJson(json, new TypeToken<ResultMessage>() {
                    }.getType());
                    if (resultMessage.isSuccess()) {
                        //查询成功
                        saveSearchRecord(iccid);
                        // getData returns an untyped object, so it is serialized back to JSON and
                        // parsed again as SimCardInfoCheck.
                        SimCardInfoCheck cardInfo = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), new TypeToken<SimCardInfoCheck>() {
                        }.getType());
                        Integer sim_type = cardInfo.getSim_phone_agent();
                        handleCheckCardLogic(sim_type, cardInfo.getIccid());
                    } else {//状态 40000024 按 sim_phone_agent 0 处理
                        if (resultMessage.getStatus() == 40000024) {
                            // Passing a null ICCID works here because the top-up branch reads only
                            // sim_type.
                            handleCheckCardLogic(0, null);
                            return;
                        }
                        ToastUtils.showLong(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    ToastUtils.showLong(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                DialogUtil.dismiss();
                ToastUtils.showLong(getString(R.string.tips_request_fail) + t.getMessage());
            }
        });
    }

    private void search(String phoneNumber) {
        // Unlike checkCard, this path shows no loading dialog, saves no history, and gets a typed
        // ResultMessage directly from the call.
        Call<ResultMessage> call = new RetrofitHelperApi5(this).searchSimNumber(phoneNumber, 2);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        //查询成功
                        SimCardInfo cardInfo = new Gson().fromJson(new Gson().toJson(resultMessage.getData()), new TypeToken<SimCardInfo>() {
                        }.getType());

                        //跳转查询界面
                        Intent intent = new Intent(SimSearchActivity.this, SimPhoneNumberListActivity.class);
                        Bundle toBundle = new Bundle();
                        toBundle.putSerializable("sim_info", cardInfo);
                        intent.putExtras(toBundle);
                        mSwipeBackHelper.forward(intent);
                    } else {
                        ToastUtils.showLong(resultMessage.getMessage());
                    }
                } catch (Exception e) {
                    // Parse failures on this path are only logged, while checkCard shows them as a
                    // toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                // The failure toast includes the request URL along with the error message.
                com.ralvidor.common.utils.ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
            }
        });
    }

    private void showTipsDialog() {
        // Any earlier dialog is dismissed first, so repeated taps on the scan controls replace it
        // rather than stacking new ones.
        if (mTipsDialog != null)
            mTipsDialog.dismiss();
        mTipsDialog = DialogUtil.buildDialogNormal(mContext, getString(R.string.camera_usage_dialog_title), getString(R.string.camera_usage_dialog_content));
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setSure(getString(R.string.dialog_confirm));
        // Tapping outside is disabled, so the dialog closes only through this confirm button,
        // which requests the permission and then dismisses it.
        mTipsDialog.setSureListener(v -> {
            getPermission();
            mTipsDialog.dismiss();
        });
        mTipsDialog.show();
    }

    private void getSimCardInfoList() {
        try {
            List<SimCardInfo> simInfoList = DataUtils.getSimInfoList();
            if (simInfoList != null) {
                mDataList.clear();
                // The stored list is reversed, then cut to its first five; stored records A to G
                // are shown as G, F, E, D, C.
                Collections.reverse(simInfoList);
                if (simInfoList.size() > 5) {
                    mDataList.addAll(simInfoList.subList(0, 5));
                } else {
                    mDataList.addAll(simInfoList);
                }
            }
            // When DataUtils returns null, mDataList keeps its earlier contents and the adapter is
            // still notified.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Failures are only logged; the list keeps whatever it held before.
            e.printStackTrace();
        }

    }
}
