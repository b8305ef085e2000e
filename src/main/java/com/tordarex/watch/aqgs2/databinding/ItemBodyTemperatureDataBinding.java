/*
 * Links the item_body_temperature_data layout to typed fields for its five required child views.
 * The inflate overloads create the tree and defer to bind, which looks up the image, the three
 * text views and the bottom line in that order. bind throws at the first view it cannot find;
 * otherwise it builds an immutable binding around the root.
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

public final class ItemBodyTemperatureDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance; bind constructs none while any of these views is missing.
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

  /**
   * Private constructor, reachable only from bind once all five views are confirmed.
   */
  private ItemBodyTemperatureDataBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ItemBodyTemperatureDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBodyTemperatureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching LayoutParams without adding
    // it; the next step does the adding.
    View root = inflater.inflate(R.layout.item_body_temperature_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBodyTemperatureDataBinding bind(@NonNull View rootView) {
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

      // The cast needs a LinearLayout root view; it is only attempted after every child is found.
      return new ItemBodyTemperatureDataBinding((LinearLayout) rootView, bodyTemperatureImv,
          bodyTemperatureStatusTv, bodyTemperatureTimeTv, bodyTemperatureValueTv, bottomLine);
    }
    // id names the lookup that failed. For example, when only body_temperature_value_tv is absent,
    // the earlier three succeed, and the message ends with package:id/body_temperature_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
