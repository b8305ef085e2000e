/*
 * Gives typed access to the views of the item_blood_pressure_data_gprs_wifi_bp layout. Inflating
 * goes through bind, which checks the six required children in a fixed order, from the arrow
 * button down to the bottom line. It stops with an exception at the first one it cannot find. When
 * all are present, it stores them with the root in final fields that callers read directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemBloodPressureDataGprsWifiBpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, this holds a non-null view as soon as construction succeeds,
   * since bind refuses to build an instance otherwise.
   */
  @NonNull
  public final NeumorphFloatingActionButton arrowRightBtn;

  @NonNull
  public final ImageView bloodPressureImv;

  @NonNull
  public final TextView bloodPressureStatusTv;

  @NonNull
  public final TextView bloodPressureTimeTv;

  @NonNull
  public final TextView bloodPressureValueTv;

  @NonNull
  public final View bottomLine;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemBloodPressureDataGprsWifiBpBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowRightBtn, @NonNull ImageView bloodPressureImv,
      @NonNull TextView bloodPressureStatusTv, @NonNull TextView bloodPressureTimeTv,
      @NonNull TextView bloodPressureValueTv, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.arrowRightBtn = arrowRightBtn;
    this.bloodPressureImv = bloodPressureImv;
    this.bloodPressureStatusTv = bloodPressureStatusTv;
    this.bloodPressureTimeTv = bloodPressureTimeTv;
    this.bloodPressureValueTv = bloodPressureValueTv;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureDataGprsWifiBpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller decides later where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureDataGprsWifiBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent serves only to derive LayoutParams, and any
    // attaching happens just below.
    View root = inflater.inflate(R.layout.item_blood_pressure_data_gprs_wifi_bp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureDataGprsWifiBpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.arrow_right_btn;
      NeumorphFloatingActionButton arrowRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBtn == null) {
        break missingId;
      }

      id = R.id.blood_pressure_imv;
      ImageView bloodPressureImv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureImv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_status_tv;
      TextView bloodPressureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureStatusTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_time_tv;
      TextView bloodPressureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTimeTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_value_tv;
      TextView bloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that the layout's root element is one; otherwise a
      // ClassCastException is thrown here.
      return new ItemBloodPressureDataGprsWifiBpBinding((LinearLayout) rootView, arrowRightBtn,
          bloodPressureImv, bloodPressureStatusTv, bloodPressureTimeTv, bloodPressureValueTv,
          bottomLine);
    }
    // id still holds the resource that was missing, because each step sets it before its lookup.
    // If every child up to blood_pressure_value_tv is found but bottom_line is not, the message
    // ends with a name of the form package:id/bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
