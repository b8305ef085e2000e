/*
 * Binds the root LinearLayout of activity_blood_glucose_family_diabetes_4g and seven children,
 * found by id, to final fields, one of them a nested title bar binding. Both inflate overloads end
 * in bind. The one-argument overload passes a null parent with no attach. The three-argument
 * overload inflates detached, adds the root to parent only on request, then hands the root to
 * bind. bind looks up each id in a fixed order. It builds the instance only when every lookup
 * succeeds, and otherwise throws naming the first id it could not find.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseFamilyDiabetes4gBinding implements ViewBinding {
  /**
   * Same view that bind received; the cast there means a layout whose root is not a LinearLayout
   * fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the LayoutTitleBarBinding made from the header_bar view, not the raw view, so callers
   * reach the title bar's children through it.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final ImageView noImv;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView yesImv;

  @NonNull
  public final LinearLayout yesLayout;

  private ActivityBloodGlucoseFamilyDiabetes4gBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding headerBar, @NonNull NeumorphCardView nextLayout,
      @NonNull ImageView noImv, @NonNull LinearLayout noLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView yesImv,
      @NonNull LinearLayout yesLayout) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.nextLayout = nextLayout;
    this.noImv = noImv;
    this.noLayout = noLayout;
    this.scrollView = scrollView;
    this.yesImv = yesImv;
    this.yesLayout = yesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseFamilyDiabetes4gBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseFamilyDiabetes4gBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than parent,
    // which is what bind needs, while a given parent still supplies layout params; because addView
    // follows, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_glucose_family_diabetes_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseFamilyDiabetes4gBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Wrapped right after it is found and before later lookups, so the nested binding exists
      // even if a later id then turns out to be missing and the instance is never built.
      LayoutTitleBarBinding binding_headerBar = LayoutTitleBarBinding.bind(headerBar);

      id = R.id.next_layout;
      NeumorphCardView nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.no_imv;
      ImageView noImv = ViewBindings.findChildViewById(rootView, id);
      if (noImv == null) {
        break missingId;
      }

      id = R.id.no_layout;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yes_imv;
      ImageView yesImv = ViewBindings.findChildViewById(rootView, id);
      if (yesImv == null) {
        break missingId;
      }

      id = R.id.yes_layout;
      LinearLayout yesLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesLayout == null) {
        break missingId;
      }

      return new ActivityBloodGlucoseFamilyDiabetes4gBinding((LinearLayout) rootView,
          binding_headerBar, nextLayout, noImv, noLayout, scrollView, yesImv, yesLayout);
    }
    // Only the first missing id in check order is reported: with no_imv and yes_layout both
    // absent, the message names no_imv; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
