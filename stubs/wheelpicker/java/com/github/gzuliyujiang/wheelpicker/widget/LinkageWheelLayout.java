// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): three linked wheels of
// provinces, their cities and those cities' counties.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/** Turning a wheel refills the wheels right of it from its new item and reports the three items. */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView mFirstWheelView;
    private final WheelView mSecondWheelView;
    private final WheelView mThirdWheelView;
    private List<ProvinceEntity> mProvinces = new ArrayList<>();
    private OnLinkageSelectedListener mOnLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mFirstWheelView = new WheelView(context);
        mSecondWheelView = new WheelView(context);
        mThirdWheelView = new WheelView(context);
        for (WheelView wheel : new WheelView[]{mFirstWheelView, mSecondWheelView, mThirdWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mFirstWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillSecond();
            notifySelected();
        });
        mSecondWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillThird();
            notifySelected();
        });
        mThirdWheelView.setOnValueChangedListener((picker, oldVal, newVal) -> notifySelected());
    }

    public void setData(List<ProvinceEntity> provinces) {
        mProvinces = provinces != null ? provinces : new ArrayList<>();
        mFirstWheelView.setData(mProvinces);
        fillSecond();
        notifySelected();
    }

    /** Selects the items with those names (or those items); one not found leaves its wheel on the first. */
    public void setDefaultValue(Object first, Object second, Object third) {
        mFirstWheelView.setDefaultPosition(indexOf(mFirstWheelView.getData(), first));
        fillSecond();
        mSecondWheelView.setDefaultPosition(indexOf(mSecondWheelView.getData(), second));
        fillThird();
        mThirdWheelView.setDefaultPosition(indexOf(mThirdWheelView.getData(), third));
        notifySelected();
    }

    private static int indexOf(List<?> items, Object value) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item.equals(value) || (value instanceof String && item instanceof AddressEntity
                    && value.equals(((AddressEntity) item).getName()))) {
                return i;
            }
        }
        return -1;
    }

    private void fillSecond() {
        Object province = mFirstWheelView.getCurrentItem();
        mSecondWheelView.setData(province instanceof ProvinceEntity ? ((ProvinceEntity) province).getCityList() : null);
        fillThird();
    }

    private void fillThird() {
        Object city = mSecondWheelView.getCurrentItem();
        mThirdWheelView.setData(city instanceof CityEntity ? ((CityEntity) city).getCountyList() : null);
    }

    private void notifySelected() {
        if (mOnLinkageSelectedListener != null) {
            mOnLinkageSelectedListener.onLinkageSelected(mFirstWheelView.getCurrentItem(),
                    mSecondWheelView.getCurrentItem(), mThirdWheelView.getCurrentItem());
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener onLinkageSelectedListener) {
        mOnLinkageSelectedListener = onLinkageSelectedListener;
    }

    public WheelView getFirstWheelView() {
        return mFirstWheelView;
    }

    public WheelView getSecondWheelView() {
        return mSecondWheelView;
    }

    public WheelView getThirdWheelView() {
        return mThirdWheelView;
    }
}
