/*
 * Inflates activity_ecg_data_detail and binds fifteen children under a LinearLayout root: thirteen
 * TextViews, a Button, a LineChartView and a NestedScrollView. Both inflate overloads end in bind,
 * which resolves the IDs in a fixed order and throws on the first one absent. Callers fill the
 * text fields and the chart through the public fields once the binding has been built.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityEcgDataDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ecgBrTv;

  @NonNull
  public final TextView ecgDateTv;

  @NonNull
  public final TextView ecgFatigueStatusTv;

  @NonNull
  public final TextView ecgHeartRateStatusTv;

  @NonNull
  public final TextView ecgHrTv;

  @NonNull
  public final TextView ecgHrvStatusTv;

  @NonNull
  public final TextView ecgHrvTv;

  @NonNull
  public final TextView ecgPrTv;

  @NonNull
  public final TextView ecgQrsTv;

  @NonNull
  public final TextView ecgQtTv;

  @NonNull
  public final TextView ecgQtcTv;

  /**
   * A Button rather than a TextView. The ecg_report_btn element must be a Button or one of its
   * subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final Button ecgReportBtn;

  @NonNull
  public final TextView ecgSinusRhythmTv;

  /**
   * Chart view from the hellocharts library, bound from R.id.line_chart.
   */
  @NonNull
  public final LineChartView lineChart;

  /**
   * Bound from R.id.scroll_view as a NestedScrollView. bind requires it like every other field,
   * even though the root itself is a LinearLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ActivityEcgDataDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView ecgBrTv,
      @NonNull TextView ecgDateTv, @NonNull TextView ecgFatigueStatusTv,
      @NonNull TextView ecgHeartRateStatusTv, @NonNull TextView ecgHrTv,
      @NonNull TextView ecgHrvStatusTv, @NonNull TextView ecgHrvTv, @NonNull TextView ecgPrTv,
      @NonNull TextView ecgQrsTv, @NonNull TextView ecgQtTv, @NonNull TextView ecgQtcTv,
      @NonNull Button ecgReportBtn, @NonNull TextView ecgSinusRhythmTv,
      @NonNull LineChartView lineChart, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ecgBrTv = ecgBrTv;
    this.ecgDateTv = ecgDateTv;
    this.ecgFatigueStatusTv = ecgFatigueStatusTv;
    this.ecgHeartRateStatusTv = ecgHeartRateStatusTv;
    this.ecgHrTv = ecgHrTv;
    this.ecgHrvStatusTv = ecgHrvStatusTv;
    this.ecgHrvTv = ecgHrvTv;
    this.ecgPrTv = ecgPrTv;
    this.ecgQrsTv = ecgQrsTv;
    this.ecgQtTv = ecgQtTv;
    this.ecgQtcTv = ecgQtcTv;
    this.ecgReportBtn = ecgReportBtn;
    this.ecgSinusRhythmTv = ecgSinusRhythmTv;
    this.lineChart = lineChart;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only lends layout params, and attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_ecg_data_detail, parent, false);
    // Requires a non-null parent when true, because the root is then added directly to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgDataDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, which is the one reported if a lookup fails.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if both ecg_qt_tv
    // and scroll_view are missing, the exception names ecg_qt_tv, because scroll_view is never
    // reached.
    missingId: {
      id = R.id.ecg_br_tv;
      TextView ecgBrTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgBrTv == null) {
        break missingId;
      }

      id = R.id.ecg_date_tv;
      TextView ecgDateTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgDateTv == null) {
        break missingId;
      }

      id = R.id.ecg_fatigue_status_tv;
      TextView ecgFatigueStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgFatigueStatusTv == null) {
        break missingId;
      }

      id = R.id.ecg_heart_rate_status_tv;
      TextView ecgHeartRateStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHeartRateStatusTv == null) {
        break missingId;
      }

      id = R.id.ecg_hr_tv;
      TextView ecgHrTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHrTv == null) {
        break missingId;
      }

      id = R.id.ecg_hrv_status_tv;
      TextView ecgHrvStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHrvStatusTv == null) {
        break missingId;
      }

      id = R.id.ecg_hrv_tv;
      TextView ecgHrvTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgHrvTv == null) {
        break missingId;
      }

      id = R.id.ecg_pr_tv;
      TextView ecgPrTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgPrTv == null) {
        break missingId;
      }

      id = R.id.ecg_qrs_tv;
      TextView ecgQrsTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgQrsTv == null) {
        break missingId;
      }

      id = R.id.ecg_qt_tv;
      TextView ecgQtTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgQtTv == null) {
        break missingId;
      }

      id = R.id.ecg_qtc_tv;
      TextView ecgQtcTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgQtcTv == null) {
        break missingId;
      }

      id = R.id.ecg_report_btn;
      Button ecgReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecgReportBtn == null) {
        break missingId;
      }

      id = R.id.ecg_sinus_rhythm_tv;
      TextView ecgSinusRhythmTv = ViewBindings.findChildViewById(rootView, id);
      if (ecgSinusRhythmTv == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActivityEcgDataDetailBinding((LinearLayout) rootView, ecgBrTv, ecgDateTv,
          ecgFatigueStatusTv, ecgHeartRateStatusTv, ecgHrTv, ecgHrvStatusTv, ecgHrvTv, ecgPrTv,
          ecgQrsTv, ecgQtTv, ecgQtcTv, ecgReportBtn, ecgSinusRhythmTv, lineChart, scrollView);
    }
    // Runs only after a break. Builds the readable resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
