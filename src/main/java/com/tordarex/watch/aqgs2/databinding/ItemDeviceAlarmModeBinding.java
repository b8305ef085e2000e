/*
 * Gives typed access to the five required child views of the item_device_alarm_mode layout.
 * Inflation hands the root to bind, which finds the views in a fixed order and throws naming the
 * first one missing. The views it finds become final fields of a binding that getRoot ties to its
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemDeviceAlarmModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imv;

  /**
   * A nested LinearLayout found by id under the root; it is distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView locationContentTv;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is null.
   */
  private ItemDeviceAlarmModeBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmTv,
      @NonNull View bottomLine, @NonNull ImageView imv, @NonNull LinearLayout layout,
      @NonNull TextView locationContentTv) {
    this.rootView = rootView;
    this.alarmTv = alarmTv;
    this.bottomLine = bottomLine;
    this.imv = imv;
    this.layout = layout;
    this.locationContentTv = locationContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching, if asked for, is done just below.
    View root = inflater.inflate(R.layout.item_device_alarm_mode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.alarm_tv;
      TextView alarmTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.location_content_tv;
      TextView locationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (locationContentTv == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; the cast runs last, after all five children are
      // found.
      return new ItemDeviceAlarmModeBinding((LinearLayout) rootView, alarmTv, bottomLine, imv,
          layout, locationContentTv);
    }
    // Reached by a break with id set to the failed lookup. For example, if alarm_tv, bottom_line
    // and imv are found but layout is not, the message ends with package:id/layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
