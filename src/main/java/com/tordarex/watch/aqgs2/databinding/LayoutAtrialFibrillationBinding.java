/*
 * Binds layout_atrial_fibrillation: the root LinearLayout, a ProgressBar, five status TextViews
 * and a NeumorphCardView. inflate creates the tree and passes the root to bind, which looks up the
 * seven other views by id in a fixed order and builds the holder only when all are found. Any
 * absent view aborts with a NullPointerException naming the first missing id, so callers never get
 * a partly filled binding.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class LayoutAtrialFibrillationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout atrialFibrillationLayout;

  @NonNull
  public final ProgressBar atrialFibrillationProgressbar;

  @NonNull
  public final TextView atrialFibrillationStatusEmptyTv;

  @NonNull
  public final TextView atrialFibrillationStatusHighTv;

  @NonNull
  public final TextView atrialFibrillationStatusLowTv;

  @NonNull
  public final TextView atrialFibrillationStatusNormalTv;

  @NonNull
  public final TextView atrialFibrillationStatusTipsTv;

  @NonNull
  public final NeumorphCardView homeAtrialFibrillationDataLayout;

  /**
   * Takes rootView and atrialFibrillationLayout as separate parameters, though bind passes the
   * same LinearLayout for both.
   */
  private LayoutAtrialFibrillationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout atrialFibrillationLayout,
      @NonNull ProgressBar atrialFibrillationProgressbar,
      @NonNull TextView atrialFibrillationStatusEmptyTv,
      @NonNull TextView atrialFibrillationStatusHighTv,
      @NonNull TextView atrialFibrillationStatusLowTv,
      @NonNull TextView atrialFibrillationStatusNormalTv,
      @NonNull TextView atrialFibrillationStatusTipsTv,
      @NonNull NeumorphCardView homeAtrialFibrillationDataLayout) {
    this.rootView = rootView;
    this.atrialFibrillationLayout = atrialFibrillationLayout;
    this.atrialFibrillationProgressbar = atrialFibrillationProgressbar;
    this.atrialFibrillationStatusEmptyTv = atrialFibrillationStatusEmptyTv;
    this.atrialFibrillationStatusHighTv = atrialFibrillationStatusHighTv;
    this.atrialFibrillationStatusLowTv = atrialFibrillationStatusLowTv;
    this.atrialFibrillationStatusNormalTv = atrialFibrillationStatusNormalTv;
    this.atrialFibrillationStatusTipsTv = atrialFibrillationStatusTipsTv;
    this.homeAtrialFibrillationDataLayout = homeAtrialFibrillationDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAtrialFibrillationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAtrialFibrillationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent while
    // keeping it detached until the check below.
    View root = inflater.inflate(R.layout.layout_atrial_fibrillation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAtrialFibrillationBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing view is checked.
    missingId: {
      // The root layout itself doubles as atrialFibrillationLayout.
      LinearLayout atrialFibrillationLayout = (LinearLayout) rootView;
      // Seven lookups follow, starting with the progress bar and ending with
      // home_atrial_fibrillation_data_layout; with both of those present but status_low_tv
      // missing, id is status_low_tv at the break and the message names it.
      id = R.id.atrial_fibrillation_progressbar;
      ProgressBar atrialFibrillationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationProgressbar == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_status_empty_tv;
      TextView atrialFibrillationStatusEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationStatusEmptyTv == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_status_high_tv;
      TextView atrialFibrillationStatusHighTv = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationStatusHighTv == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_status_low_tv;
      TextView atrialFibrillationStatusLowTv = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationStatusLowTv == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_status_normal_tv;
      TextView atrialFibrillationStatusNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationStatusNormalTv == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_status_tips_tv;
      TextView atrialFibrillationStatusTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationStatusTipsTv == null) {
        break missingId;
      }

      // The card is searched last, so it is reported missing only when all six views above are
      // present.
      id = R.id.home_atrial_fibrillation_data_layout;
      NeumorphCardView homeAtrialFibrillationDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAtrialFibrillationDataLayout == null) {
        break missingId;
      }

      // atrialFibrillationLayout is passed twice, filling both rootView and the public field with
      // the root.
      return new LayoutAtrialFibrillationBinding(atrialFibrillationLayout, atrialFibrillationLayout, atrialFibrillationProgressbar, atrialFibrillationStatusEmptyTv, atrialFibrillationStatusHighTv, atrialFibrillationStatusLowTv, atrialFibrillationStatusNormalTv, atrialFibrillationStatusTipsTv, homeAtrialFibrillationDataLayout);
    }
    // getResourceName expands the failing id, such as status_tips_tv, to its full
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
