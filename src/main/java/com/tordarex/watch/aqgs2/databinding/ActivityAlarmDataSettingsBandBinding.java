/*
 * Binds the activity_alarm_data_settings_band layout, exposing the root LinearLayout and ten
 * required children. Those are image-and-layout pairs for three alarm types, a week row with its
 * text, an hour-and-minute picker and a save button. The inflate overloads produce a root and pass
 * it to bind, which fetches each child by ID, throws on the first one missing and otherwise hands
 * all of them to the private constructor. Instances hold only these final view references and no
 * other state.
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

public final class ActivityAlarmDataSettingsBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private so that only bind, after checking every view, can build an instance.
   */
  private ActivityAlarmDataSettingsBandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alarmTypeMedicineImv, @NonNull LinearLayout alarmTypeMedicineLayout,
      @NonNull ImageView alarmTypeNormalImv, @NonNull LinearLayout alarmTypeNormalLayout,
      @NonNull ImageView alarmTypeWaterImv, @NonNull LinearLayout alarmTypeWaterLayout,
      @NonNull LinearLayout alarmWeekLayout, @NonNull TextView alarmWeekTv,
      @NonNull HourAndMinutePicker hourMinutePicker, @NonNull Button saveBtn) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ActivityAlarmDataSettingsBandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent is available to turn the root's layout_ attributes
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmDataSettingsBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_alarm_data_settings_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmDataSettingsBandBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its ID.
    int id;
    // Order matters for the error: id always holds the ID being looked up, so if both
    // alarm_type_water_imv and save_btn are absent the break comes at alarm_type_water_imv and the
    // message names only that one.
    missingId: {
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
      // A view with this ID of another class makes the typed assignment throw ClassCastException
      // rather than return null.
      HourAndMinutePicker hourMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (hourMinutePicker == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // All ten children were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityAlarmDataSettingsBandBinding((LinearLayout) rootView, alarmTypeMedicineImv,
          alarmTypeMedicineLayout, alarmTypeNormalImv, alarmTypeNormalLayout, alarmTypeWaterImv,
          alarmTypeWaterLayout, alarmWeekLayout, alarmWeekTv, hourMinutePicker, saveBtn);
    }
    // Builds the message from the package:type/entry name of the first ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
