/*
 * Binds the views of the fragment_home_bt_band_device layout to twenty-three typed final fields,
 * plus the root, which is held privately and exposed through getRoot. The inflate overloads
 * produce the view tree and pass its root to bind. bind resolves each child id beneath that root
 * in a fixed order and calls the private constructor only after all of them are found. A missing
 * view stops the search at the first absent id and throws, and a root that is not a LinearLayout
 * fails at the cast, so no binding is ever built with a null field. Once a binding exists, its
 * fields never change, because every one is final.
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
import com.tordarex.watch.aqgs2.widget.progress.CircleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphCardView;

public final class FragmentHomeBtBandDeviceBinding implements ViewBinding {
  /**
   * The top-level view of the tree; bind casts the view it receives to LinearLayout, so the
   * layout's root element must be of that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bandAddressTv;

  @NonNull
  public final NeumorphCardView bandLocationCv;

  @NonNull
  public final LinearLayout bandLocationLayout;

  /**
   * Most cards come paired with a TextView: blood pressure, calorie, distance, heart rate and
   * sport time each have one card and one text field. Sleep has a card with two text fields, for
   * hours and minutes. Monitor and settings have a card only.
   */
  @NonNull
  public final NeumorphCardView bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureTv;

  @NonNull
  public final NeumorphCardView calorieLayout;

  @NonNull
  public final TextView calorieTv;

  /**
   * Connection status spans three fields, an image, a text and the layout holding them, which a
   * caller would update together to keep them consistent.
   */
  @NonNull
  public final ImageView connectStatusImv;

  @NonNull
  public final LinearLayout connectStatusLayout;

  @NonNull
  public final TextView connectStatusTv;

  @NonNull
  public final NeumorphCardView distanceLayout;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final NeumorphCardView heartRateLayout;

  @NonNull
  public final TextView heartRateTv;

  @NonNull
  public final NeumorphCardView monitorLayout;

  /**
   * Uses the same R.id.refresh_layout constant that FragmentHomeBpDeviceBinding looks up; each
   * binding searches only its own inflated tree, so the shared id does not clash.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphCardView settingsLayout;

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
   * The type comes from the app's widget.progress package rather than the platform, so its lookup
   * depends on that class being the view declared under R.id.stepView in the layout.
   */
  @NonNull
  public final CircleView stepView;

  /**
   * Reached only from bind, after all twenty-three lookups have returned non-null, so every field
   * of an instance is set and non-null.
   */
  private FragmentHomeBtBandDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bandAddressTv, @NonNull NeumorphCardView bandLocationCv,
      @NonNull LinearLayout bandLocationLayout, @NonNull NeumorphCardView bloodPressureLayout,
      @NonNull TextView bloodPressureTv, @NonNull NeumorphCardView calorieLayout,
      @NonNull TextView calorieTv, @NonNull ImageView connectStatusImv,
      @NonNull LinearLayout connectStatusLayout, @NonNull TextView connectStatusTv,
      @NonNull NeumorphCardView distanceLayout, @NonNull TextView distanceTv,
      @NonNull NeumorphCardView heartRateLayout, @NonNull TextView heartRateTv,
      @NonNull NeumorphCardView monitorLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeumorphCardView settingsLayout, @NonNull TextView sleepHourTv,
      @NonNull NeumorphCardView sleepLayout, @NonNull TextView sleepMinuteTv,
      @NonNull NeumorphCardView sportTimeLayout, @NonNull TextView sportTimeTv,
      @NonNull CircleView stepView) {
    this.rootView = rootView;
    this.bandAddressTv = bandAddressTv;
    this.bandLocationCv = bandLocationCv;
    this.bandLocationLayout = bandLocationLayout;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureTv = bloodPressureTv;
    this.calorieLayout = calorieLayout;
    this.calorieTv = calorieTv;
    this.connectStatusImv = connectStatusImv;
    this.connectStatusLayout = connectStatusLayout;
    this.connectStatusTv = connectStatusTv;
    this.distanceLayout = distanceLayout;
    this.distanceTv = distanceTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.monitorLayout = monitorLayout;
    this.refreshLayout = refreshLayout;
    this.settingsLayout = settingsLayout;
    this.sleepHourTv = sleepHourTv;
    this.sleepLayout = sleepLayout;
    this.sleepMinuteTv = sleepMinuteTv;
    this.sportTimeLayout = sportTimeLayout;
    this.sportTimeTv = sportTimeTv;
    this.stepView = stepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so the fields all lie inside this tree.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBtBandDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes get no LayoutParams from a
    // container, and the new tree is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBtBandDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent;
    // the parent contributes only LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_bt_band_device, parent, false);
    // Attaching is done here instead of by the inflater, so bind always receives the layout's own
    // root. A null parent with attachToParent set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in declaration order and reports only the first one that is missing; for example,
   * if calorie_tv and stepView are both absent, the message names calorie_tv, since stepView is
   * checked last.
   */
  @NonNull
  public static FragmentHomeBtBandDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labeled block lets any failed check leave with a single break, skipping the constructor
    // call and landing on the shared error path below it.
    missingId: {
      // Assigning id before each lookup leaves it holding the failing id whenever the following
      // null check breaks out.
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

      id = R.id.connect_status_imv;
      ImageView connectStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusImv == null) {
        break missingId;
      }

      id = R.id.connect_status_layout;
      LinearLayout connectStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusLayout == null) {
        break missingId;
      }

      id = R.id.connect_status_tv;
      TextView connectStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (connectStatusTv == null) {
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

      id = R.id.monitor_layout;
      NeumorphCardView monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      NeumorphCardView settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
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

      // Every local is non-null at this point, because any null would have broken out of the
      // block; the cast to LinearLayout is the only check left for the root.
      return new FragmentHomeBtBandDeviceBinding((LinearLayout) rootView, bandAddressTv,
          bandLocationCv, bandLocationLayout, bloodPressureLayout, bloodPressureTv, calorieLayout,
          calorieTv, connectStatusImv, connectStatusLayout, connectStatusTv, distanceLayout,
          distanceTv, heartRateLayout, heartRateTv, monitorLayout, refreshLayout, settingsLayout,
          sleepHourTv, sleepLayout, sleepMinuteTv, sportTimeLayout, sportTimeTv, stepView);
    }
    // Converts the numeric id that failed into its full resource name, so the message identifies
    // the view by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException naming the first missing view, so a layout that lacks
    // a required id cannot produce a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
