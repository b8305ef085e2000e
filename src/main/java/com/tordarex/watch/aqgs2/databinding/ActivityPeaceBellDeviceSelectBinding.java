/*
 * Binds the device-select screen's layout to a RecyclerView and a SmartRefreshLayout wrapped in a
 * LinearLayout root. Both inflate overloads load R.layout.activity_peace_bell_device_select and
 * pass the result to bind. bind finds the two children by id in a fixed order. It returns an
 * instance only when both exist and otherwise throws naming the first missing id.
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

public final class ActivityPeaceBellDeviceSelectBinding implements ViewBinding {
  /**
   * Root of the hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView peaceBellDeviceRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityPeaceBellDeviceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView peaceBellDeviceRecyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.peaceBellDeviceRecyclerView = peaceBellDeviceRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeaceBellDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is left unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeaceBellDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_peace_bell_device_select, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeaceBellDeviceSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.peace_bell_device_recycler_View;
      RecyclerView peaceBellDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view under refresh_layout must be a SmartRefreshLayout or its subclass. Any other
      // class fails this assignment with ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPeaceBellDeviceSelectBinding((LinearLayout) rootView,
          peaceBellDeviceRecyclerView, refreshLayout);
    }
    // id names whichever of the two lookups failed first. If the RecyclerView is missing,
    // refresh_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
