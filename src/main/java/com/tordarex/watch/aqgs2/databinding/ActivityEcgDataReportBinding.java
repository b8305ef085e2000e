/*
 * Inflates activity_ecg_data_report and binds the one required child, a WebView under a
 * LinearLayout root. Both inflate overloads end in bind, which throws if the WebView is absent.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivityEcgDataReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.ecg_report_webView, with that exact mixed-case name. It is non-null
   * whenever the binding exists.
   */
  @NonNull
  public final WebView ecgReportWebView;

  private ActivityEcgDataReportBinding(@NonNull LinearLayout rootView,
      @NonNull WebView ecgReportWebView) {
    this.rootView = rootView;
    this.ecgReportWebView = ecgReportWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgDataReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgDataReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only lends layout params, and a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecg_data_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgDataReportBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always names ecg_report_webView.
    missingId: {
      id = R.id.ecg_report_webView;
      WebView ecgReportWebView = ViewBindings.findChildViewById(rootView, id);
      if (ecgReportWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEcgDataReportBinding((LinearLayout) rootView, ecgReportWebView);
    }
    // Only reached when the WebView is missing. Builds the message from the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
