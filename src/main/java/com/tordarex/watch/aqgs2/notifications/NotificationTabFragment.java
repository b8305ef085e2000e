package com.tordarex.watch.aqgs2.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.binding.Bind;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.NotificationFragmentStateAdapter;
import com.tordarex.watch.aqgs2.app.BaseFragment;
import com.tordarex.watch.aqgs2.entity2.NotificationCheck;
import com.tordarex.watch.aqgs2.entity2.PushMessage;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Arrays;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

/**
 * Notifications tab with three pages in a ViewPager2: emergency (0), abnormal (1) and system (2).
 * A row of tab cards above the pager mirrors the page that is showing. An edit/select toggle is
 * broadcast over RxBus.
 */
public class NotificationTabFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_right_tv)
    private TextView mTopRightTv;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.top_right_layout)
    private LinearLayout mTopRightLayout;

    @Bind(R.id.notifications_vp)
    private ViewPager2 mViewPager;
    @Bind(R.id.right_iv)
    private ImageView mRightIv;
    @Bind(R.id.right_tv)
    private TextView mRightTv;

    /**
     * Each tab is a pair of views. The NeumorphCardView is the selected look; the LinearLayout is
     * the unselected look and is the only one that takes clicks. Exactly one view of each pair is
     * visible.
     */
    @Bind(R.id.notification_type_layout1)
    private NeumorphCardView mTypeLayout1;
    @Bind(R.id.notification_type_layout11)
    private LinearLayout mTypeLayout11;
    @Bind(R.id.notification_type_layout2)
    private NeumorphCardView mTypeLayout2;
    @Bind(R.id.notification_type_layout22)
    private LinearLayout mTypeLayout22;
    @Bind(R.id.notification_type_layout3)
    private NeumorphCardView mTypeLayout3;
    @Bind(R.id.notification_type_layout33)
    private LinearLayout mTypeLayout33;
    /**
     * Each tab has two badges, one per look, so the unread mark shows in either state. Both badges
     * of a tab are always set together.
     */
    @Bind(R.id.badge_msg_tv)
    TextView mBadgeMsgTv;
    @Bind(R.id.badge_group_tv)
    TextView mBadgeGroupTv;
    @Bind(R.id.badge_sys_tv)
    TextView mBadgeSysTv;
    @Bind(R.id.badge_msg_tv1)
    TextView mBadgeMsgTv1;
    @Bind(R.id.badge_group_tv1)
    TextView mBadgeGroupTv1;
    @Bind(R.id.badge_sys_tv1)
    TextView mBadgeSysTv1;

    private NotificationFragmentStateAdapter mFragmentAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * 0 is normal mode and 1 is selection mode. The value is posted under
     * "ralvidor_notify_select" on every toggle.
     */
    private int mSelectable = 0;

    /**
     * Push types in emergency_alarm open page 0 and those in abnormal_alarm open page 1. Every
     * other type goes to page 2, including a null or unknown type. pushMessage never reads
     * system_message.
     */
    String emergency_alarm = "fall,fence,sos,ssdposture,sos_sd,hd_alarm,ter_alarm,radar_alarm";
    String abnormal_alarm = "poweroff,lowpower,heart,blp,lt,hea_sd,breath_sd,offbed_sd,offline_sd,temp,blossdposture,exeheart,wear_flag,glu_report,blo";
    String system_message = "group,shortmsg,call_invite,msg,env,reply,tips,card_flow,card_expired";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    protected void initView(final Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        mTopBackBtn.setVisibility(View.GONE);
        mTopRightLayout.setVisibility(View.VISIBLE);
        mTopRightTv.setText(R.string.editting);
        mRightTv.setText(R.string.editting);
        mTopTitleTv.setText(R.string.tab_notifications);

        mFragmentAdapter = new NotificationFragmentStateAdapter(getActivity());
        mViewPager.setAdapter(mFragmentAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // a page.
        mViewPager.setOffscreenPageLimit(3);
        // ViewPager2's first child is its internal RecyclerView, and the over-scroll glow can only
        // be turned off there. The instanceof check skips this if that child is something else.
        View firstChild = mViewPager.getChildAt(0);
        if (firstChild instanceof RecyclerView) {
            firstChild.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    protected void setListener() {
        mTypeLayout11.setOnClickListener(this);
        mTypeLayout22.setOnClickListener(this);
        mTypeLayout33.setOnClickListener(this);
        mTopRightLayout.setOnClickListener(this);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and tab clicks both arrive here. This is what keeps the tab row in step
                // with the pager.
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
                    default:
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_right_layout:
                if (mSelectable == 0) {
                    mSelectable = 1;
                    mTopRightTv.setText(R.string.confirm);
                    mRightIv.setImageResource(R.mipmap.ic_done_orange);
                    mRightTv.setText(R.string.complete);
                } else {
                    mSelectable = 0;
                    mTopRightTv.setText(R.string.select);
                    mRightIv.setImageResource(R.mipmap.ic_edit_gray);
                    mRightTv.setText(R.string.editting);
                }
                // Subscribers receive the new mode as an Integer: 1 after entering selection mode,
                // 0 after leaving it.
                RxBus.get().post("ralvidor_notify_select", mSelectable);
                break;
            case R.id.notification_type_layout11:
                // Passing false jumps without animation. onPageSelected then updates the tab row.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.notification_type_layout22:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.notification_type_layout33:
                mViewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }

    private void initData() {

    }

    private void updateFragmentData() {
        for (Fragment f : getActivity().getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f instanceof NotificationFragment) {
                break;
            }
        }
    }

    /**
     * Selects tab 1: its card shows and its clickable row hides. Tabs 2 and 3 go back to their
     * clickable rows.
     */
    private void showType1() {
        mTypeLayout1.setVisibility(View.VISIBLE);
        mTypeLayout11.setVisibility(View.GONE);

        mTypeLayout2.setVisibility(View.GONE);
        mTypeLayout22.setVisibility(View.VISIBLE);

        mTypeLayout3.setVisibility(View.GONE);
        mTypeLayout33.setVisibility(View.VISIBLE);
    }

    private void showType2() {
        mTypeLayout1.setVisibility(View.GONE);
        mTypeLayout11.setVisibility(View.VISIBLE);

        mTypeLayout2.setVisibility(View.VISIBLE);
        mTypeLayout22.setVisibility(View.GONE);

        mTypeLayout3.setVisibility(View.GONE);
        mTypeLayout33.setVisibility(View.VISIBLE);
    }

    private void showType3() {
        mTypeLayout1.setVisibility(View.GONE);
        mTypeLayout11.setVisibility(View.VISIBLE);

        mTypeLayout2.setVisibility(View.GONE);
        mTypeLayout22.setVisibility(View.VISIBLE);

        mTypeLayout3.setVisibility(View.VISIBLE);
        mTypeLayout33.setVisibility(View.GONE);
    }

    /**
     * Hides all six badges, both looks of every tab.
     */
    private void updateReadAllNotifcationBadge() {
        mBadgeMsgTv.setVisibility(View.GONE);
        mBadgeMsgTv1.setVisibility(View.GONE);
        mBadgeGroupTv.setVisibility(View.GONE);
        mBadgeGroupTv1.setVisibility(View.GONE);
        mBadgeSysTv.setVisibility(View.GONE);
        mBadgeSysTv1.setVisibility(View.GONE);
    }

    /**
     * Flag-to-badge mapping: alarm sets the msg badges, abnormal the group badges, and msg the sys
     * badges. A payload that is not a NotificationCheck is caught before any badge changes.
     */
    @Subscribe(tags = @Tag("ralvidor_notify_check"))
    public void showUnreadBadge(Object o) {
        try {
            NotificationCheck check = (NotificationCheck) o;
            if (check.getUnread_notify_alarm()) {
                mBadgeMsgTv.setVisibility(View.VISIBLE);
                mBadgeMsgTv1.setVisibility(View.VISIBLE);
            } else {
                mBadgeMsgTv.setVisibility(View.GONE);
                mBadgeMsgTv1.setVisibility(View.GONE);
            }

            if (check.getUnread_notify_abnormal()) {
                mBadgeGroupTv.setVisibility(View.VISIBLE);
                mBadgeGroupTv1.setVisibility(View.VISIBLE);
            } else {
                mBadgeGroupTv.setVisibility(View.GONE);
                mBadgeGroupTv1.setVisibility(View.GONE);
            }

            if (check.getUnread_notify_msg()) {
                mBadgeSysTv.setVisibility(View.VISIBLE);
                mBadgeSysTv1.setVisibility(View.VISIBLE);
            } else {
                mBadgeSysTv.setVisibility(View.GONE);
                mBadgeSysTv1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A payload that is not a PushMessage is caught, and a null one is ignored; the pager then
     * stays where it is.
     */
    @Subscribe(tags = @Tag("ralvidor_push_message"))
    public void pushMessage(Object o) {
        try {
            PushMessage push = (PushMessage) o;
            if (null != push) {
                // the alarm fields are comma-separated lists of push types
                if (Arrays.asList(emergency_alarm.split(",")).contains(push.getType())) {
                    // showType1 is called directly because setCurrentItem on the page already
                    // showing fires no onPageSelected.
                    mViewPager.setCurrentItem(0, false);
                    showType1();
                } else if (Arrays.asList(abnormal_alarm.split(",")).contains(push.getType())) {
                    mViewPager.setCurrentItem(1, false);
                    showType2();
                } else {
                    mViewPager.setCurrentItem(2, false);
                    showType3();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
