/*
 * Binds the unit settings layout to typed fields. inflate builds the view tree from
 * R.layout.activity_settings_unit and hands it to bind. bind looks up sixteen child views by id
 * and passes them, with the root, to the private constructor. The children come in eight pairs,
 * each a LinearLayout followed by an ImageView: two body temperature options, two distance
 * options, two language options and two time mode options. An instance is only created after every
 * lookup succeeds, and its final fields are set once in the constructor.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivitySettingsUnitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each option's LinearLayout is paired with the ImageView declared right after it, and the
   * fields follow the same order as the lookups in bind.
   */
  @NonNull
  public final LinearLayout bodyTemperatureCentigradeLayout;

  @NonNull
  public final ImageView bodyTemperatureCentigradeStatusImv;

  @NonNull
  public final LinearLayout bodyTemperatureFahrenheitLayout;

  @NonNull
  public final ImageView bodyTemperatureFahrenheitStatusImv;

  @NonNull
  public final LinearLayout distanceKmLayout;

  @NonNull
  public final ImageView distanceKmStatusImv;

  @NonNull
  public final LinearLayout distanceMileLayout;

  @NonNull
  public final ImageView distanceMileStatusImv;

  @NonNull
  public final LinearLayout languageChineseLayout;

  @NonNull
  public final ImageView languageChineseStatusImv;

  @NonNull
  public final LinearLayout languageEnglishLayout;

  @NonNull
  public final ImageView languageEnglishStatusImv;

  @NonNull
  public final LinearLayout timeMode12Layout;

  @NonNull
  public final ImageView timeMode12StatusImv;

  @NonNull
  public final LinearLayout timeMode24Layout;

  @NonNull
  public final ImageView timeMode24StatusImv;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each
   * argument is the view found for its matching id.
   */
  private ActivitySettingsUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyTemperatureCentigradeLayout,
      @NonNull ImageView bodyTemperatureCentigradeStatusImv,
      @NonNull LinearLayout bodyTemperatureFahrenheitLayout,
      @NonNull ImageView bodyTemperatureFahrenheitStatusImv,
      @NonNull LinearLayout distanceKmLayout, @NonNull ImageView distanceKmStatusImv,
      @NonNull LinearLayout distanceMileLayout, @NonNull ImageView distanceMileStatusImv,
      @NonNull LinearLayout languageChineseLayout, @NonNull ImageView languageChineseStatusImv,
      @NonNull LinearLayout languageEnglishLayout, @NonNull ImageView languageEnglishStatusImv,
      @NonNull LinearLayout timeMode12Layout, @NonNull ImageView timeMode12StatusImv,
      @NonNull LinearLayout timeMode24Layout, @NonNull ImageView timeMode24StatusImv) {
    this.rootView = rootView;
    this.bodyTemperatureCentigradeLayout = bodyTemperatureCentigradeLayout;
    this.bodyTemperatureCentigradeStatusImv = bodyTemperatureCentigradeStatusImv;
    this.bodyTemperatureFahrenheitLayout = bodyTemperatureFahrenheitLayout;
    this.bodyTemperatureFahrenheitStatusImv = bodyTemperatureFahrenheitStatusImv;
    this.distanceKmLayout = distanceKmLayout;
    this.distanceKmStatusImv = distanceKmStatusImv;
    this.distanceMileLayout = distanceMileLayout;
    this.distanceMileStatusImv = distanceMileStatusImv;
    this.languageChineseLayout = languageChineseLayout;
    this.languageChineseStatusImv = languageChineseStatusImv;
    this.languageEnglishLayout = languageEnglishLayout;
    this.languageEnglishStatusImv = languageEnglishStatusImv;
    this.timeMode12Layout = timeMode12Layout;
    this.timeMode12StatusImv = timeMode12StatusImv;
    this.timeMode24Layout = timeMode24Layout;
    this.timeMode24StatusImv = timeMode24StatusImv;
  }

  /**
   * Returns the view that was passed to bind, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingsUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_settings_unit, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required child is missing, the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that failed.
    // The order of the steps decides which id is reported when several are absent. For example, if
    // both distance_mile_layout and time_mode_24_status_imv are missing, the block stops at
    // distance_mile_layout and only that name reaches the message.
    missingId: {
      id = R.id.body_temperature_centigrade_layout;
      // findChildViewById searches the views under rootView, and null means no view with this id
      // was found there. The generic result is cast at this assignment, so a view of another class
      // under this id would throw ClassCastException here.
      LinearLayout bodyTemperatureCentigradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureCentigradeLayout == null) {
        break missingId;
      }

      id = R.id.body_temperature_centigrade_status_imv;
      ImageView bodyTemperatureCentigradeStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureCentigradeStatusImv == null) {
        break missingId;
      }

      id = R.id.body_temperature_fahrenheit_layout;
      LinearLayout bodyTemperatureFahrenheitLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureFahrenheitLayout == null) {
        break missingId;
      }

      id = R.id.body_temperature_fahrenheit_status_imv;
      ImageView bodyTemperatureFahrenheitStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureFahrenheitStatusImv == null) {
        break missingId;
      }

      id = R.id.distance_km_layout;
      LinearLayout distanceKmLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceKmLayout == null) {
        break missingId;
      }

      id = R.id.distance_km_status_imv;
      ImageView distanceKmStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (distanceKmStatusImv == null) {
        break missingId;
      }

      id = R.id.distance_mile_layout;
      LinearLayout distanceMileLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceMileLayout == null) {
        break missingId;
      }

      id = R.id.distance_mile_status_imv;
      ImageView distanceMileStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (distanceMileStatusImv == null) {
        break missingId;
      }

      id = R.id.language_chinese_layout;
      LinearLayout languageChineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageChineseLayout == null) {
        break missingId;
      }

      id = R.id.language_chinese_status_imv;
      ImageView languageChineseStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (languageChineseStatusImv == null) {
        break missingId;
      }

      id = R.id.language_english_layout;
      LinearLayout languageEnglishLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglishLayout == null) {
        break missingId;
      }

      id = R.id.language_english_status_imv;
      ImageView languageEnglishStatusImv = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglishStatusImv == null) {
        break missingId;
      }

      // The time mode pair is the last one checked. Reaching it means all twelve earlier lookups
      // succeeded.
      id = R.id.time_mode_12_layout;
      LinearLayout timeMode12Layout = ViewBindings.findChildViewById(rootView, id);
      if (timeMode12Layout == null) {
        break missingId;
      }

      id = R.id.time_mode_12_status_imv;
      ImageView timeMode12StatusImv = ViewBindings.findChildViewById(rootView, id);
      if (timeMode12StatusImv == null) {
        break missingId;
      }

      id = R.id.time_mode_24_layout;
      LinearLayout timeMode24Layout = ViewBindings.findChildViewById(rootView, id);
      if (timeMode24Layout == null) {
        break missingId;
      }

      id = R.id.time_mode_24_status_imv;
      ImageView timeMode24StatusImv = ViewBindings.findChildViewById(rootView, id);
      if (timeMode24StatusImv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivitySettingsUnitBinding((LinearLayout) rootView,
          bodyTemperatureCentigradeLayout, bodyTemperatureCentigradeStatusImv,
          bodyTemperatureFahrenheitLayout, bodyTemperatureFahrenheitStatusImv, distanceKmLayout,
          distanceKmStatusImv, distanceMileLayout, distanceMileStatusImv, languageChineseLayout,
          languageChineseStatusImv, languageEnglishLayout, languageEnglishStatusImv,
          timeMode12Layout, timeMode12StatusImv, timeMode24Layout, timeMode24StatusImv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child surfaces as this NullPointerException, both for direct bind calls and
    // for inflate, which ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
