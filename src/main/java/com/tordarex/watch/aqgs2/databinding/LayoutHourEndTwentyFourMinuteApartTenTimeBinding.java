/*
 * Binds a LinearLayout root holding an HourEndTwentyFourPicker and a MinuteApartTenDynamicPicker
 * under the ids hourPicker_layout_time and minutePicker_layout_time. Both inflate overloads
 * inflate the layout detached, add it to parent only on request, and delegate to bind. bind
 * resolves the hour picker before the minute picker and throws with the first id's resource name
 * when a lookup returns null.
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
import com.tordarex.watch.aqgs2.widget.HourEndTwentyFourPicker;
import com.tordarex.watch.aqgs2.widget.MinuteApartTenDynamicPicker;

public final class LayoutHourEndTwentyFourMinuteApartTenTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourEndTwentyFourPicker hourPickerLayoutTime;

  @NonNull
  public final MinuteApartTenDynamicPicker minutePickerLayoutTime;

  /**
   * Reached only through bind, after both lookups succeeded, so the public fields are never null.
   */
  private LayoutHourEndTwentyFourMinuteApartTenTimeBinding(@NonNull LinearLayout rootView,
      @NonNull HourEndTwentyFourPicker hourPickerLayoutTime,
      @NonNull MinuteApartTenDynamicPicker minutePickerLayoutTime) {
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
  public static LayoutHourEndTwentyFourMinuteApartTenTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourEndTwentyFourMinuteApartTenTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself; parent still supplies
    // layout params, and a manual addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hour_end_twenty_four_minute_apart_ten_time,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourEndTwentyFourMinuteApartTenTimeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error message reports whichever picker lookup failed first.
    int id;
    missingId: {
      id = R.id.hourPicker_layout_time;
      HourEndTwentyFourPicker hourPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      // The typed assignment means a view of some other class under this id would throw
      // ClassCastException here rather than return null.
      MinuteApartTenDynamicPicker minutePickerLayoutTime =
          ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // Returns only after both non-null checks pass; the root must be a LinearLayout for this
      // cast to succeed.
      return new LayoutHourEndTwentyFourMinuteApartTenTimeBinding((LinearLayout) rootView,
          hourPickerLayoutTime, minutePickerLayoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
