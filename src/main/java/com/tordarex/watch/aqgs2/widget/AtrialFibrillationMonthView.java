/*
 * Shows one month as a grid of day cells in a RecyclerView. generateInitData rebuilds mDataList
 * from mCalendar: one blank cell for each weekday before the 1st, then one cell per day, all with
 * status 0. setDate changes the month, and setStatusDataList overlays statuses onto matching
 * cells. Both regenerate the list and then notify the adapter.
 */
package com.tordarex.watch.aqgs2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvidor.common.utils.TimeUtils;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.adapter.AtrialFibrillationStatusAdapter;
import com.tordarex.watch.aqgs2.entity.AtrialFibrillationStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AtrialFibrillationMonthView extends LinearLayout {

    public interface OnDayClickListener {
        public void onDayClickListener(String day);
    }

    private Calendar mCalendar;
    private List<AtrialFibrillationStatus>   mDataList = new ArrayList<>();
    private RecyclerView                    mRecyclerView;
    private AtrialFibrillationStatusAdapter mAdapter;
    private OnDayClickListener   listener;
    private LayoutInflater layoutInflater;


    public AtrialFibrillationMonthView(Context context) {
        super(context);
        initWidget(context);
    }

    public AtrialFibrillationMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidget(context);
    }

    private void initWidget(Context context) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflater.inflate(R.layout.layout_atrial_fibrillation_month, this);
        mCalendar = Calendar.getInstance();
        // mCalendar must exist before this call and the list must be filled before the adapter
        // gets it. mDataList is only cleared and refilled, never replaced, so the adapter keeps
        // seeing the same list.
        generateInitData();
        mRecyclerView = mView.findViewById(R.id.month_recycler_view);
        mAdapter = new AtrialFibrillationStatusAdapter(mRecyclerView);
        mAdapter.setData(mDataList);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void generateInitData() {
        // Moves mCalendar itself to the 1st, which is why setDate stores a clone and leaves the
        // caller's Calendar unchanged.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        String yearMonth = TimeUtils.date2Str(mCalendar.getTime(),"yyyyMM");

        mDataList.clear();
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so the grid starts on Sunday. A
        // month starting on Wednesday (4) gets three blank cells.
        int weekOfMonth = mCalendar.get(Calendar.DAY_OF_WEEK);
        for (int i=0;i<weekOfMonth-1;i++){
            AtrialFibrillationStatus   mStatus = new  AtrialFibrillationStatus();
            mStatus.setYearMonth(yearMonth);
            mStatus.setDay("");
            mStatus.setStatus(0);
            mDataList.add(mStatus);
        }

        int dayOfMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i=0;i<dayOfMonth;i++){
            AtrialFibrillationStatus   mStatus = new  AtrialFibrillationStatus();
            mStatus.setYearMonth(yearMonth);
            // Days are unpadded strings such as "1" and "31", paired with a "yyyyMM" yearMonth;
            // statuses must use the same forms to match.
            mStatus.setDay((i+1) + "");
            mStatus.setStatus(0);
            mDataList.add(mStatus);
        }
    }

    public void setDate(Calendar date) {
        this.mCalendar = (Calendar) date.clone();
        generateInitData();
        mAdapter.notifyDataSetChanged();
    }

    public void setStatusDataList(List<AtrialFibrillationStatus> dataList) {
        // Regenerating first resets every cell to status 0, so any day missing from dataList shows
        // as 0. A null or empty list simply clears the month.
        generateInitData();
        if (dataList!=null && !dataList.isEmpty()) {
            for (AtrialFibrillationStatus status : dataList) {
                for (AtrialFibrillationStatus mStatus : mDataList) {
                    // Each incoming status updates only the first matching cell. Its yearMonth and
                    // day must be non-null, and entries from other months match nothing.
                    if (status.getYearMonth().equals(mStatus.getYearMonth()) && status.getDay().equals(mStatus.getDay())){
                        mStatus.setStatus(status.getStatus());
                        break;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }
}
