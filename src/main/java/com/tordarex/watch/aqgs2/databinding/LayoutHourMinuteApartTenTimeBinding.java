/*
 * Binds a LinearLayout root that holds an HourPicker from the datepicker library and a
 * MinuteApartTenPicker. The inflate overloads inflate the layout unattached, attach it to parent
 * when asked, and pass the root to bind. bind looks up the hour picker and then the minute picker,
 * and throws a NullPointerException naming the first id it did not find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.MinuteApartTenPicker;
import com.ycuwq.datepicker.time.HourPicker;

public final class LayoutHourMinuteApartTenTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPickerLayoutTime;

  @NonNull
  public final MinuteApartTenPicker minutePickerLayoutTime;

  /**
   * Private, so the only instances come from bind once both pickers have been found.
   */
  private LayoutHourMinuteApartTenTimeBinding(@NonNull LinearLayout rootView,
      @NonNull HourPicker hourPickerLayoutTime,
      @NonNull MinuteApartTenPicker minutePickerLayoutTime) {
    this.rootView = rootView;
    this.hourPickerLayoutTime = hourPickerLayoutTime;
    this.minutePickerLayoutTime = minutePickerLayoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourMinuteApartTenTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourMinuteApartTenTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent only informing its layout params; requesting
    // attachment with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_hour_minute_apart_ten_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourMinuteApartTenTimeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the failure message identifies the missing picker, not
    // just the first id.
    int id;
    missingId: {
      id = R.id.hourPicker_layout_time;
      HourPicker hourPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinuteApartTenPicker minutePickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException even when
      // both pickers exist.
      return new LayoutHourMinuteApartTenTimeBinding((LinearLayout) rootView, hourPickerLayoutTime,
          minutePickerLayoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
