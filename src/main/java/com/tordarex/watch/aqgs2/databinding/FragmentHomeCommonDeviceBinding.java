/*
 * Binds the views of the fragment_home_common_device layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and pass the new
 * view to bind. bind looks up twenty-two required child views by id in a fixed order and hands
 * them all to the private constructor. If any view is missing, construction stops with a
 * NullPointerException naming the first absent id, so a binding object exists only when every
 * field is non-null.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class FragmentHomeCommonDeviceBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot. bind casts it to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child view with the matching id from the layout. None can be
   * null, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final LinearLayout deviceSettingsLayout;

  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final LinearLayout locationCallLayout;

  /**
   * The view declared under this id must really be a NeumorphCardView, because the result of
   * findChildViewById is cast on assignment in bind. A different tag in the layout would fail with
   * a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final NeumorphCardView locationControlLayout;

  @NonNull
  public final NeumorphCardView locationDeviceLayout;

  @NonNull
  public final LinearLayout locationFenceLayout;

  @NonNull
  public final LinearLayout locationFullScreenLayout;

  @NonNull
  public final LinearLayout locationMapTypeLayout;

  @NonNull
  public final NeumorphCardView locationNaviLayout;

  @NonNull
  public final LinearLayout locationRecordingLayout;

  @NonNull
  public final LinearLayout locationRefreshLayout;

  @NonNull
  public final LinearLayout locationRingLayout;

  @NonNull
  public final LinearLayout locationStayHomeLayout;

  @NonNull
  public final LinearLayout locationTrackLayout;

  @NonNull
  public final TextView locationUpdateTimeTv;

  @NonNull
  public final NeumorphButton login;

  /**
   * This class only holds the reference to the map view and makes no lifecycle calls on it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sosNumberLayout;

  @NonNull
  public final LinearLayout sosRecordLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout voiceAlertLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameter order must match the argument order in bind's constructor call, since many
   * parameters share the LinearLayout type and a swap would still compile.
   */
  private FragmentHomeCommonDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceSettingsLayout, @NonNull TextView locationAddressTv,
      @NonNull LinearLayout locationCallLayout, @NonNull NeumorphCardView locationControlLayout,
      @NonNull NeumorphCardView locationDeviceLayout, @NonNull LinearLayout locationFenceLayout,
      @NonNull LinearLayout locationFullScreenLayout, @NonNull LinearLayout locationMapTypeLayout,
      @NonNull NeumorphCardView locationNaviLayout, @NonNull LinearLayout locationRecordingLayout,
      @NonNull LinearLayout locationRefreshLayout, @NonNull LinearLayout locationRingLayout,
      @NonNull LinearLayout locationStayHomeLayout, @NonNull LinearLayout locationTrackLayout,
      @NonNull TextView locationUpdateTimeTv, @NonNull NeumorphButton login,
      @NonNull TextureMapView mapView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sosNumberLayout, @NonNull LinearLayout sosRecordLayout,
      @NonNull LinearLayout videoLayout, @NonNull LinearLayout voiceAlertLayout) {
    this.rootView = rootView;
    this.deviceSettingsLayout = deviceSettingsLayout;
    this.locationAddressTv = locationAddressTv;
    this.locationCallLayout = locationCallLayout;
    this.locationControlLayout = locationControlLayout;
    this.locationDeviceLayout = locationDeviceLayout;
    this.locationFenceLayout = locationFenceLayout;
    this.locationFullScreenLayout = locationFullScreenLayout;
    this.locationMapTypeLayout = locationMapTypeLayout;
    this.locationNaviLayout = locationNaviLayout;
    this.locationRecordingLayout = locationRecordingLayout;
    this.locationRefreshLayout = locationRefreshLayout;
    this.locationRingLayout = locationRingLayout;
    this.locationStayHomeLayout = locationStayHomeLayout;
    this.locationTrackLayout = locationTrackLayout;
    this.locationUpdateTimeTv = locationUpdateTimeTv;
    this.login = login;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.sosNumberLayout = sosNumberLayout;
    this.sosRecordLayout = sosRecordLayout;
    this.videoLayout = videoLayout;
    this.voiceAlertLayout = voiceAlertLayout;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays unattached.
   */
  @NonNull
  public static FragmentHomeCommonDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because inflating with true returns the parent rather
   * than the new view, which bind could not use. Attachment is then done by addView. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentHomeCommonDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_common_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order. For example, if location_call_layout is absent, the two
   * earlier lookups succeed and id is left at R.id.location_call_layout when the block is left.
   * The exception message then ends with that id's resource name.
   */
  @NonNull
  public static FragmentHomeCommonDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup rather than after, so a break always sees the id that just
      // failed.
      id = R.id.device_settings_layout;
      LinearLayout deviceSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsLayout == null) {
        break missingId;
      }

      id = R.id.location_address_tv;
      TextView locationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.location_call_layout;
      LinearLayout locationCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationCallLayout == null) {
        break missingId;
      }

      id = R.id.location_control_layout;
      NeumorphCardView locationControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationControlLayout == null) {
        break missingId;
      }

      id = R.id.location_device_layout;
      NeumorphCardView locationDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceLayout == null) {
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

      id = R.id.location_recording_layout;
      LinearLayout locationRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationRecordingLayout == null) {
        break missingId;
      }

      id = R.id.location_refresh_layout;
      LinearLayout locationRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationRefreshLayout == null) {
        break missingId;
      }

      id = R.id.location_ring_layout;
      LinearLayout locationRingLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationRingLayout == null) {
        break missingId;
      }

      id = R.id.location_stay_home_layout;
      LinearLayout locationStayHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationStayHomeLayout == null) {
        break missingId;
      }

      id = R.id.location_track_layout;
      LinearLayout locationTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTrackLayout == null) {
        break missingId;
      }

      id = R.id.location_update_time_tv;
      TextView locationUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.login;
      NeumorphButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sos_number_layout;
      LinearLayout sosNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (sosNumberLayout == null) {
        break missingId;
      }

      id = R.id.sos_record_layout;
      LinearLayout sosRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (sosRecordLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.voice_alert_layout;
      LinearLayout voiceAlertLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceAlertLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The cast requires rootView to be
      // a LinearLayout.
      return new FragmentHomeCommonDeviceBinding((LinearLayout) rootView, deviceSettingsLayout,
          locationAddressTv, locationCallLayout, locationControlLayout, locationDeviceLayout,
          locationFenceLayout, locationFullScreenLayout, locationMapTypeLayout, locationNaviLayout,
          locationRecordingLayout, locationRefreshLayout, locationRingLayout, locationStayHomeLayout,
          locationTrackLayout, locationUpdateTimeTv, login, mapView, recyclerView, sosNumberLayout,
          sosRecordLayout, videoLayout, voiceAlertLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
