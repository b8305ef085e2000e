/*
 * Binds the map screen's views to typed fields: inflate expands the layout and hands the root to
 * bind, which looks up twelve child views, among them a MapView, a ProgressBar, three
 * NeumorphCardViews, three TextViews and four LinearLayouts, in a fixed order. Each lookup must
 * succeed before the next runs, so the first absent ID is the one reported in the
 * NullPointerException. The binding holds only these final references and calls no method on the
 * views it finds.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot; it is not among the twelve looked-up
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout locLoadingLayout;

  @NonNull
  public final TextView locLoadingTv;

  @NonNull
  public final ProgressBar locProgressBar;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final NeumorphCardView locationControlLayout;

  @NonNull
  public final LinearLayout locationFenceLayout;

  @NonNull
  public final LinearLayout locationMapTypeLayout;

  @NonNull
  public final NeumorphCardView locationNaviLayout;

  @NonNull
  public final LinearLayout locationRefreshLayout;

  @NonNull
  public final NeumorphCardView locationUpdateLayout;

  @NonNull
  public final TextView locationUpdateTimeTv;

  /**
   * Last in lookup order, so it is searched only after the eleven views before it have all been
   * found.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Private; bind has already null-checked each argument, so the constructor just stores them.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locLoadingLayout, @NonNull TextView locLoadingTv,
      @NonNull ProgressBar locProgressBar, @NonNull TextView locationAddressTv,
      @NonNull NeumorphCardView locationControlLayout, @NonNull LinearLayout locationFenceLayout,
      @NonNull LinearLayout locationMapTypeLayout, @NonNull NeumorphCardView locationNaviLayout,
      @NonNull LinearLayout locationRefreshLayout, @NonNull NeumorphCardView locationUpdateLayout,
      @NonNull TextView locationUpdateTimeTv, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.locLoadingLayout = locLoadingLayout;
    this.locLoadingTv = locLoadingTv;
    this.locProgressBar = locProgressBar;
    this.locationAddressTv = locationAddressTv;
    this.locationControlLayout = locationControlLayout;
    this.locationFenceLayout = locationFenceLayout;
    this.locationMapTypeLayout = locationMapTypeLayout;
    this.locationNaviLayout = locationNaviLayout;
    this.locationRefreshLayout = locationRefreshLayout;
    this.locationUpdateLayout = locationUpdateLayout;
    this.locationUpdateTimeTv = locationUpdateTimeTv;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater builds layout params from parent but never attaches; addView does that when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing ID in bind throws after the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is assigned before each lookup, so after an early exit it holds the failing ID: if the
    // first five views exist and location_fence_layout does not, id holds that ID and the six
    // views after it are never searched.
    missingId: {
      id = R.id.loc_loading_layout;
      // findChildViewById yields null when nothing under rootView has the ID; the inferred cast to
      // LinearLayout throws ClassCastException if a view of another class has it.
      LinearLayout locLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (locLoadingLayout == null) {
        break missingId;
      }

      id = R.id.loc_loading_tv;
      TextView locLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (locLoadingTv == null) {
        break missingId;
      }

      id = R.id.loc_progress_bar;
      ProgressBar locProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (locProgressBar == null) {
        break missingId;
      }

      id = R.id.location_address_tv;
      TextView locationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.location_control_layout;
      NeumorphCardView locationControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationControlLayout == null) {
        break missingId;
      }

      id = R.id.location_fence_layout;
      LinearLayout locationFenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationFenceLayout == null) {
        break missingId;
      }

      id = R.id.location_map_type_layout;
      LinearLayout locationMapTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationMapTypeLayout == null) {
        break missingId;
      }

      id = R.id.location_navi_layout;
      NeumorphCardView locationNaviLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationNaviLayout == null) {
        break missingId;
      }

      id = R.id.location_refresh_layout;
      LinearLayout locationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.location_update_layout;
      NeumorphCardView locationUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateLayout == null) {
        break missingId;
      }

      id = R.id.location_update_time_tv;
      TextView locationUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateTimeTv == null) {
        break missingId;
      }

      // The only camel-case ID here; the layout must use exactly mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all twelve lookups, so a wrong root
      // type fails with ClassCastException late.
      return new ActivityMapBinding((LinearLayout) rootView, locLoadingLayout, locLoadingTv,
          locProgressBar, locationAddressTv, locationControlLayout, locationFenceLayout,
          locationMapTypeLayout, locationNaviLayout, locationRefreshLayout, locationUpdateLayout,
          locationUpdateTimeTv, mapView);
    }
    // e.g. "com.tordarex.watch.aqgs2:id/location_navi_layout" when the navigation card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps partial bindings out of callers' hands; the message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
