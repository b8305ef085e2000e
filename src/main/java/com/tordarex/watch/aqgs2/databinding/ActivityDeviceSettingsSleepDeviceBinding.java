/*
 * Binds the activity_device_settings_sleep_device layout: a TextView, a NeumorphCardView, a
 * NestedScrollView and a LinearLayout under a LinearLayout root. inflate creates the tree without
 * attaching it through the inflater, optionally adds it to the parent, and hands it to bind. bind
 * resolves the four views in order and throws NullPointerException naming the first absent id. An
 * instance exposes only these views and keeps no other state.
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

import soup.neumorphism.NeumorphCardView;

public final class ActivityDeviceSettingsSleepDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceHomeAddressTv;

  /**
   * A NeumorphCardView from soup.neumorphism; the id edit_home_address_layout must name a view of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NeumorphCardView editHomeAddressLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout wifiSettingsLayout;

  private ActivityDeviceSettingsSleepDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceHomeAddressTv, @NonNull NeumorphCardView editHomeAddressLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout wifiSettingsLayout) {
    this.rootView = rootView;
    this.deviceHomeAddressTv = deviceHomeAddressTv;
    this.editHomeAddressLayout = editHomeAddressLayout;
    this.scrollView = scrollView;
    this.wifiSettingsLayout = wifiSettingsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingsSleepDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingsSleepDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_device_settings_sleep_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingsSleepDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Four checks in field order; a layout missing only wifi_settings_layout passes three of
      // them and then throws "Missing required view with ID:
      // com.tordarex.watch.aqgs2:id/wifi_settings_layout".
      id = R.id.device_home_address_tv;
      TextView deviceHomeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceHomeAddressTv == null) {
        break missingId;
      }

      id = R.id.edit_home_address_layout;
      NeumorphCardView editHomeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (editHomeAddressLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wifi_settings_layout;
      LinearLayout wifiSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingsLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityDeviceSettingsSleepDeviceBinding((LinearLayout) rootView,
          deviceHomeAddressTv, editHomeAddressLayout, scrollView, wifiSettingsLayout);
    }
    // getResourceName gives the package:type/entry form that the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
