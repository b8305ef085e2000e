/*
 * Binds the activity_select_group layout beneath a LinearLayout root: a NeumorphCardView with a
 * TextView, two included layouts wrapped in their own bindings, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes the root to bind, which looks up the six
 * views in declaration order. Each include is found as a plain View and handed at once to
 * IncludeLoadEmptyBinding.bind or LayoutTitleBarBinding.bind, before the next lookup runs. The
 * first missing ID ends the search and is reported in a NullPointerException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphCardView;

public final class ActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView addLayout;

  @NonNull
  public final TextView addTv;

  /**
   * Nested binding objects, not Views, built from the views found under the empty_include and
   * headBar IDs.
   */
  @NonNull
  public final IncludeLoadEmptyBinding emptyInclude;

  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivitySelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView addLayout, @NonNull TextView addTv,
      @NonNull IncludeLoadEmptyBinding emptyInclude, @NonNull LayoutTitleBarBinding headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addTv = addTv;
    this.emptyInclude = emptyInclude;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is called with attachToParent false, so bind receives the activity_select_group
   * root rather than the parent.
   */
  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_layout;
      NeumorphCardView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.empty_include;
      // Typed as View because only IncludeLoadEmptyBinding.bind needs its concrete type.
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      // The nested bind runs here, between the empty_include and headBar lookups, so anything it
      // raises about the included views comes before headBar, recyclerView or refresh_layout is
      // checked.
      IncludeLoadEmptyBinding binding_emptyInclude = IncludeLoadEmptyBinding.bind(emptyInclude);

      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivitySelectGroupBinding((LinearLayout) rootView, addLayout, addTv,
          binding_emptyInclude, binding_headBar, recyclerView, refreshLayout);
    }
    // id still holds the ID tried last, for example R.id.headBar when that include is absent, and
    // getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
