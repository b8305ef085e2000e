/*
 * Binds the five required child views of the item_body_temperature_data2 layout to final fields.
 * Inflating goes through bind, which finds the views in order and throws at the first one that is
 * missing. Only when all five exist does it pass them and the root to the private constructor.
 * Callers then read the fields directly and use getRoot for the whole row.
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

public final class ItemBodyTemperatureData2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are non-null for any instance, since bind constructs one only after all lookups
   * succeed.
   */
  @NonNull
  public final ImageView bodyTemperatureImv;

  @NonNull
  public final TextView bodyTemperatureStatusTv;

  @NonNull
  public final TextView bodyTemperatureTimeTv;

  @NonNull
  public final TextView bodyTemperatureValueTv;

  @NonNull
  public final View bottomLine;

  private ItemBodyTemperatureData2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bodyTemperatureImv, @NonNull TextView bodyTemperatureStatusTv,
      @NonNull TextView bodyTemperatureTimeTv, @NonNull TextView bodyTemperatureValueTv,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.bodyTemperatureImv = bodyTemperatureImv;
    this.bodyTemperatureStatusTv = bodyTemperatureStatusTv;
    this.bodyTemperatureTimeTv = bodyTemperatureTimeTv;
    this.bodyTemperatureValueTv = bodyTemperatureValueTv;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemBodyTemperatureData2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyTemperatureData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_body_temperature_data2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyTemperatureData2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.body_temperature_imv;
      ImageView bodyTemperatureImv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureImv == null) {
        break missingId;
      }

      id = R.id.body_temperature_status_tv;
      TextView bodyTemperatureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureStatusTv == null) {
        break missingId;
      }

      id = R.id.body_temperature_time_tv;
      TextView bodyTemperatureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureTimeTv == null) {
        break missingId;
      }

      id = R.id.body_temperature_value_tv;
      TextView bodyTemperatureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTemperatureValueTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; the cast is the last check, after all five children
      // are found.
      return new ItemBodyTemperatureData2Binding((LinearLayout) rootView, bodyTemperatureImv,
          bodyTemperatureStatusTv, bodyTemperatureTimeTv, bodyTemperatureValueTv, bottomLine);
    }
    // The order of the lookups decides which name is reported. For example, if
    // body_temperature_imv and body_temperature_status_tv are both absent, only the first is
    // named, as package:id/body_temperature_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
