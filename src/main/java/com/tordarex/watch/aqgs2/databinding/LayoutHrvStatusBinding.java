/*
 * Wraps the inflated layout_hrv_status layout and exposes its HRV and fatigue status views as
 * typed final fields, so callers need no repeated view lookups. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by ID in a fixed order and passes them all to the private constructor. A
 * binding is produced only when every required view is present; the first absent view aborts
 * binding with a NullPointerException naming that ID.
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

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * which only bind calls, so each field keeps pointing at the same view for the life of the
 * binding.
 */
public final class LayoutHrvStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fatigueEmptyLayout;

  /**
   * The fatigue views come in four numbered sets of an ImageView, a TextView and their
   * LinearLayout, matching the IDs fatigue_status_1 through fatigue_status_4 that bind requires.
   */
  @NonNull
  public final ImageView fatigueStatus1Imv;

  @NonNull
  public final LinearLayout fatigueStatus1Layout;

  @NonNull
  public final TextView fatigueStatus1Tv;

  @NonNull
  public final ImageView fatigueStatus2Imv;

  @NonNull
  public final LinearLayout fatigueStatus2Layout;

  @NonNull
  public final TextView fatigueStatus2Tv;

  @NonNull
  public final ImageView fatigueStatus3Imv;

  @NonNull
  public final LinearLayout fatigueStatus3Layout;

  @NonNull
  public final TextView fatigueStatus3Tv;

  @NonNull
  public final ImageView fatigueStatus4Imv;

  @NonNull
  public final LinearLayout fatigueStatus4Layout;

  @NonNull
  public final TextView fatigueStatus4Tv;

  @NonNull
  public final LinearLayout fatigueStatusLayout;

  /**
   * Typed as NeumorphCardView, so the element with this ID must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NeumorphCardView homeFatigueDataLayout;

  @NonNull
  public final TextView homeFatigueTipsTv;

  @NonNull
  public final NeumorphCardView homeHrvDataLayout;

  @NonNull
  public final LinearLayout hrvEmptyLayout;

  /**
   * Not found by ID: bind sets it to the root view cast to LinearLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout hrvLayout;

  /**
   * The HRV views come in four numbered sets of a LinearLayout and a TextView, with no ImageView,
   * unlike the fatigue sets.
   */
  @NonNull
  public final LinearLayout hrvStatus1Layout;

  @NonNull
  public final TextView hrvStatus1Tv;

  @NonNull
  public final LinearLayout hrvStatus2Layout;

  @NonNull
  public final TextView hrvStatus2Tv;

  @NonNull
  public final LinearLayout hrvStatus3Layout;

  @NonNull
  public final TextView hrvStatus3Tv;

  @NonNull
  public final LinearLayout hrvStatus4Layout;

  @NonNull
  public final TextView hrvStatus4Tv;

  @NonNull
  public final LinearLayout hrvStatusLayout;

  @NonNull
  public final TextView hrvStatusTipsTv;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments as given,
   * without null checks, and relies on bind having rejected absent views first.
   */
  private LayoutHrvStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fatigueEmptyLayout, @NonNull ImageView fatigueStatus1Imv,
      @NonNull LinearLayout fatigueStatus1Layout, @NonNull TextView fatigueStatus1Tv,
      @NonNull ImageView fatigueStatus2Imv, @NonNull LinearLayout fatigueStatus2Layout,
      @NonNull TextView fatigueStatus2Tv, @NonNull ImageView fatigueStatus3Imv,
      @NonNull LinearLayout fatigueStatus3Layout, @NonNull TextView fatigueStatus3Tv,
      @NonNull ImageView fatigueStatus4Imv, @NonNull LinearLayout fatigueStatus4Layout,
      @NonNull TextView fatigueStatus4Tv, @NonNull LinearLayout fatigueStatusLayout,
      @NonNull NeumorphCardView homeFatigueDataLayout, @NonNull TextView homeFatigueTipsTv,
      @NonNull NeumorphCardView homeHrvDataLayout, @NonNull LinearLayout hrvEmptyLayout,
      @NonNull LinearLayout hrvLayout, @NonNull LinearLayout hrvStatus1Layout,
      @NonNull TextView hrvStatus1Tv, @NonNull LinearLayout hrvStatus2Layout,
      @NonNull TextView hrvStatus2Tv, @NonNull LinearLayout hrvStatus3Layout,
      @NonNull TextView hrvStatus3Tv, @NonNull LinearLayout hrvStatus4Layout,
      @NonNull TextView hrvStatus4Tv, @NonNull LinearLayout hrvStatusLayout,
      @NonNull TextView hrvStatusTipsTv) {
    this.rootView = rootView;
    this.fatigueEmptyLayout = fatigueEmptyLayout;
    this.fatigueStatus1Imv = fatigueStatus1Imv;
    this.fatigueStatus1Layout = fatigueStatus1Layout;
    this.fatigueStatus1Tv = fatigueStatus1Tv;
    this.fatigueStatus2Imv = fatigueStatus2Imv;
    this.fatigueStatus2Layout = fatigueStatus2Layout;
    this.fatigueStatus2Tv = fatigueStatus2Tv;
    this.fatigueStatus3Imv = fatigueStatus3Imv;
    this.fatigueStatus3Layout = fatigueStatus3Layout;
    this.fatigueStatus3Tv = fatigueStatus3Tv;
    this.fatigueStatus4Imv = fatigueStatus4Imv;
    this.fatigueStatus4Layout = fatigueStatus4Layout;
    this.fatigueStatus4Tv = fatigueStatus4Tv;
    this.fatigueStatusLayout = fatigueStatusLayout;
    this.homeFatigueDataLayout = homeFatigueDataLayout;
    this.homeFatigueTipsTv = homeFatigueTipsTv;
    this.homeHrvDataLayout = homeHrvDataLayout;
    this.hrvEmptyLayout = hrvEmptyLayout;
    this.hrvLayout = hrvLayout;
    this.hrvStatus1Layout = hrvStatus1Layout;
    this.hrvStatus1Tv = hrvStatus1Tv;
    this.hrvStatus2Layout = hrvStatus2Layout;
    this.hrvStatus2Tv = hrvStatus2Tv;
    this.hrvStatus3Layout = hrvStatus3Layout;
    this.hrvStatus3Tv = hrvStatus3Tv;
    this.hrvStatus4Layout = hrvStatus4Layout;
    this.hrvStatus4Tv = hrvStatus4Tv;
    this.hrvStatusLayout = hrvStatusLayout;
    this.hrvStatusTipsTv = hrvStatusTipsTv;
  }

  /**
   * Returns the LinearLayout stored at construction; the narrowed return type lets callers use it
   * as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static LayoutHrvStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutHrvStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from it while
    // leaving the add to the next step, so the returned View is the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_hrv_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one missing; a view that
   * is present but of the wrong class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static LayoutHrvStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path below it; only a
    // complete run of lookups reaches the return inside.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found. For example, if fatigue_status_2_tv is absent, the six lookups before it
      // succeed, id is left at R.id.fatigue_status_2_tv, and every later lookup is skipped.
      id = R.id.fatigue_empty_layout;
      // findChildViewById searches the root's children for the ID and returns null when none
      // matches, which is what each check below tests.
      LinearLayout fatigueEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueEmptyLayout == null) {
        break missingId;
      }

      id = R.id.fatigue_status_1_imv;
      ImageView fatigueStatus1Imv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus1Imv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_1_layout;
      LinearLayout fatigueStatus1Layout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus1Layout == null) {
        break missingId;
      }

      id = R.id.fatigue_status_1_tv;
      TextView fatigueStatus1Tv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus1Tv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_2_imv;
      ImageView fatigueStatus2Imv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus2Imv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_2_layout;
      LinearLayout fatigueStatus2Layout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus2Layout == null) {
        break missingId;
      }

      id = R.id.fatigue_status_2_tv;
      TextView fatigueStatus2Tv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus2Tv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_3_imv;
      ImageView fatigueStatus3Imv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus3Imv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_3_layout;
      LinearLayout fatigueStatus3Layout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus3Layout == null) {
        break missingId;
      }

      id = R.id.fatigue_status_3_tv;
      TextView fatigueStatus3Tv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus3Tv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_4_imv;
      ImageView fatigueStatus4Imv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus4Imv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_4_layout;
      LinearLayout fatigueStatus4Layout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus4Layout == null) {
        break missingId;
      }

      id = R.id.fatigue_status_4_tv;
      TextView fatigueStatus4Tv = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatus4Tv == null) {
        break missingId;
      }

      id = R.id.fatigue_status_layout;
      LinearLayout fatigueStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatigueStatusLayout == null) {
        break missingId;
      }

      id = R.id.home_fatigue_data_layout;
      NeumorphCardView homeFatigueDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFatigueDataLayout == null) {
        break missingId;
      }

      id = R.id.home_fatigue_tips_tv;
      TextView homeFatigueTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (homeFatigueTipsTv == null) {
        break missingId;
      }

      id = R.id.home_hrv_data_layout;
      NeumorphCardView homeHrvDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHrvDataLayout == null) {
        break missingId;
      }

      id = R.id.hrv_empty_layout;
      LinearLayout hrvEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrvEmptyLayout == null) {
        break missingId;
      }

      // No lookup or null check here: this is the root itself, and findChildViewById searches only
      // the root's children, so it could not match the root's own ID. A root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout hrvLayout = (LinearLayout) rootView;

      id = R.id.hrv_status_1_layout;
      LinearLayout hrvStatus1Layout = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus1Layout == null) {
        break missingId;
      }

      id = R.id.hrv_status_1_tv;
      TextView hrvStatus1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus1Tv == null) {
        break missingId;
      }

      id = R.id.hrv_status_2_layout;
      LinearLayout hrvStatus2Layout = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus2Layout == null) {
        break missingId;
      }

      id = R.id.hrv_status_2_tv;
      TextView hrvStatus2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus2Tv == null) {
        break missingId;
      }

      id = R.id.hrv_status_3_layout;
      LinearLayout hrvStatus3Layout = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus3Layout == null) {
        break missingId;
      }

      id = R.id.hrv_status_3_tv;
      TextView hrvStatus3Tv = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus3Tv == null) {
        break missingId;
      }

      id = R.id.hrv_status_4_layout;
      LinearLayout hrvStatus4Layout = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus4Layout == null) {
        break missingId;
      }

      id = R.id.hrv_status_4_tv;
      TextView hrvStatus4Tv = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatus4Tv == null) {
        break missingId;
      }

      // These last two lookups run only after every earlier view was found, so their absence is
      // reported only once all others are present.
      id = R.id.hrv_status_layout;
      LinearLayout hrvStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatusLayout == null) {
        break missingId;
      }

      id = R.id.hrv_status_tips_tv;
      TextView hrvStatusTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvStatusTipsTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so it and hrvLayout are the same object.
      return new LayoutHrvStatusBinding((LinearLayout) rootView, fatigueEmptyLayout,
          fatigueStatus1Imv, fatigueStatus1Layout, fatigueStatus1Tv, fatigueStatus2Imv,
          fatigueStatus2Layout, fatigueStatus2Tv, fatigueStatus3Imv, fatigueStatus3Layout,
          fatigueStatus3Tv, fatigueStatus4Imv, fatigueStatus4Layout, fatigueStatus4Tv,
          fatigueStatusLayout, homeFatigueDataLayout, homeFatigueTipsTv, homeHrvDataLayout,
          hrvEmptyLayout, hrvLayout, hrvStatus1Layout, hrvStatus1Tv, hrvStatus2Layout, hrvStatus2Tv,
          hrvStatus3Layout, hrvStatus3Tv, hrvStatus4Layout, hrvStatus4Tv, hrvStatusLayout,
          hrvStatusTipsTv);
    }
    // The resource name has the form package:type/entry, e.g.
    // com.tordarex.watch.aqgs2:id/hrv_status_tips_tv if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so a failure names the view
    // instead of showing a raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
