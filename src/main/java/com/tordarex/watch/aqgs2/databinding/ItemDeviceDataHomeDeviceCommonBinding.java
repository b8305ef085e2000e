/*
 * Gives typed access to the nine child views of item_device_data_home_device_common, including
 * house-name and room-name text views, under a LinearLayout root. Inflation always ends in bind,
 * and bind fills every field in one constructor call or throws. Callers therefore never see a
 * partly bound instance. The public final fields are the only way code reaches these views through
 * this type.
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

public final class ItemDeviceDataHomeDeviceCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView updateTimeTv;

  private ItemDeviceDataHomeDeviceCommonBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull TextView houseNameTv,
      @NonNull NeumorphCardView itemLayout, @NonNull TextView roomNameTv,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.houseNameTv = houseNameTv;
    this.itemLayout = itemLayout;
    this.roomNameTv = roomNameTv;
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
  public static ItemDeviceDataHomeDeviceCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root's layout_ attributes
    // from the XML get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataHomeDeviceCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand afterwards so
    // that inflate returns the layout's own root, which bind needs. With true it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_device_data_home_device_common, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataHomeDeviceCommonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so when a lookup fails the error below names the
    // view that was tried last. With house_name_tv missing, bottom_line and the two device_type
    // views are found first, and the throw names house_name_tv.
    missingId: {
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

      id = R.id.house_name_tv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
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

      // The unchecked cast makes a LinearLayout root a precondition of bind. Another root type
      // throws ClassCastException here.
      return new ItemDeviceDataHomeDeviceCommonBinding((LinearLayout) rootView, bottomLine,
          deviceTypeImv, deviceTypeNameTv, houseNameTv, itemLayout, roomNameTv, statusLayout,
          statusTv, updateTimeTv);
    }
    // Only a break reaches this point. A complete layout returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
