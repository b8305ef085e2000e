/*
 * Holds typed references to seven child views of the inflated layout_title_bar_home tree, plus the
 * LinearLayout root, which is also stored as titleBarLayout. Both inflate overloads finish by
 * calling bind, which looks up each child by ID in declaration order. Results go into final
 * fields, so the references stay fixed for the binding's lifetime. A missing child stops the
 * lookups at once, and bind reports it by resource name in a NullPointerException.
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

public final class LayoutTitleBarHomeBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the view it receives to LinearLayout, so a different root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final StatusBarView statusBarFixView;

  /**
   * Same object as rootView, assigned from the root without any ID lookup.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  /**
   * Unlike titleBarLayout, this is a separate child view found by its own ID, so it must exist in
   * the layout.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView topAddBtn;

  @NonNull
  public final ProgressBar topProgressBar;

  @NonNull
  public final TextView topSwitchBtn;

  @NonNull
  public final TextView topTitleTv;

  /**
   * Private; bind builds every instance and passes the root twice, as rootView and as
   * titleBarLayout.
   */
  private LayoutTitleBarHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceIdTv,
      @NonNull StatusBarView statusBarFixView, @NonNull LinearLayout titleBarLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView topAddBtn,
      @NonNull ProgressBar topProgressBar, @NonNull TextView topSwitchBtn,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.deviceIdTv = deviceIdTv;
    this.statusBarFixView = statusBarFixView;
    this.titleBarLayout = titleBarLayout;
    this.titleLayout = titleLayout;
    this.topAddBtn = topAddBtn;
    this.topProgressBar = topProgressBar;
    this.topSwitchBtn = topSwitchBtn;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; attaching is done separately below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.layout_title_bar_home, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.device_id_tv;
      // findChildViewById returns null for an ID with no matching descendant, which ends the
      // lookups; a view of another class throws ClassCastException.
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.status_bar_fix_view;
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step either succeeds or throws ClassCastException and
      // never triggers the missing-view path.
      LinearLayout titleBarLayout = (LinearLayout) rootView;

      id = R.id.title_layout;
      // Lookups run in order; e.g. if the first two views exist but title_layout does not, id
      // holds R.id.title_layout when the block is left.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_add_btn;
      TextView topAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (topAddBtn == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      ProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.top_switch_btn;
      TextView topSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (topSwitchBtn == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new LayoutTitleBarHomeBinding((LinearLayout) rootView, deviceIdTv, statusBarFixView,
          titleBarLayout, titleLayout, topAddBtn, topProgressBar, topSwitchBtn, topTitleTv);
    }
    // Gives the package:type/entry name of the ID left in id; in the example above, the message
    // ends with title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
