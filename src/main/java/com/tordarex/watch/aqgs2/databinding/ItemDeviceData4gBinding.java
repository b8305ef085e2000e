/*
 * Gives typed, final references to the sixteen children of the item_device_data_4g layout. Either
 * inflate overload inflates that layout and passes the root to bind, and bind can also take a root
 * inflated elsewhere. bind resolves the children one id at a time in a fixed order and throws on
 * the first absent one. Otherwise it builds the binding through the private constructor, so no
 * field of a returned binding is null.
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

/**
 * Built only by bind; the fields are final and public, so callers read views directly but cannot
 * swap them.
 */
public final class ItemDeviceData4gBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, whose LinearLayout return type is a narrower form of the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind must find a NeumorphCardView or a subclass under this id, since the generic
   * result is cast to the declared type on assignment.
   */
  @NonNull
  public final NeumorphCardView bloodOxygenLayout;

  @NonNull
  public final TextView bloodOxygenTv;

  @NonNull
  public final NeumorphCardView bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureTv;

  /**
   * Typed as plain View, so any view class under bottom_line is accepted.
   */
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
  public final TextView locationAddressTv;

  @NonNull
  public final TextView locationUpdateTimeTv;

  @NonNull
  public final TextView remainingPowerTv;

  /**
   * A LinearLayout found among the root's descendants, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final NeumorphCardView stepLayout;

  @NonNull
  public final TextView stepTv;

  /**
   * Assigns the references only; every argument was checked for null in bind.
   */
  private ItemDeviceData4gBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView bloodOxygenLayout, @NonNull TextView bloodOxygenTv,
      @NonNull NeumorphCardView bloodPressureLayout, @NonNull TextView bloodPressureTv,
      @NonNull View bottomLine, @NonNull NeumorphButton detailBtn,
      @NonNull ImageView deviceTypeImv, @NonNull TextView deviceTypeNameTv,
      @NonNull NeumorphCardView heartRateLayout, @NonNull TextView heartRateTv,
      @NonNull TextView locationAddressTv, @NonNull TextView locationUpdateTimeTv,
      @NonNull TextView remainingPowerTv, @NonNull LinearLayout statusLayout,
      @NonNull NeumorphCardView stepLayout, @NonNull TextView stepTv) {
    this.rootView = rootView;
    this.bloodOxygenLayout = bloodOxygenLayout;
    this.bloodOxygenTv = bloodOxygenTv;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureTv = bloodPressureTv;
    this.bottomLine = bottomLine;
    this.detailBtn = detailBtn;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.locationAddressTv = locationAddressTv;
    this.locationUpdateTimeTv = locationUpdateTimeTv;
    this.remainingPowerTv = remainingPowerTv;
    this.statusLayout = statusLayout;
    this.stepLayout = stepLayout;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attach.
   */
  @NonNull
  public static ItemDeviceData4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static ItemDeviceData4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that adding the root happens only in the branch below, while the
    // parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.item_device_data_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root whose descendants carry all sixteen ids; the lookup searches below rootView,
   * so the root's own id does not count.
   */
  @NonNull
  public static ItemDeviceData4gBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Control leaves this block only by a break after a failed lookup or by the return at its end.
    // Worked case: if the first five views are present but detail_btn is not, the sixth check
    // breaks with id set to detail_btn and the other ten lookups never run.
    missingId: {
      id = R.id.blood_oxygen_layout;
      NeumorphCardView bloodOxygenLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenLayout == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_tv;
      TextView bloodOxygenTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_layout;
      NeumorphCardView bloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.blood_pressure_tv;
      TextView bloodPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTv == null) {
        break missingId;
      }

      // bottom_line is also looked up by the other item bindings, but the search is confined to
      // this root, so a view with the same id in another tree cannot be picked up.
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

      id = R.id.location_address_tv;
      TextView locationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddressTv == null) {
        break missingId;
      }

      id = R.id.location_update_time_tv;
      TextView locationUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.remaining_power_tv;
      TextView remainingPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPowerTv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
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

      // rootView is cast to LinearLayout only after all sixteen lookups pass; a root of another
      // class would fail here with ClassCastException.
      return new ItemDeviceData4gBinding((LinearLayout) rootView, bloodOxygenLayout, bloodOxygenTv,
          bloodPressureLayout, bloodPressureTv, bottomLine, detailBtn, deviceTypeImv,
          deviceTypeNameTv, heartRateLayout, heartRateTv, locationAddressTv, locationUpdateTimeTv,
          remainingPowerTv, statusLayout, stepLayout, stepTv);
    }
    // id is left at the lookup that failed, giving a message such as "Missing required view with
    // ID: com.tordarex.watch.aqgs2:id/step_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so a caller either gets a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
