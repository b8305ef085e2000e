/*
 * Gives typed access to the views of the activity_blood_glucose_4g layout, so callers can reach
 * them without doing their own id lookups. Control always runs from inflate to bind to the private
 * constructor. inflate builds the view tree. bind finds each required child by id and either
 * returns a complete instance or throws. The constructor only stores what bind found. Once an
 * instance exists, every public field is final and non-null, and the header bar is exposed as its
 * own nested binding rather than as a raw view.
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
import com.tordarex.watch.aqgs2.widget.BloodSugarWeekView;
import com.tordarex.watch.aqgs2.widget.calendar.week.CalendarWeekView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphButton;

public final class ActivityBloodGlucose4gBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which can type it as LinearLayout because bind
   * casts the root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphButton bloodGlucoseCalibrationBtn;

  @NonNull
  public final TextView bloodGlucoseMonitorTv;

  @NonNull
  public final BloodSugarWeekView bloodGlucoseWeekView;

  @NonNull
  public final CalendarWeekView calendarWeekView;

  /**
   * Holds a nested binding built by LayoutTitleBarBinding.bind from the view found under
   * header_bar, so the title bar's children are reached through this object and the raw header
   * view itself is not kept.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphButton remoteMeasurementBtn;

  @NonNull
  public final TextView totalHighTv;

  @NonNull
  public final TextView totalMeasureTv;

  @NonNull
  public final TextView totalNormalTv;

  @NonNull
  public final RecyclerView trendRecyclerView;

  /**
   * Only stores its arguments; every null check has already happened in bind, the sole caller, so
   * no field can end up null.
   */
  private ActivityBloodGlucose4gBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphButton bloodGlucoseCalibrationBtn, @NonNull TextView bloodGlucoseMonitorTv,
      @NonNull BloodSugarWeekView bloodGlucoseWeekView, @NonNull CalendarWeekView calendarWeekView,
      @NonNull LayoutTitleBarBinding headerBar, @NonNull LinearLayout lastDataLayout,
      @NonNull TextView lastNoDataTv, @NonNull TextView lastReportTimeTv,
      @NonNull ImageView lastStatusDoubtImv, @NonNull TextView lastStatusTv,
      @NonNull TextView lastWithinHrsMealTv, @NonNull TextView rangeDateTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeumorphButton remoteMeasurementBtn, @NonNull TextView totalHighTv,
      @NonNull TextView totalMeasureTv, @NonNull TextView totalNormalTv,
      @NonNull RecyclerView trendRecyclerView) {
    this.rootView = rootView;
    this.bloodGlucoseCalibrationBtn = bloodGlucoseCalibrationBtn;
    this.bloodGlucoseMonitorTv = bloodGlucoseMonitorTv;
    this.bloodGlucoseWeekView = bloodGlucoseWeekView;
    this.calendarWeekView = calendarWeekView;
    this.headerBar = headerBar;
    this.lastDataLayout = lastDataLayout;
    this.lastNoDataTv = lastNoDataTv;
    this.lastReportTimeTv = lastReportTimeTv;
    this.lastStatusDoubtImv = lastStatusDoubtImv;
    this.lastStatusTv = lastStatusTv;
    this.lastWithinHrsMealTv = lastWithinHrsMealTv;
    this.rangeDateTv = rangeDateTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.remoteMeasurementBtn = remoteMeasurementBtn;
    this.totalHighTv = totalHighTv;
    this.totalMeasureTv = totalMeasureTv;
    this.totalNormalTv = totalNormalTv;
    this.trendRecyclerView = trendRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucose4gBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout parameters are not resolved against any
    // container and the returned tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucose4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the returned root is
    // the inflated layout itself rather than the parent that LayoutInflater returns when it
    // attaches; a non-null parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_blood_glucose_4g, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the lookups right after inflation, so a layout that lacks a required view fails here
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucose4gBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and the first null result ends the block with id still holding
    // that view's id; for example, if both last_status_tv and total_high_tv were absent, the error
    // would name last_status_tv because it is checked first.
    missingId: {
      id = R.id.blood_glucose_calibration_btn;
      NeumorphButton bloodGlucoseCalibrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseCalibrationBtn == null) {
        break missingId;
      }

      id = R.id.blood_glucose_monitor_tv;
      TextView bloodGlucoseMonitorTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseMonitorTv == null) {
        break missingId;
      }

      id = R.id.blood_glucose_week_view;
      BloodSugarWeekView bloodGlucoseWeekView = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseWeekView == null) {
        break missingId;
      }

      id = R.id.calendar_week_view;
      CalendarWeekView calendarWeekView = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekView == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Looked up as a plain View because only the nested binding made from it is kept.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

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

      id = R.id.remote_measurement_btn;
      NeumorphButton remoteMeasurementBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteMeasurementBtn == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ActivityBloodGlucose4gBinding((LinearLayout) rootView,
          bloodGlucoseCalibrationBtn, bloodGlucoseMonitorTv, bloodGlucoseWeekView, calendarWeekView,
          binding_headerBar, lastDataLayout, lastNoDataTv, lastReportTimeTv, lastStatusDoubtImv,
          lastStatusTv, lastWithinHrsMealTv, rangeDateTv, recyclerView, refreshLayout,
          remoteMeasurementBtn, totalHighTv, totalMeasureTv, totalNormalTv, trendRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message identifies the view readably instead of as an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
