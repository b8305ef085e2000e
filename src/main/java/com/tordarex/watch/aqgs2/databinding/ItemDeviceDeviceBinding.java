/*
 * Collects the ten child views of the item_device_device layout: two floating action buttons, two
 * regular buttons, text views for the device id and type name, an icon, two inner LinearLayouts
 * and a bottom line. Either inflate method builds the tree and delegates to bind. bind resolves
 * every id and builds the instance with a single constructor call, or throws on the first missing
 * one. Unlike the other item layouts, item_layout here is a LinearLayout, not a NeumorphCardView.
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
import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemDeviceDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphFloatingActionButton arrowRightBtn;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphFloatingActionButton disbandBtn;

  @NonNull
  public final LinearLayout funcLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final NeumorphButton sosNumberSettingBtn;

  @NonNull
  public final NeumorphButton unbindBtn;

  private ItemDeviceDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowRightBtn, @NonNull View bottomLine,
      @NonNull TextView deviceIdTv, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphFloatingActionButton disbandBtn,
      @NonNull LinearLayout funcLayout, @NonNull LinearLayout itemLayout,
      @NonNull NeumorphButton sosNumberSettingBtn, @NonNull NeumorphButton unbindBtn) {
    this.rootView = rootView;
    this.arrowRightBtn = arrowRightBtn;
    this.bottomLine = bottomLine;
    this.deviceIdTv = deviceIdTv;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.disbandBtn = disbandBtn;
    this.funcLayout = funcLayout;
    this.itemLayout = itemLayout;
    this.sosNumberSettingBtn = sosNumberSettingBtn;
    this.unbindBtn = unbindBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The row is neither parented nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root. When the caller
    // asks to attach, addView does it and bind still searches the right tree.
    View root = inflater.inflate(R.layout.item_device_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first failing lookup ends the block with id still pointing at it. For example, if
    // sos_number_setting_btn is missing, the eight earlier views are resolved and discarded, and
    // the message names sos_number_setting_btn.
    missingId: {
      id = R.id.arrow_right_btn;
      NeumorphFloatingActionButton arrowRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBtn == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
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

      id = R.id.disband_btn;
      NeumorphFloatingActionButton disbandBtn = ViewBindings.findChildViewById(rootView, id);
      if (disbandBtn == null) {
        break missingId;
      }

      id = R.id.func_layout;
      LinearLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // The lookup result is cast to LinearLayout on assignment. A NeumorphCardView or other
      // non-LinearLayout under item_layout would throw ClassCastException here instead of the
      // missing-view error.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.sos_number_setting_btn;
      NeumorphButton sosNumberSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberSettingBtn == null) {
        break missingId;
      }

      id = R.id.unbind_btn;
      NeumorphButton unbindBtn = ViewBindings.findChildViewById(rootView, id);
      if (unbindBtn == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root class fails this cast after all ten
      // children were found.
      return new ItemDeviceDeviceBinding((LinearLayout) rootView, arrowRightBtn, bottomLine,
          deviceIdTv, deviceTypeImv, deviceTypeNameTv, disbandBtn, funcLayout, itemLayout,
          sosNumberSettingBtn, unbindBtn);
    }
    // Runs only after a break, and turns the id into a resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
