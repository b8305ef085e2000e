/*
 * One page of the week picker: a row of WeekItemView children, one per WeekBean, each given weight
 * 1 and built in setData. The selection lives in the owning CalendarWeekView, which holds the
 * selected week string and the last highlighted item view. setData marks the bean that matches
 * that string. A tap moves the highlight from the old item to the tapped one and reports the
 * tapped week's Sunday string to the owner's listener.
 */
package com.tordarex.watch.aqgs2.widget.calendar.week;

import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class ViewPagerWeekItem extends LinearLayout implements View.OnClickListener {
    private CalendarWeekView calendarView;
    private List<WeekBean> lists;

    public List<WeekBean> getLists() {
        return lists;
    }

    public void setLists(List<WeekBean> lists) {
        this.lists = lists;
    }

    public ViewPagerWeekItem(CalendarWeekView calendarView) {
        this(calendarView, null);
    }

    public ViewPagerWeekItem(CalendarWeekView calendarView, AttributeSet attrs) {
        this(calendarView, attrs, -1);
    }

    public ViewPagerWeekItem(CalendarWeekView calendarView, AttributeSet attrs, int defStyleAttr) {
        super(calendarView.getContext(), attrs, defStyleAttr);
        this.calendarView = calendarView;
    }

    public void setData(List<WeekBean> list) {
        this.lists = list;
        removeAllViews();//先移除以前的view，防止有遗留
        for (int i = 0; i < list.size(); i++) {
            WeekItemView view = new WeekItemView(calendarView.getContext());
            view.setData(list.get(i));

            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            view.setLayoutParams(layoutParams);
            addView(view);
            view.setOnClickListener(this);
            // The bean is stored as the tag so onClick can recover it from the tapped view.
            view.setTag(list.get(i));
            WeekBean weekBean = list.get(i);
            // Every bean's flag is rewritten here, so a rebuilt page shows only the stored
            // selection; the matching view becomes the owner's old item for the next tap to clear.
            if (calendarView.getCurrentWeek().equals(weekBean.getStrWeek())) {
                calendarView.setOldWeekItem(view);
                weekBean.setThisWeek(true);
            } else {
                weekBean.setThisWeek(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        WeekBean weekBean = (WeekBean) v.getTag();
        String weekClick = weekBean.getStrWeek();
        // A bean whose range string is empty cannot be selected.
        if (TextUtils.isEmpty(weekClick))
            return;

        ((WeekBean) v.getTag()).setThisWeek(true);

        calendarView.setCurrentWeek(weekBean.getStrWeek());
        calendarView.onWeekClick(weekBean.getSundayOfThisWeek());
        v.invalidate();
        // The old highlight is cleared only when it belongs to a different week; retapping the
        // selected week would otherwise clear the flag just set.
        boolean tofindOldItem = !((WeekBean) v.getTag()).getStrWeek().equals(calendarView.getOldWeekItem().getData().getStrWeek());
        if (tofindOldItem) {
            calendarView.getOldWeekItem().getData().setThisWeek(false);
            calendarView.getOldWeekItem().invalidate();
        }
        calendarView.setOldWeekItem((WeekItemView) v);
    }
}
