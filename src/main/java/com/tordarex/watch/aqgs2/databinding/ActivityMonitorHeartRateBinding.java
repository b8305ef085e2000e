/*
 * Binds the heart-rate monitor screen: inflate expands the layout, and bind finds eight views by
 * ID, three NeumorphCardViews, four TextViews and a NestedScrollView, under a LinearLayout root
 * before calling the private constructor. Lookups run in a fixed order and stop at the first
 * absent ID, which bind reports in a NullPointerException, so no partially filled binding is ever
 * returned.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityMonitorHeartRateBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot; not one of the eight looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView actionLayout;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final NeumorphCardView datasLayout;

  /**
   * Found under the ID scroll_view, while the user-info binding finds its own scrollView field
   * under the camel-case ID scrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NeumorphCardView settingsLayout;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Private; arguments arrive already null-checked by bind and are stored as is.
   */
  private ActivityMonitorHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView actionLayout, @NonNull TextView actionTv, @NonNull TextView dataTv,
      @NonNull NeumorphCardView datasLayout, @NonNull NestedScrollView scrollView,
      @NonNull NeumorphCardView settingsLayout, @NonNull TextView unitTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionTv = actionTv;
    this.dataTv = dataTv;
    this.datasLayout = datasLayout;
    this.scrollView = scrollView;
    this.settingsLayout = settingsLayout;
    this.unitTv = unitTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; a true attachToParent needs a non-null
   * parent because addView is then called on it.
   */
  @NonNull
  public static ActivityMonitorHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorHeartRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id tracks the current lookup: if action_layout and action_tv are found but data_tv is not,
    // the error names data_tv and the last five views are never searched.
    missingId: {
      id = R.id.action_layout;
      // A view of another class under this ID throws ClassCastException at this assignment, before
      // the null check.
      NeumorphCardView actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.datas_layout;
      NeumorphCardView datasLayout = ViewBindings.findChildViewById(rootView, id);
      if (datasLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      NeumorphCardView settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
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

      // The LinearLayout cast happens only after all eight lookups pass, so a wrong root type
      // fails here with ClassCastException.
      return new ActivityMonitorHeartRateBinding((LinearLayout) rootView, actionLayout, actionTv,
          dataTv, datasLayout, scrollView, settingsLayout, unitTv, valueTv);
    }
    // e.g. "com.tordarex.watch.aqgs2:id/value_tv" when the value field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
