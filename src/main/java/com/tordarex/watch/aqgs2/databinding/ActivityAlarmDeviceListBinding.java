/*
 * Wraps one inflated activity_alarm_device_list layout as a RelativeLayout root that holds a list,
 * a pull-to-refresh container and two included layouts, so callers reach each view through a field
 * rather than by id. Both inflate overloads end in bind, which looks up every required id in turn
 * and either builds the holder or throws. The constructor is private, so bind is the only way to
 * get an instance, and every instance has all fields filled.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAlarmDeviceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Made by IncludeLoadEmptyBinding.bind on the view found at empty_include, so this is a binding
   * object wrapping that included layout, not a widget.
   */
  @NonNull
  public final IncludeLoadEmptyBinding emptyInclude;

  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityAlarmDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeLoadEmptyBinding emptyInclude, @NonNull LayoutTitleBarBinding headBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.headBar = headBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give root the parent's layout params;
    // attachment happens below instead, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_alarm_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmDeviceListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    // Ids are checked in alphabetical order, and views found before a miss are dropped.
    missingId: {
      id = R.id.empty_include;
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      IncludeLoadEmptyBinding binding_emptyInclude = IncludeLoadEmptyBinding.bind(emptyInclude);

      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException even when every id was found.
      return new ActivityAlarmDeviceListBinding((RelativeLayout) rootView, binding_emptyInclude,
          binding_headBar, recyclerView, refreshLayout);
    }
    // For example, if recycler_view is absent, id still holds R.id.recycler_view after the break,
    // the two nested bindings built earlier are discarded, and the message ends with that id's
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
