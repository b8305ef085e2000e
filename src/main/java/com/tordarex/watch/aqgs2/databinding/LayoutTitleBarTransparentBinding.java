/*
 * Holds typed references to six child views of the inflated layout_title_bar_transparent tree,
 * plus the LinearLayout root, also exposed as titleBarLayout. Callers use either inflate overload,
 * which inflates and then calls bind, or call bind on a root they already have. bind fetches each
 * child by ID in a fixed sequence and keeps it in a final field. The first absent child aborts the
 * process with a NullPointerException naming its resource.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.StatusBarView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class LayoutTitleBarTransparentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so another root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBarView statusBarFixView;

  /**
   * Refers to the same view as rootView; it is taken from the root, not found by ID.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final NeumorphFloatingActionButton topBackBtn;

  @NonNull
  public final ProgressBar topProgressBar;

  /**
   * Typed as TextView, so the view under top_right_btn must be a TextView or one of its
   * subclasses, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final TextView topRightBtn;

  @NonNull
  public final NeumorphFloatingActionButton topRightFloatBtn;

  @NonNull
  public final TextView topTitleTv;

  /**
   * Private; only bind constructs instances, and it passes the root as both rootView and
   * titleBarLayout.
   */
  private LayoutTitleBarTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarView statusBarFixView, @NonNull LinearLayout titleBarLayout,
      @NonNull NeumorphFloatingActionButton topBackBtn, @NonNull ProgressBar topProgressBar,
      @NonNull TextView topRightBtn, @NonNull NeumorphFloatingActionButton topRightFloatBtn,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.statusBarFixView = statusBarFixView;
    this.titleBarLayout = titleBarLayout;
    this.topBackBtn = topBackBtn;
    this.topProgressBar = topProgressBar;
    this.topRightBtn = topRightBtn;
    this.topRightFloatBtn = topRightFloatBtn;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below, so the root is added
    // at most once.
    View root = inflater.inflate(R.layout.layout_title_bar_transparent, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarTransparentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failing ID is still available after a break.
    int id;
    missingId: {
      id = R.id.status_bar_fix_view;
      // A null result means no descendant carries this ID and ends the lookups; a view of the
      // wrong class throws ClassCastException.
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      // This cast cannot break out of the block; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout titleBarLayout = (LinearLayout) rootView;

      id = R.id.top_back_btn;
      NeumorphFloatingActionButton topBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBackBtn == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      ProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      TextView topRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightBtn == null) {
        break missingId;
      }

      id = R.id.top_right_float_btn;
      NeumorphFloatingActionButton topRightFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightFloatBtn == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new LayoutTitleBarTransparentBinding((LinearLayout) rootView, statusBarFixView,
          titleBarLayout, topBackBtn, topProgressBar, topRightBtn, topRightFloatBtn, topTitleTv);
    }
    // Produces a package:type/entry name; e.g. if top_back_btn is missing after the status bar
    // lookup succeeds, the message ends with top_back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
