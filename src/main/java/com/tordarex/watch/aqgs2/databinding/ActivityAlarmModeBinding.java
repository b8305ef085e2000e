/*
 * Holds the views of the activity_alarm_mode layout: a LinearLayout root, the included title bar
 * as its own binding, and one list. inflate builds the view tree and hands it to bind. bind checks
 * head_bar and then location_recycler_view, and it returns the holder only if both are found;
 * otherwise it throws with the first missing name.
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

public final class ActivityAlarmModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutTitleBarBinding.bind on the view found at head_bar, so this is a binding object
   * wrapping that view rather than the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final RecyclerView locationRecyclerView;

  private ActivityAlarmModeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull RecyclerView locationRecyclerView) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.locationRecyclerView = locationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is made without attaching, so bind always gets the layout's own root; when attachment
    // is asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.activity_alarm_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmModeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.head_bar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.location_recycler_view;
      RecyclerView locationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (locationRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // even with both ids present.
      return new ActivityAlarmModeBinding((LinearLayout) rootView, binding_headBar,
          locationRecyclerView);
    }
    // Only reached through a break, so id is the first required id with no view, in the order
    // head_bar then location_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
