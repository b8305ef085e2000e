/*
 * Binds the root LinearLayout of activity_blood_glucose_monitor_4g and seven children to final
 * fields. Among them are a NeumorphButton and a CircleProgressBar from the app's progress widget
 * package. inflate, with or without a parent, inflates detached, adds the root to parent only on
 * request, and passes it to bind. bind checks each id in order. It builds the instance through the
 * private constructor only when all seven are found and otherwise throws a NullPointerException
 * naming the first absent id.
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
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;

import soup.neumorphism.NeumorphButton;

public final class ActivityBloodGlucoseMonitor4gBinding implements ViewBinding {
  /**
   * Set from the view bind received, after the cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphButton cancelBtn;

  /**
   * Looked up by R.id.circleProgressBar, the one camel-case id in this layout, so renaming it in
   * the layout means renaming it in bind as well.
   */
  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout monitorLayout;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  /**
   * Only bind calls this, after every lookup returned non-null; parameter order follows field
   * order and lookup order.
   */
  private ActivityBloodGlucoseMonitor4gBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphButton cancelBtn, @NonNull CircleProgressBar circleProgressBar,
      @NonNull LinearLayout monitorLayout, @NonNull TextView progressTv,
      @NonNull NestedScrollView scrollView, @NonNull TextView tipsTv1, @NonNull TextView tipsTv2) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.circleProgressBar = circleProgressBar;
    this.monitorLayout = monitorLayout;
    this.progressTv = progressTv;
    this.scrollView = scrollView;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseMonitor4gBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseMonitor4gBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_glucose_monitor_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseMonitor4gBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // Null when no child has cancel_btn, which jumps to the throw; a child of another type fails
      // with ClassCastException at this assignment instead.
      NeumorphButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.monitor_layout;
      LinearLayout monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tips_tv1;
      TextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv1 == null) {
        break missingId;
      }

      id = R.id.tips_tv2;
      TextView tipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv2 == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityBloodGlucoseMonitor4gBinding((LinearLayout) rootView, cancelBtn,
          circleProgressBar, monitorLayout, progressTv, scrollView, tipsTv1, tipsTv2);
    }
    // id holds the first id that failed: if progress_tv and tips_tv2 are both absent, the message
    // names progress_tv, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
