/*
 * Wraps the inflated device-list layout in a holder with direct references to its list and its
 * refresh container. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one it cannot find.
 * The fields are final and set once in the private constructor, so a caller only ever gets a
 * binding with every view present.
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

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ActivityUserDeviceListBinding：xml布局文件对应的ViewBinding类
 * 1.用于获取真实控件View实例
 * 2.注：
 *  该类对应布局文件 activity_user_device_list.xml
 * getRoot()会返回xml的根View，这里就是LinearLayout
 */
public final class ActivityUserDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceDataRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityUserDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceDataRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.deviceDataRecyclerView = deviceDataRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's XML
    // layout attributes are not turned into params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // is always false here and is done by hand below instead.
    View root = inflater.inflate(R.layout.activity_user_device_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view; for example, if the recycler view is found but refresh_layout is not, id ends as
    // R.id.refresh_layout.
    missingId: {
      id = R.id.device_data_recycler_view;
      RecyclerView deviceDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityUserDeviceListBinding((LinearLayout) rootView, deviceDataRecyclerView,
          refreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
