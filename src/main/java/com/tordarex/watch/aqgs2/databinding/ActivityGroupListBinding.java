/*
 * Gives typed, non-null references to six views of the activity_group_list layout, whose root must
 * be a LinearLayout. An instance is obtained from inflate, which builds the view tree and passes
 * its root to bind, or from bind called on a tree that already exists. bind looks up each ID in a
 * fixed order and wraps the included title bar in its own binding. It throws a
 * NullPointerException naming the first ID it cannot find. The constructor only stores what bind
 * found and touches no view.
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

import com.ralvidor.common.widget.ClearEditText;
import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class ActivityGroupListBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText groupSearchEt;

  /**
   * Holds the binding of the included title bar, not a plain View, so the bar's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphButton searchBtn;

  @NonNull
  public final NeumorphCardView searchLayout;

  private ActivityGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText groupSearchEt, @NonNull LayoutTitleBarBinding headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeumorphButton searchBtn, @NonNull NeumorphCardView searchLayout) {
    this.rootView = rootView;
    this.groupSearchEt = groupSearchEt;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBtn = searchBtn;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is forced off and done by hand
    // below, because inflating with attach on would return the parent rather than the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw after it. id always
    // holds the last ID tried, so the message names the missing view: if search_btn is absent,
    // getResourceName yields something like "com.tordarex.watch.aqgs2:id/search_btn".
    missingId: {
      id = R.id.group_search_et;
      ClearEditText groupSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchEt == null) {
        break missingId;
      }

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // head_bar is an included layout, so its root view is handed to LayoutTitleBarBinding.bind
      // and that binding is stored instead of the View.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      NeumorphButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      NeumorphCardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityGroupListBinding((LinearLayout) rootView, groupSearchEt, binding_headBar,
          recyclerView, refreshLayout, searchBtn, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
