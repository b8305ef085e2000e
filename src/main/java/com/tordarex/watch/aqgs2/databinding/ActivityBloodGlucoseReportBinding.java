/*
 * Binds the views of the activity_blood_glucose_report layout to eleven typed fields plus a
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a tree that is already inflated. bind resolves each id in alphabetical
 * order of its name and builds the object only when all of them are present. Otherwise it throws
 * an exception naming the first missing id. The fields are final and public, so callers read and
 * change these views directly for as long as the tree exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseReportBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NeumorphCardView because that is the view class used for back_layout in this layout.
   * A different class there would make the typed lookup fail with a ClassCastException.
   */
  @NonNull
  public final NeumorphCardView backLayout;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * The id monitor_layout is also used in the monitor layout, where it is a LinearLayout. R.id
   * names are shared across layouts, so the field type here follows this layout alone.
   */
  @NonNull
  public final NeumorphCardView monitorLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final TextView reportTimeTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView statusDoubtImv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView trendTipsTv1;

  @NonNull
  public final TextView trendTipsTv2;

  @NonNull
  public final TextView withinHrsMealTv;

  /**
   * Private, so instances come only from bind, once every view has been found.
   */
  private ActivityBloodGlucoseReportBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView backLayout, @NonNull LinearLayout dataLayout,
      @NonNull NeumorphCardView monitorLayout, @NonNull TextView noDataTv,
      @NonNull TextView reportTimeTv, @NonNull NestedScrollView scrollView,
      @NonNull ImageView statusDoubtImv, @NonNull TextView statusTv, @NonNull TextView trendTipsTv1,
      @NonNull TextView trendTipsTv2, @NonNull TextView withinHrsMealTv) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.dataLayout = dataLayout;
    this.monitorLayout = monitorLayout;
    this.noDataTv = noDataTv;
    this.reportTimeTv = reportTimeTv;
    this.scrollView = scrollView;
    this.statusDoubtImv = statusDoubtImv;
    this.statusTv = statusTv;
    this.trendTipsTv1 = trendTipsTv1;
    this.trendTipsTv2 = trendTipsTv2;
    this.withinHrsMealTv = withinHrsMealTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, so the call returns the layout's root instead of parent.
    // parent, if given, is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.activity_blood_glucose_report, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup sets id before searching. After a break, id therefore holds the id of the view
      // that was not found.
      id = R.id.back_layout;
      NeumorphCardView backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.monitor_layout;
      NeumorphCardView monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.report_time_tv;
      TextView reportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_doubt_imv;
      ImageView statusDoubtImv = ViewBindings.findChildViewById(rootView, id);
      if (statusDoubtImv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.trend_tips_tv1;
      TextView trendTipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (trendTipsTv1 == null) {
        break missingId;
      }

      id = R.id.trend_tips_tv2;
      TextView trendTipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (trendTipsTv2 == null) {
        break missingId;
      }

      id = R.id.within_hrs_meal_tv;
      TextView withinHrsMealTv = ViewBindings.findChildViewById(rootView, id);
      if (withinHrsMealTv == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups have succeeded. A missing child is
      // reported first, ahead of any ClassCastException from a root of another type.
      return new ActivityBloodGlucoseReportBinding((LinearLayout) rootView, backLayout, dataLayout,
          monitorLayout, noDataTv, reportTimeTv, scrollView, statusDoubtImv, statusTv,
          trendTipsTv1, trendTipsTv2, withinHrsMealTv);
    }
    // Example: if only status_tv is absent, the checks pass back_layout through status_doubt_imv
    // and then break. The message reads "Missing required view with ID: <package>:id/status_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
