/*
 * Binds the six views of the activity_device_settings_location layout under a LinearLayout root:
 * two LinearLayout rows, two SwitchCompat toggles, a TextView and a NestedScrollView. Both inflate
 * overloads end in bind, which looks the views up in a fixed order, stops at the first one that is
 * absent and throws NullPointerException with its resource name. The fields are final and never
 * reassigned, so one instance stays tied to one inflated tree.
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

public final class ActivityDeviceSettingsLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceSettingsTrackFrequencyLayout;

  @NonNull
  public final LinearLayout deviceSettingsTrackLayout;

  /**
   * Both switches are AppCompat SwitchCompat; a platform Switch at either id would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat deviceSettingsTrackSaveSwitch;

  @NonNull
  public final SwitchCompat deviceSettingsTrackSwitch;

  @NonNull
  public final TextView deviceTrackFrequencyTv;

  /**
   * R.id.scrollView is an id name used by several layouts; lookups search only under this
   * binding's root, so the same id in another layout does not interfere.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ActivityDeviceSettingsLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceSettingsTrackFrequencyLayout,
      @NonNull LinearLayout deviceSettingsTrackLayout,
      @NonNull SwitchCompat deviceSettingsTrackSaveSwitch,
      @NonNull SwitchCompat deviceSettingsTrackSwitch, @NonNull TextView deviceTrackFrequencyTv,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.deviceSettingsTrackFrequencyLayout = deviceSettingsTrackFrequencyLayout;
    this.deviceSettingsTrackLayout = deviceSettingsTrackLayout;
    this.deviceSettingsTrackSaveSwitch = deviceSettingsTrackSaveSwitch;
    this.deviceSettingsTrackSwitch = deviceSettingsTrackSwitch;
    this.deviceTrackFrequencyTv = deviceTrackFrequencyTv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds by hand, so the method always returns the inflated root and
    // never the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_settings_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if the frequency layout and the scroll view are both absent,
      // only device_settings_track_frequency_layout is reported.
      id = R.id.device_settings_track_frequency_layout;
      LinearLayout deviceSettingsTrackFrequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsTrackFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.device_settings_track_layout;
      LinearLayout deviceSettingsTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsTrackLayout == null) {
        break missingId;
      }

      id = R.id.device_settings_track_save_switch;
      SwitchCompat deviceSettingsTrackSaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsTrackSaveSwitch == null) {
        break missingId;
      }

      id = R.id.device_settings_track_switch;
      SwitchCompat deviceSettingsTrackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsTrackSwitch == null) {
        break missingId;
      }

      id = R.id.device_track_frequency_tv;
      TextView deviceTrackFrequencyTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTrackFrequencyTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Every argument is non-null here because each null broke out above; the LinearLayout cast
      // assumes the layout's root is of that class.
      return new ActivityDeviceSettingsLocationBinding((LinearLayout) rootView,
          deviceSettingsTrackFrequencyLayout, deviceSettingsTrackLayout,
          deviceSettingsTrackSaveSwitch, deviceSettingsTrackSwitch, deviceTrackFrequencyTv,
          scrollView);
    }
    // For example, an absent scroll view gives "com.tordarex.watch.aqgs2:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
