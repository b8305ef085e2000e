/*
 * Holds typed references to the views of the blood glucose screen so callers skip their own
 * lookups. An instance comes from inflate, which inflates R.layout.activity_blood_glucose and
 * passes the new tree to bind, or from calling bind on a tree that already exists. bind looks up
 * sixteen views by id in a fixed order. It then either hands them all to the private constructor
 * or throws on the first one it cannot find, so a built instance never holds a null view.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.BloodGlucoseWeekView;
import com.tordarex.watch.aqgs2.widget.calendar.week.CalendarWeekView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBloodGlucoseBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; it is the very object given to bind,
   * narrowed to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bloodGlucoseMonitorTv;

  @NonNull
  public final BloodGlucoseWeekView bloodGlucoseWeekView;

  @NonNull
  public final CalendarWeekView calendarWeekView;

  @NonNull
  public final LinearLayout lastDataLayout;

  @NonNull
  public final TextView lastNoDataTv;

  @NonNull
  public final TextView lastReportTimeTv;

  @NonNull
  public final ImageView lastStatusDoubtImv;

  @NonNull
  public final TextView lastStatusTv;

  @NonNull
  public final TextView lastWithinHrsMealTv;

  @NonNull
  public final TextView rangeDateTv;

  /**
   * Bound from R.id.recycler_view; trendRecyclerView is a separate list from
   * R.id.trend_recycler_view, so each adapter must go to the field matching its id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView totalHighTv;

  @NonNull
  public final TextView totalMeasureTv;

  @NonNull
  public final TextView totalNormalTv;

  @NonNull
  public final RecyclerView trendRecyclerView;

  /**
   * Private, so instances come only from bind or inflate, which check every argument for null
   * first; the constructor itself just stores them.
   */
  private ActivityBloodGlucoseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bloodGlucoseMonitorTv, @NonNull BloodGlucoseWeekView bloodGlucoseWeekView,
      @NonNull CalendarWeekView calendarWeekView, @NonNull LinearLayout lastDataLayout,
      @NonNull TextView lastNoDataTv, @NonNull TextView lastReportTimeTv,
      @NonNull ImageView lastStatusDoubtImv, @NonNull TextView lastStatusTv,
      @NonNull TextView lastWithinHrsMealTv, @NonNull TextView rangeDateTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView totalHighTv, @NonNull TextView totalMeasureTv,
      @NonNull TextView totalNormalTv, @NonNull RecyclerView trendRecyclerView) {
    this.rootView = rootView;
    this.bloodGlucoseMonitorTv = bloodGlucoseMonitorTv;
    this.bloodGlucoseWeekView = bloodGlucoseWeekView;
    this.calendarWeekView = calendarWeekView;
    this.lastDataLayout = lastDataLayout;
    this.lastNoDataTv = lastNoDataTv;
    this.lastReportTimeTv = lastReportTimeTv;
    this.lastStatusDoubtImv = lastStatusDoubtImv;
    this.lastStatusTv = lastStatusTv;
    this.lastWithinHrsMealTv = lastWithinHrsMealTv;
    this.rangeDateTv = rangeDateTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.totalHighTv = totalHighTv;
    this.totalMeasureTv = totalMeasureTv;
    this.totalNormalTv = totalNormalTv;
    this.trendRecyclerView = trendRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, ready for a caller to show or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root that suit that
    // container, while false stops the inflater from attaching it; attaching happens just below,
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_blood_glucose, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same missing-view checks as a
    // tree bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, so when several views are absent only the earliest is named:
    // if both last_no_data_tv and range_date_tv were missing, the message would cite
    // last_no_data_tv.
    missingId: {
      id = R.id.blood_glucose_monitor_tv;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id, which is what the null checks rely on.
      TextView bloodGlucoseMonitorTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseMonitorTv == null) {
        break missingId;
      }

      id = R.id.blood_glucose_week_view;
      BloodGlucoseWeekView bloodGlucoseWeekView = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseWeekView == null) {
        break missingId;
      }

      id = R.id.calendar_week_view;
      CalendarWeekView calendarWeekView = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekView == null) {
        break missingId;
      }

      id = R.id.last_data_layout;
      LinearLayout lastDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastDataLayout == null) {
        break missingId;
      }

      id = R.id.last_no_data_tv;
      TextView lastNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (lastNoDataTv == null) {
        break missingId;
      }

      id = R.id.last_report_time_tv;
      TextView lastReportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastReportTimeTv == null) {
        break missingId;
      }

      id = R.id.last_status_doubt_imv;
      ImageView lastStatusDoubtImv = ViewBindings.findChildViewById(rootView, id);
      if (lastStatusDoubtImv == null) {
        break missingId;
      }

      id = R.id.last_status_tv;
      TextView lastStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (lastStatusTv == null) {
        break missingId;
      }

      id = R.id.last_within_hrs_meal_tv;
      TextView lastWithinHrsMealTv = ViewBindings.findChildViewById(rootView, id);
      if (lastWithinHrsMealTv == null) {
        break missingId;
      }

      id = R.id.range_date_tv;
      TextView rangeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (rangeDateTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.total_high_tv;
      TextView totalHighTv = ViewBindings.findChildViewById(rootView, id);
      if (totalHighTv == null) {
        break missingId;
      }

      id = R.id.total_measure_tv;
      TextView totalMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (totalMeasureTv == null) {
        break missingId;
      }

      id = R.id.total_normal_tv;
      TextView totalNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalNormalTv == null) {
        break missingId;
      }

      id = R.id.trend_recycler_view;
      RecyclerView trendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendRecyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; a root of another type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityBloodGlucoseBinding((LinearLayout) rootView, bloodGlucoseMonitorTv,
          bloodGlucoseWeekView, calendarWeekView, lastDataLayout, lastNoDataTv, lastReportTimeTv,
          lastStatusDoubtImv, lastStatusTv, lastWithinHrsMealTv, rangeDateTv, recyclerView,
          refreshLayout, totalHighTv, totalMeasureTv, totalNormalTv, trendRecyclerView);
    }
    // id still holds its last assignment before the break, which is the id of the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes in package:type/entry form, so a missing trend list is reported as
    // com.tordarex.watch.aqgs2:id/trend_recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
