/*
 * Binds a LinearLayout-rooted item layout to eleven children: text views, one image view, a plain
 * View, two card views and a floating action button from the soup.neumorphism library. inflate
 * builds the tree from R.layout.item_exercise and hands it to bind. bind looks up every child in a
 * fixed order, and the first absent one aborts with a NullPointerException carrying its resource
 * name. Only after all eleven lookups succeed does bind cast the root and call the private
 * constructor. The result is an object whose public final fields never change after construction.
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
import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the neumorphism library's floating action button, so callers get that class's API
   * without casting.
   */
  @NonNull
  public final NeumorphFloatingActionButton arrowBtn;

  @NonNull
  public final View bottomLine;

  /**
   * This field and sportStepLayout are neumorphism card views, bound separately from the TextViews
   * sportCalorieTv and sportStepTv that bind also requires.
   */
  @NonNull
  public final NeumorphCardView sportCalorieLayout;

  @NonNull
  public final TextView sportCalorieTv;

  @NonNull
  public final TextView sportDateTv;

  @NonNull
  public final TextView sportHeartRateTv;

  @NonNull
  public final NeumorphCardView sportStepLayout;

  @NonNull
  public final TextView sportStepTv;

  @NonNull
  public final TextView sportTimeTv;

  @NonNull
  public final ImageView sportTypeImv;

  @NonNull
  public final TextView sportTypeTv;

  /**
   * The parameter order matches the order of the lookups in bind. Reordering one without the other
   * would hand a view of the same type to the wrong field.
   */
  private ItemExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowBtn, @NonNull View bottomLine,
      @NonNull NeumorphCardView sportCalorieLayout, @NonNull TextView sportCalorieTv,
      @NonNull TextView sportDateTv, @NonNull TextView sportHeartRateTv,
      @NonNull NeumorphCardView sportStepLayout, @NonNull TextView sportStepTv,
      @NonNull TextView sportTimeTv, @NonNull ImageView sportTypeImv,
      @NonNull TextView sportTypeTv) {
    this.rootView = rootView;
    this.arrowBtn = arrowBtn;
    this.bottomLine = bottomLine;
    this.sportCalorieLayout = sportCalorieLayout;
    this.sportCalorieTv = sportCalorieTv;
    this.sportDateTv = sportDateTv;
    this.sportHeartRateTv = sportHeartRateTv;
    this.sportStepLayout = sportStepLayout;
    this.sportStepTv = sportStepTv;
    this.sportTimeTv = sportTimeTv;
    this.sportTypeImv = sportTypeImv;
    this.sportTypeTv = sportTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, and adding to it happens just
    // below when requested.
    View root = inflater.inflate(R.layout.item_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, from arrow_btn through sport_type_tv. The exception
    // therefore names the first missing id in that order, not every missing id.
    missingId: {
      id = R.id.arrow_btn;
      NeumorphFloatingActionButton arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.sport_calorie_layout;
      NeumorphCardView sportCalorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportCalorieLayout == null) {
        break missingId;
      }

      id = R.id.sport_calorie_tv;
      TextView sportCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCalorieTv == null) {
        break missingId;
      }

      id = R.id.sport_date_tv;
      TextView sportDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportDateTv == null) {
        break missingId;
      }

      // Example: a layout with the first five views but without sport_heart_rate_tv breaks here.
      // id still holds R.id.sport_heart_rate_tv, and the remaining five lookups never run.
      id = R.id.sport_heart_rate_tv;
      TextView sportHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportHeartRateTv == null) {
        break missingId;
      }

      id = R.id.sport_step_layout;
      NeumorphCardView sportStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportStepLayout == null) {
        break missingId;
      }

      id = R.id.sport_step_tv;
      TextView sportStepTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStepTv == null) {
        break missingId;
      }

      id = R.id.sport_time_tv;
      TextView sportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTimeTv == null) {
        break missingId;
      }

      id = R.id.sport_type_imv;
      ImageView sportTypeImv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeImv == null) {
        break missingId;
      }

      id = R.id.sport_type_tv;
      TextView sportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups. A root of the wrong type therefore
      // throws ClassCastException rather than the missing-view exception.
      return new ItemExerciseBinding((LinearLayout) rootView, arrowBtn, bottomLine,
          sportCalorieLayout, sportCalorieTv, sportDateTv, sportHeartRateTv, sportStepLayout,
          sportStepTv, sportTimeTv, sportTypeImv, sportTypeTv);
    }
    // id cannot be stale here, because each lookup assigns it immediately before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
