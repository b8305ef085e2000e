/*
 * Holds typed references to a screen split into breath, heart-rate and bed-leaving sections, each
 * built from switches, text views and their row layouts, plus a title bar. inflate creates the
 * view tree and hands its root to bind. bind looks up all 21 child views by id in a fixed order,
 * wraps the header in a LayoutTitleBarBinding, and passes everything to the private constructor.
 * Any id that is not found aborts with an exception naming it, so a built instance never holds a
 * null field.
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

import com.tordarex.watch.aqgs2.R;

public final class ActivityBreathHeartRateLeaveBedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bedLeavingLayout;

  @NonNull
  public final LinearLayout bedLeavingPeriodLayout;

  @NonNull
  public final TextView bedLeavingPeriodTv;

  /**
   * One of three SwitchCompat fields, with breathSwitch and heartRateSwitch. Each is type-checked
   * when bind assigns it, so a different widget under that id throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat bedLeavingSwitch;

  @NonNull
  public final LinearLayout bedLeavingTimeLayout;

  @NonNull
  public final TextView bedLeavingTimeTv;

  @NonNull
  public final LinearLayout breathAlarmPeriodLayout;

  @NonNull
  public final TextView breathAlarmPeriodTv;

  @NonNull
  public final LinearLayout breathLayout;

  @NonNull
  public final SwitchCompat breathSwitch;

  @NonNull
  public final LinearLayout breathThresholdLayout;

  @NonNull
  public final TextView breathThresholdTv;

  /**
   * This and checkHeartRateLayout have no paired text view or switch; they are bound as plain
   * LinearLayouts and are checked just like the rest.
   */
  @NonNull
  public final LinearLayout checkBreathLayout;

  @NonNull
  public final LinearLayout checkHeartRateLayout;

  /**
   * A nested binding; the title bar's children are reached through it rather than through fields
   * of this class.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final LinearLayout heartRateAlarmPeriodLayout;

  @NonNull
  public final TextView heartRateAlarmPeriodTv;

  @NonNull
  public final LinearLayout heartRateLayout;

  @NonNull
  public final SwitchCompat heartRateSwitch;

  @NonNull
  public final LinearLayout heartRateThresholdLayout;

  @NonNull
  public final TextView heartRateThresholdTv;

  /**
   * Arguments are positional and many share a type, so swapping two LinearLayout or TextView
   * arguments compiles yet binds the wrong views. Keep this order matched to the lookup order in
   * bind and the call at the end of it.
   */
  private ActivityBreathHeartRateLeaveBedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bedLeavingLayout, @NonNull LinearLayout bedLeavingPeriodLayout,
      @NonNull TextView bedLeavingPeriodTv, @NonNull SwitchCompat bedLeavingSwitch,
      @NonNull LinearLayout bedLeavingTimeLayout, @NonNull TextView bedLeavingTimeTv,
      @NonNull LinearLayout breathAlarmPeriodLayout, @NonNull TextView breathAlarmPeriodTv,
      @NonNull LinearLayout breathLayout, @NonNull SwitchCompat breathSwitch,
      @NonNull LinearLayout breathThresholdLayout, @NonNull TextView breathThresholdTv,
      @NonNull LinearLayout checkBreathLayout, @NonNull LinearLayout checkHeartRateLayout,
      @NonNull LayoutTitleBarBinding headBar, @NonNull LinearLayout heartRateAlarmPeriodLayout,
      @NonNull TextView heartRateAlarmPeriodTv, @NonNull LinearLayout heartRateLayout,
      @NonNull SwitchCompat heartRateSwitch, @NonNull LinearLayout heartRateThresholdLayout,
      @NonNull TextView heartRateThresholdTv) {
    this.rootView = rootView;
    this.bedLeavingLayout = bedLeavingLayout;
    this.bedLeavingPeriodLayout = bedLeavingPeriodLayout;
    this.bedLeavingPeriodTv = bedLeavingPeriodTv;
    this.bedLeavingSwitch = bedLeavingSwitch;
    this.bedLeavingTimeLayout = bedLeavingTimeLayout;
    this.bedLeavingTimeTv = bedLeavingTimeTv;
    this.breathAlarmPeriodLayout = breathAlarmPeriodLayout;
    this.breathAlarmPeriodTv = breathAlarmPeriodTv;
    this.breathLayout = breathLayout;
    this.breathSwitch = breathSwitch;
    this.breathThresholdLayout = breathThresholdLayout;
    this.breathThresholdTv = breathThresholdTv;
    this.checkBreathLayout = checkBreathLayout;
    this.checkHeartRateLayout = checkHeartRateLayout;
    this.headBar = headBar;
    this.heartRateAlarmPeriodLayout = heartRateAlarmPeriodLayout;
    this.heartRateAlarmPeriodTv = heartRateAlarmPeriodTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateSwitch = heartRateSwitch;
    this.heartRateThresholdLayout = heartRateThresholdLayout;
    this.heartRateThresholdTv = heartRateThresholdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the view to install as the activity's content.
    return rootView;
  }

  @NonNull
  public static ActivityBreathHeartRateLeaveBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathHeartRateLeaveBedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_breath_heart_rate_leave_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathHeartRateLeaveBedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written, and each stores its id first. If bed_leaving_layout exists
    // but bed_leaving_period_layout does not, the block breaks at the second step, id holds
    // R.id.bed_leaving_period_layout, and the 19 lookups after it are skipped.
    missingId: {
      id = R.id.bed_leaving_layout;
      LinearLayout bedLeavingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLeavingLayout == null) {
        break missingId;
      }

      id = R.id.bed_leaving_period_layout;
      LinearLayout bedLeavingPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLeavingPeriodLayout == null) {
        break missingId;
      }

      id = R.id.bed_leaving_period_tv;
      TextView bedLeavingPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (bedLeavingPeriodTv == null) {
        break missingId;
      }

      id = R.id.bed_leaving_switch;
      SwitchCompat bedLeavingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bedLeavingSwitch == null) {
        break missingId;
      }

      id = R.id.bed_leaving_time_layout;
      LinearLayout bedLeavingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bedLeavingTimeLayout == null) {
        break missingId;
      }

      id = R.id.bed_leaving_time_tv;
      TextView bedLeavingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bedLeavingTimeTv == null) {
        break missingId;
      }

      id = R.id.breath_alarm_period_layout;
      LinearLayout breathAlarmPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathAlarmPeriodLayout == null) {
        break missingId;
      }

      id = R.id.breath_alarm_period_tv;
      TextView breathAlarmPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (breathAlarmPeriodTv == null) {
        break missingId;
      }

      id = R.id.breath_layout;
      LinearLayout breathLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathLayout == null) {
        break missingId;
      }

      id = R.id.breath_switch;
      SwitchCompat breathSwitch = ViewBindings.findChildViewById(rootView, id);
      if (breathSwitch == null) {
        break missingId;
      }

      id = R.id.breath_threshold_layout;
      LinearLayout breathThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathThresholdLayout == null) {
        break missingId;
      }

      id = R.id.breath_threshold_tv;
      TextView breathThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (breathThresholdTv == null) {
        break missingId;
      }

      id = R.id.check_breath_layout;
      LinearLayout checkBreathLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBreathLayout == null) {
        break missingId;
      }

      id = R.id.check_heart_rate_layout;
      LinearLayout checkHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkHeartRateLayout == null) {
        break missingId;
      }

      // This id is spelled headBar in camel case, unlike the snake_case ids around it, and the
      // layout must use that exact name for the lookup to succeed.
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, before the heart-rate
      // lookups that follow.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.heart_rate_alarm_period_layout;
      LinearLayout heartRateAlarmPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAlarmPeriodLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_alarm_period_tv;
      TextView heartRateAlarmPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateAlarmPeriodTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_layout;
      LinearLayout heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_switch;
      SwitchCompat heartRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartRateSwitch == null) {
        break missingId;
      }

      id = R.id.heart_rate_threshold_layout;
      LinearLayout heartRateThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateThresholdLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_threshold_tv;
      TextView heartRateThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateThresholdTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The header binding goes in the position between
      // checkHeartRateLayout and heartRateAlarmPeriodLayout, matching the constructor's parameter
      // order.
      return new ActivityBreathHeartRateLeaveBedBinding((LinearLayout) rootView,
          bedLeavingLayout, bedLeavingPeriodLayout, bedLeavingPeriodTv, bedLeavingSwitch,
          bedLeavingTimeLayout, bedLeavingTimeTv, breathAlarmPeriodLayout, breathAlarmPeriodTv,
          breathLayout, breathSwitch, breathThresholdLayout, breathThresholdTv, checkBreathLayout,
          checkHeartRateLayout, binding_headBar, heartRateAlarmPeriodLayout, heartRateAlarmPeriodTv,
          heartRateLayout, heartRateSwitch, heartRateThresholdLayout, heartRateThresholdTv);
    }
    // Reached only after a break; getResourceName converts the stored numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
