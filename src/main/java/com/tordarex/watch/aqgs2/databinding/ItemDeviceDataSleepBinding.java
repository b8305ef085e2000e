/*
 * Binds the twelve child views of item_device_data_sleep: text views for breath rate, heart rate,
 * status and update time, their card containers, a detail button and an on-bed image, all under a
 * LinearLayout root. Inflation and direct binding both go through bind. bind checks every id in a
 * fixed order and only then builds the instance, so a maintainer who adds a view to the layout
 * must add a field, a lookup and a constructor argument together. The instance keeps the looked-up
 * views and exposes them as public final fields.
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

public final class ItemDeviceDataSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Looked up with the NeumorphCardView type, so the layout must declare that class or a subclass
   * under breath_rate_layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NeumorphCardView breathRateLayout;

  @NonNull
  public final TextView breathRateTv;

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
  public final ImageView onBedImv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView updateTimeTv;

  private ItemDeviceDataSleepBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull NeumorphCardView breathRateLayout, @NonNull TextView breathRateTv,
      @NonNull NeumorphButton detailBtn, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull ImageView onBedImv,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.breathRateLayout = breathRateLayout;
    this.breathRateTv = breathRateTv;
    this.detailBtn = detailBtn;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.onBedImv = onBedImv;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDataSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container, for example when the view is added elsewhere
    // later. The parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDataSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. Attaching through inflate would
    // return the parent, and bind must get the layout root. The explicit addView below covers
    // attaching.
    View root = inflater.inflate(R.layout.item_device_data_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDataSleepBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Twelve lookups run in field-name order. The first that returns null breaks out with id still
    // set to that view, so later views are never checked. For example, a missing
    // breath_rate_layout is reported before heart_rate_layout is searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.breath_rate_layout;
      NeumorphCardView breathRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (breathRateLayout == null) {
        break missingId;
      }

      id = R.id.breath_rate_tv;
      TextView breathRateTv = ViewBindings.findChildViewById(rootView, id);
      if (breathRateTv == null) {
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

      id = R.id.on_bed_imv;
      ImageView onBedImv = ViewBindings.findChildViewById(rootView, id);
      if (onBedImv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Constructor argument order must match the private constructor's parameter list exactly.
      // Several arguments share a type, such as the five TextViews, so swapping two would still
      // compile but bind the wrong views.
      return new ItemDeviceDataSleepBinding((LinearLayout) rootView, bottomLine, breathRateLayout,
          breathRateTv, detailBtn, deviceTypeImv, deviceTypeNameTv, heartRateLayout, heartRateTv,
          onBedImv, statusLayout, statusTv, updateTimeTv);
    }
    // Converts the failing numeric id into its resource name so the exception names a readable
    // view id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
