/*
 * Gives typed access to the list screen's RecyclerView and its SmartRefreshLayout, both found in
 * the fragment_home_device_list layout. inflate inflates that layout and passes the root to bind,
 * which resolves both ids in order and throws a NullPointerException naming the first one missing.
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

public final class FragmentHomeDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceDataRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomeDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceDataRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static FragmentHomeDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root, not parent, is returned and bound. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_data_recycler_view;
      // Searched first, so if both views are absent the message names device_data_recycler_view.
      RecyclerView deviceDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the layout root to be a LinearLayout.
      return new FragmentHomeDeviceListBinding((LinearLayout) rootView, deviceDataRecyclerView,
          refreshLayout);
    }
    // id still holds whichever id failed, and getResourceName turns it into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
