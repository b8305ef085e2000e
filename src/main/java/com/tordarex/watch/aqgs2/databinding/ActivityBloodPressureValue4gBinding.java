/*
 * Inflates or wraps the blood-pressure-value layout and keeps typed references to its views so
 * callers avoid repeated id lookups. Both inflate overloads end in bind, which finds each required
 * child by id under the root, wraps the header view in its own title-bar binding, and only then
 * calls the private constructor. Because of that, every public field is non-null once an instance
 * exists. One missing view stops the lookup and raises an exception that names its resource id.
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

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodPressureValue4gBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout diastolicBloodPressureLayout;

  @NonNull
  public final TextView diastolicBloodPressureTv;

  /**
   * Holds a nested binding rather than a raw view, so the title bar's own children are reached
   * through it and not through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding headerBar;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout systolicBloodPressureLayout;

  @NonNull
  public final TextView systolicBloodPressureTv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivityBloodPressureValue4gBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout diastolicBloodPressureLayout,
      @NonNull TextView diastolicBloodPressureTv, @NonNull LayoutTitleBarBinding headerBar,
      @NonNull NeumorphCardView nextLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout systolicBloodPressureLayout,
      @NonNull TextView systolicBloodPressureTv) {
    this.rootView = rootView;
    this.diastolicBloodPressureLayout = diastolicBloodPressureLayout;
    this.diastolicBloodPressureTv = diastolicBloodPressureTv;
    this.headerBar = headerBar;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
    this.systolicBloodPressureLayout = systolicBloodPressureLayout;
    this.systolicBloodPressureTv = systolicBloodPressureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view an activity hands to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureValue4gBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached root with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureValue4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens separately below. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_blood_pressure_value_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureValue4gBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after any break it still holds the first id that was not
    // found. For example, if both diastolic views exist but header_bar does not, the message names
    // header_bar and the four lookups after it never run.
    missingId: {
      id = R.id.diastolic_blood_pressure_layout;
      LinearLayout diastolicBloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (diastolicBloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.diastolic_blood_pressure_tv;
      TextView diastolicBloodPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (diastolicBloodPressureTv == null) {
        break missingId;
      }

      id = R.id.header_bar;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // The header is found as a plain View and turned into a LayoutTitleBarBinding here, before
      // the remaining lookups.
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

      id = R.id.systolic_blood_pressure_layout;
      LinearLayout systolicBloodPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (systolicBloodPressureLayout == null) {
        break missingId;
      }

      id = R.id.systolic_blood_pressure_tv;
      TextView systolicBloodPressureTv = ViewBindings.findChildViewById(rootView, id);
      if (systolicBloodPressureTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBloodPressureValue4gBinding((LinearLayout) rootView,
          diastolicBloodPressureLayout, diastolicBloodPressureTv, binding_headerBar, nextLayout,
          scrollView, systolicBloodPressureLayout, systolicBloodPressureTv);
    }
    // Reached only after a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
