/*
 * Binds the fall_alarm_detail_setting layout to typed final fields. Fifteen of them are views in
 * three parallel groups of five, prefixed fallAlarm, fallStay and fallLongStay. Each group has a
 * switch, a setting layout, a time setting layout, and title and value text views. The included
 * title bar is exposed as the nested LayoutTitleBarBinding headBar. inflate builds the view tree
 * and passes its root to bind, which resolves all sixteen ids in a fixed order. bind either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find, so code reading these non-null final fields needs no null checks.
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

public final class FallAlarmDetailSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fallAlarmSettingLayout;

  @NonNull
  public final SwitchCompat fallAlarmSettingSwitch;

  @NonNull
  public final LinearLayout fallAlarmTimeSettingLayout;

  @NonNull
  public final TextView fallAlarmTitleTextView;

  @NonNull
  public final TextView fallAlarmValueTextView;

  @NonNull
  public final SwitchCompat fallLongStayAlarmSettingSwitch;

  @NonNull
  public final LinearLayout fallLongStayAlarmTimeSettingLayout;

  @NonNull
  public final TextView fallLongStayAlarmTitleTextView;

  @NonNull
  public final TextView fallLongStayAlarmValueTextView;

  @NonNull
  public final LinearLayout fallLongStaySettingLayout;

  @NonNull
  public final LinearLayout fallStayAlarmSettingLayout;

  @NonNull
  public final SwitchCompat fallStayAlarmSettingSwitch;

  @NonNull
  public final LinearLayout fallStayAlarmTimeSettingLayout;

  @NonNull
  public final TextView fallStayAlarmTitleTextView;

  @NonNull
  public final TextView fallStayAlarmValueTextView;

  /**
   * A nested binding rather than a view: it wraps the views inside the included title bar, so they
   * are reached through this object and not as fields of this class.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  /**
   * Takes the root, fifteen views and the nested title-bar binding; it is private, so bind is the
   * only path to an instance and every field is set exactly once here.
   */
  private FallAlarmDetailSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fallAlarmSettingLayout,
      @NonNull SwitchCompat fallAlarmSettingSwitch,
      @NonNull LinearLayout fallAlarmTimeSettingLayout,
      @NonNull TextView fallAlarmTitleTextView, @NonNull TextView fallAlarmValueTextView,
      @NonNull SwitchCompat fallLongStayAlarmSettingSwitch,
      @NonNull LinearLayout fallLongStayAlarmTimeSettingLayout,
      @NonNull TextView fallLongStayAlarmTitleTextView,
      @NonNull TextView fallLongStayAlarmValueTextView,
      @NonNull LinearLayout fallLongStaySettingLayout,
      @NonNull LinearLayout fallStayAlarmSettingLayout,
      @NonNull SwitchCompat fallStayAlarmSettingSwitch,
      @NonNull LinearLayout fallStayAlarmTimeSettingLayout,
      @NonNull TextView fallStayAlarmTitleTextView, @NonNull TextView fallStayAlarmValueTextView,
      @NonNull LayoutTitleBarBinding headBar) {
    this.rootView = rootView;
    this.fallAlarmSettingLayout = fallAlarmSettingLayout;
    this.fallAlarmSettingSwitch = fallAlarmSettingSwitch;
    this.fallAlarmTimeSettingLayout = fallAlarmTimeSettingLayout;
    this.fallAlarmTitleTextView = fallAlarmTitleTextView;
    this.fallAlarmValueTextView = fallAlarmValueTextView;
    this.fallLongStayAlarmSettingSwitch = fallLongStayAlarmSettingSwitch;
    this.fallLongStayAlarmTimeSettingLayout = fallLongStayAlarmTimeSettingLayout;
    this.fallLongStayAlarmTitleTextView = fallLongStayAlarmTitleTextView;
    this.fallLongStayAlarmValueTextView = fallLongStayAlarmValueTextView;
    this.fallLongStaySettingLayout = fallLongStaySettingLayout;
    this.fallStayAlarmSettingLayout = fallStayAlarmSettingLayout;
    this.fallStayAlarmSettingSwitch = fallStayAlarmSettingSwitch;
    this.fallStayAlarmTimeSettingLayout = fallStayAlarmTimeSettingLayout;
    this.fallStayAlarmTitleTextView = fallStayAlarmTitleTextView;
    this.fallStayAlarmValueTextView = fallStayAlarmValueTextView;
    this.headBar = headBar;
  }

  /**
   * Returns the root fixed by the cast in bind, so its LinearLayout type holds for every instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static FallAlarmDetailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FallAlarmDetailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, not parent, while still using parent
    // for layout params; bind depends on getting that root.
    View root = inflater.inflate(R.layout.fall_alarm_detail_setting, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree already inflated from this layout; the root must be a LinearLayout
   * containing all sixteen ids.
   */
  @NonNull
  public static FallAlarmDetailSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fall_alarm_setting_layout;
      LinearLayout fallAlarmSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallAlarmSettingLayout == null) {
        break missingId;
      }

      id = R.id.fall_alarm_setting_switch;
      SwitchCompat fallAlarmSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fallAlarmSettingSwitch == null) {
        break missingId;
      }

      id = R.id.fall_alarm_time_setting_layout;
      LinearLayout fallAlarmTimeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallAlarmTimeSettingLayout == null) {
        break missingId;
      }

      id = R.id.fall_alarm_title_text_view;
      TextView fallAlarmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallAlarmTitleTextView == null) {
        break missingId;
      }

      id = R.id.fall_alarm_value_text_view;
      TextView fallAlarmValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallAlarmValueTextView == null) {
        break missingId;
      }

      id = R.id.fall_long_stay_alarm_setting_switch;
      SwitchCompat fallLongStayAlarmSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fallLongStayAlarmSettingSwitch == null) {
        break missingId;
      }

      id = R.id.fall_long_stay_alarm_time_setting_layout;
      LinearLayout fallLongStayAlarmTimeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallLongStayAlarmTimeSettingLayout == null) {
        break missingId;
      }

      id = R.id.fall_long_stay_alarm_title_text_view;
      TextView fallLongStayAlarmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallLongStayAlarmTitleTextView == null) {
        break missingId;
      }

      id = R.id.fall_long_stay_alarm_value_text_view;
      TextView fallLongStayAlarmValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallLongStayAlarmValueTextView == null) {
        break missingId;
      }

      // Lookups follow this order, not the field grouping: if fall_long_stay_setting_layout and
      // fall_stay_alarm_setting_layout were both absent, the long-stay one is checked first, so it
      // is the id reported.
      id = R.id.fall_long_stay_setting_layout;
      LinearLayout fallLongStaySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallLongStaySettingLayout == null) {
        break missingId;
      }

      id = R.id.fall_stay_alarm_setting_layout;
      LinearLayout fallStayAlarmSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallStayAlarmSettingLayout == null) {
        break missingId;
      }

      id = R.id.fall_stay_alarm_setting_switch;
      SwitchCompat fallStayAlarmSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fallStayAlarmSettingSwitch == null) {
        break missingId;
      }

      id = R.id.fall_stay_alarm_time_setting_layout;
      LinearLayout fallStayAlarmTimeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fallStayAlarmTimeSettingLayout == null) {
        break missingId;
      }

      id = R.id.fall_stay_alarm_title_text_view;
      TextView fallStayAlarmTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallStayAlarmTitleTextView == null) {
        break missingId;
      }

      id = R.id.fall_stay_alarm_value_text_view;
      TextView fallStayAlarmValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (fallStayAlarmValueTextView == null) {
        break missingId;
      }

      // The title bar is located as a plain View and then passed to LayoutTitleBarBinding.bind,
      // which builds the nested binding stored in headBar; being checked last, its absence is
      // reported only when all fifteen other views exist.
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      // Argument order must match the constructor's parameter order; many neighbouring parameters
      // share a type, so a swap would still compile but put the wrong view in a field.
      return new FallAlarmDetailSettingBinding((LinearLayout) rootView, fallAlarmSettingLayout,
          fallAlarmSettingSwitch, fallAlarmTimeSettingLayout, fallAlarmTitleTextView,
          fallAlarmValueTextView, fallLongStayAlarmSettingSwitch,
          fallLongStayAlarmTimeSettingLayout, fallLongStayAlarmTitleTextView,
          fallLongStayAlarmValueTextView, fallLongStaySettingLayout, fallStayAlarmSettingLayout,
          fallStayAlarmSettingSwitch, fallStayAlarmTimeSettingLayout, fallStayAlarmTitleTextView,
          fallStayAlarmValueTextView, binding_headBar);
    }
    // getResourceName gives the full resource name of the missing id for a readable message; this
    // String missingId is a separate name from the block label above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
