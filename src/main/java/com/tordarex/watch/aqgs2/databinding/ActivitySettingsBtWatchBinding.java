/*
 * Binds the watch-settings screen inflated from R.layout.activity_settings_bt_watch to typed,
 * final references for its nineteen child views plus the LinearLayout root. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing view tree to bind. Both
 * paths end in bind, which looks up every required ID before it calls the private constructor. An
 * instance therefore never holds a null view, and a layout that lacks any listed ID fails in bind
 * with a NullPointerException naming that ID.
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

import com.ralvidor.common.widget.segment.SegmentControl;
import com.tordarex.watch.aqgs2.R;

public final class ActivitySettingsBtWatchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind makes it a LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so code using the binding can read these fields without null checks.
   */
  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final SegmentControl brightnessSegmentControl;

  @NonNull
  public final LinearLayout findPhoneLayout;

  @NonNull
  public final SwitchCompat findPhoneSwitch;

  @NonNull
  public final LinearLayout healthLayout;

  @NonNull
  public final LinearLayout menstrualPeriodLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout raiseHandEnableLayout;

  @NonNull
  public final SegmentControl raiseHandSegmentControl;

  @NonNull
  public final SwitchCompat raiseHandSwitch;

  @NonNull
  public final LinearLayout restartLayout;

  @NonNull
  public final LinearLayout restoreLayout;

  @NonNull
  public final LinearLayout sedentaryLayout;

  @NonNull
  public final LinearLayout stepObjectiveLayout;

  @NonNull
  public final TextView stepObjectiveTv;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final LinearLayout wallpaperLayout;

  /**
   * Private, so bind is the only way to build an instance. It stores the references without
   * further checks and relies on bind to have rejected nulls.
   */
  private ActivitySettingsBtWatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmLayout, @NonNull LinearLayout brightnessLayout,
      @NonNull SegmentControl brightnessSegmentControl, @NonNull LinearLayout findPhoneLayout,
      @NonNull SwitchCompat findPhoneSwitch, @NonNull LinearLayout healthLayout,
      @NonNull LinearLayout menstrualPeriodLayout, @NonNull LinearLayout noticeLayout,
      @NonNull LinearLayout raiseHandEnableLayout,
      @NonNull SegmentControl raiseHandSegmentControl, @NonNull SwitchCompat raiseHandSwitch,
      @NonNull LinearLayout restartLayout, @NonNull LinearLayout restoreLayout,
      @NonNull LinearLayout sedentaryLayout, @NonNull LinearLayout stepObjectiveLayout,
      @NonNull TextView stepObjectiveTv, @NonNull LinearLayout unitLayout,
      @NonNull LinearLayout updateLayout, @NonNull LinearLayout wallpaperLayout) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.brightnessLayout = brightnessLayout;
    this.brightnessSegmentControl = brightnessSegmentControl;
    this.findPhoneLayout = findPhoneLayout;
    this.findPhoneSwitch = findPhoneSwitch;
    this.healthLayout = healthLayout;
    this.menstrualPeriodLayout = menstrualPeriodLayout;
    this.noticeLayout = noticeLayout;
    this.raiseHandEnableLayout = raiseHandEnableLayout;
    this.raiseHandSegmentControl = raiseHandSegmentControl;
    this.raiseHandSwitch = raiseHandSwitch;
    this.restartLayout = restartLayout;
    this.restoreLayout = restoreLayout;
    this.sedentaryLayout = sedentaryLayout;
    this.stepObjectiveLayout = stepObjectiveLayout;
    this.stepObjectiveTv = stepObjectiveTv;
    this.unitLayout = unitLayout;
    this.updateLayout = updateLayout;
    this.wallpaperLayout = wallpaperLayout;
  }

  /**
   * Returns the top-level view that was passed to bind, i.e. the inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The inflater
   * therefore has no parent to build layout params from, and the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static ActivitySettingsBtWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot even when a parent is given. The parent only supplies layout
   * params, and the explicit addView below does any attaching. Because of this the inflated root,
   * not the parent, is what reaches bind. A true attachToParent requires a non-null parent, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBtWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_bt_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. A null result breaks out of the labeled block
   * with id still holding the ID that failed, so the code after the block reports exactly the
   * first missing view. For example, if alarm_layout is found but brightness_layout is not, id
   * equals R.id.brightness_layout at the break, and the exception message carries that resource
   * name.
   */
  @NonNull
  public static ActivitySettingsBtWatchBinding bind(@NonNull View rootView) {
    int id;
    // A single break from this label skips all remaining lookups and the constructor, which avoids
    // nesting the checks.
    missingId: {
      // id is set before every lookup rather than after, because it must name the view being
      // searched for when a break happens.
      id = R.id.alarm_layout;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.brightness_layout;
      LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.brightness_segment_control;
      SegmentControl brightnessSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSegmentControl == null) {
        break missingId;
      }

      id = R.id.find_phone_layout;
      LinearLayout findPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (findPhoneLayout == null) {
        break missingId;
      }

      id = R.id.find_phone_switch;
      SwitchCompat findPhoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (findPhoneSwitch == null) {
        break missingId;
      }

      id = R.id.health_layout;
      LinearLayout healthLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthLayout == null) {
        break missingId;
      }

      id = R.id.menstrual_period_layout;
      LinearLayout menstrualPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.raise_hand_enable_layout;
      LinearLayout raiseHandEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandEnableLayout == null) {
        break missingId;
      }

      id = R.id.raise_hand_segment_control;
      SegmentControl raiseHandSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandSegmentControl == null) {
        break missingId;
      }

      id = R.id.raise_hand_switch;
      SwitchCompat raiseHandSwitch = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandSwitch == null) {
        break missingId;
      }

      id = R.id.restart_layout;
      LinearLayout restartLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartLayout == null) {
        break missingId;
      }

      id = R.id.restore_layout;
      LinearLayout restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.sedentary_layout;
      LinearLayout sedentaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryLayout == null) {
        break missingId;
      }

      id = R.id.step_objective_layout;
      LinearLayout stepObjectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepObjectiveLayout == null) {
        break missingId;
      }

      id = R.id.step_objective_tv;
      TextView stepObjectiveTv = ViewBindings.findChildViewById(rootView, id);
      if (stepObjectiveTv == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.update_layout;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_layout;
      LinearLayout wallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root itself is a
      // LinearLayout and throws ClassCastException otherwise, a case the ID checks do not cover.
      return new ActivitySettingsBtWatchBinding((LinearLayout) rootView, alarmLayout,
          brightnessLayout, brightnessSegmentControl, findPhoneLayout, findPhoneSwitch,
          healthLayout, menstrualPeriodLayout, noticeLayout, raiseHandEnableLayout,
          raiseHandSegmentControl, raiseHandSwitch, restartLayout, restoreLayout, sedentaryLayout,
          stepObjectiveLayout, stepObjectiveTv, unitLayout, updateLayout, wallpaperLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
