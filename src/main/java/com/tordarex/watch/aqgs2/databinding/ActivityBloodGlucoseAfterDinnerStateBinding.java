/*
 * Gives typed access to the views of the activity_blood_glucose_after_dinner_state layout. inflate
 * builds the tree and calls bind, which looks up each required child by id in a fixed order and
 * passes the results to the private constructor, or throws naming the first absent id. Unlike the
 * 4g variant, there is no header bar or nested binding here. Every field is a direct view
 * reference that stays final and non-null.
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

public final class ActivityBloodGlucoseAfterDinnerStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView editLayout;

  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView stateImv1;

  @NonNull
  public final ImageView stateImv2;

  @NonNull
  public final ImageView stateImv3;

  @NonNull
  public final LinearLayout stateLayout1;

  @NonNull
  public final LinearLayout stateLayout2;

  @NonNull
  public final LinearLayout stateLayout3;

  /**
   * Only stores its arguments; bind, the sole caller, has already ensured none is null.
   */
  private ActivityBloodGlucoseAfterDinnerStateBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView editLayout, @NonNull NeumorphCardView nextLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView stateImv1,
      @NonNull ImageView stateImv2, @NonNull ImageView stateImv3,
      @NonNull LinearLayout stateLayout1, @NonNull LinearLayout stateLayout2,
      @NonNull LinearLayout stateLayout3) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
    this.stateImv1 = stateImv1;
    this.stateImv2 = stateImv2;
    this.stateImv3 = stateImv3;
    this.stateLayout1 = stateLayout1;
    this.stateLayout2 = stateLayout2;
    this.stateLayout3 = stateLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseAfterDinnerStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are left unresolved and the tree
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseAfterDinnerStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the returned root is always the inflated layout
    // itself; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_blood_glucose_after_dinner_state, parent, false);
    // A null parent with attachToParent true is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseAfterDinnerStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order of the checks decides which id is reported; for example, with state_imv2 and
    // state_layout1 both missing, the message names state_imv2 because it is checked first.
    missingId: {
      id = R.id.edit_layout;
      NeumorphCardView editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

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

      id = R.id.state_imv1;
      ImageView stateImv1 = ViewBindings.findChildViewById(rootView, id);
      if (stateImv1 == null) {
        break missingId;
      }

      id = R.id.state_imv2;
      ImageView stateImv2 = ViewBindings.findChildViewById(rootView, id);
      if (stateImv2 == null) {
        break missingId;
      }

      id = R.id.state_imv3;
      ImageView stateImv3 = ViewBindings.findChildViewById(rootView, id);
      if (stateImv3 == null) {
        break missingId;
      }

      id = R.id.state_layout1;
      LinearLayout stateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = R.id.state_layout2;
      LinearLayout stateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = R.id.state_layout3;
      LinearLayout stateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise this line throws
      // ClassCastException after every lookup has passed.
      return new ActivityBloodGlucoseAfterDinnerStateBinding((LinearLayout) rootView, editLayout,
          nextLayout, scrollView, stateImv1, stateImv2, stateImv3, stateLayout1, stateLayout2,
          stateLayout3);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, and the exception is thrown so a partly bound instance is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
