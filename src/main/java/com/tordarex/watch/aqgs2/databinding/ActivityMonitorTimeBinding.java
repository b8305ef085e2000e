/*
 * Binds the monitoring-time settings layout, whose root is a LinearLayout, to twenty-one typed
 * child references. Blood oxygen, body temperature, heart rate and HRV each have an interval text,
 * a row layout and a switch. Daily and sport heart rate each have a reminder switch and a
 * threshold row, daily heart rate also has a time row, and there is one ECG reminder switch.
 * Callers get an instance from an inflate overload, or from bind on a tree that is already
 * inflated. bind is the only place views are looked up and checked; the private constructor just
 * stores what bind found, so the object never changes and no field is null.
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

public final class ActivityMonitorTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields form the blood oxygen set; body temperature, heart rate and HRV follow the
   * same interval text, row layout and switch pattern.
   */
  @NonNull
  public final TextView bloodOxygenIntervalTv;

  @NonNull
  public final LinearLayout bloodOxygenLayout;

  @NonNull
  public final SwitchCompat bloodOxygenSwitch;

  @NonNull
  public final TextView bodyTemperatureIntervalTv;

  @NonNull
  public final LinearLayout bodyTemperatureLayout;

  @NonNull
  public final SwitchCompat bodyTemperatureSwitch;

  /**
   * The daily heart-rate group has a reminder switch plus two layout/text pairs, one for the
   * threshold and one for the time; the sport group has only the threshold pair.
   */
  @NonNull
  public final SwitchCompat dailyHeartRateRemindSwitch;

  @NonNull
  public final LinearLayout dailyHeartRateThresholdLayout;

  @NonNull
  public final TextView dailyHeartRateThresholdTv;

  @NonNull
  public final LinearLayout dailyHeartRateTimeLayout;

  @NonNull
  public final TextView dailyHeartRateTimeTv;

  /**
   * ecgRemindSwitch stands alone, with no matching layout or text field.
   */
  @NonNull
  public final SwitchCompat ecgRemindSwitch;

  @NonNull
  public final TextView heartRateIntervalTv;

  @NonNull
  public final LinearLayout heartRateLayout;

  @NonNull
  public final SwitchCompat heartRateSwitch;

  @NonNull
  public final TextView hrvIntervalTv;

  @NonNull
  public final LinearLayout hrvLayout;

  @NonNull
  public final SwitchCompat hrvSwitch;

  @NonNull
  public final SwitchCompat sportHeartRateRemindSwitch;

  @NonNull
  public final LinearLayout sportHeartRateThresholdLayout;

  @NonNull
  public final TextView sportHeartRateThresholdTv;

  /**
   * Only bind calls this, passing views in the same alphabetical order as the fields, so adding a
   * view means changing the parameters, the assignments and the call in bind together.
   */
  private ActivityMonitorTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bloodOxygenIntervalTv, @NonNull LinearLayout bloodOxygenLayout,
      @NonNull SwitchCompat bloodOxygenSwitch, @NonNull TextView bodyTemperatureIntervalTv,
      @NonNull LinearLayout bodyTemperatureLayout, @NonNull SwitchCompat bodyTemperatureSwitch,
      @NonNull SwitchCompat dailyHeartRateRemindSwitch,
      @NonNull LinearLayout dailyHeartRateThresholdLayout,
      @NonNull TextView dailyHeartRateThresholdTv,
      @NonNull LinearLayout dailyHeartRateTimeLayout, @NonNull TextView dailyHeartRateTimeTv,
      @NonNull SwitchCompat ecgRemindSwitch, @NonNull TextView heartRateIntervalTv,
      @NonNull LinearLayout heartRateLayout, @NonNull SwitchCompat heartRateSwitch,
      @NonNull TextView hrvIntervalTv, @NonNull LinearLayout hrvLayout,
      @NonNull SwitchCompat hrvSwitch, @NonNull SwitchCompat sportHeartRateRemindSwitch,
      @NonNull LinearLayout sportHeartRateThresholdLayout,
      @NonNull TextView sportHeartRateThresholdTv) {
    this.rootView = rootView;
    this.bloodOxygenIntervalTv = bloodOxygenIntervalTv;
    this.bloodOxygenLayout = bloodOxygenLayout;
    this.bloodOxygenSwitch = bloodOxygenSwitch;
    this.bodyTemperatureIntervalTv = bodyTemperatureIntervalTv;
    this.bodyTemperatureLayout = bodyTemperatureLayout;
    this.bodyTemperatureSwitch = bodyTemperatureSwitch;
    this.dailyHeartRateRemindSwitch = dailyHeartRateRemindSwitch;
    this.dailyHeartRateThresholdLayout = dailyHeartRateThresholdLayout;
    this.dailyHeartRateThresholdTv = dailyHeartRateThresholdTv;
    this.dailyHeartRateTimeLayout = dailyHeartRateTimeLayout;
    this.dailyHeartRateTimeTv = dailyHeartRateTimeTv;
    this.ecgRemindSwitch = ecgRemindSwitch;
    this.heartRateIntervalTv = heartRateIntervalTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateSwitch = heartRateSwitch;
    this.hrvIntervalTv = hrvIntervalTv;
    this.hrvLayout = hrvLayout;
    this.hrvSwitch = hrvSwitch;
    this.sportHeartRateRemindSwitch = sportHeartRateRemindSwitch;
    this.sportHeartRateThresholdLayout = sportHeartRateThresholdLayout;
    this.sportHeartRateThresholdTv = sportHeartRateThresholdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view bind received, not a new parent or wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the layout's root element are not applied,
    // because the inflater has no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView below so that the inflated root,
    // not parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.activity_monitor_time, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several are missing: blood oxygen ids are
    // checked first and sport heart-rate ids last. For example, if both hrv_switch and
    // ecg_remind_switch are absent, the message names ecg_remind_switch because it is looked up
    // earlier.
    missingId: {
      id = R.id.blood_oxygen_interval_tv;
      // findChildViewById is generic, so each local's declared type sets the expected widget
      // class; an id that belongs to a different widget class throws ClassCastException at this
      // assignment rather than failing the null check.
      TextView bloodOxygenIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenIntervalTv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_layout;
      LinearLayout bloodOxygenLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenLayout == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_switch;
      SwitchCompat bloodOxygenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenSwitch == null) {
        break missingId;
      }

      id = R.id.body_temperature_interval_tv;
      TextView bodyTemperatureIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureIntervalTv == null) {
        break missingId;
      }

      id = R.id.body_temperature_layout;
      LinearLayout bodyTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.body_temperature_switch;
      SwitchCompat bodyTemperatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureSwitch == null) {
        break missingId;
      }

      id = R.id.daily_heart_rate_remind_switch;
      SwitchCompat dailyHeartRateRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyHeartRateRemindSwitch == null) {
        break missingId;
      }

      id = R.id.daily_heart_rate_threshold_layout;
      LinearLayout dailyHeartRateThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyHeartRateThresholdLayout == null) {
        break missingId;
      }

      id = R.id.daily_heart_rate_threshold_tv;
      TextView dailyHeartRateThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyHeartRateThresholdTv == null) {
        break missingId;
      }

      id = R.id.daily_heart_rate_time_layout;
      LinearLayout dailyHeartRateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyHeartRateTimeLayout == null) {
        break missingId;
      }

      id = R.id.daily_heart_rate_time_tv;
      TextView dailyHeartRateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dailyHeartRateTimeTv == null) {
        break missingId;
      }

      id = R.id.ecg_remind_switch;
      SwitchCompat ecgRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ecgRemindSwitch == null) {
        break missingId;
      }

      id = R.id.heart_rate_interval_tv;
      TextView heartRateIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateIntervalTv == null) {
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

      id = R.id.hrv_interval_tv;
      TextView hrvIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvIntervalTv == null) {
        break missingId;
      }

      id = R.id.hrv_layout;
      LinearLayout hrvLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrvLayout == null) {
        break missingId;
      }

      id = R.id.hrv_switch;
      SwitchCompat hrvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hrvSwitch == null) {
        break missingId;
      }

      id = R.id.sport_heart_rate_remind_switch;
      SwitchCompat sportHeartRateRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sportHeartRateRemindSwitch == null) {
        break missingId;
      }

      id = R.id.sport_heart_rate_threshold_layout;
      LinearLayout sportHeartRateThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportHeartRateThresholdLayout == null) {
        break missingId;
      }

      id = R.id.sport_heart_rate_threshold_tv;
      TextView sportHeartRateThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (sportHeartRateThresholdTv == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the LinearLayout cast requires the
      // layout's root to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityMonitorTimeBinding((LinearLayout) rootView, bloodOxygenIntervalTv,
          bloodOxygenLayout, bloodOxygenSwitch, bodyTemperatureIntervalTv, bodyTemperatureLayout,
          bodyTemperatureSwitch, dailyHeartRateRemindSwitch, dailyHeartRateThresholdLayout,
          dailyHeartRateThresholdTv, dailyHeartRateTimeLayout, dailyHeartRateTimeTv,
          ecgRemindSwitch, heartRateIntervalTv, heartRateLayout, heartRateSwitch, hrvIntervalTv,
          hrvLayout, hrvSwitch, sportHeartRateRemindSwitch, sportHeartRateThresholdLayout,
          sportHeartRateThresholdTv);
    }
    // getResourceName turns the stored int into a readable package:type/entry string, so the
    // message names the missing view, for example ending in ":id/hrv_switch".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and it also escapes from
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
