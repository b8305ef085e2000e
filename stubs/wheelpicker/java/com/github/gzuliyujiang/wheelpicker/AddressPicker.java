// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a dialog at the bottom of
// the screen for choosing a province, city and county from a small built-in list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cancel closes the dialog; OK closes it and reports the three items to the
 * OnAddressPickedListener. Mode 0 picks province, city and county; mode 1 province and city;
 * mode 2 city and county (the province wheel still chooses the cities, hidden).
 */
public class AddressPicker extends Dialog {
    public static final int MODE_PROVINCE_CITY_COUNTY = 0;
    public static final int MODE_PROVINCE_CITY = 1;
    public static final int MODE_CITY_COUNTY = 2;

    private final TextView mTitleView;
    private final LinkageWheelLayout mWheelLayout;
    private int mAddressMode = MODE_PROVINCE_CITY_COUNTY;
    private Object[] mDefaultValue;
    private OnAddressPickedListener mOnAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = headerText(activity, "取消", padding);
        mTitleView = headerText(activity, "", padding);
        mTitleView.setGravity(Gravity.CENTER);
        TextView ok = headerText(activity, "确定", padding);
        header.addView(cancel);
        header.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(ok);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheelLayout = new LinkageWheelLayout(activity);
        mWheelLayout.setPadding(padding, 0, padding, padding);
        root.addView(mWheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cancel.setOnClickListener(v -> dismiss());
        ok.setOnClickListener(v -> {
            dismiss();
            if (mOnAddressPickedListener != null) {
                Object county = mWheelLayout.getThirdWheelView().getCurrentItem();
                mOnAddressPickedListener.onAddressPicked(
                        (ProvinceEntity) mWheelLayout.getFirstWheelView().getCurrentItem(),
                        (CityEntity) mWheelLayout.getSecondWheelView().getCurrentItem(),
                        mAddressMode == MODE_PROVINCE_CITY ? null : (CountyEntity) county);
            }
        });
    }

    private int dp(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics()));
    }

    private static TextView headerText(Activity activity, String text, int padding) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void show() {
        mWheelLayout.getFirstWheelView().setVisibility(mAddressMode == MODE_CITY_COUNTY ? View.GONE : View.VISIBLE);
        mWheelLayout.getThirdWheelView().setVisibility(mAddressMode == MODE_PROVINCE_CITY ? View.GONE : View.VISIBLE);
        mWheelLayout.setData(builtInProvinces());
        if (mDefaultValue != null) {
            mWheelLayout.setDefaultValue(mDefaultValue[0], mDefaultValue[1], mDefaultValue[2]);
        }
        super.show();
    }

    public void setAddressMode(int addressMode) {
        mAddressMode = addressMode;
    }

    /** The items selected when the dialog opens: names (or entities) of province, city and county. */
    public void setDefaultValue(Object province, Object city, Object county) {
        mDefaultValue = new Object[]{province, city, county};
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        mOnAddressPickedListener = onAddressPickedListener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public WheelView getFirstWheelView() {
        return mWheelLayout.getFirstWheelView();
    }

    public WheelView getSecondWheelView() {
        return mWheelLayout.getSecondWheelView();
    }

    public WheelView getThirdWheelView() {
        return mWheelLayout.getThirdWheelView();
    }

    private static List<ProvinceEntity> builtInProvinces() {
        return Arrays.asList(
                province("110000", "北京市", city("110100", "北京市",
                        county("110101", "东城区"), county("110102", "西城区"), county("110105", "朝阳区"), county("110108", "海淀区"))),
                province("310000", "上海市", city("310100", "上海市",
                        county("310101", "黄浦区"), county("310104", "徐汇区"), county("310115", "浦东新区"))),
                province("330000", "浙江省",
                        city("330100", "杭州市", county("330102", "上城区"), county("330106", "西湖区")),
                        city("330200", "宁波市", county("330203", "海曙区"), county("330212", "鄞州区"))),
                province("440000", "广东省",
                        city("440100", "广州市", county("440104", "越秀区"), county("440106", "天河区")),
                        city("440300", "深圳市", county("440304", "福田区"), county("440305", "南山区"))));
    }

    private static ProvinceEntity province(String code, String name, CityEntity... cities) {
        return new ProvinceEntity(code, name, new ArrayList<>(Arrays.asList(cities)));
    }

    private static CityEntity city(String code, String name, CountyEntity... counties) {
        return new CityEntity(code, name, new ArrayList<>(Arrays.asList(counties)));
    }

    private static CountyEntity county(String code, String name) {
        return new CountyEntity(code, name);
    }
}
