/*
 * Inflates activity_fall_model and binds eleven children under a LinearLayout root: a
 * NeumorphFloatingActionButton, four ImageViews, four LinearLayouts, a StatusBarView and a
 * TextView. Both inflate overloads end in bind, which resolves the IDs in field order and throws
 * on the first one absent. Callers reach every child through the public final fields once the
 * binding exists.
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

import com.ralvidor.common.widget.StatusBarView;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ActivityFallModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a NeumorphFloatingActionButton rather than a TextView. The back_tv element must be
   * that button class, or bind throws ClassCastException.
   */
  @NonNull
  public final NeumorphFloatingActionButton backTv;

  /**
   * imv1 to imv4 are bound from R.id.imv1 to R.id.imv4 in that order, so the lowest-numbered
   * missing one is the one reported.
   */
  @NonNull
  public final ImageView imv1;

  @NonNull
  public final ImageView imv2;

  @NonNull
  public final ImageView imv3;

  @NonNull
  public final ImageView imv4;

  /**
   * layout1 to layout4 are looked up after all four image views. A missing layout1 is reported
   * only if imv1 to imv4 were all found.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * Bound from R.id.status_bar_fix_view as the StatusBarView type, and required like every other
   * field.
   */
  @NonNull
  public final StatusBarView statusBarFixView;

  @NonNull
  public final TextView titleTv;

  private ActivityFallModelBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton backTv, @NonNull ImageView imv1,
      @NonNull ImageView imv2, @NonNull ImageView imv3, @NonNull ImageView imv4,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull LinearLayout layout4, @NonNull StatusBarView statusBarFixView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.imv1 = imv1;
    this.imv2 = imv2;
    this.imv3 = imv3;
    this.imv4 = imv4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.statusBarFixView = statusBarFixView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFallModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root's XML layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFallModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so bind sees the same root whether or
    // not a parent was given.
    View root = inflater.inflate(R.layout.activity_fall_model, parent, false);
    // Needs a non-null parent when true, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFallModelBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which becomes the one named if a lookup breaks.
    int id;
    // Each null result breaks here. For example, if imv3 and title_tv are both missing, the
    // exception names imv3, and the lookups from imv4 on never run.
    missingId: {
      id = R.id.back_tv;
      NeumorphFloatingActionButton backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.imv1;
      ImageView imv1 = ViewBindings.findChildViewById(rootView, id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.imv2;
      ImageView imv2 = ViewBindings.findChildViewById(rootView, id);
      if (imv2 == null) {
        break missingId;
      }

      id = R.id.imv3;
      ImageView imv3 = ViewBindings.findChildViewById(rootView, id);
      if (imv3 == null) {
        break missingId;
      }

      id = R.id.imv4;
      ImageView imv4 = ViewBindings.findChildViewById(rootView, id);
      if (imv4 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.status_bar_fix_view;
      StatusBarView statusBarFixView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarFixView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's top
      // element is another type.
      return new ActivityFallModelBinding((LinearLayout) rootView, backTv, imv1, imv2, imv3, imv4,
          layout1, layout2, layout3, layout4, statusBarFixView, titleTv);
    }
    // Reached only after a break. Resolves the ID's resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
