/*
 * Binds a LinearLayout root holding two wheel views, one for hours and one for minutes. The
 * inflate overloads build the tree from the layout resource and pass it to bind. bind looks up
 * both wheels in order and either returns an instance with both fields non-null or throws an
 * exception naming the first missing ID.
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
import com.tordarex.watch.aqgs2.widget.wheelview.WheelView;

public final class IncludeDialogTimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView timepickerHourWheelview;

  @NonNull
  public final WheelView timepickerMinuteWheelview;

  private IncludeDialogTimepickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView timepickerHourWheelview, @NonNull WheelView timepickerMinuteWheelview) {
    this.rootView = rootView;
    this.timepickerHourWheelview = timepickerHourWheelview;
    this.timepickerMinuteWheelview = timepickerMinuteWheelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.include_dialog_timepicker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogTimepickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The hour wheel is checked first. If both wheels are missing, only
    // R.id.timepicker_hour_wheelview is reported.
    missingId: {
      id = R.id.timepicker_hour_wheelview;
      WheelView timepickerHourWheelview = ViewBindings.findChildViewById(rootView, id);
      if (timepickerHourWheelview == null) {
        break missingId;
      }

      id = R.id.timepicker_minute_wheelview;
      WheelView timepickerMinuteWheelview = ViewBindings.findChildViewById(rootView, id);
      if (timepickerMinuteWheelview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // wheels were found.
      return new IncludeDialogTimepickerBinding((LinearLayout) rootView, timepickerHourWheelview,
          timepickerMinuteWheelview);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
