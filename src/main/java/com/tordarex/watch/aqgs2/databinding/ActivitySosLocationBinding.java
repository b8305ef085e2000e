/*
 * Binds the activity_sos_location layout: a LinearLayout root with a MapView, an included title
 * bar and three TextViews for address, content and time. inflate creates the tree detached,
 * attaches it on request, and calls bind. bind finds the title bar's root as a plain View and
 * wraps it with LayoutTitleBarBinding.bind, so callers reach its contents through headBar rather
 * than through this class. Any missing required child ends in a NullPointerException naming its
 * id.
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

public final class ActivitySosLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  /**
   * A nested binding, not a View; it is built from the view with id head_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final TextView locationContentTv;

  @NonNull
  public final TextView locationTimeTv;

  private ActivitySosLocationBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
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
  public static ActivitySosLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so root is the layout's own root, not parent, keeping the LinearLayout
    // cast in bind valid; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sos_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosLocationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Looked up as a plain View because only the included layout knows its concrete type; the
      // null test covers a missing include.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The nested bind runs before the location_* lookups, so anything it throws surfaces before
      // those views are checked.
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

      // The cast assumes rootView is this layout's LinearLayout root, and throws
      // ClassCastException otherwise.
      return new ActivitySosLocationBinding((LinearLayout) rootView, bmapView, binding_headBar,
          locationAddressTv, locationContentTv, locationTimeTv);
    }
    // id still holds the failing lookup, so with location_time_tv absent the message ends in
    // id/location_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
