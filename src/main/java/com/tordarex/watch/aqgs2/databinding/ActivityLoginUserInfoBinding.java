/*
 * Holds direct references to the views of the user-info screen so callers need no findViewById
 * calls of their own. inflate expands the layout and passes its root to bind, which looks up
 * seventeen child views by ID in a fixed order and hands them, with the root cast to LinearLayout,
 * to the private constructor. Every field is final and set once, so a binding keeps pointing at
 * the same views for its whole life. bind never returns a partial binding: the first ID it cannot
 * find ends it with a NullPointerException.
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

public final class ActivityLoginUserInfoBinding implements ViewBinding {
  /**
   * The view bind was given, kept under its cast type; getRoot returns it, and it is not searched
   * for as a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NeumorphCardView logoutLayout;

  /**
   * Found under the camel-case ID scrollView, unlike the snake_case IDs of every other view here,
   * so the ID in the layout must keep that exact spelling.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout userAgeLayout;

  @NonNull
  public final TextView userAgeTv;

  @NonNull
  public final CircleImageView userAvatarImv;

  @NonNull
  public final LinearLayout userAvatarLayout;

  @NonNull
  public final LinearLayout userChangePasswordLayout;

  @NonNull
  public final LinearLayout userDeleteLayout;

  @NonNull
  public final TextView userDeleteTv;

  @NonNull
  public final LinearLayout userGenderLayout;

  @NonNull
  public final TextView userGenderTv;

  @NonNull
  public final LinearLayout userNicknameLayout;

  @NonNull
  public final TextView userNicknameTv;

  @NonNull
  public final LinearLayout userPhoneLayout;

  @NonNull
  public final TextView userPhoneTv;

  @NonNull
  public final LinearLayout userWechatLayout;

  @NonNull
  public final TextView userWechatTv;

  /**
   * Private, so bind is the only way in; it stores its arguments without checks because bind has
   * already rejected every null.
   */
  private ActivityLoginUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NeumorphCardView logoutLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout userAgeLayout, @NonNull TextView userAgeTv,
      @NonNull CircleImageView userAvatarImv, @NonNull LinearLayout userAvatarLayout,
      @NonNull LinearLayout userChangePasswordLayout, @NonNull LinearLayout userDeleteLayout,
      @NonNull TextView userDeleteTv, @NonNull LinearLayout userGenderLayout,
      @NonNull TextView userGenderTv, @NonNull LinearLayout userNicknameLayout,
      @NonNull TextView userNicknameTv, @NonNull LinearLayout userPhoneLayout,
      @NonNull TextView userPhoneTv, @NonNull LinearLayout userWechatLayout,
      @NonNull TextView userWechatTv) {
    this.rootView = rootView;
    this.logoutLayout = logoutLayout;
    this.scrollView = scrollView;
    this.userAgeLayout = userAgeLayout;
    this.userAgeTv = userAgeTv;
    this.userAvatarImv = userAvatarImv;
    this.userAvatarLayout = userAvatarLayout;
    this.userChangePasswordLayout = userChangePasswordLayout;
    this.userDeleteLayout = userDeleteLayout;
    this.userDeleteTv = userDeleteTv;
    this.userGenderLayout = userGenderLayout;
    this.userGenderTv = userGenderTv;
    this.userNicknameLayout = userNicknameLayout;
    this.userNicknameTv = userNicknameTv;
    this.userPhoneLayout = userPhoneLayout;
    this.userPhoneTv = userPhoneTv;
    this.userWechatLayout = userWechatLayout;
    this.userWechatTv = userWechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * turned into layout params and the view is left unattached.
   */
  @NonNull
  public static ActivityLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build the root's layout params, since attachment is
   * passed as false there; attaching is done by addView afterwards. parent must be non-null
   * whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding these IDs; a root that is not a LinearLayout fails with
   * ClassCastException only at the final constructor call, after all lookups have passed.
   */
  @NonNull
  public static ActivityLoginUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is set before every lookup, so on leaving the block early it names the view that failed:
    // if the first ten are found and user_gender_tv is not, id holds user_gender_tv's ID and the
    // remaining six are never searched.
    missingId: {
      id = R.id.logout_layout;
      // findChildViewById returns null when no child has the ID; its result type is inferred from
      // the variable, so a view of another class under this ID throws ClassCastException here
      // rather than reaching the null check.
      NeumorphCardView logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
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

      id = R.id.user_avatar_layout;
      LinearLayout userAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarLayout == null) {
        break missingId;
      }

      id = R.id.user_change_password_layout;
      LinearLayout userChangePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (userChangePasswordLayout == null) {
        break missingId;
      }

      id = R.id.user_delete_layout;
      LinearLayout userDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDeleteLayout == null) {
        break missingId;
      }

      id = R.id.user_delete_tv;
      TextView userDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (userDeleteTv == null) {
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

      id = R.id.user_phone_layout;
      LinearLayout userPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneLayout == null) {
        break missingId;
      }

      id = R.id.user_phone_tv;
      TextView userPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneTv == null) {
        break missingId;
      }

      id = R.id.user_wechat_layout;
      LinearLayout userWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (userWechatLayout == null) {
        break missingId;
      }

      id = R.id.user_wechat_tv;
      TextView userWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (userWechatTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new ActivityLoginUserInfoBinding((LinearLayout) rootView, logoutLayout, scrollView,
          userAgeLayout, userAgeTv, userAvatarImv, userAvatarLayout, userChangePasswordLayout,
          userDeleteLayout, userDeleteTv, userGenderLayout, userGenderTv, userNicknameLayout,
          userNicknameTv, userPhoneLayout, userPhoneTv, userWechatLayout, userWechatTv);
    }
    // Gives the full package:type/entry name, e.g. "com.tordarex.watch.aqgs2:id/user_phone_tv" when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached via break, so no partial binding escapes; the message is the fixed prefix plus
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
