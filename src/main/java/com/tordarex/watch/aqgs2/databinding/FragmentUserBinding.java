/*
 * Wraps the user screen layout and keeps direct references to its twelve required child views, so
 * callers use fields instead of repeated lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind finds each view by ID and builds the instance through
 * the private constructor. Callers that already hold a tree can call bind directly. Building is
 * all-or-nothing: bind throws on the first view it cannot find, so every field of a returned
 * instance is non-null and, being final, never changes.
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

import com.tordarex.watch.aqgs2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view it receives, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView integralLayout;

  @NonNull
  public final LinearLayout peaceBellSettingLayout;

  @NonNull
  public final LinearLayout simSettingLayout;

  @NonNull
  public final LinearLayout userAboutLayout;

  @NonNull
  public final CircleImageView userAvatarImv;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final NeumorphFloatingActionButton userInfoBtn;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userNicknameTv;

  @NonNull
  public final LinearLayout userSettingsDevicesLayout;

  @NonNull
  public final LinearLayout userSystemSettingsLayout;

  @NonNull
  public final LinearLayout usingIllustrateLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView integralLayout, @NonNull LinearLayout peaceBellSettingLayout,
      @NonNull LinearLayout simSettingLayout, @NonNull LinearLayout userAboutLayout,
      @NonNull CircleImageView userAvatarImv, @NonNull TextView userIdTv,
      @NonNull NeumorphFloatingActionButton userInfoBtn, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userNicknameTv, @NonNull LinearLayout userSettingsDevicesLayout,
      @NonNull LinearLayout userSystemSettingsLayout, @NonNull LinearLayout usingIllustrateLayout) {
    this.rootView = rootView;
    this.integralLayout = integralLayout;
    this.peaceBellSettingLayout = peaceBellSettingLayout;
    this.simSettingLayout = simSettingLayout;
    this.userAboutLayout = userAboutLayout;
    this.userAvatarImv = userAvatarImv;
    this.userIdTv = userIdTv;
    this.userInfoBtn = userInfoBtn;
    this.userInfoLayout = userInfoLayout;
    this.userNicknameTv = userNicknameTv;
    this.userSettingsDevicesLayout = userSettingsDevicesLayout;
    this.userSystemSettingsLayout = userSystemSettingsLayout;
    this.usingIllustrateLayout = usingIllustrateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by hand below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before it searches, so when a break leaves the block, id still holds the
    // failing ID. For example, if user_info_btn is absent, the six earlier lookups succeed, id is
    // R.id.user_info_btn at the break, and the last five views are never searched.
    missingId: {
      id = R.id.integral_layout;
      NeumorphCardView integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.peace_bell_setting_layout;
      LinearLayout peaceBellSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (peaceBellSettingLayout == null) {
        break missingId;
      }

      id = R.id.sim_setting_layout;
      LinearLayout simSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (simSettingLayout == null) {
        break missingId;
      }

      id = R.id.user_about_layout;
      LinearLayout userAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAboutLayout == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      id = R.id.user_id_tv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.user_info_btn;
      NeumorphFloatingActionButton userInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtn == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      id = R.id.user_settings_devices_layout;
      LinearLayout userSettingsDevicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSettingsDevicesLayout == null) {
        break missingId;
      }

      id = R.id.user_system_settings_layout;
      LinearLayout userSystemSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSystemSettingsLayout == null) {
        break missingId;
      }

      id = R.id.using_illustrate_layout;
      LinearLayout usingIllustrateLayout = ViewBindings.findChildViewById(rootView, id);
      if (usingIllustrateLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all twelve
      // views were found.
      return new FragmentUserBinding((LinearLayout) rootView, integralLayout, peaceBellSettingLayout,
          simSettingLayout, userAboutLayout, userAvatarImv, userIdTv, userInfoBtn, userInfoLayout,
          userNicknameTv, userSettingsDevicesLayout, userSystemSettingsLayout,
          usingIllustrateLayout);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
