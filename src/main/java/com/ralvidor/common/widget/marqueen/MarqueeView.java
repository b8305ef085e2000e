package com.ralvidor.common.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A vertical marquee: shows the factory's item views one at a time, each scrolling up and out as
 * the next scrolls in, every three seconds while flipping. A tap reports the item shown.
 *
 * @param <T> item view type
 * @param <E> data type
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public interface OnItemClickListener<V extends View, D> {
        void onItemClickListener(V view, D data, int position);
    }

    private MarqueeFactory<T, E> mFactory;
    private OnItemClickListener<T, E> mOnItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            if (mOnItemClickListener == null || mFactory == null) {
                return;
            }
            int position = getDisplayedChild();
            List<E> data = mFactory.getData();
            if (position >= 0 && position < data.size()) {
                @SuppressWarnings("unchecked")
                T view = (T) getCurrentView();
                mOnItemClickListener.onItemClickListener(view, data.get(position), position);
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        mFactory = factory;
        factory.attach(this);
        refreshItems();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
    }

    /** Replaces the shown items with the factory's current views. */
    void refreshItems() {
        boolean flipping = isFlipping();
        removeAllViews();
        if (mFactory != null) {
            for (T view : mFactory.getMarqueeViews()) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                onItemViewAdded(view);
                addView(view);
            }
        }
        if (flipping) {
            startFlipping();
        }
    }

    /** Lets subclasses style an item view before it is shown. */
    protected void onItemViewAdded(T view) {
    }
}
