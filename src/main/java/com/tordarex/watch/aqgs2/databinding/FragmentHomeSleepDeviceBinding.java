/*
 * Binds the fragment_home_sleep_device layout to typed fields. inflate builds the tree from that
 * resource and hands the root to bind, which finds twenty-three child views by ID, one after
 * another, and only then passes them to the private constructor. Every field here is a plain view;
 * no included layout is wrapped. Callers bind once, read the public fields and use getRoot for the
 * LinearLayout that holds them all. A missing or wrongly typed view makes bind throw, so a binding
 * is never returned half filled.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class FragmentHomeSleepDeviceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to this type, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView alertLayout;

  @NonNull
  public final NeumorphCardView breathRateLayout;

  @NonNull
  public final TextView breathRateTv;

  @NonNull
  public final TextView deepSleepTv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final NeumorphCardView heartRateLayout;

  @NonNull
  public final TextView heartRateTv;

  @NonNull
  public final NeumorphCardView homeBloodGlucoseDataLayout;

  @NonNull
  public final TextView lightSleepTv;

  @NonNull
  public final NeumorphCardView locationDeviceLayout;

  @NonNull
  public final LinearLayout noSleepDataLayout;

  @NonNull
  public final ImageView onBedImv;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NeumorphCardView settingsLayout;

  @NonNull
  public final LinearLayout sleepDataLayout;

  @NonNull
  public final NeumorphButton sleepDetailBtn;

  @NonNull
  public final TextView sleepQualityTv;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView updateTimeDoubtImv;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Takes the root and all twenty-three views in the same alphabetical order as the fields, and
   * bind must pass them in that order. Eight TextViews and six NeumorphCardViews share types, so a
   * swapped argument compiles without complaint and binds the wrong view to a field.
   */
  private FragmentHomeSleepDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView alertLayout, @NonNull NeumorphCardView breathRateLayout,
      @NonNull TextView breathRateTv, @NonNull TextView deepSleepTv,
      @NonNull TextView deviceTypeNameTv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull TextView heartRateTv, @NonNull NeumorphCardView homeBloodGlucoseDataLayout,
      @NonNull TextView lightSleepTv, @NonNull NeumorphCardView locationDeviceLayout,
      @NonNull LinearLayout noSleepDataLayout, @NonNull ImageView onBedImv,
      @NonNull TextView onlineTv, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NeumorphCardView settingsLayout, @NonNull LinearLayout sleepDataLayout,
      @NonNull NeumorphButton sleepDetailBtn, @NonNull TextView sleepQualityTv,
      @NonNull LinearLayout statusLayout, @NonNull ImageView updateTimeDoubtImv,
      @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.breathRateLayout = breathRateLayout;
    this.breathRateTv = breathRateTv;
    this.deepSleepTv = deepSleepTv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.heartRateLayout = heartRateLayout;
    this.heartRateTv = heartRateTv;
    this.homeBloodGlucoseDataLayout = homeBloodGlucoseDataLayout;
    this.lightSleepTv = lightSleepTv;
    this.locationDeviceLayout = locationDeviceLayout;
    this.noSleepDataLayout = noSleepDataLayout;
    this.onBedImv = onBedImv;
    this.onlineTv = onlineTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingsLayout = settingsLayout;
    this.sleepDataLayout = sleepDataLayout;
    this.sleepDetailBtn = sleepDetailBtn;
    this.sleepQualityTv = sleepQualityTv;
    this.statusLayout = statusLayout;
    this.updateTimeDoubtImv = updateTimeDoubtImv;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSleepDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters from the resource are not
    // applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSleepDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout
    // parameters. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_sleep_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSleepDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the first absent view in this
      // order. With only sleep_detail_btn missing, every earlier lookup succeeds and the message
      // names sleep_detail_btn.
      id = R.id.alert_layout;
      // findChildViewById is generic. A view that exists under this ID but is not a
      // NeumorphCardView fails with ClassCastException at this assignment, not with the
      // missing-view message.
      NeumorphCardView alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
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

      id = R.id.deep_sleep_tv;
      TextView deepSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepTv == null) {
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

      id = R.id.home_blood_glucose_data_layout;
      NeumorphCardView homeBloodGlucoseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBloodGlucoseDataLayout == null) {
        break missingId;
      }

      id = R.id.light_sleep_tv;
      TextView lightSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepTv == null) {
        break missingId;
      }

      id = R.id.location_device_layout;
      NeumorphCardView locationDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationDeviceLayout == null) {
        break missingId;
      }

      id = R.id.no_sleep_data_layout;
      LinearLayout noSleepDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSleepDataLayout == null) {
        break missingId;
      }

      id = R.id.on_bed_imv;
      ImageView onBedImv = ViewBindings.findChildViewById(rootView, id);
      if (onBedImv == null) {
        break missingId;
      }

      id = R.id.online_tv;
      TextView onlineTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The same holds for every typed lookup: the layout must declare progress_bar as a
      // ProgressBar or a subclass of it.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // IDs such as refresh_layout and recycler_view are names shared with other layouts. The
      // search runs only under the given root, so views of another layout do not satisfy it.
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

      id = R.id.sleep_data_layout;
      LinearLayout sleepDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDataLayout == null) {
        break missingId;
      }

      id = R.id.sleep_detail_btn;
      NeumorphButton sleepDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailBtn == null) {
        break missingId;
      }

      id = R.id.sleep_quality_tv;
      TextView sleepQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepQualityTv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.update_time_doubt_imv;
      ImageView updateTimeDoubtImv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeDoubtImv == null) {
        break missingId;
      }

      id = R.id.update_time_tv;
      TextView updateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The cast fails with ClassCastException
      // if bind was given a root that is not a LinearLayout.
      return new FragmentHomeSleepDeviceBinding((LinearLayout) rootView, alertLayout,
          breathRateLayout, breathRateTv, deepSleepTv, deviceTypeNameTv, heartRateLayout, heartRateTv,
          homeBloodGlucoseDataLayout, lightSleepTv, locationDeviceLayout, noSleepDataLayout, onBedImv,
          onlineTv, progressBar, recyclerView, refreshLayout, settingsLayout, sleepDataLayout,
          sleepDetailBtn, sleepQualityTv, statusLayout, updateTimeDoubtImv, updateTimeTv);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry name, so
    // the message names the view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
