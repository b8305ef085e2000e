/*
 * Binds the twenty child views of the activity_blood_glucose_user_info_4g layout, plus its
 * LinearLayout root, to typed public fields. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then call bind. bind can also be used on a tree
 * inflated elsewhere. bind resolves the ids in alphabetical order of their names and creates the
 * object only when all of them exist. Otherwise it throws, naming the first missing id. Unlike the
 * user-info binding, which has a single genderTv, this one holds separate male and female views
 * alongside genderLayout.
 */
package com.tordarex.watch.aqgs2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvidor.common.widget.qmui.QMUILinearLayout;
import com.tordarex.watch.aqgs2.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class ActivityBloodGlucoseUserInfo4gBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each QMUILinearLayout row here (birthday, blood glucose value, gender, height, sick history,
   * weight) has a matching TextView field, except genderLayout, which holds the male and female
   * views instead.
   */
  @NonNull
  public final QMUILinearLayout birthdayLayout;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final QMUILinearLayout bloodGlucoseValueLayout;

  @NonNull
  public final TextView bloodGlucoseValueTv;

  /**
   * femaleBtn, femaleLayout and femaleTv mirror maleBtn, maleLayout and maleTv. Each side is
   * looked up under its own id, so each can be missing on its own and reported separately.
   */
  @NonNull
  public final NeumorphButton femaleBtn;

  @NonNull
  public final RelativeLayout femaleLayout;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final QMUILinearLayout genderLayout;

  @NonNull
  public final QMUILinearLayout heightLayout;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final NeumorphButton maleBtn;

  @NonNull
  public final RelativeLayout maleLayout;

  @NonNull
  public final TextView maleTv;

  /**
   * Typed as NeumorphCardView to match the view class under next_layout in this layout. A
   * different class would fail the typed lookup.
   */
  @NonNull
  public final NeumorphCardView nextLayout;

  /**
   * The id scroll_view is shared with the other blood glucose layouts. The field type follows the
   * view class used in this layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUILinearLayout sickHistoryLayout;

  @NonNull
  public final TextView sickHistoryTv;

  /**
   * Has no matching layout field, unlike most TextViews here. It is looked up on its own id,
   * type_name_tv.
   */
  @NonNull
  public final TextView typeNameTv;

  @NonNull
  public final QMUILinearLayout weightLayout;

  @NonNull
  public final TextView weightTv;

  /**
   * Private and reachable only from bind, so every field of an instance has been checked to be
   * non-null.
   */
  private ActivityBloodGlucoseUserInfo4gBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout birthdayLayout, @NonNull TextView birthdayTv,
      @NonNull QMUILinearLayout bloodGlucoseValueLayout, @NonNull TextView bloodGlucoseValueTv,
      @NonNull NeumorphButton femaleBtn, @NonNull RelativeLayout femaleLayout,
      @NonNull TextView femaleTv, @NonNull QMUILinearLayout genderLayout,
      @NonNull QMUILinearLayout heightLayout, @NonNull TextView heightTv,
      @NonNull NeumorphButton maleBtn, @NonNull RelativeLayout maleLayout,
      @NonNull TextView maleTv, @NonNull NeumorphCardView nextLayout,
      @NonNull NestedScrollView scrollView, @NonNull QMUILinearLayout sickHistoryLayout,
      @NonNull TextView sickHistoryTv, @NonNull TextView typeNameTv,
      @NonNull QMUILinearLayout weightLayout, @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.birthdayLayout = birthdayLayout;
    this.birthdayTv = birthdayTv;
    this.bloodGlucoseValueLayout = bloodGlucoseValueLayout;
    this.bloodGlucoseValueTv = bloodGlucoseValueTv;
    this.femaleBtn = femaleBtn;
    this.femaleLayout = femaleLayout;
    this.femaleTv = femaleTv;
    this.genderLayout = genderLayout;
    this.heightLayout = heightLayout;
    this.heightTv = heightTv;
    this.maleBtn = maleBtn;
    this.maleLayout = maleLayout;
    this.maleTv = maleTv;
    this.nextLayout = nextLayout;
    this.scrollView = scrollView;
    this.sickHistoryLayout = sickHistoryLayout;
    this.sickHistoryTv = sickHistoryTv;
    this.typeNameTv = typeNameTv;
    this.weightLayout = weightLayout;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseUserInfo4gBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_ attributes. The caller has to
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseUserInfo4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than parent, which is
    // what bind expects. parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_blood_glucose_user_info_4g, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseUserInfo4gBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Every step sets id before the lookup. A break therefore leaves id pointing at the view
      // that was not found.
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

      id = R.id.blood_glucose_value_layout;
      QMUILinearLayout bloodGlucoseValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseValueLayout == null) {
        break missingId;
      }

      id = R.id.blood_glucose_value_tv;
      TextView bloodGlucoseValueTv = ViewBindings.findChildViewById(rootView, id);
      if (bloodGlucoseValueTv == null) {
        break missingId;
      }

      id = R.id.female_btn;
      NeumorphButton femaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleBtn == null) {
        break missingId;
      }

      id = R.id.female_layout;
      RelativeLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.female_tv;
      TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      QMUILinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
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

      id = R.id.male_btn;
      NeumorphButton maleBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleBtn == null) {
        break missingId;
      }

      id = R.id.male_layout;
      RelativeLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.male_tv;
      TextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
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

      id = R.id.sick_history_layout;
      QMUILinearLayout sickHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sickHistoryLayout == null) {
        break missingId;
      }

      id = R.id.sick_history_tv;
      TextView sickHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (sickHistoryTv == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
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

      // All twenty lookups have succeeded at this point, so the cast is the only step left that
      // can fail. That happens only if the layout root is not a LinearLayout.
      return new ActivityBloodGlucoseUserInfo4gBinding((LinearLayout) rootView, birthdayLayout,
          birthdayTv, bloodGlucoseValueLayout, bloodGlucoseValueTv, femaleBtn, femaleLayout,
          femaleTv, genderLayout, heightLayout, heightTv, maleBtn, maleLayout, maleTv, nextLayout,
          scrollView, sickHistoryLayout, sickHistoryTv, typeNameTv, weightLayout, weightTv);
    }
    // Example: if male_btn, male_layout and male_tv are all absent, the female_ checks pass,
    // gender_layout and height_ pass, and the block breaks at male_btn. The message ends in
    // ":id/male_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
