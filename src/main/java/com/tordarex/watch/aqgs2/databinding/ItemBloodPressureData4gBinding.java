/*
 * Wraps the item_blood_pressure_data_4g layout: a LinearLayout root holding a
 * NeumorphFloatingActionButton, an ImageView, status, time and value text views, and a plain View
 * (bottom_line). The inflate overloads create the views and pass the root to bind. bind finds the
 * six children by id in a fixed order and either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find.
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

/**
 * All view references are public final fields set once in the private constructor; only the root
 * is private, reached through getRoot.
 */
public final class ItemBloodPressureData4gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemBloodPressureData4gBinding(@NonNull LinearLayout rootView,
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

  /**
   * Produces a detached row: parent is null and attachToParent is false, so nothing is added and
   * no parent layout params apply.
   */
  @NonNull
  public static ItemBloodPressureData4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodPressureData4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the layout root, not parent; bind must
    // receive the root both for its lookups and for the LinearLayout cast.
    View root = inflater.inflate(R.layout.item_blood_pressure_data_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodPressureData4gBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup share one exit; the local String below can reuse
    // the label's name because labels and variables are separate namespaces in Java.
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

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemBloodPressureData4gBinding((LinearLayout) rootView, arrowRightBtn,
          bloodPressureImv, bloodPressureStatusTv, bloodPressureTimeTv, bloodPressureValueTv,
          bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
