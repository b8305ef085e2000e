/*
 * Binds item_alert, an alert row with a cycle text, a neumorphic delete button, an enable switch,
 * an inner layout, a name text, a time text in a custom font and a bottom line. inflate creates
 * the row and bind finds all seven children by id under the LinearLayout root. It returns a
 * binding only if each is present and of the declared type, and otherwise throws during bind.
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
import com.tordarex.watch.aqgs2.widget.FontNumberLightTextView;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertCycleTv;

  /**
   * This view comes from the soup.neumorphism library, so the layout must declare this exact
   * widget type for bind to succeed.
   */
  @NonNull
  public final NeumorphFloatingActionButton alertDeleteBtn;

  @NonNull
  public final SwitchCompat alertEnableSwitch;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final TextView alertNameTv;

  /**
   * This is the app's own FontNumberLightTextView. A plain TextView with this id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final FontNumberLightTextView alertTimeTv;

  /**
   * This is typed as a plain View, so any view type with id bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  private ItemAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView alertCycleTv,
      @NonNull NeumorphFloatingActionButton alertDeleteBtn,
      @NonNull SwitchCompat alertEnableSwitch, @NonNull LinearLayout alertLayout,
      @NonNull TextView alertNameTv, @NonNull FontNumberLightTextView alertTimeTv,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.alertCycleTv = alertCycleTv;
    this.alertDeleteBtn = alertDeleteBtn;
    this.alertEnableSwitch = alertEnableSwitch;
    this.alertLayout = alertLayout;
    this.alertNameTv = alertNameTv;
    this.alertTimeTv = alertTimeTv;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root for bind. An attachToParent of true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is alert_cycle_tv, alert_delete_btn, alert_enable_switch, alert_layout,
    // alert_name_tv, alert_time_tv, bottom_line. id is set before each, so a break reports the
    // first absent view. For example, if alert_layout and bottom_line are both missing,
    // alert_layout is named.
    missingId: {
      id = R.id.alert_cycle_tv;
      TextView alertCycleTv = ViewBindings.findChildViewById(rootView, id);
      if (alertCycleTv == null) {
        break missingId;
      }

      id = R.id.alert_delete_btn;
      // The generic lookup returns the declared type. A view with this id but of another class
      // throws ClassCastException rather than returning null.
      NeumorphFloatingActionButton alertDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertDeleteBtn == null) {
        break missingId;
      }

      id = R.id.alert_enable_switch;
      SwitchCompat alertEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertEnableSwitch == null) {
        break missingId;
      }

      id = R.id.alert_layout;
      LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alert_name_tv;
      TextView alertNameTv = ViewBindings.findChildViewById(rootView, id);
      if (alertNameTv == null) {
        break missingId;
      }

      id = R.id.alert_time_tv;
      FontNumberLightTextView alertTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTimeTv == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout. alertLayout is a separate child, not the root.
      return new ItemAlertBinding((LinearLayout) rootView, alertCycleTv, alertDeleteBtn,
          alertEnableSwitch, alertLayout, alertNameTv, alertTimeTv, bottomLine);
    }
    // Reached only through a break. The numeric id becomes its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
