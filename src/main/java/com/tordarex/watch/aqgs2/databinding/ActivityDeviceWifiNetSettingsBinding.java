/*
 * Holds final references to six views of the activity_device_wifi_net_settings layout: a
 * SwitchCompat, an ExpandableLayout from a shared widget library, two Buttons, a TextView and an
 * EditText. Instances come only from bind, reached directly or through inflate. bind resolves the
 * views in order (toggle, expand layout, save, select, name, password) and throws
 * NullPointerException for the first one absent. The root view must be a LinearLayout.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.expandablelayout.ExpandableLayout;
import com.tordarex.watch.aqgs2.R;

public final class ActivityDeviceWifiNetSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat deviceWifiConnectToggle;

  @NonNull
  public final ExpandableLayout expandLayout;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button selectWifiBtn;

  @NonNull
  public final TextView wifiNameTv;

  @NonNull
  public final EditText wifiPsdEdit;

  private ActivityDeviceWifiNetSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat deviceWifiConnectToggle, @NonNull ExpandableLayout expandLayout,
      @NonNull Button saveBtn, @NonNull Button selectWifiBtn, @NonNull TextView wifiNameTv,
      @NonNull EditText wifiPsdEdit) {
    this.rootView = rootView;
    this.deviceWifiConnectToggle = deviceWifiConnectToggle;
    this.expandLayout = expandLayout;
    this.saveBtn = saveBtn;
    this.selectWifiBtn = selectWifiBtn;
    this.wifiNameTv = wifiNameTv;
    this.wifiPsdEdit = wifiPsdEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWifiNetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWifiNetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when attachToRoot is true, so inflating detached and then
    // calling addView keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.activity_device_wifi_net_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWifiNetSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup exits with id still set to that view's ID. For example, a layout lacking
    // only wifi_psd_edit passes five checks and reports wifi_psd_edit.
    missingId: {
      id = R.id.device_wifi_connect_toggle;
      SwitchCompat deviceWifiConnectToggle = ViewBindings.findChildViewById(rootView, id);
      if (deviceWifiConnectToggle == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      // findChildViewById is generic, so a view of another class under expand_layout fails here
      // with ClassCastException rather than with the missing-ID message.
      ExpandableLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_wifi_btn;
      Button selectWifiBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectWifiBtn == null) {
        break missingId;
      }

      id = R.id.wifi_name_tv;
      TextView wifiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiNameTv == null) {
        break missingId;
      }

      id = R.id.wifi_psd_edit;
      EditText wifiPsdEdit = ViewBindings.findChildViewById(rootView, id);
      if (wifiPsdEdit == null) {
        break missingId;
      }

      // Arguments are positional. Swapping saveBtn and selectWifiBtn, both Buttons, would compile
      // yet bind each field to the other's view.
      return new ActivityDeviceWifiNetSettingsBinding((LinearLayout) rootView,
          deviceWifiConnectToggle, expandLayout, saveBtn, selectWifiBtn, wifiNameTv, wifiPsdEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
