/*
 * Turns the activity_add_user layout into typed references: a root LinearLayout plus fourteen
 * required children covering two card views, a scroll view, the avatar image and label-and-text
 * pairs for nickname, gender, age, birth and sick history. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing root to bind. Every path goes
 * through bind, which looks up each child in turn and fails fast if any is absent. The private
 * constructor only stores what bind found, so no half-filled binding can exist.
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

import de.hdodenhof.circleimageview.CircleImageView;

import soup.neumorphism.NeumorphCardView;

public final class ActivityAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView addLayout;

  @NonNull
  public final NeumorphCardView editAvatarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout userAgeLayout;

  @NonNull
  public final TextView userAgeTv;

  @NonNull
  public final CircleImageView userAvatarImv;

  @NonNull
  public final LinearLayout userBirthLayout;

  @NonNull
  public final TextView userBirthTv;

  @NonNull
  public final LinearLayout userGenderLayout;

  @NonNull
  public final TextView userGenderTv;

  @NonNull
  public final LinearLayout userNicknameLayout;

  @NonNull
  public final TextView userNicknameTv;

  @NonNull
  public final LinearLayout userSickHistoryLayout;

  @NonNull
  public final TextView userSickHistoryTv;

  private ActivityAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView addLayout, @NonNull NeumorphCardView editAvatarLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout userAgeLayout,
      @NonNull TextView userAgeTv, @NonNull CircleImageView userAvatarImv,
      @NonNull LinearLayout userBirthLayout, @NonNull TextView userBirthTv,
      @NonNull LinearLayout userGenderLayout, @NonNull TextView userGenderTv,
      @NonNull LinearLayout userNicknameLayout, @NonNull TextView userNicknameTv,
      @NonNull LinearLayout userSickHistoryLayout, @NonNull TextView userSickHistoryTv) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.editAvatarLayout = editAvatarLayout;
    this.scrollView = scrollView;
    this.userAgeLayout = userAgeLayout;
    this.userAgeTv = userAgeTv;
    this.userAvatarImv = userAvatarImv;
    this.userBirthLayout = userBirthLayout;
    this.userBirthTv = userBirthTv;
    this.userGenderLayout = userGenderLayout;
    this.userGenderTv = userGenderTv;
    this.userNicknameLayout = userNicknameLayout;
    this.userNicknameTv = userNicknameTv;
    this.userSickHistoryLayout = userSickHistoryLayout;
    this.userSickHistoryTv = userSickHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so this is what an activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to resolve the root element's layout_
    // attributes against, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params for the root without
    // attaching it; addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception naming its ID.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so when the block is left
    // early id holds the first missing ID; for example, if user_age_tv and user_gender_tv are both
    // absent, the break happens at user_age_tv and only that name reaches the message.
    missingId: {
      id = R.id.add_layout;
      // findChildViewById searches below rootView, and the typed assignment throws
      // ClassCastException if a view with this ID exists but is not a NeumorphCardView; the same
      // holds for each lookup that follows.
      NeumorphCardView addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.edit_avatar_layout;
      NeumorphCardView editAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAvatarLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_age_layout;
      LinearLayout userAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgeLayout == null) {
        break missingId;
      }

      id = R.id.user_age_tv;
      TextView userAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgeTv == null) {
        break missingId;
      }

      id = R.id.user_avatar_imv;
      CircleImageView userAvatarImv = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImv == null) {
        break missingId;
      }

      id = R.id.user_birth_layout;
      LinearLayout userBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBirthLayout == null) {
        break missingId;
      }

      id = R.id.user_birth_tv;
      TextView userBirthTv = ViewBindings.findChildViewById(rootView, id);
      if (userBirthTv == null) {
        break missingId;
      }

      id = R.id.user_gender_layout;
      LinearLayout userGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGenderLayout == null) {
        break missingId;
      }

      id = R.id.user_gender_tv;
      TextView userGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (userGenderTv == null) {
        break missingId;
      }

      id = R.id.user_nickname_layout;
      LinearLayout userNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname_tv;
      TextView userNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNicknameTv == null) {
        break missingId;
      }

      id = R.id.user_sick_history_layout;
      LinearLayout userSickHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSickHistoryLayout == null) {
        break missingId;
      }

      id = R.id.user_sick_history_tv;
      TextView userSickHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (userSickHistoryTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAddUserBinding((LinearLayout) rootView, addLayout, editAvatarLayout,
          scrollView, userAgeLayout, userAgeTv, userAvatarImv, userBirthLayout, userBirthTv,
          userGenderLayout, userGenderTv, userNicknameLayout, userNicknameTv, userSickHistoryLayout,
          userSickHistoryTv);
    }
    // getResourceName returns the full package:type/entry form, which makes the message identify
    // the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
