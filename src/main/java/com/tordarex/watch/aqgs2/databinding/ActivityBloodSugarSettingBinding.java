/*
 * Binds the blood-sugar setting layout by searching an inflated root for three required children:
 * a row layout, a value text view and an on/off switch. The root can be passed in directly or
 * created through inflate. The three children become final public fields. bind checks them in
 * field order and, before any instance is built, throws with the name of the first id it cannot
 * find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityBloodSugarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bloodSugarLayout;

  @NonNull
  public final TextView bloodSugarValueTv;

  /**
   * Typed as SwitchCompat, so if the view under this id is of another class the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat deviceBloodSugarEnableSwitch;

  private ActivityBloodSugarSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bloodSugarLayout, @NonNull TextView bloodSugarValueTv,
      @NonNull SwitchCompat deviceBloodSugarEnableSwitch) {
    this.rootView = rootView;
    this.bloodSugarLayout = bloodSugarLayout;
    this.bloodSugarValueTv = bloodSugarValueTv;
    this.deviceBloodSugarEnableSwitch = deviceBloodSugarEnableSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which is the view to install as the screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityBloodSugarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodSugarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. When attachToParent is true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_blood_sugar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodSugarSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the failing lookup. With
    // three lookups, if only the switch is absent, the message names
    // device_blood_sugar_enable_switch.
    missingId: {
      id = R.id.blood_sugar_layout;
      LinearLayout bloodSugarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarLayout == null) {
        break missingId;
      }

      id = R.id.blood_sugar_value_tv;
      TextView bloodSugarValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarValueTv == null) {
        break missingId;
      }

      id = R.id.device_blood_sugar_enable_switch;
      SwitchCompat deviceBloodSugarEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceBloodSugarEnableSwitch == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new ActivityBloodSugarSettingBinding((LinearLayout) rootView, bloodSugarLayout,
          bloodSugarValueTv, deviceBloodSugarEnableSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
