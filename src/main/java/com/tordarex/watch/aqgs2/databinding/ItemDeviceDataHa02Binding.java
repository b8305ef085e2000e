/*
 * Exposes the child views of R.layout.item_device_data_ha02 as final typed fields, ready for a
 * caller to set texts and states on one row. inflate builds the tree and gives the root to bind.
 * bind resolves nine required views in a fixed order and calls the private constructor only after
 * all of them are found. If one is absent, it throws and names that view. The binding holds
 * nothing beyond these references and needs no calls in any particular order once built.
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

public final class ItemDeviceDataHa02Binding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields below are final and were checked non-null in bind, so callers can use them
   * directly.
   */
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
  public final TextView peopleInAreaStatusTv;

  @NonNull
  public final TextView roomNameTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  /**
   * Private, so every instance has passed bind's full set of lookups.
   */
  private ItemDeviceDataHa02Binding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView deviceTypeImv, @NonNull TextView deviceTypeNameTv,
      @NonNull TextView houseNameTv, @NonNull NeumorphCardView itemLayout,
      @NonNull TextView peopleInAreaStatusTv, @NonNull TextView roomNameTv,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.houseNameTv = houseNameTv;
    this.itemLayout = itemLayout;
    this.peopleInAreaStatusTv = peopleInAreaStatusTv;
    this.roomNameTv = roomNameTv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataHa02Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the view comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataHa02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_data_ha02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataHa02Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup the same exit, and id is left holding the
    // resource that was not found.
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

      id = R.id.people_in_area_status_tv;
      // findChildViewById looks below rootView; a view of another type under this id throws
      // ClassCastException at the assignment.
      TextView peopleInAreaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleInAreaStatusTv == null) {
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

      return new ItemDeviceDataHa02Binding((LinearLayout) rootView, bottomLine, deviceTypeImv,
          deviceTypeNameTv, houseNameTv, itemLayout, peopleInAreaStatusTv, roomNameTv, statusLayout,
          statusTv);
    }
    // Turns the int id into its package:type/name string; with house_name_tv missing, for example,
    // the message ends in id/house_name_tv, and any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
