/*
 * Holds typed references to the fragment_home2 layout's refresh layout and its two lists, one for
 * device data and one for users. inflate builds the layout and passes the root to bind, which
 * resolves the three required descendants and throws, naming the first one that is absent. As a
 * result every field is non-null once an instance exists.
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

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView deviceDataRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView userRecyclerView;

  private FragmentHome2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView deviceDataRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.deviceDataRecyclerView = deviceDataRecyclerView;
    this.refreshLayout = refreshLayout;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value. A requested attach
    // then goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides the error: with both recycler views missing, only
    // device_data_recycler_view is reported, since id holds it when the block is left.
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

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The two RecyclerViews share a type, so their order here must match the constructor's, or
      // they would be swapped without a compile error.
      return new FragmentHome2Binding((LinearLayout) rootView, deviceDataRecyclerView, refreshLayout,
          userRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
