/*
 * Binds the activity_service_record layout, which has eight required child views under a
 * LinearLayout root: two ImageViews, five TextViews and one NeumorphCardView. Both inflate
 * overloads end in bind. bind looks the views up by id in a fixed order and returns a holder whose
 * public final fields are set once by the private constructor. Any missing id stops the lookup and
 * raises a NullPointerException that names it, so no caller receives a binding with a null field.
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

import soup.neumorphism.NeumorphCardView;

public final class ActivityServiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView buyLayout;

  @NonNull
  public final ImageView deviceTypeImv;

  @NonNull
  public final TextView deviceTypeNameTv;

  @NonNull
  public final ImageView doubtImv;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final TextView endFlagTv;

  @NonNull
  public final TextView platformServiceTv;

  @NonNull
  public final TextView priceTv;

  private ActivityServiceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView buyLayout, @NonNull ImageView deviceTypeImv,
      @NonNull TextView deviceTypeNameTv, @NonNull ImageView doubtImv, @NonNull TextView endDateTv,
      @NonNull TextView endFlagTv, @NonNull TextView platformServiceTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.buyLayout = buyLayout;
    this.deviceTypeImv = deviceTypeImv;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.doubtImv = doubtImv;
    this.endDateTv = endDateTv;
    this.endFlagTv = endFlagTv;
    this.platformServiceTv = platformServiceTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for layout parameters without adding the
    // view. The addView call below does the adding, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. For example, if buy_layout is present
      // and doubt_imv is absent, id ends as R.id.doubt_imv and the four views after it are never
      // looked up.
      id = R.id.buy_layout;
      NeumorphCardView buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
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

      id = R.id.doubt_imv;
      ImageView doubtImv = ViewBindings.findChildViewById(rootView, id);
      if (doubtImv == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.end_flag_tv;
      TextView endFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (endFlagTv == null) {
        break missingId;
      }

      id = R.id.platform_service_tv;
      TextView platformServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (platformServiceTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityServiceRecordBinding((LinearLayout) rootView, buyLayout, deviceTypeImv,
          deviceTypeNameTv, doubtImv, endDateTv, endFlagTv, platformServiceTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
