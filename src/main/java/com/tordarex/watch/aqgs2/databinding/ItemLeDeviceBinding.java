/*
 * Exposes the item_le_device layout's root LinearLayout and five child views (a plain View, an
 * inner LinearLayout and three TextViews) through final fields. The inflate overloads create the
 * view tree and then call bind. bind resolves the five ids in order and throws
 * NullPointerException naming the first one that is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemLeDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * A LinearLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final LinearLayout itemLeDeviceDataLayout;

  @NonNull
  public final TextView leDeviceMacTv;

  @NonNull
  public final TextView leDeviceNameTv;

  @NonNull
  public final TextView leDeviceRssiTv;

  private ItemLeDeviceBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout itemLeDeviceDataLayout, @NonNull TextView leDeviceMacTv,
      @NonNull TextView leDeviceNameTv, @NonNull TextView leDeviceRssiTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemLeDeviceDataLayout = itemLeDeviceDataLayout;
    this.leDeviceMacTv = leDeviceMacTv;
    this.leDeviceNameTv = leDeviceNameTv;
    this.leDeviceRssiTv = leDeviceRssiTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the explicit addView below does it. This
    // also means bind always receives the layout's own root rather than the parent, which inflate
    // would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.item_le_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, id holds the id being looked up. With le_device_rssi_tv missing, the four
    // earlier lookups pass and the exception names le_device_rssi_tv.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_le_device_data_layout;
      LinearLayout itemLeDeviceDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLeDeviceDataLayout == null) {
        break missingId;
      }

      id = R.id.le_device_mac_tv;
      TextView leDeviceMacTv = ViewBindings.findChildViewById(rootView, id);
      if (leDeviceMacTv == null) {
        break missingId;
      }

      id = R.id.le_device_name_tv;
      TextView leDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (leDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.le_device_rssi_tv;
      TextView leDeviceRssiTv = ViewBindings.findChildViewById(rootView, id);
      if (leDeviceRssiTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is a different view type.
      return new ItemLeDeviceBinding((LinearLayout) rootView, bottomLine, itemLeDeviceDataLayout,
          leDeviceMacTv, leDeviceNameTv, leDeviceRssiTv);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
