/*
 * Binds the activity_alarm_data_settings layout, exposing its root LinearLayout and twelve
 * required children. They are image-and-layout pairs for four alarm types (food, medicine, normal,
 * water), a week row with its text, an hour-and-minute picker and a save button. Both inflate
 * overloads inflate without attaching, optionally attach by hand and then call bind. bind looks up
 * each child in a fixed order, stops at the first one absent and throws, or else passes all of
 * them to the private constructor. An instance therefore never has a null field.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.ycuwq.datepicker.time.HourAndMinutePicker;

public final class ActivityAlarmDataSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmTypeFoodImv;

  @NonNull
  public final LinearLayout alarmTypeFoodLayout;

  @NonNull
  public final ImageView alarmTypeMedicineImv;

  @NonNull
  public final LinearLayout alarmTypeMedicineLayout;

  @NonNull
  public final ImageView alarmTypeNormalImv;

  @NonNull
  public final LinearLayout alarmTypeNormalLayout;

  @NonNull
  public final ImageView alarmTypeWaterImv;

  @NonNull
  public final LinearLayout alarmTypeWaterLayout;

  @NonNull
  public final LinearLayout alarmWeekLayout;

  @NonNull
  public final TextView alarmWeekTv;

  @NonNull
  public final HourAndMinutePicker hourMinutePicker;

  @NonNull
  public final Button saveBtn;

  private ActivityAlarmDataSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmTypeFoodImv, @NonNull LinearLayout alarmTypeFoodLayout,
      @NonNull ImageView alarmTypeMedicineImv, @NonNull LinearLayout alarmTypeMedicineLayout,
      @NonNull ImageView alarmTypeNormalImv, @NonNull LinearLayout alarmTypeNormalLayout,
      @NonNull ImageView alarmTypeWaterImv, @NonNull LinearLayout alarmTypeWaterLayout,
      @NonNull LinearLayout alarmWeekLayout, @NonNull TextView alarmWeekTv,
      @NonNull HourAndMinutePicker hourMinutePicker, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.alarmTypeFoodImv = alarmTypeFoodImv;
    this.alarmTypeFoodLayout = alarmTypeFoodLayout;
    this.alarmTypeMedicineImv = alarmTypeMedicineImv;
    this.alarmTypeMedicineLayout = alarmTypeMedicineLayout;
    this.alarmTypeNormalImv = alarmTypeNormalImv;
    this.alarmTypeNormalLayout = alarmTypeNormalLayout;
    this.alarmTypeWaterImv = alarmTypeWaterImv;
    this.alarmTypeWaterLayout = alarmTypeWaterLayout;
    this.alarmWeekLayout = alarmWeekLayout;
    this.alarmWeekTv = alarmWeekTv;
    this.hourMinutePicker = hourMinutePicker;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by bind, the view to hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmDataSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against and default
    // layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDataSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; attaching happens through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm_data_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmDataSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its ID.
    int id;
    // Because id is overwritten just before each lookup, the exception always reports the earliest
    // missing view in this order; with alarm_type_food_imv and hour_minute_picker both absent, the
    // message names alarm_type_food_imv.
    missingId: {
      id = R.id.alarm_type_food_imv;
      // Each typed assignment in this block throws ClassCastException if the found view has the
      // right ID but the wrong class; only a view that is absent leads to the break.
      ImageView alarmTypeFoodImv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeFoodImv == null) {
        break missingId;
      }

      id = R.id.alarm_type_food_layout;
      LinearLayout alarmTypeFoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeFoodLayout == null) {
        break missingId;
      }

      id = R.id.alarm_type_medicine_imv;
      ImageView alarmTypeMedicineImv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeMedicineImv == null) {
        break missingId;
      }

      id = R.id.alarm_type_medicine_layout;
      LinearLayout alarmTypeMedicineLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeMedicineLayout == null) {
        break missingId;
      }

      id = R.id.alarm_type_normal_imv;
      ImageView alarmTypeNormalImv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeNormalImv == null) {
        break missingId;
      }

      id = R.id.alarm_type_normal_layout;
      LinearLayout alarmTypeNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeNormalLayout == null) {
        break missingId;
      }

      id = R.id.alarm_type_water_imv;
      ImageView alarmTypeWaterImv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeWaterImv == null) {
        break missingId;
      }

      id = R.id.alarm_type_water_layout;
      LinearLayout alarmTypeWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeWaterLayout == null) {
        break missingId;
      }

      id = R.id.alarm_week_layout;
      LinearLayout alarmWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmWeekLayout == null) {
        break missingId;
      }

      id = R.id.alarm_week_tv;
      TextView alarmWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmWeekTv == null) {
        break missingId;
      }

      id = R.id.hour_minute_picker;
      HourAndMinutePicker hourMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (hourMinutePicker == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityAlarmDataSettingsBinding((LinearLayout) rootView, alarmTypeFoodImv,
          alarmTypeFoodLayout, alarmTypeMedicineImv, alarmTypeMedicineLayout, alarmTypeNormalImv,
          alarmTypeNormalLayout, alarmTypeWaterImv, alarmTypeWaterLayout, alarmWeekLayout,
          alarmWeekTv, hourMinutePicker, saveBtn);
    }
    // The package:type/entry name from getResourceName identifies exactly which layout ID was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
