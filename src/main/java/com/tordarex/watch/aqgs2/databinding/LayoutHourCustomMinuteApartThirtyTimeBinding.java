/*
 * Binds a LinearLayout root holding an HourCustomPicker and a MinuteApartThirtyPicker and exposes
 * both as typed fields. The inflate overloads inflate the layout detached, optionally add it to
 * the parent, then pass the root to bind. bind looks up the hour picker first and the minute
 * picker second, and throws naming the first id it cannot find.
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
import com.tordarex.watch.aqgs2.widget.HourCustomPicker;
import com.tordarex.watch.aqgs2.widget.MinuteApartThirtyPicker;

public final class LayoutHourCustomMinuteApartThirtyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HourCustomPicker hourPickerLayoutTime;

  @NonNull
  public final MinuteApartThirtyPicker minutePickerLayoutTime;

  /**
   * Private, so bind is the only creator, and bind calls it only after both pickers were found.
   */
  private LayoutHourCustomMinuteApartThirtyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull HourCustomPicker hourPickerLayoutTime,
      @NonNull MinuteApartThirtyPicker minutePickerLayoutTime) {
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
  public static LayoutHourCustomMinuteApartThirtyTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourCustomMinuteApartThirtyTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only shapes the root's layout params; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_hour_custom_minute_apart_thirty_time, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourCustomMinuteApartThirtyTimeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the message below names the picker that was
    // absent.
    int id;
    missingId: {
      id = R.id.hourPicker_layout_time;
      HourCustomPicker hourPickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerLayoutTime == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinuteApartThirtyPicker minutePickerLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerLayoutTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even though both pickers were found.
      return new LayoutHourCustomMinuteApartThirtyTimeBinding((LinearLayout) rootView,
          hourPickerLayoutTime, minutePickerLayoutTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
