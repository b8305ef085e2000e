/*
 * Builds a horizontally paged week picker. On creation and in toThisWeek it fills a list with 21
 * pages of four consecutive weeks each, ending with today's week, then shows the last page. Pages
 * call back into this view to read and update the selected week string and the last highlighted
 * item view. A tapped week is forwarded through onWeekClick to the registered listener. A
 * page-change listener infers swipe direction from the scroll offset and refreshes the adapter
 * when a page is selected.
 */
package com.tordarex.watch.aqgs2.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarWeekView extends LinearLayout {

    /**
     * Item view of the currently highlighted week; pages read and replace it so a new tap can
     * clear the previous highlight.
     */
    private WeekItemView oldWeekItem;
    private LayoutInflater layoutInflater;

    private ViewPager viewPager;

    private int mWidth;
    private int mHeight;
    private List<ViewPagerWeekItem> lists;
    private CalendarWeekAdapger calendarAdapger;
    /**
     * Previous non-zero positionOffset seen by onPageScrolled, compared with the next one to tell
     * swipe direction.
     */
    private float lastValue;
    private boolean isRightToLeft = false;//用户是否正在向左滑动
    private boolean isLeftToRight = false;//用户是否正在向右滑动
    private String currentWeek;//当前所选择的是哪一周
    private OnWeekClickListener listener;

    public CalendarWeekView(Context context) {
        super(context);
        initWidget(context);
    }

    public CalendarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private void initWidget(Context context) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.calendar_week_view, this);
        viewPager = view.findViewById(R.id.viewpater);
        lists = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // currentWeek must be set before any page is built, because makeViewpagerItem and
        // ViewPagerWeekItem.setData compare each week's range string with it to mark the selected
        // week.
        currentWeek = TimeUtils.getWeekRange(calendar.getTimeInMillis(), "yyyyMMdd");
        // Twenty pages 28 days apart, oldest first: for i = 20 the anchor is 560 days back, for i
        // = 1 it is 28 days back. Each page covers its anchor's week and the three before it, so
        // consecutive pages join without gaps or overlap.
        for (int i = 20; i > 0; i--) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.DATE, (-28 * i));
            makeViewpagerItem(calendar2);
        }
        // Today's page goes last, covering this week and the three before it.
        makeViewpagerItem(calendar);
        calendarAdapger = new CalendarWeekAdapger(lists, getContext());
        viewPager.setAdapter(calendarAdapger);
        // Start on the newest page so the current week is visible; older weeks lie on earlier
        // pages.
        viewPager.setCurrentItem(lists.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the page has settled, so it is skipped and lastValue keeps
                // the last in-motion offset.
                if (positionOffset == 0) {
                    return;
                }
                // A falling offset is read as left-to-right movement and a rising one as
                // right-to-left; for example, 0.4 followed by 0.3 sets isLeftToRight.
                if (lastValue > positionOffset) {
                    isRightToLeft = false;
                    isLeftToRight = true;
                } else if (lastValue < positionOffset) {
                    isRightToLeft = true;
                    isLeftToRight = false;
                } else if (lastValue == positionOffset) {
                    isRightToLeft = isLeftToRight = false;
                }
                lastValue = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                int index = position % 3;
                ViewPagerWeekItem viewPagerWeekItem = lists.get(index);
                if (isRightToLeft) {
                    calendarAdapger.notifyDataSetChanged();
                } else {
                    calendarAdapger.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public WeekItemView getOldWeekItem() {
        return oldWeekItem;
    }

    public void setOldWeekItem(WeekItemView oldWeekItem) {
        this.oldWeekItem = oldWeekItem;
    }

    /**
     * 制造viewPager 的item
     * 所给日期所在周及其之前的3周，共4周
     */
    private void makeViewpagerItem(Calendar calender) {
        List<WeekBean> list = new ArrayList<>();
        // Steps back three weeks, then forward one week at a time, adding a WeekBean at each stop.
        // The caller's Calendar is moved in place but ends on its starting date (-21 + 7 + 7 + 7 =
        // 0).
        calender.add(Calendar.DATE,-3*7);
        list.add(new WeekBean(calender));
        calender.add(Calendar.DATE, 1 * 7);
        list.add(new WeekBean(calender));
        calender.add(Calendar.DATE, 1 * 7);
        list.add(new WeekBean(calender));
        calender.add(Calendar.DATE, 1 * 7);
        list.add(new WeekBean(calender));
        // Marks the bean whose range matches currentWeek; ViewPagerWeekItem.setData repeats this
        // check for every bean and also records the matching view as the old item.
        for (int i = 0; i < list.size(); i++) {
            WeekBean weekBean = list.get(i);
            if (currentWeek.equals(weekBean.getStrWeek())) {
                weekBean.setThisWeek(true);
            }
        }
        ViewPagerWeekItem viewPagerItem = new ViewPagerWeekItem(this);
        viewPagerItem.setData(list);
        lists.add(viewPagerItem);
    }

    public String getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    /**
     * Called by a page when a week is tapped; the value reaches the outside only if a listener has
     * been set.
     */
    public void onWeekClick(String weekClick) {
        if (listener != null) {
            listener.onWeekClickListener(weekClick);
        }
    }

    public void toThisWeek() {
        // Rebuilds all 21 pages around the present date with today's week as the selection,
        // dropping any earlier choice, then installs a new adapter over the refilled list and
        // jumps to the last page.
        lists.clear();
        Calendar calendar = Calendar.getInstance();
        currentWeek = TimeUtils.getWeekRange(calendar.getTimeInMillis(), "yyyyMMdd");
        for (int i = 20; i > 0; i--) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.DATE, (-28 * i));
            makeViewpagerItem(calendar2);
        }
        makeViewpagerItem(calendar);
        calendarAdapger = new CalendarWeekAdapger(lists, getContext());
        viewPager.setAdapter(calendarAdapger);
        viewPager.setCurrentItem(lists.size() - 1);
    }

    public void setOnWeekClickListener(OnWeekClickListener listener) {
        this.listener = listener;
    }

    public interface OnWeekClickListener {
        void onWeekClickListener(String weekClick);
    }
}
