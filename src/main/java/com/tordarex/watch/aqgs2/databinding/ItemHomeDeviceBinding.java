/*
 * Holds typed references to the views of the item_home_device layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * directly on a root that was inflated elsewhere. bind resolves seven child ids in a fixed order
 * and creates the binding only when all of them are found; otherwise it throws, naming the first
 * missing one.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemHomeDeviceBinding implements ViewBinding {
  /**
   * The layout's own root, exposed through getRoot; it is a LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphFloatingActionButton disbandBtn;

  @NonNull
  public final TextView houseNameTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView roomNameTv;

  private ItemHomeDeviceBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView deviceTypeImv, @NonNull TextView deviceTypeNameTv,
      @NonNull NeumorphFloatingActionButton disbandBtn, @NonNull TextView houseNameTv,
      @NonNull LinearLayout itemLayout, @NonNull TextView roomNameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.disbandBtn = disbandBtn;
    this.houseNameTv = houseNameTv;
    this.itemLayout = itemLayout;
    this.roomNameTv = roomNameTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params and the explicit
    // addView below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, leaving id set to the
    // view that was not found. For example, if only device_type_imv is missing, bottom_line
    // passes, id becomes device_type_imv, and the throw names it.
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

      id = R.id.disband_btn;
      NeumorphFloatingActionButton disbandBtn = ViewBindings.findChildViewById(rootView, id);
      if (disbandBtn == null) {
        break missingId;
      }

      id = R.id.house_name_tv;
      TextView houseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (houseNameTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.room_name_tv;
      TextView roomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new ItemHomeDeviceBinding((LinearLayout) rootView, bottomLine, deviceTypeImv,
          deviceTypeNameTv, disbandBtn, houseNameTv, itemLayout, roomNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
