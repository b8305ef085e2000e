/*
 * Holds typed references to nine child views of the inflated layout_title_bar_10_tx_right tree,
 * plus its LinearLayout root, which is also exposed as titleBarLayout. The two inflate methods
 * inflate the layout and pass the root to bind. bind looks up every child by ID, one after
 * another. The first lookup that returns nothing ends the search, and bind throws a
 * NullPointerException carrying that view's resource name. Once built, a binding only hands out
 * the views it stored at construction.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutTitleBar10TxRightBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to LinearLayout, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final StatusBarView statusBarFixView;

  /**
   * Refers to the same view as rootView, taken from the root instead of looked up by ID.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final NeumorphFloatingActionButton topBackBtn;

  @NonNull
  public final ProgressBar topProgressBar;

  @NonNull
  public final NeumorphFloatingActionButton topRightFloatBtn;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final TextView topTitleTv;

  /**
   * Private; only bind creates instances, and it supplies every argument non-null.
   */
  private LayoutTitleBar10TxRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rightIv, @NonNull TextView rightTv,
      @NonNull StatusBarView statusBarFixView, @NonNull LinearLayout titleBarLayout,
      @NonNull NeumorphFloatingActionButton topBackBtn, @NonNull ProgressBar topProgressBar,
      @NonNull NeumorphFloatingActionButton topRightFloatBtn,
      @NonNull LinearLayout topRightLayout, @NonNull TextView topRightTv,
      @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.statusBarFixView = statusBarFixView;
    this.titleBarLayout = titleBarLayout;
    this.topBackBtn = topBackBtn;
    this.topProgressBar = topProgressBar;
    this.topRightFloatBtn = topRightFloatBtn;
    this.topRightLayout = topRightLayout;
    this.topRightTv = topRightTv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBar10TxRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBar10TxRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for it, while the false flag leaves
    // attaching to the next step so the root is added only once.
    View root = inflater.inflate(R.layout.layout_title_bar_10_tx_right, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBar10TxRightBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      id = R.id.right_iv;
      // findChildViewById returns null when no descendant has this ID; if the view there has
      // another class, the implicit cast throws ClassCastException.
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.status_bar_fix_view;
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      // The root becomes titleBarLayout through a cast, not a lookup, so this step can throw
      // ClassCastException but never breaks out of the block.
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

      id = R.id.top_right_float_btn;
      // Lookups go in a fixed order, so later views are never searched once one is missing; e.g.
      // if right_iv exists but right_tv does not, the search stops at the second lookup.
      NeumorphFloatingActionButton topRightFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightFloatBtn == null) {
        break missingId;
      }

      id = R.id.top_right_layout;
      LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new LayoutTitleBar10TxRightBinding((LinearLayout) rootView, rightIv, rightTv,
          statusBarFixView, titleBarLayout, topBackBtn, topProgressBar, topRightFloatBtn,
          topRightLayout, topRightTv, topTitleTv);
    }
    // Converts the ID into its package:type/entry name; in the example above, id still holds
    // R.id.right_tv and the message ends with right_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
