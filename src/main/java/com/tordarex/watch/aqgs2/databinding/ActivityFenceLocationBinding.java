/*
 * Wraps the activity_fence_location layout: a map view, three text views and an included title
 * bar. The title bar is held as its own nested binding rather than as a view. inflate feeds bind,
 * which finds each id in order and throws a NullPointerException naming the first one that returns
 * null.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tordarex.watch.aqgs2.R;

/**
 * A view binding for the {@code activity_fence_location} layout.
 *
 * <p>This class is <b>generated</b> for you on build time from the file with the same name in the
 * {@code res/layout/} directory.
 */
@SuppressWarnings("all")
public final class ActivityFenceLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  /**
   * Holds the nested LayoutTitleBarBinding, not the included view; the title bar's contents are
   * reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final TextView locationContentTv;

  @NonNull
  public final TextView locationTimeTv;

  /**
   * Called only from bind, with the title bar already wrapped.
   */
  private ActivityFenceLocationBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull LayoutTitleBarBinding headBar, @NonNull TextView locationAddressTv,
      @NonNull TextView locationContentTv, @NonNull TextView locationTimeTv) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.headBar = headBar;
    this.locationAddressTv = locationAddressTv;
    this.locationContentTv = locationContentTv;
    this.locationTimeTv = locationTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind gets the inflated root rather than parent; parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_fence_location, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Found as a plain View and checked only for presence before being handed to the nested
      // binding.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Runs before location_address_tv is looked up, so an exception thrown inside this call ends
      // bind before the remaining ids are checked.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.location_address_tv;
      TextView locationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.location_content_tv;
      TextView locationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (locationContentTv == null) {
        break missingId;
      }

      id = R.id.location_time_tv;
      TextView locationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTimeTv == null) {
        break missingId;
      }

      return new ActivityFenceLocationBinding((LinearLayout) rootView, bmapView, binding_headBar,
          locationAddressTv, locationContentTv, locationTimeTv);
    }
    // For example, a missing location_time_tv leaves id at that value after four successful
    // lookups, and the message ends in its id/location_time_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
