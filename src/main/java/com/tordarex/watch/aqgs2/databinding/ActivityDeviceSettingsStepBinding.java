/*
 * Binds the activity_device_settings_step layout: a LinearLayout and a TextView, a SwitchCompat
 * toggle and a NestedScrollView, under a LinearLayout root. Callers obtain it through inflate,
 * which inflates the layout unattached, attaches it to the parent only when asked, and passes the
 * root to bind. bind checks the four ids in order and fails with NullPointerException naming the
 * first absent one. The fields are final, so the binding cannot be pointed at another tree after
 * construction.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityDeviceSettingsStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceSettingsStepObjectiveLayout;

  @NonNull
  public final TextView deviceSettingsStepObjectiveTv;

  /**
   * AppCompat's SwitchCompat, so the view at device_settings_step_switch must be of that class;
   * any other switch class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat deviceSettingsStepSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private; bind is the only caller, and it passes only views it has null-checked.
   */
  private ActivityDeviceSettingsStepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceSettingsStepObjectiveLayout,
      @NonNull TextView deviceSettingsStepObjectiveTv,
      @NonNull SwitchCompat deviceSettingsStepSwitch, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.deviceSettingsStepObjectiveLayout = deviceSettingsStepObjectiveLayout;
    this.deviceSettingsStepObjectiveTv = deviceSettingsStepObjectiveTv;
    this.deviceSettingsStepSwitch = deviceSettingsStepSwitch;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a parent provide layout params while the inflated view stays the
    // result.
    View root = inflater.inflate(R.layout.activity_device_settings_step, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup so the value after a break is the one that failed;
      // because device_settings_step_objective_layout is checked first, it is the one reported
      // when several are absent.
      id = R.id.device_settings_step_objective_layout;
      LinearLayout deviceSettingsStepObjectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsStepObjectiveLayout == null) {
        break missingId;
      }

      id = R.id.device_settings_step_objective_tv;
      TextView deviceSettingsStepObjectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsStepObjectiveTv == null) {
        break missingId;
      }

      id = R.id.device_settings_step_switch;
      SwitchCompat deviceSettingsStepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsStepSwitch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout root is that class.
      return new ActivityDeviceSettingsStepBinding((LinearLayout) rootView,
          deviceSettingsStepObjectiveLayout, deviceSettingsStepObjectiveTv,
          deviceSettingsStepSwitch, scrollView);
    }
    // For example, "com.tordarex.watch.aqgs2:id/device_settings_step_switch" if the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
