/*
 * Home screen shown when no device is current. It shows a title and an empty-state text, hides the
 * device id line, and builds a recommendation panel. Its add button, add icon and binding card
 * each open DeviceTypeActivity through the host's mSwipeBackHelper. The switch button opens the
 * drawer of the host MainActivity2. initView fills the bound views and setListener wires the
 * clicks.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.ralvidor.common.binding.Bind;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.bind.DeviceTypeActivity;
import com.tordarex.watch.aqgs2.utils.ViewExtKt;
import com.tordarex.watch.aqgs2.widget.panel.RecommendControlPanel;

import soup.neumorphism.NeumorphCardView;

public class NoDeviceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built on mRecommendLayout in initView; the fragment keeps only this reference to it.
     */
    private RecommendControlPanel mRecommendControlPanel;
    @Bind(R.id.recommend_layout)
    private NeumorphCardView mRecommendLayout;
    @Bind(R.id.tv_load_empty_text)
    private TextView mEmptyTv;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_add_btn)
    private TextView mAddBtn;
    @Bind(R.id.top_switch_btn)
    private TextView mSwitchBtn;
    @Bind(R.id.device_id_tv)
    private TextView mDeviceIdTv;
    @Bind(R.id.binding_card_view)
    private LinearLayout mBindDevice;
    @Bind(R.id.add_iv)
    ImageView mAddLayout;

    public NoDeviceFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_no_device, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void setListener() {
        mSwitchBtn.setOnClickListener(this);
        mBindDevice.setOnClickListener(this);
        // The top add button is registered through ViewExtKt.singleClick with 2000L rather than
        // through onClick. add_iv and the binding card use onClick and reach the same
        // DeviceTypeActivity.
        ViewExtKt.singleClick(mAddBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
            }
        }, 2000L);
        mAddLayout.setOnClickListener(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTopTitleTv.setText(R.string.fragment_home);
        // The device id line is hidden because no device is shown on this screen.
        mDeviceIdTv.setVisibility(View.GONE);
        mEmptyTv.setText(R.string.no_device_);
        BGASwipeBackHelper mSwipeBackHelper = ((BaseActivity) getActivity()).mSwipeBackHelper;
        mRecommendControlPanel = new RecommendControlPanel(mRecommendLayout);
    }

    private void initData() {
        showDevice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Casts the host to MainActivity2, so the switch button requires this fragment to be
            // hosted by that activity.
            case R.id.top_switch_btn:
                ((MainActivity2) getActivity()).openDrawer();
                break;
            // Both views fall through to the same forward, which requires the host to be a
            // BaseActivity so mSwipeBackHelper can be reached.
            case R.id.add_iv:
            case R.id.binding_card_view:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceTypeActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void showDevice() {
    }
}
