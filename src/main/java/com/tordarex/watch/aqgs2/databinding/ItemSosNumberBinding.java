/*
 * Binds the item_sos_number layout: a LinearLayout root with a bottom line, a RelativeLayout, a
 * CircleImageView, four TextViews and a NeumorphFloatingActionButton. Both inflate overloads
 * create the root and pass it to bind. bind resolves all eight children by id in a fixed order,
 * each as its declared type, and throws on the first one missing. An instance can therefore only
 * be built through the private constructor with every view non-null. getRoot returns the same root
 * that bind was given.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemSosNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CircleImageView memberAvatarImv;

  @NonNull
  public final TextView memberAvatarTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sosFlagTv;

  @NonNull
  public final NeumorphFloatingActionButton sosNumberEditBtn;

  @NonNull
  public final TextView sosNumberTv;

  private ItemSosNumberBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout itemLayout, @NonNull CircleImageView memberAvatarImv,
      @NonNull TextView memberAvatarTv, @NonNull TextView nameTv, @NonNull TextView sosFlagTv,
      @NonNull NeumorphFloatingActionButton sosNumberEditBtn, @NonNull TextView sosNumberTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemLayout = itemLayout;
    this.memberAvatarImv = memberAvatarImv;
    this.memberAvatarTv = memberAvatarTv;
    this.nameTv = nameTv;
    this.sosFlagTv = sosFlagTv;
    this.sosNumberEditBtn = sosNumberEditBtn;
    this.sosNumberTv = sosNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root, which bind must search, rather than
    // the parent. The parent still gives the root its layout parameters.
    View root = inflater.inflate(R.layout.item_sos_number, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first failure. With both name_tv and sos_number_tv missing, only
      // name_tv is reported, because it comes earlier in the sequence.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.member_avatar_imv;
      // findChildViewById casts to the assigned type, so a view with this id of another class
      // throws ClassCastException rather than the missing-view error.
      CircleImageView memberAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatarImv == null) {
        break missingId;
      }

      id = R.id.member_avatar_tv;
      TextView memberAvatarTv = ViewBindings.findChildViewById(rootView, id);
      if (memberAvatarTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sos_flag_tv;
      TextView sosFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (sosFlagTv == null) {
        break missingId;
      }

      id = R.id.sos_number_edit_btn;
      NeumorphFloatingActionButton sosNumberEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberEditBtn == null) {
        break missingId;
      }

      id = R.id.sos_number_tv;
      TextView sosNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemSosNumberBinding((LinearLayout) rootView, bottomLine, itemLayout,
          memberAvatarImv, memberAvatarTv, nameTv, sosFlagTv, sosNumberEditBtn, sosNumberTv);
    }
    // getResourceName gives the package:type/entry form of the recorded id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
