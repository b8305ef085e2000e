/*
 * Shows a device's SOS contacts in a drag-sortable list and sends the user's new order back to the
 * server. onCreate builds the views, reads the target device and its type from the launching
 * intent, wires the listeners, then fetches the contact list asynchronously. The fetched list is
 * stored whole. For type "M1_B" its first entry is held aside and kept out of the sortable list,
 * and entries missing a name or number are dropped. Drag and remove callbacks change the order
 * through the adapter, and save puts the held-aside entry back in front before posting. Both
 * requests show server errors in a toast, log out on an unauthorized status, and open a renew
 * dialog for an out-of-service device.
 */
package com.tordarex.watch.aqgs2.device.settings.sosnumber;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.SOSNumberDraggaleAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.entity.SosNumber;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.ResultMessage;
import com.tordarex.watch.aqgs2.retrofit.api5.RetrofitHelperApi5;
import com.tordarex.watch.aqgs2.utils.ActivityUtil;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.widget.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SOSNumberSortActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;

    /**
     * Spacer that initView sizes to the status bar height, so content sits below the transparent
     * status bar set in onCreate.
     */
    private View mStatusBarFixView;

    private DragSortListView mDragSortListView;

    private Button mSaveBtn;

    private SOSNumberDraggaleAdapter mDraggableAdapter;

    private Device mDevice;

    /**
     * Backing list handed to the adapter. It holds only the filtered, sortable contacts, and save
     * copies it when building the request.
     */
    private List<SosNumber> mListSosNumbers = new ArrayList<>();

    /**
     * Server list as received. save does nothing while it is empty, so nothing is posted until a
     * fetch has returned at least one entry. For "M1_B", filterSosNumbers removes its first entry
     * in place.
     */
    private List<SosNumber> mAllSosNumbers = new ArrayList<>();

    /**
     * Filled from the "device_type" extra and may become null if that extra is absent. The
     * comparisons call "M1_B".equals on it, so null is simply not a match.
     */
    private String mDeviceType = "";

    /**
     * SosNumber pointer
     * device type: "M1_B"
     */
    private SosNumber mSosNumber;

    /**
     * Order matters: initView finds the list view that initData attaches the adapter to, and
     * getSosNumberList needs both mDevice and the adapter, so it runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_number_sort);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
        getSosNumberList();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.sorting);
        mStatusBarFixView = this.findViewById(R.id.status_bar_fix_view);
        mStatusBarFixView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.getStatusBarHeight(mContext)));//获取状态栏高度
        mStatusBarFixView.setBackgroundColor(Color.argb(255, 255, 255, 255));
        mDragSortListView = findViewById(R.id.sos_number_draggableListView);
        mSaveBtn = findViewById(R.id.sos_number_sort_save_btn);
    }

    /**
     * Any exception here, such as the "Device" extra not being a Device, is only printed. mDevice
     * may then stay null, which makes both requests return early.
     */
    private void initData() {
        try {
            Device deviceObject = (Device) getIntent().getSerializableExtra("Device");
            if (deviceObject == null) {
                // With no device in the intent, the currently selected device is used instead.
                mDevice = DataUtils2.getCurrentDevice();
            } else {
                mDevice = deviceObject;
            }

            mDeviceType = getIntent().getStringExtra("device_type");

            mDraggableAdapter = new SOSNumberDraggaleAdapter(mContext, mListSosNumbers);
            mDragSortListView.setAdapter(mDraggableAdapter);
            mDragSortListView.setDragEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);
        mDragSortListView.setDropListener(onDrop);
        mDragSortListView.setRemoveListener(onRemove);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.sos_number_sort_save_btn: {
                save();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Example for "M1_B": fetched [A, B, C] gives mSosNumber = A and sortable [B, C]. After the
     * user drags to [C, B], the posted list is [A, C, B].
     */
    private void save() {
        if (!mAllSosNumbers.isEmpty()) {
            List<SosNumber> sortSosNumbers = new ArrayList<>(mListSosNumbers);
            if ("M1_B".equals(mDeviceType)) {
                sortSosNumbers.add(0, mSosNumber);
            }

            changeSosNumberList(sortSosNumbers);
        }
    }

    private void changeSosNumberList(List<SosNumber> listSosNumbers) {
        // Without a device id there is nothing to address, so no request is made.
        if (null == mDevice || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 sosNumber = new RetrofitHelperApi5();
        Call<ResultMessage> call = sosNumber.setSOSNumberListSort(mDevice.getDevice_id(), mDevice.getDevice_type(), listSosNumbers);
        call.enqueue(new Callback<ResultMessage>() {
            @Override
            public void onResponse(Call<ResultMessage> call, Response<ResultMessage> response) {
                try {
                    ResultMessage resultUser = response.body();
                    // On success the screen closes after the toast. Otherwise the server message
                    // is shown and the status picks any follow-up action.
                    if (resultUser.isSuccess()) {
                        ToastUtils.show(getString(R.string.modify_successfully));
                        finish();
                    } else {
                        ToastUtils.show(resultUser.getMessage());
                        if (resultUser.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultUser.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResultMessage> call, Throwable t) {
                try {
                    // The toast text includes the request URL and the exception message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills both lists from the server and refreshes the adapter. It is called once from onCreate.
     */
    private void getSosNumberList() {
        if (null == mDevice || TextUtils.isEmpty(mDevice.getDevice_id())) {
            return;
        }

        RetrofitHelperApi5 sosNumber = new RetrofitHelperApi5();
        Call<ResultMessage<List<SosNumber>>> call = sosNumber.getSOSNumberList(mDevice.getDevice_id(), mDevice.getDevice_type());
        call.enqueue(new Callback<ResultMessage<List<SosNumber>>>() {
            @Override
            public void onResponse(Call<ResultMessage<List<SosNumber>>> call, Response<ResultMessage<List<SosNumber>>> response) {
                try {
                    ResultMessage<List<SosNumber>> resultMessage = response.body();
                    if (resultMessage.isSuccess()) {
                        List<SosNumber> listSosNumbers = resultMessage.getData();
                        mAllSosNumbers.clear();
                        mAllSosNumbers.addAll(listSosNumbers);

                        // For "M1_B" the first entry is kept aside before filtering, so save can
                        // put it back at position 0.
                        if ("M1_B".equals(mDeviceType)) {
                            mSosNumber = mAllSosNumbers.get(0);
                        }

                        mListSosNumbers.clear();
                        mListSosNumbers.addAll(filterSosNumbers(mAllSosNumbers));
                        // Both lists are refilled in place, which is why the adapter needs an
                        // explicit refresh.
                        mDraggableAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(resultMessage.getMessage());
                        if (resultMessage.getStatus() == HttpStatus.UNAUTHORIZED_API5.getStatus()) {
                            DataUtils2.logout(mContext);
                        } else if (resultMessage.getStatus() == HttpStatus.DEVICE_OUT_OF_SERVICE_API5.getStatus()) {
                            showRenewDialog();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ResultMessage<List<SosNumber>>> call, Throwable t) {
                try {
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 过滤mAllSosNumbers中 名称或者号码为空的联系人
     */
    private List<SosNumber> filterSosNumbers(List<SosNumber> originSosNumbers) {
        // Removes from the list passed in, not from a copy, so mAllSosNumbers itself loses its
        // first entry here.
        if ("M1_B".equals(mDeviceType)) {
            originSosNumbers.remove(0);
        }

        List<SosNumber> listSosNumbers = new ArrayList<>();
        for (SosNumber sosNumber : originSosNumbers) {
            // Keeps an entry only if both name and number are non-empty. For example, [{Ann, 123},
            // {"", 456}, {Bob, ""}] becomes [{Ann, 123}].
            if (!TextUtils.isEmpty(sosNumber.getName()) && !TextUtils.isEmpty(sosNumber.getNum())) {
                listSosNumbers.add(sosNumber);
            }
        }

        return listSosNumbers;
    }

    /**
     * Moves an item by removing it and reinserting it at the target index. For example, dragging
     * from 0 to 2 in [A, B, C] gives [B, C] after the removal and [B, C, A] after the insert. A
     * drop on the same position changes nothing.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                SosNumber item = (SosNumber) mDraggableAdapter.getItem(from);
                mDraggableAdapter.remove(from);
                mDraggableAdapter.insert(item, to);
            }
        }
    };

    /**
     * Removes the swiped item through the adapter. It does not touch mAllSosNumbers, which only
     * controls whether save runs.
     */
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            mDraggableAdapter.remove(which);
        }
    };
}
