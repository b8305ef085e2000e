/*
 * Gives typed, final references to five child views of the activity_device_settings_wifi_bp layout
 * and to its root. Both inflate overloads build the view tree and hand its root to bind, the only
 * place an instance is constructed. bind looks up each child by ID in a fixed order and either
 * returns the holder or throws, naming the first ID it could not find. The root must be a
 * LinearLayout.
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

public final class ActivityDeviceSettingsWifiBpBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceBloodPressureThresholdLayout;

  @NonNull
  public final TextView deviceBloodPressureThresholdTv;

  @NonNull
  public final LinearLayout deviceBpUserNameLayout;

  @NonNull
  public final TextView deviceBpUserNameTv;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityDeviceSettingsWifiBpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceBloodPressureThresholdLayout,
      @NonNull TextView deviceBloodPressureThresholdTv,
      @NonNull LinearLayout deviceBpUserNameLayout, @NonNull TextView deviceBpUserNameTv,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.deviceBloodPressureThresholdLayout = deviceBloodPressureThresholdLayout;
    this.deviceBloodPressureThresholdTv = deviceBloodPressureThresholdTv;
    this.deviceBpUserNameLayout = deviceBpUserNameLayout;
    this.deviceBpUserNameTv = deviceBpUserNameTv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsWifiBpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and LayoutInflater drops the root element's
    // layout_ parameters because they need a parent to be generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsWifiBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent and bind would search and cast the parent instead of the layout root. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_settings_wifi_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsWifiBpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID just tried, so a break names exactly the missing view and skips the
    // lookups after it.
    missingId: {
      id = R.id.device_blood_pressure_threshold_layout;
      LinearLayout deviceBloodPressureThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceBloodPressureThresholdLayout == null) {
        break missingId;
      }

      id = R.id.device_blood_pressure_threshold_tv;
      TextView deviceBloodPressureThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceBloodPressureThresholdTv == null) {
        break missingId;
      }

      id = R.id.device_bp_user_name_layout;
      LinearLayout deviceBpUserNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceBpUserNameLayout == null) {
        break missingId;
      }

      id = R.id.device_bp_user_name_tv;
      TextView deviceBpUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceBpUserNameTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityDeviceSettingsWifiBpBinding((LinearLayout) rootView,
          deviceBloodPressureThresholdLayout, deviceBloodPressureThresholdTv, deviceBpUserNameLayout,
          deviceBpUserNameTv, scrollView);
    }
    // Gives the full name in the form package:id/entry. For example, a layout lacking only
    // scrollView passes four checks and reports scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
