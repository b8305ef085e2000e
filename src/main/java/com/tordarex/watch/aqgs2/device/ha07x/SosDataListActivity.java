/*
 * Hosts two SOS-list pages in a ViewPager2, HostSosFragment at position 0 and TerminalSosFragment
 * at position 1, under a two-tab header. Tapping a tab moves the pager to its page, and the
 * pager's onPageSelected callback then swaps which header views are shown, so swipes and taps
 * update the header through the same path.
 */
package com.tordarex.watch.aqgs2.device.ha07x;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.MyFragmentStateAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;

import java.util.ArrayList;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public class SosDataListActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.host_type_layout1)
    private NeumorphCardView mTypeLayout1;
    @Bind(R.id.host_type_layout11)
    private LinearLayout mTypeLayout11;
    @Bind(R.id.terminal_type_layout2)
    private NeumorphCardView mTypeLayout2;
    @Bind(R.id.terminal_type_layout22)
    private LinearLayout mTypeLayout22;
    @Bind(R.id.sos_list_vp)
    private ViewPager2 mViewPager;

    /**
     * The order of this list fixes the positions used by onClick and onPageSelected: 0 is the host
     * list, 1 the terminal list.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos_list_ha07x_tab);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_sos_data_list_ha07x);
    }

    private void initData() {
        mFragmentList.add(new HostSosFragment());
        mFragmentList.add(new TerminalSosFragment());
        mViewPager.setAdapter(new MyFragmentStateAdapter(this,mFragmentList));
        // A limit equal to the page count keeps both fragments created instead of rebuilding them
        // when the user switches pages.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Turn off the overscroll effect of the pager's inner RecyclerView
        View recyclerView = mViewPager.getChildAt(0);
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the instanceof check
        // skips the change if that child is anything else.
        if (recyclerView instanceof RecyclerView) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void setListener() {
        mTopBackBtn.setOnClickListener(this);
        mTypeLayout11.setOnClickListener(this);
        mTypeLayout22.setOnClickListener(this);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions other than 0 and 1 leave the header unchanged.
                switch (position) {
                    case 0:
                        showType1();
                        break;
                    case 1:
                        showType2();
                        break;
                    default:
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
            case R.id.top_back_btn:
                onBackPressed();
                break;
            case R.id.host_type_layout11:
                // Passing false switches pages without the scroll animation; onPageSelected still
                // fires and updates the header.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.terminal_type_layout22:
                mViewPager.setCurrentItem(1, false);
                break;
            default:
        }
    }

    /**
     * Each tab has two views: a card shown while it is selected and a plain layout that carries
     * the click listener while it is not. With page 0 selected the host card shows and the host
     * layout hides, while the terminal card hides and the terminal layout shows so it can be
     * tapped.
     */
    private void showType1() {
        mTypeLayout1.setVisibility(View.VISIBLE);
        mTypeLayout11.setVisibility(View.GONE);

        mTypeLayout2.setVisibility(View.GONE);
        mTypeLayout22.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showType1 for page 1: the terminal card is shown and the host layout becomes the
     * tappable one.
     */
    private void showType2() {
        mTypeLayout1.setVisibility(View.GONE);
        mTypeLayout11.setVisibility(View.VISIBLE);

        mTypeLayout2.setVisibility(View.VISIBLE);
        mTypeLayout22.setVisibility(View.GONE);
    }
}
