/*
 * Binds the views of the activity_blood_glucose_user_info layout, ten children plus a LinearLayout
 * root, to typed public fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then pass the root to bind. bind can also be used on a tree
 * inflated elsewhere. bind resolves the ids in alphabetical order of their names and builds the
 * object only when all are found; otherwise it throws, naming the first missing id. Gender here is
 * a single genderTv, not the separate male and female views of the 4g binding.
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

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseUserInfoBinding implements ViewBinding {
  /**
   * Top view of the layout. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each QMUILinearLayout row (birthday, gender, height, weight) is paired with a TextView under
   * the matching _tv id, and the two are looked up separately.
   */
  @NonNull
  public final QMUILinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final QMUILinearLayout genderLayout;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final QMUILinearLayout heightLayout;

  @NonNull
  public final TextView heightTv;

  /**
   * Typed as NeumorphCardView to match the view class used under next_layout here. Any other class
   * would fail the typed lookup.
   */
  @NonNull
  public final NeumorphCardView nextLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUILinearLayout weightLayout;

  @NonNull
  public final TextView weightTv;

  /**
   * Private, so only bind creates instances, after confirming that all ten children are present.
   */
  private ActivityBloodGlucoseUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout birthdayLayout, @NonNull TextView birthdayTv,
      @NonNull QMUILinearLayout genderLayout, @NonNull TextView genderTv,
      @NonNull QMUILinearLayout heightLayout, @NonNull TextView heightTv,
      @NonNull NeumorphCardView nextLayout, @NonNull NestedScrollView scrollView,
      @NonNull QMUILinearLayout weightLayout, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTv = birthdayTv;
    this.genderLayout = genderLayout;
    this.genderTv = genderTv;
    this.heightLayout = heightLayout;
    this.heightTv = heightTv;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
    this.weightLayout = weightLayout;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied. The caller decides where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which bind needs. parent,
    // when present, only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_blood_glucose_user_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      id = R.id.birthday_layout;
      QMUILinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_tv;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      QMUILinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.height_layout;
      QMUILinearLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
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

      id = R.id.weight_layout;
      QMUILinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Runs only when all ten lookups have succeeded. The cast to LinearLayout can still throw a
      // ClassCastException if the layout's root is of another type.
      return new ActivityBloodGlucoseUserInfoBinding((LinearLayout) rootView, birthdayLayout,
          birthdayTv, genderLayout, genderTv, heightLayout, heightTv, nextLayout, scrollView,
          weightLayout, weightTv);
    }
    // Example: if gender_tv and weight_tv are both missing, the checks stop at gender_tv, which
    // comes first alphabetically. The message ends in ":id/gender_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
