/*
 * Binds the activity_sedentary layout: four LinearLayout rows, four TextViews and a save Button,
 * all beneath a LinearLayout root. inflate builds the tree and passes the root to bind, which
 * checks the nine views one at a time in declaration order. The binding is constructed only after
 * the last check passes; otherwise the first missing ID is resolved to its resource name and
 * thrown in a NullPointerException.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordarex.watch.aqgs2.R;

public final class ActivitySedentaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each layout field has a TextView field with the same prefix, and bind looks up the layout
   * before its TextView.
   */
  @NonNull
  public final LinearLayout intervalLayout;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final TextView repeatTv;

  /**
   * Declared as Button, so a view of an unrelated type under save_btn would fail the cast inserted
   * when findChildViewById's result is assigned, with ClassCastException.
   */
  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final TextView stepsTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeTv;

  private ActivitySedentaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout intervalLayout, @NonNull TextView intervalTv,
      @NonNull LinearLayout repeatLayout, @NonNull TextView repeatTv, @NonNull Button saveBtn,
      @NonNull LinearLayout stepsLayout, @NonNull TextView stepsTv, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.intervalLayout = intervalLayout;
    this.intervalTv = intervalTv;
    this.repeatLayout = repeatLayout;
    this.repeatTv = repeatTv;
    this.saveBtn = saveBtn;
    this.stepsLayout = stepsLayout;
    this.stepsTv = stepsTv;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; adding it to parent happens after,
    // if requested.
    View root = inflater.inflate(R.layout.activity_sedentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySedentaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id holding the ID
    // most recently tried; if steps_layout is missing, the first five lookups succeed, id is
    // R.id.steps_layout at the break, and the last three views are never searched.
    missingId: {
      id = R.id.interval_layout;
      LinearLayout intervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalLayout == null) {
        break missingId;
      }

      id = R.id.interval_tv;
      TextView intervalTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalTv == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeat_tv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.steps_tv;
      TextView stepsTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsTv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a LinearLayout still has all nine
      // children checked before the ClassCastException.
      return new ActivitySedentaryBinding((LinearLayout) rootView, intervalLayout, intervalTv,
          repeatLayout, repeatTv, saveBtn, stepsLayout, stepsTv, timeLayout, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
