package com.tordarex.watch.aqgs2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base for adapters over a list of strings. Count, items and ids come from the list; subclasses
 * only build the rows in getView, inflating them through mInflater.
 */
public abstract class BaseArrayListAdapter extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The caller's list itself, not a copy. A null list counts as empty.
     */
    protected List<String> mDatas;

    public BaseArrayListAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = list == null ? new ArrayList<>() : list;
    }

    public BaseArrayListAdapter(Context context, String... array) {
        // The varargs are copied into a list of their own, so rows come in the order given.
        this(context, array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array)));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
