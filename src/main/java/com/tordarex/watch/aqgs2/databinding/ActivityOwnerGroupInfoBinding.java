/*
 * Exposes the twelve required child views of the activity_owner_group_info layout as typed final
 * fields, mixing platform widgets with AppBarLayout, RecyclerView, SmartRefreshLayout and
 * NeumorphButton views. The one-argument inflate delegates to the three-argument one, which
 * inflates detached, optionally adds the root to the parent and then calls bind. bind looks each
 * id up under the root and either returns a complete instance or throws, so a holder of a binding
 * never sees a null field.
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

import soup.neumorphism.NeumorphButton;

public final class ActivityOwnerGroupInfoBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NeumorphButton disbandBtn;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final TextView groupNameTv;

  @NonNull
  public final TextView homeDeviceCountTv;

  @NonNull
  public final LinearLayout homeDeviceLayout;

  @NonNull
  public final TextView houseCountTv;

  @NonNull
  public final LinearLayout houseLayout;

  @NonNull
  public final NeumorphButton inviteBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphButton transferBtn;

  /**
   * Only bind calls this, passing views it has already found, so the constructor performs no
   * checks of its own.
   */
  private ActivityOwnerGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NeumorphButton disbandBtn,
      @NonNull LinearLayout groupNameLayout, @NonNull TextView groupNameTv,
      @NonNull TextView homeDeviceCountTv, @NonNull LinearLayout homeDeviceLayout,
      @NonNull TextView houseCountTv, @NonNull LinearLayout houseLayout,
      @NonNull NeumorphButton inviteBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NeumorphButton transferBtn) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.disbandBtn = disbandBtn;
    this.groupNameLayout = groupNameLayout;
    this.groupNameTv = groupNameTv;
    this.homeDeviceCountTv = homeDeviceCountTv;
    this.homeDeviceLayout = homeDeviceLayout;
    this.houseCountTv = houseCountTv;
    this.houseLayout = houseLayout;
    this.inviteBtn = inviteBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.transferBtn = transferBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; parent, when given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_owner_group_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerGroupInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Lookups run in field order, so when several ids are absent, the exception names the earliest
    // one, for example appbar before transfer_btn.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.disband_btn;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id that is not a NeumorphButton raises ClassCastException instead of being reported
      // as missing.
      NeumorphButton disbandBtn = ViewBindings.findChildViewById(rootView, id);
      if (disbandBtn == null) {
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

      id = R.id.house_count_tv;
      TextView houseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (houseCountTv == null) {
        break missingId;
      }

      id = R.id.house_layout;
      LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.invite_btn;
      NeumorphButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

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

      id = R.id.transfer_btn;
      NeumorphButton transferBtn = ViewBindings.findChildViewById(rootView, id);
      if (transferBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, such as the
      // three NeumorphButtons, so swapping two of them would still compile but wire the wrong
      // views.
      return new ActivityOwnerGroupInfoBinding((LinearLayout) rootView, appbar, disbandBtn,
          groupNameLayout, groupNameTv, homeDeviceCountTv, homeDeviceLayout, houseCountTv,
          houseLayout, inviteBtn, recyclerView, refreshLayout, transferBtn);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
