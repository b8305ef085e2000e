/*
 * Wraps the activity_fence layout in final fields that hold its six views, among them a map view,
 * a switch and a save card. inflate builds the view tree and hands it to bind. bind walks the ids
 * in order and builds the object only if every one is found; otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * A view binding for the {@code activity_fence} layout.
 *
 * <p>This class is <b>generated</b> for you on build time from the file with the same name in the
 * {@code res/layout/} directory.
 */
@SuppressWarnings("all")
public final class ActivityFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fenceEnableLayout;

  @NonNull
  public final SwitchCompat fenceSwitch;

  @NonNull
  public final LinearLayout fenceTimeLayout;

  @NonNull
  public final TextView fenceTimeTv;

  @NonNull
  public final MapView map;

  @NonNull
  public final NeumorphCardView saveLayout;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ActivityFenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fenceEnableLayout, @NonNull SwitchCompat fenceSwitch,
      @NonNull LinearLayout fenceTimeLayout, @NonNull TextView fenceTimeTv, @NonNull MapView map,
      @NonNull NeumorphCardView saveLayout) {
    this.rootView = rootView;
    this.fenceEnableLayout = fenceEnableLayout;
    this.fenceSwitch = fenceSwitch;
    this.fenceTimeLayout = fenceTimeLayout;
    this.fenceTimeTv = fenceTimeTv;
    this.map = map;
    this.saveLayout = saveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root even when parent is given, which
    // bind's cast relies on; the parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.activity_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.fence_enable_layout;
      LinearLayout fenceEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fenceEnableLayout == null) {
        break missingId;
      }

      id = R.id.fence_switch;
      SwitchCompat fenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fenceSwitch == null) {
        break missingId;
      }

      id = R.id.fence_time_layout;
      LinearLayout fenceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fenceTimeLayout == null) {
        break missingId;
      }

      id = R.id.fence_time_tv;
      TextView fenceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fenceTimeTv == null) {
        break missingId;
      }

      // If the map id is missing, the four lookups before it have already passed, and only
      // save_layout goes unchecked.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.save_layout;
      NeumorphCardView saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityFenceBinding((LinearLayout) rootView, fenceEnableLayout, fenceSwitch,
          fenceTimeLayout, fenceTimeTv, map, saveLayout);
    }
    // The id is resolved to its full resource name only on this failure path, so a successful bind
    // does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
