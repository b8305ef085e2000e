/*
 * Binds the root LinearLayout of activity_blood_glucose_family_diabetes and six of its children,
 * found by id, to final fields set once by a private constructor. The one-argument inflate passes
 * a null parent and no attach. The three-argument inflate inflates detached and adds the root to
 * parent only when asked; both then call bind. bind checks each id in turn. It either returns a
 * full instance or throws a NullPointerException naming the first id it could not find. No nested
 * binding is looked up in this layout.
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

public final class ActivityBloodGlucoseFamilyDiabetesBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns this exact object.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reached only from bind once all six lookups succeeded, so no field here is ever null.
   */
  private ActivityBloodGlucoseFamilyDiabetesBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView nextLayout, @NonNull ImageView noImv,
      @NonNull LinearLayout noLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView yesImv, @NonNull LinearLayout yesLayout) {
    this.rootView = rootView;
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
  public static ActivityBloodGlucoseFamilyDiabetesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseFamilyDiabetesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so inflate returns the root itself; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_glucose_family_diabetes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseFamilyDiabetesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.next_layout;
      // findChildViewById yields null when no child carries the id, sending control to the throw
      // below; a child of a different type fails with ClassCastException at this assignment
      // instead.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityBloodGlucoseFamilyDiabetesBinding((LinearLayout) rootView, nextLayout,
          noImv, noLayout, scrollView, yesImv, yesLayout);
    }
    // Reports the first id missing in check order, for example next_layout before yes_imv when
    // both are gone, as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
