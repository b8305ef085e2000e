/*
 * Wraps one inflated item_health_data layout with typed references to its root LinearLayout and
 * twelve child views: text views, an image view, several inner LinearLayouts and one
 * NeumorphCardView. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or from bind on a root they already hold. bind resolves all twelve IDs one by one
 * before the private constructor stores them in final fields, so an instance carries every child.
 * The first ID it cannot resolve ends the call with a NullPointerException.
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

public final class ItemHealthDataBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bloodPressureLayout;

  @NonNull
  public final TextView bloodPressureUnitTv;

  @NonNull
  public final TextView bloodPressureValueTv;

  @NonNull
  public final NeumorphCardView heartRateLayout;

  @NonNull
  public final LinearLayout hourMinuteLayout;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout normalDataLayout;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null
   * views.
   */
  private ItemHealthDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bloodPressureLayout, @NonNull TextView bloodPressureUnitTv,
      @NonNull TextView bloodPressureValueTv, @NonNull NeumorphCardView heartRateLayout,
      @NonNull LinearLayout hourMinuteLayout, @NonNull TextView hourTv, @NonNull ImageView iconIv,
      @NonNull TextView minuteTv, @NonNull TextView nameTv, @NonNull LinearLayout normalDataLayout,
      @NonNull TextView unitTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.bloodPressureLayout = bloodPressureLayout;
    this.bloodPressureUnitTv = bloodPressureUnitTv;
    this.bloodPressureValueTv = bloodPressureValueTv;
    this.heartRateLayout = heartRateLayout;
    this.hourMinuteLayout = hourMinuteLayout;
    this.hourTv = hourTv;
    this.iconIv = iconIv;
    this.minuteTv = minuteTv;
    this.nameTv = nameTv;
    this.normalDataLayout = normalDataLayout;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root, so its layout_
    // attributes in XML are dropped unless the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes: the inflater then returns the item
    // root rather than parent, which bind requires, and still uses parent to build the root's
    // layout params. Attaching is done afterwards by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the ID that failed.
    // With twelve lookups in this order, a layout lacking both hour_tv and unit_tv reports
    // hour_tv, since it is checked sixth and unit_tv eleventh.
    missingId: {
      id = R.id.blood_pressure_layout;
      LinearLayout bloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.blood_pressure_unit_tv;
      TextView bloodPressureUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureUnitTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_value_tv;
      TextView bloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_layout;
      NeumorphCardView heartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateLayout == null) {
        break missingId;
      }

      id = R.id.hour_minute_layout;
      LinearLayout hourMinuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourMinuteLayout == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.normal_data_layout;
      LinearLayout normalDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalDataLayout == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast needs the root to be a LinearLayout or it
      // throws ClassCastException.
      return new ItemHealthDataBinding((LinearLayout) rootView, bloodPressureLayout,
          bloodPressureUnitTv, bloodPressureValueTv, heartRateLayout, hourMinuteLayout, hourTv,
          iconIv, minuteTv, nameTv, normalDataLayout, unitTv, valueTv);
    }
    // getResourceName gives the full package:id/entry name, so for a missing hour_tv the message
    // is the fixed prefix followed by a name ending in :id/hour_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
