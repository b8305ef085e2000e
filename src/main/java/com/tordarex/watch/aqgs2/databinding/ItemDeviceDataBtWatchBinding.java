/*
 * Gives typed access to the child views of R.layout.item_device_data_bt_watch, so code that fills
 * a row uses fields instead of id lookups. An instance comes from inflate, which inflates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind resolves thirteen
 * required children in a fixed order and throws as soon as one is absent; the private constructor
 * just records them. Apart from these view references the object holds nothing, and it goes out of
 * date if the tree is replaced.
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

public final class ItemDeviceDataBtWatchBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it is given to that type; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones below are final and non-null once construction is done, because bind
   * builds the object only after every lookup has succeeded.
   */
  @NonNull
  public final NeumorphCardView bodyTemperatureLayout;

  @NonNull
  public final TextView bodyTemperatureTv;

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

  private ItemDeviceDataBtWatchBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView bodyTemperatureLayout, @NonNull TextView bodyTemperatureTv,
      @NonNull View bottomLine, @NonNull NeumorphButton detailBtn, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull TextView remainingPowerTv,
      @NonNull NeumorphCardView sleepLayout, @NonNull TextView sleepTv,
      @NonNull NeumorphCardView stepLayout, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.bodyTemperatureLayout = bodyTemperatureLayout;
    this.bodyTemperatureTv = bodyTemperatureTv;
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
  public static ItemDeviceDataBtWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment, so the result
    // is a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataBtWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to create layout params; passing false stops the
    // inflater from attaching the view, since that is done explicitly below.
    View root = inflater.inflate(R.layout.item_device_data_bt_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required id is missing, the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataBtWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each null check jump straight to the shared error path while keeping
    // the id that failed.
    missingId: {
      id = R.id.body_temperature_layout;
      // A view under this id of a type other than NeumorphCardView causes ClassCastException at
      // this assignment, not a null result.
      NeumorphCardView bodyTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.body_temperature_tv;
      TextView bodyTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureTv == null) {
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

      // Casting the root throws ClassCastException if bind is given a view whose root is not a
      // LinearLayout, such as one inflated from another layout.
      return new ItemDeviceDataBtWatchBinding((LinearLayout) rootView, bodyTemperatureLayout,
          bodyTemperatureTv, bottomLine, detailBtn, deviceTypeImv, deviceTypeNameTv,
          heartRateLayout, heartRateTv, remainingPowerTv, sleepLayout, sleepTv, stepLayout,
          stepTv);
    }
    // getResourceName turns the failing int id back into a readable package:type/name string for
    // the message, and it throws Resources.NotFoundException if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
