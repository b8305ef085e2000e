/*
 * Binds the activity_settings_bt_band layout: a LinearLayout root with twenty required views,
 * namely thirteen LinearLayout rows, three SwitchCompat toggles, two SegmentControl pickers and
 * two TextViews. inflate builds the tree from the resource and passes its root to bind, and bind
 * may also be called directly on a root inflated elsewhere. bind looks each view up by id in
 * alphabetical order and stops at the first one that is absent. Otherwise it passes all twenty to
 * the private constructor, which stores them in public final fields. Callers therefore get either
 * a complete binding or a NullPointerException naming the missing id.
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

public final class ActivitySettingsBtBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final LinearLayout locationIntervalLayout;

  @NonNull
  public final TextView locationIntervalTv;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final LinearLayout raiseHandEnableLayout;

  @NonNull
  public final LinearLayout raiseHandLayout;

  @NonNull
  public final SegmentControl raiseHandSegmentControl;

  @NonNull
  public final SwitchCompat raiseHandSwitch;

  @NonNull
  public final LinearLayout restartLayout;

  @NonNull
  public final LinearLayout restoreLayout;

  @NonNull
  public final LinearLayout screenOrientationLayout;

  @NonNull
  public final SegmentControl screenOrientationSegmentControl;

  @NonNull
  public final LinearLayout sedentaryLayout;

  @NonNull
  public final LinearLayout shareDataLayout;

  @NonNull
  public final SwitchCompat shareDataSwitch;

  @NonNull
  public final LinearLayout shareLocationLayout;

  @NonNull
  public final SwitchCompat shareLocationSwitch;

  @NonNull
  public final LinearLayout stepObjectiveLayout;

  @NonNull
  public final TextView stepObjectiveTv;

  @NonNull
  public final LinearLayout unitLayout;

  /**
   * Private, so instances come only from bind after every view has been found. The argument order
   * must match the call at the end of bind. Because many parameters share a type, a swapped
   * argument would still compile and would put views in the wrong fields.
   */
  private ActivitySettingsBtBandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmLayout, @NonNull LinearLayout locationIntervalLayout,
      @NonNull TextView locationIntervalTv, @NonNull LinearLayout noticeLayout,
      @NonNull LinearLayout raiseHandEnableLayout, @NonNull LinearLayout raiseHandLayout,
      @NonNull SegmentControl raiseHandSegmentControl, @NonNull SwitchCompat raiseHandSwitch,
      @NonNull LinearLayout restartLayout, @NonNull LinearLayout restoreLayout,
      @NonNull LinearLayout screenOrientationLayout,
      @NonNull SegmentControl screenOrientationSegmentControl,
      @NonNull LinearLayout sedentaryLayout, @NonNull LinearLayout shareDataLayout,
      @NonNull SwitchCompat shareDataSwitch, @NonNull LinearLayout shareLocationLayout,
      @NonNull SwitchCompat shareLocationSwitch, @NonNull LinearLayout stepObjectiveLayout,
      @NonNull TextView stepObjectiveTv, @NonNull LinearLayout unitLayout) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.locationIntervalLayout = locationIntervalLayout;
    this.locationIntervalTv = locationIntervalTv;
    this.noticeLayout = noticeLayout;
    this.raiseHandEnableLayout = raiseHandEnableLayout;
    this.raiseHandLayout = raiseHandLayout;
    this.raiseHandSegmentControl = raiseHandSegmentControl;
    this.raiseHandSwitch = raiseHandSwitch;
    this.restartLayout = restartLayout;
    this.restoreLayout = restoreLayout;
    this.screenOrientationLayout = screenOrientationLayout;
    this.screenOrientationSegmentControl = screenOrientationSegmentControl;
    this.sedentaryLayout = sedentaryLayout;
    this.shareDataLayout = shareDataLayout;
    this.shareDataSwitch = shareDataSwitch;
    this.shareLocationLayout = shareLocationLayout;
    this.shareLocationSwitch = shareLocationSwitch;
    this.stepObjectiveLayout = stepObjectiveLayout;
    this.stepObjectiveTv = stepObjectiveTv;
    this.unitLayout = unitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBtBandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBtBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view. It is attached below only on
    // request, and that path calls a method on parent, so a null parent with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_settings_bt_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBtBandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break, id holds the id that
      // failed. For example, if notice_layout is missing, then alarm_layout and both location
      // views are found, id is R.id.notice_layout, and the remaining sixteen lookups are skipped.
      id = R.id.alarm_layout;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.location_interval_layout;
      LinearLayout locationIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationIntervalLayout == null) {
        break missingId;
      }

      id = R.id.location_interval_tv;
      TextView locationIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (locationIntervalTv == null) {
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

      id = R.id.raise_hand_layout;
      LinearLayout raiseHandLayout = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandLayout == null) {
        break missingId;
      }

      id = R.id.raise_hand_segment_control;
      // SegmentControl comes from com.ralvidor.common.widget.segment. The layout must declare
      // that class here, or this assignment throws ClassCastException rather than reporting a
      // missing id.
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

      id = R.id.screen_orientation_layout;
      LinearLayout screenOrientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientationLayout == null) {
        break missingId;
      }

      // This is the second SegmentControl lookup. As with raise_hand_segment_control, a view of
      // another class under this id fails at the cast, not through the missing-id path.
      id = R.id.screen_orientation_segment_control;
      SegmentControl screenOrientationSegmentControl = ViewBindings.findChildViewById(rootView, id);
      if (screenOrientationSegmentControl == null) {
        break missingId;
      }

      id = R.id.sedentary_layout;
      LinearLayout sedentaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryLayout == null) {
        break missingId;
      }

      id = R.id.share_data_layout;
      LinearLayout shareDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDataLayout == null) {
        break missingId;
      }

      // share_data_layout and share_data_switch are separate required ids. Removing either one
      // from the layout makes bind throw, even if the other is still present.
      id = R.id.share_data_switch;
      SwitchCompat shareDataSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareDataSwitch == null) {
        break missingId;
      }

      id = R.id.share_location_layout;
      LinearLayout shareLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationLayout == null) {
        break missingId;
      }

      id = R.id.share_location_switch;
      SwitchCompat shareLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationSwitch == null) {
        break missingId;
      }

      id = R.id.step_objective_layout;
      LinearLayout stepObjectiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepObjectiveLayout == null) {
        break missingId;
      }

      // step_objective_tv must be a TextView or a subclass of it, like location_interval_tv
      // earlier.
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

      // Reached only when all twenty lookups succeed. The constructor arguments follow the same
      // order as the lookups above.
      return new ActivitySettingsBtBandBinding((LinearLayout) rootView, alarmLayout,
          locationIntervalLayout, locationIntervalTv, noticeLayout, raiseHandEnableLayout,
          raiseHandLayout, raiseHandSegmentControl, raiseHandSwitch, restartLayout, restoreLayout,
          screenOrientationLayout, screenOrientationSegmentControl, sedentaryLayout,
          shareDataLayout, shareDataSwitch, shareLocationLayout, shareLocationSwitch,
          stepObjectiveLayout, stepObjectiveTv, unitLayout);
    }
    // getResourceName turns the stored id back into its full resource name for the message. The
    // method throws here instead of returning null, so callers never deal with a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
