/*
 * Binds the activity_hrv_data layout, resolving ten child views under a LinearLayout root: text
 * fields, a ColumnChartView, two NeumorphFloatingActionButton views, a NestedScrollView and a
 * MaterialCalendarView. Inflation and binding run in sequence: an inflate overload creates the
 * tree, then bind looks up every id in a fixed order. bind builds the instance through the private
 * constructor only when all ten are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id, so a partial binding never exists.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import lecho.lib.hellocharts.view.ColumnChartView;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ActivityHrvDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToTodayTv;

  @NonNull
  public final ColumnChartView columnChart;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView hrvAverageTv;

  @NonNull
  public final TextView hrvLowTv;

  @NonNull
  public final TextView hrvTopTv;

  /**
   * nextBtn shares the id next_btn with the Button field in ActivityHomeWifiBinding; each class
   * casts the found view to its own type, so the id alone does not fix the widget class.
   */
  @NonNull
  public final NeumorphFloatingActionButton nextBtn;

  @NonNull
  public final NeumorphFloatingActionButton preBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCalendarView weekCalendar;

  private ActivityHrvDataBinding(@NonNull LinearLayout rootView, @NonNull TextView backToTodayTv,
      @NonNull ColumnChartView columnChart, @NonNull TextView dateTv,
      @NonNull TextView hrvAverageTv, @NonNull TextView hrvLowTv, @NonNull TextView hrvTopTv,
      @NonNull NeumorphFloatingActionButton nextBtn,
      @NonNull NeumorphFloatingActionButton preBtn, @NonNull NestedScrollView scrollView,
      @NonNull MaterialCalendarView weekCalendar) {
    this.rootView = rootView;
    this.backToTodayTv = backToTodayTv;
    this.columnChart = columnChart;
    this.dateTv = dateTv;
    this.hrvAverageTv = hrvAverageTv;
    this.hrvLowTv = hrvLowTv;
    this.hrvTopTv = hrvTopTv;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.scrollView = scrollView;
    this.weekCalendar = weekCalendar;
  }

  /**
   * Returns the same root passed to bind, typed as LinearLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrvDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrvDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachment stays off, so the returned
    // view is the layout root that bind expects. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_hrv_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrvDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing; back_to_today_tv
      // is checked first, week_calendar last.
      id = R.id.back_to_today_tv;
      TextView backToTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (backToTodayTv == null) {
        break missingId;
      }

      id = R.id.column_chart;
      ColumnChartView columnChart = ViewBindings.findChildViewById(rootView, id);
      if (columnChart == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.hrv_average_tv;
      TextView hrvAverageTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvAverageTv == null) {
        break missingId;
      }

      id = R.id.hrv_low_tv;
      TextView hrvLowTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvLowTv == null) {
        break missingId;
      }

      id = R.id.hrv_top_tv;
      TextView hrvTopTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvTopTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      NeumorphFloatingActionButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      NeumorphFloatingActionButton preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.week_calendar;
      MaterialCalendarView weekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendar == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityHrvDataBinding((LinearLayout) rootView, backToTodayTv, columnChart, dateTv,
          hrvAverageTv, hrvLowTv, hrvTopTv, nextBtn, preBtn, scrollView, weekCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
