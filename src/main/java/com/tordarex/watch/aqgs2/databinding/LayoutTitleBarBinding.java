/*
 * Holds typed references to six child views of the inflated layout_title_bar tree, plus the
 * LinearLayout root, which also serves as titleBarLayout. Callers inflate through either inflate
 * overload, or pass an existing root to bind. bind finds each child by ID in a fixed order and
 * stores the result in final fields. The first child that cannot be found stops the process with a
 * NullPointerException that gives its resource name.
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

public final class LayoutTitleBarBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBarView statusBarFixView;

  /**
   * Same view as rootView; bind assigns it from the root rather than searching by ID.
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
   * Private, so bind is the only source of instances and passes the root for both rootView and
   * titleBarLayout.
   */
  private LayoutTitleBarBinding(@NonNull LinearLayout rootView,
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
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below, so the view is not added
    // twice.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    // If the flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block, so after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.status_bar_fix_view;
      // A null result means no descendant has this ID and ends the lookups; a view of the wrong
      // class here throws ClassCastException.
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      // This cast never breaks out of the block; a non-LinearLayout root throws ClassCastException
      // here instead of the missing-view error.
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

      // Only reached when all six lookups returned a view.
      return new LayoutTitleBarBinding((LinearLayout) rootView, statusBarFixView, titleBarLayout,
          topBackBtn, topProgressBar, topRightBtn, topRightFloatBtn, topTitleTv);
    }
    // Produces a package:type/entry name; e.g. if status_bar_fix_view is absent, the very first
    // lookup fails and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
