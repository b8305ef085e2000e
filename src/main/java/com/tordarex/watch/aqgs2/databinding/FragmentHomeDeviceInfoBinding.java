/*
 * Gives typed, direct access to the views of the fragment_home_device_info layout, so screen code
 * can fill in device labels without repeated id searches. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each required child id in a fixed order and
 * builds the binding only when every lookup succeeds. A missing id ends bind with a
 * NullPointerException naming the first absent view, so a half-filled instance is never returned.
 * All fields are final and set once by the private constructor, so a binding keeps the same view
 * references for its whole life.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

/**
 * Instances come only from bind, either directly or through inflate, since the constructor is
 * private.
 */
public final class FragmentHomeDeviceInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind returns only after
   * each lookup has found its view.
   */
  @NonNull
  public final TextView cdmaIdTv;

  @NonNull
  public final LinearLayout chipTemperatureStatusLayout;

  @NonNull
  public final TextView chipTemperatureStatusTv;

  @NonNull
  public final LinearLayout circuitStatusLayout;

  @NonNull
  public final TextView circuitStatusTv;

  @NonNull
  public final LinearLayout deviceIdLayout;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final LinearLayout deviceStatusLayout;

  @NonNull
  public final TextView deviceStatusTv;

  @NonNull
  public final LinearLayout doorStatusLayout;

  @NonNull
  public final TextView doorStatusTv;

  @NonNull
  public final LinearLayout houseLayout;

  @NonNull
  public final TextView houseTv;

  @NonNull
  public final LinearLayout iccidLayout;

  @NonNull
  public final TextView iccidTv;

  @NonNull
  public final LinearLayout mazeStatusLayout;

  @NonNull
  public final TextView mazeStatusTv;

  /**
   * Some labels, like this one, have no matching field ending in Layout with the same prefix, yet
   * bind still requires them.
   */
  @NonNull
  public final TextView nbSignalTv;

  @NonNull
  public final LinearLayout peopleInAreaStatusLayout;

  @NonNull
  public final TextView peopleInAreaStatusTv;

  @NonNull
  public final TextView peopleInAreaUpdateTimeTv;

  @NonNull
  public final LinearLayout powerStatusLayout;

  @NonNull
  public final TextView powerTypeTv;

  @NonNull
  public final TextView powerTypeUpdateTimeTv;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final TextView roomTv;

  @NonNull
  public final LinearLayout simLayout;

  @NonNull
  public final TextView simTv;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView updateTimeTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout waterImmersionStatusLayout;

  @NonNull
  public final TextView waterImmersionStatusTv;

  /**
   * Parameters follow the order in which bind passes its locals. Two adjacent parameters of the
   * same type can be swapped at a call without a compile error, which would bind a field to the
   * wrong view.
   */
  private FragmentHomeDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cdmaIdTv, @NonNull LinearLayout chipTemperatureStatusLayout,
      @NonNull TextView chipTemperatureStatusTv, @NonNull LinearLayout circuitStatusLayout,
      @NonNull TextView circuitStatusTv, @NonNull LinearLayout deviceIdLayout,
      @NonNull TextView deviceIdTv, @NonNull LinearLayout deviceNameLayout,
      @NonNull TextView deviceNameTv, @NonNull LinearLayout deviceStatusLayout,
      @NonNull TextView deviceStatusTv, @NonNull LinearLayout doorStatusLayout,
      @NonNull TextView doorStatusTv, @NonNull LinearLayout houseLayout, @NonNull TextView houseTv,
      @NonNull LinearLayout iccidLayout, @NonNull TextView iccidTv,
      @NonNull LinearLayout mazeStatusLayout, @NonNull TextView mazeStatusTv,
      @NonNull TextView nbSignalTv, @NonNull LinearLayout peopleInAreaStatusLayout,
      @NonNull TextView peopleInAreaStatusTv, @NonNull TextView peopleInAreaUpdateTimeTv,
      @NonNull LinearLayout powerStatusLayout, @NonNull TextView powerTypeTv,
      @NonNull TextView powerTypeUpdateTimeTv, @NonNull LinearLayout roomLayout,
      @NonNull TextView roomTv, @NonNull LinearLayout simLayout, @NonNull TextView simTv,
      @NonNull LinearLayout temperatureLayout, @NonNull TextView temperatureTv,
      @NonNull TextView updateTimeTv, @NonNull TextView versionTv,
      @NonNull LinearLayout waterImmersionStatusLayout, @NonNull TextView waterImmersionStatusTv) {
    // These are plain assignments with no checks; the non-null guarantee comes from bind, not from
    // here.
    this.rootView = rootView;
    this.cdmaIdTv = cdmaIdTv;
    this.chipTemperatureStatusLayout = chipTemperatureStatusLayout;
    this.chipTemperatureStatusTv = chipTemperatureStatusTv;
    this.circuitStatusLayout = circuitStatusLayout;
    this.circuitStatusTv = circuitStatusTv;
    this.deviceIdLayout = deviceIdLayout;
    this.deviceIdTv = deviceIdTv;
    this.deviceNameLayout = deviceNameLayout;
    this.deviceNameTv = deviceNameTv;
    this.deviceStatusLayout = deviceStatusLayout;
    this.deviceStatusTv = deviceStatusTv;
    this.doorStatusLayout = doorStatusLayout;
    this.doorStatusTv = doorStatusTv;
    this.houseLayout = houseLayout;
    this.houseTv = houseTv;
    this.iccidLayout = iccidLayout;
    this.iccidTv = iccidTv;
    this.mazeStatusLayout = mazeStatusLayout;
    this.mazeStatusTv = mazeStatusTv;
    this.nbSignalTv = nbSignalTv;
    this.peopleInAreaStatusLayout = peopleInAreaStatusLayout;
    this.peopleInAreaStatusTv = peopleInAreaStatusTv;
    this.peopleInAreaUpdateTimeTv = peopleInAreaUpdateTimeTv;
    this.powerStatusLayout = powerStatusLayout;
    this.powerTypeTv = powerTypeTv;
    this.powerTypeUpdateTimeTv = powerTypeUpdateTimeTv;
    this.roomLayout = roomLayout;
    this.roomTv = roomTv;
    this.simLayout = simLayout;
    this.simTv = simTv;
    this.temperatureLayout = temperatureLayout;
    this.temperatureTv = temperatureTv;
    this.updateTimeTv = updateTimeTv;
    this.versionTv = versionTv;
    this.waterImmersionStatusLayout = waterImmersionStatusLayout;
    this.waterImmersionStatusTv = waterImmersionStatusTv;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was inflated or passed to bind. Adding it to a parent is the
    // caller's job unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static FragmentHomeDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the XML root,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home_device_info, parent, false);
    // Attaching after inflation keeps root, not parent, as the view handed to bind. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any of the required ids, this call throws, so inflate never returns a
    // partial binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout, a LinearLayout holding every required
   * id. Lookups stop at the first failure, so later views are never searched.
   */
  @NonNull
  public static FragmentHomeDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block replaces a chain of nested ifs. Each failed check breaks out with id still
    // set to the id just sought, skipping the remaining lookups and the return.
    missingId: {
      // Assigning id before every lookup is what lets the error path name the right view. If
      // several views are missing, only the first one in this sequence is reported.
      id = R.id.cdma_id_tv;
      // findChildViewById yields null instead of throwing when no view with this id exists under
      // rootView.
      TextView cdmaIdTv = ViewBindings.findChildViewById(rootView, id);
      if (cdmaIdTv == null) {
        break missingId;
      }

      id = R.id.chip_temperature_status_layout;
      // The lookup is generic, so a view with this id but of another type fails here with a
      // ClassCastException at the assignment, rather than taking the null branch.
      LinearLayout chipTemperatureStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipTemperatureStatusLayout == null) {
        break missingId;
      }

      id = R.id.chip_temperature_status_tv;
      TextView chipTemperatureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (chipTemperatureStatusTv == null) {
        break missingId;
      }

      id = R.id.circuit_status_layout;
      LinearLayout circuitStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (circuitStatusLayout == null) {
        break missingId;
      }

      id = R.id.circuit_status_tv;
      TextView circuitStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (circuitStatusTv == null) {
        break missingId;
      }

      id = R.id.device_id_layout;
      LinearLayout deviceIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdLayout == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      TextView deviceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.device_status_layout;
      LinearLayout deviceStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusLayout == null) {
        break missingId;
      }

      id = R.id.device_status_tv;
      TextView deviceStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusTv == null) {
        break missingId;
      }

      id = R.id.door_status_layout;
      LinearLayout doorStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (doorStatusLayout == null) {
        break missingId;
      }

      id = R.id.door_status_tv;
      TextView doorStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (doorStatusTv == null) {
        break missingId;
      }

      id = R.id.house_layout;
      LinearLayout houseLayout = ViewBindings.findChildViewById(rootView, id);
      if (houseLayout == null) {
        break missingId;
      }

      id = R.id.house_tv;
      TextView houseTv = ViewBindings.findChildViewById(rootView, id);
      if (houseTv == null) {
        break missingId;
      }

      id = R.id.iccid_layout;
      LinearLayout iccidLayout = ViewBindings.findChildViewById(rootView, id);
      if (iccidLayout == null) {
        break missingId;
      }

      id = R.id.iccid_tv;
      TextView iccidTv = ViewBindings.findChildViewById(rootView, id);
      if (iccidTv == null) {
        break missingId;
      }

      id = R.id.maze_status_layout;
      LinearLayout mazeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mazeStatusLayout == null) {
        break missingId;
      }

      id = R.id.maze_status_tv;
      TextView mazeStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mazeStatusTv == null) {
        break missingId;
      }

      id = R.id.nb_signal_tv;
      TextView nbSignalTv = ViewBindings.findChildViewById(rootView, id);
      if (nbSignalTv == null) {
        break missingId;
      }

      id = R.id.people_in_area_status_layout;
      LinearLayout peopleInAreaStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleInAreaStatusLayout == null) {
        break missingId;
      }

      id = R.id.people_in_area_status_tv;
      TextView peopleInAreaStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleInAreaStatusTv == null) {
        break missingId;
      }

      // Each update-time label is its own required lookup; removing one from the layout makes bind
      // fail for the whole screen.
      id = R.id.people_in_area_update_time_tv;
      TextView peopleInAreaUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (peopleInAreaUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.power_status_layout;
      LinearLayout powerStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerStatusLayout == null) {
        break missingId;
      }

      id = R.id.power_type_tv;
      TextView powerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeTv == null) {
        break missingId;
      }

      id = R.id.power_type_update_time_tv;
      TextView powerTypeUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTypeUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.room_layout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.room_tv;
      TextView roomTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.sim_layout;
      LinearLayout simLayout = ViewBindings.findChildViewById(rootView, id);
      if (simLayout == null) {
        break missingId;
      }

      id = R.id.sim_tv;
      TextView simTv = ViewBindings.findChildViewById(rootView, id);
      if (simTv == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperature_tv;
      TextView temperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.water_immersion_status_layout;
      LinearLayout waterImmersionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterImmersionStatusLayout == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call below only after this check
      // passes.
      id = R.id.water_immersion_status_tv;
      TextView waterImmersionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (waterImmersionStatusTv == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument is non-null here. The cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentHomeDeviceInfoBinding((LinearLayout) rootView, cdmaIdTv,
          chipTemperatureStatusLayout, chipTemperatureStatusTv, circuitStatusLayout, circuitStatusTv,
          deviceIdLayout, deviceIdTv, deviceNameLayout, deviceNameTv, deviceStatusLayout,
          deviceStatusTv, doorStatusLayout, doorStatusTv, houseLayout, houseTv, iccidLayout, iccidTv,
          mazeStatusLayout, mazeStatusTv, nbSignalTv, peopleInAreaStatusLayout, peopleInAreaStatusTv,
          peopleInAreaUpdateTimeTv, powerStatusLayout, powerTypeTv, powerTypeUpdateTimeTv,
          roomLayout, roomTv, simLayout, simTv, temperatureLayout, temperatureTv, updateTimeTv,
          versionTv, waterImmersionStatusLayout, waterImmersionStatusTv);
    }
    // Example: with device_id_layout absent, the block exits holding R.id.device_id_layout, and
    // getResourceName expands it into the full package:id/device_id_layout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout mismatch at once instead of at a later field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
