/*
 * Binds the eleven named children of the item_sport_data layout, plus its LinearLayout root, to
 * typed final fields. inflate builds the tree from the layout resource and passes the root to
 * bind, and bind can also be used on a view that is already inflated. bind fetches each child in a
 * fixed order, stops at the first one that is absent and throws a NullPointerException naming it.
 * Only a complete set reaches the private constructor.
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

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphFloatingActionButton;

public final class ItemSportDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphFloatingActionButton arrowRightBtn;

  @NonNull
  public final View bottomLine;

  /**
   * Declared as QMUILinearLayout, so the view with ID sport_calorie_layout must be that class or a
   * subclass. The generic result of findChildViewById is cast implicitly when it is assigned in
   * bind, and a wrong class throws ClassCastException there.
   */
  @NonNull
  public final QMUILinearLayout sportCalorieLayout;

  @NonNull
  public final TextView sportCalorieTv;

  @NonNull
  public final TextView sportDateTv;

  @NonNull
  public final TextView sportHeartRateTv;

  @NonNull
  public final QMUILinearLayout sportStepLayout;

  @NonNull
  public final TextView sportStepTv;

  @NonNull
  public final TextView sportTimeTv;

  @NonNull
  public final ImageView sportTypeImv;

  @NonNull
  public final TextView sportTypeTv;

  /**
   * Every argument is a child found by bind, so the fields are only ever set to non-null views.
   */
  private ItemSportDataBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphFloatingActionButton arrowRightBtn, @NonNull View bottomLine,
      @NonNull QMUILinearLayout sportCalorieLayout, @NonNull TextView sportCalorieTv,
      @NonNull TextView sportDateTv, @NonNull TextView sportHeartRateTv,
      @NonNull QMUILinearLayout sportStepLayout, @NonNull TextView sportStepTv,
      @NonNull TextView sportTimeTv, @NonNull ImageView sportTypeImv,
      @NonNull TextView sportTypeTv) {
    this.rootView = rootView;
    this.arrowRightBtn = arrowRightBtn;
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
  public static ItemSportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the item root itself. Attaching is done
    // separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Worked case: if the layout lacks sport_step_tv, the first seven lookups succeed and the
    // eighth sets id to R.id.sport_step_tv and breaks. sport_time_tv and the rest are never looked
    // up, and the exception names sport_step_tv.
    missingId: {
      id = R.id.arrow_right_btn;
      // findChildViewById searches below rootView, not rootView itself, so an ID placed on the
      // root would count as missing.
      NeumorphFloatingActionButton arrowRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightBtn == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.sport_calorie_layout;
      QMUILinearLayout sportCalorieLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sport_heart_rate_tv;
      TextView sportHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportHeartRateTv == null) {
        break missingId;
      }

      id = R.id.sport_step_layout;
      QMUILinearLayout sportStepLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eleven lookups succeed, and the cast requires the root to be a
      // LinearLayout.
      return new ItemSportDataBinding((LinearLayout) rootView, arrowRightBtn, bottomLine,
          sportCalorieLayout, sportCalorieTv, sportDateTv, sportHeartRateTv, sportStepLayout,
          sportStepTv, sportTimeTv, sportTypeImv, sportTypeTv);
    }
    // id holds the failed lookup's value here because every break comes right after the assignment
    // it tested.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
