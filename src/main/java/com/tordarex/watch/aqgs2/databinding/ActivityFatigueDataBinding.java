/*
 * Wraps the activity_fatigue_data layout in one object whose final fields reference its ten views,
 * so callers get typed fields without doing their own id lookups. Both inflate overloads inflate
 * the layout and then call bind. bind finds each id under the root in a fixed order and passes the
 * results to the private constructor. The first id that comes back null stops the lookup and is
 * thrown, by resource name, inside a NullPointerException, so no instance ever holds a null field.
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

/**
 * A view binding for the {@code activity_fatigue_data} layout.
 *
 * <p>This class is <b>generated</b> for you on build time from the file with the same name in the
 * {@code res/layout/} directory.
 */
@SuppressWarnings("all")
public final class ActivityFatigueDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToTodayTv;

  @NonNull
  public final ColumnChartView columnChart;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView fatigueAverageTv;

  @NonNull
  public final TextView fatigueLowTv;

  @NonNull
  public final TextView fatigueTopTv;

  @NonNull
  public final NeumorphFloatingActionButton nextBtn;

  @NonNull
  public final NeumorphFloatingActionButton preBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCalendarView weekCalendar;

  private ActivityFatigueDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backToTodayTv, @NonNull ColumnChartView columnChart,
      @NonNull TextView dateTv, @NonNull TextView fatigueAverageTv,
      @NonNull TextView fatigueLowTv, @NonNull TextView fatigueTopTv,
      @NonNull NeumorphFloatingActionButton nextBtn, @NonNull NeumorphFloatingActionButton preBtn,
      @NonNull NestedScrollView scrollView, @NonNull MaterialCalendarView weekCalendar) {
    this.rootView = rootView;
    this.backToTodayTv = backToTodayTv;
    this.columnChart = columnChart;
    this.dateTv = dateTv;
    this.fatigueAverageTv = fatigueAverageTv;
    this.fatigueLowTv = fatigueLowTv;
    this.fatigueTopTv = fatigueTopTv;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.scrollView = scrollView;
    this.weekCalendar = weekCalendar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's own layout_
   * attributes have no parent to be resolved against.
   */
  @NonNull
  public static ActivityFatigueDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFatigueDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, and attaching is done by hand below. This way bind
    // always receives the layout's own root rather than the parent, while parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_fatigue_data, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFatigueDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the throw below; reaching the return
    // inside it means all ten views were found.
    missingId: {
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

      id = R.id.fatigue_average_tv;
      TextView fatigueAverageTv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueAverageTv == null) {
        break missingId;
      }

      id = R.id.fatigue_low_tv;
      TextView fatigueLowTv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueLowTv == null) {
        break missingId;
      }

      id = R.id.fatigue_top_tv;
      TextView fatigueTopTv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueTopTv == null) {
        break missingId;
      }

      // Example: if next_btn is absent, the six earlier lookups succeed and id is left as
      // R.id.next_btn. The break then carries that id to the error message, and pre_btn and the
      // later ids are never checked.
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type gives a
      // ClassCastException here rather than the missing-view error.
      return new ActivityFatigueDataBinding((LinearLayout) rootView, backToTodayTv, columnChart,
          dateTv, fatigueAverageTv, fatigueLowTv, fatigueTopTv, nextBtn, preBtn, scrollView,
          weekCalendar);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the message ends in
    // something like id/next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
