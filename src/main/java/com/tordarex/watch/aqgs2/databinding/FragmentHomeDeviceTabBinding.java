/*
 * Gives typed access to the tab screen in the fragment_home_device_tab layout: three groups of
 * card, container and label views, a ViewPager2, and a nested binding made from the head_bar
 * child. inflate inflates the layout and passes the root to bind. bind checks each required id in
 * a fixed order and throws a NullPointerException naming the first absent one. Unlike the plain
 * view fields, headBar holds a LayoutTitleBarBinding, so the views under head_bar are reached
 * through that object.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class FragmentHomeDeviceTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceInfo2Tv;

  @NonNull
  public final NeumorphCardView deviceInfoLayout;

  @NonNull
  public final RelativeLayout deviceInfoTabLayout;

  @NonNull
  public final TextView deviceInfoTv;

  /**
   * Holds a binding object, not a view. LayoutTitleBarBinding.bind builds it from the view found
   * under head_bar, before the remaining lookups run.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final TextView notification2Tv;

  @NonNull
  public final NeumorphCardView notificationLayout;

  @NonNull
  public final RelativeLayout notificationTabLayout;

  @NonNull
  public final TextView notificationTv;

  @NonNull
  public final NeumorphCardView settingsLayout;

  @NonNull
  public final RelativeLayout settingsTabLayout;

  /**
   * The settings group has a single label field, while device info and notification each also have
   * a second label ending in 2Tv.
   */
  @NonNull
  public final TextView settingsTv;

  /**
   * This class only locates the pager and sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 vp;

  private FragmentHomeDeviceTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceInfo2Tv, @NonNull NeumorphCardView deviceInfoLayout,
      @NonNull RelativeLayout deviceInfoTabLayout, @NonNull TextView deviceInfoTv,
      @NonNull LayoutTitleBarBinding headBar, @NonNull TextView notification2Tv,
      @NonNull NeumorphCardView notificationLayout,
      @NonNull RelativeLayout notificationTabLayout, @NonNull TextView notificationTv,
      @NonNull NeumorphCardView settingsLayout,
      @NonNull RelativeLayout settingsTabLayout, @NonNull TextView settingsTv,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.deviceInfo2Tv = deviceInfo2Tv;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceInfoTabLayout = deviceInfoTabLayout;
    this.deviceInfoTv = deviceInfoTv;
    this.headBar = headBar;
    this.notification2Tv = notification2Tv;
    this.notificationLayout = notificationLayout;
    this.notificationTabLayout = notificationTabLayout;
    this.notificationTv = notificationTv;
    this.settingsLayout = settingsLayout;
    this.settingsTabLayout = settingsTabLayout;
    this.settingsTv = settingsTv;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDeviceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDeviceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_device_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDeviceTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.device_info2_tv;
      TextView deviceInfo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo2Tv == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      // NeumorphCardView comes from the soup.neumorphism library. As with every lookup here, a
      // view of another type under this id fails with a ClassCastException rather than a null.
      NeumorphCardView deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_info_tab_layout;
      RelativeLayout deviceInfoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTabLayout == null) {
        break missingId;
      }

      id = R.id.device_info_tv;
      TextView deviceInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTv == null) {
        break missingId;
      }

      id = R.id.head_bar;
      // Looked up as a plain View because this step only checks that it exists; the nested bind
      // call below handles its contents.
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method before
      // notification2_tv and later ids are checked.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.notification2_tv;
      TextView notification2Tv = ViewBindings.findChildViewById(rootView, id);
      if (notification2Tv == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      NeumorphCardView notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_tab_layout;
      RelativeLayout notificationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationTabLayout == null) {
        break missingId;
      }

      id = R.id.notification_tv;
      TextView notificationTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationTv == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      NeumorphCardView settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_tab_layout;
      RelativeLayout settingsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsTabLayout == null) {
        break missingId;
      }

      id = R.id.settings_tv;
      TextView settingsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      // This is the last required id; once it is found, control falls through to the constructor
      // call.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Passes binding_headBar rather than the raw head_bar view; the cast needs a LinearLayout
      // root.
      return new FragmentHomeDeviceTabBinding((LinearLayout) rootView, deviceInfo2Tv,
          deviceInfoLayout, deviceInfoTabLayout, deviceInfoTv, binding_headBar, notification2Tv,
          notificationLayout, notificationTabLayout, notificationTv, settingsLayout,
          settingsTabLayout, settingsTv, vp);
    }
    // id holds the first failed id, for example R.id.head_bar if that child is absent, and
    // getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
