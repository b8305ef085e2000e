/*
 * Maps the views of R.layout.item_device_data_common onto final fields, so a caller can fill in
 * one row of the list through typed references. inflate creates the view tree and passes its root
 * to bind. bind looks up eight required children in order, and it either constructs the object or
 * throws NullPointerException naming the first missing id. Nothing except those references is
 * stored.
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

import soup.neumorphism.NeumorphButton;

public final class ItemDeviceDataCommonBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; getRoot is the
   * only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NeumorphButton detailBtn;

  /**
   * A LinearLayout found below the root, separate from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout deviceStatusLayout;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final TextView locationUpdateTimeTv;

  @NonNull
  public final TextView remainingPowerTv;

  /**
   * Private; bind is the only caller, and it supplies arguments that have each passed a null
   * check.
   */
  private ItemDeviceDataCommonBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull NeumorphButton detailBtn, @NonNull LinearLayout deviceStatusLayout,
      @NonNull ImageView deviceTypeImv, @NonNull TextView deviceTypeNameTv,
      @NonNull TextView locationAddressTv, @NonNull TextView locationUpdateTimeTv,
      @NonNull TextView remainingPowerTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.detailBtn = detailBtn;
    this.deviceStatusLayout = deviceStatusLayout;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.locationAddressTv = locationAddressTv;
    this.locationUpdateTimeTv = locationUpdateTimeTv;
    this.remainingPowerTv = remainingPowerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while leaving the view detached until
    // the explicit addView.
    View root = inflater.inflate(R.layout.item_device_data_common, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and leaves id set to the resource that was not
    // found.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      NeumorphButton detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.device_status_layout;
      // The lookup type must match what the layout declares under this id; any other type throws
      // ClassCastException at this assignment.
      LinearLayout deviceStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusLayout == null) {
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

      id = R.id.location_address_tv;
      TextView locationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.location_update_time_tv;
      TextView locationUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.remaining_power_tv;
      TextView remainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPowerTv == null) {
        break missingId;
      }

      return new ItemDeviceDataCommonBinding((LinearLayout) rootView, bottomLine, detailBtn,
          deviceStatusLayout, deviceTypeImv, deviceTypeNameTv, locationAddressTv,
          locationUpdateTimeTv, remainingPowerTv);
    }
    // Only the first missing view is reported; for example, if location_address_tv is absent but
    // bottom_line and the three before it are present, id holds R.id.location_address_tv and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
