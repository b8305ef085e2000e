/*
 * Binds the select-monitor-type layout, whose blood-pressure and heart-rate choices are both
 * neumorphic cards. inflate creates the views and calls bind, which verifies that both cards exist
 * before building the holder. getRoot gives back the LinearLayout root.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySelectMonitorTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView monitorBloodPressureLayout;

  @NonNull
  public final NeumorphCardView monitorHeartRateLayout;

  /**
   * Only bind calls this, and only after both cards have been found.
   */
  private ActivitySelectMonitorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView monitorBloodPressureLayout,
      @NonNull NeumorphCardView monitorHeartRateLayout) {
    this.rootView = rootView;
    this.monitorBloodPressureLayout = monitorBloodPressureLayout;
    this.monitorHeartRateLayout = monitorHeartRateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMonitorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMonitorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies LayoutParams. addView below runs
    // only when requested, so a null parent fails at that point.
    View root = inflater.inflate(R.layout.activity_select_monitor_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMonitorTypeBinding bind(@NonNull View rootView) {
    int id;
    // Blood pressure is checked first, so if both cards are absent the message names
    // monitor_blood_pressure_layout.
    missingId: {
      id = R.id.monitor_blood_pressure_layout;
      NeumorphCardView monitorBloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorBloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.monitor_heart_rate_layout;
      NeumorphCardView monitorHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorHeartRateLayout == null) {
        break missingId;
      }

      return new ActivitySelectMonitorTypeBinding((LinearLayout) rootView,
          monitorBloodPressureLayout, monitorHeartRateLayout);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
