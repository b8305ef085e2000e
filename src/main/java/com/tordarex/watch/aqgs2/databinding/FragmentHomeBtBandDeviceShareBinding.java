/*
 * Gives typed access to the views of the fragment_home_bt_band_device_share layout, so callers
 * don't have to look each child up by id. Both inflate overloads build the layout and hand its
 * root to bind. bind finds each of the eighteen required children by resource id. It builds the
 * binding only when every lookup succeeds and otherwise throws, naming the first id it could not
 * find. The object shares no other state; its fields are fixed once construction finishes.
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
import com.tordarex.watch.aqgs2.widget.progress.CircleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphCardView;

/**
 * Instances come only from bind through the private constructor, after every lookup has returned
 * non-null, so each public view field stays non-null for the life of the object.
 */
public final class FragmentHomeBtBandDeviceShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bandAddressTv;

  @NonNull
  public final NeumorphCardView bandLocationCv;

  @NonNull
  public final LinearLayout bandLocationLayout;

  @NonNull
  public final NeumorphCardView bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureTv;

  @NonNull
  public final NeumorphCardView calorieLayout;

  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final NeumorphCardView distanceLayout;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final NeumorphCardView heartRateLayout;

  @NonNull
  public final TextView heartRateTv;

  /**
   * findChildViewById returns its result through a generic type, so if the element with this id is
   * not a SmartRefreshLayout in the layout, the assignment in bind fails with a ClassCastException
   * rather than a null.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sleepHourTv;

  @NonNull
  public final NeumorphCardView sleepLayout;

  @NonNull
  public final TextView sleepMinuteTv;

  @NonNull
  public final NeumorphCardView sportTimeLayout;

  @NonNull
  public final TextView sportTimeTv;

  /**
   * Bound from R.id.stepView, the only id here in camel case; renaming it in the layout breaks the
   * lookup and makes bind throw.
   */
  @NonNull
  public final CircleView stepView;

  /**
   * Reached only from bind, which passes its lookup results in the same order as the field
   * declarations.
   */
  private FragmentHomeBtBandDeviceShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bandAddressTv, @NonNull NeumorphCardView bandLocationCv,
      @NonNull LinearLayout bandLocationLayout, @NonNull NeumorphCardView bloodPressureLayout,
      @NonNull TextView bloodPressureTv, @NonNull NeumorphCardView calorieLayout,
      @NonNull TextView calorieTv, @NonNull NeumorphCardView distanceLayout,
      @NonNull TextView distanceTv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sleepHourTv, @NonNull NeumorphCardView sleepLayout,
      @NonNull TextView sleepMinuteTv, @NonNull NeumorphCardView sportTimeLayout,
      @NonNull TextView sportTimeTv, @NonNull CircleView stepView) {
    this.rootView = rootView;
    this.bandAddressTv = bandAddressTv;
    this.bandLocationCv = bandLocationCv;
    this.bandLocationLayout = bandLocationLayout;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureTv = bloodPressureTv;
    this.calorieLayout = calorieLayout;
    this.calorieTv = calorieTv;
    this.distanceLayout = distanceLayout;
    this.distanceTv = distanceTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.refreshLayout = refreshLayout;
    this.sleepHourTv = sleepHourTv;
    this.sleepLayout = sleepLayout;
    this.sleepMinuteTv = sleepMinuteTv;
    this.sportTimeLayout = sportTimeLayout;
    this.sportTimeTv = sportTimeTv;
    this.stepView = stepView;
  }

  /**
   * Returns the same LinearLayout object bind received, satisfying the ViewBinding contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentHomeBtBandDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBtBandDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach, and then
    // adds the view itself below. A non-null parent still supplies layout params. A true flag
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_home_bt_band_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so a layout missing any required id fails
    // here at inflate time rather than later on first use.
    return bind(root);
  }

  /**
   * Works on a view that already exists, such as one inflated elsewhere, and runs the same checks
   * as the inflate path.
   */
  @NonNull
  public static FragmentHomeBtBandDeviceShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id holding the first view that was absent. The order of the lookups therefore decides which
    // missing view gets reported.
    missingId: {
      id = R.id.band_address_tv;
      TextView bandAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (bandAddressTv == null) {
        break missingId;
      }

      id = R.id.band_location_cv;
      NeumorphCardView bandLocationCv = ViewBindings.findChildViewById(rootView, id);
      if (bandLocationCv == null) {
        break missingId;
      }

      id = R.id.band_location_layout;
      LinearLayout bandLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (bandLocationLayout == null) {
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

      id = R.id.calorie_layout;
      NeumorphCardView calorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (calorieLayout == null) {
        break missingId;
      }

      id = R.id.calorie_tv;
      TextView calorieTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTv == null) {
        break missingId;
      }

      id = R.id.distance_layout;
      NeumorphCardView distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sleep_hour_tv;
      TextView sleepHourTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepHourTv == null) {
        break missingId;
      }

      id = R.id.sleep_layout;
      NeumorphCardView sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.id.sleep_minute_tv;
      TextView sleepMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepMinuteTv == null) {
        break missingId;
      }

      id = R.id.sport_time_layout;
      NeumorphCardView sportTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeLayout == null) {
        break missingId;
      }

      id = R.id.sport_time_tv;
      TextView sportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeTv == null) {
        break missingId;
      }

      id = R.id.stepView;
      CircleView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new FragmentHomeBtBandDeviceShareBinding((LinearLayout) rootView, bandAddressTv,
          bandLocationCv, bandLocationLayout, bloodPressureLayout, bloodPressureTv, calorieLayout,
          calorieTv, distanceLayout, distanceTv, heartRateLayout, heartRateTv, refreshLayout,
          sleepHourTv, sleepLayout, sleepMinuteTv, sportTimeLayout, sportTimeTv, stepView);
    }
    // Example: if calorie_tv is the first view that can't be found, id holds R.id.calorie_tv here.
    // getResourceName then returns its full name in package:type/entry form, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
