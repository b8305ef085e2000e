/*
 * Binds the ten required children of the activity_home_device_tab layout to typed fields. There
 * are three groups named device info, notification and settings, each with a NeumorphCardView, a
 * RelativeLayout and a TextView, plus a ViewPager2. Both inflate methods lead to bind, which may
 * also take a view inflated elsewhere. bind finds the children one by one in field order and
 * creates an instance only once all ten are present. Any absent child ends in an exception, so
 * each public field of an existing instance is non-null, and getRoot returns the LinearLayout
 * root.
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

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * views.
 */
public final class ActivityHomeDeviceTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView deviceInfoLayout;

  @NonNull
  public final RelativeLayout deviceInfoTabLayout;

  @NonNull
  public final TextView deviceInfoTv;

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

  @NonNull
  public final TextView settingsTv;

  /**
   * Looked up last, so it is reported missing only when all nine earlier views are found.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private: only bind calls it, after all ten lookups returned non-null views.
   */
  private ActivityHomeDeviceTabBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView deviceInfoLayout,
      @NonNull RelativeLayout deviceInfoTabLayout, @NonNull TextView deviceInfoTv,
      @NonNull NeumorphCardView notificationLayout,
      @NonNull RelativeLayout notificationTabLayout, @NonNull TextView notificationTv,
      @NonNull NeumorphCardView settingsLayout, @NonNull RelativeLayout settingsTabLayout,
      @NonNull TextView settingsTv, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceInfoTabLayout = deviceInfoTabLayout;
    this.deviceInfoTv = deviceInfoTv;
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
  public static ActivityHomeDeviceTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDeviceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because with attach set the inflater returns the parent, and bind would then
    // search it instead of the new root. Passing the parent still gives the root matching layout
    // params.
    View root = inflater.inflate(R.layout.activity_home_device_tab, parent, false);
    if (attachToParent) {
      // attachToParent true demands a non-null parent; null throws NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeDeviceTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.device_info_layout;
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

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a LinearLayout.
      return new ActivityHomeDeviceTabBinding((LinearLayout) rootView, deviceInfoLayout,
          deviceInfoTabLayout, deviceInfoTv, notificationLayout, notificationTabLayout,
          notificationTv, settingsLayout, settingsTabLayout, settingsTv, vp);
    }
    // Only a break leads here, with id left at the failed lookup. If notification_tab_layout is
    // missing but the four views before it exist, the message ends in a name like
    // package:id/notification_tab_layout, and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
