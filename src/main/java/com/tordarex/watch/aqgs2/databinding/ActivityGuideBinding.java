/*
 * Gives typed, non-null references to five views of the activity_guide layout, whose root must be
 * a RelativeLayout. inflate builds the tree and hands its root to bind. bind looks up each ID in a
 * fixed order, stops at the first one absent, and throws a NullPointerException naming it. The
 * resulting object only holds these final references and changes no view.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvidor.common.widget.indicator.InkPageIndicator;
import com.tordarex.watch.aqgs2.R;

/**
 * 引导界面
 */
public final class ActivityGuideBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideNextImv;

  @NonNull
  public final LinearLayout guideNextLayout;

  @NonNull
  public final TextView guideNextTv;

  @NonNull
  public final ViewPager2 guideVp;

  /**
   * Refers to the InkPageIndicator view; this binding only looks it up and does not connect it to
   * guideVp.
   */
  @NonNull
  public final InkPageIndicator indicator;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideNextImv,
      @NonNull LinearLayout guideNextLayout, @NonNull TextView guideNextTv,
      @NonNull ViewPager2 guideVp, @NonNull InkPageIndicator indicator) {
    this.rootView = rootView;
    this.guideNextImv = guideNextImv;
    this.guideNextLayout = guideNextLayout;
    this.guideNextTv = guideNextTv;
    this.guideVp = guideVp;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root itself; attaching is done
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id on the view that was
    // missing, e.g. R.id.guide_vp if the pager is absent, and the throw below names it.
    missingId: {
      id = R.id.guide_next_imv;
      ImageView guideNextImv = ViewBindings.findChildViewById(rootView, id);
      if (guideNextImv == null) {
        break missingId;
      }

      id = R.id.guide_next_layout;
      LinearLayout guideNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideNextLayout == null) {
        break missingId;
      }

      id = R.id.guide_next_tv;
      TextView guideNextTv = ViewBindings.findChildViewById(rootView, id);
      if (guideNextTv == null) {
        break missingId;
      }

      id = R.id.guide_vp;
      ViewPager2 guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.indicator;
      InkPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only after all five views are found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, guideNextImv, guideNextLayout,
          guideNextTv, guideVp, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
