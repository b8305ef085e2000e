/*
 * Pager adapter that serves prebuilt week-page views from a shared list. Each page view is also
 * the key object the pager stores, so isViewFromObject compares by identity. instantiateItem adds
 * the existing view for a position to the pager container instead of building a new one.
 */
package com.tordarex.watch.aqgs2.widget.calendar.week;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CalendarWeekAdapger extends PagerAdapter {
    private List<ViewPagerWeekItem> lists;
    private Context context;

    public CalendarWeekAdapger(List<ViewPagerWeekItem> lists, Context context) {
        this.lists = lists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPagerWeekItem viewPagerWeekItem = lists.get(position);
        String showTime = "";
        for (int i = 0; i < viewPagerWeekItem.getLists().size(); i++) {
            showTime += viewPagerWeekItem.getLists().get(i).getStrWeek()+"----";
        }
        // A view may belong to only one parent, and the same page objects are handed out again, so
        // the view is detached from any earlier parent before being added.
        ViewGroup parent = (ViewGroup) viewPagerWeekItem.getParent();
        if(parent!=null)
            parent.removeView(viewPagerWeekItem);
        container.addView(lists.get(position));
        return lists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
