/*
 * Shows one home device as a pager of info, alarm data and, for some device types, infrared
 * settings, with custom tab headers above a ViewPager2. initView builds the page list from the
 * device in DataUtils2.getCurrentDevice and sets the title from it. Tapping a header text jumps
 * the pager without animation. The page-change callback then swaps each header between its
 * plain-text look and its highlighted-card look. The back button replaces this fragment with
 * HomeDeviceListFragment inside MainActivity2, or acts as a normal back press in other hosts.
 */
package com.tordarex.watch.aqgs2.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.binding.Bind;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.MyFragmentStateAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.app.MainActivity2;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.device.DeviceInfoActivity;
import com.tordarex.watch.aqgs2.device.hd.HomeDeviceAlarmDataListFragment;
import com.tordarex.watch.aqgs2.device.hd.HomeDeviceInfoFragment;
import com.tordarex.watch.aqgs2.device.hd.InfraredSettingsFragment;
import com.tordarex.watch.aqgs2.entity2.Device;
import com.tordarex.watch.aqgs2.entity2.Group;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.tordarex.watch.aqgs2.utils.ShowUtils;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class HomeDeviceTabFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.vp)
    private ViewPager2 mViewPager;

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;

    @Bind(R.id.top_title_tv)
    private TextView mTitleTv;

    @Bind(R.id.top_add_btn)
    private NeumorphFloatingActionButton mAddBtn;

    @Bind(R.id.device_info_tv)
    private TextView mTypeTv1;

    @Bind(R.id.device_info_layout)
    private NeumorphCardView mTypeLayout1;

    @Bind(R.id.device_info_tab_layout)
    private RelativeLayout mTypeTabLayout1;

    @Bind(R.id.notification_tv)
    private TextView mTypeTv2;

    @Bind(R.id.notification_layout)
    private NeumorphCardView mTypeLayout2;

    @Bind(R.id.notification_tab_layout)
    private RelativeLayout mTypeTabLayout2;

    @Bind(R.id.settings_tv)
    private TextView mTypeTv3;

    @Bind(R.id.settings_layout)
    private NeumorphCardView mTypeLayout3;

    @Bind(R.id.settings_tab_layout)
    private RelativeLayout mTypeTabLayout3;

    // Data
    private User mLoginUser; // 当前登录用户的账号
    private Group mGroup;
    private Device mDevice;

    /**
     * Pages in pager order. The index is the position used by onPageSelected and onClick: 0 for
     * info, 1 for alarms, 2 for settings.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_device_tab, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both fields come from DataUtils2. initView also reads the current device for itself.
        mLoginUser = DataUtils2.getLoginUser();
        mDevice = DataUtils2.getCurrentDevice();
        initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Any exception in this block is caught and printed, and the steps after it are skipped,
        // including setting the adapter.
        try {
            mFragmentList.add(new HomeDeviceInfoFragment());
            mFragmentList.add(new HomeDeviceAlarmDataListFragment());
            mDevice = DataUtils2.getCurrentDevice();
            // Only SOS-capable home NB devices and the HA03 and HA05 types get the third page and
            // a visible settings header. Other devices get two pages. The null check keeps these
            // type tests off a missing device.
            if (mDevice != null && (ShowUtils.isHomeNBDeviceWithSos(mDevice.getDevice_type())
                    || DeviceType.HA03.getType().equals(mDevice.getDevice_type())
                    || DeviceType.HA05.getType().equals(mDevice.getDevice_type()))) {
                mTypeTabLayout3.setVisibility(View.VISIBLE);
                mFragmentList.add(new InfraredSettingsFragment());
            }

            // When the name equals the type code, the title shows the display name of the
            // DeviceType for that code instead of the raw name.
            if (mDevice.getDevice_type().equals(mDevice.getName())) {
                DeviceType deviceType = DeviceType.getDeviceType(mDevice.getDevice_type());
                mTitleTv.setText(deviceType.getDeviceName());
            } else {
                mTitleTv.setText(mDevice.getName());
            }

            mViewPager.setAdapter(new MyFragmentStateAdapter(getActivity(), mFragmentList));
            // The limit equals the page count, so every tab stays alive once created; for example,
            // 3 pages with a limit of 3.
            mViewPager.setOffscreenPageLimit(mFragmentList.size());

            // ViewPager2 keeps its pages in an internal RecyclerView as child 0, and the
            // instanceof check guards against any other child.
            View view = mViewPager.getChildAt(0);
            if (view instanceof RecyclerView) {
                // 关闭滚动边缘效果
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTitleTv.setOnClickListener(this);
        mTypeTv1.setOnClickListener(this);
        mTypeTv2.setOnClickListener(this);
        mTypeTv3.setOnClickListener(this);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        showType1();
                        break;
                    case 1:
                        showType2();
                        break;
                    case 2:
                        showType3();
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
        int id = v.getId();
        switch (id) {
            case R.id.top_back_btn:
                // Inside MainActivity2, back puts a new HomeDeviceListFragment in place of this
                // one through replaceFromParent. In any other host it is the activity's normal
                // back press.
                if (getActivity() instanceof MainActivity2) {
                    replaceFromParent(new HomeDeviceListFragment());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.top_switch_btn:
                MainActivity2 mainActivity2 = (MainActivity2) getActivity();
                mainActivity2.openDrawer();
                break;
            case R.id.top_title_tv:
                ((BaseActivity) getActivity()).mSwipeBackHelper.forward(DeviceInfoActivity.class);
                break;
            case R.id.device_info_tv:
                // With smoothScroll false the pager jumps straight to the page, and onPageSelected
                // then restyles the headers.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.notification_tv:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.settings_tv:
                // ViewPager2 clamps the index to the last page, so with only two pages this
                // selects page 1.
                mViewPager.setCurrentItem(2, false);
                break;
        }
    }

    private void initData() {
    }

    /**
     * Each showType method shows the card and hides the text for its own tab, and does the reverse
     * for the other two, so one tab looks selected at a time.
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
}
