/*
 * Binds the dialog_sleep_period_time layout, a QMUILinearLayout root with two
 * HourCustomAndMinuteApartThirtyPicker views and three TextViews. Callers get it from inflate,
 * which passes the new root to bind, or from bind on an existing tree. bind checks the five
 * children in field order and builds the binding only when all are found. Values are read and set
 * through the pickers' own methods; the binding only holds references.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.HourCustomAndMinuteApartThirtyPicker;

public final class DialogSleepPeriodTimeBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Both pickers share one class and differ only by id, so code using the binding must pick
   * hourMinutePicker1 or hourMinutePicker2 by field, not by type.
   */
  @NonNull
  public final HourCustomAndMinuteApartThirtyPicker hourMinutePicker1;

  @NonNull
  public final HourCustomAndMinuteApartThirtyPicker hourMinutePicker2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two picker parameters are positional and share a type; swapping them in bind's new call
   * would still compile.
   */
  private DialogSleepPeriodTimeBinding(@NonNull QMUILinearLayout rootView,
      @NonNull HourCustomAndMinuteApartThirtyPicker hourMinutePicker1,
      @NonNull HourCustomAndMinuteApartThirtyPicker hourMinutePicker2, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hourMinutePicker1 = hourMinutePicker1;
    this.hourMinutePicker2 = hourMinutePicker2;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPeriodTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root stays detached until a dialog adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepPeriodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, done by hand below, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_sleep_period_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If hour_minute_picker2 is missing, the TextView lookups never run and the message names
   * hour_minute_picker2.
   */
  @NonNull
  public static DialogSleepPeriodTimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so a break leaves the failing id in place.
      id = R.id.hour_minute_picker1;
      HourCustomAndMinuteApartThirtyPicker hourMinutePicker1 = ViewBindings.findChildViewById(rootView, id);
      if (hourMinutePicker1 == null) {
        break missingId;
      }

      id = R.id.hour_minute_picker2;
      HourCustomAndMinuteApartThirtyPicker hourMinutePicker2 = ViewBindings.findChildViewById(rootView, id);
      if (hourMinutePicker2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the cast throws ClassCastException for a root
      // that is not a QMUILinearLayout.
      return new DialogSleepPeriodTimeBinding((QMUILinearLayout) rootView, hourMinutePicker1,
          hourMinutePicker2, tvCancel, tvSure, tvTitle);
    }
    // Maps the failed id to its resource name so the exception names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
