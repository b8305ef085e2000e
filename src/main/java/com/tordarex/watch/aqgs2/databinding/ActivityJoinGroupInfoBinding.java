/*
 * Binds the activity_join_group_info layout to typed fields under a LinearLayout root: an app bar,
 * text and row views, a NeumorphCardView, a RecyclerView and a SmartRefreshLayout. Inflation
 * passes the root to bind, which looks up ids in a fixed order from appbar to refresh_layout and
 * builds the binding only if each is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphCardView;

public final class ActivityJoinGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView homeDeviceCountTv;

  @NonNull
  public final LinearLayout homeDeviceLayout;

  @NonNull
  public final NeumorphCardView leaveLayout;

  /**
   * The RecyclerView and SmartRefreshLayout are only exposed. No adapter, layout manager or
   * refresh listener is set here, so callers must attach them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityJoinGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout groupNameLayout,
      @NonNull TextView groupNameTv, @NonNull TextView homeDeviceCountTv,
      @NonNull LinearLayout homeDeviceLayout, @NonNull NeumorphCardView leaveLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.groupNameLayout = groupNameLayout;
    this.groupNameTv = groupNameTv;
    this.homeDeviceCountTv = homeDeviceCountTv;
    this.homeDeviceLayout = homeDeviceLayout;
    this.leaveLayout = leaveLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false so the returned view is the layout root that
    // bind needs. parent only supplies LayoutParams and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_join_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.group_name_layout;
      LinearLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.group_name_tv;
      TextView groupNameTv = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTv == null) {
        break missingId;
      }

      id = R.id.home_device_count_tv;
      TextView homeDeviceCountTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceCountTv == null) {
        break missingId;
      }

      id = R.id.home_device_layout;
      LinearLayout homeDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceLayout == null) {
        break missingId;
      }

      id = R.id.leave_layout;
      NeumorphCardView leaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Found by its own id anywhere among the descendants of rootView. The check therefore passes
      // wherever recycler_view and refresh_layout sit in the tree, including when one is nested
      // inside the other.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all eight lookups succeed. A root of another
      // ViewGroup type therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new ActivityJoinGroupInfoBinding((LinearLayout) rootView, appbar, groupNameLayout,
          groupNameTv, homeDeviceCountTv, homeDeviceLayout, leaveLayout, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
