/*
 * Holds typed references to six child views of the inflated layout_title_bar_10 tree, plus the
 * LinearLayout root, which is exposed a second time as titleBarLayout. Both inflate methods
 * delegate to bind, which looks up each child by ID in a fixed order. Every reference is stored in
 * a final field, so a binding never changes its views. The first child that is absent ends the
 * lookups, and bind throws a NullPointerException naming that view's resource.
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

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class LayoutTitleBar10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBarView statusBarFixView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final NeumorphFloatingActionButton topBackBtn;

  @NonNull
  public final ProgressBar topProgressBar;

  @NonNull
  public final NeumorphButton topRightBtn;

  @NonNull
  public final NeumorphFloatingActionButton topRightFloatBtn;

  @NonNull
  public final TextView topTitleTv;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * titleBarLayout.
   */
  private LayoutTitleBar10Binding(@NonNull LinearLayout rootView,
      @NonNull StatusBarView statusBarFixView, @NonNull LinearLayout titleBarLayout,
      @NonNull NeumorphFloatingActionButton topBackBtn, @NonNull ProgressBar topProgressBar,
      @NonNull NeumorphButton topRightBtn,
      @NonNull NeumorphFloatingActionButton topRightFloatBtn, @NonNull TextView topTitleTv) {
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
  public static LayoutTitleBar10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBar10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to resolve layout parameters; attaching is done below, so the
    // root is not added twice.
    View root = inflater.inflate(R.layout.layout_title_bar_10, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBar10Binding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.status_bar_fix_view;
      // Returns null when no descendant has this ID, which triggers the break; a view of the wrong
      // class under the ID throws ClassCastException instead.
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      // No lookup or break here: if the root is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-view error.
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
      NeumorphButton topRightBtn = ViewBindings.findChildViewById(rootView, id);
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
      return new LayoutTitleBar10Binding((LinearLayout) rootView, statusBarFixView, titleBarLayout,
          topBackBtn, topProgressBar, topRightBtn, topRightFloatBtn, topTitleTv);
    }
    // Yields a package:type/entry name; e.g. a missing top_right_btn found after three successful
    // lookups gives a message ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
