/*
 * Hosts the app's five main tabs. A bottom navigation bar drives a non-swipeable ViewPager2 of
 * fragments, and the pager's page callback keeps the bar's checked item in step. On creation it
 * loads the logged-in user and the current device from local storage. If no current device is
 * stored, it asks the server for the user's device list, picks one, saves its id and posts it on
 * RxBus. RxBus events also set the badge on the notification tab and close the screen on logout,
 * and the back key sends the task to the background.
 */
package com.tordarex.watch.aqgs2.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.ralvidor.common.utils.ToastUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.MyFragmentStateAdapter;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.constants.HttpStatus;
import com.tordarex.watch.aqgs2.db.entity.DeviceDB;
import com.tordarex.watch.aqgs2.entity.Device;
import com.tordarex.watch.aqgs2.entity2.User;
import com.tordarex.watch.aqgs2.finds.FindsFragment;
import com.tordarex.watch.aqgs2.group.GroupFragment;
import com.tordarex.watch.aqgs2.home.HomeFragment;
import com.tordarex.watch.aqgs2.notifications.NotificationTabFragment;
import com.tordarex.watch.aqgs2.retrofit.RetrofitHelper;
import com.tordarex.watch.aqgs2.retrofit.data.ResultMessage;
import com.tordarex.watch.aqgs2.user.UserFragment;
import com.tordarex.watch.aqgs2.utils.DataUtils;
import com.tordarex.watch.aqgs2.utils.DataUtils2;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    private static long firstTime = 0;
    /**
     * The menu item last checked by the page callback.
     */
    private MenuItem mMenuItem;
    private User mLoginUser;
    /**
     * The current device. It starts from local storage and, if nothing is stored, is filled in by
     * getAllDevices from the server reply.
     */
    private DeviceDB mDeviceDB;

    private TextView mBadgeNumberTv;
    private View mBadgeView;

    @Bind(R.id.bottom_navigation_view)
    private BottomNavigationView mBottomNavigationView;

    @Bind(R.id.vp_home)
    private ViewPager2 mViewPager2;

    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
        setListener();
        // The device list is fetched only when no current device was stored, so initData must run
        // before this check.
        if (mDeviceDB == null) {
            getAllDevices();
        }
    }

    private void initView() {
        // A null tint list makes the bar draw its icons in their own colors instead of a single
        // tint.
        mBottomNavigationView.setItemIconTintList(null);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) mBottomNavigationView.getChildAt(0);
        // Each listener returns true, which consumes the long press on that tab so it has no
        // further effect.
        for (int i = 0, length = menuView.getChildCount(); i < length; i++) {
            menuView.getChildAt(i).setOnLongClickListener(v -> true);
        }

        // 显示角标
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        // The badge is inflated into the third tab (index 2), which matches the notifications
        // fragment at pager index 2. It stays hidden until a positive count arrives.
        mBadgeView = LayoutInflater.from(this).inflate(R.layout.layout_notification_badge_view, itemView, false);
        mBadgeNumberTv = mBadgeView.findViewById(R.id.badge_number_tv);
        itemView.addView(mBadgeView);
        mBadgeView.setVisibility(View.GONE);

        // The order of this list fixes each tab's pager index (home 0, finds 1, notifications 2,
        // groups 3, user 4). The item listener and the page callback both depend on it matching
        // the menu order.
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new FindsFragment());
        mFragmentList.add(new NotificationTabFragment());
        mFragmentList.add(new GroupFragment());
        mFragmentList.add(new UserFragment());
        mViewPager2.setAdapter(new MyFragmentStateAdapter(this, mFragmentList));

        // Keeping all five fragments alive stops the pager from destroying tabs the user switches
        // away from.
        mViewPager2.setOffscreenPageLimit(mFragmentList.size());
        mViewPager2.setUserInputEnabled(false);// 禁止ViewPager2滑动事件
    }

    private void initData() {
        mLoginUser = DataUtils2.getLoginUser();
        mDeviceDB = DataUtils.getCurrentDeviceDB();
    }

    private void setListener() {
        // Maps each menu id to its pager index; setCurrentItem without smooth scroll jumps
        // straight to that page.
        mBottomNavigationView.setOnItemSelectedListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.navigation_finds:
                    mViewPager2.setCurrentItem(1, false);
                    break;

                case R.id.navigation_groups:
                    mViewPager2.setCurrentItem(3, false);
                    break;

                case R.id.navigation_home:
                    mViewPager2.setCurrentItem(0, false);
                    break;

                case R.id.navigation_notifications:
                    mViewPager2.setCurrentItem(2, false);
                    break;

                case R.id.navigation_user:
                    mViewPager2.setCurrentItem(4, false);
                    break;

                default:
                    break;
            }
            // Returning false leaves the tapped item unchecked at this point. The checked state is
            // set instead by onPageSelected once the pager has moved.
            return false;
        });

        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // getItem(position) relies on the menu order equaling the fragment order; for
                // example, selecting page 3 checks the groups item.
                mMenuItem = mBottomNavigationView.getMenu().getItem(position);
                mMenuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 获取所有设备
     */
    private void getAllDevices() {
        // Without a logged-in user id there is nothing to request, and mDeviceDB stays null.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getId())) {
            return;
        }
        new RetrofitHelper().getSidebar(mLoginUser.getId()).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx response has a null body, so the user is told the request failed.
                    if (!response.isSuccessful() || response.body() == null) {
                        ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Code: " + response.code());
                        return;
                    }
                    // The whole body is read into a string and parsed with Gson. Any read or parse
                    // error falls through to the catch below and is only printed.
                    String resultStr = new String(response.body().bytes());
                    ResultMessage resultMessage = new Gson().fromJson(resultStr, ResultMessage.class);
                    if (resultMessage.isSuccess()) {
                        List<Device> deviceList = DataUtils.handleDeviceList(resultMessage);
                        // An empty list clears the stored current device id and posts nothing.
                        if (deviceList.isEmpty()) {
                            Preferences.saveCurrentDeviceId("");
                            return;
                        }

                        // The first device of type X1_S wins. For example, with devices [A of
                        // another type, B of X1_S, C of X1_S], B is chosen. If none matches, the
                        // first device in the list is used.
                        for (Device device : deviceList) {
                            if (DeviceType.X1_S.getType().equals(device.getType())) {
                                mDeviceDB = new DeviceDB(device);
                                break;
                            }
                        }

                        if (mDeviceDB == null) {
                            mDeviceDB = new DeviceDB(deviceList.get(0));
                        }

                        // The chosen id is saved as the current device, and then the DeviceDB is
                        // posted on the ralvidor_switch_devices tag.
                        Preferences.saveCurrentDeviceId(mDeviceDB.getDeviceId());
                        RxBus.get().post("ralvidor_switch_devices", mDeviceDB);

                    } else {
                        ToastUtils.show(resultMessage.getError_desc());
                        // A server error code equal to UNAUTHORIZED closes this screen after the
                        // message is shown.
                        if (resultMessage.getError_code() == HttpStatus.UNAUTHORIZED.getStatus()) {
                            try {
                                finish();
                            } catch (Exception ignored) {
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    // Network or conversion failures show the request URL and the exception
                    // message.
                    ToastUtils.show(getString(R.string.tips_request_fail) + "Url: " + call.request().url() + " Exception: " + t.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 角标数改变
     */
    @Subscribe(tags = {
            @Tag("ralvidor_badge_number_changed")
    })
    public void badgeNumberChanged(Object event) {
        // Guards against events arriving before initView has created the badge views.
        if (mBadgeView == null || mBadgeNumberTv == null) {
            return;
        }
        // The event must be an Integer, or this cast fails. A count of 3 shows "3", while 0 or a
        // negative count hides the badge and clears its text.
        int badgeNumber = (int) event;
        if (badgeNumber > 0) {
            mBadgeView.setVisibility(View.VISIBLE);
            mBadgeNumberTv.setText(badgeNumber + "");
        } else {
            mBadgeView.setVisibility(View.GONE);
            mBadgeNumberTv.setText("");
        }
    }

    @Subscribe(tags = {
            @Tag("ralvidor_action_logout")
    })
    public void actionLogout(Object event) {
        // Any event on the logout tag closes the main screen.
        finish();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is turned off so this root screen cannot be swiped away.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled here; its ACTION_UP and every other key go to
        // the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            // 点击返回键，回到后台
            moveTaskToBack(false);
            firstTime = System.currentTimeMillis();
        } else {
            return super.dispatchKeyEvent(event);
        }
        // Returns false for the back press, but by then the task has already moved to the
        // background, and the activity is not finished.
        return false;
    }
}
