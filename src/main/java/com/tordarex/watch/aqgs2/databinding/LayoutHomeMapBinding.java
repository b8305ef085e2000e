/*
 * Wraps the home map layout's view tree so callers reach each child through a typed final field
 * instead of doing repeated lookups. The tree has a LinearLayout root that holds device-status
 * text, location control cards, a TextureMapView and weather views. Both inflate overloads end in
 * bind, which resolves every child by id in a fixed order, stops at the first one it cannot find
 * and throws with that id's resource name. An instance is built only after all lookups succeed, so
 * no public field is null. The root also serves as homeMapLayout, so that field and getRoot return
 * the same object.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

/**
 * The class is final and its constructor is private, so instances come only from the static
 * inflate and bind factories below.
 */
public final class LayoutHomeMapBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind stores the same view here and in homeMapLayout, so both fields
   * point at one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceOnlineTv;

  @NonNull
  public final TextView deviceRemainingPowerTv;

  @NonNull
  public final LinearLayout deviceStatusLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it can never be
   * reported as missing.
   */
  @NonNull
  public final LinearLayout homeMapLayout;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final NeumorphCardView locationControlLayout;

  /**
   * A separate view from locationControlLayout with its own id; bind checks the suffixed and
   * unsuffixed ids separately, so the layout must contain both.
   */
  @NonNull
  public final NeumorphCardView locationControlLayout1;

  @NonNull
  public final TextView locationDistanceTv;

  @NonNull
  public final LinearLayout locationFenceLayout;

  @NonNull
  public final LinearLayout locationFullScreenLayout;

  @NonNull
  public final LinearLayout locationMapTypeLayout;

  @NonNull
  public final NeumorphCardView locationNaviLayout;

  @NonNull
  public final NeumorphCardView locationNaviLayout1;

  @NonNull
  public final LinearLayout locationRefreshLayout;

  @NonNull
  public final LinearLayout locationRefreshLayout1;

  @NonNull
  public final TextView locationUpdateTimeTv;

  /**
   * Held as the concrete TextureMapView type so callers can reach its map methods without a cast.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView offlineReasonTv;

  @NonNull
  public final TextView offlineTv;

  @NonNull
  public final NeumorphCardView statusCardview;

  @NonNull
  public final ImageView weatherImv;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final TextView weatherTv;

  /**
   * Does no checking of its own; it relies on bind having confirmed that every argument is
   * non-null and correctly typed.
   */
  private LayoutHomeMapBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceOnlineTv,
      @NonNull TextView deviceRemainingPowerTv, @NonNull LinearLayout deviceStatusLayout,
      @NonNull LinearLayout homeMapLayout, @NonNull TextView locationAddressTv,
      @NonNull NeumorphCardView locationControlLayout,
      @NonNull NeumorphCardView locationControlLayout1, @NonNull TextView locationDistanceTv,
      @NonNull LinearLayout locationFenceLayout, @NonNull LinearLayout locationFullScreenLayout,
      @NonNull LinearLayout locationMapTypeLayout, @NonNull NeumorphCardView locationNaviLayout,
      @NonNull NeumorphCardView locationNaviLayout1, @NonNull LinearLayout locationRefreshLayout,
      @NonNull LinearLayout locationRefreshLayout1, @NonNull TextView locationUpdateTimeTv,
      @NonNull TextureMapView mapView, @NonNull TextView offlineReasonTv,
      @NonNull TextView offlineTv, @NonNull NeumorphCardView statusCardview,
      @NonNull ImageView weatherImv, @NonNull LinearLayout weatherLayout,
      @NonNull TextView weatherTv) {
    this.rootView = rootView;
    this.deviceOnlineTv = deviceOnlineTv;
    this.deviceRemainingPowerTv = deviceRemainingPowerTv;
    this.deviceStatusLayout = deviceStatusLayout;
    this.homeMapLayout = homeMapLayout;
    this.locationAddressTv = locationAddressTv;
    this.locationControlLayout = locationControlLayout;
    this.locationControlLayout1 = locationControlLayout1;
    this.locationDistanceTv = locationDistanceTv;
    this.locationFenceLayout = locationFenceLayout;
    this.locationFullScreenLayout = locationFullScreenLayout;
    this.locationMapTypeLayout = locationMapTypeLayout;
    this.locationNaviLayout = locationNaviLayout;
    this.locationNaviLayout1 = locationNaviLayout1;
    this.locationRefreshLayout = locationRefreshLayout;
    this.locationRefreshLayout1 = locationRefreshLayout1;
    this.locationUpdateTimeTv = locationUpdateTimeTv;
    this.mapView = mapView;
    this.offlineReasonTv = offlineReasonTv;
    this.offlineTv = offlineTv;
    this.statusCardview = statusCardview;
    this.weatherImv = weatherImv;
    this.weatherLayout = weatherLayout;
    this.weatherTv = weatherTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; same as calling the three-argument form with null and false.
   */
  @NonNull
  public static LayoutHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater uses parent, if any, only to build the
    // root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_home_map, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than parent, so lookups stay scoped to this layout even after
    // it has been added to a larger container.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMapBinding bind(@NonNull View rootView) {
    // Holds the id being looked up and is set before each lookup, so on failure it still names the
    // absent view. For example, it names device_remaining_power_tv when that is the first child
    // not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block, while full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.device_online_tv;
      // findChildViewById returns null when no child has this id; the checks run in field order,
      // so only the first absent view is reported even if several are absent.
      TextView deviceOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineTv == null) {
        break missingId;
      }

      id = R.id.device_remaining_power_tv;
      TextView deviceRemainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceRemainingPowerTv == null) {
        break missingId;
      }

      id = R.id.device_status_layout;
      LinearLayout deviceStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusLayout == null) {
        break missingId;
      }

      // The cast happens after the first three lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view message.
      LinearLayout homeMapLayout = (LinearLayout) rootView;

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

      id = R.id.location_control_layout1;
      NeumorphCardView locationControlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (locationControlLayout1 == null) {
        break missingId;
      }

      id = R.id.location_distance_tv;
      TextView locationDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (locationDistanceTv == null) {
        break missingId;
      }

      id = R.id.location_fence_layout;
      LinearLayout locationFenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationFenceLayout == null) {
        break missingId;
      }

      id = R.id.location_full_screen_layout;
      LinearLayout locationFullScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationFullScreenLayout == null) {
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

      id = R.id.location_navi_layout1;
      NeumorphCardView locationNaviLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (locationNaviLayout1 == null) {
        break missingId;
      }

      id = R.id.location_refresh_layout;
      LinearLayout locationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.location_refresh_layout1;
      LinearLayout locationRefreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshLayout1 == null) {
        break missingId;
      }

      id = R.id.location_update_time_tv;
      TextView locationUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is required like every other child; a layout without mapView makes binding
      // fail outright instead of producing a binding without a map.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.offline_reason_tv;
      TextView offlineReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineReasonTv == null) {
        break missingId;
      }

      id = R.id.offline_tv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      id = R.id.status_cardview;
      NeumorphCardView statusCardview = ViewBindings.findChildViewById(rootView, id);
      if (statusCardview == null) {
        break missingId;
      }

      id = R.id.weather_imv;
      ImageView weatherImv = ViewBindings.findChildViewById(rootView, id);
      if (weatherImv == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      LinearLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherTv == null) {
        break missingId;
      }

      // Reached only when all 22 id lookups returned views; the root is cast again for the private
      // rootView field.
      return new LayoutHomeMapBinding((LinearLayout) rootView, deviceOnlineTv,
          deviceRemainingPowerTv, deviceStatusLayout, homeMapLayout, locationAddressTv,
          locationControlLayout, locationControlLayout1, locationDistanceTv, locationFenceLayout,
          locationFullScreenLayout, locationMapTypeLayout, locationNaviLayout, locationNaviLayout1,
          locationRefreshLayout, locationRefreshLayout1, locationUpdateTimeTv, mapView,
          offlineReasonTv, offlineTv, statusCardview, weatherImv, weatherLayout, weatherTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/weather_tv when weather_tv was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a broken layout at bind time rather than later, when a caller would
    // touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
