/*
 * Shows the current device's pages in a ViewPager2, with a three-slot tab bar above it. onCreate
 * reads the current device, builds the page list and then wires the listeners. There are always
 * two fixed fragments, plus an infrared settings page only for HA02 or HA05 devices whose
 * manufacturer is not "yelang". Tapping a tab label moves the pager to that index. The pager's
 * page-selected callback is the one place that restyles the tab bar, so both swipes and taps end
 * up in the same showType method.
 */
package com.tordarex.watch.aqgs2.device.hd;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.MyFragmentStateAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.DataUtils2;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class HomeDeviceTabActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.vp)
    private ViewPager2 mViewPager;

    /**
     * Containers for the three tabs. Only the third has its visibility set in code, made visible
     * when the settings page is added.
     */
    @Bind(R.id.device_info_tab_layout)
    private RelativeLayout mTypeTabLayout1;
    @Bind(R.id.notification_tab_layout)
    private RelativeLayout mTypeTabLayout2;
    @Bind(R.id.settings_tab_layout)
    private RelativeLayout mTypeTabLayout3;

    /**
     * Cards drawn as the selected look of each tab. After any showType call exactly one of them is
     * visible.
     */
    @Bind(R.id.device_info_layout)
    private NeumorphCardView mTypeLayout1;
    @Bind(R.id.notification_layout)
    private NeumorphCardView mTypeLayout2;
    @Bind(R.id.settings_layout)
    private NeumorphCardView mTypeLayout3;

    /**
     * Plain labels for the unselected tabs. Each is hidden while its own card is shown, and each
     * is a click target that switches pages.
     */
    @Bind(R.id.device_info_tv)
    private TextView mTypeTv1;
    @Bind(R.id.notification_tv)
    private TextView mTypeTv2;
    @Bind(R.id.settings_tv)
    private TextView mTypeTv3;

    /**
     * Pages in pager order: index 0 is info, 1 is the alarm data list, and 2 is infrared settings
     * when present. The tab clicks and onPageSelected depend on this order.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private User mLoginUser;
    private Device mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_device_tab);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        mLoginUser = DataUtils2.getLoginUser();
        mDevice = DataUtils2.getCurrentDevice();
        initView();
        initData();
        setListener();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_home_device_tab);

        mFragmentList.add(new HomeDeviceInfoFragment());
        mFragmentList.add(new HomeDeviceAlarmDataListFragment());

        //只要HA02和HA05有这个页面
        mDevice = DataUtils2.getCurrentDevice();
        // The null check runs first, so the type and manufacturer are never read from a null
        // device. For other devices the third tab keeps its layout-defined visibility and only two
        // pages exist.
        if (mDevice != null &&
                (DeviceType.HA02.getType().equals(mDevice.getDevice_type()) || DeviceType.HA05.getType().equals(mDevice.getDevice_type())) &&
                !"yelang".equals(mDevice.getManufacturer())) {
            mTypeTabLayout3.setVisibility(View.VISIBLE);
            mFragmentList.add(new InfraredSettingsFragment());
        }

        mViewPager.setAdapter(new MyFragmentStateAdapter(this, mFragmentList));
        // Setting the limit to the page count keeps every page attached off screen. For example, 3
        // pages gives a limit of 3, so fragments are kept rather than rebuilt as the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // A ViewPager2's child at index 0 is its internal RecyclerView, and turning off its
        // overscroll mode removes the edge effect. The instanceof check makes this do nothing if
        // the child is anything else.
        View view = mViewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTypeTv1.setOnClickListener(this);
        mTypeTv2.setOnClickListener(this);
        mTypeTv3.setOnClickListener(this);
        // Tab styling is driven only from this callback, so swipes and label clicks both update
        // it. The scroll overrides only call super.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A position with no case leaves the tab bar unchanged. Case 2 is reached only
                // when the settings page was added.
                switch (position) {
                    case 0: {
                        showType1();
                    }
                    break;
                    case 1: {
                        showType2();
                    }
                    break;
                    case 2: {
                        showType3();
                    }
                    break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_btn: {
                onBackPressed();
                break;
            }
            case R.id.device_info_tv: {
                // Passing false switches pages without the slide animation. The pager still
                // reports the new page to onPageSelected, which restyles the tabs.
                mViewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.notification_tv: {
                mViewPager.setCurrentItem(1, false);
                break;
            }
            case R.id.settings_tv: {
                mViewPager.setCurrentItem(2, false);
                break;
            }
        }
    }

    /**
     * The selected tab shows its card and hides its label, and the other two tabs do the reverse.
     * For example, selecting position 1 calls showType2, which leaves card 2 visible and labels 1
     * and 3 visible.
     */
    private void showType1() {
        mTypeLayout1.setVisibility(View.VISIBLE);
        mTypeTv1.setVisibility(View.GONE);
        mTypeLayout2.setVisibility(View.GONE);
        mTypeTv2.setVisibility(View.VISIBLE);
        mTypeLayout3.setVisibility(View.GONE);
        mTypeTv3.setVisibility(View.VISIBLE);
    }

    private void showType2() {
        mTypeLayout1.setVisibility(View.GONE);
        mTypeTv1.setVisibility(View.VISIBLE);
        mTypeLayout2.setVisibility(View.VISIBLE);
        mTypeTv2.setVisibility(View.GONE);
        mTypeLayout3.setVisibility(View.GONE);
        mTypeTv3.setVisibility(View.VISIBLE);
    }

    private void showType3() {
        mTypeLayout1.setVisibility(View.GONE);
        mTypeTv1.setVisibility(View.VISIBLE);
        mTypeLayout2.setVisibility(View.GONE);
        mTypeTv2.setVisibility(View.VISIBLE);
        mTypeLayout3.setVisibility(View.VISIBLE);
        mTypeTv3.setVisibility(View.GONE);
    }

    private void initData() {

    }
}
