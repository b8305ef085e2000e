/*
 * Keeps typed references to the child views of the item_blood_pressure_data layout so callers can
 * fill them without repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which finds the six required children, throws if any one is absent, and hands them to
 * the private constructor. All fields are final and set once, so each binding stays tied to the
 * single tree it was built from.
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

public final class ItemBloodPressureDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once an instance exists, because bind builds no instance while
   * any lookup has failed.
   */
  @NonNull
  public final NeumorphFloatingActionButton arrowRightBtn;

  @NonNull
  public final ImageView bloodPressureImv;

  @NonNull
  public final TextView bloodPressureStatusTv;

  @NonNull
  public final TextView bloodPressureTimeTv;

  @NonNull
  public final TextView bloodPressureValueTv;

  @NonNull
  public final View bottomLine;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private ItemBloodPressureDataBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowRightBtn, @NonNull ImageView bloodPressureImv,
      @NonNull TextView bloodPressureStatusTv, @NonNull TextView bloodPressureTimeTv,
      @NonNull TextView bloodPressureValueTv, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.arrowRightBtn = arrowRightBtn;
    this.bloodPressureImv = bloodPressureImv;
    this.bloodPressureStatusTv = bloodPressureStatusTv;
    this.bloodPressureTimeTv = bloodPressureTimeTv;
    this.bloodPressureValueTv = bloodPressureValueTv;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodPressureDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for the root; they are
    // set only when the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets suitable LayoutParams; attaching is left to the next
    // step, so the inflater itself never adds the view.
    View root = inflater.inflate(R.layout.item_blood_pressure_data, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.arrow_right_btn;
      NeumorphFloatingActionButton arrowRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBtn == null) {
        break missingId;
      }

      id = R.id.blood_pressure_imv;
      ImageView bloodPressureImv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureImv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_status_tv;
      TextView bloodPressureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureStatusTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_time_tv;
      TextView bloodPressureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTimeTv == null) {
        break missingId;
      }

      id = R.id.blood_pressure_value_tv;
      TextView bloodPressureValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureValueTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, and it runs only after all six children have
      // been found.
      return new ItemBloodPressureDataBinding((LinearLayout) rootView, arrowRightBtn,
          bloodPressureImv, bloodPressureStatusTv, bloodPressureTimeTv, bloodPressureValueTv,
          bottomLine);
    }
    // Reached only through a break, with id holding the first lookup that came back null. For
    // example, if arrow_right_btn is found but blood_pressure_imv is not, the message ends with a
    // name of the form package:id/blood_pressure_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
