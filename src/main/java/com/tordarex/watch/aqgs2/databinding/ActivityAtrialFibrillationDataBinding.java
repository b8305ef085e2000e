/*
 * Gives typed access to the thirteen views of the activity_atrial_fibrillation_data layout, three
 * of them custom widgets from this app. Either inflate overload builds the tree and hands it to
 * bind, which looks each view up by ID. Only after all are found does it call the private
 * constructor, so every public field is non-null once an instance exists. The first ID not found
 * ends the lookups with a NullPointerException naming it, and getRoot returns the LinearLayout
 * root.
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
import com.tordarex.watch.aqgs2.widget.AtrialFibrillationFatigueView;
import com.tordarex.watch.aqgs2.widget.AtrialFibrillationMonthView;
import com.tordarex.watch.aqgs2.widget.AtrialFibrillationView;

import soup.neumorphism.NeumorphCardView;
import soup.neumorphism.NeumorphFloatingActionButton;

public final class ActivityAtrialFibrillationDataBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; it is the same view that bind was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout atrialFibrillationEmptyLayout;

  @NonNull
  public final AtrialFibrillationFatigueView atrialFibrillationFatigueView;

  @NonNull
  public final AtrialFibrillationMonthView atrialFibrillationMonthView;

  @NonNull
  public final AtrialFibrillationView atrialFibrillationView;

  @NonNull
  public final TextView backToThisMonthTv;

  @NonNull
  public final NeumorphCardView lastAtrialFibrillationLayout;

  @NonNull
  public final TextView lastAtrialFibrillationStatusHighTipsTv;

  @NonNull
  public final TextView lastAtrialFibrillationStatusTv;

  @NonNull
  public final TextView lastAtrialFibrillationTimeTv;

  @NonNull
  public final TextView monthTv;

  /**
   * nextBtn and preBtn share a type, so only the ID lookup in bind tells them apart.
   */
  @NonNull
  public final NeumorphFloatingActionButton nextBtn;

  @NonNull
  public final NeumorphFloatingActionButton preBtn;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Five parameters are TextViews and two share the same button type, so the call in bind must
   * pass arguments in this exact order. Swapping two of the same type still compiles but binds
   * fields to the wrong views.
   */
  private ActivityAtrialFibrillationDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout atrialFibrillationEmptyLayout,
      @NonNull AtrialFibrillationFatigueView atrialFibrillationFatigueView,
      @NonNull AtrialFibrillationMonthView atrialFibrillationMonthView,
      @NonNull AtrialFibrillationView atrialFibrillationView,
      @NonNull TextView backToThisMonthTv,
      @NonNull NeumorphCardView lastAtrialFibrillationLayout,
      @NonNull TextView lastAtrialFibrillationStatusHighTipsTv,
      @NonNull TextView lastAtrialFibrillationStatusTv,
      @NonNull TextView lastAtrialFibrillationTimeTv, @NonNull TextView monthTv,
      @NonNull NeumorphFloatingActionButton nextBtn,
      @NonNull NeumorphFloatingActionButton preBtn, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.atrialFibrillationEmptyLayout = atrialFibrillationEmptyLayout;
    this.atrialFibrillationFatigueView = atrialFibrillationFatigueView;
    this.atrialFibrillationMonthView = atrialFibrillationMonthView;
    this.atrialFibrillationView = atrialFibrillationView;
    this.backToThisMonthTv = backToThisMonthTv;
    this.lastAtrialFibrillationLayout = lastAtrialFibrillationLayout;
    this.lastAtrialFibrillationStatusHighTipsTv = lastAtrialFibrillationStatusHighTipsTv;
    this.lastAtrialFibrillationStatusTv = lastAtrialFibrillationStatusTv;
    this.lastAtrialFibrillationTimeTv = lastAtrialFibrillationTimeTv;
    this.monthTv = monthTv;
    this.nextBtn = nextBtn;
    this.preBtn = preBtn;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtrialFibrillationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtrialFibrillationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so the inflater
    // only uses parent for layout params. Attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_atrial_fibrillation_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtrialFibrillationDataBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its ID for the error below.
    int id;
    // Lookups run in alphabetical order of their IDs, and id is set before each one, so after a
    // break it holds the first absent ID in that order. For example, with both month_tv and
    // pre_btn missing, only month_tv is reported.
    missingId: {
      id = R.id.atrial_fibrillation_empty_layout;
      LinearLayout atrialFibrillationEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationEmptyLayout == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_fatigue_view;
      // The lookup's result is cast to the declared type on assignment, so a view with this ID of
      // a different class throws ClassCastException here rather than reaching the break.
      AtrialFibrillationFatigueView atrialFibrillationFatigueView = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationFatigueView == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_month_view;
      AtrialFibrillationMonthView atrialFibrillationMonthView = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationMonthView == null) {
        break missingId;
      }

      id = R.id.atrial_fibrillation_view;
      AtrialFibrillationView atrialFibrillationView = ViewBindings.findChildViewById(rootView, id);
      if (atrialFibrillationView == null) {
        break missingId;
      }

      id = R.id.back_to_this_month_tv;
      TextView backToThisMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (backToThisMonthTv == null) {
        break missingId;
      }

      id = R.id.last_atrial_fibrillation_layout;
      NeumorphCardView lastAtrialFibrillationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastAtrialFibrillationLayout == null) {
        break missingId;
      }

      id = R.id.last_atrial_fibrillation_status_high_tips_tv;
      TextView lastAtrialFibrillationStatusHighTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (lastAtrialFibrillationStatusHighTipsTv == null) {
        break missingId;
      }

      id = R.id.last_atrial_fibrillation_status_tv;
      TextView lastAtrialFibrillationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (lastAtrialFibrillationStatusTv == null) {
        break missingId;
      }

      id = R.id.last_atrial_fibrillation_time_tv;
      TextView lastAtrialFibrillationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastAtrialFibrillationTimeTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.next_btn;
      NeumorphFloatingActionButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pre_btn;
      NeumorphFloatingActionButton preBtn = ViewBindings.findChildViewById(rootView, id);
      if (preBtn == null) {
        break missingId;
      }

      // The same scroll_view ID is used by other bindings in this package; here it is searched
      // only below this binding's rootView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here even
      // when every child was found.
      return new ActivityAtrialFibrillationDataBinding((LinearLayout) rootView,
          atrialFibrillationEmptyLayout, atrialFibrillationFatigueView, atrialFibrillationMonthView,
          atrialFibrillationView, backToThisMonthTv, lastAtrialFibrillationLayout,
          lastAtrialFibrillationStatusHighTipsTv, lastAtrialFibrillationStatusTv,
          lastAtrialFibrillationTimeTv, monthTv, nextBtn, preBtn, scrollView);
    }
    // Reached only by a break; getResourceName gives the full package:id/name string for the
    // message, for example one ending in id/month_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
