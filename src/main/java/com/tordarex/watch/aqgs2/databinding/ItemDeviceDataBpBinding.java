/*
 * Gives typed, final references to the fifteen children of the item_device_data_bp layout,
 * including two parallel groups of five views for member A and member B. The inflate overloads
 * inflate that layout and hand its root to bind, which can also be called on a root from
 * elsewhere. bind looks up each id in turn and throws on the first missing view. Otherwise it
 * builds the binding through the private constructor, so a returned binding never has a null
 * field.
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

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphButton;

/**
 * Instances exist only through bind; final fields keep each binding fixed to one inflated tree.
 */
public final class ItemDeviceDataBpBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final NeumorphButton detailBtn;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  /**
   * Starts the member A group of five fields; the member B group below repeats the same five view
   * types in the same order.
   */
  @NonNull
  public final CircleImageView memberAAvatarImv;

  @NonNull
  public final TextView memberABloodPressureTimeTv;

  @NonNull
  public final TextView memberABloodPressureValueTv;

  @NonNull
  public final LinearLayout memberALayout;

  @NonNull
  public final TextView memberANickNameTv;

  @NonNull
  public final CircleImageView memberBAvatarImv;

  @NonNull
  public final TextView memberBBloodPressureTimeTv;

  @NonNull
  public final TextView memberBBloodPressureValueTv;

  @NonNull
  public final LinearLayout memberBLayout;

  @NonNull
  public final TextView memberBNickNameTv;

  @NonNull
  public final TextView remainingPowerTv;

  /**
   * Only stores references; bind checks each argument for null first.
   */
  private ItemDeviceDataBpBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull NeumorphButton detailBtn, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull CircleImageView memberAAvatarImv,
      @NonNull TextView memberABloodPressureTimeTv,
      @NonNull TextView memberABloodPressureValueTv, @NonNull LinearLayout memberALayout,
      @NonNull TextView memberANickNameTv, @NonNull CircleImageView memberBAvatarImv,
      @NonNull TextView memberBBloodPressureTimeTv,
      @NonNull TextView memberBBloodPressureValueTv, @NonNull LinearLayout memberBLayout,
      @NonNull TextView memberBNickNameTv, @NonNull TextView remainingPowerTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.detailBtn = detailBtn;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.memberAAvatarImv = memberAAvatarImv;
    this.memberABloodPressureTimeTv = memberABloodPressureTimeTv;
    this.memberABloodPressureValueTv = memberABloodPressureValueTv;
    this.memberALayout = memberALayout;
    this.memberANickNameTv = memberANickNameTv;
    this.memberBAvatarImv = memberBAvatarImv;
    this.memberBBloodPressureTimeTv = memberBBloodPressureTimeTv;
    this.memberBBloodPressureValueTv = memberBBloodPressureValueTv;
    this.memberBLayout = memberBLayout;
    this.memberBNickNameTv = memberBNickNameTv;
    this.remainingPowerTv = remainingPowerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemDeviceDataBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent makes the addView call throw, so the two arguments
   * must agree.
   */
  @NonNull
  public static ItemDeviceDataBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only lets it create layout params for the
    // root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_device_data_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup result is cast to its declared type on assignment, so a view of another class
   * under one of these ids throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ItemDeviceDataBpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The only way out of this block without returning is a break, and each break leaves id at the
    // lookup that failed. Worked case: with bottom_line, detail_btn and device_type_imv present
    // but device_type_name_tv absent, the fourth check breaks and the eleven later lookups are
    // skipped.
    missingId: {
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

      // Member A ids are checked before member B ids, so when a view is missing from both groups,
      // the A id is the one reported.
      id = R.id.member_a_avatar_imv;
      CircleImageView memberAAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (memberAAvatarImv == null) {
        break missingId;
      }

      id = R.id.member_a_blood_pressure_time_tv;
      TextView memberABloodPressureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberABloodPressureTimeTv == null) {
        break missingId;
      }

      id = R.id.member_a_blood_pressure_value_tv;
      TextView memberABloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (memberABloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.member_a_layout;
      LinearLayout memberALayout = ViewBindings.findChildViewById(rootView, id);
      if (memberALayout == null) {
        break missingId;
      }

      id = R.id.member_a_nick_name_tv;
      TextView memberANickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberANickNameTv == null) {
        break missingId;
      }

      id = R.id.member_b_avatar_imv;
      CircleImageView memberBAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (memberBAvatarImv == null) {
        break missingId;
      }

      id = R.id.member_b_blood_pressure_time_tv;
      TextView memberBBloodPressureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBBloodPressureTimeTv == null) {
        break missingId;
      }

      id = R.id.member_b_blood_pressure_value_tv;
      TextView memberBBloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBBloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.member_b_layout;
      LinearLayout memberBLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberBLayout == null) {
        break missingId;
      }

      id = R.id.member_b_nick_name_tv;
      TextView memberBNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (memberBNickNameTv == null) {
        break missingId;
      }

      // remaining_power_tv comes last, so it is reported only when all fourteen earlier views are
      // present.
      id = R.id.remaining_power_tv;
      TextView remainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPowerTv == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and runs only once all fifteen lookups
      // succeed.
      return new ItemDeviceDataBpBinding((LinearLayout) rootView, bottomLine, detailBtn,
          deviceTypeImv, deviceTypeNameTv, memberAAvatarImv, memberABloodPressureTimeTv,
          memberABloodPressureValueTv, memberALayout, memberANickNameTv, memberBAvatarImv,
          memberBBloodPressureTimeTv, memberBBloodPressureValueTv, memberBLayout, memberBNickNameTv,
          remainingPowerTv);
    }
    // id still holds the failed lookup, so the message carries the full resource name, e.g.
    // "com.tordarex.watch.aqgs2:id/remaining_power_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
