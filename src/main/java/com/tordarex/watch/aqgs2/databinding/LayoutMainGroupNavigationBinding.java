/*
 * Binds the group navigation layout. A LinearLayout root holds a RecyclerView, a
 * SmartRefreshLayout, a StatusBarView and a neumorphic floating action button. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up the four children in a
 * fixed order. bind returns a binding only when all four exist and otherwise throws an exception
 * naming the first one missing. The root itself has no public field and is reached through
 * getRoot.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.StatusBarView;
import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class LayoutMainGroupNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This RecyclerView is found by R.id.group_recycler_view. It is the first lookup, so it is the
   * one reported when every child is absent.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final SmartRefreshLayout groupRefreshLayout;

  /**
   * This field holds the view found by R.id.status_bar_fix_view, typed as the StatusBarView widget
   * from the common module. It is the third child bind checks.
   */
  @NonNull
  public final StatusBarView statusBarFixView;

  @NonNull
  public final NeumorphFloatingActionButton topBackBtn;

  /**
   * The constructor is private, so instances exist only after bind has found all four children.
   */
  private LayoutMainGroupNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupRecyclerView, @NonNull SmartRefreshLayout groupRefreshLayout,
      @NonNull StatusBarView statusBarFixView, @NonNull NeumorphFloatingActionButton topBackBtn) {
    this.rootView = rootView;
    this.groupRecyclerView = groupRecyclerView;
    this.groupRefreshLayout = groupRefreshLayout;
    this.statusBarFixView = statusBarFixView;
    this.topBackBtn = topBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainGroupNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainGroupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies its layout params. Attachment happens separately so the
    // returned view is this layout's own root.
    View root = inflater.inflate(R.layout.layout_main_group_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainGroupNavigationBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks here to the throw below. id still holds the ID that came back
    // null, so if the refresh layout is missing the message names R.id.group_refresh_layout.
    missingId: {
      id = R.id.group_recycler_view;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_refresh_layout;
      SmartRefreshLayout groupRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_fix_view;
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      id = R.id.top_back_btn;
      NeumorphFloatingActionButton topBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBackBtn == null) {
        break missingId;
      }

      // This cast is the last step. A non-LinearLayout root with all four children present fails
      // here with ClassCastException instead of the missing-view exception.
      return new LayoutMainGroupNavigationBinding((LinearLayout) rootView, groupRecyclerView,
          groupRefreshLayout, statusBarFixView, topBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
