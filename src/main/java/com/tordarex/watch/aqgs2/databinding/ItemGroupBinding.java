/*
 * Wraps one inflated item_group layout with typed, non-null references to its root LinearLayout
 * and nine child views, four of them round avatar images. Control runs from either inflate
 * overload into bind, or straight into bind for a view built elsewhere. bind fetches every child
 * by ID and only then calls the private constructor, so any instance that exists holds all of
 * them. If one is absent, no instance is made and a NullPointerException names the first absent ID
 * instead.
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

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemGroupBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphFloatingActionButton arrowBtn;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final NeumorphCardView itemLayout;

  @NonNull
  public final TextView totalUserTv;

  @NonNull
  public final CircleImageView userAvatarImv1;

  @NonNull
  public final CircleImageView userAvatarImv2;

  @NonNull
  public final CircleImageView userAvatarImv3;

  @NonNull
  public final CircleImageView userAvatarImv4;

  /**
   * Private, so the only way in is bind, which passes views it has already checked against null.
   */
  private ItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowBtn, @NonNull View bottomLine,
      @NonNull TextView groupNameTv, @NonNull NeumorphCardView itemLayout,
      @NonNull TextView totalUserTv, @NonNull CircleImageView userAvatarImv1,
      @NonNull CircleImageView userAvatarImv2, @NonNull CircleImageView userAvatarImv3,
      @NonNull CircleImageView userAvatarImv4) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.bottomLine = bottomLine;
    this.groupNameTv = groupNameTv;
    this.itemLayout = itemLayout;
    this.totalUserTv = totalUserTv;
    this.userAvatarImv1 = userAvatarImv1;
    this.userAvatarImv2 = userAvatarImv2;
    this.userAvatarImv3 = userAvatarImv3;
    this.userAvatarImv4 = userAvatarImv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the layout_width
    // and layout_height written on it in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false makes it build the root's layout
    // params from parent while still returning the item root, not parent, which bind needs. When
    // attachToParent is true, parent must be non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the error path, and id still holds the ID that failed.
    // Example: arrow_btn is found but bottom_line is not, so id is R.id.bottom_line and the
    // message ends in its full resource name, in the package:id/bottom_line form. If several
    // children are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.arrow_btn;
      NeumorphFloatingActionButton arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.item_layout;
      NeumorphCardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.total_user_tv;
      TextView totalUserTv = ViewBindings.findChildViewById(rootView, id);
      if (totalUserTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv1;
      CircleImageView userAvatarImv1 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv1 == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv2;
      CircleImageView userAvatarImv2 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv2 == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv3;
      CircleImageView userAvatarImv3 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv3 == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv4;
      CircleImageView userAvatarImv4 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv4 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemGroupBinding((LinearLayout) rootView, arrowBtn, bottomLine, groupNameTv,
          itemLayout, totalUserTv, userAvatarImv1, userAvatarImv2, userAvatarImv3, userAvatarImv4);
    }
    // Reached only by a break; the exception type is NullPointerException even though the cause is
    // a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
