/*
 * Shows a device-model picker: a row of nine category tabs above a RecyclerView list of DeviceType
 * entries. Tab 1 lists every model, and tabs 2–9 each list one group. onCreate collects the tab
 * views into lists, fills nine fixed model lists, attaches one DeviceTypeAdapter and then wires
 * the clicks. A tab click restyles the tabs through showType and swaps the adapter's data to that
 * tab's list. Tapping a model picks the next screen from its type and forwards the chosen
 * DeviceType in a Bundle.
 */
package com.tordarex.watch.aqgs2.bind;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.binding.Bind;
import com.ralvidor.common.utils.Preferences;
import com.ralvidor.common.utils.StatusBarUtil;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.DeviceTypeAdapter;
import com.tordarex.watch.aqgs2.app.BaseActivity;
import com.tordarex.watch.aqgs2.constants.DeviceType;
import com.tordarex.watch.aqgs2.utils.CommonUtils;
import com.tordarex.watch.aqgs2.utils.DeviceSettingShowUtils;
import com.tordarex.watch.aqgs2.utils.ShowUtils;

import java.util.ArrayList;
import java.util.List;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public class DeviceTypeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.top_back_btn)
    private NeumorphFloatingActionButton mTopBackBtn;
    @Bind(R.id.top_title_tv)
    private TextView mTopTitleTv;
    @Bind(R.id.goto_buy_btn)
    private NeumorphButton mGotoBuyBtn;
    @Bind(R.id.type_layout1)
    private LinearLayout mTypeLayout1;
    @Bind(R.id.type_tv1)
    private TextView mTypeTv1;
    @Bind(R.id.type_view1)
    private View mTypeView1;
    @Bind(R.id.type_layout2)
    private LinearLayout mTypeLayout2;
    @Bind(R.id.type_tv2)
    private TextView mTypeTv2;
    @Bind(R.id.type_view2)
    private View mTypeView2;
    @Bind(R.id.type_layout3)
    private LinearLayout mTypeLayout3;
    @Bind(R.id.type_tv3)
    private TextView mTypeTv3;
    @Bind(R.id.type_view3)
    private View mTypeView3;
    @Bind(R.id.type_layout4)
    private LinearLayout mTypeLayout4;
    @Bind(R.id.type_tv4)
    private TextView mTypeTv4;
    @Bind(R.id.type_view4)
    private View mTypeView4;
    @Bind(R.id.type_layout6)
    private LinearLayout mTypeLayout6;
    @Bind(R.id.type_tv6)
    private TextView mTypeTv6;
    @Bind(R.id.type_view6)
    private View mTypeView6;
    @Bind(R.id.type_layout5)
    private LinearLayout mTypeLayout5;
    @Bind(R.id.type_tv5)
    private TextView mTypeTv5;
    @Bind(R.id.type_view5)
    private View mTypeView5;
    @Bind(R.id.type_layout7)
    private LinearLayout mTypeLayout7;
    @Bind(R.id.type_layout8)
    private LinearLayout mTypeLayout8;
    @Bind(R.id.type_tv7)
    private TextView mTypeTv7;
    @Bind(R.id.type_view7)
    private View mTypeView7;
    @Bind(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @Bind(R.id.type_tv8)
    private TextView mTypeTv8;
    @Bind(R.id.type_view8)
    private View mTypeView8;
    @Bind(R.id.type_layout9)
    private LinearLayout mTypeLayout9;
    @Bind(R.id.type_tv9)
    private TextView mTypeTv9;
    @Bind(R.id.type_view9)
    private View mTypeView9;

    /**
     * These are parallel lists ordered by tab number, so for tab n, index n-1 holds its layout,
     * its label and its indicator view. showType relies on this alignment.
     */
    private List<LinearLayout> mLayoutListData = new ArrayList<LinearLayout>();
    private List<TextView> mTextViewListData = new ArrayList<TextView>();
    private List<View> mViewListData = new ArrayList<View>();

    private DeviceTypeAdapter mAdapter;//适配器

    /**
     * Lists 2–9 each hold one group of models. List 1 repeats all of their entries so the first
     * tab can show everything at once.
     */
    private List<DeviceType> mListData1 = new ArrayList<DeviceType>();//typeall
    private List<DeviceType> mListData2 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData3 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData4 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData5 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData6 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData7 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData8 = new ArrayList<DeviceType>();
    private List<DeviceType> mListData9 = new ArrayList<DeviceType>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_type);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Order matters here. initData creates mAdapter, and setListener registers an item
        // listener on it, so calling setListener first would throw a NullPointerException.
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initView() {
        mTopTitleTv.setText(R.string.activity_device_type);

        // Keep the add order 1 to 9 here and in the two blocks below, because a view's position
        // must equal its tab number minus one.
        mLayoutListData.add(mTypeLayout1);
        mLayoutListData.add(mTypeLayout2);
        mLayoutListData.add(mTypeLayout3);
        mLayoutListData.add(mTypeLayout4);
        mLayoutListData.add(mTypeLayout5);
        mLayoutListData.add(mTypeLayout6);
        mLayoutListData.add(mTypeLayout7);
        mLayoutListData.add(mTypeLayout8);
        mLayoutListData.add(mTypeLayout9);

        mTextViewListData.add(mTypeTv1);
        mTextViewListData.add(mTypeTv2);
        mTextViewListData.add(mTypeTv3);
        mTextViewListData.add(mTypeTv4);
        mTextViewListData.add(mTypeTv5);
        mTextViewListData.add(mTypeTv6);
        mTextViewListData.add(mTypeTv7);
        mTextViewListData.add(mTypeTv8);
        mTextViewListData.add(mTypeTv9);

        mViewListData.add(mTypeView1);
        mViewListData.add(mTypeView2);
        mViewListData.add(mTypeView3);
        mViewListData.add(mTypeView4);
        mViewListData.add(mTypeView5);
        mViewListData.add(mTypeView6);
        mViewListData.add(mTypeView7);
        mViewListData.add(mTypeView8);
        mViewListData.add(mTypeView9);
        // Every label except the first gets the selected state. showType only changes typeface and
        // color, so this state is never toggled afterwards.
        mTypeTv2.setSelected(true);
        mTypeTv3.setSelected(true);
        mTypeTv4.setSelected(true);
        mTypeTv5.setSelected(true);
        mTypeTv6.setSelected(true);
        mTypeTv7.setSelected(true);
        mTypeTv8.setSelected(true);
        mTypeTv9.setSelected(true);
    }

    private void initData() {
        // List 1 gathers the entries of lists 2–9 in group order. The one difference is the M1
        // pair, which is M1_A then M1_PRO here but reversed in list 8. That gives 40 entries, or
        // 41 when U1 is included.
        mListData1.add(DeviceType.X1);
        mListData1.add(DeviceType.X3);
        mListData1.add(DeviceType.X5);
        mListData1.add(DeviceType.X7);
        mListData1.add(DeviceType.X8);
        mListData1.add(DeviceType.M1_A);
        mListData1.add(DeviceType.M1_PRO);
        mListData1.add(DeviceType.C3);
        mListData1.add(DeviceType.C3_PRO);
        mListData1.add(DeviceType.S3);
        mListData1.add(DeviceType.S5);
        mListData1.add(DeviceType.S6T);
        mListData1.add(DeviceType.S7);
        mListData1.add(DeviceType.S2);
        mListData1.add(DeviceType.S1);
        mListData1.add(DeviceType.BAND_V3);
        mListData1.add(DeviceType.BAND_V8);
        mListData1.add(DeviceType.BAND_V);
        mListData1.add(DeviceType.BAND_VC);
        mListData1.add(DeviceType.BAND_A11);
        mListData1.add(DeviceType.UE);
        // U1 is listed only when the stored network environment string contains the fixed server
        // prefix. The check runs once while the screen is created, so a changed environment only
        // shows after this activity is created again.
        if (com.ralvidor.common.utils.Preferences.getNetworkEnvironment().contains("http://203.0.113.10:8889/")) {
            mListData1.add(DeviceType.U1);
        }
        mListData1.add(DeviceType.UE_C);
        mListData1.add(DeviceType.HA07X);
        mListData1.add(DeviceType.HA11);
        mListData1.add(DeviceType.SLEEP_BW01);
        mListData1.add(DeviceType.HA02);
        mListData1.add(DeviceType.HA03);
        mListData1.add(DeviceType.HA04);
        mListData1.add(DeviceType.HA05);
        mListData1.add(DeviceType.HA06);
        mListData1.add(DeviceType.HA07);
        mListData1.add(DeviceType.HA08);
        mListData1.add(DeviceType.HA09);
        mListData1.add(DeviceType.HA01);
        mListData1.add(DeviceType.JIEMEIRUI_WIFI_BP);
        mListData1.add(DeviceType.TSB_617);
        mListData1.add(DeviceType.T007);
        mListData1.add(DeviceType.BY007);
        mListData1.add(DeviceType.BY007C);
        mListData1.add(DeviceType.K1);

        mListData2.add(DeviceType.X1);
        mListData2.add(DeviceType.X3);
        mListData2.add(DeviceType.X5);
        mListData2.add(DeviceType.X7);
        mListData2.add(DeviceType.X8);

        mListData3.add(DeviceType.S3);
        mListData3.add(DeviceType.S5);
        mListData3.add(DeviceType.S6T);
        mListData3.add(DeviceType.S7);
        mListData3.add(DeviceType.S2);
        mListData3.add(DeviceType.S1);

        mListData4.add(DeviceType.BAND_V3);
        mListData4.add(DeviceType.BAND_V8);
        mListData4.add(DeviceType.BAND_V);
        mListData4.add(DeviceType.BAND_VC);
        mListData4.add(DeviceType.BAND_A11);

        mListData5.add(DeviceType.UE);
        // This repeats the check made for list 1 against the same preference, so U1 appears in
        // both the all-models tab and this group, or in neither.
        if (com.ralvidor.common.utils.Preferences.getNetworkEnvironment().contains("http://203.0.113.10:8889/")) {
            mListData5.add(DeviceType.U1);
        }
        mListData5.add(DeviceType.UE_C);
        mListData5.add(DeviceType.HA07X);
        mListData5.add(DeviceType.HA11);
        mListData5.add(DeviceType.SLEEP_BW01);
        mListData5.add(DeviceType.HA02);
        mListData5.add(DeviceType.HA03);
        mListData5.add(DeviceType.HA04);
        mListData5.add(DeviceType.HA05);
        mListData5.add(DeviceType.HA06);
        mListData5.add(DeviceType.HA07);
        mListData5.add(DeviceType.HA08);
        mListData5.add(DeviceType.HA09);
        mListData5.add(DeviceType.HA01);

        mListData6.add(DeviceType.JIEMEIRUI_WIFI_BP);
        mListData6.add(DeviceType.TSB_617);

        mListData7.add(DeviceType.T007);
        mListData7.add(DeviceType.BY007);
        mListData7.add(DeviceType.BY007C);
        mListData7.add(DeviceType.K1);

        mListData8.add(DeviceType.M1_PRO);
        mListData8.add(DeviceType.M1_A);

        mListData9.add(DeviceType.C3);
        mListData9.add(DeviceType.C3_PRO);

        // The adapter starts on list 1 to match tab 1. showType is not called at launch, so the
        // initial tab styling is whatever the layout itself sets.
        mAdapter = new DeviceTypeAdapter(mRecyclerView);
        mAdapter.setData(mListData1);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        // The back button, all nine tabs and the buy button share this activity's onClick, which
        // tells them apart by view id.
        mTopBackBtn.setOnClickListener(this);
        mTypeLayout1.setOnClickListener(this);
        mTypeLayout2.setOnClickListener(this);
        mTypeLayout3.setOnClickListener(this);
        mTypeLayout4.setOnClickListener(this);
        mTypeLayout5.setOnClickListener(this);
        mTypeLayout6.setOnClickListener(this);
        mTypeLayout7.setOnClickListener(this);
        mTypeLayout8.setOnClickListener(this);
        mTypeLayout9.setOnClickListener(this);
        mGotoBuyBtn.setOnClickListener(this);
        mAdapter.setOnItemClickListener((view, type) -> {
            // This flag is cleared before every navigation, whichever target screen is chosen
            // below.
            Preferences.savePaidDeviceId(false);
            Intent intent = null;
            // SLEEP_BW01 and its SLEEP_BW01_ variant are checked first, so they always go to the
            // Bluetooth guide even if the later checks would also match them.
            if (type == DeviceType.SLEEP_BW01 || type == DeviceType.SLEEP_BW01_) {
                intent = new Intent(mContext, GuideTurnOnBluetoothActivity.class);
            } else if (DeviceSettingShowUtils.isNotGuideShow(type.getType()) || ShowUtils.is4gDevice(type.getType())) {
                intent = new Intent(mContext, BindActivity.class);
            } else if (ShowUtils.is4gDevice(type.getType())) {
                intent = new Intent(mContext, SelectSimCardActivity.class);
            } else {
                // Any model not caught above goes to the guide screen.
                intent = new Intent(mContext, GuideActivity.class);
            }
            Bundle bundle = new Bundle();
            // The target screen receives the model as a Serializable extra under the key
            // DeviceType.
            bundle.putSerializable("DeviceType", type);
            intent.putExtras(bundle);
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not matched by any branch below are ignored.
        int id = view.getId();
        if (id == R.id.top_back_btn) {
            onBackPressed();
        } else if (id == R.id.type_layout1) {
            // Each tab branch follows the same three steps: restyle the tabs, swap the adapter's
            // list, then re-attach the adapter so the RecyclerView rebuilds its rows from the new
            // list. For example, tapping tab 4 shows the five BAND models.
            showType(1);
            mAdapter.setData(mListData1);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout2) {
            showType(2);
            mAdapter.setData(mListData2);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout3) {
            showType(3);
            mAdapter.setData(mListData3);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout4) {
            showType(4);
            mAdapter.setData(mListData4);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout5) {
            showType(5);
            mAdapter.setData(mListData5);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout6) {
            showType(6);
            mAdapter.setData(mListData6);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout7) {
            showType(7);
            mAdapter.setData(mListData7);
            mRecyclerView.setAdapter(mAdapter);

        } else if (id == R.id.type_layout8) {
            showType(8);
            mAdapter.setData(mListData8);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.type_layout9) {
            showType(9);
            mAdapter.setData(mListData9);
            mRecyclerView.setAdapter(mAdapter);
        } else if (id == R.id.goto_buy_btn) {
            // Opens a fixed external store page in the browser through CommonUtils.
            CommonUtils.goToBrowser(mContext, "https://mall.jd.com/index-1000091824.html");
        }
    }

    /**
     * current is 1-based, so tab n maps to index n-1. For showType(3), index 2 turns bold in the
     * theme color and indicator 3 becomes visible. The other eight labels go plain in the default
     * color, and their indicators are set to GONE. A value outside 1..9 leaves every tab plain
     * with no indicator.
     */
    private void showType(int current) {
        for (int i = 0; i < mTextViewListData.size(); i++) {
            if (current - 1 == i) {
                mTextViewListData.get(i).setTypeface(null, Typeface.BOLD);
                mTextViewListData.get(i).setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                mTextViewListData.get(i).setTypeface(null, Typeface.NORMAL);
                mTextViewListData.get(i).setTextColor(getResources().getColor(R.color.default_text));
            }
        }
        // GONE is used rather than INVISIBLE, so hidden indicators take no space in the layout.
        for (int i = 0; i < mViewListData.size(); i++) {
            if (current - 1 == i) {
                mViewListData.get(i).setVisibility(View.VISIBLE);
            } else {
                mViewListData.get(i).setVisibility(View.GONE);
            }
        }
    }
}
