package com.ralvidor.common.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one item view per data entry for a {@link MarqueeView}. Setting new data rebuilds the
 * views and refills the marquee view it is attached to.
 *
 * @param <T> item view type
 * @param <E> data type
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private final List<E> mDatas = new ArrayList<>();
    private MarqueeView<T, E> mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** Builds the item view showing one data entry. */
    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mDatas.clear();
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mDatas.add(data);
                mViews.add(generateMarqueeItemView(data));
            }
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshItems();
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }

    List<E> getData() {
        return mDatas;
    }

    void attach(MarqueeView<T, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
