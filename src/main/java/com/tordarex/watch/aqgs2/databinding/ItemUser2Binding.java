/*
 * Wraps the item_user2 layout so callers reach its seven child views through typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which resolves each child in
 * a fixed order. The object is built through the private constructor only when every lookup
 * succeeds. The root must be a LinearLayout, and getRoot returns that same view for use as the
 * item.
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

public final class ItemUser2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView devicesTv;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView managerFlagTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CircleImageView userAvatarImv;

  private ItemUser2Binding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView deviceTypeImv, @NonNull TextView devicesTv,
      @NonNull LinearLayout itemLayout, @NonNull TextView managerFlagTv, @NonNull TextView nameTv,
      @NonNull CircleImageView userAvatarImv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deviceTypeImv = deviceTypeImv;
    this.devicesTv = devicesTv;
    this.itemLayout = itemLayout;
    this.managerFlagTv = managerFlagTv;
    this.nameTv = nameTv;
    this.userAvatarImv = userAvatarImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUser2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUser2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while the literal false keeps
    // the root detached until the next line. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUser2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // The id variable is set before each search, so after a break it still names the view that
      // was not found.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.device_type_imv;
      ImageView deviceTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImv == null) {
        break missingId;
      }

      id = R.id.devices_tv;
      TextView devicesTv = ViewBindings.findChildViewById(rootView, id);
      if (devicesTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.manager_flag_tv;
      TextView managerFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (managerFlagTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new ItemUser2Binding((LinearLayout) rootView, bottomLine, deviceTypeImv, devicesTv,
          itemLayout, managerFlagTv, nameTv, userAvatarImv);
    }
    // Example: if only manager_flag_tv is absent, id still holds R.id.manager_flag_tv and
    // getResourceName gives a name of the form package:id/manager_flag_tv. Views checked after it
    // are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
