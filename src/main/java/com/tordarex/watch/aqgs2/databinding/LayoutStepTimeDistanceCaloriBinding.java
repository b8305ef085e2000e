/*
 * Holds typed references to the six child views of the inflated layout_step_time_distance_calori
 * tree, plus its LinearLayout root. Both inflate methods end in bind, which can also be called
 * directly with a root that is already inflated. bind looks up each child once, in a fixed order,
 * and stores it in a final field. The first lookup that finds nothing stops the search, and that
 * view is reported by its resource name in a NullPointerException.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;
import com.tordarex.watch.aqgs2.widget.progress.CircleProgressBar3;

public final class LayoutStepTimeDistanceCaloriBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to LinearLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar3 circleProgressBar1;

  @NonNull
  public final TextView homeCalorieTv;

  @NonNull
  public final TextView homeDistanceTv;

  @NonNull
  public final QMUILinearLayout homeStepDistanceCaloriesLayout;

  @NonNull
  public final TextView homeStepTv;

  @NonNull
  public final TextView homeUvTimeTv;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private LayoutStepTimeDistanceCaloriBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar3 circleProgressBar1, @NonNull TextView homeCalorieTv,
      @NonNull TextView homeDistanceTv, @NonNull QMUILinearLayout homeStepDistanceCaloriesLayout,
      @NonNull TextView homeStepTv, @NonNull TextView homeUvTimeTv) {
    this.rootView = rootView;
    this.circleProgressBar1 = circleProgressBar1;
    this.homeCalorieTv = homeCalorieTv;
    this.homeDistanceTv = homeDistanceTv;
    this.homeStepDistanceCaloriesLayout = homeStepDistanceCaloriesLayout;
    this.homeStepTv = homeStepTv;
    this.homeUvTimeTv = homeUvTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepTimeDistanceCaloriBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepTimeDistanceCaloriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching
    // stays false here and is done below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_step_time_distance_calori, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepTimeDistanceCaloriBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.circleProgressBar1;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID; a view of another class under the ID fails the implicit cast with
      // ClassCastException.
      CircleProgressBar3 circleProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar1 == null) {
        break missingId;
      }

      id = R.id.home_calorie_tv;
      TextView homeCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (homeCalorieTv == null) {
        break missingId;
      }

      id = R.id.home_distance_tv;
      TextView homeDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDistanceTv == null) {
        break missingId;
      }

      id = R.id.home_step_distance_calories_layout;
      QMUILinearLayout homeStepDistanceCaloriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStepDistanceCaloriesLayout == null) {
        break missingId;
      }

      id = R.id.home_step_tv;
      TextView homeStepTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepTv == null) {
        break missingId;
      }

      id = R.id.home_uv_time_tv;
      TextView homeUvTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeUvTimeTv == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast comes after them, so a
      // missing child is reported before a wrong root class.
      return new LayoutStepTimeDistanceCaloriBinding((LinearLayout) rootView, circleProgressBar1,
          homeCalorieTv, homeDistanceTv, homeStepDistanceCaloriesLayout, homeStepTv, homeUvTimeTv);
    }
    // Turns the numeric ID into a name of the form package:type/entry, e.g. if the first four
    // views exist but home_step_tv does not, id still holds R.id.home_step_tv and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
