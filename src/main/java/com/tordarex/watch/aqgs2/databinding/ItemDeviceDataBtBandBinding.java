/*
 * Wraps the row layout R.layout.item_device_data_bt_band in one object whose fields point straight
 * at its child views, so callers do not look views up by id. Control runs from inflate to bind to
 * the private constructor. inflate builds the view tree, bind finds each required child and then
 * either builds the object or throws, and the constructor only stores what bind found. No state is
 * kept beyond these view references, so the object is valid for exactly as long as the tree it was
 * bound to.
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

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class ItemDeviceDataBtBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once from a view that bind has already checked is
   * non-null, so reading a field never needs a null check.
   */
  @NonNull
  public final NeumorphCardView bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureTv;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NeumorphButton detailBtn;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphCardView heartRateLayout;

  @NonNull
  public final TextView heartRateTv;

  @NonNull
  public final TextView remainingPowerTv;

  @NonNull
  public final NeumorphCardView sleepLayout;

  @NonNull
  public final TextView sleepTv;

  @NonNull
  public final NeumorphCardView stepLayout;

  @NonNull
  public final TextView stepTv;

  /**
   * Private, so an instance can only come from bind or inflate, and those pass the constructor
   * only views that were found in the tree.
   */
  private ItemDeviceDataBtBandBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView bloodPressureLayout, @NonNull TextView bloodPressureTv,
      @NonNull View bottomLine, @NonNull NeumorphButton detailBtn, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull TextView remainingPowerTv,
      @NonNull NeumorphCardView sleepLayout, @NonNull TextView sleepTv,
      @NonNull NeumorphCardView stepLayout, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureTv = bloodPressureTv;
    this.bottomLine = bottomLine;
    this.detailBtn = detailBtn;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.remainingPowerTv = remainingPowerTv;
    this.sleepLayout = sleepLayout;
    this.sleepTv = sleepTv;
    this.stepLayout = stepLayout;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataBtBandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataBtBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when the caller asked to attach, so the parent
    // only supplies layout params and the view is added by the step below.
    View root = inflater.inflate(R.layout.item_device_data_bt_band, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and a null parent, addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataBtBandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to a single error path, and id still holds the
    // resource that failed; reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.blood_pressure_layout;
      // findChildViewById searches the views beneath rootView; if a view under this id has a
      // different type, the assignment throws ClassCastException instead of yielding null.
      NeumorphCardView bloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.blood_pressure_tv;
      TextView bloodPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.detail_btn;
      NeumorphButton detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.device_type_imv;
      ImageView deviceTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeImv == null) {
        break missingId;
      }

      id = R.id.device_type_name_tv;
      TextView deviceTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeNameTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_layout;
      NeumorphCardView heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_tv;
      TextView heartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTv == null) {
        break missingId;
      }

      id = R.id.remaining_power_tv;
      TextView remainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPowerTv == null) {
        break missingId;
      }

      id = R.id.sleep_layout;
      NeumorphCardView sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleep_tv;
      TextView sleepTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTv == null) {
        break missingId;
      }

      id = R.id.step_layout;
      NeumorphCardView stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      return new ItemDeviceDataBtBandBinding((LinearLayout) rootView, bloodPressureLayout,
          bloodPressureTv, bottomLine, detailBtn, deviceTypeImv, deviceTypeNameTv,
          heartRateLayout, heartRateTv, remainingPowerTv, sleepLayout, sleepTv, stepLayout,
          stepTv);
    }
    // Reached only through a break, so the message names only the first missing view in lookup
    // order; for example, without blood_pressure_tv it ends with that id's full name in
    // package:id/blood_pressure_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
