/*
 * Holds typed references to the views of the calibrating screen, including a nested binding for
 * its included title bar. inflate builds the tree from R.layout.activity_blood_glucose_calibrating
 * and hands it to bind, and a caller can also call bind on a tree it already has. bind resolves
 * eighteen entries in a fixed order and builds the binding only when all are found. On the first
 * miss it throws and builds nothing. The header entry is found as a plain view and wrapped in
 * LayoutTitleBarBinding, so callers reach the title bar's own views through headerBar.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseCalibratingBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot and narrowed to LinearLayout by bind's
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.circleProgressBar, the one id here written in camel case, so renaming it in
   * the layout means changing this lookup to match.
   */
  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final LinearLayout circleProgressBarLayout;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final NeumorphCardView confirmCardView;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.header_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final LinearLayout monitorLayout;

  @NonNull
  public final LinearLayout nextLayout;

  /**
   * The platform ProgressBar from R.id.progress, separate from circleProgressBar; progressTv is a
   * separate text view from R.id.progress_tv.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final LinearLayout runProgressBarLayout;

  @NonNull
  public final ImageView statusBigIv;

  @NonNull
  public final LinearLayout statusIvTvLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView statusSmallIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView tipsTv1;

  @NonNull
  public final TextView tipsTv2;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Private, so instances come only from bind or inflate, which check every argument for null
   * first.
   */
  private ActivityBloodGlucoseCalibratingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar circleProgressBar,
      @NonNull LinearLayout circleProgressBarLayout, @NonNull TextView completeTv,
      @NonNull NeumorphCardView confirmCardView, @NonNull LayoutTitleBarBinding headerBar,
      @NonNull LinearLayout monitorLayout, @NonNull LinearLayout nextLayout,
      @NonNull ProgressBar progress, @NonNull TextView progressTv,
      @NonNull LinearLayout runProgressBarLayout, @NonNull ImageView statusBigIv,
      @NonNull LinearLayout statusIvTvLayout, @NonNull LinearLayout statusLayout,
      @NonNull ImageView statusSmallIv, @NonNull TextView statusTv, @NonNull TextView tipsTv1,
      @NonNull TextView tipsTv2, @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.circleProgressBarLayout = circleProgressBarLayout;
    this.completeTv = completeTv;
    this.confirmCardView = confirmCardView;
    this.headerBar = headerBar;
    this.monitorLayout = monitorLayout;
    this.nextLayout = nextLayout;
    this.progress = progress;
    this.progressTv = progressTv;
    this.runProgressBarLayout = runProgressBarLayout;
    this.statusBigIv = statusBigIv;
    this.statusIvTvLayout = statusIvTvLayout;
    this.statusLayout = statusLayout;
    this.statusSmallIv = statusSmallIv;
    this.statusTv = statusTv;
    this.tipsTv1 = tipsTv1;
    this.tipsTv2 = tipsTv2;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseCalibratingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseCalibratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attaching happens
    // just below, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_glucose_calibrating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseCalibratingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent only the earliest is
      // named; with both complete_tv and tips_tv2 missing, the message cites complete_tv.
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.circle_progress_bar_layout;
      LinearLayout circleProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.confirm_card_view;
      NeumorphCardView confirmCardView = ViewBindings.findChildViewById(rootView, id);
      if (confirmCardView == null) {
        break missingId;
      }

      id = R.id.header_bar;
      // Looked up as a plain View because here only its presence is checked; the typed views
      // inside it are resolved by LayoutTitleBarBinding.bind.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Created as soon as the header view is found, ahead of the remaining lookups; if a later
      // view is missing, this nested binding is dropped when the exception is thrown.
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

      id = R.id.monitor_layout;
      LinearLayout monitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (monitorLayout == null) {
        break missingId;
      }

      id = R.id.next_layout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.run_progress_bar_layout;
      LinearLayout runProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (runProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.status_big_iv;
      ImageView statusBigIv = ViewBindings.findChildViewById(rootView, id);
      if (statusBigIv == null) {
        break missingId;
      }

      id = R.id.status_iv_tv_layout;
      LinearLayout statusIvTvLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusIvTvLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_small_iv;
      ImageView statusSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (statusSmallIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityBloodGlucoseCalibratingBinding((LinearLayout) rootView, circleProgressBar,
          circleProgressBarLayout, completeTv, confirmCardView, binding_headerBar, monitorLayout,
          nextLayout, progress, progressTv, runProgressBarLayout, statusBigIv, statusIvTvLayout,
          statusLayout, statusSmallIv, statusTv, tipsTv1, tipsTv2, uploadLayout);
    }
    // id still holds its last assignment before the break, which is the view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent upload_layout gives com.tordarex.watch.aqgs2:id/upload_layout in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
