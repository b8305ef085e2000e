/*
 * Binds item_alarm_data, an alarm row with switch, time, type icon and label, week text, bottom
 * line, a delete layout and an item layout. inflate creates the row and bind finds all eight child
 * views by id under the LinearLayout root. It returns a binding only when all of them exist, and
 * otherwise throws for the first one missing. It differs from ItemAlarmDataBandBinding only in
 * requiring delete_alarm_layout, so one layout cannot be bound with the other's class unless that
 * view matches.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ItemAlarmDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final TextView alarmTimeTv;

  @NonNull
  public final ImageView alarmTypeImv;

  @NonNull
  public final TextView alarmTypeTv;

  @NonNull
  public final TextView alarmWeekTv;

  /**
   * This is a plain View, so bottom_line may be any view type.
   */
  @NonNull
  public final View bottomLine;

  /**
   * This is a child found by id. A layout without delete_alarm_layout makes bind throw.
   */
  @NonNull
  public final LinearLayout deleteAlarmLayout;

  @NonNull
  public final LinearLayout itemAlarmLayout;

  private ItemAlarmDataBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat alarmSwitch,
      @NonNull TextView alarmTimeTv, @NonNull ImageView alarmTypeImv, @NonNull TextView alarmTypeTv,
      @NonNull TextView alarmWeekTv, @NonNull View bottomLine,
      @NonNull LinearLayout deleteAlarmLayout, @NonNull LinearLayout itemAlarmLayout) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.alarmTimeTv = alarmTimeTv;
    this.alarmTypeImv = alarmTypeImv;
    this.alarmTypeTv = alarmTypeTv;
    this.alarmWeekTv = alarmWeekTv;
    this.bottomLine = bottomLine;
    this.deleteAlarmLayout = deleteAlarmLayout;
    this.itemAlarmLayout = itemAlarmLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root for bind. Attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_alarm_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmDataBinding bind(@NonNull View rootView) {
    int id;
    // There are eight lookups in order, ending with delete_alarm_layout and then
    // item_alarm_layout. Each sets id first, so a break reports the earliest missing view. For
    // example, with only item_alarm_layout absent, the error names item_alarm_layout after the
    // other seven succeed.
    missingId: {
      id = R.id.alarm_switch;
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.alarm_time_tv;
      TextView alarmTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeTv == null) {
        break missingId;
      }

      id = R.id.alarm_type_imv;
      ImageView alarmTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeImv == null) {
        break missingId;
      }

      id = R.id.alarm_type_tv;
      TextView alarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTv == null) {
        break missingId;
      }

      id = R.id.alarm_week_tv;
      TextView alarmWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmWeekTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.delete_alarm_layout;
      // This lookup is the one ItemAlarmDataBandBinding does not make. Its position, before
      // item_alarm_layout, decides which id is reported when both are missing.
      LinearLayout deleteAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlarmLayout == null) {
        break missingId;
      }

      id = R.id.item_alarm_layout;
      LinearLayout itemAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmLayout == null) {
        break missingId;
      }

      // This cast assumes the row root is a LinearLayout.
      return new ItemAlarmDataBinding((LinearLayout) rootView, alarmSwitch, alarmTimeTv,
          alarmTypeImv, alarmTypeTv, alarmWeekTv, bottomLine, deleteAlarmLayout, itemAlarmLayout);
    }
    // The id from the failed lookup is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
