/*
 * Maps the item_switch_device layout onto twelve typed final fields plus a LinearLayout root.
 * Inflation and binding are split: inflate produces the view tree and delegates to bind, which can
 * also be applied to a view inflated elsewhere. bind checks each child in the order the fields are
 * declared and fails fast with a NullPointerException naming the first ID it cannot find. A
 * returned binding therefore never holds a null view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSwitchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Typed as CircleImageView from the circleimageview library. If the view under device_avatar_imv
   * is a different class, the implicit cast on assignment in bind throws ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  public final CircleImageView deviceAvatarImv;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView deviceSimPhoneTv;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final ImageView emptyDeviceImv;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView onlineStatusTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private, and every argument comes from bind's successful lookups, so an instance cannot be
   * built with a view absent.
   */
  private ItemSwitchDeviceBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout dataLayout, @NonNull CircleImageView deviceAvatarImv,
      @NonNull TextView deviceIdTv, @NonNull TextView deviceNameTv,
      @NonNull TextView deviceSimPhoneTv, @NonNull ImageView deviceTypeImv,
      @NonNull ImageView emptyDeviceImv, @NonNull TextView groupNameTv,
      @NonNull LinearLayout headerLayout, @NonNull TextView onlineStatusTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.dataLayout = dataLayout;
    this.deviceAvatarImv = deviceAvatarImv;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameTv = deviceNameTv;
    this.deviceSimPhoneTv = deviceSimPhoneTv;
    this.deviceTypeImv = deviceTypeImv;
    this.emptyDeviceImv = emptyDeviceImv;
    this.groupNameTv = groupNameTv;
    this.headerLayout = headerLayout;
    this.onlineStatusTv = onlineStatusTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params to the root. Passing false keeps the inflater
    // from attaching it, so the return value is the root and not the parent.
    View root = inflater.inflate(R.layout.item_switch_device, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since a null parent with attachToParent true fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order, from bottom_line to user_name_tv. A view that comes after the
    // first missing one is never checked, so correcting one reported ID may reveal the next.
    // Worked case: with both empty_device_imv and user_name_tv absent, the eighth lookup breaks
    // and the message names only empty_device_imv.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.device_avatar_imv;
      CircleImageView deviceAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceAvatarImv == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_sim_phone_tv;
      TextView deviceSimPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSimPhoneTv == null) {
        break missingId;
      }

      id = R.id.device_type_imv;
      ImageView deviceTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImv == null) {
        break missingId;
      }

      id = R.id.empty_device_imv;
      ImageView emptyDeviceImv = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceImv == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.online_status_tv;
      TextView onlineStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Control gets here only when all twelve lookups have succeeded. The root is not
      // type-checked until this cast, so a root of another type throws ClassCastException only
      // after every child was found.
      return new ItemSwitchDeviceBinding((LinearLayout) rootView, bottomLine, dataLayout,
          deviceAvatarImv, deviceIdTv, deviceNameTv, deviceSimPhoneTv, deviceTypeImv,
          emptyDeviceImv, groupNameTv, headerLayout, onlineStatusTv, userNameTv);
    }
    // Resolves the numeric ID to its full name for the message, for example
    // "com.tordarex.watch.aqgs2:id/user_name_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
