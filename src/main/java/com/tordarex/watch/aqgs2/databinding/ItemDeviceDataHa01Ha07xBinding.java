/*
 * Binds the layout R.layout.item_device_data_ha01_ha07x to nine typed fields so that code filling
 * in a row never calls findViewById. Requests go from either inflate overload to bind, which
 * checks the required children one by one. If all are present it passes them to the private
 * constructor. Otherwise it throws, and the name of the first absent id is in the message. The
 * object keeps only view references and no other state.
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

import soup.neumorphism.NeumorphCardView;

public final class ItemDeviceDataHa01Ha07xBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root it receives; callers get it from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones after it are final and never null after construction, since bind
   * checks each of them before building the object.
   */
  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView remainingPowerTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView updateTimeTv;

  private ItemDeviceDataHa01Ha07xBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmTv, @NonNull View bottomLine, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphCardView itemLayout,
      @NonNull TextView remainingPowerTv, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusTv, @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.alarmTv = alarmTv;
    this.bottomLine = bottomLine;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.itemLayout = itemLayout;
    this.remainingPowerTv = remainingPowerTv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataHa01Ha07xBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached, so any layout params come from
    // wherever the caller later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataHa01Ha07xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even for an attaching call lets the parent provide layout params while the
    // addView below does the actual attaching.
    View root = inflater.inflate(R.layout.item_device_data_ha01_ha07x, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataHa01Ha07xBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null exits this block early, so the code after it runs only on
    // failure, with id naming the failed view.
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

      id = R.id.device_type_imv;
      ImageView deviceTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // This is a NeumorphCardView, unlike the LinearLayout root; if the layout declares a
      // different type under item_layout, the assignment throws ClassCastException.
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.remaining_power_tv;
      TextView remainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPowerTv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; a root of another type throws ClassCastException
      // here after every child was found.
      return new ItemDeviceDataHa01Ha07xBinding((LinearLayout) rootView, alarmTv, bottomLine,
          deviceTypeImv, deviceTypeNameTv, itemLayout, remainingPowerTv, statusLayout, statusTv,
          updateTimeTv);
    }
    // For example, if every view up to remaining_power_tv exists but status_layout does not, the
    // message names status_layout, and a missing update_time_tv after it would not be mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
