/*
 * Wraps one inflated item_group_select layout with typed references to its root LinearLayout and
 * four children, one of them a RecyclerView. inflate builds the layout and hands its root to bind,
 * and bind checks every child before the private constructor stores them in final fields. An
 * instance therefore holds only non-null views, and a missing child stops bind with a
 * NullPointerException naming that ID.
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

public final class ItemGroupSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final RecyclerView userRecyclerView;

  private ItemGroupSelectBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView groupNameTv, @NonNull LinearLayout selectLayout,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.groupNameTv = groupNameTv;
    this.selectLayout = selectLayout;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater returns the item root that bind
    // expects while still sizing it from the parent's layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order bottom_line, group_name_tv, select_layout, user_recycler_view. If,
    // say, select_layout is the only one absent, the first two are found, id ends as
    // R.id.select_layout and the break skips the return.
    missingId: {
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

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGroupSelectBinding((LinearLayout) rootView, bottomLine, groupNameTv,
          selectLayout, userRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
