/*
 * Binds R.layout.activity_settings_unit_band, whose views come as pairs of a LinearLayout row and
 * an ImageView status icon named for km, mile, 12 and 24, plus two layouts named for distance unit
 * and time mode. inflate builds the view tree and passes it to bind. bind resolves all ten
 * children by ID before the private constructor runs, so a built binding holds only non-null
 * views. A layout missing any of them makes bind throw a NullPointerException with the first
 * missing ID's resource name.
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

public final class ActivitySettingsUnitBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is paired with a status ImageView of the matching name. The binding itself does
   * not link the two; they share only the name prefix.
   */
  @NonNull
  public final LinearLayout distanceKmLayout;

  @NonNull
  public final ImageView distanceKmStatusImv;

  @NonNull
  public final LinearLayout distanceMileLayout;

  @NonNull
  public final ImageView distanceMileStatusImv;

  @NonNull
  public final LinearLayout distanceUnitLayout;

  @NonNull
  public final LinearLayout timeMode12Layout;

  @NonNull
  public final ImageView timeMode12StatusImv;

  @NonNull
  public final LinearLayout timeMode24Layout;

  @NonNull
  public final ImageView timeMode24StatusImv;

  @NonNull
  public final LinearLayout timeModeLayout;

  /**
   * Private, so bind is the only caller. It copies the already-checked references into final
   * fields.
   */
  private ActivitySettingsUnitBandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout distanceKmLayout, @NonNull ImageView distanceKmStatusImv,
      @NonNull LinearLayout distanceMileLayout, @NonNull ImageView distanceMileStatusImv,
      @NonNull LinearLayout distanceUnitLayout, @NonNull LinearLayout timeMode12Layout,
      @NonNull ImageView timeMode12StatusImv, @NonNull LinearLayout timeMode24Layout,
      @NonNull ImageView timeMode24StatusImv, @NonNull LinearLayout timeModeLayout) {
    this.rootView = rootView;
    this.distanceKmLayout = distanceKmLayout;
    this.distanceKmStatusImv = distanceKmStatusImv;
    this.distanceMileLayout = distanceMileLayout;
    this.distanceMileStatusImv = distanceMileStatusImv;
    this.distanceUnitLayout = distanceUnitLayout;
    this.timeMode12Layout = timeMode12Layout;
    this.timeMode12StatusImv = timeMode12StatusImv;
    this.timeMode24Layout = timeMode24Layout;
    this.timeMode24StatusImv = timeMode24StatusImv;
    this.timeModeLayout = timeModeLayout;
  }

  /**
   * Returns the LinearLayout root given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the caller must
   * place the returned root itself.
   */
  @NonNull
  public static ActivitySettingsUnitBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes layout params because attachToRoot is false. addView then
   * attaches the root if asked, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySettingsUnitBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_unit_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which ID is reported. For example, if time_mode_12_status_imv is
   * missing, the six lookups before it succeed, and id becomes R.id.time_mode_12_status_imv. That
   * lookup returns null, and the break skips the remaining three lookups and the constructor.
   */
  @NonNull
  public static ActivitySettingsUnitBandBinding bind(@NonNull View rootView) {
    int id;
    // Keeping id outside the labeled block lets the code after it see the ID that was being looked
    // up when the break happened.
    missingId: {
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

      id = R.id.distance_unit_layout;
      LinearLayout distanceUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitLayout == null) {
        break missingId;
      }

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

      id = R.id.time_mode_layout;
      LinearLayout timeModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeModeLayout == null) {
        break missingId;
      }

      // Reached only if all ten lookups returned views. The cast requires the root element of the
      // layout to be a LinearLayout.
      return new ActivitySettingsUnitBandBinding((LinearLayout) rootView, distanceKmLayout,
          distanceKmStatusImv, distanceMileLayout, distanceMileStatusImv, distanceUnitLayout,
          timeMode12Layout, timeMode12StatusImv, timeMode24Layout, timeMode24StatusImv,
          timeModeLayout);
    }
    // Runs only after a break, never after a successful return. rootView's Resources turn the
    // failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
