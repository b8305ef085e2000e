/*
 * Wraps the item_blood_oxygen_data_4g layout: a LinearLayout root holding a
 * NeumorphFloatingActionButton, an ImageView, three text views for status, time and value, and a
 * plain View (bottom_line). inflate builds the tree and delegates to bind, which finds all six
 * children by id and returns a binding whose fields are final. Those fields are set once in the
 * private constructor and never reassigned.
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
 * Holds no state beyond view references; each call to inflate or bind produces a new instance tied
 * to one view tree.
 */
public final class ItemBloodOxygenData4gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphFloatingActionButton arrowRightBtn;

  @NonNull
  public final ImageView bloodOxygenImv;

  @NonNull
  public final TextView bloodOxygenStatusTv;

  @NonNull
  public final TextView bloodOxygenTimeTv;

  @NonNull
  public final TextView bloodOxygenValueTv;

  @NonNull
  public final View bottomLine;

  private ItemBloodOxygenData4gBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowRightBtn, @NonNull ImageView bloodOxygenImv,
      @NonNull TextView bloodOxygenStatusTv, @NonNull TextView bloodOxygenTimeTv,
      @NonNull TextView bloodOxygenValueTv, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.arrowRightBtn = arrowRightBtn;
    this.bloodOxygenImv = bloodOxygenImv;
    this.bloodOxygenStatusTv = bloodOxygenStatusTv;
    this.bloodOxygenTimeTv = bloodOxygenTimeTv;
    this.bloodOxygenValueTv = bloodOxygenValueTv;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodOxygenData4gBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachToRoot, so it returns the inflated root; a true
   * attachToParent then adds that root to parent, which must be non-null.
   */
  @NonNull
  public static ItemBloodOxygenData4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_oxygen_data_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order arrow_right_btn, blood_oxygen_imv, blood_oxygen_status_tv,
   * blood_oxygen_time_tv, blood_oxygen_value_tv, bottom_line; the first absent one is reported, so
   * if only bottom_line is absent, every other lookup runs first.
   */
  @NonNull
  public static ItemBloodOxygenData4gBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_right_btn;
      NeumorphFloatingActionButton arrowRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBtn == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_imv;
      ImageView bloodOxygenImv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenImv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_status_tv;
      TextView bloodOxygenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenStatusTv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_time_tv;
      TextView bloodOxygenTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenTimeTv == null) {
        break missingId;
      }

      id = R.id.blood_oxygen_value_tv;
      TextView bloodOxygenValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenValueTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ItemBloodOxygenData4gBinding((LinearLayout) rootView, arrowRightBtn, bloodOxygenImv,
          bloodOxygenStatusTv, bloodOxygenTimeTv, bloodOxygenValueTv, bottomLine);
    }
    // getResourceName converts the failing int id into its full resource name so the exception
    // text is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
