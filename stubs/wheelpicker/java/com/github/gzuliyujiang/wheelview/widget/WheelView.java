// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a wheel of items, on the
// platform's NumberPicker.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> mData = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Replaces the items and selects the first. */
    public void setData(List<?> data) {
        mData = data != null ? data : new ArrayList<>();
        String[] texts = new String[Math.max(mData.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            texts[i] = formatItem(mData.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public List<?> getData() {
        return mData;
    }

    /** The selected item; null while there are none. */
    public Object getCurrentItem() {
        return mData.isEmpty() ? null : mData.get(getValue());
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < mData.size()) {
            setValue(position);
        }
    }

    /** The text shown for an item: its own text, else its string form; nothing for null. */
    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof TextProvider) {
            String text = ((TextProvider) item).provideText();
            return text != null ? text : "";
        }
        return item.toString();
    }
}
