/*
 * Wraps the item_house layout with typed access to three TextViews, two
 * NeumorphFloatingActionButtons, a NeumorphImageView, a nested RecyclerView, a LinearLayout and a
 * plain View. Creation always goes through bind, either directly or through one of the inflate
 * overloads. bind produces an instance only when all nine ids resolve. The fields are public
 * final, so holders can read them but cannot swap them after construction.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;
import soup.neumorphism.NeumorphImageView;

public final class ItemHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addRoomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NeumorphFloatingActionButton deleteBtn;

  @NonNull
  public final NeumorphFloatingActionButton editBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView roomNumTv;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView roomRecyclerView;

  @NonNull
  public final NeumorphImageView showHideIv;

  @NonNull
  public final TextView totalRoomTv;

  /**
   * Private, so instances come only from bind, after each child argument has been checked for
   * null.
   */
  private ItemHouseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addRoomLayout,
      @NonNull View bottomLine, @NonNull NeumorphFloatingActionButton deleteBtn,
      @NonNull NeumorphFloatingActionButton editBtn, @NonNull TextView nameTv,
      @NonNull TextView roomNumTv, @NonNull RecyclerView roomRecyclerView,
      @NonNull NeumorphImageView showHideIv, @NonNull TextView totalRoomTv) {
    this.rootView = rootView;
    this.addRoomLayout = addRoomLayout;
    this.bottomLine = bottomLine;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.nameTv = nameTv;
    this.roomNumTv = roomNumTv;
    this.roomRecyclerView = roomRecyclerView;
    this.showHideIv = showHideIv;
    this.totalRoomTv = totalRoomTv;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first null stops the sequence, so when several
    // views are missing only the earliest is reported. With both name_tv and total_room_tv absent,
    // the message names name_tv.
    missingId: {
      id = R.id.add_room_layout;
      LinearLayout addRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRoomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      NeumorphFloatingActionButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      NeumorphFloatingActionButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.room_num_tv;
      TextView roomNumTv = ViewBindings.findChildViewById(rootView, id);
      if (roomNumTv == null) {
        break missingId;
      }

      id = R.id.room_recycler_view;
      RecyclerView roomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_hide_iv;
      NeumorphImageView showHideIv = ViewBindings.findChildViewById(rootView, id);
      if (showHideIv == null) {
        break missingId;
      }

      id = R.id.total_room_tv;
      TextView totalRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRoomTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new ItemHouseBinding((LinearLayout) rootView, addRoomLayout, bottomLine, deleteBtn,
          editBtn, nameTv, roomNumTv, roomRecyclerView, showHideIv, totalRoomTv);
    }
    // Reached only through a break; getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
