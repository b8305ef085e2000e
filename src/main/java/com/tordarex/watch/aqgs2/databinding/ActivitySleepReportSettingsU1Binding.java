/*
 * Binds the activity_sleep_report_settings_u1 layout, exposing its LinearLayouts, two TextViews, a
 * SwitchCompat and a nested title bar as final fields. Both inflate overloads inflate without
 * attaching through the inflater and then call bind, so every instance passes the same null
 * checks. bind walks the seven ids in a fixed order and wraps the headBar view in a
 * LayoutTitleBarBinding as soon as it is found. It throws on the first id that resolves to
 * nothing.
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

public final class ActivitySleepReportSettingsU1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkTimeLayout;

  /**
   * Binding of the title bar rather than the raw view, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutTitleBarBinding headBar;

  @NonNull
  public final LinearLayout sleepReportAnalyzeLayout;

  @NonNull
  public final TextView sleepReportAnalyzeTimeTv;

  @NonNull
  public final LinearLayout sleepReportGenerateLayout;

  @NonNull
  public final TextView sleepReportGenerateTv;

  /**
   * Typed as SwitchCompat, so the view at sleep_report_switch must be that class or a subclass, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final SwitchCompat sleepReportSwitch;

  /**
   * Private; bind is the only caller and has already checked all seven views, so none is null
   * here.
   */
  private ActivitySleepReportSettingsU1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkTimeLayout, @NonNull LayoutTitleBarBinding headBar,
      @NonNull LinearLayout sleepReportAnalyzeLayout,
      @NonNull TextView sleepReportAnalyzeTimeTv,
      @NonNull LinearLayout sleepReportGenerateLayout,
      @NonNull TextView sleepReportGenerateTv, @NonNull SwitchCompat sleepReportSwitch) {
    this.rootView = rootView;
    this.checkTimeLayout = checkTimeLayout;
    this.headBar = headBar;
    this.sleepReportAnalyzeLayout = sleepReportAnalyzeLayout;
    this.sleepReportAnalyzeTimeTv = sleepReportAnalyzeTimeTv;
    this.sleepReportGenerateLayout = sleepReportGenerateLayout;
    this.sleepReportGenerateTv = sleepReportGenerateTv;
    this.sleepReportSwitch = sleepReportSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepReportSettingsU1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepReportSettingsU1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind expects, with layout
    // params taken from parent when one is given.
    View root = inflater.inflate(R.layout.activity_sleep_report_settings_u1, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepReportSettingsU1Binding bind(@NonNull View rootView) {
    // Each missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.check_time_layout;
      LinearLayout checkTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeLayout == null) {
        break missingId;
      }

      // The title bar id here is headBar in camelCase, while ActivitySimPackageBinding looks its
      // title bar up under header_bar.
      id = R.id.headBar;
      View headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }
      // Wrapping happens in the middle of the sequence, so if check_time_layout is present but
      // headBar is not, the error names headBar and LayoutTitleBarBinding.bind is never called.
      LayoutTitleBarBinding binding_headBar = LayoutTitleBarBinding.bind(headBar);

      id = R.id.sleep_report_analyze_layout;
      LinearLayout sleepReportAnalyzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportAnalyzeLayout == null) {
        break missingId;
      }

      id = R.id.sleep_report_analyze_time_tv;
      TextView sleepReportAnalyzeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportAnalyzeTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_report_generate_layout;
      LinearLayout sleepReportGenerateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportGenerateLayout == null) {
        break missingId;
      }

      id = R.id.sleep_report_generate_tv;
      TextView sleepReportGenerateTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportGenerateTv == null) {
        break missingId;
      }

      id = R.id.sleep_report_switch;
      SwitchCompat sleepReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportSwitch == null) {
        break missingId;
      }

      // All seven views were found; the cast requires the root to be a LinearLayout, else
      // ClassCastException.
      return new ActivitySleepReportSettingsU1Binding((LinearLayout) rootView, checkTimeLayout,
          binding_headBar, sleepReportAnalyzeLayout, sleepReportAnalyzeTimeTv,
          sleepReportGenerateLayout, sleepReportGenerateTv, sleepReportSwitch);
    }
    // id holds the id that failed, e.g. sleep_report_switch when every earlier lookup succeeded,
    // and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
