/*
 * Wraps the item_blood_glucose_data layout: a LinearLayout root with a plain View (bottom_line),
 * text views for date, time, status and within_hrs_meal, a nested LinearLayout, a
 * NeumorphFloatingActionButton and an ImageView. Either inflate overload builds the tree and
 * passes it to bind, which resolves all eight children by id before constructing the binding.
 * Callers then read the public final fields directly and use getRoot for the row itself.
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

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemBloodGlucoseDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView dateTv;

  /**
   * A LinearLayout found by its own id, item_blood_glucose_layout, and held apart from rootView,
   * which is the layout root kept privately.
   */
  @NonNull
  public final LinearLayout itemBloodGlucoseLayout;

  @NonNull
  public final NeumorphFloatingActionButton rightBtn;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView withinHrsMealImv;

  @NonNull
  public final TextView withinHrsMealTv;

  private ItemBloodGlucoseDataBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView dateTv, @NonNull LinearLayout itemBloodGlucoseLayout,
      @NonNull NeumorphFloatingActionButton rightBtn, @NonNull TextView statusTv,
      @NonNull TextView timeTv, @NonNull ImageView withinHrsMealImv,
      @NonNull TextView withinHrsMealTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.dateTv = dateTv;
    this.itemBloodGlucoseLayout = itemBloodGlucoseLayout;
    this.rightBtn = rightBtn;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.withinHrsMealImv = withinHrsMealImv;
    this.withinHrsMealTv = withinHrsMealTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodGlucoseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachToRoot, because with true it would return parent
   * instead of the layout root and bind would search the wrong tree; attaching is done afterwards
   * with addView.
   */
  @NonNull
  public static ItemBloodGlucoseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_glucose_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, bottom_line through within_hrs_meal_tv; the first null stops the
   * chain, so later ids are not checked and only one id is reported. For example, if status_tv and
   * time_tv are both absent, status_tv is reported.
   */
  @NonNull
  public static ItemBloodGlucoseDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.item_blood_glucose_layout;
      LinearLayout itemBloodGlucoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBloodGlucoseLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      NeumorphFloatingActionButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.within_hrs_meal_imv;
      ImageView withinHrsMealImv = ViewBindings.findChildViewById(rootView, id);
      if (withinHrsMealImv == null) {
        break missingId;
      }

      id = R.id.within_hrs_meal_tv;
      TextView withinHrsMealTv = ViewBindings.findChildViewById(rootView, id);
      if (withinHrsMealTv == null) {
        break missingId;
      }

      // Every argument here is non-null because each lookup above breaks out on null; the root
      // cast requires a LinearLayout root.
      return new ItemBloodGlucoseDataBinding((LinearLayout) rootView, bottomLine, dateTv,
          itemBloodGlucoseLayout, rightBtn, statusTv, timeTv, withinHrsMealImv, withinHrsMealTv);
    }
    // Only the break paths reach this point, since the block otherwise ends in the return above;
    // id still holds the value set by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
