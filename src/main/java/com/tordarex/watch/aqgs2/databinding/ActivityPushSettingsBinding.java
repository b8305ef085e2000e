/*
 * Binds the activity_push_settings layout to typed references for its twelve SwitchCompat toggles
 * and one NestedScrollView. Both inflate overloads expand the layout and pass its root to bind,
 * which looks up the thirteen views by ID in a fixed order and builds one immutable instance from
 * them, or throws naming the first ID it could not find. Every field is final and non-null once
 * construction finishes, so code reading or setting a switch can use the field directly without
 * further lookups or null checks.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityPushSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat abnormalPushSwitch;

  @NonNull
  public final SwitchCompat envPushSwitch;

  @NonNull
  public final SwitchCompat fallPushSwitch;

  @NonNull
  public final SwitchCompat fencePushSwitch;

  @NonNull
  public final SwitchCompat lowPowerPushSwitch;

  @NonNull
  public final SwitchCompat messagePushSwitch;

  /**
   * The only bound child that is not a switch; its ID resource is named scrollView, in camel case,
   * unlike the snake_case IDs of the switches.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat sdBreathRatePushSwitch;

  @NonNull
  public final SwitchCompat sdHeartRatePushSwitch;

  @NonNull
  public final SwitchCompat sdOffBedPushSwitch;

  @NonNull
  public final SwitchCompat sdOfflinePushSwitch;

  @NonNull
  public final SwitchCompat sosPushSwitch;

  @NonNull
  public final SwitchCompat systemPushSwitch;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the same view tree.
   */
  private ActivityPushSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat abnormalPushSwitch, @NonNull SwitchCompat envPushSwitch,
      @NonNull SwitchCompat fallPushSwitch, @NonNull SwitchCompat fencePushSwitch,
      @NonNull SwitchCompat lowPowerPushSwitch, @NonNull SwitchCompat messagePushSwitch,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat sdBreathRatePushSwitch,
      @NonNull SwitchCompat sdHeartRatePushSwitch, @NonNull SwitchCompat sdOffBedPushSwitch,
      @NonNull SwitchCompat sdOfflinePushSwitch, @NonNull SwitchCompat sosPushSwitch,
      @NonNull SwitchCompat systemPushSwitch) {
    this.rootView = rootView;
    this.abnormalPushSwitch = abnormalPushSwitch;
    this.envPushSwitch = envPushSwitch;
    this.fallPushSwitch = fallPushSwitch;
    this.fencePushSwitch = fencePushSwitch;
    this.lowPowerPushSwitch = lowPowerPushSwitch;
    this.messagePushSwitch = messagePushSwitch;
    this.scrollView = scrollView;
    this.sdBreathRatePushSwitch = sdBreathRatePushSwitch;
    this.sdHeartRatePushSwitch = sdHeartRatePushSwitch;
    this.sdOffBedPushSwitch = sdOffBedPushSwitch;
    this.sdOfflinePushSwitch = sdOfflinePushSwitch;
    this.sosPushSwitch = sosPushSwitch;
    this.systemPushSwitch = systemPushSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent-dependent layout_ attributes on the root are not resolved
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, makes LayoutInflater return the
    // layout's own root instead of parent, which is what bind must receive; attachment is then
    // done by hand below. When attachToParent is true, parent must be non-null, otherwise addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id equal to the ID that was
    // missing. For example, if abnormal_push_switch is found but env_push_switch is not, id holds
    // R.id.env_push_switch when control leaves the block. The block is left normally only through
    // the return.
    missingId: {
      id = R.id.abnormal_push_switch;
      SwitchCompat abnormalPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (abnormalPushSwitch == null) {
        break missingId;
      }

      id = R.id.env_push_switch;
      SwitchCompat envPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (envPushSwitch == null) {
        break missingId;
      }

      id = R.id.fall_push_switch;
      SwitchCompat fallPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fallPushSwitch == null) {
        break missingId;
      }

      id = R.id.fence_push_switch;
      SwitchCompat fencePushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fencePushSwitch == null) {
        break missingId;
      }

      id = R.id.low_power_push_switch;
      SwitchCompat lowPowerPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerPushSwitch == null) {
        break missingId;
      }

      id = R.id.message_push_switch;
      SwitchCompat messagePushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messagePushSwitch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sd_breath_rate_push_switch;
      SwitchCompat sdBreathRatePushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sdBreathRatePushSwitch == null) {
        break missingId;
      }

      id = R.id.sd_heart_rate_push_switch;
      SwitchCompat sdHeartRatePushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sdHeartRatePushSwitch == null) {
        break missingId;
      }

      id = R.id.sd_off_bed_push_switch;
      SwitchCompat sdOffBedPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sdOffBedPushSwitch == null) {
        break missingId;
      }

      id = R.id.sd_offline_push_switch;
      SwitchCompat sdOfflinePushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sdOfflinePushSwitch == null) {
        break missingId;
      }

      id = R.id.sos_push_switch;
      SwitchCompat sosPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sosPushSwitch == null) {
        break missingId;
      }

      id = R.id.system_push_switch;
      SwitchCompat systemPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemPushSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class makes
      // this throw ClassCastException rather than the missing-view exception below.
      return new ActivityPushSettingsBinding((LinearLayout) rootView, abnormalPushSwitch,
          envPushSwitch, fallPushSwitch, fencePushSwitch, lowPowerPushSwitch, messagePushSwitch,
          scrollView, sdBreathRatePushSwitch, sdHeartRatePushSwitch, sdOffBedPushSwitch,
          sdOfflinePushSwitch, sosPushSwitch, systemPushSwitch);
    }
    // Reached only after a break; getResourceName turns the saved numeric ID into its full
    // package:type/entry name, so the message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
