/*
 * Holds typed references to the nine child views of the item_device_data_ha11 layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and hand its root to bind, which
 * finds each child by id and passes them all to the private constructor at once. A binding
 * therefore exists only when every view was found, and because the fields are final one instance
 * stays tied to one view tree.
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

public final class ItemDeviceDataHa11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertStatusTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView updateTimeTv;

  private ItemDeviceDataHa11Binding(@NonNull LinearLayout rootView,
      @NonNull TextView alertStatusTv, @NonNull View bottomLine, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphCardView itemLayout,
      @NonNull TextView locationTv, @NonNull LinearLayout statusLayout, @NonNull TextView statusTv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.alertStatusTv = alertStatusTv;
    this.bottomLine = bottomLine;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.itemLayout = itemLayout;
    this.locationTv = locationTv;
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
  public static ItemDeviceDataHa11Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataHa11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants attaching. Passing true would make
    // inflate return the parent, and bind would then search the wrong view. The parent here only
    // supplies layout parameters, and the add happens below.
    View root = inflater.inflate(R.layout.item_device_data_ha11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataHa11Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field-name order and stop at the first miss. If both status_tv and
    // update_time_tv were absent, the message would name only status_tv.
    missingId: {
      id = R.id.alert_status_tv;
      TextView alertStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (alertStatusTv == null) {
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
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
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

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all nine lookups succeed.
      return new ItemDeviceDataHa11Binding((LinearLayout) rootView, alertStatusTv, bottomLine,
          deviceTypeImv, deviceTypeNameTv, itemLayout, locationTv, statusLayout, statusTv,
          updateTimeTv);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName gives it in
    // package:type/name form, for example ending in id/alert_status_tv when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
