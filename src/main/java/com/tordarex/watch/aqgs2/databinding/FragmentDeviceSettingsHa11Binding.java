/*
 * Holds typed references to the views of the fragment_device_settings_ha11 layout, so a screen can
 * reach them without doing its own id lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind looks up fourteen required descendants by id, then either hands
 * them all to the private constructor or throws. Instances come only from bind, so every public
 * field is non-null once an object exists, and the root must be a LinearLayout.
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

public final class FragmentDeviceSettingsHa11Binding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and handed out only through getRoot; each public
   * field below is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceAlertModeLayout;

  @NonNull
  public final TextView deviceAlertModeTv;

  @NonNull
  public final LinearLayout deviceHeightLayout;

  @NonNull
  public final TextView deviceHeightTv;

  @NonNull
  public final LinearLayout deviceLocationLayout;

  @NonNull
  public final TextView deviceLocationTv;

  @NonNull
  public final LinearLayout deviceReceiveSwitchLayout;

  /**
   * Written with the full appcompat SwitchCompat name. If the view with this id is of some other
   * type, bind fails with a ClassCastException at the assignment rather than with the missing-id
   * error.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat deviceRecieveSwitch;

  @NonNull
  public final LinearLayout deviceRestartLayout;

  @NonNull
  public final LinearLayout deviceRestoreLayout;

  @NonNull
  public final LinearLayout deviceSosNumberLayout;

  @NonNull
  public final TextView deviceSosNumberTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NeumorphCardView sosNumberCardView;

  /**
   * Private, so bind is the only caller; it stores the arguments as given and relies on bind to
   * have rejected nulls. Several arguments share a type, so swapping two of them would compile and
   * silently mis-wire the fields.
   */
  private FragmentDeviceSettingsHa11Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceAlertModeLayout, @NonNull TextView deviceAlertModeTv,
      @NonNull LinearLayout deviceHeightLayout, @NonNull TextView deviceHeightTv,
      @NonNull LinearLayout deviceLocationLayout, @NonNull TextView deviceLocationTv,
      @NonNull LinearLayout deviceReceiveSwitchLayout,
      @NonNull androidx.appcompat.widget.SwitchCompat deviceRecieveSwitch,
      @NonNull LinearLayout deviceRestartLayout, @NonNull LinearLayout deviceRestoreLayout,
      @NonNull LinearLayout deviceSosNumberLayout, @NonNull TextView deviceSosNumberTv,
      @NonNull NestedScrollView scrollView, @NonNull NeumorphCardView sosNumberCardView) {
    this.rootView = rootView;
    this.deviceAlertModeLayout = deviceAlertModeLayout;
    this.deviceAlertModeTv = deviceAlertModeTv;
    this.deviceHeightLayout = deviceHeightLayout;
    this.deviceHeightTv = deviceHeightTv;
    this.deviceLocationLayout = deviceLocationLayout;
    this.deviceLocationTv = deviceLocationTv;
    this.deviceReceiveSwitchLayout = deviceReceiveSwitchLayout;
    this.deviceRecieveSwitch = deviceRecieveSwitch;
    this.deviceRestartLayout = deviceRestartLayout;
    this.deviceRestoreLayout = deviceRestoreLayout;
    this.deviceSosNumberLayout = deviceSosNumberLayout;
    this.deviceSosNumberTv = deviceSosNumberTv;
    this.scrollView = scrollView;
    this.sosNumberCardView = sosNumberCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingsHa11Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached view tree that the caller must
    // add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingsHa11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout root rather than
    // the parent, and bind receives the root it expects. The parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_device_settings_ha11, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingsHa11Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup leaves this labeled block and jumps straight to the error path below. id
    // is set before each lookup, so at the break it still holds the id that was not found.
    missingId: {
      id = R.id.device_alert_mode_layout;
      LinearLayout deviceAlertModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceAlertModeLayout == null) {
        break missingId;
      }

      id = R.id.device_alert_mode_tv;
      TextView deviceAlertModeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceAlertModeTv == null) {
        break missingId;
      }

      id = R.id.device_height_layout;
      LinearLayout deviceHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeightLayout == null) {
        break missingId;
      }

      id = R.id.device_height_tv;
      TextView deviceHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeightTv == null) {
        break missingId;
      }

      id = R.id.device_location_layout;
      LinearLayout deviceLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationLayout == null) {
        break missingId;
      }

      id = R.id.device_location_tv;
      TextView deviceLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationTv == null) {
        break missingId;
      }

      id = R.id.device_receive_switch_layout;
      LinearLayout deviceReceiveSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceReceiveSwitchLayout == null) {
        break missingId;
      }

      // Example: if this switch is absent, the seven lookups above have already succeeded and id
      // holds R.id.device_recieve_switch. The break then leads to a NullPointerException whose
      // message ends in id/device_recieve_switch, and the six later ids are never checked.
      id = R.id.device_recieve_switch;
      androidx.appcompat.widget.SwitchCompat deviceRecieveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecieveSwitch == null) {
        break missingId;
      }

      id = R.id.device_restart_layout;
      LinearLayout deviceRestartLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceRestartLayout == null) {
        break missingId;
      }

      id = R.id.device_restore_layout;
      LinearLayout deviceRestoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceRestoreLayout == null) {
        break missingId;
      }

      id = R.id.device_sos_number_layout;
      LinearLayout deviceSosNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSosNumberLayout == null) {
        break missingId;
      }

      id = R.id.device_sos_number_tv;
      TextView deviceSosNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSosNumberTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sos_number_card_view;
      NeumorphCardView sosNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberCardView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast still throws ClassCastException
      // if the root is not a LinearLayout, even though every child was found.
      return new FragmentDeviceSettingsHa11Binding((LinearLayout) rootView, deviceAlertModeLayout,
          deviceAlertModeTv, deviceHeightLayout, deviceHeightTv, deviceLocationLayout,
          deviceLocationTv, deviceReceiveSwitchLayout, deviceRecieveSwitch, deviceRestartLayout,
          deviceRestoreLayout, deviceSosNumberLayout, deviceSosNumberTv, scrollView,
          sosNumberCardView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
