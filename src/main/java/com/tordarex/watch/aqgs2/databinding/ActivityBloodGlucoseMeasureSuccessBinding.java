/*
 * Binds the root LinearLayout of activity_blood_glucose_measure_success and ten children, found by
 * id, to final fields. One of the children is a nested title bar binding. The inflate overloads
 * converge on bind. The one-argument overload supplies no parent. The three-argument overload
 * inflates detached, adds the root to parent only when attachToParent is true, and then binds.
 * bind tries the ids in the same order as the fields are declared. It constructs the instance only
 * after all ten are found and otherwise throws a NullPointerException naming the first absent id.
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

public final class ActivityBloodGlucoseMeasureSuccessBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; set from the view bind received, after casting it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView backLayout;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * A LayoutTitleBarBinding built from header_bar rather than the header view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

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
  public final TextView withinHrsMealTv;

  /**
   * Parameters follow the same order as the fields and as bind's lookups, so adding a view means
   * touching the field list, this signature, the assignments and bind together.
   */
  private ActivityBloodGlucoseMeasureSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView backLayout, @NonNull LinearLayout dataLayout,
      @NonNull LayoutTitleBarBinding headerBar, @NonNull NeumorphCardView monitorLayout,
      @NonNull TextView noDataTv, @NonNull TextView reportTimeTv,
      @NonNull NestedScrollView scrollView, @NonNull ImageView statusDoubtImv,
      @NonNull TextView statusTv, @NonNull TextView withinHrsMealTv) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.dataLayout = dataLayout;
    this.headerBar = headerBar;
    this.monitorLayout = monitorLayout;
    this.noDataTv = noDataTv;
    this.reportTimeTv = reportTimeTv;
    this.scrollView = scrollView;
    this.statusDoubtImv = statusDoubtImv;
    this.statusTv = statusTv;
    this.withinHrsMealTv = withinHrsMealTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseMeasureSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseMeasureSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false inflate returns this layout's root, not parent; attaching happens
    // separately below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_glucose_measure_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseMeasureSuccessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.back_layout;
      // Null here means no child has back_layout and control jumps past the return to the throw; a
      // child of another type fails with ClassCastException at this assignment.
      NeumorphCardView backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The header view is passed straight to LayoutTitleBarBinding.bind and only that result is
      // kept for the constructor.
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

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

      id = R.id.within_hrs_meal_tv;
      TextView withinHrsMealTv = ViewBindings.findChildViewById(rootView, id);
      if (withinHrsMealTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new ActivityBloodGlucoseMeasureSuccessBinding((LinearLayout) rootView, backLayout,
          dataLayout, binding_headerBar, monitorLayout, noDataTv, reportTimeTv, scrollView,
          statusDoubtImv, statusTv, withinHrsMealTv);
    }
    // id still holds the last one tried, which is the first missing one: if monitor_layout and
    // status_tv are both absent, the message names monitor_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
