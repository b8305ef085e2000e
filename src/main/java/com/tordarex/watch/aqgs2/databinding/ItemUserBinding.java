/*
 * Binds the item_user layout to nine typed references: the LinearLayout root plus eight children,
 * among them a NeumorphFloatingActionButton under delete_btn. Callers inflate through one of the
 * two inflate overloads, or pass an already inflated view to bind. Either way, bind searches for
 * every child before anything is constructed. A partly matching layout therefore never yields an
 * object: it fails with an exception that names the first id it could not find.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemUserBinding implements ViewBinding {
  /**
   * The root is returned by getRoot as a LinearLayout; the class never changes it after
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NeumorphFloatingActionButton deleteBtn;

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

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull NeumorphFloatingActionButton deleteBtn, @NonNull ImageView deviceTypeImv,
      @NonNull TextView devicesTv, @NonNull LinearLayout itemLayout,
      @NonNull TextView managerFlagTv, @NonNull TextView nameTv,
      @NonNull CircleImageView userAvatarImv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.deleteBtn = deleteBtn;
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
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params, for example when the caller adds
    // the view itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes its layout params apply, and the manual
    // addView keeps control of attachment here. A null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // Lookups run in declaration order, and the first null stops the block. A missing delete_btn
      // is reported even if later ids are also absent.
      NeumorphFloatingActionButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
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

      // All eight children are non-null at this point. The cast requires the layout's root element
      // to be a LinearLayout, otherwise ClassCastException.
      return new ItemUserBinding((LinearLayout) rootView, bottomLine, deleteBtn, deviceTypeImv,
          devicesTv, itemLayout, managerFlagTv, nameTv, userAvatarImv);
    }
    // Reached only through a break. getResourceName turns the id into a name such as
    // package:id/delete_btn for the message, and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
