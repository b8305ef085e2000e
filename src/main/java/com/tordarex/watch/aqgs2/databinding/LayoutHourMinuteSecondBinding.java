/*
 * Binds a LinearLayout root holding hour, minute and second pickers, the first two from the
 * datepicker library and the third a SecondPicker. Both inflate overloads inflate the layout
 * unattached, add it to parent only when attachToParent is true, and hand the root to bind. bind
 * resolves the three pickers in hour, minute, second order and throws naming the first id that
 * returns null. Because the checks are ordered, a layout missing both the minute and second
 * pickers reports only the minute picker's id.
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
import com.tordarex.watch.aqgs2.widget.SecondPicker;
import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

public final class LayoutHourMinuteSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPickerLayoutTime;

  @NonNull
  public final MinutePicker minutePickerLayoutTime;

  @NonNull
  public final SecondPicker secondPickerLayoutTime;

  /**
   * Private; called only by bind after all three pickers have been found.
   */
  private LayoutHourMinuteSecondBinding(@NonNull LinearLayout rootView,
      @NonNull HourPicker hourPickerLayoutTime, @NonNull MinutePicker minutePickerLayoutTime,
      @NonNull SecondPicker secondPickerLayoutTime) {
    this.rootView = rootView;
    this.hourPickerLayoutTime = hourPickerLayoutTime;
    this.minutePickerLayoutTime = minutePickerLayoutTime;
    this.secondPickerLayoutTime = secondPickerLayoutTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourMinuteSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourMinuteSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only sets the root's layout params here; a manual addView attaches it
    // afterward, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.layout_hour_minute_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourMinuteSecondBinding bind(@NonNull View rootView) {
    // Updated before each of the three lookups so the thrown message names the picker that was not
    // found.
    int id;
    missingId: {
      id = R.id.hourPicker_layout_time;
      HourPicker hourPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinutePicker minutePickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when the hour and minute pickers were both
      // present.
      id = R.id.secondPicker_layout_time;
      SecondPicker secondPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (secondPickerLayoutTime == null) {
        break missingId;
      }

      // All three lookups passed; the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutHourMinuteSecondBinding((LinearLayout) rootView, hourPickerLayoutTime,
          minutePickerLayoutTime, secondPickerLayoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
