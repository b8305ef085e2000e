/*
 * Binds the views of the activity_blood_glucose_monitor layout to typed fields, so callers can
 * reach them without looking them up by id. Callers get an instance from an inflate method, which
 * inflates the layout and passes its root to bind, or they call bind on a tree they already
 * inflated. bind looks up eight ids and builds the object only when every one is found. If any is
 * missing, it throws an exception that names the first missing id. All fields are final, so one
 * instance always refers to one view tree.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;

public final class ActivityBloodGlucoseMonitorBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, which bind casts to LinearLayout. Callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout monitorLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all eight views have been
   * found to be non-null.
   */
  private ActivityBloodGlucoseMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull CircleProgressBar circleProgressBar,
      @NonNull LinearLayout monitorLayout, @NonNull TextView progressTv,
      @NonNull NestedScrollView scrollView, @NonNull TextView tipsTv1, @NonNull TextView tipsTv2,
      @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.circleProgressBar = circleProgressBar;
    this.monitorLayout = monitorLayout;
    this.progressTv = progressTv;
    this.scrollView = scrollView;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes. The caller then places
    // the root itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than parent, which
    // bind needs. A non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_blood_glucose_monitor, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseMonitorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names. Only the first missing one is
      // reported.
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.monitor_layout;
      LinearLayout monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tips_tv1;
      TextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.tips_tv2;
      TextView tipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv2 == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A missing view is therefore reported
      // before a root that is not a LinearLayout could fail the cast.
      return new ActivityBloodGlucoseMonitorBinding((LinearLayout) rootView, cancelBtn,
          circleProgressBar, monitorLayout, progressTv, scrollView, tipsTv1, tipsTv2, uploadLayout);
    }
    // Example: if tips_tv1 and tips_tv2 are both absent, the checks stop at tips_tv1. The message
    // then reads "Missing required view with ID: <package>:id/tips_tv1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
