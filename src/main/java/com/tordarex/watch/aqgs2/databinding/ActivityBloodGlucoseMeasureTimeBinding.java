/*
 * Binds the root LinearLayout of activity_blood_glucose_measure_time and fifteen children to final
 * fields: a nested title bar binding, a card, a scroll view, and groups of image, linear layout
 * and text views. inflate, with or without a parent, inflates detached. It attaches the root only
 * when asked and passes it to bind. bind looks up each id in a fixed order that matches the field
 * and constructor order. It either returns a complete instance from the private constructor or
 * throws a NullPointerException naming the first id that was absent.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseMeasureTimeBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout, and the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as the LayoutTitleBarBinding made from header_bar, so the title bar's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView stateImv2;

  @NonNull
  public final ImageView stateImv28;

  @NonNull
  public final ImageView stateImv8;

  @NonNull
  public final LinearLayout stateLayout2;

  @NonNull
  public final LinearLayout stateLayout28;

  @NonNull
  public final LinearLayout stateLayout8;

  /**
   * Filled from R.id.value_2_8_tv; the field name drops the underscores between the digits, so
   * searching the layout for value28 will not find it.
   */
  @NonNull
  public final TextView value28Tv;

  /**
   * Filled from R.id.value_2_tv.
   */
  @NonNull
  public final TextView value2Tv;

  @NonNull
  public final LinearLayout valueLayout2;

  @NonNull
  public final LinearLayout valueLayout28;

  @NonNull
  public final LinearLayout valueLayout8;

  /**
   * Filled from R.id.value_over_8_tv.
   */
  @NonNull
  public final TextView valueOver8Tv;

  /**
   * Private and called only by bind after all fifteen lookups succeeded, so none of these fields
   * can hold null; parameter order matches field order and lookup order.
   */
  private ActivityBloodGlucoseMeasureTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headerBar, @NonNull NeumorphCardView nextLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView stateImv2,
      @NonNull ImageView stateImv28, @NonNull ImageView stateImv8,
      @NonNull LinearLayout stateLayout2, @NonNull LinearLayout stateLayout28,
      @NonNull LinearLayout stateLayout8, @NonNull TextView value28Tv, @NonNull TextView value2Tv,
      @NonNull LinearLayout valueLayout2, @NonNull LinearLayout valueLayout28,
      @NonNull LinearLayout valueLayout8, @NonNull TextView valueOver8Tv) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
    this.stateImv2 = stateImv2;
    this.stateImv28 = stateImv28;
    this.stateImv8 = stateImv8;
    this.stateLayout2 = stateLayout2;
    this.stateLayout28 = stateLayout28;
    this.stateLayout8 = stateLayout8;
    this.value28Tv = value28Tv;
    this.value2Tv = value2Tv;
    this.valueLayout2 = valueLayout2;
    this.valueLayout28 = valueLayout28;
    this.valueLayout8 = valueLayout8;
    this.valueOver8Tv = valueOver8Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseMeasureTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseMeasureTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's own root; the later addView means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_glucose_measure_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseMeasureTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Wrapped immediately after it is found and before the remaining lookups, so the nested
      // binding is made even if a later id is then found missing.
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

      id = R.id.next_layout;
      NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The state and value_layout ids join their digits (state_imv28, value_layout28) while the
      // value text ids split them (value_2_8_tv), so an id copied by pattern can name the wrong
      // view or none.
      id = R.id.state_imv2;
      ImageView stateImv2 = ViewBindings.findChildViewById(rootView, id);
      if (stateImv2 == null) {
        break missingId;
      }

      id = R.id.state_imv28;
      ImageView stateImv28 = ViewBindings.findChildViewById(rootView, id);
      if (stateImv28 == null) {
        break missingId;
      }

      id = R.id.state_imv8;
      ImageView stateImv8 = ViewBindings.findChildViewById(rootView, id);
      if (stateImv8 == null) {
        break missingId;
      }

      id = R.id.state_layout2;
      LinearLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = R.id.state_layout28;
      LinearLayout stateLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout28 == null) {
        break missingId;
      }

      id = R.id.state_layout8;
      LinearLayout stateLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout8 == null) {
        break missingId;
      }

      // Checked before value_2_tv, so if both are absent the exception names value_2_8_tv.
      id = R.id.value_2_8_tv;
      TextView value28Tv = ViewBindings.findChildViewById(rootView, id);
      if (value28Tv == null) {
        break missingId;
      }

      id = R.id.value_2_tv;
      TextView value2Tv = ViewBindings.findChildViewById(rootView, id);
      if (value2Tv == null) {
        break missingId;
      }

      id = R.id.value_layout2;
      LinearLayout valueLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout2 == null) {
        break missingId;
      }

      id = R.id.value_layout28;
      LinearLayout valueLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout28 == null) {
        break missingId;
      }

      id = R.id.value_layout8;
      LinearLayout valueLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout8 == null) {
        break missingId;
      }

      id = R.id.value_over_8_tv;
      TextView valueOver8Tv = ViewBindings.findChildViewById(rootView, id);
      if (valueOver8Tv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even with every child present.
      return new ActivityBloodGlucoseMeasureTimeBinding((LinearLayout) rootView, binding_headerBar,
          nextLayout, scrollView, stateImv2, stateImv28, stateImv8, stateLayout2, stateLayout28,
          stateLayout8, value28Tv, value2Tv, valueLayout2, valueLayout28, valueLayout8,
          valueOver8Tv);
    }
    // Turns the first missing id into its package:type/entry name: if state_imv28 and
    // value_layout8 are both absent, the message names state_imv28.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
