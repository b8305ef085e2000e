/*
 * Holds direct, typed references to the views of the fragment_home_bt_watch_device layout, so
 * callers can read and update them without repeated id lookups. Creation runs one way: inflate
 * builds the view tree from the layout resource, then bind resolves every required child by id.
 * Only when all of them are found does the private constructor store them in final fields. A
 * single absent view stops binding with a NullPointerException that names the first missing id, so
 * a layout edit that drops or renames a view fails at bind time rather than later. After
 * construction the references never change.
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

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Each of the 48 public fields is the live view found in the inflated tree, so setting
 * text or visibility through a field changes the screen directly.
 */
public final class FragmentHomeBtWatchDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most readings come as a NeumorphCardView and a TextView whose names match, such as
   * bloodOxygenLayout with bloodOxygenTv. That pairing exists only in the names and is never
   * checked here.
   */
  @NonNull
  public final NeumorphCardView bloodOxygenLayout;

  @NonNull
  public final TextView bloodOxygenTv;

  @NonNull
  public final NeumorphCardView bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureTv;

  @NonNull
  public final NeumorphCardView bodyTemperatureLayout;

  @NonNull
  public final TextView bodyTemperatureTv;

  @NonNull
  public final NeumorphCardView calorieLayout;

  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final NeumorphCardView captureLayout;

  /**
   * Connection status uses three separate required views: image, container and text. A layout that
   * wants to hide one of them must still keep it in the tree, or binding fails.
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
  public final NeumorphCardView ecgLayout;

  /**
   * Declared as LinearLayout, unlike the card rows around it. The declared type must match the
   * element with this id in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout fatigueStatus1Layout;

  @NonNull
  public final TextView fatigueStatus1Tv;

  @NonNull
  public final NeumorphCardView heartRateLayout;

  @NonNull
  public final TextView heartRateTv;

  /**
   * The fields prefixed home repeat several readings (blood oxygen, pressure, body temperature,
   * heart rate, sleep, sport) under their own ids. Both sets are required, so the layout must
   * contain both sets.
   */
  @NonNull
  public final NeumorphCardView homeBloodOxygenDataLayout;

  @NonNull
  public final TextView homeBloodOxygenTv;

  @NonNull
  public final NeumorphCardView homeBloodPressureDataLayout;

  @NonNull
  public final TextView homeBloodPressureTv;

  @NonNull
  public final NeumorphCardView homeBodyTemperatureDataLayout;

  @NonNull
  public final TextView homeBodyTemperatureTv;

  @NonNull
  public final LinearLayout homeHealthReportLayout;

  @NonNull
  public final NeumorphCardView homeHeartRateLayout;

  @NonNull
  public final TextView homeHeartRateTv;

  @NonNull
  public final NeumorphCardView homeSleepDataLayout;

  /**
   * Sleep hours and minutes sit in separate TextViews. Nothing here formats them or combines them
   * into one value.
   */
  @NonNull
  public final TextView homeSleepHourTv;

  @NonNull
  public final TextView homeSleepMinuteTv;

  @NonNull
  public final NeumorphCardView homeSportLayout;

  @NonNull
  public final TextView homeSportTv;

  /**
   * newHealthData and oldHealthData are both bound on every call. Nothing here changes which of
   * them is visible.
   */
  @NonNull
  public final LinearLayout newHealthData;

  @NonNull
  public final LinearLayout oldHealthData;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. bind only locates it and
   * attaches no listener.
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
  public final NeumorphCardView sportLayout;

  @NonNull
  public final TextView sportTv;

  /**
   * Custom view from the app's progress widget package. It is stored and exposed here with no
   * setup.
   */
  @NonNull
  public final CircleView stepView;

  @NonNull
  public final NeumorphCardView uvTimeLayout;

  @NonNull
  public final TextView uvTimeTv;

  @NonNull
  public final LinearLayout viewEcgLayout;

  @NonNull
  public final TextView viewEcgReportTv;

  @NonNull
  public final TextView viewRoomRiskTrendsTv;

  /**
   * Private, so instances come only from bind, which has checked every argument first. Arguments
   * are matched by position, and many neighbouring parameters share a type. Swapping two of them
   * in the call would still compile but would put the wrong view in a field.
   */
  private FragmentHomeBtWatchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView bloodOxygenLayout, @NonNull TextView bloodOxygenTv,
      @NonNull NeumorphCardView bloodPressureLayout, @NonNull TextView bloodPressureTv,
      @NonNull NeumorphCardView bodyTemperatureLayout, @NonNull TextView bodyTemperatureTv,
      @NonNull NeumorphCardView calorieLayout, @NonNull TextView calorieTv,
      @NonNull NeumorphCardView captureLayout, @NonNull ImageView connectStatusImv,
      @NonNull LinearLayout connectStatusLayout, @NonNull TextView connectStatusTv,
      @NonNull NeumorphCardView distanceLayout, @NonNull TextView distanceTv,
      @NonNull NeumorphCardView ecgLayout, @NonNull LinearLayout fatigueStatus1Layout,
      @NonNull TextView fatigueStatus1Tv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull NeumorphCardView homeBloodOxygenDataLayout,
      @NonNull TextView homeBloodOxygenTv, @NonNull NeumorphCardView homeBloodPressureDataLayout,
      @NonNull TextView homeBloodPressureTv, @NonNull NeumorphCardView homeBodyTemperatureDataLayout,
      @NonNull TextView homeBodyTemperatureTv, @NonNull LinearLayout homeHealthReportLayout,
      @NonNull NeumorphCardView homeHeartRateLayout, @NonNull TextView homeHeartRateTv,
      @NonNull NeumorphCardView homeSleepDataLayout, @NonNull TextView homeSleepHourTv,
      @NonNull TextView homeSleepMinuteTv, @NonNull NeumorphCardView homeSportLayout,
      @NonNull TextView homeSportTv, @NonNull LinearLayout newHealthData,
      @NonNull LinearLayout oldHealthData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeumorphCardView settingsLayout, @NonNull TextView sleepHourTv,
      @NonNull NeumorphCardView sleepLayout, @NonNull TextView sleepMinuteTv,
      @NonNull NeumorphCardView sportLayout, @NonNull TextView sportTv,
      @NonNull CircleView stepView, @NonNull NeumorphCardView uvTimeLayout,
      @NonNull TextView uvTimeTv, @NonNull LinearLayout viewEcgLayout,
      @NonNull TextView viewEcgReportTv, @NonNull TextView viewRoomRiskTrendsTv) {
    // Plain assignments with no null checks. The @NonNull annotations only guide lint, so non-null
    // values here depend on bind having checked each lookup.
    this.rootView = rootView;
    this.bloodOxygenLayout = bloodOxygenLayout;
    this.bloodOxygenTv = bloodOxygenTv;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureTv = bloodPressureTv;
    this.bodyTemperatureLayout = bodyTemperatureLayout;
    this.bodyTemperatureTv = bodyTemperatureTv;
    this.calorieLayout = calorieLayout;
    this.calorieTv = calorieTv;
    this.captureLayout = captureLayout;
    this.connectStatusImv = connectStatusImv;
    this.connectStatusLayout = connectStatusLayout;
    this.connectStatusTv = connectStatusTv;
    this.distanceLayout = distanceLayout;
    this.distanceTv = distanceTv;
    this.ecgLayout = ecgLayout;
    this.fatigueStatus1Layout = fatigueStatus1Layout;
    this.fatigueStatus1Tv = fatigueStatus1Tv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.homeBloodOxygenDataLayout = homeBloodOxygenDataLayout;
    this.homeBloodOxygenTv = homeBloodOxygenTv;
    this.homeBloodPressureDataLayout = homeBloodPressureDataLayout;
    this.homeBloodPressureTv = homeBloodPressureTv;
    this.homeBodyTemperatureDataLayout = homeBodyTemperatureDataLayout;
    this.homeBodyTemperatureTv = homeBodyTemperatureTv;
    this.homeHealthReportLayout = homeHealthReportLayout;
    this.homeHeartRateLayout = homeHeartRateLayout;
    this.homeHeartRateTv = homeHeartRateTv;
    this.homeSleepDataLayout = homeSleepDataLayout;
    this.homeSleepHourTv = homeSleepHourTv;
    this.homeSleepMinuteTv = homeSleepMinuteTv;
    this.homeSportLayout = homeSportLayout;
    this.homeSportTv = homeSportTv;
    this.newHealthData = newHealthData;
    this.oldHealthData = oldHealthData;
    this.refreshLayout = refreshLayout;
    this.settingsLayout = settingsLayout;
    this.sleepHourTv = sleepHourTv;
    this.sleepLayout = sleepLayout;
    this.sleepMinuteTv = sleepMinuteTv;
    this.sportLayout = sportLayout;
    this.sportTv = sportTv;
    this.stepView = stepView;
    this.uvTimeLayout = uvTimeLayout;
    this.uvTimeTv = uvTimeTv;
    this.viewEcgLayout = viewEcgLayout;
    this.viewEcgReportTv = viewEcgReportTv;
    this.viewRoomRiskTrendsTv = viewRoomRiskTrendsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBtWatchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBtWatchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than the parent. parent is still passed so that LayoutInflater can build the root's layout
    // parameters for that container.
    View root = inflater.inflate(R.layout.fragment_home_bt_watch_device, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout root that bind expects.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view shows up here as the exception from bind. By then the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBtWatchDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break jumps to the code
    // after the block, while full success returns from inside it. So the code after the block runs
    // only when a view is missing.
    missingId: {
      // Example: if blood_oxygen_layout is present but blood_oxygen_tv is absent, id still holds
      // R.id.blood_oxygen_tv at the break. That is the name the exception reports.
      id = R.id.blood_oxygen_layout;
      // ViewBindings.findChildViewById returns the match cast to the declared local type. A view
      // of another class under this id throws ClassCastException at this assignment; it does not
      // come back as null.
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

      id = R.id.body_temperature_layout;
      NeumorphCardView bodyTemperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureLayout == null) {
        break missingId;
      }

      id = R.id.body_temperature_tv;
      TextView bodyTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureTv == null) {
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

      id = R.id.capture_layout;
      NeumorphCardView captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      // From here the lookups mix ImageView, LinearLayout and TextView. The declared type of each
      // local is the contract with the layout element of that id.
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

      id = R.id.ecg_layout;
      NeumorphCardView ecgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecgLayout == null) {
        break missingId;
      }

      // These ids contain a digit between underscores. The layout must use exactly the same
      // spelling, because each R.id constant is resolved by its exact name.
      id = R.id.fatigue_status_1_layout;
      LinearLayout fatigueStatus1Layout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus1Layout == null) {
        break missingId;
      }

      id = R.id.fatigue_status_1_tv;
      TextView fatigueStatus1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus1Tv == null) {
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

      id = R.id.home_blood_oxygen_data_layout;
      NeumorphCardView homeBloodOxygenDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodOxygenDataLayout == null) {
        break missingId;
      }

      id = R.id.home_blood_oxygen_tv;
      TextView homeBloodOxygenTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodOxygenTv == null) {
        break missingId;
      }

      id = R.id.home_blood_pressure_data_layout;
      NeumorphCardView homeBloodPressureDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodPressureDataLayout == null) {
        break missingId;
      }

      id = R.id.home_blood_pressure_tv;
      TextView homeBloodPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodPressureTv == null) {
        break missingId;
      }

      id = R.id.home_body_temperature_data_layout;
      NeumorphCardView homeBodyTemperatureDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBodyTemperatureDataLayout == null) {
        break missingId;
      }

      id = R.id.home_body_temperature_tv;
      TextView homeBodyTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (homeBodyTemperatureTv == null) {
        break missingId;
      }

      id = R.id.home_health_report_layout;
      LinearLayout homeHealthReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHealthReportLayout == null) {
        break missingId;
      }

      id = R.id.home_heart_rate_layout;
      NeumorphCardView homeHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.home_heart_rate_tv;
      TextView homeHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartRateTv == null) {
        break missingId;
      }

      id = R.id.home_sleep_data_layout;
      NeumorphCardView homeSleepDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepDataLayout == null) {
        break missingId;
      }

      id = R.id.home_sleep_hour_tv;
      TextView homeSleepHourTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepHourTv == null) {
        break missingId;
      }

      id = R.id.home_sleep_minute_tv;
      TextView homeSleepMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepMinuteTv == null) {
        break missingId;
      }

      id = R.id.home_sport_layout;
      NeumorphCardView homeSportLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSportLayout == null) {
        break missingId;
      }

      id = R.id.home_sport_tv;
      TextView homeSportTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSportTv == null) {
        break missingId;
      }

      id = R.id.new_health_data;
      LinearLayout newHealthData = ViewBindings.findChildViewById(rootView, id);
      if (newHealthData == null) {
        break missingId;
      }

      id = R.id.old_health_data;
      LinearLayout oldHealthData = ViewBindings.findChildViewById(rootView, id);
      if (oldHealthData == null) {
        break missingId;
      }

      // Looked up like any other child. The refresh container gets no special handling and is just
      // as required.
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

      id = R.id.sport_layout;
      NeumorphCardView sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }

      id = R.id.sport_tv;
      TextView sportTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTv == null) {
        break missingId;
      }

      // The only camelCase id in this method. If the layout renamed it to snake_case,
      // R.id.stepView would stop existing and this line would fail to build rather than fail at
      // run time.
      id = R.id.stepView;
      CircleView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.uv_time_layout;
      NeumorphCardView uvTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (uvTimeLayout == null) {
        break missingId;
      }

      id = R.id.uv_time_tv;
      TextView uvTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (uvTimeTv == null) {
        break missingId;
      }

      id = R.id.view_ecg_layout;
      LinearLayout viewEcgLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEcgLayout == null) {
        break missingId;
      }

      id = R.id.view_ecg_report_tv;
      TextView viewEcgReportTv = ViewBindings.findChildViewById(rootView, id);
      if (viewEcgReportTv == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 48 required views were found under rootView.
      id = R.id.view_room_risk_trends_tv;
      TextView viewRoomRiskTrendsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomRiskTrendsTv == null) {
        break missingId;
      }

      // The cast of rootView is checked only here. A root that is not a LinearLayout fails with
      // ClassCastException, but only after every child lookup has succeeded.
      return new FragmentHomeBtWatchDeviceBinding((LinearLayout) rootView, bloodOxygenLayout,
          bloodOxygenTv, bloodPressureLayout, bloodPressureTv, bodyTemperatureLayout,
          bodyTemperatureTv, calorieLayout, calorieTv, captureLayout, connectStatusImv,
          connectStatusLayout, connectStatusTv, distanceLayout, distanceTv, ecgLayout,
          fatigueStatus1Layout, fatigueStatus1Tv, heartRateLayout, heartRateTv,
          homeBloodOxygenDataLayout, homeBloodOxygenTv, homeBloodPressureDataLayout,
          homeBloodPressureTv, homeBodyTemperatureDataLayout, homeBodyTemperatureTv,
          homeHealthReportLayout, homeHeartRateLayout, homeHeartRateTv, homeSleepDataLayout,
          homeSleepHourTv, homeSleepMinuteTv, homeSportLayout, homeSportTv, newHealthData,
          oldHealthData, refreshLayout, settingsLayout, sleepHourTv, sleepLayout, sleepMinuteTv,
          sportLayout, sportTv, stepView, uvTimeLayout, uvTimeTv, viewEcgLayout, viewEcgReportTv,
          viewRoomRiskTrendsTv);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName turns that
    // numeric id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance. The
    // message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
