/*
 * Binds the eight required children of the activity_heart_rate_data_list_4g layout to typed
 * fields. They are a Material app bar and collapsing toolbar layout, a SmartRefreshLayout with the
 * app's RefreshHeader, a hellocharts LineChartView, a RecyclerView, a LinearLayout and a Button.
 * Both inflate methods end in bind, which may also wrap a view inflated elsewhere. bind resolves
 * the children in a fixed order and builds an instance only when all eight are found; otherwise it
 * throws, so no public field of an instance is ever null. The LinearLayout root stays private and
 * is handed out through getRoot.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.RefreshHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * @Description 心率列表
 */
public final class ActivityHeartRateDataList4gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button testHeartRateTv;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityHeartRateDataList4gBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout dataLayout,
      @NonNull LineChartView lineChart, @NonNull RecyclerView recyclerView,
      @NonNull RefreshHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button testHeartRateTv, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dataLayout = dataLayout;
    this.lineChart = lineChart;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.testHeartRateTv = testHeartRateTv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateDataList4gBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the inflated root is not in any view tree when
    // this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateDataList4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the new root itself, which is what bind must
    // search. A non-null parent still lets the inflater create fitting layout params. Attaching,
    // if asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_heart_rate_data_list_4g, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateDataList4gBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      RefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.test_heart_rate_tv;
      Button testHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (testHeartRateTv == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityHeartRateDataList4gBinding((LinearLayout) rootView, appbar, dataLayout,
          lineChart, recyclerView, refreshHeader, refreshLayout, testHeartRateTv, toolbarLayout);
    }
    // Reached only through a break, and id then holds the first ID that was not found. A layout
    // that lacks refresh_header, with every earlier view present, reports a name like
    // package:id/refresh_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
