/*
 * Wraps the item_blood_oxygen_data layout: a LinearLayout root with a
 * NeumorphFloatingActionButton, an ImageView, value, time and status text views, and a plain View
 * (bottom_line). Instances are built only through the static methods: inflate creates the views
 * and calls bind. bind resolves each child by id and passes them to the private constructor, so no
 * binding exists with an unset field.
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

public final class ItemBloodOxygenDataBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, the same class bind casts the root to.
   */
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

  private ItemBloodOxygenDataBinding(@NonNull LinearLayout rootView,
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

  /**
   * Shorthand for inflate(inflater, null, false): the row is created with no parent and no
   * parent-derived layout params, and attaching it is left to the caller.
   */
  @NonNull
  public static ItemBloodOxygenDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but always attachToRoot false, so it returns the row itself; when
   * attachToParent is true the row is added to parent afterwards, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static ItemBloodOxygenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blood_oxygen_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBloodOxygenDataBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that failed. For
    // example, an absent blood_oxygen_status_tv leaves id equal to R.id.blood_oxygen_status_tv and
    // skips the last three lookups.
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

      return new ItemBloodOxygenDataBinding((LinearLayout) rootView, arrowRightBtn, bloodOxygenImv,
          bloodOxygenStatusTv, bloodOxygenTimeTv, bloodOxygenValueTv, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
