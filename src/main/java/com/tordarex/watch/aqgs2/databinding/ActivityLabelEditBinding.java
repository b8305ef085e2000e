/*
 * Gives typed, final references to the views of the label edit layout. inflate builds the layout
 * and forwards its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * finds the eleven required views one after another and builds an instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityLabelEditBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; typed LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView labelDeleteLayout;

  @NonNull
  public final LinearLayout labelIsLowPowerLayout;

  @NonNull
  public final TextView labelIsLowPowerTv;

  @NonNull
  public final LinearLayout labelIsSosLayout;

  @NonNull
  public final TextView labelIsSosTv;

  @NonNull
  public final ImageView labelIsTimeoutArrowImv;

  @NonNull
  public final LinearLayout labelIsTimeoutLayout;

  @NonNull
  public final TextView labelIsTimeoutTv;

  @NonNull
  public final LinearLayout labelNameLayout;

  @NonNull
  public final TextView labelNameTv;

  @NonNull
  public final ImageView labelTypeImv;

  /**
   * Callable only from bind. It just stores the views and makes no checks of its own, relying on
   * bind to have rejected any null lookup.
   */
  private ActivityLabelEditBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView labelDeleteLayout, @NonNull LinearLayout labelIsLowPowerLayout,
      @NonNull TextView labelIsLowPowerTv, @NonNull LinearLayout labelIsSosLayout,
      @NonNull TextView labelIsSosTv, @NonNull ImageView labelIsTimeoutArrowImv,
      @NonNull LinearLayout labelIsTimeoutLayout, @NonNull TextView labelIsTimeoutTv,
      @NonNull LinearLayout labelNameLayout, @NonNull TextView labelNameTv,
      @NonNull ImageView labelTypeImv) {
    this.rootView = rootView;
    this.labelDeleteLayout = labelDeleteLayout;
    this.labelIsLowPowerLayout = labelIsLowPowerLayout;
    this.labelIsLowPowerTv = labelIsLowPowerTv;
    this.labelIsSosLayout = labelIsSosLayout;
    this.labelIsSosTv = labelIsSosTv;
    this.labelIsTimeoutArrowImv = labelIsTimeoutArrowImv;
    this.labelIsTimeoutLayout = labelIsTimeoutLayout;
    this.labelIsTimeoutTv = labelIsTimeoutTv;
    this.labelNameLayout = labelNameLayout;
    this.labelNameTv = labelNameTv;
    this.labelTypeImv = labelTypeImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which is what
    // bind needs; the parent, if given, still supplies layout params. When attachToParent is true
    // the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_label_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several views are absent the
    // exception names the earliest, for example label_delete_layout before label_name_tv.
    missingId: {
      id = R.id.label_delete_layout;
      NeumorphCardView labelDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelDeleteLayout == null) {
        break missingId;
      }

      id = R.id.label_is_low_power_layout;
      LinearLayout labelIsLowPowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelIsLowPowerLayout == null) {
        break missingId;
      }

      id = R.id.label_is_low_power_tv;
      TextView labelIsLowPowerTv = ViewBindings.findChildViewById(rootView, id);
      if (labelIsLowPowerTv == null) {
        break missingId;
      }

      id = R.id.label_is_sos_layout;
      LinearLayout labelIsSosLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelIsSosLayout == null) {
        break missingId;
      }

      id = R.id.label_is_sos_tv;
      TextView labelIsSosTv = ViewBindings.findChildViewById(rootView, id);
      if (labelIsSosTv == null) {
        break missingId;
      }

      id = R.id.label_is_timeout_arrow_imv;
      ImageView labelIsTimeoutArrowImv = ViewBindings.findChildViewById(rootView, id);
      if (labelIsTimeoutArrowImv == null) {
        break missingId;
      }

      id = R.id.label_is_timeout_layout;
      LinearLayout labelIsTimeoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelIsTimeoutLayout == null) {
        break missingId;
      }

      id = R.id.label_is_timeout_tv;
      TextView labelIsTimeoutTv = ViewBindings.findChildViewById(rootView, id);
      if (labelIsTimeoutTv == null) {
        break missingId;
      }

      id = R.id.label_name_layout;
      LinearLayout labelNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelNameLayout == null) {
        break missingId;
      }

      id = R.id.label_name_tv;
      TextView labelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (labelNameTv == null) {
        break missingId;
      }

      id = R.id.label_type_imv;
      ImageView labelTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeImv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here even
      // though every child was found.
      return new ActivityLabelEditBinding((LinearLayout) rootView, labelDeleteLayout,
          labelIsLowPowerLayout, labelIsLowPowerTv, labelIsSosLayout, labelIsSosTv,
          labelIsTimeoutArrowImv, labelIsTimeoutLayout, labelIsTimeoutTv, labelNameLayout,
          labelNameTv, labelTypeImv);
    }
    // The name comes back as package:type/entry, for example
    // com.tordarex.watch.aqgs2:id/label_type_imv when only the type icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
